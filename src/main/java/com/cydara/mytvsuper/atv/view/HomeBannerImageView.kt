/*
 * An image view that fades its left, right and bottom edges at full strength over a 150-pixel band
 * while keeping the top edge unfaded.
 */
package com.cydara.mytvsuper.atv.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView

class HomeBannerImageView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : ImageView(context, attrs, defStyle) {

    override fun getTopFadingEdgeStrength(): Float {
        return 0f
    }

    override fun getBottomFadingEdgeStrength(): Float {
        return 1f
    }

    override fun getLeftFadingEdgeStrength(): Float {
        return 1f
    }

    override fun getRightFadingEdgeStrength(): Float {
        return 1f
    }

    /**
     * Returning false declines to apply alpha itself, so the framework handles translucency for
     * this view.
     */
    override fun onSetAlpha(alpha: Int): Boolean {
        return false
    }

    override fun hasOverlappingRendering(): Boolean {
        return true
    }

    init {
        isHorizontalFadingEdgeEnabled = true
        isVerticalFadingEdgeEnabled = true
        setFadingEdgeLength(150)
    }
}
