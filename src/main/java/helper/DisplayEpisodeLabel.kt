/*
 * Plain mutable holder of per-episode label state: every flag starts false, the remaining-time and
 * platform-group fields start null, and nothing here computes or checks them.
 */
package helper

class DisplayEpisodeLabel {
    var freeRemainTime: EpisodeViewTimeHelper.EpisodeViewTimeDiffResult? = null
    var isFreePreview: Boolean = false
    var isPosterDim: Boolean = false
    var isGoldEarlyRelease: Boolean = false
    var isEarlyFreeRelease: Boolean = false
    var earlyFreeReleasePlatformGroup: LabelPlatformGroup? = null
    var isLimitedPlatformOnly: Boolean = false
    var limitedPlatformGroup: LabelPlatformGroup? = null
    var canProcessCheckout: Boolean = false
}
