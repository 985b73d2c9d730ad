/*
 * Leanback "has more" card whose layout is picked from a HasMoreType size when it is built. After
 * inflating, it resolves the same five ids in every variant, so each of the three layouts must
 * contain all of them. The card is made focusable for D-pad selection.
 */
package com.cydara.mytvsuper.atv.card

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.leanback.widget.BaseCardView
import com.cydara.mytvsuper.atv.R
import com.cydara.mytvsuper.atv.presenter.HasMoreType

class HasMoreCardView(hasMoreType: HasMoreType, context: Context) : BaseCardView(context) {

    var mainImage: ImageView
    var title: TextView
    var rlRoot: RelativeLayout

    var cvContent: CardView
    var vFocus: View

    init {

        LayoutInflater.from(getContext()).let {
            // LARGE picks cardview_hasmore_large and MEDIUM picks cardview_hasmore; any other
            // HasMoreType value falls through to cardview_hasmore_small.
            it.inflate(when(hasMoreType) {
                HasMoreType.LARGE -> R.layout.cardview_hasmore_large
                HasMoreType.MEDIUM -> R.layout.cardview_hasmore
                else -> R.layout.cardview_hasmore_small
            }, this)
        }

        // These lookups run after inflation and must find non-null views, because the properties
        // are declared non-null.
        mainImage = findViewById(R.id.main_image)
        title = findViewById(R.id.title)
        rlRoot = findViewById(R.id.rl_root)

        cvContent = findViewById(R.id.cv_content)
        vFocus = findViewById(R.id.v_focus)

        isFocusable = true

    }

}
