/*
 * Presents string labels as focusable setting cards, with the label width fixed by the itemWidth
 * passed in. Each card starts transparent with no background on its cv_layout view. Binding sets
 * the label text and installs a focus listener that turns the text white and applies the
 * et_search_selected drawable while focused, and reverts to grey_very_light text and no background
 * otherwise. No per-item state is kept between binds.
 */
package com.cydara.mytvsuper.atv.presenter

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.leanback.widget.BaseCardView
import androidx.leanback.widget.Presenter
import com.cydara.mytvsuper.atv.R
import com.cydara.mytvsuper.atv.card.SettingCardView

class SettingPresenter(private val itemWidth: Int) : Presenter() {
    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val cardView: SettingCardView = SettingCardView(parent.context)
        // The card fills the parent's width and wraps its height; only the label gets the fixed
        // width.
        cardView.layoutParams = BaseCardView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        cardView.isFocusable = true
        cardView.isFocusableInTouchMode = true
        cardView.setBackgroundColor(Color.TRANSPARENT)
        updateCardBackground(cardView, false)
        return ViewHolder(cardView)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, item: Any) {
        val cardView = viewHolder.view as SettingCardView
        val tv = cardView.findViewById(R.id.tv_label) as TextView
        // The label width is applied on every bind from itemWidth, in pixels as layout params
        // require.
        var params = tv.layoutParams
        params.width = itemWidth
        tv.layoutParams = params
        // Items must be Strings; any other type fails this cast.
        tv.text = item as String

        // Until the first focus change, the text keeps the colour set by the card's layout; the
        // listener is replaced on each bind.
        viewHolder.view.setOnFocusChangeListener { v: View?, hasFocus: Boolean ->
            tv.setTextColor(
                if (hasFocus) ContextCompat.getColor(
                    cardView.context,
                    R.color.white
                ) else ContextCompat.getColor(
                    cardView.context,
                    R.color.grey_very_light
                )
            )
            updateCardBackground(cardView, hasFocus)
        }
    }

    override fun onUnbindViewHolder(viewHolder: ViewHolder) {}

    /**
     * Here selected means focused; the drawable goes on cv_layout, while the card's own background
     * stays transparent.
     */
    private fun updateCardBackground(view: SettingCardView, selected: Boolean) {
        if (selected) {
            view.findViewById<RelativeLayout>(R.id.cv_layout)
                .background =
                AppCompatResources.getDrawable(
                    view.context,
                    R.drawable.et_search_selected
                )
        } else {
            view.findViewById<RelativeLayout>(R.id.cv_layout).background = null
        }
    }
}
