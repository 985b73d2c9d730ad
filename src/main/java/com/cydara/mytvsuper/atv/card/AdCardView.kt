/*
 * Home card that binds all of BaseHomeCardView's views from cardview_ad.
 */
package com.cydara.mytvsuper.atv.card

import android.content.Context

import com.cydara.mytvsuper.atv.R

class AdCardView(
    context: Context
) : BaseHomeCardView(context, R.layout.cardview_ad)
