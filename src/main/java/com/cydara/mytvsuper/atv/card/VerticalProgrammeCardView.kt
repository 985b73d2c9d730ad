/*
 * Leanback vertical programme card that inflates its layout into itself and keeps its title,
 * image, delete icon, content container and focus view for callers to bind.
 */
package com.cydara.mytvsuper.atv.card

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.leanback.widget.BaseCardView
import com.cydara.mytvsuper.atv.R

open class VerticalProgrammeCardView(context: Context) : BaseCardView(context) {

    var title: TextView
    var mainImage: ImageView
    var ivDelete: ImageView
    var contentView: LinearLayout
    var vFocus: View

    init {
        val inflater = LayoutInflater.from(getContext())
        inflater.inflate(R.layout.cardview_vertical_programme, this)
        // All five lookups run after inflate because the ids exist in this card only once the
        // layout is attached to it.
        title = findViewById(R.id.title)
        mainImage = findViewById(R.id.main_image)
        ivDelete = findViewById(R.id.iv_delete)
        contentView = findViewById(R.id.content_view)
        vFocus = findViewById(R.id.v_focus)
        isFocusable = true
    }
}
