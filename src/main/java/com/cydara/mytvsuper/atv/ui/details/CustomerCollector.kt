/*
 * Receives customer updates for VideoDetailsActivity and stores each one, turning null into
 * Customer("-1"). Only while no programme id is set, it reads the launch extras to start loading
 * the page.
 */
package com.cydara.mytvsuper.atv.ui.details

import com.cydara.mytvsuper.atv.model.Customer
import kotlinx.coroutines.flow.FlowCollector

class CustomerCollector(
    private val activity: VideoDetailsActivity
) : FlowCollector<Customer?> {

    override suspend fun emit(value: Customer?) {
        activity.customer = value ?: Customer("-1")
        if (activity._programmeId == 0) {
            activity.intent.extras?.let {
                val episodeId = it.getInt("episodeId")
                activity._programmeId = it.getInt("programmeId")
                activity._item = it.getParcelable("item")
                // getInt gives 0 for a missing key. A non-zero programmeId starts init directly,
                // while zero triggers the episode lookup and sets fromEpisode.
                if (activity._programmeId != 0) {
                    activity.init()
                } else {
                    activity.fromEpisode = true
                    activity.viewModel.getEpisodeNoById(episodeId)
                }
            }
        }
    }
}
