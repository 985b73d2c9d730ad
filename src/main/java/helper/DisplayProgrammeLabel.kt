/*
 * Plain mutable holder of programme-level label state: flags start false, freePreviewCount starts
 * at zero, and platform groups start null.
 */
package helper

class DisplayProgrammeLabel {
    var isFreePreviewN: Boolean = false
    var isFreePreviewAll: Boolean = false
    var isGoldEarlyRelease: Boolean = false
    var isEarlyFreeRelease: Boolean = false
    var isLimitedPlatformOnly: Boolean = false
    var freePreviewCount: Int = 0
    var earlyFreeReleasePlatformGroup: LabelPlatformGroup? = null
    var limitedPlatformGroup: LabelPlatformGroup? = null
}
