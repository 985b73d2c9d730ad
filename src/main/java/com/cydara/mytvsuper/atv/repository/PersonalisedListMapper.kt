/*
 * Rebuilds personalised listing entries as home-page rows with one new flip each. The ref, names
 * and image are copied from the entry's first flip. The rows are passed to a callback and then
 * returned.
 */
package com.cydara.mytvsuper.atv.repository

import io.swagger.client.model.BasicFlipitem
import io.swagger.client.model.HomePagePersonalisedListing
import io.swagger.client.model.RowItemObject

internal class PersonalisedListMapper(
    private val mappingDataBlock: (List<RowItemObject>) -> Unit
) : (HomePagePersonalisedListing) -> List<RowItemObject> {

    override fun invoke(personalisedList: HomePagePersonalisedListing): List<RowItemObject> {

        // Null items give an empty list, and the callback still runs.
        val items = personalisedList.items?.map {
            val flips: MutableList<BasicFlipitem> = mutableListOf()
            val items = RowItemObject()
            val flipitem = BasicFlipitem()
            // An entry without flips still yields a row, with null ref, names and image.
            flipitem.ref = it.flips.firstOrNull()?.ref
            flipitem.nameTc = it.flips.firstOrNull()?.nameTc
            flipitem.nameEn = it.flips.firstOrNull()?.nameEn
            // it default type -> programme
            flipitem.type = "programme"
            flipitem.image = it.flips.firstOrNull()?.image
            flips.add(flipitem)
            items.flips = flips
            return@map items
        } ?: emptyList()

        mappingDataBlock(items)
        return items
    }
}
