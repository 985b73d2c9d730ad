/*
 * Makes smooth scroll-by moves on a grid run at constant speed over a fixed 200 ms, whatever the
 * distance.
 */
package com.cydara.mytvsuper.atv.view

import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator

import androidx.leanback.widget.BaseGridView

class CustomScrollByBehavior : BaseGridView.SmoothScrollByBehavior {
    override fun configSmoothScrollByInterpolator(dx: Int, dy: Int): Interpolator? {
        return LinearInterpolator()
    }

    override fun configSmoothScrollByDuration(dx: Int, dy: Int): Int {
        return 200
    }
}
