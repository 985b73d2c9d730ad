/*
 * Leanback search tab card that inflates its layout into itself and keeps its title, underline and
 * root container for callers to change.
 */
package com.cydara.mytvsuper.atv.card

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.leanback.widget.BaseCardView
import com.cydara.mytvsuper.atv.R

open class SearchTabCardView(context: Context) : BaseCardView(context) {

    var tabTitle: TextView
    var underline: View
    var border: LinearLayout

    init {
        val inflater = LayoutInflater.from(getContext())
        inflater.inflate(R.layout.cardview_search_tab, this)
        tabTitle = findViewById(R.id.tv_title)
        underline = findViewById(R.id.v_line)
        border = findViewById(R.id.ll_root)
        // Focus is enabled for D-pad navigation; touch-mode focus is not set here.
        isFocusable = true
    }
}
