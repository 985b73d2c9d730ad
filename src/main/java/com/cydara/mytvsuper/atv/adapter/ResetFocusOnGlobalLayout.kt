/*
 * Puts an episode group row back on its first item once it has first been laid out.
 */
package com.cydara.mytvsuper.atv.adapter

import android.view.ViewTreeObserver
import androidx.recyclerview.widget.RecyclerView
import com.cydara.mytvsuper.atv.extension.delayOnLifecycle

class ResetFocusOnGlobalLayout(private val recyclerView: RecyclerView) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // Reset to the first item once, after the first layout pass
        recyclerView.delayOnLifecycle(100) {
            (recyclerView.adapter as? NewEpisodeGroupAdapter)?.focusedPosition = 0
            // The remembered position is cleared before scrolling, so later focus lookups land on
            // item 0.
            recyclerView.scrollToPosition(0)
        }
        // Unregistering at once stops later layout passes from resetting the row again.
        recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
    }
}
