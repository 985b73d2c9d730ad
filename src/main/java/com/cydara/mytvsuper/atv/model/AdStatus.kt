/*
 * Three load states for ads: success, error or loading.
 */
package com.cydara.mytvsuper.atv.model

enum class AdStatus {
    SUCCESS,
    ERROR,
    LOADING
}
