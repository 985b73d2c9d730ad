/*
 * Chooses where D-pad focus leaves a video-details header: up prefers the continue and next
 * buttons, down prefers the episode group row's remembered item, and left goes to the favorite
 * view.
 */
package com.cydara.mytvsuper.atv.adapter

import android.view.View
import androidx.core.view.isVisible
import com.cydara.mytvsuper.atv.view.VideoDetailsHorizontalLayoutManager

class HeaderFocusListener(private val holder: VideoDetailsAdapter.HeaderViewHolder, private val videoAdapter: VideoDetailsAdapter): VideoDetailsHorizontalLayoutManager.OnFocusListener {

    override fun focusUp(): View? {
        return when {
            // Continue wins over next; only when both are hidden does the adapter's listener
            // supply the up target.
            holder.clContinue.isVisible -> holder.clContinue
            holder.clNext.isVisible -> holder.clNext
            else -> {
                videoAdapter.listener.getUpFocusView()
            }
        }
    }

    override fun focusDown(): View? {
        return if(holder.rvEpisodeGroups.isVisible) {
            val adapter = holder.rvEpisodeGroups.adapter
            if(adapter is NewEpisodeGroupAdapter) {
                val index = adapter.focusedPosition
                val layoutManager = holder.rvEpisodeGroups.layoutManager
                val focusDownView = layoutManager?.findViewByPosition(index)
                if (focusDownView != null) {
                    return focusDownView
                }
            }
            // Reached when the group row is shown but its remembered item isn't laid out or its
            // adapter is another type.
            videoAdapter.recyclerView.layoutManager?.findViewByPosition(1)
        } else {
            // With no group row shown, down skips to position 2 instead of 1.
            videoAdapter.recyclerView.layoutManager?.findViewByPosition(2)
        }
    }

    override fun focusLeft(): View? {
        return  videoAdapter.listener.getView(VideoDetailsAdapter.ViewType.FAVORITE)
    }
}
