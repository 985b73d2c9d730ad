/*
 * Leanback card that inflates cardview_artist into itself and keeps the thumbnail image, its text
 * overlay, the border card and the name label for a caller to fill.
 */
package com.cydara.mytvsuper.atv.card

import android.content.Context
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.leanback.widget.BaseCardView

import com.cydara.mytvsuper.atv.R

open class ArtistCardView(
    context: Context
) : BaseCardView(context) {
    var thumbnail: ImageView
    var thumbnailText: TextView
    var border: CardView
    var artistName: TextView

    init {
        // Passing this as the root attaches the layout as the card's child, so the lookups below
        // can find its views.
        LayoutInflater.from(context).inflate(R.layout.cardview_artist, this)

        thumbnail = findViewById(R.id.iv_thumbnail)
        thumbnailText = findViewById(R.id.tv_thumbnail)
        border = findViewById(R.id.cv_thumbnail_border)
        artistName = findViewById(R.id.tv_artist)

        // 一定要加这句，才能成功获得焦点
        isFocusable = true
    }
}
