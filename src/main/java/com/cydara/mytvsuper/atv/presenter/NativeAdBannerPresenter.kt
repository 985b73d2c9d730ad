/*
 * Shows Google Mobile Ads banners in a Leanback row, either as a custom-format image ad or as a
 * standard native ad. onCreateViewHolder builds the shared ad request from adCustomParams.
 * onBindViewHolder then either reuses a result cached in adMap under the item's id or starts a
 * load through getCustomTemplateAd. The load callbacks fill the cache, notify myAdListener and
 * call populateNativeAdView to draw the ad. The card's tag holds the bound id, so an asynchronous
 * result only draws into a view that still shows that ad, and cards stay unfocusable until content
 * appears.
 */
package com.cydara.mytvsuper.atv.presenter

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.appcompat.content.res.AppCompatResources
import androidx.leanback.widget.Presenter

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import com.cydara.mytvsuper.atv.R
import com.cydara.mytvsuper.atv.card.NativeAdBannerCardView
import com.cydara.mytvsuper.atv.extension.dpToPx
import com.cydara.mytvsuper.atv.listener.MyAdListener
import com.cydara.mytvsuper.atv.model.AdStatus
import com.cydara.mytvsuper.atv.model.MyAd

import timber.log.Timber

class NativeAdBannerPresenter(
    val activity: Activity,
    private val myAdListener: MyAdListener? = null,
    private val isHome: Boolean = true,
    private val isGeneralProfile: Boolean? = true,
    private val adCustomParams: Map<String, String>? = null
) :
    Presenter() {
    /**
     * Built in onCreateViewHolder and overwritten each time a holder is created. It stays null
     * until the first holder exists, and getCustomTemplateAd starts no load while it is null.
     */
    private var adManagerAdRequest: AdRequest? = null

    /**
     * The same drawable serves as both placeholder and error image, centre-cropped and without
     * animation.
     */
    private var options: RequestOptions = RequestOptions()
        .error(R.drawable.default_episode_image_black)
        .centerCrop()
        .placeholder(R.drawable.default_episode_image_black)
        .dontAnimate()
    /**
     * Holds results keyed by MyAd.id, both successes and failures. Any entry, even ERROR, stops a
     * new request for that id, so a failed slot is not requested again while this presenter lives.
     */
    internal var adMap = hashMapOf<Int, MyAd>()

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        // The row and the card start unfocusable, so D-pad navigation skips empty ad slots.
        // populateNativeAdView makes the card focusable only once content is shown.
        parent.isFocusable = false
        parent.isFocusableInTouchMode = false
        val cardView = NativeAdBannerCardView(parent.context)
        cardView.isFocusable = false
        cardView.isFocusableInTouchMode = false

        // Each custom param becomes a string extra in the AdMob network extras bundle of the
        // request.
        val bundle = Bundle()
        adCustomParams?.forEach {
            bundle.putString(it.key, it.value)
        }
        adManagerAdRequest = AdManagerAdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter::class.java, bundle).build()
        return ViewHolder(cardView)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, item: Any) {
        val cardView = viewHolder.view as NativeAdBannerCardView
        val myAd = item as MyAd
        // The tag marks which ad this recycled view currently shows, and the load callbacks
        // compare it with their own id before drawing.
        cardView.tag = myAd.id
        cardView.isFocusable = false
        cardView.isFocusableInTouchMode = false
        // Clears content left by the previous item bound to this recycled view before anything new
        // arrives.
        cardView.adImageView.setImageDrawable(null)
        cardView.adxLayout.visibility = View.GONE
        val sameAd = adMap[myAd.id]
        sameAd?.let {
            Timber.d("rowIndex ${myAd.id}: Avoid reload ad request, ${it.title.orEmpty()}")
            // A cached ERROR entry leaves the card blank and unfocusable. A SUCCESS entry is
            // redrawn without resizing, using the native layout if it carries a NativeAd and the
            // image layout otherwise.
            if (it.status == AdStatus.SUCCESS) {
                populateNativeAdView(cardView, it.image, nativeAd = it.adxNativeAd)
            }
        } ?: run {
            getCustomTemplateAd(cardView, myAd)
        }

        cardView.setOnFocusChangeListener { _, hasFocus ->
            updateCardBackgroundColor(cardView, hasFocus)
        }
    }

    private fun getCustomTemplateAd(nativeAdBannerCardView: NativeAdBannerCardView, myAd: MyAd) {
        // Checked here before building the loader and again inside each callback, because the load
        // completes asynchronously.
        if (activity.isDestroyed) return
        // "/kids" is added only when isGeneralProfile is exactly false, so null counts as general.
        // Then "/home/nsb" is added when isHome is true, otherwise "/nsb"; for example, false and
        // true append "/kids/home/nsb".
        val adLoader: AdLoader = AdLoader.Builder(
            activity,
            "/YOUR_NETWORK_CODE/YOUR_AD_UNIT"+(if (isGeneralProfile == false) "/kids" else "")+(if (isHome) "/home/nsb" else "/nsb")
        )
            .forCustomFormatAd("YOUR_CUSTOM_FORMAT_ID", { ad: NativeCustomFormatAd ->
                if (activity.isDestroyed) {
                    Timber.d("the activity is destroyed")
                    ad.destroy()
                    return@forCustomFormatAd
                }
                // Reads the "Image" asset URI and the "ScanLandingURL" text, and either may be
                // null.
                val imageFile: NativeAd.Image? = ad.getImage("Image")
                val image: String? = imageFile?.uri?.toString()
                val link = ad.getText("ScanLandingURL")?.toString()

                // Caches a new MyAd built from these fields and also copies url and image onto the
                // bound item.
                adMap[myAd.id] = MyAd(id = myAd.id, image = image, url = link, status = AdStatus.SUCCESS)
                myAd.url = link
                myAd.image = image
                myAdListener?.onAdLoaded()
                // Draws only when an image URI exists and the view is still tagged with this id.
                // Otherwise only the cache changes, and the next bind draws it.
                image?.takeIf { nativeAdBannerCardView.tag == myAd.id }?.let {
                    populateNativeAdView(nativeAdBannerCardView, it, true)
                }
            }, { _, assetName ->
                Timber.d(
                    "A custom click just happened for %s!",
                    assetName
                )
            })
            .forNativeAd { nativeAd: NativeAd ->
                if (activity.isDestroyed) {
                    Timber.d("the activity is destroyed")
                    // The ad is destroyed and its reference cleared from the item, with no caching
                    // and no view changes.
                    nativeAd.destroy()
                    myAd.adxNativeAd = null
                    return@forNativeAd
                }
                // This path caches the bound item itself, now carrying the NativeAd, its headline,
                // the first image URI and SUCCESS.
                myAd.adxNativeAd = nativeAd
                myAd.title = nativeAd.headline
                val images = nativeAd.images.getOrNull(0)?.uri?.toString()
                myAd.image = images
                myAd.status = AdStatus.SUCCESS
                adMap[myAd.id] = myAd
                myAdListener?.onAdLoaded()
                // A first image URI is required before drawing. The native branch of
                // populateNativeAdView reloads that image from nativeAd, so the image argument is
                // null here.
                images?.takeIf { nativeAdBannerCardView.tag == myAd.id }?.let {
                    populateNativeAdView(nativeAdBannerCardView, null, true, nativeAd)
                }
            }.withAdListener(
                object : AdListener() {
                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        Timber.d("ad card load failed")
                        // The item is cached as ERROR, so rebinding the same id will not request
                        // it again.
                        myAd.status = AdStatus.ERROR
                        adMap[myAd.id] = myAd
                        myAdListener?.onAdFailedToLoad()
                    }
                }).withNativeAdOptions(
            NativeAdOptions.Builder()
                .build()
        )
            .build()

        // Reported before the null check on the request, so onAdLoading fires even when no load
        // starts.
        myAdListener?.onAdLoading()
        adManagerAdRequest?.let {
            adLoader.loadAd(it)
        }
    }

    /**
     * With a nativeAd it shows adxLayout and registers the ad with the root view; without one it
     * shows adImageView loaded from the image URI. setSize is true only for fresh loads from
     * callbacks, so cached redraws keep the current layout size.
     */
    private fun populateNativeAdView(
        adBannerCardView: NativeAdBannerCardView,
        image: String?,
        setSize: Boolean = false,
        nativeAd: NativeAd? = null

    ) {
        // The only place in this class that makes a card focusable.
        adBannerCardView.isFocusable = true
        adBannerCardView.isFocusableInTouchMode = true
        nativeAd?.let {
            adBannerCardView.adImageView.visibility = View.GONE
            adBannerCardView.adxLayout.visibility = View.VISIBLE

            val adView = adBannerCardView.root
            adBannerCardView.adHeadline.text = it.headline
            // A missing body is hidden but keeps its space (INVISIBLE), while a missing icon
            // collapses (GONE).
            if (it.body == null) adBannerCardView.adBody.visibility = View.INVISIBLE
            else {
                adBannerCardView.adBody.visibility = View.VISIBLE
                adBannerCardView.adBody.text = it.body
            }
            if (it.icon == null) adBannerCardView.adAppIcon.visibility = View.GONE
            else {
                adBannerCardView.adAppIcon.setImageDrawable(it.icon?.drawable)
                adBannerCardView.adAppIcon.visibility = View.VISIBLE
            }

            // Loads the first native image, if there is one, through the shared options into
            // adxImageView.
            Glide.with(adBannerCardView.context)
                .asBitmap()
                .apply(options)
                .load(it.images.getOrNull(0)?.uri?.toString())
                .into(adBannerCardView.adxImageView)

            // This method tells the Google Mobile Ads SDK that you have finished populating your
            // native ad view with this native ad.
            adView.setNativeAd(it)
            // Fresh native ads fix the root at 800 by 100 dp, converted to pixels by dpToPx.
            if (setSize) {
                val params = adView.layoutParams
                params.width = adView.context.dpToPx(800)
                params.height = adView.context.dpToPx(100)
                adView.layoutParams = params
            }
        } ?: kotlin.run {
            // The image layout is the reverse of the native one: the plain image view is shown and
            // adxLayout is hidden.
            adBannerCardView.adImageView.visibility = View.VISIBLE
            adBannerCardView.adxLayout.visibility = View.GONE

            Glide.with(adBannerCardView.context)
                .asBitmap()
                .apply(options)
                .load(image)
                .into(object : CustomTarget<Bitmap>() {
                    // The bitmap is always set. With setSize the root takes the bitmap's pixel
                    // size, so a 1600x200 bitmap gives a 1600x200 px root.
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        adBannerCardView.adImageView.setImageBitmap(resource)
                        if (setSize) {
                            Timber.d("native banner width = ${resource.width}, height = ${resource.height}")
                            val params = adBannerCardView.root.layoutParams
                            params.width = resource.width
                            params.height = resource.height
                            adBannerCardView.root.layoutParams = params
                        }
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                        //this is called when imageView is cleared on lifecycle call or for
                        //some other reason.
                        //if you are referencing the bitmap somewhere else too other than this imageView
                        //clear it here as you can no longer have the bitmap
                    }
                })
        }
    }

    private fun showPlaceholder(context: Context, imageView: ImageView) {
        Glide.with(context)
            .asBitmap()
            .apply(options)
            .load(R.drawable.default_episode_image_black)
            .into(imageView)
    }

    private fun updateCardBackgroundColor(view: NativeAdBannerCardView, selected: Boolean) {
        // Focus shows the selected drawable on vFocus, and losing focus removes the background
        // entirely.
        view.vFocus.background = if (selected) {
            AppCompatResources.getDrawable(view.context, R.drawable.card_bg_selected_home)
        } else {
            null
        }
    }

    override fun onUnbindViewHolder(viewHolder: ViewHolder) {
        val view = viewHolder.view as NativeAdBannerCardView
        // Drops the drawable of the view with id iv_preview when the holder is unbound.
        view.findViewById<ImageView>(R.id.iv_preview).setImageDrawable(null)
    }
}
