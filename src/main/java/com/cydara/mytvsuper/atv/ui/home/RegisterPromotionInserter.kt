/*
 * Given a register promotion response, inserts one upsell tile at the start of the first row's
 * items when the response has a promotion, then returns the same home data object. The tile keeps
 * both the Chinese and English titles. Its row and background images are picked by comparing the
 * language string given at construction with Language.CHINESE.value. The chosen background image
 * is also sent on the LiveDataBus channel.
 */
package com.cydara.mytvsuper.atv.ui.home

import com.cydara.gone.model.RegisterPromotionResponse
import com.cydara.mytvsuper.atv.enum_.Language
import com.cydara.mytvsuper.atv.helper.LiveDataBus
import io.swagger.client.model.BasicFlipitem
import io.swagger.client.model.ImageListing
import io.swagger.client.model.RowItemObject

internal class RegisterPromotionInserter(
    private val homeData: HomeViewModel.HomeData,
    private val language: String
) : (RegisterPromotionResponse) -> HomeViewModel.HomeData {
    /**
     * Changes the held homeData in place. A null promotion, page listing or rows list leaves it as
     * it is.
     */
    override fun invoke(it: RegisterPromotionResponse): HomeViewModel.HomeData {
        // Puts the register promotion in front of the first home row and shares its background image
        it.registerPromotion?.let { promotion ->
            homeData.customHomeData.pageListing?.rows?.let { rows ->
                rows[0].items.add(
                    0,
                    RowItemObject().apply {
                        // The flip list has exactly one item, so the inserted row item carries a
                        // single flip.
                        flips = mutableListOf(
                            BasicFlipitem().apply {
                                // The type is always homepage_upsell here, while the upsell
                                // inserter can choose homepage_LP.
                                type = "homepage_upsell"
                                nameTc = promotion.homeRegTitleTc
                                nameEn = promotion.homeRegTitleEn
                                image = ImageListing().apply {
                                    // Any language value other than Language.CHINESE.value,
                                    // including an unknown one, picks the English image.
                                    landscapeSmall = if (language == Language.CHINESE.value)
                                        promotion.homeRegRowIconImageTc else promotion.homeRegRowIconImageEn
                                    landscapeLarge = if (language == Language.CHINESE.value)
                                        promotion.homeRegBackgroundIconImageTc else promotion.homeRegBackgroundIconImageEn
                                    // This runs inside the apply block after landscapeLarge is
                                    // assigned, so the message carries the image chosen just
                                    // above. If the send is moved before the assignment, the
                                    // message carries the earlier value.
                                    LiveDataBus.sendChannelMessage("backgroundImage", landscapeLarge)
                                }
                            }
                        )
                    }
                )
            }
        }

        // Returned whether or not a tile was inserted, so the caller always gets back the instance
        // it supplied.
        return homeData
    }
}
