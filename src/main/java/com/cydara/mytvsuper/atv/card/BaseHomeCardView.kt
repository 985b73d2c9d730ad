/*
 * Shared base for home cards: a subclass passes a layout id, the base inflates it into the card,
 * then looks up each common view by id and keeps it in a property. Every id must exist in
 * whichever layout the subclass passes. The properties are non-null, so a missing id makes
 * construction fail instead of yielding null later. Focus is enabled once the views are bound.
 */
package com.cydara.mytvsuper.atv.card

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.leanback.widget.BaseCardView

import com.cydara.mytvsuper.atv.R
import com.cydara.mytvsuper.atv.view.LabellingView

abstract class BaseHomeCardView(
    context: Context,
    layoutId : Int
) : BaseCardView(context) {
    var title: TextView
    var headerTag: TextView
    var clDuration: ConstraintLayout
    var llTags: LinearLayout
    var rlRoot : RelativeLayout
    var cvContent : CardView

    var mainImage: ImageView
    var qrCode: ImageView
    var vFocus: View
    // JVM getter renamed so it does not clash with View.getTag()
    @get:JvmName("getTag_2")
    var tag : TextView
    var startTime : TextView

    init {
        LayoutInflater.from(context).inflate(layoutId, this)

        title = findViewById(R.id.title)
        headerTag = findViewById(R.id.headerTag)
        clDuration = findViewById(R.id.cl_duration)
        llTags = findViewById(R.id.ll_tags)
        rlRoot = findViewById(R.id.rl_root)
        cvContent = findViewById(R.id.cv_content)
        mainImage = findViewById(R.id.main_image)
        qrCode = findViewById(R.id.qrcode)
        vFocus = findViewById(R.id.v_focus)
        tag = findViewById(R.id.tv_vod_live_tag)
        startTime = findViewById(R.id.start_time_text)

        // 一定要加这句，才能成功获得焦点
        isFocusable = true
    }

    /**
     * These initializers run after the init block because Kotlin runs initializers and init blocks
     * in declaration order; placed above init they would search before inflation and find nothing.
     */
    var labellingView : LabellingView = findViewById(R.id.labelling_view)

    val clLockLayout : View = findViewById(R.id.cl_lock_layout)
    val ivLock : ImageView = findViewById(R.id.iv_lock)
    val vDimText : View = findViewById(R.id.v_dim_text)
}
