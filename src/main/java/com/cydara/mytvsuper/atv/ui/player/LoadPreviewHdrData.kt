/*
 * Sets previewHdrData only in the channel preview flow; otherwise the field stays unchanged.
 */
package com.cydara.mytvsuper.atv.ui.player

import timber.log.Timber

suspend fun LivePlayerActivity.loadPreviewHdrData() {

    if (!isChannelPreviewFlow()) {
        return
    }

    previewHdrData = getPreviewHdrData()

    Timber.d("Channel Preview ($networkCode) previewHdrData = $previewHdrData")
}
