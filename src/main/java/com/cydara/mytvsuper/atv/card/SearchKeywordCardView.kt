/*
 * Leanback search keyword card: it inflates its layout as its own children, then keeps the keyword
 * text and root container for callers to fill and style.
 */
package com.cydara.mytvsuper.atv.card

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.leanback.widget.BaseCardView
import com.cydara.mytvsuper.atv.R

open class SearchKeywordCardView(context: Context) : BaseCardView(context) {

    var tvKeyword: TextView
    var border: LinearLayout

    init {
        val inflater = LayoutInflater.from(getContext())
        inflater.inflate(R.layout.cardview_search, this)
        tvKeyword = findViewById(R.id.tv_keyword)
        border = findViewById(R.id.rl_root)
        isFocusable = true
    }
}
