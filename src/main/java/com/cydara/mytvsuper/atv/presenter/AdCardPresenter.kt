/*
 * Presents an ad as a focusable card with its image and title, plus a QR code of its url that is
 * visible only while the card has focus. onCreateViewHolder makes the card with a transparent,
 * unselected background; onBindViewHolder fills it and sets the focus listener that toggles both
 * the highlight and the QR code; onUnbindViewHolder clears the main image.
 */
package com.cydara.mytvsuper.atv.presenter

import android.graphics.Color
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.leanback.widget.Presenter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.cydara.mytvsuper.atv.R
import com.cydara.mytvsuper.atv.card.AdCardView
import com.cydara.mytvsuper.atv.extension.dpToPx
import com.cydara.mytvsuper.atv.extension.loadCenterCropImage
import com.cydara.mytvsuper.atv.helper.QRCodeManager
import com.cydara.mytvsuper.atv.model.MyAd

class AdCardPresenter : Presenter() {

    /**
     * Placeholder and error drawable, center crop and no animation, applied to the QR code load
     * below.
     */
    private var options: RequestOptions = RequestOptions()
        .error(R.drawable.default_episode_image_black)
        .centerCrop()
        .placeholder(R.drawable.default_episode_image_black)
        .dontAnimate()

    companion object {
        private const val TAG = "CardPresenter"
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        Log.d(TAG, "onCreateViewHolder")

        val cardView = AdCardView(parent.context)

        cardView.isFocusable = true
        cardView.isFocusableInTouchMode = true
        cardView.setBackgroundColor(Color.TRANSPARENT)
        updateCardBackgroundColor(cardView, false)
        return ViewHolder(cardView)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, item: Any) {
        val movie = item as MyAd
        val cardView = viewHolder.view as AdCardView

        Log.d(TAG, "onBindViewHolder")

        // Duration, header tag and QR code start hidden; the QR code only becomes visible through
        // the focus listener.
        cardView.clDuration.visibility = View.GONE
        cardView.apply {
            headerTag.visibility = View.GONE

            title.text = movie.title

            qrCode.visibility = View.GONE

            mainImage.loadCenterCropImage(context, movie.image)
        }

        viewHolder.view.setOnFocusChangeListener { view, b ->
            updateCardBackgroundColor(cardView, b)
            if (b) {
                cardView.qrCode.visibility = View.VISIBLE
            } else {
                cardView.qrCode.visibility = View.GONE
            }
        }

        // The QR view is resized to a 120dp square, and the same pixel size is passed to the
        // generator so the bitmap matches the view.
        val size = viewHolder.view.context.dpToPx(120)
        val layoutParams = cardView.qrCode.layoutParams
        layoutParams.width = size
        layoutParams.height = size
        cardView.qrCode.layoutParams = layoutParams

        Glide.with(viewHolder.view.context)
            .asBitmap()
            .apply(options)
            .load(QRCodeManager.createQRCode(movie.url, size, size))
            .into(cardView.qrCode)
    }

    override fun onUnbindViewHolder(viewHolder: ViewHolder) {
        Log.d(TAG, "onUnbindViewHolder")
        // Only the main image is cleared; the QR bitmap stays in its view until the next bind
        // replaces it.
        val cardView = viewHolder.view as AdCardView
        val mainImageView = cardView.findViewById<ImageView>(R.id.main_image)
        mainImageView.setImageDrawable(null)
    }

    private fun updateCardBackgroundColor(view: AdCardView, selected: Boolean) {
        if (selected) {
            view.findViewById<RelativeLayout>(R.id.rl_root).background = AppCompatResources.getDrawable(view.context, R.drawable.card_bg_selected_home)
        } else {
            view.findViewById<RelativeLayout>(R.id.rl_root).background = null
        }
    }
}
