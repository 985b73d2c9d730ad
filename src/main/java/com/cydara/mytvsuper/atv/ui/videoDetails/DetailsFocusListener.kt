/*
 * Tells the vertical layout manager which view gets focus when moving up into the header row or
 * left to the tags row.
 */
package com.cydara.mytvsuper.atv.ui.videoDetails

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.cydara.mytvsuper.atv.adapter.NewEpisodeGroupAdapter
import com.cydara.mytvsuper.atv.adapter.TabAdapter
import com.cydara.mytvsuper.atv.adapter.VideoDetailsAdapter
import com.cydara.mytvsuper.atv.view.TopFadingRecyclerView
import com.cydara.mytvsuper.atv.view.VideoDetailsVerticalLayoutManager

internal class DetailsFocusListener(
        private val recyclerView: TopFadingRecyclerView,
        private val fragment: NewVideoDetailsFragment
) : VideoDetailsVerticalLayoutManager.OnFocusListener {

    /**
     * Works only when the first laid-out child is the header holder; otherwise it returns null.
     */
    override fun focusUpToHeader(): View? {
        val holder = (recyclerView.findContainingViewHolder(recyclerView.getChildAt(0)) as? VideoDetailsAdapter.HeaderViewHolder)
                ?: return null
        // A visible episode group list takes the focus, even when no item view is laid out yet
        holder.rvEpisodeGroups.run {
            // This branch always returns, even with null, so the episode-or-clip list is not tried
            // while the group list is visible with an adapter.
            takeIf { adapter != null && visibility==View.VISIBLE }?.let {
                // Prefers the adapter's focused position, then position 0; for example, with
                // focusedPosition 3 not laid out, the view at position 0 is used.
                return (it.adapter as? NewEpisodeGroupAdapter)?.let { episodeGroupAdapter ->
                    it.layoutManager?.findViewByPosition(episodeGroupAdapter.focusedPosition)
                }
                        ?: it.layoutManager?.findViewByPosition(0)
            }
        }

        // Uses the same fallback order, and gives null when this list has no adapter.
        return holder.rvEpisodeOrClip.run {
            takeIf { adapter != null }?.run {
                (adapter as? TabAdapter)?.let { programAdapter ->
                    layoutManager?.findViewByPosition(programAdapter.focusedPosition)
                }
                        ?: layoutManager?.findViewByPosition(0)
            }
        }
    }

    /**
     * Delegates to the fragment's lookup of the tags row view.
     */
    override fun focusLeftToTags(): View? = fragment.getView(VideoDetailsAdapter.ViewType.TYPE_TAGS)
}
