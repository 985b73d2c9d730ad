/*
 * Specialises BaseHomePresenter for up-sell rows by supplying ProgrammeCardView cards, and passes
 * language, window listener and customer straight to the base class.
 */
package com.cydara.mytvsuper.atv.presenter

import android.content.Context
import com.cydara.mytvsuper.atv.card.BaseHomeCardView
import com.cydara.mytvsuper.atv.card.ProgrammeCardView
import com.cydara.mytvsuper.atv.model.Customer

class CardUpSellPresenter(
    val language: String,
    onViewWindowListener: BaseHomePresenter.OnViewWindowListener,
    customer: Customer?
) :
    BaseHomePresenter(language, onViewWindowListener, customer) {
    private var cardView: ProgrammeCardView? = null
    private var context: Context? = null
    /**
     * The base class calls this to build each card; the field keeps only the latest one.
     */
    override fun getCardView(context: Context): BaseHomeCardView {
        this.context = context
        cardView = ProgrammeCardView(context)
        return cardView as ProgrammeCardView
    }
}
