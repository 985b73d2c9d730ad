/*
 * Given the available upsell types, inserts a tile built from the first one at the front of the
 * first home row's items and returns the same home data object. Titles are copied in both
 * languages. The row and background images are picked by the language string given at
 * construction. Unlike the register promotion inserter, it sends no background message.
 */
package com.cydara.mytvsuper.atv.ui.home

import com.cydara.gone.model.AvailableUpsellTypesResponse
import com.cydara.mytvsuper.atv.enum_.Language
import io.swagger.client.model.BasicFlipitem
import io.swagger.client.model.ImageListing
import io.swagger.client.model.RowItemObject

internal class UpsellPromotionInserter(
    private val homeData: HomeViewModel.HomeData,
    private val language: String
) : (AvailableUpsellTypesResponse) -> HomeViewModel.HomeData {
    /**
     * ifEmpty { null } turns an empty list into null, so first() runs only on a non-empty list.
     * With no upsell types, or a null page listing or rows list, nothing is added, and types after
     * the first are ignored.
     */
    override fun invoke(it: AvailableUpsellTypesResponse): HomeViewModel.HomeData {
        // Puts the first upsell promotion in front of the first home row
        it.upsellTypes?.ifEmpty { null }?.first()?.let { upsellType ->
            homeData.customHomeData.pageListing?.rows?.let { rows ->
                rows[0].items.add(
                    0,
                    RowItemObject().apply {
                        flips = mutableListOf(
                            BasicFlipitem().apply {
                                // Example: promoType "redirect" gives homepage_LP, and any other
                                // value, null included, gives homepage_upsell. The comparison is
                                // case-sensitive.
                                type = if (upsellType.promoType == "redirect")
                                    "homepage_LP" else "homepage_upsell"
                                nameTc = upsellType.promoContentChi
                                nameEn = upsellType.promoContentEng
                                image = ImageListing().apply {
                                    // Both images use the same language test, so any language
                                    // other than Language.CHINESE.value gets the English row and
                                    // background images.
                                    landscapeSmall = if (language == Language.CHINESE.value)
                                        upsellType.promoRowImageChi else upsellType.promoRowImageEng
                                    landscapeLarge = if (language == Language.CHINESE.value)
                                        upsellType.promoBackGroundImageChi else upsellType.promoBackGroundImageEng
                                }
                            }
                        )
                    }
                )
            }
        }

        // The caller gets back the instance it passed in, whether or not it was changed.
        return homeData
    }
}
