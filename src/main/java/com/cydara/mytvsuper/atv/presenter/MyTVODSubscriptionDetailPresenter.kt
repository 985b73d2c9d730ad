/*
 * Binds a TVODSubscription to a subscription history card. The title is shown in Chinese or
 * English, and the period line joins a fixed label with the date part of contractEnd. Cards are
 * made focusable with a transparent background. A focus listener set at bind swaps the container's
 * drawable between selected and normal.
 */
package com.cydara.mytvsuper.atv.presenter

import android.graphics.Color
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.leanback.widget.Presenter
import com.cydara.gone.model.TVODSubscription
import com.cydara.mytvsuper.atv.R
import com.cydara.mytvsuper.atv.card.SubscriptionHistoryCardView
import com.cydara.mytvsuper.atv.enum_.Language

class MyTVODSubscriptionDetailPresenter : Presenter {
    /**
     * Only an exact match with Language.CHINESE.value selects Chinese titles; a null title becomes
     * an empty string.
     */
    private val language: String

    constructor(language: String) : super() {
        this.language = language

    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val context = parent.context
        val view = SubscriptionHistoryCardView(context).apply {
            isFocusable = true
            isFocusableInTouchMode = true
            setBackgroundColor(Color.TRANSPARENT)
            container.isFocusableInTouchMode = true
        }
        return ViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, item: Any) {
        val view: SubscriptionHistoryCardView = viewHolder.view as SubscriptionHistoryCardView
        val context = view.context
        val subscription = item as TVODSubscription
        view.tvTitle.text = if (language == Language.CHINESE.value) {
            subscription.titleChi ?: ""
        } else {
            subscription.titleEng ?: ""
        }
        // Keeps only the text before the first space of contractEnd. A null contractEnd appends
        // nothing.
        view.tvDesc.text = context.getString(R.string.tvod_subscription_period) +
                item.contractEnd?.split(" ")?.get(0).orEmpty()

        // Focus is tracked on the card view, while the drawable is applied to its inner container.
        viewHolder.view.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) view.container.background = AppCompatResources.getDrawable(
                context,
                R.drawable.create_profile_bg_selected
            ) else view.container.background = AppCompatResources.getDrawable(
                context,
                R.drawable.create_profile_bg
            )
        }
    }

    /**
     * Nothing is released here; the focus listener stays on the view until the next bind replaces
     * it.
     */
    override fun onUnbindViewHolder(viewHolder: ViewHolder?) {
    }
}
