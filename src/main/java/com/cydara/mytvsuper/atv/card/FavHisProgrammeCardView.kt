/*
 * Leanback card for a favourite or history programme: its constructor inflates the
 * cardview_fav_his_programme layout into the card. It then resolves each child view by id and
 * keeps it in a public mutable property, so other code can set text, images and visibility without
 * searching the tree again. The card is made focusable so that D-pad navigation can select it.
 */
package com.cydara.mytvsuper.atv.card

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.leanback.widget.BaseCardView
import com.cydara.mytvsuper.atv.R
import com.cydara.mytvsuper.atv.view.LabellingView

open class FavHisProgrammeCardView : BaseCardView {

    // for fav history
    var programmeTitle: TextView
    var programmePoster: ImageView
    var clDuration: ConstraintLayout
    var vFocus: View
    var delete: ImageView
    var vOverlay: View
    var flOffshelf: View
    var labellingView: LabellingView

    constructor(context: Context) : super(context) {

        // Passing this as root attaches the layout's views under the card, which must happen
        // before the findViewById calls below can resolve anything.
        LayoutInflater.from(getContext()).inflate(R.layout.cardview_fav_his_programme, this)
        programmeTitle = findViewById(R.id.title)
        programmePoster = findViewById(R.id.main_image)
        clDuration = findViewById(R.id.cl_duration)
        vFocus = findViewById(R.id.v_focus)
        delete = findViewById(R.id.iv_delete)
        vOverlay = findViewById(R.id.v_overlay)
        flOffshelf = findViewById(R.id.fl_offshelf)
        labellingView = findViewById(R.id.labelling_view)

        // Lets the card take D-pad focus inside a Leanback row.
        isFocusable = true

    }

}
