package com.cydara.mytvsuper.atv.ui.epg.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.leanback.widget.VerticalGridView
import androidx.recyclerview.widget.RecyclerView
import com.cydara.mytvsuper.atv.R
import com.cydara.mytvsuper.atv.listener.FindFocusListener
import com.cydara.mytvsuper.atv.ui.epg.ProgramGuideManager

/**
 * The vertical list of channel rows; each row scrolls its programmes horizontally.
 */
class ProgramGuideGridView<T> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : VerticalGridView(context, attrs, defStyle) {

    interface ChildFocusListener {
        fun onRequestChildFocus(oldFocus: View?, newFocus: View?)
    }

    interface ScheduleSelectionListener<T> {
        fun onSelectionChanged(schedule: T?)
    }

    private var programGuideManager: ProgramGuideManager<T>? = null
    private var childFocusListener: ChildFocusListener? = null
    private var findFocusListener: FindFocusListener? = null
    private var scheduleSelectionListener: ScheduleSelectionListener<T>? = null
    private var keepCurrentProgramFocused = false
    private var focusWrapAround = false
    var lastFocusedView: View? = null
        private set

    fun initialize(programGuideManager: ProgramGuideManager<T>) {
        this.programGuideManager = programGuideManager
    }

    fun setFeatureKeepCurrentProgramFocused(enabled: Boolean) {
        keepCurrentProgramFocused = enabled
    }

    fun setFeatureFocusWrapAround(enabled: Boolean) {
        focusWrapAround = enabled
    }

    fun setChildFocusListener(listener: ChildFocusListener?) {
        childFocusListener = listener
    }

    fun setFindFocusListener(listener: FindFocusListener?) {
        findFocusListener = listener
    }

    fun setScheduleSelectionListener(listener: ScheduleSelectionListener<T>?) {
        scheduleSelectionListener = listener
    }

    @Suppress("UNCHECKED_CAST")
    override fun requestChildFocus(child: View?, focused: View?) {
        childFocusListener?.onRequestChildFocus(lastFocusedView, focused)
        super.requestChildFocus(child, focused)
        if (focused is ProgramGuideItemView<*>) {
            lastFocusedView = focused
            scheduleSelectionListener?.onSelectionChanged(focused.schedule as T?)
        }
    }

    /**
     * Left and right stay inside a channel row; at the row's ends the find-focus listener decides
     * (null keeps the focus where it is). Up from the first row goes where the listener says.
     */
    override fun focusSearch(focused: View?, direction: Int): View? {
        val next = super.focusSearch(focused, direction)
        val listener = findFocusListener ?: return next
        val row = focused?.parent
        return when (direction) {
            View.FOCUS_LEFT -> if (next?.parent != row || next == null) listener.onLeftFocus() ?: focused else next
            View.FOCUS_RIGHT -> if (next?.parent != row || next == null) listener.onRightFocus() ?: focused else next
            View.FOCUS_UP -> if (next == null || !isDescendant(next)) listener.onUpFocus() ?: next else next
            View.FOCUS_DOWN -> if (next == null || !isDescendant(next)) listener.onDownFocus() ?: next else next
            else -> next
        }
    }

    private fun isDescendant(view: View): Boolean {
        var parent = view.parent
        while (parent != null) {
            if (parent === this) return true
            parent = parent.parent
        }
        return false
    }

    /** Focuses the manager's current programme in the current channel's row. */
    fun focusCurrentProgram() {
        val manager = programGuideManager ?: return
        val rowView = manager.currentChannelPosition?.let { layoutManager?.findViewByPosition(it) } ?: return
        val itemView = manager.currentProgramPosition?.let {
            rowView.findViewById<RecyclerView>(R.id.row)?.layoutManager?.findViewByPosition(it)
        }
        (itemView ?: rowView).requestFocus()
    }
}
