/*
 * Card that inflates cardview_campaign into itself and keeps its image, title, description and
 * focus views, so a caller can fill and style them without repeating the lookups.
 */
package com.cydara.mytvsuper.atv.card

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.leanback.widget.BaseCardView

import com.cydara.mytvsuper.atv.R

class CampaignCardView(
    context: Context
) : BaseCardView(context) {
    var ivCampaign: ImageView
    var tvTitle: TextView
    var tvDesc: TextView
    var vFocus: View

    init {
        LayoutInflater.from(context).inflate(R.layout.cardview_campaign, this)

        ivCampaign = findViewById(R.id.iv_campaign)
        tvTitle = findViewById(R.id.tv_title)
        tvDesc = findViewById(R.id.tv_desc)
        vFocus = findViewById(R.id.v_focus)

        // 一定要加这句，才能成功获得焦点
        isFocusable = true
    }
}
