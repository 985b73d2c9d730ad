/*
 * Builds a focusable Leanback card that inflates adview_banner into itself and keeps handles to
 * the focus view and root view it contains.
 */
package com.cydara.mytvsuper.atv.card

import android.content.Context
import android.view.LayoutInflater
import android.view.View

import androidx.leanback.widget.BaseCardView

import com.cydara.mytvsuper.atv.R

open class AdBannerCardView(
    context: Context
) : BaseCardView(context) {
    var vFocus: View
    var root: View

    init {
        LayoutInflater.from(context).inflate(R.layout.adview_banner, this)
        vFocus = findViewById(R.id.v_focus)
        root = findViewById(R.id.rl_root)

        isFocusable = true
    }
}
