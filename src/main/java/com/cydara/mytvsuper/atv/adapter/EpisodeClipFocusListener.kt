/*
 * Supplies focus targets for D-pad presses in a header's episode or clip row: up returns to the
 * row's remembered item, while down and left jump to the outer list and the favorite view.
 */
package com.cydara.mytvsuper.atv.adapter

import android.view.View
import com.cydara.mytvsuper.atv.view.VideoDetailsHorizontalLayoutManager

class EpisodeClipFocusListener(private val holder: VideoDetailsAdapter.HeaderViewHolder, private val videoAdapter: VideoDetailsAdapter): VideoDetailsHorizontalLayoutManager.OnFocusListener {

    override fun focusUp(): View? {
        val adapter = holder.rvEpisodeOrClip.adapter
        if(adapter is NewEpisodeGroupAdapter) {
            val index = adapter.focusedPosition
            val layoutManager = holder.rvEpisodeOrClip.layoutManager
            // findViewByPosition gives null for an item not currently laid out, so focus then
            // falls back to the row's first item.
            val focusDownView = layoutManager?.findViewByPosition(index)
            if (focusDownView != null) {
                return focusDownView
            }
        }
        return holder.rvEpisodeOrClip.layoutManager?.findViewByPosition(0)
    }

    override fun focusDown(): View? {
        // Targets position 1 of the outer details list.
        return videoAdapter.recyclerView.layoutManager?.findViewByPosition(1)
    }

    override fun focusLeft(): View? {
        return videoAdapter.listener.getView(VideoDetailsAdapter.ViewType.FAVORITE)
    }
}
