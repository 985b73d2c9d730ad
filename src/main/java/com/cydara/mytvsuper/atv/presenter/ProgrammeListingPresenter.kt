/*
 * Shows programmes as vertical cards with an optional delete mode. Each card shows the Chinese or
 * English name and the portrait image. It highlights its background on focus and reports clicks by
 * programme id. The delete icon appears only while the card has focus and delete mode is on.
 * setDeleteMode only sets a flag, which the focus listener reads on the next focus change, so
 * already-bound cards follow it without a rebind.
 */
package com.cydara.mytvsuper.atv.presenter

import android.graphics.Color
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.content.res.AppCompatResources
import androidx.leanback.widget.Presenter

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.cydara.mytvsuper.atv.R
import com.cydara.mytvsuper.atv.card.VerticalProgrammeCardView
import com.cydara.mytvsuper.atv.enum_.Language
import com.cydara.mytvsuper.atv.listener.OnProgrammeClickListener

import io.swagger.client.model.BasicProgrammeItem

import timber.log.Timber

class ProgrammeListingPresenter(
    private val onProgrammeClickListener: OnProgrammeClickListener,
    private var language: String
) : Presenter() {

    private var isDeleteMode: Boolean = false

    /**
     * The same black episode image is the placeholder and the error image. Animation is off, so
     * recycled cards swap images without a transition.
     */
    private var options: RequestOptions = RequestOptions()
        .error(R.drawable.default_episode_image_black)
        .centerCrop()
        .placeholder(R.drawable.default_episode_image_black)
        .dontAnimate()

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        Timber.d("onCreateViewHolder")
        return ViewHolder(VerticalProgrammeCardView(parent.context).apply {
            isFocusable = true
            isFocusableInTouchMode = true
            setBackgroundColor(Color.TRANSPARENT)
            // New cards start in the unfocused look, with no focus background.
            updateCardBackgroundColor(this, false)
        })
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, item: Any) {
        val basicProgrammeItem = item as BasicProgrammeItem
        viewHolder.run {
            val cardView = view as VerticalProgrammeCardView

            // Title
            cardView.title.text =
                if (language == Language.CHINESE.value) basicProgrammeItem.nameTc else basicProgrammeItem.nameEn

            // Image
            Glide.with(viewHolder.view.context)
                .asBitmap()
                .apply(options)
                .load(basicProgrammeItem?.image?.portraitMedium)
                .into(cardView.mainImage)

            //Focus
            viewHolder.view.setOnFocusChangeListener { _, hasFocus ->
                cardView.ivDelete.visibility = if (hasFocus && isDeleteMode) View.VISIBLE else View.GONE
                updateCardBackgroundColor(cardView, hasFocus)
            }

            // Each bind replaces the listeners, so a recycled card reports only its current
            // programme.
            viewHolder.view.setOnClickListener {
                onProgrammeClickListener.onProgrammeClick(basicProgrammeItem.programmeId.toInt())
            }

            // In delete mode the icon is left as it is here; the focus listener decides when it
            // appears.
            cardView.ivDelete.takeIf { isDeleteMode.not() }?.run {
                this.visibility = View.GONE
            }
        }
    }

    override fun onUnbindViewHolder(viewHolder: ViewHolder) {
        Timber.d("onUnbindViewHolder")
        viewHolder.run {
            val cardView = view as VerticalProgrammeCardView
            // Hidden on unbind so a recycled card never starts with the icon showing.
            cardView.ivDelete.visibility = View.GONE
        }
    }

    /**
     * Focused cards get card_bg_selected_home on vFocus. Unfocused cards have the background
     * removed.
     */
    private fun updateCardBackgroundColor(view: VerticalProgrammeCardView, selected: Boolean) {
        if (selected) view.vFocus.background =
            AppCompatResources.getDrawable(view.context, R.drawable.card_bg_selected_home) else view.vFocus.background =
            null
    }

    fun setDeleteMode(isDeleteMode: Boolean) {
        this.isDeleteMode = isDeleteMode
    }
}
