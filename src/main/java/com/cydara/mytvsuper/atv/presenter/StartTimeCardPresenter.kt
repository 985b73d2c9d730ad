/*
 * Binds a start-time card in the home rows. getCardView creates a StartTimeCardView and stores the
 * context it was given. onBindViewHolder runs the base binding first, then shows the start-time
 * label and moves the title and header tag 5 pixels to the right. It then reformats the item's
 * flip start time from a UTC timestamp pattern into the date_format_4 string resource. getCardView
 * must run before any bind, because the bind reads the lateinit context field.
 */
package com.cydara.mytvsuper.atv.presenter

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.leanback.widget.Presenter

import com.cydara.mytvsuper.atv.R
import com.cydara.mytvsuper.atv.card.BaseHomeCardView
import com.cydara.mytvsuper.atv.card.StartTimeCardView
import com.cydara.mytvsuper.atv.extension.toHumanReadableDateTime
import com.cydara.mytvsuper.atv.model.Customer
import com.cydara.mytvsuper.atv.model.HomePresenterItem

class StartTimeCardPresenter(
    val language: String,
    onViewWindowListener: BaseHomePresenter.OnViewWindowListener,
    customer: Customer?
) : BaseHomePresenter(language, onViewWindowListener, customer) {

    private lateinit var _item: HomePresenterItem
    private lateinit var context: Context
    private lateinit var cardView: StartTimeCardView

    override fun getCardView(context: Context): BaseHomeCardView {
        this.context = context
        cardView = StartTimeCardView(context)
        return cardView
    }


    override fun onBindViewHolder(viewHolder: Presenter.ViewHolder, item: Any) {
        super.onBindViewHolder(viewHolder, item)
        val homePresenterItem = item as HomePresenterItem
        _item = homePresenterItem
        val cardView = viewHolder.view as StartTimeCardView
        // Inside with(context), getString resolves against the context stored by getCardView, not
        // against the card's own context.
        with(context) {
            val startTime = homePresenterItem.flipItem.startTime
            cardView.startTime.visibility = View.VISIBLE

            (cardView.title.layoutParams as ViewGroup.MarginLayoutParams).setMargins(
                5, 0, 0, 0
            )
            (cardView.headerTag.layoutParams as ViewGroup.MarginLayoutParams).setMargins(5, 0, 0, 0)

            cardView.startTime.text = startTime.toHumanReadableDateTime(
                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                getString(R.string.date_format_4)
            )
        }
    }
}
