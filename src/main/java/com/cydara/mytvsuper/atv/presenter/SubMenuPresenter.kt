/*
 * Renders side-menu rows for several model types: menu, setting, profile, category, channel and
 * filtered channel. onBindViewHolder works out each row's label, arrow visibility and highlight
 * state. A click records the clicked view and item in lastSelectView and lastItem, then hands the
 * item to ItemCallback. Those two fields are shared by every row this presenter binds, so on a
 * later bind the row whose id matches lastItem is drawn as selected again. Focus changes only
 * restyle the text colour, border and arrow.
 */
package com.cydara.mytvsuper.atv.presenter

import android.graphics.Color
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.leanback.widget.Presenter

import com.cydara.mytvsuper.atv.R
import com.cydara.mytvsuper.atv.card.SubMenuCardView
import com.cydara.mytvsuper.atv.enum_.Language
import com.cydara.mytvsuper.atv.extension.dpToPx
import com.cydara.mytvsuper.atv.model.FilterChannelItem
import com.cydara.mytvsuper.atv.model.ProfileItem
import com.cydara.mytvsuper.atv.model.SettingItem
import com.cydara.mytvsuper.atv.model.SimpleMenuProfileItem

import io.swagger.client.model.ChannelObject
import io.swagger.client.model.V2CategoryBasedObject
import io.swagger.client.model.V2CategoryObject

/**
 * Bound items must really be of type T, because the cast at click time is unchecked and will not
 * fail here.
 */
class SubMenuPresenter<T>(private val itemCallback: ItemCallback<T>, private val language: String) : Presenter() {

    /**
     * Card of the row last clicked or last re-bound as selected; its tvSubMenu background is
     * cleared when another row is clicked.
     */
    var lastSelectView: SubMenuCardView? = null
    /**
     * Item from the last click, compared by id on every bind to restore the selected look; it is
     * null until the first click, so no row starts selected.
     */
    var lastItem: T? = null

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val cardView = SubMenuCardView(parent.context)
        cardView.isFocusable = true
        cardView.isFocusableInTouchMode = true
        cardView.setBackgroundColor(Color.TRANSPARENT)
        updateCardBackgroundColor(cardView, false)
        return ViewHolder(cardView)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, item: Any) {
        val cardView = viewHolder.view as SubMenuCardView
        val context = cardView.context
        val tvSubMenu = cardView.tvSubMenu

        val menuName = when {
            item is SimpleMenuProfileItem -> item.title
            item is SettingItem -> item.itemName
            item is ProfileItem -> item.itemName
            // Only an exact match with Language.CHINESE.value picks the Chinese name; any other
            // language string gets the English one.
            item is V2CategoryObject -> if (language == Language.CHINESE.value) item.nameTc else item.nameEn
            item is V2CategoryBasedObject -> if (language == Language.CHINESE.value) item.nameTc else item.nameEn
            item is ChannelObject -> buildString {
                val channelNo = (item as ChannelObject).channelDisplayNo
                // Numbers shorter than three characters get one leading zero, followed by a space
                // and the localized name: 7 gives "07", 42 gives "042", and 123 stays "123".
                append(if (channelNo.toString().length >= 3) "$channelNo" else "0$channelNo")
                append(" ")
                append(if (language == Language.CHINESE.value) item.nameTc else item.nameEn)
            }

            item is FilterChannelItem -> {
                val channelObject = item.channelObject
                buildString {
                    val channelNo = channelObject.channelDisplayNo
                    append(if (channelNo.toString().length >= 3) "$channelNo" else "0$channelNo")
                    append(" ")
                    append(if (language == Language.CHINESE.value) channelObject.nameTc else channelObject.nameEn)
                }
            }

            else -> ""
        }
        tvSubMenu.text = menuName

        val isFilterChannelItem = item is FilterChannelItem
        if (isFilterChannelItem) {
            val filterChannelItem = item as FilterChannelItem
            cardView.visibility = filterChannelItem.visibility
            // A hidden filter channel row is also given zero height at a width of 210dp, so it
            // collapses; a visible one wraps its content.
            cardView.layoutParams = if (filterChannelItem.visibility == View.GONE) {
                ViewGroup.LayoutParams(cardView.context.dpToPx(210), 0)
            } else {
                ViewGroup.LayoutParams(cardView.context.dpToPx(210), ViewGroup.LayoutParams.WRAP_CONTENT)
            }
        }

        val isSettingItem = item is SettingItem
        // The arrow is shown only for settings and profiles whose hasNextMenu is set, and for
        // categories with at least one subcategory; every other type gets false.
        val hasNextMenu = when {
            isSettingItem -> (item as SettingItem).hasNextMenu
            item is ProfileItem -> item.hasNextMenu
            item is V2CategoryObject -> !item.categories.isNullOrEmpty()
            else -> false
        }
        updateArrow(cardView, false, hasNextMenu)
        // Categories match on categoryId, and settings and profiles match on id. Channels and
        // filter channels are never compared, so they always take the unselected branch on bind.
        var sameItem = false
        if (lastItem is V2CategoryObject && item is V2CategoryObject) {
            sameItem = (lastItem as V2CategoryObject).categoryId == item.categoryId
        } else if (lastItem is V2CategoryBasedObject && item is V2CategoryBasedObject) {
            sameItem = (lastItem as V2CategoryBasedObject).categoryId == item.categoryId
        } else if (lastItem is SettingItem && isSettingItem) {
            sameItem = (lastItem as SettingItem?)?.id?.equals((item as SettingItem?)?.id) ?: false
        } else if (lastItem is ProfileItem && item is ProfileItem) {
            sameItem = (lastItem as ProfileItem?)?.id?.equals(item.id) ?: false
        }

        // The matching row becomes lastSelectView again, because the recycled view may differ from
        // the one that was clicked. Non-channel rows get the selected drawable, and the text turns
        // white.
        if (lastItem != null && sameItem) {
            lastSelectView = cardView
            if (item is ChannelObject || isFilterChannelItem) {
                // channel & filter channel do not use background selector
            } else {
                cardView.tvSubMenu.background = AppCompatResources.getDrawable(context, R.drawable.side_menu_bg_selected)
            }
            lastSelectView?.tvSubMenu?.setTextColor(ContextCompat.getColor(context, R.color.white))
        } else {
            cardView.tvSubMenu.background = null
            cardView.tvSubMenu.setTextColor(ContextCompat.getColor(context, R.color.grey_dark))
        }

        // The previous row's background is cleared before lastSelectView is reassigned, so the old
        // row loses its drawable. After that comes the selected drawable (not for channel types),
        // then white text with a round border, and finally the callback.
        setOnClickListener(viewHolder) {
            lastSelectView?.tvSubMenu?.background = null
            val view = it as SubMenuCardView
            lastSelectView = view
            lastItem = item as T
            if (item is ChannelObject || item is FilterChannelItem) {
                // channel & filter channel do not use background selector
            } else {
                view.tvSubMenu.background = AppCompatResources.getDrawable(context, R.drawable.side_menu_bg_selected)
            }
            updateCardBackgroundColor(lastSelectView, true)
            itemCallback.onClickItem(item as T)
        }
        // Focus drives tvSubMenu's selected state, the border and the arrow tint; losing focus
        // returns the text to grey even on the selected row.
        viewHolder.view.setOnFocusChangeListener { _, hasFocus ->
            cardView.tvSubMenu.isSelected = hasFocus
            updateCardBackgroundColor(cardView, hasFocus)
            updateArrow(cardView, hasFocus, hasNextMenu)
        }
    }

    override fun onUnbindViewHolder(viewHolder: ViewHolder?) {}

    /**
     * Selected gives white text and the general_round_border drawable on clSubMenu; unselected
     * gives grey_dark text and no border. A null card is ignored.
     */
    private fun updateCardBackgroundColor(cardView: SubMenuCardView?, selected: Boolean) {
        if (cardView == null || cardView.context == null) {
            return
        }
        cardView.tvSubMenu.setTextColor(
            if (selected) ContextCompat.getColor(cardView.context, R.color.white)
            else ContextCompat.getColor(cardView.context, R.color.grey_dark)
        )

        cardView.clSubMenu.background = if (selected) AppCompatResources.getDrawable(
            cardView.context,
            R.drawable.general_round_border
        )
        else null
    }

    /**
     * Without a next menu the arrow is INVISIBLE, so it still keeps its layout space; with one,
     * the image switches between the two arrow drawables according to selected.
     */
    private fun updateArrow(cardView: SubMenuCardView?, selected: Boolean, hasNextMenu: Boolean = false) {
        cardView?.ivArrow?.let {
            cardView.ivArrow?.visibility = if (hasNextMenu) View.VISIBLE else View.INVISIBLE
            if (hasNextMenu) {
                cardView.ivArrow?.setImageResource(
                    if (selected) R.drawable.ic_icon_arrow_right_white
                    else R.drawable.ic_icon_arrow_right_white_60
                )
            }
        }
    }

    /**
     * Receives the clicked item after lastSelectView and lastItem have been updated.
     */
    interface ItemCallback<T> {
        fun onClickItem(item: T)
    }
}
