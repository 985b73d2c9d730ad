/*
 * Copies titles, items and tags from each fetched universal row onto the matching recom_universal
 * row of the custom page response in place. It then returns the input list itself.
 */
package com.cydara.mytvsuper.atv.repository

import com.cydara.gone.model.V2CustomPageResponse
import io.swagger.client.model.UniversalRowListing

internal class UniversalRowsMatcher(
    private val customPageResponse: V2CustomPageResponse?
) :
    (List<UniversalRowListing>) -> List<UniversalRowListing> {
    override fun invoke(universalList: List<UniversalRowListing>) :  List<UniversalRowListing> {
        universalList.forEach {
            // A null response or null rows skips the update, but when rows exist and none matches,
            // first throws NoSuchElementException.
            customPageResponse?.rows?.first { i -> i.type == "recom_universal" && i.ref?.ref == it.ref }
                ?.apply {
                    this.titleTc = it.titleTc
                    this.titleEn = it.titleEn
                    this.items = it.items
                    this.ref?.tags = it.tags
                }


        }
        return universalList
    }
}
