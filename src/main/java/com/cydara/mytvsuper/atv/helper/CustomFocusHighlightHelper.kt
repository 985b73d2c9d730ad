package com.cydara.mytvsuper.atv.helper

import android.content.res.Resources
import android.view.View
import androidx.leanback.widget.FocusHighlight

/**
 * Public counterpart of leanback's FocusHighlightHelper item zoom, for views outside a leanback
 * row: the focused view is scaled by the leanback zoom factor of [zoomIndex].
 */
object CustomFocusHighlightHelper {
    private const val DURATION_MS = 150L

    class BrowseItemFocusHighlight(private val zoomIndex: Int, private val useDimmer: Boolean) {

        fun animateFocus(view: View, hasFocus: Boolean) {
            val scale = if (hasFocus) zoomFactor(view.resources) else 1f
            view.animate().scaleX(scale).scaleY(scale).setDuration(DURATION_MS).start()
            if (useDimmer) view.alpha = if (hasFocus) 1f else DIMMED_ALPHA
        }

        private fun zoomFactor(res: Resources): Float {
            val id = when (zoomIndex) {
                FocusHighlight.ZOOM_FACTOR_SMALL -> androidx.leanback.R.fraction.lb_focus_zoom_factor_small
                FocusHighlight.ZOOM_FACTOR_XSMALL -> androidx.leanback.R.fraction.lb_focus_zoom_factor_xsmall
                FocusHighlight.ZOOM_FACTOR_MEDIUM -> androidx.leanback.R.fraction.lb_focus_zoom_factor_medium
                FocusHighlight.ZOOM_FACTOR_LARGE -> androidx.leanback.R.fraction.lb_focus_zoom_factor_large
                else -> return 1f
            }
            return res.getFraction(id, 1, 1)
        }
    }

    private const val DIMMED_ALPHA = 0.7f
}
