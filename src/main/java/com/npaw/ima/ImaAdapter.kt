/*
 * Adapts the IMA SDK's ads loader, ads manager and stream manager to a Youbora ad adapter, turning
 * IMA ad events and errors into the adapter's fire calls and answering its metadata queries from
 * the current ad and the cue points. A loader given to the constructor gets loaded and error
 * listeners. When the loader delivers an ads or stream manager, that manager becomes the player,
 * and registerListeners attaches event and error listeners to it. Each event replaces currentAd,
 * which the getters read; fireStop then clears it and restores totalAds. Whether the player is an
 * AdsManager or a StreamManager decides when the ad starts, the insertion type, how cue points are
 * converted and how the position is found.
 */
package com.npaw.ima

import com.google.ads.interactivemedia.v3.api.Ad
import com.google.ads.interactivemedia.v3.api.AdError
import com.google.ads.interactivemedia.v3.api.AdErrorEvent
import com.google.ads.interactivemedia.v3.api.AdEvent
import com.google.ads.interactivemedia.v3.api.AdsLoader
import com.google.ads.interactivemedia.v3.api.AdsManager
import com.google.ads.interactivemedia.v3.api.BaseManager
import com.google.ads.interactivemedia.v3.api.StreamManager
import com.npaw.youbora.lib6.YouboraLog
import com.npaw.youbora.lib6.adapter.AdAdapter
import java.lang.reflect.Field
import kotlin.math.roundToInt

class ImaAdapter : AdAdapter<BaseManager?>,
    AdEvent.AdEventListener {

    /**
     * Overwritten by every incoming event and set to null by resetValues, so the getters describe
     * only the most recent event's ad.
     */
    private var currentAd: Ad? = null
    /**
     * Starts from the base class's count, takes the pod's totalAds on LOADED, and goes back to the
     * base count after each stop.
     */
    private var totalAds: Int? = null
    private var adsLoader: AdsLoader? = null
    /**
     * Once this holds POST, later stops never overwrite it.
     */
    private var lastPosition: AdPosition? = null

    /**
     * Constructor receiving an AdsLoader
     */
    constructor(adsLoader: AdsLoader?) : super(null) {
        this.adsLoader = adsLoader
        // Calls the base getter directly because this class's getGivenAds override only returns
        // totalAds.
        totalAds = super.getGivenAds()

        // With a null loader, as the AdsManager constructor passes, no loader listeners are added
        // and the player comes only from setPlayer.
        this.adsLoader?.let { loader ->
            loader.addAdsLoadedListener(adsLoadedListener)
            loader.addAdErrorListener(adErrorListener)
        }
    }

    /**
     * Constructor receiving AdsManager
     */
    constructor(adsManager: AdsManager) : this(null as AdsLoader?) {
        // Delegates with a null loader, so only the manager's listeners are attached.
        setPlayer(adsManager)
    }

    /**
     * Add listeners
     */
    override fun registerListeners() {
        super.registerListeners()
        player?.run {
            addAdErrorListener(adErrorListener)
            addAdEventListener(this@ImaAdapter)
        }
    }

    /**
     * Event listener to get all the player events
     */
    override fun onAdEvent(event: AdEvent) {
        event?.let { ev ->
            if (ev.type != AdEvent.AdEventType.AD_PROGRESS) {
                YouboraLog.debug(ev.toString())
            }

            currentAd = ev.ad

            when (ev.type) {
                AdEvent.AdEventType.LOG -> {
                    // A LOG event carrying an errorCode is reported as an ad error, except for
                    // code "1009", which is ignored.
                    if (ev.adData["errorCode"] != null) {
                        if (ev.adData["errorCode"] != "1009") {
                            fireError(ev.adData["errorCode"], ev.adData["errorMessage"], null)
                        }
                    }
                }

                AdEvent.AdEventType.LOADED -> {
                    currentAd?.let {
                        totalAds = it.adPodInfo.totalAds
                    }
                    // A stream manager starts the ad on LOADED. An ads manager starts it here only
                    // if a break has already started; otherwise it starts on
                    // CONTENT_PAUSE_REQUESTED.
                    if (player is StreamManager || adFlags.isAdBreakStarted) {
                        fireStart()
                    }
                }

                AdEvent.AdEventType.CONTENT_PAUSE_REQUESTED -> {
                    // Pauses the plugin's content adapter while the ad takes over.
                    plugin?.adapter?.let {
                        it.firePause()
                    }

                    if (player is AdsManager) {
                        fireStart()
                    }
                }
                AdEvent.AdEventType.CONTENT_RESUME_REQUESTED,
                AdEvent.AdEventType.COMPLETED -> {
                    if (lastPosition != AdPosition.POST) {
                        lastPosition = position
                    }
                    // Reports the ad's duration as its final playhead, or 0.0 when there is no
                    // current ad; the fireStop override then resets the per-ad state.
                    fireStop(
                        hashMapOf(
                            "adPlayhead" to (duration ?: 0.0).toString()
                        )
                    )
                }

                AdEvent.AdEventType.STARTED -> fireJoin()

                AdEvent.AdEventType.PAUSED -> firePause()
                AdEvent.AdEventType.RESUMED -> fireResume()
                AdEvent.AdEventType.SKIPPED -> fireSkip()
                AdEvent.AdEventType.CLICKED -> fireClick(url)

                AdEvent.AdEventType.FIRST_QUARTILE -> fireQuartile(1)
                AdEvent.AdEventType.MIDPOINT -> fireQuartile(2)
                AdEvent.AdEventType.THIRD_QUARTILE -> fireQuartile(3)

                // Progress events also report a join, so a join is sent even when no STARTED event
                // arrives.
                AdEvent.AdEventType.AD_PROGRESS -> fireJoin()

                // Both events close the ad break in the same way.
                AdEvent.AdEventType.ALL_ADS_COMPLETED -> fireAdBreakStop()
                AdEvent.AdEventType.AD_BREAK_ENDED -> fireAdBreakStop()

                else -> {}
            }
        }
    }

    // The click-through URL is not exposed by the Ad interface, so it is read via reflection
    private val url: String?
        get() = currentAd?.let {
            // getDeclaredField searches only the concrete class of the ad object and not its
            // superclasses; when there is no current ad, the getter returns null.
            val urlField: Field = it.javaClass.getDeclaredField("clickThroughUrl")
            urlField.isAccessible = true
            urlField[it].toString()
        }

    /**
     * Event listener to get all the ad errors that occurred
     */
    private val adErrorListener = AdErrorEvent.AdErrorListener { adErrorEvent ->

        val errorMessage = adErrorEvent.error.message
        val errorCode = adErrorEvent.error.errorCode.errorNumber

        // Once a player exists, every error is reported as an ad error. Before that, only request
        // and VAST load failures become manifest errors, and all other codes are dropped.
        player?.let {
            fireError(errorCode.toString(), errorMessage, null)
        } ?: run {
            when (adErrorEvent.error.errorCode) {
                AdError.AdErrorCode.ADS_REQUEST_NETWORK_ERROR,
                AdError.AdErrorCode.VAST_LOAD_TIMEOUT -> {
                    fireManifest(ManifestError.NO_RESPONSE, errorMessage)
                }

                AdError.AdErrorCode.VAST_EMPTY_RESPONSE -> {
                    fireManifest(ManifestError.EMPTY_RESPONSE, errorMessage)
                }

                AdError.AdErrorCode.VAST_MALFORMED_RESPONSE,
                AdError.AdErrorCode.UNKNOWN_AD_RESPONSE -> {
                    fireManifest(ManifestError.WRONG_RESPONSE, errorMessage)
                }

                else -> {}
            }
        }
    }

    /**
     * Event listener when the ads manager is loaded
     */
    private val adsLoadedListener = AdsLoader.AdsLoadedListener { adsManagerLoadedEvent ->
        adsManagerLoadedEvent.adsManager?.let {
            // If an event carries both an ads manager and a stream manager, the ads manager wins.
            setPlayer(it)
        } ?: adsManagerLoadedEvent.streamManager?.let {
            setPlayer(it)
        }
    }

    /**
     * Detaches the listeners from both the manager and the loader, mirroring the two places where
     * they were attached.
     */
    override fun unregisterListeners() {
        super.unregisterListeners()

        player?.run {
            removeAdErrorListener(adErrorListener)
            removeAdEventListener(this@ImaAdapter)
        }

        adsLoader?.run {
            removeAdErrorListener(adErrorListener)
            removeAdsLoadedListener(adsLoadedListener)
        }
    }

    /**
     * Get the number of ad breaks
     */
    override fun getGivenBreaks(): Int? {
        var breaks = super.getGivenBreaks()

        player?.let { player ->
            if (player is AdsManager) {
                // Counts the manager's cue points. With no player, or a player of another type,
                // the base value is returned.
                breaks = player.adCuePoints.size
            } else if (player is StreamManager) {
                breaks = player.cuePoints.size
            }
        }

        return breaks
    }

    /**
     * Get the breaks time
     */
    override fun getBreaksTime(): List<*>? {
        var positions = super.getBreaksTime()

        player?.let { player ->
            if (player is AdsManager) {
                positions = player.adCuePoints
            } else if (player is StreamManager) {
                // Stream cue points are in milliseconds and are converted to seconds, e.g. 30000
                // ms becomes 30.0; AdsManager cue points are returned unchanged.
                positions = player.cuePoints.map {
                    it.startTimeMs / 1000.0
                }
            }
        }

        return positions
    }

    /**
     * Get the ad position
     */
    override fun getPosition(): AdPosition {
        // podIndex 0 gives PRE, -1 gives POST and any positive index gives MID, e.g. podIndex 2 →
        // MID. Any other negative index stays UNKNOWN.
        var position = AdPosition.UNKNOWN
        currentAd?.let {
            it.adPodInfo?.let { adPodInfo ->
                if (adPodInfo.podIndex == 0) {
                    position = AdPosition.PRE
                } else if (adPodInfo.podIndex == -1) {
                    position = AdPosition.POST
                } else if (adPodInfo.podIndex > 0) {
                    position = AdPosition.MID
                }
            }
        }

        // For a stream manager, the DAI calculation replaces the pod-index result.
        player?.run {
            if (this is StreamManager) {
                position = getDAIPosition()
            }
        }

        return position
    }

    private fun getDAIPosition(): AdPosition {
        // Default position is UNKNOWN
        var position: AdPosition = AdPosition.UNKNOWN

        // Every ad in a live stream counts as a mid-roll.
        if (plugin?.isLive == true) return AdPosition.MID

        currentAd?.let {
            val adInitOffset = it.adPodInfo.timeOffset

            // An offset of 0 means PRE. Otherwise the ad is POST only if its offset equals the
            // rounded content duration minus the rounded ad duration, e.g. content 600.4 → 600 and
            // ad 29.6 → 30, so offset 570.0 → POST. Any other VOD offset stays UNKNOWN.
            if (adInitOffset == 0.0) position = AdPosition.PRE
            else {
                val mainContentDuration: Double? = plugin?.adapter?.duration

                mainContentDuration?.let { contentDuration ->
                    val adDuration = duration

                    adDuration?.let { adLength ->
                        // A post-roll starts where the content ends minus its own length
                        if (adInitOffset == (contentDuration.roundToInt() - adLength.roundToInt()).toDouble()) {
                            position = AdPosition.POST
                        }
                    }
                }
            }
        }
        return position
    }

    /**
     * Get the ad insertion type
     */
    override fun getAdInsertionType(): String? {
        // Any player that is not a stream manager, including null, is reported as client-side.
        return if (player is StreamManager) {
            "ssai"
        } else {
            "csai"
        }
    }

    /**
     * Get the total number of ads
     */
    override fun getGivenAds(): Int? {
        return totalAds
    }

    /**
     * Get the ad title
     */
    override fun getTitle(): String? {
        return currentAd?.title
    }

    /**
     * Get the duration
     */
    override fun getDuration(): Double? {
        return currentAd?.duration
    }

    /**
     * Get the Ad creative id
     */
    override fun getAdCreativeId(): String? {
        return currentAd?.creativeId
    }

    /**
     * Get is ad skippable
     */
    override fun getIsAdSkippable(): Boolean? {
        return currentAd?.isSkippable
    }

    /**
     * Get the playhead
     */
    override fun getPlayhead(): Double? {
        // Read from the player's progress info rather than from currentAd, so it does not depend
        // on the last event.
        return player?.adProgressInfo?.currentTime
    }

    /**
     * Get the adapter version
     */
    override fun getVersion(): String {
        // The suffix comes from getPlayerName, which is IMA.
        return "6.7.12-${playerName}"
    }

    override fun fireStop(params: MutableMap<String, String>) {
        super.fireStop(params)
        // The reset runs after the base stop, so the stop report can still read the current ad.
        resetValues()
    }

    private fun resetValues() {
        // Uses the base getter, as the constructor does, because this class's override returns
        // totalAds itself.
        totalAds = super.getGivenAds()
        currentAd = null
    }

    override fun getAdProvider(): String {
        return "DFP";
    }

    override fun getPlayerName(): String {
        return "IMA"
    }

}
