/*
 * Supplies the programme card view for BaseHomePresenter, choosing the layout from the column
 * count, while all binding stays in the base class.
 */
package com.cydara.mytvsuper.atv.presenter

import android.content.Context
import com.cydara.mytvsuper.atv.card.BaseHomeCardView
import com.cydara.mytvsuper.atv.card.MultilineFiveSlotCardView
import com.cydara.mytvsuper.atv.card.MultilineFourSlotCardView
import com.cydara.mytvsuper.atv.card.ProgrammeCardView
import com.cydara.mytvsuper.atv.model.Customer

/**
 * A CardPresenter is used to generate Views and bind Objects to them on demand.
 * [BaseHomeCardView].
 */
class CardPresenter(
    language: String,
    private val numOfColumn: Int? = -1,
    private val onViewWindowListener: OnViewWindowListener,
    customer: Customer?
) : BaseHomePresenter(language, onViewWindowListener, customer) {

    override fun getCardView(context: Context): BaseHomeCardView {
        // A count of 4 or 5 selects the four- or five-slot multiline card; the default -1, null or
        // any other count falls back to ProgrammeCardView.
        return when(numOfColumn){
            4 -> MultilineFourSlotCardView(context)
            5 -> MultilineFiveSlotCardView(context)
            else -> ProgrammeCardView(context)
        }
    }
}
