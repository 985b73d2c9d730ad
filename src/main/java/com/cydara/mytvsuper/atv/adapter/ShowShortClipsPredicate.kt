/*
 * Holds a file-private test matching the same four types as SetEpisodesPredicate; any other value
 * gives false.
 */
package com.cydara.mytvsuper.atv.adapter

import io.swagger.client.model.EpisodeObject
import io.swagger.client.model.ProgrammeDetailsObjectVideosInfo

private val ShowShortClipsPredicate: (Any) -> Boolean = {
    it is EpisodeObject || it is ProgrammeDetailsObjectVideosInfo || it is String || it is VideoDetailsAdapter.Empty
}
