/*
 * Collects helpers used across the TV app: clock-window checks, parsing of server timestamps, free
 * and pay windows for episodes and the remaining free time, matching subscriptions by tag, probes
 * of display and decoder capability, hashing, and small lookups for member level, menu, network
 * and language. Server times are first parsed in GMT with a literal trailing Z; on failure, the
 * text before '+' is reparsed through changeTimeFormat. serverDateTimeToTimeStamp, canPlayEpisode,
 * calculateRemainTime and episodeValid all share that path, and episodeValid falls back to
 * canPlayEpisode. The suspend helpers only build records and pass them to the survey and
 * error-code DAOs.
 */
package com.cydara.mytvsuper.atv.helper

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.MediaCodecInfo
import android.media.MediaCodecList
import android.media.MediaFormat
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.provider.Settings
import android.util.Range
import android.view.Display
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.hardware.display.DisplayManagerCompat
import androidx.core.view.DisplayCompat
import com.cydara.gone.model.Subscription
import com.cydara.gone.model.survey.Survey
import com.cydara.mytvsuper.atv.R
import com.cydara.mytvsuper.atv.enum_.Language
import com.cydara.mytvsuper.atv.extension.isSTBPlatform
import com.cydara.mytvsuper.atv.extension.toHumanReadableDateTime
import com.cydara.mytvsuper.atv.model.Customer
import com.cydara.mytvsuper.atv.model.ErrorCode
import com.cydara.mytvsuper.atv.model.SideMenu
import com.cydara.mytvsuper.atv.model.SubscriptionData
import com.cydara.mytvsuper.atv.model.SurveyHistory
import com.cydara.mytvsuper.atv.persistence.ErrorCodeDao
import com.cydara.mytvsuper.atv.persistence.SurveyHistoryDao
import io.swagger.client.model.BasicTagObject
import io.swagger.client.model.ChannelObjectTags
import io.swagger.client.model.EpisodeObject
import timber.log.Timber
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Formatter
import java.util.Random
import java.util.TimeZone
import java.util.concurrent.TimeUnit

object Utils {

    /**
     * Turns an 8-digit episode number in yyyyMMdd form into a Date; getEpisodeName is its only
     * user.
     */
    private var parser = SimpleDateFormat("yyyyMMdd")
    /**
     * Output pattern that getEpisodeName uses for date-like episode numbers. It gives year, month,
     * day and 24-hour time with Chinese unit characters.
     */
    private var formatter = SimpleDateFormat("yyyy年MM月dd日 HH:mm")

    /**
     * Labels that getMemberTypeDisplay and getMemberSubTypeDisplay return, chosen from the
     * customer's UI display levels.
     */
    private var MEMBER_TYPE_GOLD = "gold"
    private var MEMBER_TYPE_STANDARD = "standard"
    private var MEMBER_SUBTYPE_NONE = "none"
    private var MEMBER_SUBTYPE_HKBN = "hkbn"
    private var MEMBER_SUBTYPE_HKBN_SILVER = "hkbnsilver"

    /**
     * True only when the default night mode is explicitly MODE_NIGHT_YES. Following the system or
     * any other mode reads as false, even if the screen is currently dark.
     */
    val isDarkMode: Boolean
        get() = AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES

    /**
     * Both bounds and the current time are reduced to HH:mm on the same day, so only the time of
     * day is compared, at minute precision. Both ends are exclusive: at exactly the start minute,
     * nowTime equals dateOpenTime and the result is false. A window whose start is later than its
     * end, such as 22:00-06:00, is false at every minute. Malformed input throws ParseException to
     * the caller.
     */
    @Throws(ParseException::class)
    fun isOpenParentLock(start: String, end: String): Boolean {
        val sdf = SimpleDateFormat("HH:mm")
        val dateOpenTime = sdf.parse(start)
        val dateEndTime = sdf.parse(end)
        val nowTime = sdf.parse(sdf.format(Date()))

        return nowTime != null && nowTime.after(dateOpenTime) && nowTime.before(dateEndTime)
    }

    // for comparing time like 06:00-18:00, or 18:00-06:00
    fun isBetweenTwoTime(startTime: String, endTime: String): Boolean {
        // Input must be "H:mm"-like with a numeric hour and minute around the colon; anything else
        // throws from split indexing or toInt.
        val startTimeArray = startTime.split(":")

        val startHour = startTimeArray[0].trim().toInt()
        val startMin = startTimeArray[1].trim().toInt()

        // Start of the window is today at startHour:startMin:00 in the default time zone. The
        // milliseconds keep the current value.
        val dtStart = Calendar.getInstance()
        dtStart.set(Calendar.HOUR_OF_DAY, startHour)
        dtStart.set(Calendar.MINUTE, startMin)
        dtStart.set(Calendar.SECOND, 0)

        val endTimeArray = endTime.split(":")
        val endHour = endTimeArray[0].trim().toInt()
        val endMin = endTimeArray[1].trim().toInt()

        // dtNow starts as the current moment but is reused as the window end: it may be moved a
        // day ahead, then its time is overwritten with the end hour and minute.
        val dtNow = Calendar.getInstance()

        // Hours and minutes are compared, so the window crosses midnight whenever the end is not
        // after the start. For 18:00-06:00 the end becomes 06:00 tomorrow and 20:00 today is
        // inside, while before 06:00 the start becomes 18:00 yesterday.
        if (endHour * 60 + endMin <= startHour * 60 + startMin) {
            // cross mid-night
            if (dtNow.get(Calendar.HOUR_OF_DAY) * 60 + dtNow.get(Calendar.MINUTE) < endHour * 60 + endMin) {
                // Before the end time in an overnight window, the window began yesterday.
                dtStart.add(Calendar.DAY_OF_YEAR, -1)
            } else {
                // At or after the start time in an overnight window, the window ends tomorrow.
                // Between the end and the start, such as 12:00 for 18:00-06:00, the window becomes
                // 18:00 today to 06:00 tomorrow, so the result is false.
                dtNow.add(Calendar.DAY_OF_YEAR, 1)
            }
        }

        dtNow.set(Calendar.HOUR_OF_DAY, endHour)
        dtNow.set(Calendar.MINUTE, endMin)
        dtNow.set(Calendar.SECOND, 0)
        // Both ends are exclusive. For 06:00-18:00 with no midnight crossing, 12:00 lies between
        // 06:00 and 18:00 today and gives true. Equal start and end, such as 06:00-06:00, is
        // treated as a full 24-hour overnight window.
        val current = Date()
        return current.after(dtStart.time) && current.before(dtNow.time)
    }

    /**
     * Returns only the hour part of "HH:mm", so "07:30" gives 7. The minute part must still parse
     * as a number or toInt throws.
     */
    fun getHour(targetTime: String): Int {
        val startTime = targetTime.split(":")
        val hour = startTime[0].trim().toInt()
        startTime[1].trim().toInt()
        return hour
    }

    /**
     * Each call builds fresh drawables and picks one of the eight with equal chance. Callers
     * therefore get a distinct instance they may mutate.
     */
    fun getRandomDrawbleColor(): ColorDrawable {
        val drawableColorArray = arrayOf(
            ColorDrawable(Color.parseColor("#9ACCCD")), // bluish-green
            ColorDrawable(Color.parseColor("#8FD8A0")), // light-green
            ColorDrawable(Color.parseColor("#CBD890")), // yellow-kind-of-green
            ColorDrawable(Color.parseColor("#DACC8F")), // yellow
            ColorDrawable(Color.parseColor("#D9A790")), // orangish-yellow
            ColorDrawable(Color.parseColor("#D18FD9")), // pinkish-purple
            ColorDrawable(Color.parseColor("#FF6772")), // pink
            ColorDrawable(Color.parseColor("#DDFB5C")) // green
        )
        val rnd = Random()
        return drawableColorArray[rnd.nextInt(drawableColorArray.size)]
    }

    /**
     * Each argument is appended as "objects[i]: value, ", keeping the trailing separator. Null
     * prints as "null", and no arguments give an empty string. For example, ("a", null) gives
     * "objects[0]: a, objects[1]: null, ".
     */
    fun printObjectArray(vararg objects: Any?): String {
        var targetString = ""
        for (i in objects.indices) {
            targetString += "objects[$i]: ${objects[i]}, "
        }
        return targetString
    }

    /**
     * Returns epoch seconds as an Int, or 0 when parsing yields null. The first attempt reads the
     * text as GMT with a literal trailing Z. If that fails, such as for a text carrying a "+hh:mm"
     * offset, the part before '+' is given a Z and parsed in the device's default time zone. A
     * failure in the second attempt escapes as ParseException.
     */
    @Throws(ParseException::class)
    fun serverDateTimeToTimeStamp(dateTime: String): Int {
        val date_time: Long? = try {
            val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
            sdf.timeZone = TimeZone.getTimeZone("GMT")
            sdf.parse(dateTime)?.time
        } catch (e: ParseException) {
            val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
            sdf.parse(changeTimeFormat(dateTime))?.time
        }

        return date_time?.let { TimeUnit.MILLISECONDS.toSeconds(it).toInt() } ?: 0
    }

    /**
     * True when any supported display mode has a physical size of at least 3840 by 2160. A missing
     * default display gives false.
     */
    fun isUhdTV(context: Context): Boolean {
        val downCompat = DisplayManagerCompat.getInstance(context)
        val display = downCompat.getDisplay(Display.DEFAULT_DISPLAY) ?: return false
        val supportedModes = DisplayCompat.getSupportedModes(context, display)
        for (modes in supportedModes) {
            Timber.d("physical resolution: ${modes.physicalWidth} x ${modes.physicalHeight}")
            if (modes.physicalHeight >= 2160 && modes.physicalWidth >= 3840) {
                return true
            }
        }
        return false
    }

    // check for a HEVC decoder that supports 3840x2160 at 50 fps
    fun isSupportHDR(): Boolean {
        // Only decoders that list the HEVC MIME type are examined. Within each capability set, the
        // width range must contain 3840, the height range 2160 and the frame rate range 50, and
        // the first match returns true.
        val list = MediaCodecList(MediaCodecList.ALL_CODECS)
        val codecList: Array<out MediaCodecInfo> = list.codecInfos
        for (codecInfo in codecList) {
            if (codecInfo.isEncoder) continue
            val supportedTypes: Array<out String> = codecInfo.supportedTypes
            val decodeTypes = supportedTypes.filter { it == MediaFormat.MIMETYPE_VIDEO_HEVC }
            decodeTypes.forEach { type: String ->
                Timber.d("[isSupportHDR] codec name: ${codecInfo.name} support type: $type")
                val codecType: MediaCodecInfo.CodecCapabilities = codecInfo.getCapabilitiesForType(type)
                // Codecs reporting no video capabilities for the type are skipped with a non-local
                // return to the next type, not out of the method.
                val videoCaps = codecType.videoCapabilities ?: return@forEach
                val widthRange: Range<Int>? = videoCaps.supportedWidths
                if (widthRange != null) {
                    Timber.d("[isSupportHDR] width: ${widthRange.lower} ${widthRange.upper}")
                    if (widthRange.lower <= 3840 && 3840 <= widthRange.upper) {
                        val heightRange: Range<Int>? = videoCaps.supportedHeights
                        if (heightRange != null) {
                            Timber.d("[isSupportHDR] height: ${heightRange.lower} ${heightRange.upper}")
                            if (heightRange.lower <= 2160 && 2160 <= heightRange.upper) {
                                val frameRateRange: Range<Int>? = videoCaps.supportedFrameRates
                                if (frameRateRange != null) {
                                    Timber.d("[isSupportHDR] frameRate: ${frameRateRange.lower} ${frameRateRange.upper}")
                                    if (frameRateRange.lower <= 50 && 50 <= frameRateRange.upper) {
                                        Timber.d("[isSupportHDR] support HDR")
                                        return true
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        Timber.d("[isSupportHDR] not support HDR")
        return false
    }

    /**
     * True when the current GMT instant lies strictly between freeStartTime and freeEndTime. When
     * either free time is missing or the window is not open, the result is the episode's preview
     * flag. Parsing follows the same GMT-then-offset-stripped fallback as
     * serverDateTimeToTimeStamp. A failure in the fallback parse propagates as ParseException.
     */
    fun canPlayEpisode(episode: EpisodeObject): Boolean {
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
        var dtPayStart: Date?
        var dtPayEnd: Date?

        val gmtNow = Calendar.getInstance(TimeZone.getTimeZone("GMT")).time
        if (episode.freeStartTime != null && episode.freeEndTime != null) {
            try {
                sdf.timeZone = TimeZone.getTimeZone("GMT")
                dtPayStart = sdf.parse(episode.freeStartTime)
                dtPayEnd = sdf.parse(episode.freeEndTime)
            } catch (e: ParseException) {
                e.printStackTrace()
                val sdf2 = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                dtPayStart = sdf2.parse(changeTimeFormat(episode.freeStartTime))
                dtPayEnd = sdf2.parse(changeTimeFormat(episode.freeEndTime))
            }

            if (dtPayStart != null && dtPayEnd != null && dtPayStart.before(gmtNow) && gmtNow.before(dtPayEnd)) {
                return true
            }
        }
        return episode.isIsPreview
    }

    /**
     * Cuts the text at the first '+' and appends Z, so a time with a "+08:00"-style offset becomes
     * a literal-Z time without the offset. The input must contain '+': with none, indexOf returns
     * -1 and substring throws.
     */
    fun changeTimeFormat(time: String): String {
        val periodIndex = time.indexOf("+")
        return "${time.substring(startIndex = 0, endIndex = periodIndex)}Z"
    }

    /**
     * Returns how long the free window has left as a count plus a localized unit string, or an
     * empty string when freeEndTime is missing, unparsed or already passed. Days and hours round
     * up when there is a remainder. 1 day 3 h gives "2" days, while exactly 2 h gives "2" hours.
     * Minutes always add one, so 45 min 10 s gives "46" minutes.
     */
    fun calculateRemainTime(episode: EpisodeObject, context: Context): String {
        var result = ""
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
        var dtPayEnd: Date?
        val gmtNow = Calendar.getInstance(TimeZone.getTimeZone("GMT")).time
        if (episode.freeEndTime != null) {
            try {
                sdf.timeZone = TimeZone.getTimeZone("GMT")
                dtPayEnd = sdf.parse(episode.freeEndTime)
            } catch (e: ParseException) {
                val sdf2 = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                dtPayEnd = sdf2.parse(changeTimeFormat(episode.freeEndTime))
            }

            dtPayEnd?.let { end ->
                val diffTime = end.time - gmtNow.time
                // Every unit is computed from the same diff. Minutes and hours are taken modulo
                // their next unit so that each holds only its own part of the remainder.
                val diffMinutes = TimeUnit.MILLISECONDS.toMinutes(diffTime) % 60 + 1
                val diffHours = TimeUnit.MILLISECONDS.toHours(diffTime) % 24
                val diffDays: Long = TimeUnit.MILLISECONDS.toDays(diffTime)
                Timber.d("time diff : $diffTime , $diffDays : $diffHours : $diffMinutes")
                if (diffTime > 0) {
                    result = if (diffDays > 0) {
                        // The day and hour branches leave the method directly with their string,
                        // while the minute branch sets result and reaches the final return.
                        return if (diffHours > 0) {
                            "${diffDays + 1} ${context.getString(R.string.day)}"
                        } else "$diffDays ${context.getString(R.string.day)}"
                    } else if (diffHours > 0) {
                        // Hours round up only when whole leftover minutes exist; seconds alone do
                        // not add an hour.
                        return if (TimeUnit.MILLISECONDS.toMinutes(diffTime) % 60 > 0) {
                            "${diffHours + 1} ${context.getString(R.string.hour)}"
                        } else "$diffHours ${context.getString(R.string.hour)}"
                    } else {
                        "$diffMinutes ${context.getString(R.string.minute)}"
                    }
                }
            }
        }
        return result
    }

    /**
     * When both pay times are present and parse, the result depends only on whether the current
     * GMT instant lies strictly inside the pay window, and the free or preview rules are not
     * consulted. When either pay time is missing, canPlayEpisode decides.
     */
    fun episodeValid(episode: EpisodeObject): Boolean {
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
        var dtPayStart: Date?
        var dtPayEnd: Date?
        val gmtNow = Calendar.getInstance(TimeZone.getTimeZone("GMT")).time
        if (episode.payStartTime != null && episode.payEndTime != null) {
            try {
                sdf.timeZone = TimeZone.getTimeZone("GMT")
                dtPayStart = sdf.parse(episode.payStartTime)
                dtPayEnd = sdf.parse(episode.payEndTime)
            } catch (e: ParseException) {
                e.printStackTrace()
                val sdf2 = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                dtPayStart = sdf2.parse(changeTimeFormat(episode.payStartTime))
                dtPayEnd = sdf2.parse(changeTimeFormat(episode.payEndTime))
            }

            return if (dtPayStart != null && dtPayEnd != null) {
                dtPayStart.before(gmtNow) && gmtNow.before(dtPayEnd)
            } else canPlayEpisode(episode)
        }
        return canPlayEpisode(episode)
    }

    /**
     * Walks bossSubscriptions in order. For each one it checks the free tags before the premium
     * tags and returns the first match. A match is an SFM tag of type "subscription_tag",
     * case-insensitive, whose nameEn contains the subscription tag for channels or equals it
     * otherwise. A free-tag match passes !isChannel as the flag; a premium-tag match passes
     * !customer.isSTBPlatform(). A null customer, null bossSubscriptions, or no match gives null.
     */
    fun subscribedItem(
        bossSubscriptions: List<Subscription>?,
        sfmSubscriptions: List<ChannelObjectTags>,
        customer: Customer? = null,
        isChannel: Boolean = false
    ): SubscriptionData? {
        bossSubscriptions?.forEach { subscription ->
            // subscription tag/ free subscription tags (non-premium)
            if (customer != null) {
                subscription.freeSubscriptionTags?.forEach { subscriptionTag ->
                    sfmSubscriptions.filter { observableEpisodeTags ->
                        observableEpisodeTags.type.equals("subscription_tag", true) && if (isChannel) {
                            observableEpisodeTags.nameEn.contains(
                                subscriptionTag,
                                true
                            )
                        } else {
                            observableEpisodeTags.nameEn.equals(
                                subscriptionTag,
                                true
                            )
                        }
                    }.let { tags ->
                        if (tags.any()) {
                            // Returning here leaves subscribedItem itself, because forEach is
                            // inline, so later subscriptions and tags are not checked.
                            return SubscriptionData(subscription, !isChannel)
                        }
                    }
                }
            }

            // subscription tag/ free subscription tags (premium)
            if (customer != null) {
                subscription.subscriptionTags?.forEach { subscriptionTag ->
                    sfmSubscriptions.filter { observableEpisodeTags ->
                        observableEpisodeTags.type.equals("subscription_tag", true) && if (isChannel) {
                            observableEpisodeTags.nameEn.contains(
                                subscriptionTag,
                                true
                            )
                        } else {
                            observableEpisodeTags.nameEn.equals(
                                subscriptionTag,
                                true
                            )
                        }
                    }.let { tags ->
                        if (tags.any()) {
                            return SubscriptionData(subscription, !customer.isSTBPlatform())
                        }
                    }
                }
            }
        }
        return null
    }

    /**
     * Same search as subscribedItem, but over BasicTagObject tags and always by substring. The
     * order differs: premium tags are checked before free tags, so a subscription matching both
     * reports the premium flag. A null customer gives null.
     */
    fun basicTagObjectSubscribedItem(
        bossSubscriptions: List<Subscription>,
        sfmSubscriptions: List<BasicTagObject>,
        customer: Customer? = null
    ): SubscriptionData? {
        bossSubscriptions.forEach { subscription ->
            // subscription tag/ free subscription tags (premium)
            if (customer != null) {
                subscription.subscriptionTags?.forEach { subscriptionTag ->
                    sfmSubscriptions.filter { observableEpisodeTags ->
                        observableEpisodeTags.type.equals("subscription_tag", true) && observableEpisodeTags.nameEn.contains(subscriptionTag, true)
                    }.let { tags ->
                        if (tags.any()) {
                            return SubscriptionData(subscription, !customer.isSTBPlatform())
                        }
                    }
                }
            }

            if (customer != null) {
                // Free tags are matched with ignoreCase set to false, so case must agree exactly,
                // unlike the premium check above. A match always reports true.
                subscription.freeSubscriptionTags?.forEach { subscriptionTag ->
                    sfmSubscriptions.filter { observableEpisodeTags ->
                        observableEpisodeTags.type.equals("subscription_tag", true) && observableEpisodeTags.nameEn.contains(subscriptionTag, false)
                    }.let { tags ->
                        if (tags.any()) {
                            return SubscriptionData(subscription, true)
                        }
                    }
                }
            }
        }
        return null
    }

    /**
     * Only an 8-digit episode number is read as yyyyMMdd and returned as yyyy/MM/dd; any other
     * length gives null. SimpleDateFormat is lenient by default, so out-of-range digits roll over
     * to another date instead of failing.
     */
    fun getEpisodeNoAsDate(episode: EpisodeObject): String? {
        val receivedDateFormatter =
            SimpleDateFormat("yyyyMMdd")
        val destinationDateFormatter =
            SimpleDateFormat("yyyy/MM/dd")
        val episodeNoString = episode.episodeNo.toString()
        var result: String? = null
        if (episodeNoString.length == 8) {
            val receivedDate = receivedDateFormatter.parse(episodeNoString)
            if (receivedDate != null) {
                result = destinationDateFormatter.format(receivedDate)
            }
        }
        return result
    }

    /**
     * An 8-digit number is converted to yyyy/MM/dd and inserted into prefixStringInDateFormat. Any
     * other number goes into prefixString as an integer, so "Ep %d" with 12 gives "Ep 12". Each
     * template must have a placeholder matching the value it receives.
     */
    fun getEpisodeNoAsDate(
        episodeNo: Int,
        prefixString: String,
        prefixStringInDateFormat: String
    ): String {
        val episodeNoString = episodeNo.toString()
        return if (episodeNoString.length == 8) {
            String.format(
                prefixStringInDateFormat,
                episodeNoString.toHumanReadableDateTime(
                    "yyyyMMdd",
                    "yyyy/MM/dd"
                )
            )
        } else {
            String.format(prefixString, episodeNo)
        }
    }

    /**
     * The name follows the language: Chinese uses nameTc and anything else nameEn. With titleOnly
     * and a non-empty name, the name is returned. Otherwise an 8-digit episode number is shown as
     * a formatted date, and any other number is returned as digits. Any exception, including a
     * parse failure, also falls back to the raw number.
     */
    fun getEpisodeName(
        titleOnly: Boolean,
        episode: EpisodeObject,
        language: String
    ): String {
        val episodeNoString = episode.episodeNo.toString()
        var nameString = if (language == Language.CHINESE.value) {
            episode.nameTc
        } else {
            episode.nameEn
        }
        try {
            if (titleOnly && nameString.isNotEmpty()) {
                return nameString
            }
            if (episodeNoString.length == 8) {
                val date = parser.parse(episodeNoString)
                if (date != null) {
                    return formatter.format(date)
                }
            }
        } catch (ex: Exception) {
            return episodeNoString
        }
        return episodeNoString
    }

    /**
     * Strips every non-digit before converting, so "CH 81" gives 81 and an empty string gives -1.
     * A non-empty string with no digits leaves "" and toInt throws NumberFormatException.
     */
    fun getChannelNumInt(no: String): Int {
        return if (no.isEmpty()) -1 else no.replace("[^0-9]".toRegex(), "").toInt()
    }

    /**
     * Hashes the UTF-8 bytes of s and returns 32 lowercase hex characters. A null input, or a
     * platform without MD5, returns an empty string.
     */
    fun md5(s: String?): String {
        if (s == null) return ""
        try {
            // Create MD5 Hash
            val digest = MessageDigest
                .getInstance("MD5")
            digest.update(s.toByteArray())
            val messageDigest = digest.digest()

            // Create Hex String
            val hexString = StringBuilder()
            for (aMessageDigest in messageDigest) {
                // Masking with 0xFF turns a negative byte into 0..255 before hex conversion.
                // Single digits are zero-padded, so byte 10 becomes "0a".
                var h = Integer.toHexString(0xFF and aMessageDigest.toInt())
                while (h.length < 2) h = "0$h"
                hexString.append(h)
            }
            return hexString.toString()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        }

        return ""
    }

    /**
     * Picks a random int below the fixed bound and zero-pads it to 16 digits, so 42 becomes
     * "0000000000000042". The bound has 10 digits, so at least six leading zeros always remain.
     */
    fun get16RandomNumberString(): String {
        val rnd = Random()
        val nuniqueKey = rnd.nextInt(1874919423)
        return String.format("%016d", nuniqueKey)
    }

    /**
     * Display levels 1 and 2 map to "gold"; any other level, or no customer, maps to "standard".
     */
    fun getMemberTypeDisplay(customer: Customer?): String {
        if (customer == null) return MEMBER_TYPE_STANDARD

        return when (customer.currentUIDisplayLevel) {
            1, 2 -> MEMBER_TYPE_GOLD
            else -> MEMBER_TYPE_STANDARD
        }
    }

    /**
     * Sub-display level 20 maps to "hkbn" and 21 to "hkbnsilver"; anything else, or no customer,
     * maps to "none".
     */
    fun getMemberSubTypeDisplay(customer: Customer?): String {
        if (customer == null) return MEMBER_SUBTYPE_NONE

        return when (customer.currentUISubDisplayLevel) {
            20 -> MEMBER_SUBTYPE_HKBN
            21 -> MEMBER_SUBTYPE_HKBN_SILVER
            else -> MEMBER_SUBTYPE_NONE
        }
    }

    /**
     * Reports "wifi" or "wired" for the active network. Wi-Fi is checked first, so a network with
     * both transports reads as Wi-Fi. Other transports give null, as does a network with no
     * capabilities.
     */
    fun getNetworkType(context: Context): String? {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        var networkType: String? = null
        val nc = cm.getNetworkCapabilities(cm.activeNetwork) ?: return null
        if (nc.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            networkType = "wifi"
        } else if (nc.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
            networkType = "wired"
        }
        return networkType
    }

    /**
     * Returns the platform's ANDROID_ID from secure settings for this app context.
     */
    fun getDeviceId(context: Context): String {
        return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
    }

    /**
     * Maps menu ids 1 to 5 to their side menu; any other id, including 0 or negative values, falls
     * back to Home.
     */
    fun menuIdToSideMenu(id: Int): SideMenu {
        return when (id) {
            1 -> SideMenu.Channel
            2 -> SideMenu.Search
            3 -> SideMenu.Favorite
            4 -> SideMenu.History
            5 -> SideMenu.LP
            else -> SideMenu.Home
        }
    }

    /**
     * Keys each tag's nameEn by its type; when two tags share a type, the later one overwrites the
     * earlier.
     */
    fun getPropertyFromAdCustomParams(adCustomParams: List<ChannelObjectTags>): Map<String, Any?> {
        val map = HashMap<String, Any?>()
        adCustomParams.forEach { channelObjTags ->
            map[channelObjTags.type] = channelObjTags.nameEn
        }
        return map
    }

    // access an object property through reflection, e.g., getThroughReflection<String>("title")
    private inline fun <reified T> Any.getThroughReflection(propertyName: String): T? {
        // Builds a JavaBean getter name, so "title" looks up getTitle(). A missing getter, or a
        // value that is not a T, gives null. Other reflection failures still throw.
        val getterName = "get" + propertyName.capitalize()
        return try {
            val getter = javaClass.getMethod(getterName)
            getter(this) as? T
        } catch (e: NoSuchMethodException) {
            null
        }
    }

    /**
     * Stores one history row: the survey id, "must_do" or "drawable" from mustDo, the current
     * epoch milliseconds, the frequency cap, the answered flag, and a cancel count that defaults
     * to 0.
     */
    suspend fun insertSurveyToDb(
        surveyHistoryDao: SurveyHistoryDao,
        survey: Survey,
        isAnswered: Boolean,
        userCancelTimes: Int? = null
    ) {
        Timber.d("insertSurveyToDb")
        val surveyHistory = SurveyHistory(
            survey.surveyId,
            if (survey.mustDo) "must_do" else "drawable",
            Date().time,
            survey.frequencyCap,
            isAnswered,
            userCancelTimes ?: 0
        )
        // insert
        surveyHistoryDao.insertSurveyHistory(surveyHistory)
    }

    /**
     * Inserts a new ErrorCode carrying only the code and both language messages of the given one.
     */
    suspend fun insertErrorCodeMsgToDb(
        errorCodeDao: ErrorCodeDao,
        errorCode: ErrorCode
    ) {
        Timber.d("insertErrorCodeMsgToDb")
        errorCodeDao.insertErrorCode(
            ErrorCode(
                errorCode.errorCode,
                errorCode.errorMessageZh,
                errorCode.errorMessageEn
            )
        )
    }

    /**
     * Reads the survey's history row. If it exists, its cancel count goes up by one and its
     * timestamp is refreshed before the update. If not, a new unanswered row starts at one cancel,
     * so the first cancel already counts as 1.
     */
    suspend fun addUserCancelTime(
        surveyHistoryDao: SurveyHistoryDao,
        survey: Survey
    ) {
        val surveyId = survey.surveyId
        val surveyHistory = surveyHistoryDao.getSurveyHistory(surveyId)
        surveyHistory?.let {
            surveyHistory.userCancelTimes += 1
            surveyHistory.dateTime = Date().time
            Timber.d("[addUserCancelTime] updateSurveyHistory")
            // update
            surveyHistoryDao.updateSurveyHistory(surveyHistory)
        } ?: run {
            Timber.d("[addUserCancelTime] insertSurveyToDb")
            insertSurveyToDb(surveyHistoryDao, survey, false, 1)
        }
    }

    /**
     * Uses the stored message for the code in the requested language, with Chinese only when
     * language equals the Chinese value. With no stored message it falls back to the default
     * checkout error string, or null when context is null.
     */
    suspend fun getCheckoutErrorMessage(
        context: Context?,
        errorCode: String,
        language: String,
        errorCodeDao: ErrorCodeDao
    ): String? {
        val errorMessage = errorCodeDao.getErrorMessage(errorCode)
        return if (errorMessage != null) {
            if (language == Language.CHINESE.value) {
                errorMessage.errorMessageZh
            } else {
                errorMessage.errorMessageEn
            }
        } else {
            context?.getString(R.string.checkout_error_default)
        }
    }

    /**
     * Hashes the UTF-8 bytes of input and returns 64 lowercase hex characters. Null input, or a
     * missing SHA-256 provider, gives an empty string.
     */
    fun getSHA(input: String?): String {
        var toReturn: String = ""
        if (input != null) {
            try {
                val digest = MessageDigest.getInstance("SHA-256")
                digest.reset()
                digest.update(input.toByteArray(charset("UTF-8")))
                toReturn = byteToHex(digest.digest())
            } catch (e: NoSuchAlgorithmException) {
                e.printStackTrace()
            }
        }

        return toReturn
    }

    /**
     * "%02x" on a Byte prints its unsigned value, so -1 becomes "ff" and every byte takes exactly
     * two characters.
     */
    private fun byteToHex(hash: ByteArray): String {
        val formatter = Formatter()
        for (b in hash) {
            formatter.format("%02x", b)
        }
        val result = formatter.toString()
        formatter.close()
        return result
    }

    /**
     * Finds the first path segment containing "programme" and reads the id from the segment after
     * it. With path "/programme/abc_123" the segments are [programme, abc_123] and the result is
     * "123". With no such segment the index is -1, so the first segment is read instead. When
     * nothing follows the chosen segment, the result is empty.
     */
    fun getProgrammeIdFromUniLink(uniLink: String): String {
        val uri = Uri.parse(uniLink)
        val indexOfProgramme = uri.pathSegments.indexOfFirst { it.contains("programme") }

        return if (uri.pathSegments.size > indexOfProgramme + 1) {
            getUnderScoreValue(uri.pathSegments[indexOfProgramme + 1])
        } else ""
    }

    private fun getUnderScoreValue(input: String, intOnly: Boolean = false): String {
        // Text from the first '?' onward is dropped before splitting on '/'. The first piece
        // shaped like "x_y", or "x_digits" when intOnly, wins. The part after its last underscore
        // is returned, so "title_e12_345" gives "345". With no match the result is empty.
        val splitNonQueryParams = input.split("\\?".toRegex())[0]
        val stringArray = splitNonQueryParams.split("/")
        // return the first matched value
        val matchResult = stringArray.find { pathSplit ->
            val matchInt = Regex(".+_\\d+")
            val matchAlnum = Regex(".+_.+")
            val regex = if (intOnly) {
                matchInt
            } else {
                matchAlnum
            }
            pathSplit.matches(regex)
        }?.split("_")?.last()

        return matchResult ?: ""
    }

    /**
     * Reports "chinese" only when the persisted app language equals the Chinese value. Any other
     * language, or a null context, gives "english".
     */
    fun getCustomParamUILanguage(context: Context?) : String = if (context != null) {
        val language = LocaleHelper().getPersistedLanguage(context)
        if (language == Language.CHINESE.value)
            "chinese"
        else
            "english"
    } else {
        "english"
    }
}
