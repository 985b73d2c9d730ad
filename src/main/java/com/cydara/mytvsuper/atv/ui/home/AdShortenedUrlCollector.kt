/*
 * Collects results of a URL-shortening request for one ad; on success it writes the returned
 * string into that ad and publishes the same ad through the view model.
 */
package com.cydara.mytvsuper.atv.ui.home

import com.cydara.mytvsuper.atv.model.ApiResult
import com.cydara.mytvsuper.atv.model.MyAd
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class AdShortenedUrlCollector(
    private val ad: MyAd,
    private val model: HomeViewModel
) : FlowCollector<ApiResult<String>> {
    override suspend fun emit(result: ApiResult<String>) {
        when (result.status) {
            ApiResult.Status.SUCCESS -> {
                Timber.d("getShortenUrl SUCCESS")
                ad.url = result.data
                model._adShortedUrl.value = ad
            }
            // Error and loading only log, leaving the ad and the published value untouched.
            ApiResult.Status.ERROR -> Timber.d("getShortenUrl ERROR")
            ApiResult.Status.LOADING -> Timber.d("getShortenUrl LOADING")
        }
    }
}
