/*
 * Chooses a presenter for each campaign row item. Offer groups and normal offers each get a
 * presenter built from the shared language, the default image and their own click listener. Any
 * other item, including null, throws IllegalStateException.
 */
package com.cydara.mytvsuper.atv.presenter

import androidx.leanback.widget.Presenter
import androidx.leanback.widget.PresenterSelector
import com.cydara.gone.model.NormalOffer
import com.cydara.gone.model.OfferGroup

class CampaignPresenterSelector(
    private val language: String,
    private val defaultImage: String,
    private val onOfferGroupClickListener: OfferGroupPresenter.OnOfferGroupClickListener,
    private val onNormalOfferClickListener: NormalOfferPresenter.OnNormalOfferClickListener
) :
    PresenterSelector() {

    /**
     * Every call creates a new presenter instance rather than reusing one.
     */
    override fun getPresenter(item: Any?): Presenter {
        return when (item) {
            is OfferGroup -> {
                OfferGroupPresenter(language, defaultImage, onOfferGroupClickListener)
            }
            is NormalOffer -> {
                NormalOfferPresenter(language, defaultImage, onNormalOfferClickListener)
            }
            else -> {
                throw IllegalStateException("The item is not supported")
            }
        }
    }
}
