/*
 * Mutable pair of remaining and total quota counters, both starting at zero.
 */
package com.cydara.mytvsuper.atv.model

data class TVODCampaignData (
    var remainQuota : Int = 0,
    var totalQuota : Int = 0
)
