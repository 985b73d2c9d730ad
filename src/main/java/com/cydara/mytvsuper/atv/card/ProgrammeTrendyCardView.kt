/*
 * Home card for trending programmes that uses the trendy layout and keeps its iv_top image view.
 */
package com.cydara.mytvsuper.atv.card

import android.content.Context
import android.widget.ImageView
import com.cydara.mytvsuper.atv.R

class ProgrammeTrendyCardView : BaseHomeCardView {

    var ivTop: ImageView

    constructor(context: Context) : super(context, R.layout.cardview_programme_trendy) {

        // This lookup runs only after the BaseHomeCardView constructor has finished.
        ivTop = findViewById(R.id.iv_top)

    }

}
