/*
 * Copies a personalised listing's items into both the personalised home item and the home row
 * typed recom_personalised, then returns the item.
 */
package com.cydara.mytvsuper.atv.repository

import com.cydara.mytvsuper.atv.model.HomeItem

import io.swagger.client.model.HomePagePersonalisedListing
import io.swagger.client.model.V2HomepageRowItem

internal class PersonalisedRowUpdater(
    private val homeData: List<V2HomepageRowItem>?,
    private val personalisedItem: HomeItem
) : (HomePagePersonalisedListing) -> HomeItem {

    override fun invoke(personalisedListing: HomePagePersonalisedListing): HomeItem {
        // first throws NoSuchElementException when no row has that type. Null homeData skips both
        // updates.
        homeData?.first { it.type == "recom_personalised" }?.also {
            personalisedItem.items = personalisedListing.items
            it.items = personalisedListing.items
        }

        return personalisedItem
    }
}
