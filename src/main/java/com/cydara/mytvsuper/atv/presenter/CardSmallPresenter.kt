package com.cydara.mytvsuper.atv.presenter

import android.content.Context
import android.view.View
import androidx.leanback.widget.Presenter
import com.cydara.mytvsuper.atv.card.BaseHomeCardView
import com.cydara.mytvsuper.atv.card.ProgrammeSmallCardView
import com.cydara.mytvsuper.atv.model.Customer

/**
 * A CardSmallPresenter is used to generate Views and bind Objects to them on demand.
 * [BaseHomeCardView].
 */
class CardSmallPresenter(
    val language: String,
    onViewWindowListener: OnViewWindowListener,
    customer: Customer?
) : BaseHomePresenter(language, onViewWindowListener, customer) {

    /**
     * Holds the card from the latest getCardView call, not the card of each bound holder.
     */
    private lateinit var cardView: ProgrammeSmallCardView
    private var context: Context? = null

    override fun getCardView(context: Context): BaseHomeCardView {
        this.context = context
        cardView = ProgrammeSmallCardView(context)
        return cardView
    }

    /**
     * Runs after the base bind, so hiding the title here is the last visibility change. It acts on
     * the card of the bound holder.
     */
    override fun onBindViewHolder(viewHolder: ViewHolder, item: Any) {
        super.onBindViewHolder(viewHolder, item)

        (viewHolder.view as? ProgrammeSmallCardView)?.title?.visibility = View.GONE
    }
}
