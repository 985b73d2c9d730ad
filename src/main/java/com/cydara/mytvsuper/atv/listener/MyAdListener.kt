/*
 * Reports an ad's loading, loaded and failed states, with no ad payload.
 */
package com.cydara.mytvsuper.atv.listener

interface MyAdListener {
    fun onAdLoading()
    fun onAdLoaded()
    fun onAdFailedToLoad()
}
