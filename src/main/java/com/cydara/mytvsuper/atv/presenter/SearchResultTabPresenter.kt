/*
 * Renders search-result category tabs in a Leanback row and remembers which tab is selected across
 * binds and clicks. Each card shows its SearchTabData text. Focus only swaps the border drawable.
 * A click moves the underline and white title from the previously selected card to the clicked
 * one, then reports the tab id to the listener. The presenter-wide lastSelectView and
 * lastSearchTabData hold that selection: the first card bound while they are null becomes
 * selected, later binds compare ids to restyle recycled views, and clear() resets both.
 */
package com.cydara.mytvsuper.atv.presenter

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.leanback.widget.Presenter
import com.cydara.mytvsuper.atv.R
import com.cydara.mytvsuper.atv.card.SearchTabCardView
import com.cydara.mytvsuper.atv.listener.OnSearchTabClickListener
import timber.log.Timber

class SearchResultTabPresenter(private val onSearchTabClickListener: OnSearchTabClickListener) :
    Presenter() {
    /**
     * Id and text of the selected tab; on rebind, a card whose data has this id is drawn as
     * selected.
     */
    private var lastSearchTabData: SearchTabData? = null
    /**
     * Card currently drawn as selected; the next click greys its title and hides its underline
     * before marking the new card.
     */
    private var lastSelectView: SearchTabCardView? = null

    /**
     * Item type this presenter expects; id goes to the click listener and is the key for matching
     * the selection on rebind.
     */
    data class SearchTabData(
        var id: Int,
        var text: String
    )

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        Timber.d("onCreateViewHolder")

        val cardView: SearchTabCardView = object : SearchTabCardView(parent.context) {
            override fun setSelected(selected: Boolean) {
                super.setSelected(selected)
            }
        }
        cardView.isFocusable = true
        cardView.isFocusableInTouchMode = true
        cardView.setBackgroundColor(Color.TRANSPARENT)
        /**
         * New cards start with no border drawable, matching the unfocused state.
         */
        updateCardBackgroundColor(cardView, false)
        return ViewHolder(cardView)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, item: Any) {
        val cardView = viewHolder.view as SearchTabCardView
        val data = (item as SearchTabData)
        cardView.tabTitle.text = data.text

        // Focus only toggles the border; underline and title colour are left to clicks and binds.
        viewHolder.view.onFocusChangeListener =
            View.OnFocusChangeListener { _, hasFocus ->
                updateCardBackgroundColor(cardView, hasFocus)
            }
        // The previous card is reset first, then the clicked card and its data are recorded and
        // highlighted, and only then is the id reported.
        viewHolder.view.setOnClickListener { v: View ->
            if (lastSelectView != null) {
                lastSelectView?.underline?.setVisibility(View.INVISIBLE)
                lastSelectView?.tabTitle?.setTextColor(
                    ContextCompat.getColor(
                        v.context,
                        R.color.grey_search_text
                    )
                )
            }
            val cardView = v as SearchTabCardView
            lastSelectView = cardView
            lastSearchTabData = data
            cardView.underline?.setVisibility(View.VISIBLE)
            lastSelectView?.tabTitle?.setTextColor(
                ContextCompat.getColor(
                    cardView.context,
                    R.color.white
                )
            )
            onSearchTabClickListener.onSearchTabClick(data.id)
        }

        // The first bound tab starts out as the selected one
        if (lastSelectView == null) {
            cardView.underline.setVisibility(View.VISIBLE)
            cardView.tabTitle.setTextColor(
                ContextCompat.getColor(
                    cardView.context,
                    R.color.white
                )
            )
            lastSelectView = cardView
            lastSearchTabData = data
        } else if (lastSearchTabData == null || lastSearchTabData!!.id != data.id) {
            // Another tab is selected, so a recycled card must drop any underline or white title
            // left from its previous item.
            cardView.underline?.setVisibility(View.INVISIBLE)
            cardView.tabTitle?.setTextColor(
                ContextCompat.getColor(
                    cardView.context,
                    R.color.grey_search_text
                )
            )
        } else {
            // Same id as the stored selection, e.g. the selected tab scrolled back into view: it
            // is highlighted again and becomes the card the next click resets.
            cardView.underline.setVisibility(View.VISIBLE)
            cardView.tabTitle.setTextColor(
                ContextCompat.getColor(
                    cardView.context,
                    R.color.white
                )
            )
            lastSelectView = cardView
        }
    }

    override fun onUnbindViewHolder(viewHolder: ViewHolder) {}

    /**
     * Here selected means focused: focused cards get et_search_selected on their border view, and
     * unfocused cards have that background removed.
     */
    private fun updateCardBackgroundColor(view: SearchTabCardView, selected: Boolean) {
        if (selected) {
            view.border
                .setBackground(
                    AppCompatResources.getDrawable(
                        view.context,
                        R.drawable.et_search_selected
                    )
                )
        } else {
            view.border.background = null
        }
    }

    /**
     * Forgets the selection so the first card bound afterwards is marked selected again; cards
     * already on screen are not repainted.
     */
    fun clear() {
        lastSelectView = null
        lastSearchTabData = null
    }
}
