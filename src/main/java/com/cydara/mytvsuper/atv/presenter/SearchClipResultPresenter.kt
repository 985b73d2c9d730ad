/*
 * Shows video clip search results as poster cards that report the clip's video id when clicked.
 * Cards start in the unfocused style. Binding sets the Traditional Chinese name and loads the
 * portrait image through Glide, and focus changes swap the content view's background. Unbinding
 * clears the image so a recycled card does not show the previous clip's poster while the next one
 * loads.
 */
package com.cydara.mytvsuper.atv.presenter

import android.graphics.Color
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.leanback.widget.Presenter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.cydara.mytvsuper.atv.R
import com.cydara.mytvsuper.atv.card.SearchResultCardView
import com.cydara.mytvsuper.atv.enum_.Language
import com.cydara.mytvsuper.atv.listener.OnProgrammeClickListener
import io.swagger.client.model.SearchClipsResponseClips
import timber.log.Timber

class SearchClipResultPresenter(
    private val onProgrammeClickListener: OnProgrammeClickListener
) : Presenter() {
    private var language: String = ""

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        Timber.d("onCreateViewHolder")
        val cardView =
            object : SearchResultCardView(parent.context) {
                override fun setSelected(selected: Boolean) {
                    super.setSelected(selected)
                }
            }

        if (language == Language.CHINESE.value) {
            cardView.isFocusable = true
        }

        cardView.isFocusableInTouchMode = true
        cardView.setBackgroundColor(Color.TRANSPARENT)

        updateCardBackgroundColor(cardView, false)
        return ViewHolder(cardView)
    }

    override fun onBindViewHolder(viewHolder: Presenter.ViewHolder, item: Any) {
        // item is expected to be a SearchClipsResponseClips, and any other type throws
        // ClassCastException here.
        val searchClipsResponseClips = item as SearchClipsResponseClips
        (viewHolder.view as SearchResultCardView).findViewById<TextView>(R.id.title).text = searchClipsResponseClips.nameTc
        // Placeholder and error use the same drawable, so a card looks the same while loading, on
        // failure, and when image or portraitLarge is null and null is passed to load. dontAnimate
        // skips the fade-in when the bitmap arrives.
        Glide.with(viewHolder.view.context)
            .asBitmap()
            .apply(
                RequestOptions().error(R.drawable.default_episode_image_black)
                    .centerCrop()
                    .placeholder(R.drawable.default_episode_image_black)
                    .dontAnimate()
            )
            .load(searchClipsResponseClips.image?.portraitLarge)
            .into(viewHolder.view.findViewById<ImageView>(R.id.main_image))

        viewHolder.view.setOnFocusChangeListener { _, hasFocus ->
            updateCardBackgroundColor(viewHolder.view as SearchResultCardView, hasFocus)
        }

        viewHolder.view.setOnClickListener {
            // videoId is converted with toInt() before it goes to the listener, which takes an
            // Int.
            onProgrammeClickListener.onProgrammeClick(searchClipsResponseClips.videoId.toInt())
        }
    }

    /**
     * Setting the drawable to null on unbind stops the recycled card from showing this clip's
     * poster when it is bound to another clip.
     */
    override fun onUnbindViewHolder(viewHolder: Presenter.ViewHolder) {
        Timber.d("onUnbindViewHolder")
        (viewHolder.view as SearchResultCardView).findViewById<ImageView>(R.id.main_image)
            .setImageDrawable(null)
    }

    /**
     * A focused card gets the selected-card drawable on content_view, and an unfocused card has
     * that background removed entirely.
     */
    private fun updateCardBackgroundColor(view: SearchResultCardView, selected: Boolean) {
        if (selected) {
            view.findViewById<LinearLayout>(R.id.content_view).background =
                AppCompatResources.getDrawable(view.context, R.drawable.card_bg_selected_home)
        } else {
            view.findViewById<LinearLayout>(R.id.content_view).background = null
        }
    }
}
