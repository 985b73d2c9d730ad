/*
 * Card that inflates cardview_category into itself and binds a title plus two focus grids, one
 * vertical and one horizontal; this class only binds them and sets no adapter or content.
 */
package com.cydara.mytvsuper.atv.card

import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView

import androidx.leanback.widget.BaseCardView

import com.cydara.mytvsuper.atv.R
import com.cydara.mytvsuper.atv.view.FocusHorizontalGridView
import com.cydara.mytvsuper.atv.view.FocusVerticalGridView

open class CategoryCardView(
    context: Context
) : BaseCardView(context) {
    var tvTitle: TextView
    var vgProgramme: FocusVerticalGridView
    var hgProgramme: FocusHorizontalGridView

    init {
        LayoutInflater.from(context).inflate(R.layout.cardview_category, this)

        tvTitle = findViewById(R.id.tv_title)
        vgProgramme = findViewById(R.id.vg_programme)
        hgProgramme = findViewById(R.id.hg_programme)

        // 一定要加这句，才能成功获得焦点
        isFocusable = true
    }
}
