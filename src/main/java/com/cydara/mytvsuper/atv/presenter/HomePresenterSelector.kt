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

/**
 * Checks run in order and the first match wins. See-more items are tested before any template
 * check, so they never reach the template branches.
 */
class HomePresenterSelector(
    private val language: String,
    private val onViewWindowListener: BaseHomePresenter.OnViewWindowListener,
    var customer: Customer?
) : PresenterSelector() {

    override fun getPresenter(item: Any): Presenter {
        return when (item) {
            is MyAd -> AdCardPresenter()
            is HomePresenterItem -> {
                if (isSeeMore(item.flipItem)) {
                    HasMorePresenter(
                        if (item.template?.numOfColumns?.toInt()?.let { it <= 4 } == true) {
                            HasMoreType.LARGE
                        } else {
                            // Loop-row medium rows use SMALL, which matches the small cards picked
                            // for them below.
                            if (isLoopRowMediumTemplate(item.template)) HasMoreType.SMALL else HasMoreType.MEDIUM
                        },
                        customer?.profileClass
                    )
                } else if (isHomePageUpSell(item.flipItem)) {
                    CardUpSellPresenter(language, onViewWindowListener, customer)
                } else if (isHomePageLp(item.flipItem)) {
                    CardUpSellPresenter(language, onViewWindowListener, customer)
                } else if (isRankingTemplate(item.template)) {
                    ProgrammeTrendyPresenter(language, onViewWindowListener, customer)
                } else if (isHistoryTemplate(item.template)) {
                    ProgrammeHistoryPresenter(language, onViewWindowListener, customer)
                } else if (isMultilineTemplate(item.template)) {
                    CardPresenter(language, item.template?.numOfColumns?.toInt(), onViewWindowListener, customer)
                } else if (isLoopRowSmallTemplate(item.template) || isLoopRowMediumTemplate(item.template) || isSearch(item.flipItem)) {
                    CardSmallPresenter(language, onViewWindowListener, customer)
                } else if (isLoopTextTemplate(item.template)) {
                    CardTextPresenter(language)
                } else {
                    // A non-blank startTime selects the start-time card. A null or blank value
                    // gets the plain card.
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
