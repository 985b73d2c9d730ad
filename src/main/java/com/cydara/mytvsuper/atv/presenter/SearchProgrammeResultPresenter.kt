/*
 * Shows programme search results as poster cards with a title, a label and focus styling. The
 * constructor values set the title language, the unfocused title colour for kids profiles, and the
 * subscription flag used to compute each programme's label. Binding sets the title, loads the
 * poster through Glide, wires the focus and click handlers and adds the label text. Unbinding
 * clears the poster so a recycled card does not briefly show the previous programme's image, and a
 * click passes the whole SearchProgrammeObject to the listener.
 */
package com.cydara.mytvsuper.atv.presenter

import android.graphics.Color
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.leanback.widget.Presenter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.cydara.mytvsuper.atv.R
import com.cydara.mytvsuper.atv.card.SearchResultCardView
import com.cydara.mytvsuper.atv.enum_.Language
import com.cydara.mytvsuper.atv.extension.getCurrentProgrammeLabel
import com.cydara.mytvsuper.atv.listener.OnSearchProgrammeClickListener
import io.swagger.client.model.ProfilePreferenceList
import io.swagger.client.model.SearchProgrammeObject
import timber.log.Timber

class SearchProgrammeResultPresenter(
    private val onSearchProgrammeClickListener: OnSearchProgrammeClickListener,
    private val language: String,
    private val profileClass: String?,
    private val isSubscribed: Boolean
) : Presenter() {
    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        Timber.d("onCreateViewHolder")
        val cardView =
            object : SearchResultCardView(parent.context) {
                override fun setSelected(selected: Boolean) {
                    super.setSelected(selected)
                }
            }

        cardView.isFocusable = true
        cardView.isFocusableInTouchMode = true
        cardView.setBackgroundColor(Color.TRANSPARENT)

        updateCardBackgroundColor(cardView, false)
        return ViewHolder(cardView)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, item: Any) {
        // item is expected to be a SearchProgrammeObject, and any other type throws
        // ClassCastException here.
        val searchProgrammeObject = item as SearchProgrammeObject
        (viewHolder.view as SearchResultCardView).programmeTitle.text =
            if (language == Language.CHINESE.value) searchProgrammeObject.nameTc else searchProgrammeObject.nameEn
        // Placeholder and error share one drawable, so loading, failed and missing posters look
        // the same. centerCrop fills the poster view, and dontAnimate skips the fade-in.
        Glide.with(viewHolder.view.context)
            .asBitmap()
            .apply(
                RequestOptions().error(R.drawable.default_episode_image_black)
                    .centerCrop()
                    .placeholder(R.drawable.default_episode_image_black)
                    .dontAnimate()
            )
            .load(searchProgrammeObject.image?.portraitLarge)
            .into((viewHolder.view as SearchResultCardView).programmePoster)

        viewHolder.view.setOnFocusChangeListener { _, hasFocus ->
            updateCardBackgroundColor(viewHolder.view as SearchResultCardView, hasFocus)
        }

        viewHolder.view.setOnClickListener {
            onSearchProgrammeClickListener.onSearchProgrammeClick(searchProgrammeObject)
        }

        (viewHolder.view as SearchResultCardView).labellingView.addTextView(searchProgrammeObject.getCurrentProgrammeLabel(isSubscribed))
    }

    override fun onUnbindViewHolder(viewHolder: ViewHolder) {
        Timber.d("onUnbindViewHolder")
        (viewHolder.view as SearchResultCardView).programmePoster.setImageDrawable(null)
    }

    /**
     * A focused card gets a white title and the selected-card drawable on vFocus. An unfocused
     * card has the vFocus background cleared, and its title is white for a KIDS profile class and
     * grey otherwise. On kids profiles, then, only the vFocus drawable marks focus.
     */
    private fun updateCardBackgroundColor(view: SearchResultCardView, selected: Boolean) {
        if (selected) {
            view.programmeTitle.setTextColor(ContextCompat.getColor(view.context, R.color.white))
            view.vFocus.background =
                AppCompatResources.getDrawable(view.context, R.drawable.card_bg_selected_home)
        } else {
            view.programmeTitle.setTextColor(
                ContextCompat.getColor(
                    view.context,
                    if (profileClass == ProfilePreferenceList.ProfileClassEnum.KIDS.toString()) R.color.white else R.color.grey_search_text
                )
            )
            view.vFocus.background = null
        }
    }
}
