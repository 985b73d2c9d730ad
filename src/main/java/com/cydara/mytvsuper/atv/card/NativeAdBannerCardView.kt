/*
 * Leanback card that holds a native ad banner. It inflates adview_native_banner and resolves the
 * focus overlay, the root NativeAdView and the image, text and icon views into properties. Other
 * code can then fill these views with ad content and register them with the NativeAdView. The card
 * is focusable so that D-pad focus can reach the ad.
 */
package com.cydara.mytvsuper.atv.card

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.leanback.widget.BaseCardView
import com.google.android.gms.ads.nativead.NativeAdView
import com.cydara.mytvsuper.atv.R

open class NativeAdBannerCardView : BaseCardView {

    var vFocus: View
    /**
     * The layout's root is resolved as the Google Mobile Ads NativeAdView that wraps the ad's
     * asset views.
     */
    var root: NativeAdView
    var adImageView: ImageView
    var adxImageView: ImageView

    var adHeadline: TextView
    var adBody: TextView
    var adAppIcon: ImageView
    var adxLayout: ConstraintLayout

    constructor(context: Context) : super(context) {
        // Inflation must run before the lookups below.
        LayoutInflater.from(getContext()).inflate(R.layout.adview_native_banner, this)

        vFocus = findViewById(R.id.v_focus)
        root = findViewById(R.id.rl_root)
        adImageView = findViewById(R.id.iv_preview)
        adxImageView = findViewById(R.id.iv_adx)

        adHeadline = findViewById(R.id.ad_headline)
        adBody = findViewById(R.id.ad_body)
        adAppIcon = findViewById(R.id.ad_app_icon)
        adxLayout = findViewById(R.id.adx_layout)

        isFocusable = true

    }

}
