/*
 * Shows search keywords and autocomplete suggestions as focusable text cards. Each item is a plain
 * String. Binding writes it to the card, and a click reports that same string to the listener.
 * Focus toggles a border drawable and the text colour, and the unfocused text colour depends on
 * whether profileClass equals the KIDS enum's string value.
 */
package com.cydara.mytvsuper.atv.presenter

import android.graphics.Color
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.leanback.widget.Presenter
import com.cydara.mytvsuper.atv.R
import com.cydara.mytvsuper.atv.card.SearchKeywordCardView
import com.cydara.mytvsuper.atv.listener.OnKeywordClickListener
import io.swagger.client.model.ProfilePreferenceList
import timber.log.Timber

class SearchKeywordAndAutoCompletePresenter(private val listener: OnKeywordClickListener, private val profileClass : String?) :
    Presenter() {
    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        Timber.d("onCreateViewHolder")
        val cardView = object : SearchKeywordCardView(parent.context) {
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
        // Items must be Strings, and any other type throws ClassCastException here.
        val text = (item as String)
        (viewHolder.view as SearchKeywordCardView).tvKeyword.text = text

        viewHolder.view.setOnFocusChangeListener { _, hasFocus ->
            updateCardBackgroundColor(viewHolder.view as SearchKeywordCardView, hasFocus)
        }

        viewHolder.view.setOnClickListener {
            // Sends the captured item string rather than reading the text view at click time.
            listener.onKeywordClick(text)
        }
    }

    override fun onUnbindViewHolder(viewHolder: ViewHolder) {
        Timber.d("onUnbindViewHolder")
    }

    private fun updateCardBackgroundColor(view: SearchKeywordCardView, selected: Boolean) {
        if (selected) {
            view.border.background =
                AppCompatResources.getDrawable(view.context, R.drawable.et_search_selected)
            view.tvKeyword.setTextColor(ContextCompat.getColor(view.context, R.color.white))
        } else {
            view.border.background = null
            view.tvKeyword.setTextColor(
                ContextCompat.getColor(view.context, if (profileClass == ProfilePreferenceList.ProfileClassEnum.KIDS.toString()) R.color.white else R.color.grey_search_text)
            )
        }
    }
}
