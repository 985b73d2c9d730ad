/*
 * Keeps only FireStore rows whose first flip has one of the listed types and is not a mytvshop
 * clip. It then hands the original data and the kept rows to a callback and returns the kept rows.
 */
package com.cydara.mytvsuper.atv.repository

import com.cydara.gone.model.FireStoreData

import io.swagger.client.model.RowItemObject

internal class FireStoreRowsFilter(
    private val mappingDataBlock: (FireStoreData, List<RowItemObject>) -> Unit
) : (FireStoreData) -> List<RowItemObject> {

    override fun invoke(fireStoreData: FireStoreData): List<RowItemObject> {

        // A null itemsObject or items gives an empty list, and a row with no flips is dropped.
        // Only flips[0] decides, so later flips never affect the result.
        val filteredRows = fireStoreData.itemsObject?.items?.filter {
            it.flips.size > 0
                && it.flips[0].clipType != "mytvshop"
                && (it.flips[0].type == "programme"
                || it.flips[0].type == "live"
                || it.flips[0].type == "vodlive"
                || it.flips[0].type == "horse_racecard"
                || it.flips[0].type == "horse_history"
                || it.flips[0].type == "horse_tips"
                || it.flips[0].type == "episode"
                || it.flips[0].type == "page"
                || it.flips[0].type == "clip"
                || it.flips[0].type == "search")
        } ?: emptyList()

        // The callback runs before the return, even when nothing was kept.
        mappingDataBlock(fireStoreData, filteredRows)

        return filteredRows
    }
}
