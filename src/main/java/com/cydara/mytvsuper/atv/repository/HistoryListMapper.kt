/*
 * Converts a history listing into home-page rows, one row per entry. Each row has a single flip
 * carrying the entry's image, names, type, ref and three tags. The rows are passed to a callback
 * and then returned.
 */
package com.cydara.mytvsuper.atv.repository

import io.swagger.client.model.BasicFlipitem
import io.swagger.client.model.BasicTagObject
import io.swagger.client.model.HistoryListWithLastSeenEpisode
import io.swagger.client.model.RowItemObject

import java.math.BigDecimal

internal class HistoryListMapper(
    private val mappingDataBlock: (List<RowItemObject>) -> Unit
) : (HistoryListWithLastSeenEpisode) -> List<RowItemObject> {

    override fun invoke(historyList: HistoryListWithLastSeenEpisode): List<RowItemObject> {

        // A null items list gives an empty result, and the callback still runs with it.
        val items = historyList.items?.map {
            val flips: MutableList<BasicFlipitem> = mutableListOf()
            val items = RowItemObject()

            val flipitem = BasicFlipitem()
            flipitem.image = it.image
            flipitem.nameTc = it.nameTc
            flipitem.nameEn = it.nameEn
            flipitem.type = it.type
            flipitem.ref = it.ref

            // Tag values go in tagId, so playback and duration carry the last-seen episode's
            // playback time and video duration as given.
            val playbackTagObject = BasicTagObject()
            playbackTagObject.type = "playback"
            playbackTagObject.tagId = it.lastSeenEpisodePlaybackTime
            flipitem.addTagsItem(playbackTagObject)

            val durationTagObject = BasicTagObject()
            durationTagObject.type = "duration"
            durationTagObject.tagId = it.lastSeenEpisodeVideoDuration
            flipitem.addTagsItem(durationTagObject)

            val onshelfTagObject = BasicTagObject()
            onshelfTagObject.type = "onshelf"
            // Onshelf is stored as a number: isIsOnshelf true gives tagId 1, false gives 0.
            onshelfTagObject.tagId = BigDecimal.valueOf((if (it.isIsOnshelf) 1 else 0).toLong())
            flipitem.addTagsItem(onshelfTagObject)

            flips.add(flipitem)
            items.flips = flips

            return@map items
        } ?: emptyList()

        mappingDataBlock(items)
        return items
    }
}
