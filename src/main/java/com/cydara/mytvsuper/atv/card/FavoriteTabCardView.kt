/*
 * Leanback card for one favourite tab: it inflates cardview_favorite_tab and holds the title text,
 * the underline view and the root layout as a border, then becomes focusable.
 */
package com.cydara.mytvsuper.atv.card

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.leanback.widget.BaseCardView
import com.cydara.mytvsuper.atv.R

open class FavoriteTabCardView : BaseCardView {

    // favorite tab
    var tabTitle: TextView
    var underline: View
    var border: LinearLayout

    constructor(context: Context) : super(context) {
        // Inflation comes first so the three lookups below can find their ids under this card.
        LayoutInflater.from(getContext()).inflate(R.layout.cardview_favorite_tab, this)
        tabTitle = findViewById(R.id.tv_title)
        underline = findViewById(R.id.v_line)
        border = findViewById(R.id.ll_root)

        isFocusable = true

    }

}
