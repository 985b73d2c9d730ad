/*
 * Leanback text card that inflates a caller-chosen layout and keeps its title and focus views.
 */
package com.cydara.mytvsuper.atv.card

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.leanback.widget.BaseCardView
import com.cydara.mytvsuper.atv.R

class TextCardView(context: Context, layoutId: Int) : BaseCardView(context) {

    var title: TextView
    var vFocus: View

    init {
        val inflater = LayoutInflater.from(getContext())
        // Any layoutId passed in must contain R.id.title and R.id.v_focus, or construction fails
        // on a null lookup.
        inflater.inflate(layoutId, this)
        title = findViewById(R.id.title)
        vFocus = findViewById(R.id.v_focus)
        isFocusable = true
    }
}
