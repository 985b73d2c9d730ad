/*
 * Builds Google Ad Manager banner cards for one row and caches the ad view in a map keyed by that
 * row's index, so a later view holder for the same row reuses it instead of requesting again. The
 * first holder creates an AdManagerAdView, loads it and records SUCCESS or ERROR from the
 * AdListener callbacks, also reporting loading, loaded and failed to myAdListener. An app event
 * from the creative can set a click URL, which onBindViewHolder copies into the bound MyAd
 * whenever the card's focus changes. Cards stay unfocusable until an ad is actually shown.
 */
package com.cydara.mytvsuper.atv.presenter

import android.os.Bundle
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.leanback.widget.Presenter
import com.bumptech.glide.request.RequestOptions
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.cydara.mytvsuper.atv.R
import com.cydara.mytvsuper.atv.card.AdBannerCardView
import com.cydara.mytvsuper.atv.extension.dpToPx
import com.cydara.mytvsuper.atv.listener.MyAdListener
import com.cydara.mytvsuper.atv.model.AdStatus
import com.cydara.mytvsuper.atv.model.MyAd
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber
import java.util.HashMap

class AdBannerPresenter(private val isTop: Boolean, private val isHome: Boolean, private val isGeneralProfile: Boolean? = true, private val rowIndex: Int, private val myAdListener: MyAdListener? = null, private val adCustomParams: Map<String, String>? = null) :
    Presenter() {

    private var options: RequestOptions = RequestOptions()
        .error(R.drawable.default_episode_image_black)
        .centerCrop()
        .placeholder(R.drawable.default_episode_image_black)
        .dontAnimate()

    /**
     * Per-presenter cache; only rowIndex is ever used as a key, so it holds at most one entry.
     */
    private val adMap = HashMap<Int, MyAd>()
    /**
     * Last clickTag received from any app event, shared by every card this presenter binds; keeps
     * its initial value until an app event arrives.
     */
    private var url = ""

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {

        // Parent and card start unfocusable so remote focus skips the banner; both are switched on
        // only in the cached-success branch or in onAdLoaded.
        parent.isFocusable = false
        parent.isFocusableInTouchMode = false

        val cardView = AdBannerCardView(parent.context)

        cardView.isFocusable = false
        cardView.isFocusableInTouchMode = false

        val extras = Bundle()
        adCustomParams?.forEach { (key, value) ->
            extras.putString(key, value)
        }

        val root = cardView.findViewById<RelativeLayout>(R.id.rl_root)
        // An entry means a request was already made for this row. With SUCCESS the cached view is
        // moved into this card; with ERROR nothing is added and no new request is made, so the
        // card stays empty and unfocusable.
        if (adMap[rowIndex] != null) {
            Timber.d("rowIndex $rowIndex: Avoid reload ad request")
            if (adMap[rowIndex]?.status == AdStatus.SUCCESS) {
                // Clears the new card's root, and takes the cached ad view out of the old card's, before it is put into it.
                root.removeAllViews()
                (adMap[rowIndex]?.adManagerAdView?.parent as? ViewGroup)?.removeView(adMap[rowIndex]?.adManagerAdView)
                root.addView(adMap[rowIndex]?.adManagerAdView)
                parent.isFocusable = true
                parent.isFocusableInTouchMode = true
                cardView.isFocusable = true
                cardView.isFocusableInTouchMode = true
                // Sizes the root to the ad's dp size converted to pixels, the same way onAdLoaded
                // does.
                adMap[rowIndex]?.adManagerAdView?.adSize?.let { adSize ->
                    val layoutParams = root.layoutParams
                    layoutParams.width = cardView.context.dpToPx(adSize.width)
                    layoutParams.height = cardView.context.dpToPx(adSize.height)
                    root.layoutParams = layoutParams
                }
            }
        } else {
            val adRequest = AdManagerAdRequest.Builder()
            val request = adRequest.addNetworkExtrasBundle(AdMobAdapter::class.java, extras).build()
            val adView = AdManagerAdView(cardView.context)
            // Example: isGeneralProfile false and isHome true append "/kids/home/sb"; a null
            // isGeneralProfile is not false, so it adds no "/kids".
            adView.adUnitId =
                "/7299/mytvs.ctv.android.prod" +
                        (if (isGeneralProfile == false) "/kids" else "") +
                        (if (isHome) "/home/sb" else "/sb")
            adView.setAdSizes(AdSize(728, 90))
            root.addView(adView)
            adView.loadAd(request)
            myAdListener?.onAdLoading()
            adView.adListener = object : AdListener() {
                override fun onAdClicked() {
                    super.onAdClicked()
                    Timber.d("AdListener onAdClicked()")
                }

                override fun onAdClosed() {
                    super.onAdClosed()
                    Timber.d("AdListener onAdClosed()")
                }

                override fun onAdFailedToLoad(adError: LoadAdError) {
                    super.onAdFailedToLoad(adError)
                    // Caching the failure stops later holders for this row from sending another
                    // request.
                    adMap[rowIndex] = MyAd(rowIndex, adManagerAdView = adView, status = AdStatus.ERROR)
                    myAdListener?.onAdFailedToLoad()
                    Timber.d("AdListener onAdFailedToLoad()")
                }

                override fun onAdOpened() {
                    super.onAdOpened()
                    Timber.d("AdListener onAdOpened()")
                }

                override fun onAdLoaded() {
                    super.onAdLoaded()
                    Timber.d("AdListener onAdLoaded()")
                    parent.isFocusable = true
                    parent.isFocusableInTouchMode = true

                    cardView.isFocusable = true
                    cardView.isFocusableInTouchMode = true

                    val adSize = adView.adSize
                    val layoutParams = root.layoutParams
                    layoutParams.width = cardView.context.dpToPx(adSize.width)
                    layoutParams.height = cardView.context.dpToPx(adSize.height)
                    root.layoutParams = layoutParams

                    // Caching the loaded view is what lets the reuse branch above move it into
                    // later cards for this row.
                    adMap[rowIndex] =
                        MyAd(rowIndex, adManagerAdView = adView, status = AdStatus.SUCCESS)
                    myAdListener?.onAdLoaded()
                }

                override fun onAdImpression() {
                    super.onAdImpression()
                    Timber.d("AdListener onAdImpression()")
                }
            }
            // Expects info to be JSON holding files.baseFile.clickTag; a JSONException is
            // swallowed and leaves url unchanged. this.url targets the presenter field, because
            // the local url shadows it.
            adView.setAppEventListener { name, info ->
                try {
                    val obj = JSONObject(info)

                    val base = obj.getJSONObject("files")

                    val url = base.getJSONObject("baseFile").getString("clickTag")

                    this.url = url

                    Timber.d("AppEventListener: name = $name, data = $info")
                } catch (e: JSONException) {
                }
            }
        }

        return ViewHolder(cardView)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, item: Any) {
        val adBannerCardView = viewHolder.view as AdBannerCardView
        val ad = item as MyAd
        // url is read when focus changes, not at bind time, so a clickTag that arrives after
        // binding still reaches the MyAd.
        viewHolder.view.setOnFocusChangeListener { view, b ->
            ad.url = url
            updateCardBackgroundColor(adBannerCardView, b)
        }
    }

    /**
     * Nothing is released here; the ad view stays referenced from adMap.
     */
    override fun onUnbindViewHolder(viewHolder: ViewHolder) {
    }

    /**
     * Selected puts the home selection drawable on vFocus; unselected clears it to null.
     */
    private fun updateCardBackgroundColor(view: AdBannerCardView, selected: Boolean) {
        val drawable = if (selected) {
            AppCompatResources.getDrawable(view.context, R.drawable.card_bg_selected_home)
        } else {
            null
        }
        view.vFocus.background = drawable
    }

}
