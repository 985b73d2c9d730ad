/*
 * Links the video details adapter to its host: focus and click events on header, footer, episode
 * and clip items, plus views the host supplies for focus moves.
 */
package com.cydara.mytvsuper.atv.listener

import android.view.View
import com.cydara.mytvsuper.atv.adapter.VideoDetailsAdapter
import io.swagger.client.model.EpisodeObject

interface VideoDetailsListener {
    fun onItemFocus(itemType: VideoDetailsAdapter.ItemType)

    fun onHeaderItemClick(itemType: VideoDetailsAdapter.ItemType, data: Any? = null)

    fun onFooterItemClick(data: Any? = null)

    fun onEpisodeClick(episode: EpisodeObject, startTime: Int)

    fun onClipClick(videoId: Int, duration: Int)

    /**
     * The host returns the view for the given adapter view type, or null.
     */
    fun getView(viewType: VideoDetailsAdapter.ViewType): View?

    fun getUpFocusView(): View?
}
