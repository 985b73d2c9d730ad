/*
 * Leanback tag card that inflates its layout into itself, keeps its text and container views for
 * callers, and is focusable even in touch mode.
 */
package com.cydara.mytvsuper.atv.card

import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.leanback.widget.BaseCardView
import com.cydara.mytvsuper.atv.R

class SubcatTagCardView(context: Context) : BaseCardView(context) {

    var tvSubcatTag: TextView
    var clSubcatTag: ConstraintLayout
    init {
        val inflater = LayoutInflater.from(getContext())
        inflater.inflate(R.layout.cardview_subcat_tag, this)
        // These lookups need the inflate above to have attached the layout to this card first.
        tvSubcatTag = findViewById(R.id.tv_subcat_tag)
        clSubcatTag = findViewById(R.id.cl_subcat_tag)
        isFocusable = true
        isFocusableInTouchMode = true
    }
}
