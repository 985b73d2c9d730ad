/*
 * Handles a landing-page check-in report. The code of any non-null report is saved as the last
 * check-in code, and only code 0 fires the check-in event.
 */
package com.cydara.mytvsuper.atv.ui.home

import com.cydara.mytvsuper.atv.ui.lps.LpUtil
import com.cydara.mytvsuper.atv.wrapper.Event
import model.lp.ReportLPEvent

internal class LpCheckInResultHandler(private val homeViewModel: HomeViewModel) :
    (ReportLPEvent?) -> Unit {
    override fun invoke(it: ReportLPEvent?) {
        it?.let {
            LpUtil.LP_CHECKIN_LAST_CODE = it.code
        }

        // A null report leaves the last code unchanged and fires no event.
        if (it != null && it.code == 0) {
            homeViewModel._lpChekcin.value = Event(Unit)
        }
    }
}
