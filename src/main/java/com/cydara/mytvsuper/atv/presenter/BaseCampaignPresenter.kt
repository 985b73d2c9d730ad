/*
 * Builds focusable campaign cards for a Leanback row, wires their focus and click behaviour, and
 * leaves item-specific binding to subclasses. onCreateViewHolder makes a transparent
 * CampaignCardView with no focus background. onBindViewHolder attaches a focus listener that
 * toggles title selection, the focus background and the focus animation. It then routes clicks to
 * onItemClick and calls the typed onBindViewHolder hook. Both the hook and onItemClick do nothing
 * here, so a subclass overrides them to fill the card and handle clicks.
 */
package com.cydara.mytvsuper.atv.presenter

import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.leanback.widget.Presenter
import com.cydara.mytvsuper.atv.R
import com.cydara.mytvsuper.atv.card.CampaignCardView
import com.cydara.mytvsuper.atv.extension.animateFocus
import com.cydara.mytvsuper.atv.listener.OnItemClickListener

open class BaseCampaignPresenter<T> : Presenter(), OnItemClickListener<T> {

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val context: Context = parent.context
        val cardView = CampaignCardView(context).apply {
            isFocusable = true
            isFocusableInTouchMode = true
            // remove card view background first
            setBackgroundColor(Color.TRANSPARENT)
        }
        // The card starts unfocused, so it shows no highlight drawable until it gains focus.
        updateCardBackgroundColor(cardView, false)
        return ViewHolder(cardView)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, item: Any) {
        viewHolder.view.let { cardView ->
            (cardView as CampaignCardView).let {
                cardView.setOnFocusChangeListener { view, hasFocus ->
                    cardView.tvTitle.isSelected = hasFocus
                    updateCardBackgroundColor(cardView, hasFocus)
                    view.animateFocus(4, hasFocus)
                }
                // This is set again on every bind, so a recycled card's click reports the item it
                // currently shows.
                setOnClickListener(viewHolder) {
                    onItemClick(item as T)
                }
            }
        }
        (item as? T)?.let {
            (viewHolder.view as? CampaignCardView)?.let {
                onBindViewHolder(item, it)
            }
        }
    }

    open fun onBindViewHolder(item: T, cardView: CampaignCardView) {

    }

    /**
     * Clearing the image on unbind stops a recycled card from showing the previous campaign's
     * picture before the next bind loads one.
     */
    override fun onUnbindViewHolder(viewHolder: ViewHolder) {
        (viewHolder.view as CampaignCardView).ivCampaign.setImageDrawable(null)
    }

    override fun onItemClick(item: T) {

    }

    private fun updateCardBackgroundColor(view: CampaignCardView, selected: Boolean) {
        view.vFocus.background = if (selected) AppCompatResources.getDrawable(
            view.context,
            R.drawable.card_bg_selected_home
        ) else null
    }
}
