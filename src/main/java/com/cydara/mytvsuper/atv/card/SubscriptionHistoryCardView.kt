/*
 * Leanback subscription history card that inflates its layout into itself and keeps title,
 * description and container views for callers to fill.
 */
package com.cydara.mytvsuper.atv.card

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.leanback.widget.BaseCardView
import com.cydara.mytvsuper.atv.R

class SubscriptionHistoryCardView(context: Context) : BaseCardView(context) {

    var tvTitle: TextView
    var tvDesc: TextView
    var container: View

    init {
        val inflater = LayoutInflater.from(getContext())
        inflater.inflate(R.layout.cardview_subscription_history, this)
        tvTitle = findViewById(R.id.tv_title)
        tvDesc = findViewById(R.id.tv_desc)
        container = findViewById(R.id.container)
        // Focus is enabled for D-pad navigation; touch-mode focus is not set here.
        isFocusable = true
    }
}
