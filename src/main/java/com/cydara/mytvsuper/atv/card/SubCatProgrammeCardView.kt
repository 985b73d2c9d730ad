/*
 * Card that hands the cardview_programme_subcat layout to BaseHomeCardView and adds nothing more.
 */
package com.cydara.mytvsuper.atv.card

import android.content.Context
import com.cydara.mytvsuper.atv.R

class SubCatProgrammeCardView(context: Context) : BaseHomeCardView(context, R.layout.cardview_programme_subcat)
