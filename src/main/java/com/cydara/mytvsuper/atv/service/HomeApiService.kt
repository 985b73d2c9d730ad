/*
 * Declares the HomeApiService interface, which has no methods.
 */
package com.cydara.mytvsuper.atv.service

interface HomeApiService {

}
