/*
 * Decides whether to prompt the user to enable notifications, keeping a JSON record of app version
 * and date pairs in KmmStorageHelper storage. A check refuses when the current version already has
 * an entry for today's local date. Otherwise it allows the prompt while that version has fewer
 * entries than the stored limit. Marking appends today's entry, clearing empties the record, and a
 * limit passed to the constructor is persisted for later instances.
 */
package helper

import android.content.ContextWrapper
import helper.KmmStorageHelper.StoreData
import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import model.NotificationPromptRecord

class AppSettingHelper(private val context: ContextWrapper, private val appVersion: String, notificationPromptLimitTimes: Int? = null) {

    /**
     * Only a non-null limit is written, so without one the previously stored limit, or 7 when none
     * was stored, stays in effect.
     */
    init {
        notificationPromptLimitTimes?.let {
            this.notificationPromptLimitTimes = it
        }
    }

    /**
     * Has no backing field: every read and write goes through storage, so the value outlives this
     * instance.
     */
    private var notificationPromptLimitTimes: Int
        get() = KmmStorageHelper(context).get(
            StoreData.ASKED_NOTIFICATION_PROMPT_RECORD_LIMIT_TIMES, DEFAULT_PROMPT_LIMIT_TIMES
        ) as Int
        set(value) {
            KmmStorageHelper(context).save(StoreData.ASKED_NOTIFICATION_PROMPT_RECORD_LIMIT_TIMES, value)
        }

    fun shouldPromptToEnableNotification(): Boolean {
        val notificationPromptRecordsJson = KmmStorageHelper(context).get(
            StoreData.ASKED_NOTIFICATION_PROMPT_RECORD
        ) as String
        // An empty stored string means nothing has been recorded yet, so the prompt is allowed.
        return if (notificationPromptRecordsJson.isEmpty()) {
            true
        } else {
            val notificationPromptRecord = Json.decodeFromString<NotificationPromptRecord>(notificationPromptRecordsJson)
            val versionsAskedToday = notificationPromptRecord.records.filter {
                // Dates are compared as the ISO text of today's date in the device's time zone,
                // the same form that marking writes.
                it.first == appVersion && it.second == Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()).date.toString()
            }
            if (versionsAskedToday.isEmpty().not()) {
                false
            }
            else {
                // Counts every recorded day for this version. With the default limit of 7, six
                // recorded days still allow a prompt and seven stop it.
                val versionsAskedMoreThanLimit = notificationPromptRecord.records.filter {
                    it.first == appVersion
                }
                versionsAskedMoreThanLimit.size < notificationPromptLimitTimes
            }
        }
    }

    fun markHasCheckingNotificationToday() {
        val prefHelper = KmmStorageHelper(context)
        val notificationPromptRecordsJson = prefHelper.get(
            StoreData.ASKED_NOTIFICATION_PROMPT_RECORD
        ) as String
        val newRecord = appVersion to Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()).date.toString()
        // Existing records are decoded, extended and re-encoded, so entries for other versions are
        // kept.
        val updatedRecords = if (notificationPromptRecordsJson.isNotEmpty()) Json.decodeFromString<NotificationPromptRecord>(
            notificationPromptRecordsJson
        ).apply { this.records.add(newRecord) }
        else NotificationPromptRecord(mutableSetOf(newRecord))
        val updatedJson = Json.encodeToString(updatedRecords)
        prefHelper.save(StoreData.ASKED_NOTIFICATION_PROMPT_RECORD, updatedJson)
    }

    fun clearNotificationPromptRecord() {
        val prefHelper = KmmStorageHelper(context)
        // An empty string sends the next check down the no-record branch, so the prompt is allowed
        // again.
        prefHelper.save(StoreData.ASKED_NOTIFICATION_PROMPT_RECORD, "")
    }

    companion object {
        private const val DEFAULT_PROMPT_LIMIT_TIMES = 7
    }
}
