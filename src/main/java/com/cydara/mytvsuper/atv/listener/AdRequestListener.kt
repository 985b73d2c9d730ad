/*
 * Reports an ad request as loading, succeeded with its native custom-format ad, or failed;
 * AdRequestStatus names the same three states.
 */
package com.cydara.mytvsuper.atv.listener

import com.google.android.gms.ads.nativead.NativeCustomFormatAd

interface AdRequestListener {
    fun onAdLoading()
    fun onAdResponseSuccess(ad: NativeCustomFormatAd)
    fun onAdResponseFail()


    // Status of an ad request
    enum class AdRequestStatus { LOADING, SUCCESS, FAILED }
}
