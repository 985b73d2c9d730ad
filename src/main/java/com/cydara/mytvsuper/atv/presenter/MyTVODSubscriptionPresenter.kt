/*
 * Renders one focusable card that shows TVOD quota usage and hands the bound TVODCampaignData to a
 * listener when clicked. onCreateViewHolder builds a transparent, focusable
 * TVODSubscriptionHistoryCardView. onBindViewHolder fills the fixed title and the formatted quota
 * text, then attaches the focus and click handlers for that item.
 */
package com.cydara.mytvsuper.atv.presenter

import android.graphics.Color
import android.view.ViewGroup

import androidx.appcompat.content.res.AppCompatResources
import androidx.leanback.widget.Presenter

import com.cydara.mytvsuper.atv.R
import com.cydara.mytvsuper.atv.card.TVODSubscriptionHistoryCardView
import com.cydara.mytvsuper.atv.model.TVODCampaignData

class MyTVODSubscriptionPresenter(
    private val listener: OnTVODSubscriptionClickListener
) : Presenter() {

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val context = parent.context
        val cardView = TVODSubscriptionHistoryCardView(context)
        cardView.isFocusable = true
        cardView.isFocusableInTouchMode = true
        cardView.setBackgroundColor(Color.TRANSPARENT)
        // The inner container is made focusable in touch mode as well as the card itself.
        cardView.container.isFocusableInTouchMode = true
        return ViewHolder(cardView)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, item: Any) {
        val cardView = viewHolder.view as TVODSubscriptionHistoryCardView
        val context = cardView.context
        val data = item as TVODCampaignData

        cardView.tvTitle.text = context.getString(R.string.tvod_subscription_detail)

        // remainQuota and totalQuota are passed in that order, so the first format placeholder
        // gets the remaining count and the second gets the total; for example 3 and 10 fill them
        // as 3 then 10.
        val title =
            String.format(context.getString(R.string.tvod_subscription_message), data.remainQuota, data.totalQuota)
        cardView.tvDesc.text = title

        // The listener is replaced on every bind. Both branches set a drawable explicitly, so a
        // recycled view never keeps the selected background from an earlier item.
        viewHolder.view.setOnFocusChangeListener { _, hasFocus ->

            if (hasFocus) {
                cardView.container.background =
                    AppCompatResources.getDrawable(context, R.drawable.create_profile_bg_selected)
            } else {
                cardView.container.background =
                    AppCompatResources.getDrawable(context, R.drawable.create_profile_bg)
            }
        }

        // The lambda captures this bind's data, so a click on a recycled view reports the item
        // most recently bound to it.
        setOnClickListener(viewHolder) {
            listener.onTVODSubscriptionClick(data)
        }
    }

    override fun onUnbindViewHolder(viewHolder: ViewHolder) {

    }

    interface OnTVODSubscriptionClickListener {
        fun onTVODSubscriptionClick(data: TVODCampaignData)
    }
}
