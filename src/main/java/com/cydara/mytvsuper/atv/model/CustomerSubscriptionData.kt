/*
 * Plain, non-data class holding two read-only strings, chi and en.
 */
package com.cydara.mytvsuper.atv.model

class CustomerSubscriptionData(val chi: String,val en: String ){

}
