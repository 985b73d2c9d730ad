/*
 * Handles an episode click, with player toggling off by default, or a click on an episode number
 * range.
 */
package com.cydara.mytvsuper.atv.listener

import io.swagger.client.model.EpisodeObject

interface OnEpisodeClickListener {
    fun onEpisodeClick(episode: EpisodeObject, tooglePlayer: Boolean = false)
    fun onEpisodeGroupClick(startEpisodeNo: Int, endEpisodeNo: Int)
}
