package com.cydara.mytvsuper.atv.repository

import com.cydara.mytvsuper.atv.extension.isEpisodeTemplate
import io.swagger.client.model.RowItemObject
import io.swagger.client.model.V2HomepageRowItem

internal class HomeEpisodeRowItemsSetter(private val homeData: List<V2HomepageRowItem>?, private val programmeId: Int) : (List<RowItemObject>) -> Unit {
    override fun invoke(rowItemObjects: List<RowItemObject>) {
        // first throws when no episode-template row matches this programme; a null homeData skips
        // the assignment.
        homeData?.first { it.ref?.programmeId == programmeId.toString() && isEpisodeTemplate(it.template) }?.items = rowItemObjects
    }
}
