/*
 * Deprecated callback for moving to the next or previous episode; both receive nullable episode
 * data from VideoDetailsViewModel.
 */
package com.cydara.mytvsuper.atv.listener

import com.cydara.mytvsuper.atv.ui.details.VideoDetailsViewModel

@Deprecated("no use anymore, for reference only")
interface OnNextOrPreviousEpisodeListener {
    fun onNextEpisode(episode:VideoDetailsViewModel.EpisodeData?)
    fun onPreviousEpisode(episode: VideoDetailsViewModel.EpisodeData?)
}
