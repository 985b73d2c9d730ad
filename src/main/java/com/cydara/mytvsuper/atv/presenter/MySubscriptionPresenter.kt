/*
 * Fills a subscription history card from a Subscription with a title in Chinese or English and a
 * contract-period line. The form of that line depends on the item's type and period type. Creation
 * makes both the card and its container focusable, with a transparent card background. A focus
 * listener set at bind swaps the container's background between the selected and normal drawables.
 */
package com.cydara.mytvsuper.atv.presenter

import android.graphics.Color
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.leanback.widget.Presenter
import com.cydara.gone.model.Subscription
import com.cydara.mytvsuper.atv.R
import com.cydara.mytvsuper.atv.card.SubscriptionHistoryCardView
import com.cydara.mytvsuper.atv.enum_.Language

class MySubscriptionPresenter : Presenter {
    /**
     * Compared with Language.CHINESE.value; any other string shows English titles.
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
        val subscription = item as Subscription
        view.tvTitle.text = if (language == Language.CHINESE.value) {
            // A missing item or title shows an empty string rather than null.
            subscription.item?.titleChi ?: ""
        } else {
            subscription.item?.titleEng ?: ""
        }
        // Only "campaign" and "product" types write tvDesc. Any other type leaves tvDesc
        // empty.
        view.tvDesc.text = ""
        // A null item fails both type checks, so the description stays empty.
        if (subscription.item?.type == "campaign") {
            view.tvDesc.text = if (subscription.item?.periodType == "free_to_go") {
                context.getString(R.string.subscription_contract_period) +
                    context.getString(R.string.subscription_free_to_go)
            } else {
                // Each contract time keeps only the text before its first space, e.g. "<day>
                // <time>" becomes "<day>". A null value adds nothing.
                context.getString(R.string.subscription_contract_period) +
                    subscription.contractStart?.split(" ")?.get(0).orEmpty() + " - " +
                    subscription.contractEnd?.split(" ")?.get(0).orEmpty()
            }
        } else if (subscription.item?.type == "product") {
            // Only an explicit true appends the ticket text; null or false leaves the title as set
            // above. A missing tvodQuota is formatted as 0.
            if (subscription.item?.tvodDeductedFromPackage == true) {
                view.tvTitle.text = view.tvTitle.text.toString() + String.format(
                    context.getString(R.string.subscription_movie_tickets),
                    subscription.item?.tvodQuota ?: 0
                )
            }
            // Unlike campaigns, products show only the end time, not a start-to-end range. For
            // example "<day> 12:30:45" becomes "<day> 12:30", and a value with no ":" is kept
            // whole.
            view.tvDesc.text = if (subscription.item?.periodType == "free_to_go") {
                context.getString(R.string.subscription_contract_period) +
                    context.getString(R.string.subscription_free_to_go)
            } else {
                // Cut the end time before its last ":" to drop the seconds
                context.getString(R.string.subscription_contract_period) +
                    (subscription.contractEnd?.substringBeforeLast(":").orEmpty())
            }
        }

        // The listener is set on the card, but the drawable is applied to its container.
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

    override fun onUnbindViewHolder(viewHolder: ViewHolder?) {
    }
}
