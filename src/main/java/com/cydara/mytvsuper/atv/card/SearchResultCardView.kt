/*
 * Leanback search result card that inflates its layout into itself and keeps the title, poster,
 * focus and labelling views for callers to bind.
 */
package com.cydara.mytvsuper.atv.card

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.leanback.widget.BaseCardView
import com.cydara.mytvsuper.atv.R
import com.cydara.mytvsuper.atv.view.LabellingView

open class SearchResultCardView(context: Context) : BaseCardView(context) {

    var programmeTitle: TextView
    var programmePoster: ImageView
    var vFocus: View
    var labellingView: LabellingView

    init {
        val inflater = LayoutInflater.from(getContext())
        inflater.inflate(R.layout.cardview_search_result, this)
        // These lookups must follow the inflate call, since the ids exist in this card only once
        // the layout is attached to it.
        programmeTitle = findViewById(R.id.title)
        programmePoster = findViewById(R.id.main_image)
        vFocus = findViewById(R.id.v_focus)
        labellingView = findViewById(R.id.labelling_view)
        isFocusable = true
    }
}
