/*
 * Builds the display labels for a programme or an episode by combining three inputs: the
 * programme's global label data and user-specific page data from FreePreviewRowHelper, the
 * subscription and gold status from ConfigHelper, and the episode's time windows from
 * EpisodeViewTimeHelper. Labels are worked out in a fixed order: limited platform, then free
 * preview, then early free release, then gold early release. Each later check reads the earlier
 * results so that one tag suppresses the next. For episodes, the finished labels then decide
 * whether the poster is dimmed and whether checkout may proceed, and two consecutive episode
 * labels decide the end-of-preview popup.
 */
package helper

import api.Platform
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import model.episode.Episode
import model.page.page_v2.PageFlipLabellingType
import model.page.page_v2.PageFlipProgramme
import model.programme.programme_label.ProgrammeLabel
import model.programme.programme_label.isLimitedPlatform
import model.programme.programme_label.isEarlyRelease

/**
 * Works out which free preview, early release and limited platform labels
 * apply to a programme or an episode for the current user.
 */
class LabellingHelper {

    companion object {


        /**
         * TV wins over everything else, so a list holding STB and WEB gives TV. IOS or ANDROID
         * together with WEB gives MOBILE, IOS or ANDROID alone gives APPS, and WEB alone gives
         * WEB. An empty list, or one with no recognised value, gives null.
         */
        private fun getLabelPlatformGroupFromList(platforms: List<String>): LabelPlatformGroup? {
            if (platforms.isEmpty()) return null

            return when {
                platforms.contains(Platform.STB.value) || platforms.contains(Platform.ANDROID_TV.value) || platforms.contains(Platform.SAMSUNG_TV.value) || platforms.contains(Platform.LG_TV.value) -> LabelPlatformGroup.TV
                (platforms.contains(Platform.IOS.value) || platforms.contains(Platform.ANDROID.value)) && platforms.contains(Platform.WEB.value) ->  LabelPlatformGroup.MOBILE
                platforms.contains(Platform.IOS.value) || platforms.contains(Platform.ANDROID.value) -> LabelPlatformGroup.APPS
                platforms.contains(Platform.WEB.value) -> LabelPlatformGroup.WEB
                else -> null
            }
        }

        /**
         * Expands a group back to every platform in it, so a list holding only STB maps to TV and
         * returns all four TV platforms. Callers use this to test membership of
         * ConfigHelper.platform.
         */
        private fun getPlatformFromLabelPlatformGroup(labelPlatformGroup: LabelPlatformGroup): List<Platform> {
            return when (labelPlatformGroup) {
                LabelPlatformGroup.TV -> listOf(Platform.STB, Platform.ANDROID_TV, Platform.SAMSUNG_TV, Platform.LG_TV)
                LabelPlatformGroup.MOBILE -> listOf(Platform.ANDROID, Platform.IOS, Platform.WEB)
                LabelPlatformGroup.APPS -> listOf(Platform.ANDROID, Platform.IOS)
                LabelPlatformGroup.WEB -> listOf(Platform.WEB)
            }
        }

        /**
         * Builds a fresh label object on each call; when the programme has no global data, only
         * the free-preview-N fields are set and the rest keep their defaults.
         */
        fun getCurrentProgrammeLabel(isSubscribed: Boolean, programmeId: Int): DisplayProgrammeLabel {
            val displayProgrammeLabel = DisplayProgrammeLabel()

            val globalData = FreePreviewRowHelper.getGlobalData(programmeId)
            val userData = FreePreviewRowHelper.getUserData(programmeId)

            // Determine each label, following the cycle of checking
            // programme level
            if (globalData != null) {
                displayProgrammeLabel.isLimitedPlatformOnly = checkProgrammeLimitedPlatformOnly(globalData)
                if (displayProgrammeLabel.isLimitedPlatformOnly) {
                    // The platform group is only filled when the limited-platform flag is set, so
                    // it stays at its default otherwise.
                    displayProgrammeLabel.limitedPlatformGroup = getLabelPlatformGroupFromList(globalData.limitedPlatform)
                }
                displayProgrammeLabel.isFreePreviewAll = checkProgrammeFreePreviewAll(isSubscribed, globalData)
            }
            // Runs even without global data; then nothing blocks the tag and the count comes from
            // the user data alone.
            val (isFreePreviewN, freePreviewCount) = checkProgrammeFreePreviewN(isSubscribed, globalData, userData)
            displayProgrammeLabel.isFreePreviewN = isFreePreviewN
            displayProgrammeLabel.freePreviewCount = freePreviewCount

            if (globalData != null) {
                // Must follow the free-preview-all assignment above, since that flag is passed in
                // and suppresses this tag.
                displayProgrammeLabel.isEarlyFreeRelease =
                    checkProgrammeEarlyFreeRelease(isSubscribed, globalData, displayProgrammeLabel.isFreePreviewAll)

                if (displayProgrammeLabel.isEarlyFreeRelease) {
                    displayProgrammeLabel.earlyFreeReleasePlatformGroup = getLabelPlatformGroupFromList(globalData.earlyFreeReleasePlatform)
                }
                displayProgrammeLabel.isGoldEarlyRelease = checkProgrammeGoldEarlyRelease(globalData)
            }

            return displayProgrammeLabel
        }

        private fun checkProgrammeLimitedPlatformOnly(globalData: ProgrammeLabel): Boolean {
            return globalData.isLimitedPlatform()
        }

        private fun checkProgrammeFreePreviewAll(
            isSubscribed: Boolean,
            globalData: ProgrammeLabel
        ): Boolean {
            // Non-subscribers only, and never on a limited-platform programme.
            return !isSubscribed && !globalData.isLimitedPlatform() && globalData.previewAllEpisodes
        }

        private fun checkProgrammeFreePreviewN(
            isSubscribed: Boolean,
            globalData: ProgrammeLabel?,
            userData: PageFlipProgramme?
        ): Pair<Boolean, Int> {
            // A null globalData does not block here, because each safe-call comparison against
            // true is false for null.
            if (isSubscribed || globalData?.isLimitedPlatform() == true || globalData?.previewAllEpisodes == true) {
                return Pair(false, 0)
            }
            return Pair(true, getFreeEpisodeNum(globalData, userData))
        }

        private fun checkProgrammeEarlyFreeRelease(
            isSubscribed: Boolean,
            globalData: ProgrammeLabel,
            isFreePreviewAllTagged: Boolean
        ): Boolean {
            if (globalData.isLimitedPlatform() || isFreePreviewAllTagged) {
                return false
            }

            // A subscribed gold user gets no early free release tag; a subscribed non-gold user
            // still can.
            if (isSubscribed && ConfigHelper.isGoldUser()) {
                return false
            }

            return globalData.isEarlyRelease()
        }
        private fun checkProgrammeGoldEarlyRelease (
            globalData: ProgrammeLabel
        ): Boolean {
            // Gold early release is the last-resort tag: any limited-platform, preview-all or
            // early-release setting hides it.
            if (globalData.isLimitedPlatform() || globalData.previewAllEpisodes || globalData.isEarlyRelease()) {
                return false
            }

            return globalData.isEarlyReleaseForGoldUser
        }

        private fun getUserFreeEpisodeNum(userData: PageFlipProgramme?): Int {
            // Takes the first RECOM_FREE_EPISODE entry only; no user data, no group or no such
            // entry yields 0.
            return userData?.labellingGroup?.firstOrNull {
                it.type == PageFlipLabellingType.RECOM_FREE_EPISODE
            }?.value ?: 0
        }

        private fun getGlobalFreeEpisodeNum(globalData: ProgrammeLabel?, userData: PageFlipProgramme?): Int {
            return globalData?.episodeIdList?.size ?: 0
        }

        /**
         * Uses the larger source, e.g. a user value of 3 and a global list of 5 IDs gives 5.
         */
        private fun getFreeEpisodeNum(globalData: ProgrammeLabel?, userData: PageFlipProgramme?): Int {
            return maxOf(
                getUserFreeEpisodeNum(userData),
                getGlobalFreeEpisodeNum(globalData, userData)
            )
        }

        fun getCurrentEpisodeLabel(
            isSubscribed: Boolean,
            programmeId: Int,
            episode: Episode,
            displayEpisodeList: List<Episode>? = null
        ): DisplayEpisodeLabel {
            // A null list, or an episode not found in it, gives -1, which switches off the
            // index-based free check.
            return getCurrentEpisodeLabel(isSubscribed, programmeId, episode, displayEpisodeList?.indexOf(episode) ?: -1)
        }

        fun getCurrentEpisodeLabel(
            isSubscribed: Boolean,
            programmeId: Int,
            episode: Episode,
            episodeIndex: Int
        ): DisplayEpisodeLabel {
            val displayEpisodeLabel = DisplayEpisodeLabel()

            val globalData = FreePreviewRowHelper.getGlobalData(programmeId)
            val userData = FreePreviewRowHelper.getUserData(programmeId)

            // Determine each label, following the cycle of checking
            // episode level
            if (globalData != null) {
                displayEpisodeLabel.isLimitedPlatformOnly = checkProgrammeLimitedPlatformOnly(globalData)
                if (displayEpisodeLabel.isLimitedPlatformOnly) {
                    displayEpisodeLabel.limitedPlatformGroup = getLabelPlatformGroupFromList(globalData.limitedPlatform)
                }
            }

            // Computed before the early release checks, which both take this result as a
            // suppressor.
            displayEpisodeLabel.isFreePreview = checkEpisodeFreePreview(isSubscribed, globalData, userData, episode, episodeIndex)

            if (globalData != null) {
                val (isEpisodeEarlyFreeRelease, earlyFreeReleasePlatform) =
                    checkEpisodeEarlyFreeRelease(isSubscribed, globalData, episode, displayEpisodeLabel.isFreePreview, false)
                displayEpisodeLabel.isEarlyFreeRelease = isEpisodeEarlyFreeRelease
                displayEpisodeLabel.earlyFreeReleasePlatformGroup = earlyFreeReleasePlatform

                // Need an extra episode early free release state even if is not free for user
                val (isEpisodeEarlyFreeReleaseByPassCheck, _) =
                    checkEpisodeEarlyFreeRelease(isSubscribed, globalData, episode, displayEpisodeLabel.isFreePreview, true)

                // Because the bypass result is used, an episode inside its early free window never
                // gets the gold tag, even for a subscribed gold user.
                displayEpisodeLabel.isGoldEarlyRelease =
                    checkEpisodeGoldEarlyRelease(globalData, episode, displayEpisodeLabel.isFreePreview, isEpisodeEarlyFreeReleaseByPassCheck)
            }

            // Null for subscribers or outside the free window.
            displayEpisodeLabel.freeRemainTime = checkRemainingFreeTime(isSubscribed, episode)

            // Reads the free preview, early free release and gold labels set above, so it must run
            // after them.
            displayEpisodeLabel.isPosterDim = checkIfEpisodePosterDim(isSubscribed, displayEpisodeLabel, episode)
            // Depends on isPosterDim, so it must run after the line above.
            displayEpisodeLabel.canProcessCheckout = checkCanProcessCheckout(displayEpisodeLabel)

            return displayEpisodeLabel
        }

        private fun checkEpisodeFreePreview(isSubscribed: Boolean, globalData: ProgrammeLabel?, userData: PageFlipProgramme?, episode: Episode, episodeIndex: Int): Boolean {
            // The checks run from strongest to weakest reason: blockers first, then programme-wide
            // preview, explicit episode ID, the episode's own preview flag, and finally position
            // in the list.
            if (isSubscribed || globalData?.isLimitedPlatform() == true) {
                return false
            }
            if (globalData != null && checkProgrammeFreePreviewAll(isSubscribed, globalData)) {
                return true
            }
            if (globalData?.episodeIdList?.contains(episode.episodeID) == true) {
                return true
            }
            if (episode.isPreview == true) {
                return true
            }

            if (episodeIndex == -1) {
                return false
            }

            // The index is zero-based, so a user value of 2 makes the episodes at indices 0 and 1
            // free.
            if (getUserFreeEpisodeNum(userData) > episodeIndex) {
                return true
            }

            return false
        }

        private fun checkEpisodeEarlyFreeRelease(
            isSubscribed: Boolean,
            globalData: ProgrammeLabel?,
            episode: Episode,
            isFreePreviewTagged: Boolean,
            byPassSubscriptionCheck: Boolean
        ): Pair<Boolean, LabelPlatformGroup?> {
            if (globalData?.isLimitedPlatform() == true) {
                return Pair(false, null)
            }
            if (isFreePreviewTagged) {
                return Pair(false, null)
            }

            // When byPassSubscriptionCheck is true, subscription and gold status are ignored and
            // only the time window decides.
            if (!byPassSubscriptionCheck && isSubscribed && ConfigHelper.isGoldUser()) {
                return Pair(false, null)
            }

            val firstEarlyFreeTime = EpisodeViewTimeHelper.getFirstEpisodeInEarlyFreeTime(episode)

            // Tagged only while an early free window exists but the episode has not yet reached
            // its general free time.
            if (firstEarlyFreeTime != null && !EpisodeViewTimeHelper.isEpisodeInFreeTime(episode)) {
                // A missing platform list becomes empty, which maps to a null group.
                return Pair(true, getLabelPlatformGroupFromList(firstEarlyFreeTime?.platformGroup?.platform ?: emptyList()))
            }

            return Pair(false, null)
        }

        private fun checkEpisodeGoldEarlyRelease(globalData: ProgrammeLabel, episode: Episode, isFreePreviewTagged: Boolean, isEpisodeEarlyFreeReleaseWithoutSubscriptionCheck: Boolean): Boolean {
            if (isFreePreviewTagged || globalData.isLimitedPlatform()) {
                return false
            }

            if (isEpisodeEarlyFreeReleaseWithoutSubscriptionCheck) {
                return false
            }

            // Only the stretch that is gold time but neither pay time nor free time counts.
            return EpisodeViewTimeHelper.isEpisodeInGoldTime(episode) && !EpisodeViewTimeHelper.isEpisodeInPayTime(episode) && !EpisodeViewTimeHelper.isEpisodeInFreeTime(episode)
        }

        private fun checkRemainingFreeTime(isSubscribed: Boolean, episode: Episode): EpisodeViewTimeHelper.EpisodeViewTimeDiffResult? {
            if (isSubscribed) {
                return null
            }
            if (EpisodeViewTimeHelper.isEpisodeInFreeTime(episode)) {
                // Result spans from now to the episode's free end time, as computed by
                // getEpisodeTimeDiff.
                val now = Clock.System.now()
                val freeEndTime = Instant.parse(episode.freeEndTime ?: "")
                return EpisodeViewTimeHelper.getEpisodeTimeDiff(freeEndTime, now)
            }
            return null
        }

        private fun checkIfEpisodePosterDim(isSubscribed: Boolean, displayEpisodeLabel: DisplayEpisodeLabel, episode: Episode): Boolean {
            val earlyFreeReleasePlatformGroup = displayEpisodeLabel.earlyFreeReleasePlatformGroup
            // The first matching branch decides, so free time and free preview always undim, even
            // when other tags are also set.
            return if (EpisodeViewTimeHelper.isEpisodeInFreeTime(episode)) {
                false
            } else if (displayEpisodeLabel.isFreePreview) {
                false
            } else if (displayEpisodeLabel.isEarlyFreeRelease && earlyFreeReleasePlatformGroup != null) {
                // Early free release dims only off-platform viewers, e.g. a TV group with a web
                // client dims. If the group is null, this branch is skipped and later branches
                // decide.
                !getPlatformFromLabelPlatformGroup(earlyFreeReleasePlatformGroup).contains(ConfigHelper.platform)
            } else if (displayEpisodeLabel.isGoldEarlyRelease) {
                // Gold early release stays dimmed unless the user is both subscribed and gold.
                !isSubscribed || !ConfigHelper.isGoldUser()
            } else {
                // With no tag, only subscribers see an undimmed poster.
                !isSubscribed
            }
        }

        private fun checkIfEpisodePosterViewLimitedDim(displayEpisodeLabel: DisplayEpisodeLabel): Boolean {
            // Dims when the programme is limited to a known group that excludes the current
            // platform; a null group never dims.
            return if (displayEpisodeLabel.isLimitedPlatformOnly) {
                displayEpisodeLabel.limitedPlatformGroup?.let {
                    !getPlatformFromLabelPlatformGroup(it).contains(ConfigHelper.platform)
                } ?: false
            } else {
                false
            }
        }

        private fun checkCanProcessCheckout(displayEpisodeLabel: DisplayEpisodeLabel): Boolean {
            // Checkout needs both the normal dim and the limited-platform dim to be off.
            return !displayEpisodeLabel.isPosterDim && !checkIfEpisodePosterViewLimitedDim(displayEpisodeLabel)
        }

        fun checkIsNextEpisodeDisplayFreePreviewEndPopup(currentDisplayEpisodeLabel: DisplayEpisodeLabel, nextDisplayEpisodeLabel: DisplayEpisodeLabel): Boolean {
            // No popup when the next episode can be checked out; otherwise it shows only when
            // moving from a free preview episode to one that is not.
            if (nextDisplayEpisodeLabel.canProcessCheckout) {
                return false
            }
            return currentDisplayEpisodeLabel.isFreePreview && !nextDisplayEpisodeLabel.isFreePreview
        }
    }
}
