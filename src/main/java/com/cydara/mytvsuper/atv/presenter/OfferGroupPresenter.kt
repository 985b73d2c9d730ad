/*
 * Binds an offer group onto a campaign card. The title and long description come from the first
 * upsell campaign, and the image comes from stbImage03Chi or stbImage03Eng. Each is chosen by
 * comparing the language string with Language.CHINESE.value, and clicks go to the injected
 * listener.
 */
package com.cydara.mytvsuper.atv.presenter

import com.cydara.gone.model.OfferGroup
import com.cydara.mytvsuper.atv.card.CampaignCardView
import com.cydara.mytvsuper.atv.enum_.Language
import com.cydara.mytvsuper.atv.extension.loadCenterCropImage

class OfferGroupPresenter(
    private val language: String,
    private val defaultImage: String,
    private val onOfferGroupClickListener: OnOfferGroupClickListener
) : BaseCampaignPresenter<OfferGroup>() {

    interface OnOfferGroupClickListener {
        fun onOfferGroupClick(offerGroup: OfferGroup)
    }

    override fun onBindViewHolder(item: OfferGroup, cardView: CampaignCardView) {
        cardView.run {
            val context = this.context
            // With no upsell campaigns the title and description are not set, so a recycled card
            // keeps its previous text.
            item?.upsellCampaigns?.getOrNull(0)?.run {
                // Any language value other than the Chinese one falls back to the English fields.
                tvTitle.text = if (language == Language.CHINESE.value) titleChi else titleEng
                tvDesc.text =
                    if (language == Language.CHINESE.value) longDescriptionChi else longDescriptionEng
            }

            val imageUrl =
                if (language == Language.CHINESE.value) item?.stbImage03Chi else item?.stbImage03Eng
            // A null or empty image URL falls back to defaultImage.
            ivCampaign.loadCenterCropImage(
                context,
                if (imageUrl.isNullOrEmpty()) defaultImage else imageUrl
            )
        }
    }

    override fun onItemClick(item: OfferGroup) {
        onOfferGroupClickListener.onOfferGroupClick(item)
    }
}
