/*
 * Binds a NormalOffer onto a CampaignCardView through the bind and click hooks of
 * BaseCampaignPresenter. The language picks Chinese or English text, and a click passes the item
 * to the listener.
 */
package com.cydara.mytvsuper.atv.presenter

import com.cydara.gone.model.NormalOffer
import com.cydara.mytvsuper.atv.card.CampaignCardView
import com.cydara.mytvsuper.atv.enum_.Language
import com.cydara.mytvsuper.atv.extension.loadCenterCropImage

class NormalOfferPresenter(
    private val language: String,
    private val defaultImage: String,
    private val onNormalOfferClickListener: OnNormalOfferClickListener
) : BaseCampaignPresenter<NormalOffer>() {

    override fun onBindViewHolder(item: NormalOffer, cardView: CampaignCardView) {
        // Only an exact match with Language.CHINESE.value selects Chinese; any other string,
        // including an unknown one, falls back to English.
        cardView.tvTitle.text =
            if (language == Language.CHINESE.value) item.titleChi else item.titleEng
        cardView.tvDesc.text =
            if (language == Language.CHINESE.value) item.longDescriptionChi else item.longDescriptionEng
        // A null or empty displayUrl uses defaultImage, so "" loads defaultImage instead.
        cardView.ivCampaign.loadCenterCropImage(cardView.context, item.displayUrl.takeIf { it.isNullOrEmpty().not() } ?: defaultImage)
    }

    /**
     * Forwards the clicked offer unchanged to the listener supplied at construction.
     */
    override fun onItemClick(item: NormalOffer) {
        onNormalOfferClickListener.onNormalOfferClick(item)
    }

    interface OnNormalOfferClickListener {
        fun onNormalOfferClick(normalOffer: NormalOffer)
    }
}
