/*
 * Presents sport names as focusable cards with a play icon, sized by itemWidth. Binding sets the
 * text and the width of the ll_item row and installs a focus listener. That listener swaps the
 * text colour, the play icon and the row background together between their focused and unfocused
 * versions. Unlike the setting cards, the unfocused row still has a background,
 * sport_programme_bg, which is applied when the view holder is created.
 */
package com.cydara.mytvsuper.atv.presenter

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.leanback.widget.Presenter
import com.cydara.mytvsuper.atv.R
import com.cydara.mytvsuper.atv.card.SportCardView
import timber.log.Timber

class SportPresenter(private val itemWidth: Int) : Presenter() {
    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        Timber.d("onCreateViewHolder")

        val cardView = SportCardView(parent.context)
        cardView.isFocusable = true
        cardView.isFocusableInTouchMode = true
        cardView.setBackgroundColor(Color.TRANSPARENT)
        // New cards get the unfocused background before any bind or focus change.
        updateCardBackgroundColor(cardView, false)
        return ViewHolder(cardView)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, item: Any) {
        val cardView = viewHolder.view as SportCardView
        val tv = cardView.findViewById<View>(R.id.tv_sport) as TextView
        val iv = cardView.findViewById<View>(R.id.iv_play) as ImageView
        val ll = cardView.findViewById<View>(R.id.ll_item) as LinearLayout
        // The width is set on ll_item, the view that carries the background, so the highlighted
        // area matches itemWidth.
        var params = ll.layoutParams
        params.width = itemWidth
        ll.layoutParams = params
        tv.text = item as String
        // Text, icon and background all follow the same hasFocus flag, so they change together;
        // until the first focus change, the text colour and icon are whatever the card's layout
        // sets.
        viewHolder.view.onFocusChangeListener =
            View.OnFocusChangeListener { _, hasFocus ->
                tv.setTextColor(
                    if (hasFocus) ContextCompat.getColor(
                        cardView.context,
                        R.color.white
                    ) else ContextCompat.getColor(
                        cardView.context,
                        R.color.grey_very_light
                    )
                )
                iv.setImageResource(if (hasFocus) R.drawable.play_icon_selected else R.drawable.play_icon)
                updateCardBackgroundColor(cardView, hasFocus)
            }
    }

    override fun onUnbindViewHolder(viewHolder: ViewHolder) {}

    /**
     * Looks up ll_item on each call and picks the selected or plain programme background from the
     * flag.
     */
    private fun updateCardBackgroundColor(view: SportCardView, selected: Boolean) {
        val ll = view.findViewById<View>(R.id.ll_item) as LinearLayout
        ll.background =
            AppCompatResources.getDrawable(
                view.context,
                if (selected) R.drawable.sport_programme_bg_selected else R.drawable.sport_programme_bg
            )
    }
}
