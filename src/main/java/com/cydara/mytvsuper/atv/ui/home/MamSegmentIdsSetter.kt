/*
 * Logs the data of a MAM segment ids response at debug level, then passes the same data to
 * AdManager.setMAMSegmentIds.
 */
package com.cydara.mytvsuper.atv.ui.home

import com.cydara.gone.model.MAMSegmentIdsResponse
import com.cydara.mytvsuper.atv.player.AdManager
import timber.log.Timber

internal object MamSegmentIdsSetter : (MAMSegmentIdsResponse) -> Unit {
    override fun invoke(it: MAMSegmentIdsResponse) {
        Timber.d("[mam] get MAM segment ids: ${it.data}")
        AdManager.setMAMSegmentIds(it.data)
    }
}
