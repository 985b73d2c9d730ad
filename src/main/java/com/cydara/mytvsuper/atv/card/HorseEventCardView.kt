/*
 * Leanback card for horse racing whose layout is chosen by an integer view type, made focusable
 * after inflation.
 */
package com.cydara.mytvsuper.atv.card

import android.content.Context
import android.view.LayoutInflater
import androidx.leanback.widget.BaseCardView
import com.cydara.mytvsuper.atv.R

class HorseEventCardView(context: Context, viewType: Int) : BaseCardView(context) {

    init {

        // viewType 0 inflates the cast layout; every other value, negative ones included, inflates
        // the event layout.
        if(viewType == 0)
            LayoutInflater.from(getContext()).inflate(R.layout.cardview_horse_cast, this)
        else
            LayoutInflater.from(getContext()).inflate(R.layout.cardview_horse_event, this)

        isFocusable = true

    }

}
