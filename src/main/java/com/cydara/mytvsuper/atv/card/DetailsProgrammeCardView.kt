/*
 * Card that inflates cardview_details_programme into itself and binds its title, poster and focus
 * views.
 */
package com.cydara.mytvsuper.atv.card

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.leanback.widget.BaseCardView

import com.cydara.mytvsuper.atv.R

open class DetailsProgrammeCardView(
    context: Context
) : BaseCardView(context) {
    var programmeTitle: TextView
    var programmePoster: ImageView
    var vFocus: View

    init {
        LayoutInflater.from(context).inflate(R.layout.cardview_details_programme, this)

        programmeTitle = findViewById(R.id.title)
        programmePoster = findViewById(R.id.main_image)
        vFocus = findViewById(R.id.v_focus)

        // 一定要加这句，才能成功获得焦点
        isFocusable = true
        // This runs after inflation and sets the card's own background to R.color.transparent,
        // replacing whatever background the card had before.
        setBackgroundResource(R.color.transparent)
    }
}
