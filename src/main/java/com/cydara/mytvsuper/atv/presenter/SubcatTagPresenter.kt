/*
 * Shows filter tags as single-select toggles, keeping the chosen tag in lastItem and its card in
 * lastSelectView. On bind, each item's tagId is compared with lastItem, so a recycled card regains
 * or loses the selected style. Clicking another tag moves the highlight, and clicking the selected
 * card again clears the selection. Both paths notify the callback with the tag, so the caller
 * hears about it whether the tag was turned on or off. Focus changes repaint the text colour and
 * outer background through the same helper that selection uses.
 */
package com.cydara.mytvsuper.atv.presenter

import android.graphics.Color
import android.view.ViewGroup

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.leanback.widget.Presenter

import com.cydara.mytvsuper.atv.R
import com.cydara.mytvsuper.atv.card.SubcatTagCardView
import com.cydara.mytvsuper.atv.enum_.Language
import com.cydara.mytvsuper.atv.listener.OnItemClickListener

import io.swagger.client.model.SubcatfilterResponseFilters

class SubcatTagPresenter(
    private val itemCallback: OnItemClickListener<SubcatfilterResponseFilters>,
    private var language: String,
) : Presenter() {

    /**
     * Shared by all cards: lastItem outlives view recycling, and lastSelectView is re-pointed
     * whenever the selected tag is bound to a card again.
     */
    var lastItem: SubcatfilterResponseFilters? = null
    var lastSelectView: SubcatTagCardView? = null

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val context = parent.context
        val cardView = SubcatTagCardView(context).apply {
            isFocusable = true
            isFocusableInTouchMode = true
            setBackgroundColor(Color.TRANSPARENT)
        }

        updateCardBackgroundColor(cardView, false)

        return ViewHolder(cardView)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, item: Any) {
        val data = item as SubcatfilterResponseFilters
        val view = (viewHolder.view as SubcatTagCardView)

        val context = view.context
        view.tvSubcatTag.text = if (language == Language.CHINESE.value) {
            data.nameTc
        } else {
            data.nameEn
        }

        // Matches by tagId rather than by object identity, so a tag with the same id from a fresh
        // list still shows as selected.
        if (lastItem != null && lastItem?.tagId == data.tagId) {
            lastSelectView = view
            lastSelectView?.tvSubcatTag?.apply {
                background =
                    AppCompatResources.getDrawable(context, R.drawable.side_menu_bg_selected)
            }
            lastSelectView?.tvSubcatTag?.apply {
                setTextColor(ContextCompat.getColor(context, R.color.white))
            }

        } else {
            // Reset explicitly because a recycled card may still carry the selected background
            // from an earlier tag.
            view.tvSubcatTag.apply {
                background = null
            }

            view.tvSubcatTag.apply {
                setTextColor(ContextCompat.getColor(context, R.color.grey_dark))
            }
        }

        setOnClickListener(viewHolder) {
            // Compares views, not tags. Tapping the card that holds the selection turns it off and
            // still reports the tag to the callback.
            if (lastSelectView == it) {
                (it as SubcatTagCardView).tvSubcatTag.apply {
                    background = null
                }
                lastSelectView = null
                lastItem = null
                updateCardBackgroundColor(it, false)

                itemCallback.onItemClick(data)
            } else {
                // Clears the highlight on the previously selected card before the selection moves
                // to this one.
                lastSelectView?.tvSubcatTag?.apply {
                    background = null
                }
                lastSelectView = it as SubcatTagCardView
                lastItem = data
                lastSelectView?.tvSubcatTag?.apply {
                    background =
                        AppCompatResources.getDrawable(context, R.drawable.side_menu_bg_selected)
                }

                updateCardBackgroundColor(lastSelectView, true)
                itemCallback.onItemClick(data)
            }

        }

        // Focus uses the same helper as selection, so losing focus returns the card to grey text
        // and the plain outer background even when it is the selected tag. The tvSubcatTag
        // background is left as it is.
        viewHolder.view.setOnFocusChangeListener { v, hasFocus ->
            updateCardBackgroundColor(view, hasFocus)
        }
    }

    override fun onUnbindViewHolder(viewHolder: ViewHolder?) {

    }

    /**
     * A null view returns without changing anything.
     */
    private fun updateCardBackgroundColor(view: SubcatTagCardView?, selected: Boolean) {
        val context = view?.context ?: return

        // Update text color
        view.tvSubcatTag.setTextColor(context.getColor(if (selected) R.color.white else R.color.grey_dark))

        // Update background
        view.clSubcatTag.background = AppCompatResources.getDrawable(
            context,
            if (selected) R.drawable.card_subcat_tag_bg_selected else R.drawable.card_subcat_tag_bg
        )
    }
}
