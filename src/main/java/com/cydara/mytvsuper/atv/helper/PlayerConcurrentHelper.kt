/*
 * Tracks each playback as a document in the Firestore "concurrent" collection and watches that
 * document so the device learns when it must stop. Setting videoWatchedStatus starts a new
 * playback, and traceVideoPlayerState then either creates the document through handleTraceStatus
 * or re-attaches the snapshot listener to the existing one. The listener copies the watching
 * devices into the shared status, answers CHECK_ALIVE with ALIVE, and on DEAD notifies
 * concurrentListener and clears all state. All state sits in the companion object, so only one
 * playback is tracked at a time.
 */
package com.cydara.mytvsuper.atv.helper

import android.content.Context

import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import com.google.gson.GsonBuilder
import com.cydara.mytvsuper.atv.R
import com.cydara.mytvsuper.atv.model.VideoWatchedStatus
import com.cydara.mytvsuper.atv.model.WatchingDevice

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import timber.log.Timber

class PlayerConcurrentHelper {

    /**
     * onKickedOutUser receives the status as it was when the document turned DEAD, including the
     * latest watchingDevices, which getPopUpHint can turn into text.
     */
    interface ConcurrentListener {
        fun onKickedOutUser(videoWatchedStatus: VideoWatchedStatus?)
    }

    companion object {

        private const val COLLECTION_PATH_CONCURRENT = "concurrent"
        private const val MIN_TRACE_TIME_IN_MILLIS = 500L

        /**
         * This is cleared by resetVideoData after every kick-out, so a caller must set it again
         * for the next playback.
         */
        var concurrentListener: ConcurrentListener? = null
        private var statusRegistration: ListenerRegistration? = null
        /**
         * This holds the id of the document being watched; null means the current playback has no
         * document yet.
         */
        var documentId: String? = null

        /**
         * This holds the last traced status and the wall-clock time of that trace, and only
         * canTrace reads it.
         */
        private var tracedPair: Pair<VideoWatchedStatus, Long>? = null

        private var checkPendingJob: Job? = null

        var videoWatchedStatus: VideoWatchedStatus? = null
            set(value) {
                field = value
                // a new (or no) playback always starts without a concurrent document
                documentId = null
                checkPendingJob?.cancel()
                statusRegistration?.remove()
            }

        /**
         * From the background, a stored document id is checked first: if the document still
         * exists, only the listener is re-attached, otherwise a fresh trace is made. With no
         * stored id, a background call does nothing. In the foreground, a playback without a
         * document gets one, and one that has a document only gets the listener back.
         */
        fun traceVideoPlayerState(isFromBg: Boolean = false) {
            if (isFromBg) {
                documentId?.let {
                    FirebaseFirestore.getInstance().collection(COLLECTION_PATH_CONCURRENT).document(it).get()
                        .addOnCompleteListener { task ->
                            if (task.isSuccessful && task.result.exists())
                                setupListener()
                            else videoWatchedStatus?.let { status ->
                                handleTraceStatus(status)
                            }
                        }
                }
            } else videoWatchedStatus?.let {
                if (documentId == null) {
                    handleTraceStatus(it)
                } else setupListener()
            }
        }

        /**
         * This stops updates but keeps documentId, so a later traceVideoPlayerState call can
         * re-attach to the same document.
         */
        fun pauseSnapshotListener() {
            statusRegistration?.remove()
        }

        private fun handleTraceStatus(videoWatchedStatus: VideoWatchedStatus) {
            // Repeated calls for the same playback within MIN_TRACE_TIME_IN_MILLIS are dropped, so
            // one playback does not create two documents.
            if (!canTrace()) return
            addToConcurrent(videoWatchedStatus)
            // This step must follow addToConcurrent, because setupListener does nothing until
            // documentId is set.
            setupListener()

            // 超過30秒沒有DEAD 就即刻call check_pending
            checkPendingJob?.cancel()
            val tracedId = documentId
            checkPendingJob = GlobalScope.launch(Dispatchers.IO) {
                // 30 * 1000 = 30,000 ms. It writes to the document traced here, and is cancelled
                // when another trace starts or the playback changes.
                delay(30 * 1000)
                tracedId?.let {
                    FirebaseFirestore.getInstance().collection(COLLECTION_PATH_CONCURRENT).document(it)
                        .update(DocumentField.STATUS.value, Status.CHECK_PENDING.value)
                }
            }
        }

        private fun addToConcurrent(videoWatchedStatus: VideoWatchedStatus) {

            tracedPair = videoWatchedStatus to System.currentTimeMillis()

            val documentReference = FirebaseFirestore.getInstance()
            // document() makes its id on the device, so documentId is assigned inside the batch
            // function, before the write reaches the server.
            documentReference.runBatch { batch ->

                val concurrentDoc = documentReference.collection(COLLECTION_PATH_CONCURRENT).document()

                this.documentId = concurrentDoc.id

                batch.set(concurrentDoc, getConcurrentMap(videoWatchedStatus))
            }
        }

        private fun setupListener() {
            documentId?.let { id ->
                statusRegistration?.remove()
                statusRegistration = FirebaseFirestore.getInstance().collection(COLLECTION_PATH_CONCURRENT).document(id)
                    .addSnapshotListener { snapshot, e ->
                        if (e != null) {
                            e.printStackTrace()
                            return@addSnapshotListener
                        }

                        snapshot?.let {
                            val prettyJson = GsonBuilder().setPrettyPrinting().create().toJson(it.data)
                            Timber.d("[ConcurrentControl] concurrentListener: $id\n$prettyJson")
                            val status = it[DocumentField.STATUS.value] as String?

                            videoWatchedStatus?.run {
                                val watchingDevices = it[DocumentField.WATCHING_DEVICES.value] as List<Map<String, Any?>>?
                                this.watchingDevices = watchingDevices?.map { convertMapToWatchingDevice(it) }
                            }

                            when (status) {
                                Status.DEAD.value -> {
                                    handleDeadStatus()
                                }
                                // Writing ALIVE answers the liveness check. The snapshot this
                                // write causes carries ALIVE, which matches neither branch, so it
                                // does not loop.
                                Status.CHECK_ALIVE.value -> {
                                    changeStatus(Status.ALIVE)
                                }
                            }
                        }
                    }
            }
        }

        private fun convertMapToWatchingDevice(map: Map<String, Any?>): WatchingDevice {
            // The channel number may be stored as a String, Int or Long, and it is always made a
            // String. For example, 5L becomes "5", and any other type becomes null.
            var channelNumber = map[WatchingDevices.CHANNEL_NUMBER.value]
            channelNumber = when (channelNumber) {
                is String -> map[WatchingDevices.CHANNEL_NUMBER.value] as? String
                is Int -> (map[WatchingDevices.CHANNEL_NUMBER.value] as? Int)?.toString()
                is Long -> (map[WatchingDevices.CHANNEL_NUMBER.value] as? Long)?.toString()
                else -> null
            }

            // A missing or non-string value makes these casts throw.
            val contentType = map[WatchingDevices.CONTENT_TYPE.value] as String
            val deviceType = map[WatchingDevices.DEVICE_TYPE.value] as String
            // The episode number is read only as a Long and narrowed to Int. Any other type gives
            // null.
            val episodeNumber = (map[WatchingDevices.EPISODE_NUMBER.value] as? Long)?.toInt()
            val titleTc = map[WatchingDevices.TITLE_TC.value] as String
            val titleEn = map[WatchingDevices.TITLE_EN.value] as String

            return WatchingDevice(channelNumber, contentType, deviceType, episodeNumber, titleTc, titleEn)
        }

        private fun changeStatus(status: Status) {
            documentId?.let {
                FirebaseFirestore.getInstance().collection(COLLECTION_PATH_CONCURRENT).document(it)
                    .update(DocumentField.STATUS.value, status.value)
            }
        }

        /**
         * Both times use the server clock, so they do not depend on the device clock. The max
         * count always comes from maxConcurrentCountForStb, whatever the device type.
         */
        private fun getConcurrentMap(videoWatchedStatus: VideoWatchedStatus) = hashMapOf<String, Any?>(
            DocumentField.CHANNEL_NUMBER.value to videoWatchedStatus.channelNumber,
            DocumentField.USER_ID.value to videoWatchedStatus.userId,
            DocumentField.DEVICE_ID.value to videoWatchedStatus.deviceId,
            DocumentField.DEVICE_TYPE.value to videoWatchedStatus.deviceType,
            DocumentField.MAX_CONCURRENT_COUNT.value to videoWatchedStatus.maxConcurrentCountForStb,
            DocumentField.STATUS.value to videoWatchedStatus.status,
            DocumentField.CONTENT_ID.value to videoWatchedStatus.contentId,
            DocumentField.CONTENT_TYPE.value to videoWatchedStatus.contentType,
            DocumentField.TITLE_EN.value to videoWatchedStatus.titleEn,
            DocumentField.TITLE_TC.value to videoWatchedStatus.titleTc,
            DocumentField.START_TIME.value to FieldValue.serverTimestamp(),
            DocumentField.UPDATE_TIME.value to FieldValue.serverTimestamp()
        )

        private fun resetVideoData() {
            // The setter already clears documentId, cancels the pending job and removes the
            // registration. The lines below also drop the listener and the registration reference.
            videoWatchedStatus = null
            documentId = null
            concurrentListener = null
            statusRegistration?.run {
                remove()
                statusRegistration = null
            }
        }

        private fun handleDeadStatus() {
            // The listener runs before the reset, because resetVideoData nulls both the listener
            // and the status passed to it.
            concurrentListener?.onKickedOutUser(videoWatchedStatus)
            resetVideoData()
        }

        fun getPopUpHint(context: Context, videoWatchedStatus: VideoWatchedStatus?): String {
            var popUpContent = context.getString(R.string.concurrent_alert)

            // If watchingDevices is null, only the base alert is returned. An empty list still
            // appends the blank line, with no device lines after it.
            videoWatchedStatus?.watchingDevices?.run {

                // Each device gives one line such as "<device name> - <titleTc>". For example, an
                // stb and an lg_tv give two lines, and unknown types use the other-browser name.
                val watchingLines = joinToString(separator = "\n") {
                    val deviceName = when (it.deviceType) {
                        "samsung_tv" -> context.getString(R.string.concurrent_device_samsung_tv)
                        "stb" -> context.getString(R.string.concurrent_device_stb)
                        "lg_tv" -> context.getString(R.string.concurrent_device_lg_tv)
                        "android_tv" -> context.getString(R.string.concurrent_device_android_tv)
                        else -> context.getString(R.string.concurrent_other_browser_device)
                    }

                    "$deviceName - ${it.titleTc}"
                }

                popUpContent += "\n\n$watchingLines"
            }

            return popUpContent
        }

        private fun canTrace(): Boolean {
            return tracedPair?.let {
                // For example, with a trace at time T, the same status at T+300 gives false (300 ≤
                // 500), the same status at T+600 gives true, and a different status gives true at
                // once. With no earlier trace, the result is true.
                it.first != videoWatchedStatus || (System.currentTimeMillis() - it.second) > MIN_TRACE_TIME_IN_MILLIS
            } ?: true
        }
    }
}
