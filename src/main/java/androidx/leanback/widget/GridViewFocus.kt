package androidx.leanback.widget

/** Whether focus may leave the grid through its front or its end (along the scrolling direction). */
fun BaseGridView.setFocusOutAllowed(throughFront: Boolean, throughEnd: Boolean) =
    mLayoutManager.setFocusOutAllowed(throughFront, throughEnd)

/** Whether focus may leave the grid through its sides (across the scrolling direction). */
fun BaseGridView.setFocusOutSideAllowed(throughStart: Boolean, throughEnd: Boolean) =
    mLayoutManager.setFocusOutSideAllowed(throughStart, throughEnd)
