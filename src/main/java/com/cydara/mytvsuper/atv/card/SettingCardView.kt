/*
 * Leanback settings card that holds no child views: it only inflates its layout into itself and
 * turns on focus, including in touch mode.
 */
package com.cydara.mytvsuper.atv.card

import android.content.Context
import android.view.LayoutInflater
import androidx.leanback.widget.BaseCardView
import com.cydara.mytvsuper.atv.R

open class SettingCardView(context: Context) : BaseCardView(context) {

    init {
        val inflater = LayoutInflater.from(getContext())
        inflater.inflate(R.layout.cardview_setting, this)
        isFocusable = true
        isFocusableInTouchMode = true
    }
}
