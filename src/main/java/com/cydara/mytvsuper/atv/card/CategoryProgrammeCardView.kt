/*
 * Card whose layout is chosen once, at construction, by the isLandscape flag. After either layout
 * is inflated, the same lookups bind title, poster, root, poster card, focus view, content area
 * and tag text. The flag cannot change later, so switching layout needs a new card.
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
import androidx.leanback.widget.BaseCardView

import com.cydara.mytvsuper.atv.R

open class CategoryProgrammeCardView(
    isLandscape : Boolean,
    context: Context
) : BaseCardView(context) {
    var programmeTitle: TextView
    var programmePoster: ImageView
    var cvLayout: RelativeLayout
    var cvPost: CardView
    var vFocus: View
    var contentView: LinearLayout
    // JVM getter renamed so it does not clash with View.getTag()
    @get:JvmName("getTag_2")
    var tag : TextView

    init {
        // true inflates cardview_category_programme_land and false inflates
        // cardview_category_programme; both must define every id looked up below or construction
        // fails.
        if (isLandscape) {
            LayoutInflater.from(context).inflate(R.layout.cardview_category_programme_land, this)
        } else {
            LayoutInflater.from(context).inflate(R.layout.cardview_category_programme, this)
        }

        programmeTitle = findViewById(R.id.title)
        programmePoster = findViewById(R.id.main_image)
        cvLayout = findViewById(R.id.rl_root)
        cvPost = findViewById(R.id.cv_content)
        vFocus = findViewById(R.id.v_focus)
        contentView = findViewById(R.id.content_view)
        tag = findViewById(R.id.tv_vod_live_tag)

        // 一定要加这句，才能成功获得焦点
        isFocusable = true
    }
}
