/*
 * Copies titles and items from each fetched universal row onto every HomeItem of type
 * recom_universal whose ref matches, changing those items in place and returning the same list.
 * When homeData is given, the matching home row also gets the titles, items and tags.
 */
package com.cydara.mytvsuper.atv.repository

import com.cydara.mytvsuper.atv.model.HomeItem
import io.swagger.client.model.UniversalRowListing
import io.swagger.client.model.V2HomepageRowItem

internal class UniversalListMerger(
    private val universalItems: List<HomeItem>,
    private val homeData: List<V2HomepageRowItem>?
) : (List<UniversalRowListing>) -> List<HomeItem> {
    override fun invoke(universalList: List<UniversalRowListing>) : List<HomeItem>{
        universalList.forEach {
            // Matching runs once per listing, so a listing that matches no HomeItem changes
            // nothing, and a listing that matches several HomeItems updates each of them.
            universalItems.filter { i -> i.type == "recom_universal" && i.ref == it.ref }
                .forEach { u ->
                    u.titleTc = it.titleTc ?: ""
                    u.titleEn = it.titleEn ?: ""
                    u.items = it.items
                    // The home row is updated only when at least one HomeItem matched this
                    // listing, and it is updated again for each further match.
                    if (homeData != null) {
                        // Throws NoSuchElementException when no matching home row exists
                        homeData.first { h -> h.type == "recom_universal" && h.ref.ref == it.ref }
                            .apply {
                                // Unlike the HomeItem copy above, titles go here without the
                                // empty-string default, so a null title stays null.
                                this.titleTc = it.titleTc
                                this.titleEn = it.titleEn
                                this.items = it.items
                                this.ref.tags = it.tags
                            }
                    }
                }

        }
        return universalItems
    }
}
