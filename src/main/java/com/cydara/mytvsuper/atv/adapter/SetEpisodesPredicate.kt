/*
 * Holds a file-private test that accepts episodes, programme video info, strings and
 * VideoDetailsAdapter.Empty, and rejects all else.
 */
package com.cydara.mytvsuper.atv.adapter

import io.swagger.client.model.EpisodeObject
import io.swagger.client.model.ProgrammeDetailsObjectVideosInfo

private val SetEpisodesPredicate: (Any) -> Boolean = {
    it is EpisodeObject || it is ProgrammeDetailsObjectVideosInfo || it is String || it is VideoDetailsAdapter.Empty
}
