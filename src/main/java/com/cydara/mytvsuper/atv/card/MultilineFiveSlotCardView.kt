/*
 * Home card that hands the five-slot multiline programme layout to BaseHomeCardView.
 */
package com.cydara.mytvsuper.atv.card

import android.content.Context
import com.cydara.mytvsuper.atv.R

class MultilineFiveSlotCardView : BaseHomeCardView {

    constructor(context: Context) : super(context, R.layout.cardview_programme_multiline_five_slot)

}
