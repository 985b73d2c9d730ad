/*
 * Home card that passes the standard programme layout to BaseHomeCardView.
 */
package com.cydara.mytvsuper.atv.card

import android.content.Context
import com.cydara.mytvsuper.atv.R

class ProgrammeCardView : BaseHomeCardView {

    constructor(context: Context) : super(context, R.layout.cardview_programme)

}
