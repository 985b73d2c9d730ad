/*
 * Card that hands the cardview_start_time_event layout to BaseHomeCardView and adds nothing more.
 */
package com.cydara.mytvsuper.atv.card

import android.content.Context
import com.cydara.mytvsuper.atv.R

class StartTimeCardView(context: Context) : BaseHomeCardView(context, R.layout.cardview_start_time_event)
