/*
 * Reports NexPlayer playback to the Youbora PlayerAdapter by turning player callbacks into the
 * adapter's fire* lifecycle calls. Construction registers two sources: a NexStatisticsMonitor,
 * which records throughput and can fire start on an HTTP connect, and a NexEventReceiver, which
 * maps state changes, async command results, buffering, status reports, errors and HTTP requests
 * to start, join, pause, resume, seek, buffer, error and stop events. The callbacks write to
 * shared fields (resource, chunk, throughput, last bitrate), and the getters read them back.
 * fireStop resets that state for the next view, and unregisterListeners detaches both sources.
 */
package com.npaw.youbora.lib6.nexplayer

import com.nexstreaming.nexplayerengine.NexContentInformation
import com.nexstreaming.nexplayerengine.NexEventReceiver
import com.nexstreaming.nexplayerengine.NexPlayer
import com.nexstreaming.nexplayerengine.NexPlayer.NexErrorCode
import com.nexstreaming.nexplayerengine.NexStatisticsMonitor
import com.npaw.youbora.lib6.YouboraLog
import com.npaw.youbora.lib6.YouboraUtil
import com.npaw.youbora.lib6.adapter.PlayerAdapter
import java.util.regex.Pattern

open class NexplayerAdapter(player: NexPlayer) : PlayerAdapter<NexPlayer>(player) {

    /**
     * Created in registerListeners. unregisterListeners sets its listener to null, which stops
     * further statistics callbacks.
     */
    private var statisticsMonitor: NexStatisticsMonitor? = null
    private var nexEventReceiver: NexEventReceiver? = null

    /**
     * Holds the latest general-statistics bandwidth value. On stop it falls back to the base class
     * throughput.
     */
    private var networkThroughput: Long?= null

    /**
     * Set from the HTTP CONNECT statistic, or from the first parsed HTTP request while it is still
     * null. getResource returns it.
     */
    private var resource: String? = null
    /**
     * Rebuilt from every HTTP request that matches the pattern, so it holds the most recent
     * request URL. fireJoin sends it as parsedResource.
     */
    private var chunk: String? = null
    /**
     * Cached on the first HTTP request that arrives while resource is null, and reused after that.
     */
    private var resourceAndHostPattern: Pattern? = null

    /**
     * An error whose code is in this list is reported with fireError and also ends the view with
     * fireStop. Any other code is only reported.
     */
    private val fatalErrorCodes = arrayListOf(
        NexErrorCode.INVALID_MEDIA,
        NexErrorCode.NOT_SUPPORT_AUDIO_CODEC,
        NexErrorCode.NOT_SUPPORT_VIDEO_CODEC,
        NexErrorCode.NOT_SUPPORT_VIDEO_RESOLUTION,
        NexErrorCode.NOT_SUPPORT_MEDIA,
        NexErrorCode.SOURCE_OPEN_TIMEOUT,
        NexErrorCode.DATA_INACTIVITY_TIMEOUT,
        NexErrorCode.ERROR_NETWORK_PROTOCOL,
        NexErrorCode.ERROR_MEDIA_NOT_FOUND,
        NexErrorCode.ERROR_DISABLED_MEDIA
    )

    /**
     * A value of -1 means no bitrate has been computed yet. getBitrate returns this value
     * unchanged while paused, so a pause before any reading yields -1.
     */
    private var lastReportedBitrate: Long

    /**
     * The field has no initializer, so it must be assigned here. Registering from init means
     * callbacks can arrive as soon as construction finishes.
     */
    init {
        lastReportedBitrate = -1
        registerListeners()
    }

    /**
     * Runs after each stop so that the next view does not inherit the previous bitrate, resource
     * or throughput.
     */
    private fun resetValues() {
        lastReportedBitrate = -1
        resource = super.getResource()
        networkThroughput = super.getThroughput()
    }

    /** Listeners **/
    /** Adds listeners for all the events that are important to be monitorized*/
    override fun registerListeners() {
        super.registerListeners()

        // Statistics monitor
        statisticsMonitor = NexStatisticsMonitor(player)
        // Only statistics types 0 and 2 are handled. Any other type is ignored.
        statisticsMonitor!!.setListener { statisticsType, statisticsData ->
            when (statisticsType) {
                // General statistics
                0 -> {
                    statisticsData[NexStatisticsMonitor.GeneralStatisticsMetric.CUR_NETWORK_BW_BPS]?.let {
                        YouboraLog.debug("STATISTICS_GENERAL: CUR_NETWORK_BW_BPS: $it")
                        // The metric value is cast to Int and widened to Long.
                        networkThroughput = (it as Int).toLong()
                    }
                }
                // HTTP statistics
                2 -> {
                    statisticsData[NexStatisticsMonitor.HttpStatisticsMetric.CONNECT]?.let {
                        // The CONNECT entry is a map. When it has no RESOURCE_URL key, resource
                        // keeps its previous value.
                        val dataMap = it as Map<*, *>
                        dataMap[NexStatisticsMonitor.HttpStatisticsParamKey.RESOURCE_URL]?.let {
                            resource = it.toString()
                        }
                        // Start fires only when there is a non-empty resource. Otherwise the
                        // connect is logged and dropped.
                        if (resource?.takeIf { it.isNotEmpty() } != null) {
                            YouboraLog.debug("STATISTICS_HTTP: CONNECT, resource: $resource")

                            fireStart()
                        } else {
                            YouboraLog.debug("Resource null. Ignoring start event.")
                        }
                    }
                }
            }
        }

        // Events listener
        nexEventReceiver = object : NexEventReceiver() {

            override fun onEndOfContent(mp: NexPlayer?) {
                super.onEndOfContent(mp)
                YouboraLog.debug("onEndOfContent")
                // fireStop also runs resetValues through the override below.
                fireStop()
            }

            override fun onError(mp: NexPlayer?, errorcode: NexErrorCode?) {
                super.onError(mp, errorcode)
                YouboraLog.debug("onError")
                // With a code, its description and integer code become the error message and code.
                // A null code reports a generic error.
                errorcode?.let {
                    fireError(errorcode.desc, errorcode.integerCode.toString())
                    if (fatalErrorCodes.contains(errorcode)) {
                        fireStop()
                    }
                } ?: fireError()
            }

            override fun onStateChanged(mp: NexPlayer?, pre: Int, now: Int) {
                super.onStateChanged(mp, pre, now)
                YouboraLog.debug("onStateChanged: $now")
                // Closed stops the view and play joins it. Pause is only logged here, because
                // firePause comes from the async pause command instead.
                when (now) {
                    1 -> {
                        YouboraLog.debug("NEXPLAYER_STATE_CLOSED")
                        fireStop()
                    }
                    3 -> {
                        YouboraLog.debug("NEXPLAYER_STATE_PLAY")
                        fireJoin()
                    }
                    4 -> {
                        YouboraLog.debug("NEXPLAYER_STATE_PAUSE")
                    }
                }
            }

            override fun onAsyncCmdComplete(mp: NexPlayer?, command: Int, result: Int, param1: Int, param2: Int) {
                super.onAsyncCmdComplete(mp, command, result, param1, param2)
                YouboraLog.debug("onAsyncCmdComplete")
                when (command) {
                    // Commands that start or resume playback
                    5, 6, 10, 39, 258 -> {
                        YouboraLog.debug("NEXPLAYER_ASYNC_CMD_RESUME")
                        fireJoin()
                        fireResume()
                    }
                    9 -> {
                        YouboraLog.debug("NEXPLAYER_ASYNC_CMD_PAUSE")
                        firePause()
                    }
                    11 -> {
                        YouboraLog.debug("NEXPLAYER_ASYNC_CMD_SEEK")
                        // Seek begin and seek end fire back to back, with the seek chronometer
                        // offset set to 1 between them, so each completed seek command is reported
                        // as a finished seek.
                        fireSeekBegin()
                        chronos.seek.offset = 1L
                        fireSeekEnd()
                    }
                }

                // Runs after the command's own event, so a failed resume still fires join and
                // resume before the error. Fatal codes then also stop the view.
                if (result != 0) onError(mp, NexErrorCode.fromIntegerValue(result))
            }

            // These two overrides do not call super; they only forward buffering to the adapter.
            override fun onBufferingBegin(mp: NexPlayer?) {
                YouboraLog.debug("onBufferingStart")
                fireBufferBegin()
            }

            override fun onBufferingEnd(mp: NexPlayer?) {
                YouboraLog.debug("onBufferingEnd")
                fireBufferEnd()
            }

            override fun onStatusReport(mp: NexPlayer?, msg: Int, param1: Int) {
                super.onStatusReport(mp, msg, param1)
                // Status 9 triggers the start event
                if (msg == 9) fireStart()

                YouboraLog.debug("onStatusReport: $msg, $param1")
            }

            override fun onHTTPRequest(mp: NexPlayer?, strRequest: String?) {
                YouboraLog.debug("onHTTPRequest")
                strRequest?.let {
                    val text = it.replace("[\\n\\r]".toRegex(), " ")
                    if (text != null) {
                        val resourceAndHostPattern = Pattern.compile("(/\\S+).+?Host:\\s?(\\S+)", Pattern.CASE_INSENSITIVE or Pattern.MULTILINE)
                        val matcher = resourceAndHostPattern.matcher(text)
                        if (matcher.find()) {
                            chunk = "http://${matcher.group(2)}${matcher.group(1)}"
                        }
                        // A resource already known, for example from the CONNECT statistic, is
                        // kept. Otherwise the first matching request sets it.
                        if (resource == null) {
                            if (this@NexplayerAdapter.resourceAndHostPattern == null) {
                                this@NexplayerAdapter.resourceAndHostPattern = resourceAndHostPattern
                            }
                            this@NexplayerAdapter.resourceAndHostPattern?.let {
                                val nonNullMatcher = it.matcher(text)
                                if (nonNullMatcher?.find() == true ) {
                                    val path = nonNullMatcher.group(1)
                                    val host = nonNullMatcher.group(2)
                                    resource = "http://$host$path"
                                }
                            }
                        }
                    }
                }
                // Called for every request callback, including one with a null request string.
                fireStart()
            }
        }.apply { player?.addEventReceiver(this) }
    }

    /** Removes the statistics listener */
    override fun unregisterListeners() {
        // Stop statistics monitor
        statisticsMonitor?.setListener(null)
        // The receiver is removed before the base class unregisters.
        nexEventReceiver?.let { player?.removeEventReceiver(it) }
        super.unregisterListeners()
    }

    /** Getters **/
    override fun getFramesPerSecond(): Double? = player?.getContentInfoInt(5)?.toDouble()
    /**
     * Content info 1 and the current position are divided by 1000, so 90500 becomes 90.5. When the
     * player is null, the base class values are used.
     */
    override fun getDuration() = player?.getContentInfoInt(1)?.let { it.div(1000.0) } ?: super.getDuration()
    override fun getPlayhead(): Double? = player?.getCurrentPosition()?.div(1000.0) ?: super.getPlayhead()

    /**
     * While paused it returns the cached sum. Otherwise it adds the two values only when both lie
     * strictly between 0 and Integer.MAX_VALUE. For example, 128000 and 2000000 give 2128000,
     * which is cached. In any other case it falls back to the base class.
     */
    override fun getBitrate(): Long? {
        return if (flags.isPaused) {
            lastReportedBitrate
        } else {
            val audioBitrate = player?.getContentInfoInt(1012) ?: 0
            val videoBitrate = player?.getContentInfoInt(1010) ?: 0
            if (audioBitrate > 0 && videoBitrate > 0 && audioBitrate < Integer.MAX_VALUE && videoBitrate < Integer.MAX_VALUE) {
                YouboraLog.debug("Video bitrate: $videoBitrate Audio bitrate: $audioBitrate")
                lastReportedBitrate = audioBitrate.toLong() + videoBitrate
                lastReportedBitrate
            } else {
                super.getBitrate()
            }
        }
    }

    override fun getRendition(): String? {
        val contentInfo: NexContentInformation? = player?.getContentInfo()
        // Finds the first stream with mType 1 that has a selected track, then finds the track with
        // that ID. The non-local return exits as soon as a rendition string is built from the
        // content's width and height and the track's bandwidth.
        contentInfo?.mArrStreamInformation?.forEach { streamInfo ->
            // Video stream with a selected track
            if (streamInfo.mType == 1 && streamInfo.mCurrTrackID >= 0) {
                streamInfo.mArrTrackInformation.find { trackInfo ->
                    trackInfo.mTrackID == streamInfo.mCurrTrackID
                }?.let { trackInfo ->
                    val width = contentInfo?.mVideoWidth
                    val height = contentInfo?.mVideoHeight
                    val bitrate = trackInfo.mBandWidth
                    return YouboraUtil.buildRenditionString(width!!, height!!, bitrate)
                }
            }
        }
        return super.getRendition()
    }

    override fun getPlayerVersion(): String {
        val major = player?.getVersion(0)
        val minor = player?.getVersion(1)
        val patch = player?.getVersion(2)
        val revision = player?.getVersion(3)
        // Formats the name and the four version parts as name-a.b.c.d.
        return String.format("%s-%d.%d.%d.%d", playerName, major, minor, patch, revision)
    }

    override fun getPlayerName() = "NexPlayer"
    override fun getResource() = resource
    override fun getThroughput() = networkThroughput
    override fun getVersion() = "6.7.3-$playerName"

    /** Overrides */
    override fun fireJoin(params: MutableMap<String, String>) {
        // Adds parsedResource only once an HTTP request has been parsed.
        chunk?.let { params.put("parsedResource", it) }
        super.fireJoin(params)
    }

    override fun fireStop(params: MutableMap<String, String>) {
        // The base stop runs before the reset, so the stop event still carries the current values.
        super.fireStop(params)
        resetValues()
    }
}
