/*
 * Home card for watch history that builds on BaseHomeCardView with the history layout and also
 * keeps its off-shelf view and main image.
 */
package com.cydara.mytvsuper.atv.card

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.cydara.mytvsuper.atv.R

class ProgrammeHistoryCardView : BaseHomeCardView {

    var flOffshelf: View
    var mainImg: ImageView

    constructor(context: Context) : super(context, R.layout.cardview_programme_history) {

        // These lookups run after the BaseHomeCardView constructor has finished.
        flOffshelf = findViewById(R.id.fl_offshelf)
        mainImg = findViewById(R.id.main_image)

    }

}
