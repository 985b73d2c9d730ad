/*
 * Holds a programme's API detail response together with its user-specific and display data, so
 * they travel as one value; genre and artists arrive as single strings rather than lists.
 */
package com.cydara.mytvsuper.atv.model

import com.cydara.gone.model.Subscription
import io.swagger.client.model.ChannelObjectTags
import io.swagger.client.model.EpisodeObject
import io.swagger.client.model.ProgrammeDetailResponse
import io.swagger.client.model.ProgrammeDetailsObjectEpisodeGroups

/**
 * Only episodeGroup has a default (null), so episodeList must still be passed even when no group
 * is chosen.
 */
data class VerticalProgrammeDetails (
    val isFavorite: Boolean,
    val programmeDetails: ProgrammeDetailResponse,
    val episodeGroup: ProgrammeDetailsObjectEpisodeGroups? = null,
    val episodeList: List<EpisodeObject>,
    val bossSubscriptions: List<Subscription>,
    val sfmSubscriptions: List<ChannelObjectTags>,
    val genre: String,
    val artists: String
)
