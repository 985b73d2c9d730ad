/*
 * Decides from an episode's timestamp windows and the current clock whether a viewer sees it in a
 * gold-only or free window, and how long that window has left. checkEpisode asks the window
 * predicates, each of which reads Clock.System.now() on its own, and then getEpisodeTimeDiff
 * splits the time to the window's end into days, hours and minutes. Parse errors inside
 * checkEpisode are logged and turned into null, but the public predicates let them propagate.
 */
package helper

import kotlinx.datetime.Clock
import kotlinx.datetime.Instant

import model.episode.Episode
import model.episode.EpisodeGroupReleaseTime

class EpisodeViewTimeHelper {
    companion object {
        val TAG = "EpisodeViewTimeHelper"
        fun checkEpisode(episode: Episode, isUsersubscribed: Boolean): EpisodeViewTimeResult? {
            try {
                val instant = Clock.System.now()

                // Unsubscribed viewers: an open gold window wins over an open free window, and if
                // neither is open the result is null.
                if (!isUsersubscribed) {
                    if (isEpisodeInGoldTime(episode)) {
                        return EpisodeViewTimeResult(
                            mode = EpisodeViewTimeMode.GOLD_ONLY,
                            remainTime = getEpisodeTimeDiff(
                                Instant.parse(episode.goldEndTime ?: ""), instant
                            )
                        )
                    } else if (isEpisodeInFreeTime(episode)) {
                        return EpisodeViewTimeResult(
                            mode = EpisodeViewTimeMode.FREE,
                            remainTime = getEpisodeTimeDiff(
                                Instant.parse(episode.freeEndTime ?: ""), instant
                            )
                        )
                    }
                } else {
                    // Subscribed viewers get GOLD_ONLY only while the gold window is open and the
                    // pay window is not; in every other case the result is null.
                    if (!isEpisodeInPayTime(episode) && isEpisodeInGoldTime(episode)) {
                        return EpisodeViewTimeResult(
                            mode = EpisodeViewTimeMode.GOLD_ONLY,
                            remainTime = getEpisodeTimeDiff(
                                Instant.parse(episode.goldEndTime ?: ""), instant
                            )
                        )
                    }
                }

            } catch (e: Exception) {
                // Exceptions from Instant.parse in the predicates land here, so a malformed
                // timestamp makes checkEpisode return null instead of throwing.
                HelperUtil.logger.w("${TAG} ${e.message}")
            }
            return null
        }

        fun isEpisodeInFreeTime(episode: Episode): Boolean {
            return isEpisodeInSelectedTime(episode.freeStartTime, episode.freeEndTime)
        }

        fun isEpisodeInPayTime(episode: Episode): Boolean {
            return isEpisodeInSelectedTime(episode.payStartTime, episode.payEndTime)
        }

        fun isEpisodeInGoldTime(episode: Episode): Boolean {
            return isEpisodeInSelectedTime(episode.goldStartTime, episode.goldEndTime)
        }

        /**
         * Scans the list in order and returns the first window that contains now; it returns null
         * when the list is null or empty, or when no window is open.
         */
        fun getFirstEpisodeInEarlyFreeTime(episode: Episode): EpisodeGroupReleaseTime? {
            episode.earlyFreeRelease?.forEach { eft ->
                if (isEpisodeInSelectedTime(eft.startTime, eft.endTime)) {
                    return eft
                }
            }
            return null
        }

        /**
         * Both bounds are exclusive, so a time exactly at the start or end counts as outside. A
         * null bound gives false, and the end time is parsed only when the start is not null.
         */
        fun isEpisodeInSelectedTime(startTime: String?, endTime: String?): Boolean {
            val instant = Clock.System.now()
            if (startTime != null) {
                val t1 = Instant.parse(startTime)
                if (endTime != null) {
                    val t2 = Instant.parse(endTime)
                    if (instant > t1 && instant < t2)
                        return true
                }
            }
            return false
        }

        fun getEpisodeTimeDiff(
            compareTime: Instant, targetTime: Instant
        ): EpisodeViewTimeDiffResult {
            // Example: a gap of 50 h 30 min gives 50 whole hours, so day 2; 50 % 24 gives hour 2;
            // 3030 whole minutes % 60 gives minute 30. If compareTime is earlier, all three parts
            // come out zero or negative.
            val duration = compareTime - targetTime
            return EpisodeViewTimeDiffResult(
                (duration.inWholeDays),
                (duration.inWholeHours % 24).toInt(), (duration.inWholeMinutes % 60).toInt()
            )
        }
    }

    enum class EpisodeViewTimeMode {
        FREE, PAID, GOLD_ONLY
    }

    class EpisodeViewTimeResult(val mode: EpisodeViewTimeMode, var remainTime: EpisodeViewTimeDiffResult?)

    class EpisodeViewTimeDiffResult(val day: Long, val hour: Int, val minute: Int)
}
