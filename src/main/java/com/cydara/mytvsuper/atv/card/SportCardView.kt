/*
 * Leanback sport card that only inflates its layout into itself and makes itself focusable,
 * keeping no child view references.
 */
package com.cydara.mytvsuper.atv.card

import android.content.Context
import android.view.LayoutInflater
import androidx.leanback.widget.BaseCardView
import com.cydara.mytvsuper.atv.R

class SportCardView(context: Context) : BaseCardView(context) {

    init {
        val inflater = LayoutInflater.from(getContext())
        inflater.inflate(R.layout.cardview_sport, this)
        isFocusable = true
    }
}
