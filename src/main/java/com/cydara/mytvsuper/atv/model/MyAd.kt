/*
 * Mutable record for one ad, whose content can come from an image URL, a drawable, a Google native
 * ad or an Ad Manager view, alongside a required id and AdStatus.
 */
package com.cydara.mytvsuper.atv.model

import android.graphics.drawable.Drawable
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.android.gms.ads.nativead.NativeAd

data class MyAd(var id: Int,
                var title: String? = null,
                var image: String? = null,
                var drawable: Drawable? = null,
                var url: String? = null,
                var adxNativeAd: NativeAd? = null,
                var adManagerAdView: AdManagerAdView? = null,
                var headerIndex: Int = -1,
                var cardIndex: Int = -1,
                var shortenUrl: String? = null,
                var status: AdStatus
)
