/*
 * Pairs a channel preview with an HDR preview flag, off by default.
 */
package com.cydara.mytvsuper.atv.model

data class PreviewHdrData(val channelPreview: ChannelPreview, val enablePreviewHDR: Boolean = false)
