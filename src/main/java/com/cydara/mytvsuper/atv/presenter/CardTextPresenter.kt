/*
 * Renders a HomePresenterItem as a focusable, text-only card in a Leanback row. onCreateViewHolder
 * builds the card with a transparent background and the unfocused look. onBindViewHolder fills the
 * title from the item's flip item and adds a focus listener. onUnbindViewHolder hides the title,
 * so each bind has to make it visible again. Each focus change updates the selected background and
 * runs the scale highlight.
 */
package com.cydara.mytvsuper.atv.presenter

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.leanback.widget.Presenter
import com.cydara.mytvsuper.atv.R
import com.cydara.mytvsuper.atv.card.TextCardView
import com.cydara.mytvsuper.atv.enum_.Language
import com.cydara.mytvsuper.atv.helper.CustomFocusHighlightHelper
import com.cydara.mytvsuper.atv.model.HomePresenterItem

/**
 * language is compared with Language.CHINESE.value; any other value shows the English name.
 */
class CardTextPresenter(private val language: String) : Presenter() {

    private val browseItemFocusHighlight by lazy {
        CustomFocusHighlightHelper.BrowseItemFocusHighlight(4, false)
    }

    /**
     * cardView and homeItem hold only the most recently created card and the most recently bound
     * item. Binding reads the view from each holder, not from these fields.
     */
    private lateinit var cardView: TextCardView
    private var context: Context? = null
    private lateinit var homeItem: HomePresenterItem

    private fun getCardView(context: Context): TextCardView {
        this.context = context
        cardView = TextCardView(context, R.layout.cardview_programme_text)
        return cardView
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val cardView = getCardView(parent.context)
        cardView.isFocusable = true
        cardView.isFocusableInTouchMode = true
        cardView.setBackgroundColor(Color.TRANSPARENT)
        updateCardBackgroundColor(cardView, false)
        return ViewHolder(cardView)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, item: Any) {
        homeItem = item as HomePresenterItem
        val basicFlipitem = homeItem.flipItem
        val cardView = viewHolder.view as TextCardView
        cardView.title.visibility = View.VISIBLE
        cardView.title.text = if (language == Language.CHINESE.value) basicFlipitem.nameTc else basicFlipitem.nameEn
        viewHolder.view.setOnFocusChangeListener { view, hasFocus ->
            cardView.title.isSelected = hasFocus
            updateCardBackgroundColor(cardView, hasFocus)
            browseItemFocusHighlight.animateFocus(view, hasFocus)
        }
    }

    override fun onUnbindViewHolder(viewHolder: ViewHolder?) {
        (viewHolder?.view as? TextCardView)?.title?.visibility = View.GONE
    }

    /**
     * A focused card shows the card_bg_selected_home drawable on its vFocus overlay. Setting the
     * background to null removes that frame; it does not paint a colour.
     */
    private fun updateCardBackgroundColor(view: TextCardView, selected: Boolean) {
        view.vFocus.background =
            if (selected) {
                AppCompatResources.getDrawable(view.context, R.drawable.card_bg_selected_home)
            } else {
                null
            }
    }
}
