/*
 * Leanback sub-menu card that inflates its layout into itself, keeps its text, arrow and container
 * views, and is focusable even in touch mode.
 */
package com.cydara.mytvsuper.atv.card

import android.content.Context
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.leanback.widget.BaseCardView
import com.cydara.mytvsuper.atv.R

class SubMenuCardView(context: Context) : BaseCardView(context) {

    var tvSubMenu: TextView
    var ivArrow: ImageView
    var clSubMenu: ConstraintLayout

    init {
        val inflater = LayoutInflater.from(getContext())
        inflater.inflate(R.layout.cardview_sub_menu, this)
        // Each id must exist in the inflated layout, or construction fails on a null lookup.
        tvSubMenu = findViewById(R.id.tv_sub_menu)
        ivArrow = findViewById(R.id.iv_arrow)
        clSubMenu = findViewById(R.id.cl_sub_menu)
        isFocusable = true
        isFocusableInTouchMode = true
    }
}
