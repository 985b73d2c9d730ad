/*
 * Picks a presenter by item type. Subscription items get MySubscriptionPresenter with the stored
 * language, and TVODCampaignData items get MyTVODSubscriptionPresenter with the click listener.
 */
package com.cydara.mytvsuper.atv.presenter

import androidx.leanback.widget.Presenter
import androidx.leanback.widget.PresenterSelector
import com.cydara.gone.model.Subscription
import com.cydara.mytvsuper.atv.model.TVODCampaignData

class MySubscriptionPresenterSelector(
    private val language: String,
    private val onClickListener: MyTVODSubscriptionPresenter.OnTVODSubscriptionClickListener
) : PresenterSelector() {
    /**
     * A new presenter is built on every call; a null item or any other type throws
     * IllegalStateException.
     */
    override fun getPresenter(item: Any?): Presenter = when (item) {
        is Subscription -> {
            MySubscriptionPresenter(language)
        }
        is TVODCampaignData -> {
            MyTVODSubscriptionPresenter(onClickListener)
        }
        else -> {
            throw IllegalStateException("The item is not supported")
        }
    }
}
