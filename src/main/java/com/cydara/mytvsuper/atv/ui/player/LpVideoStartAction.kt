package com.cydara.mytvsuper.atv.ui.player

/**
 * Reports the video start event for the current programme and episode.
 */
internal class LpVideoStartAction internal constructor(
    private val activity: VODPlayerActivity
) : () -> Unit {
    override fun invoke(): Unit = activity.run {
        // A missing programme or episode id is sent as the text "null", not left out.
        viewModel.lpVideoStartEvent(
            programmeDetails?.programmeId.toString(),
            currentEpisode?.episodeId.toString(),
            programmeDetails
        )
    }
}
