/*
 * Chooses the presenter for each home row item. Ads get AdCardPresenter. HomePresenterItems pass
 * through an ordered chain of flipItem and template checks in which the first match wins, and
 * anything else falls back to a plain CardPresenter. A new presenter is built on every call, each
 * given the language, the window listener and the current customer.
 */
package com.cydara.mytvsuper.atv.presenter

import androidx.leanback.widget.Presenter
import androidx.leanback.widget.PresenterSelector

import com.cydara.mytvsuper.atv.extension.isHistoryTemplate
import com.cydara.mytvsuper.atv.extension.isHomePageLp
import com.cydara.mytvsuper.atv.extension.isHomePageUpSell
import com.cydara.mytvsuper.atv.extension.isLoopRowMediumTemplate
import com.cydara.mytvsuper.atv.extension.isLoopRowSmallTemplate
import com.cydara.mytvsuper.atv.extension.isLoopTextTemplate
import com.cydara.mytvsuper.atv.extension.isMultilineTemplate
import com.cydara.mytvsuper.atv.extension.isRankingTemplate
import com.cydara.mytvsuper.atv.extension.isSearch
import com.cydara.mytvsuper.atv.extension.isSeeMore
import com.cydara.mytvsuper.atv.model.Customer
import com.cydara.mytvsuper.atv.model.HomePresenterItem
import com.cydara.mytvsuper.atv.model.MyAd

class HomePresenterSelector(
    private val language: String,
    private val onViewWindowListener: BaseHomePresenter.OnViewWindowListener,
    var customer: Customer?
) : PresenterSelector() {

    override fun getPresenter(item: Any): Presenter {
        return when (item) {
            is MyAd -> AdCardPresenter()
            is HomePresenterItem -> {
                if (item.flipItem.isSeeMore()) {
                    HasMorePresenter(
                        if (item.template?.numOfColumns?.toInt()?.let { it <= 4 } == true) {
                            HasMoreType.LARGE
                        } else {
                            if (item.template.isLoopRowMediumTemplate()) HasMoreType.SMALL else HasMoreType.MEDIUM
                        },
                        customer?.profileClass
                    )
                } else if (item.flipItem.isHomePageUpSell()) {
                    CardUpSellPresenter(language, onViewWindowListener, customer)
                } else if (item.flipItem.isHomePageLp()) {
                    CardUpSellPresenter(language, onViewWindowListener, customer)
                } else if (item.template.isRankingTemplate()) {
                    ProgrammeTrendyPresenter(language, onViewWindowListener, customer)
                } else if (item.template.isHistoryTemplate()) {
                    ProgrammeHistoryPresenter(language, onViewWindowListener, customer)
                } else if (item.template.isMultilineTemplate()) {
                    // Multiline rows pass their column count, which is null when the template or
                    // its count is missing.
                    CardPresenter(language, item.template?.numOfColumns?.toInt(), onViewWindowListener, customer)
                } else if (item.template.isLoopRowSmallTemplate() || item.template.isLoopRowMediumTemplate() || item.flipItem.isSearch()) {
                    CardSmallPresenter(language, onViewWindowListener, customer)
                } else if (item.template.isLoopTextTemplate()) {
                    CardTextPresenter(language)
                } else {
                    // An item with a non-blank start time gets the start-time card. A null or
                    // blank start time falls through to a generic card with no column count.
                    if (item.flipItem.startTime != null && item.flipItem.startTime?.isNotBlank() == true) {
                        StartTimeCardPresenter(language, onViewWindowListener, customer)
                    } else {
                        CardPresenter(language, null, onViewWindowListener, customer)
                    }
                }
            }
            else -> CardPresenter(language, null, onViewWindowListener, customer)
        }
    }
}
