/*
 * Copies fetched row items into one page row, but only when that row refers to the given programme
 * and uses an episode template.
 */
package com.cydara.mytvsuper.atv.repository

import com.cydara.gone.model.V2CustomPageObject
import com.cydara.mytvsuper.atv.extension.isEpisodeTemplate

import io.swagger.client.model.RowItemObject

internal class EpisodeRowItemsSetter(
    private val row: V2CustomPageObject,
    private val programmeId: Int
) : (List<RowItemObject>) -> Unit {
    override fun invoke(rowItemObjects: List<RowItemObject>) {
        // The id is compared as a string; a null ref or template fails the check and leaves items
        // untouched.
        val isEpisode = row.ref?.programmeId == programmeId.toString()
                && row.template?.isEpisodeTemplate() == true
        if (isEpisode) row.items = rowItemObjects
    }
}
