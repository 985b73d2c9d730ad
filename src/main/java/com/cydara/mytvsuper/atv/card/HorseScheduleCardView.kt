/*
 * Leanback card that inflates the horse schedule layout and keeps no view references.
 */
package com.cydara.mytvsuper.atv.card

import android.content.Context
import android.view.LayoutInflater
import androidx.leanback.widget.BaseCardView
import com.cydara.mytvsuper.atv.R

class HorseScheduleCardView(context: Context) : BaseCardView(context) {

    init {
        LayoutInflater.from(getContext()).inflate(R.layout.cardview_horse_schedule, this)

        isFocusable = true
        // Also allows focus while the device is in touch mode, unlike the other cards here.
        isFocusableInTouchMode = true
    }

}
