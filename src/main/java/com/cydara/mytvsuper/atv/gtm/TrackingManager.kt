/*
 * Sends analytics from one app-wide singleton to three places: Firebase events and user
 * properties, Adobe media-heartbeat playback tracking, and Adobe identity sync. For an event,
 * customEvent passes the caller's map through updateVideoSessionIdAndECID, which swaps placeholder
 * values for stored ones, and then through storeAndLoopSpecificParams, which saves the session id
 * and overlays stored screen fields. getTrackingBundle turns the result into a Bundle, and
 * customEvent then adds the remembered screen and UTM values before logging. State is shared
 * through the synchronized local-property map and through the last screen, UTM and timestamp
 * fields. setUserProperty and updateIdentity also share the cached customer, device, network and
 * IP values.
 */
package com.cydara.mytvsuper.atv.gtm

import android.os.Bundle
import com.adobe.marketing.mobile.Identity
import com.adobe.marketing.mobile.VisitorID
import com.adobe.primetime.va.simple.MediaHeartbeat
import com.adobe.primetime.va.simple.MediaHeartbeatConfig
import com.adobe.primetime.va.simple.MediaObject
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.cydara.mytvsuper.atv.extension.isLogin
import com.cydara.mytvsuper.atv.helper.Utils
import com.cydara.mytvsuper.atv.model.Customer
import com.cydara.mytvsuper.atv.player.AdManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.regex.Pattern

object TrackingManager {
    /**
     * Assigned once when the object is initialized and never reassigned here.
     */
    private var mFirebaseAnalytics: FirebaseAnalytics? = Firebase.analytics
    private val localPropertiesMap: HashMap<String, Any> by lazy { hashMapOf() }
    /**
     * Built in init; when it is null, every adobeTrack* wrapper does nothing.
     */
    private var mheartbeat: MediaHeartbeat? = null
    /**
     * Written by updateIdentity and read by setUserProperty; before the first updateIdentity call,
     * the ipAddress user property is sent as the string "null".
     */
    private var ipAddress: String? = null

    const val UP_SSAID = "SSAID"
    const val UP_ENTRY = "entry"
    const val UP_PROFILE_ID = "profileID"
    const val UP_PROFILE_TYPE = "profileType"

    const val EP_SEARCH_TERM = "search_term"
    const val EP_VIDEO_ID = "videoID"
    const val EP_VIDEO_ID_CHANNEL_NO = "videoID_channelNo"
    const val EP_VIDEO_DURATION = "videoDuration"
    const val EP_VIDEO_LENGTH = "vodLength"
    const val EP_RANDOM_PURCHASE_ID = "randomPurchaseID"
    const val EP_ASSET_PATH = "assetPath"

    private const val TYPE = "type"
    private const val SCN_NAME = "scnName"
    private const val SCN_ID = "scnID"
    private const val LABEL = "label"
    private const val RES_ID = "resID"
    private const val VIDEO_DURATION = "videoDuration"
    private const val VIDEO_ID = "videoID"
    private const val STREAM_TYPE = "streamType"
    private const val PLAY_HEAD_TIME = "playheadTime"

    private const val ECID = "ecid"
    /**
     * Placeholder value: callers pass it as a map value, and updateVideoSessionIdAndECID replaces
     * it with the stored ECID.
     */
    const val ECID_VALUE = "localUserProperty_ECID"
    /**
     * Placeholder value that is replaced with the last stored video session id.
     */
    const val VIDEO_SESSION_ID_VALUE = "localUserProperty_VideoSessionID"
    /**
     * Used both as an event parameter name and as the local-property key its value is stored
     * under.
     */
    const val VIDEO_SESSION_ID = "videoSessionId"
    /**
     * Wall-clock millis of the previous customEvent; 0 means no event has been logged yet, so the
     * first event is never inside the 30-minute window.
     */
    private var customEventTime: Long = 0
    /**
     * Last screen name, screen class and UTM values seen in any event, kept so later events can
     * carry them forward.
     */
    private var screenName = ""
    private var screenClass = ""
    private var utmSource = ""
    private var utmMedium = ""
    private var utmCampaign = ""

    /**
     * Read by the heartbeat delegate whenever it asks for the playhead, so the player must keep it
     * current.
     */
    @JvmStatic
    var currentPlaybackTime: Double = 0.0

    /**
     * Last arguments given to setUserProperty, cached so the shorter overloads can resend them.
     */
    private var _bossId: String? = null
    private var _deviceId: String? = null
    private var _networkType: String? = null
    private var _customer: Customer? = null

    /**
     * Runs on first access to the object; the ECID lookup finishes asynchronously, so events
     * logged before its callback get no ECID.
     */
    init {
        updateECID()
        initMediaHeartbeat()
    }

    /**
     * 1000 * 60 * 30 = 1,800,000 ms.
     */
    const val TRACKING_RESET_TIME = 1000 * 60 * 30; //30 min

    private fun updateECID() {
        Timber.d("updateECID")
        // The callback fires later; until then getLocalProperty(ECID) returns null.
        Identity.getExperienceCloudId { uniqueId ->
            Timber.d("updateECID: $uniqueId")
            setLocalProperty(ECID, uniqueId)
        }
    }

    /**
     * Wraps one pair so the write goes through the synchronized setter.
     */
    private fun setLocalProperty(key: String, value: Any) {
        val hashMap: HashMap<String, Any> = hashMapOf()
        hashMap[key] = value
        setLocalProperties(hashMap)
    }

    /**
     * Overwrites existing keys; the lock keeps the ECID callback thread and event callers from
     * interleaving map updates.
     */
    @Synchronized
    fun setLocalProperties(map: Map<String, Any>) {
        for ((key, value) in map) {
            Timber.d("[TrackingManager] setLocalProperties key: $key = \"$value\"")
            localPropertiesMap[key] = value
        }
    }

    @Synchronized
    fun getLocalProperty(key: String): Any? {
        return localPropertiesMap[key]
    }

    //User Property
    const val UP_RDID = "rdid"
    const val UP_SUB_USER_LEVEL = "subUserLevel"
    const val UP_MEMBER_ID = "memberID"
    const val UP_VIEWING_PLATFORM = "viewingPlatform"
    const val UP_BOSS_ID = "bossID"
    const val UP_LOGIN_METHOD = "loginMethod"
    const val UP_HASHED_EMAIL = "hashedEmail"
    const val UP_NETWORK_TYPE = "networkType"
    const val UP_NETWORK_ID = "networkID"
    const val UP_PKGID = "pkgid"
    const val UP_CUSTOMER_STAGE = "customerStage"
    const val UP_USER_LEVEL = "userLevel"
    const val UP_DEVICE_ID = "deviceID"
    const val UP_DEVICE_TYPE = "deviceType"
    const val UP_ADVERTISINGID = "advertisingID"
    const val UP_APP_TYPE = "appType"
    const val UP_PRODUCT_NAME = "appNameTVB"
    const val UP_IP_ADDRESS = "ipAddress"
    //Event Parameter
    const val EP_STREET_NUMBER = "streetNumber"
    const val EP_BRAND_NAME = "brandName"
    const val EP_ADDRESS = "address"
    const val EP_STREET = "street"
    const val EP_BUILDING = "building"
    const val EP_DISTRICT = "district"
    const val EP_CITY = "city"
    const val EP_COUNTRY = "country"
    const val EP_LAT = "lat"
    const val EP_LON = "lon"
    const val EP_DISTINGUIOSHER = "distinguisher"
    const val EP_DISPLAY_ID = "displayID"
    const val EP_SCN_CLASS = "scnLabel"
    const val EP_PLAY_HEAD_TIME = "playheadTime"
    const val EP_RECOM_LIST_ORDER_ID = "recomListOrderID"
    const val EP_SCREEN_ID = "scnID"
    const val EP_SCREEN_LABEL = "scnLabel"
    const val EP_SCREEN_NAME = "screen_name"
    const val EP_EVENT_ID = "ID"
    const val EP_EVENT_LABEL = "label"
    const val EP_EVENT_RES_ID = "resID"
    const val EP_EVENT_TYPE = "type"
    const val EP_IP_ADDRESS = "ipAddress"
    const val EP_QUALITY_LABEL = "qualityLabel"
    const val EP_PLAY_LIST_ID = "playlistID"
    const val EP_VIDEO_ORDER = "videoOrder"
    const val EP_MANUFACTORY_YEAR = "manufactoryYear"
    const val EP_MODEL_TYPE = "modelType"
    const val EP_LIST_NAME = "listName"
    const val EP_STREAM_TYPE = "streamType"
    const val EP_PLAN_CODE = "planCode"
    const val EP_VIDEO_MODE = "viewMode"
    const val EP_VIDEO_STAGE= "videoStage"
    const val EP_POSITION_ID = "positionID"
    const val EP_RESOLUTION = "resolution"
    const val EP_TIME_SHIFT = "timeShift"
    const val EP_PROGRAMME_ID = "programID"
    const val EP_CHANNEL_NO = "channelNo"
    const val EP_SCN_NAME = "scnName"
    const val EP_HDMI = "hdmi"
    const val EP_UTM_SOURCE = "utmSource"
    const val EP_UTM_MEDIUM = "utmMedium"
    const val EP_UTM_CAMPAIGN = "utmCampaign"
    //Local Property
    const val LP_RANDOM_LOYALTY_ID = "randomLoyaltyID"

    /**
     * Heartbeat config uses fixed values and has debug logging on.
     */
    private fun initMediaHeartbeat() {
        val config = MediaHeartbeatConfig()
        config.trackingServer = "media-tracking.example"
        config.channel = ""
        config.appVersion = ""
        config.ovp = ""
        config.playerName = "StreamBox STB player"
        config.ssl = true
        config.debugLogging = true
        // The delegate reports the playhead from currentPlaybackTime and supplies no QoS object.
        mheartbeat = MediaHeartbeat(object: MediaHeartbeat.MediaHeartbeatDelegate {
            override fun getCurrentPlaybackTime(): Double {
                return TrackingManager.currentPlaybackTime
            }

            override fun getQoSObject(): MediaObject? {
                return null
            }
        }, config)
    }

    /**
     * The wrappers below forward straight to the heartbeat and skip the call when it is null.
     */
    fun adobeTrackSessionStart(mediaInfo: MediaObject?, contextData: Map<String, String>?) {
        mheartbeat?.trackSessionStart(mediaInfo, contextData)
    }

    fun adobeTrackPlay() {
        mheartbeat?.trackPlay()
    }

    fun adobeTrackPause() {
        mheartbeat?.trackPause()
    }

    fun adobeTrackComplete() {
        mheartbeat?.trackComplete()
    }

    fun adobeTrackSessionEnd() {
        mheartbeat?.trackSessionEnd()
    }

    fun adobeTrackEvent(event: MediaHeartbeat.Event?) {
        // Sends the event with no extra info or context data.
        mheartbeat?.trackEvent(event, null, null)
    }

    /**
     * Values in data go through placeholder substitution and the stored-parameter overlay, while
     * additionalData is copied as is. Every value is stringified, and entries whose value is null
     * at this point are left out.
     */
    private fun getTrackingBundle(
        data: Map<String, Any?>,
        additionalData: Map<String, Any?>? = null
    ): Bundle {
        val bundle = Bundle()
        val out = storeAndLoopSpecificParams(updateVideoSessionIdAndECID(data))
        out.forEach {
            it.value?.let { value ->
                bundle.putString(it.key, value.toString())
            }
        }
        // Written after data, so an additionalData key replaces the same key from data, including
        // the stored scnName/resID/type/label overrides.
        additionalData?.forEach {
            it.value?.let { value ->
                bundle.putString(it.key, value.toString())
            }
        }
        return bundle
    }

    /**
     * A placeholder with no stored value maps to null and is later dropped from the Bundle. Any
     * other null value becomes the string "null" here and is kept.
     */
    fun updateVideoSessionIdAndECID(map: Map<String, Any?>): MutableMap<String, Any?> {
        val update: MutableMap<String, Any?> = hashMapOf()
        for ((key, value) in map) {
            if (value == ECID_VALUE) {
                update[key] = getLocalProperty(ECID)
                Timber.d("[TrackingManager] updateVideoSessionIdAndECID: $key = \"${getLocalProperty(
                    ECID)}\"")
            } else if (value == VIDEO_SESSION_ID_VALUE) {
                update[key] = getLocalProperty(VIDEO_SESSION_ID)
                Timber.d("[TrackingManager] updateVideoSessionIdAndECID: $key =\"${getLocalProperty(
                    VIDEO_SESSION_ID)}\"")
            } else {
                // Everything that is not a placeholder is stringified, so numbers arrive as text.
                update[key] = value.toString()
            }
        }
        return update
    }

    /**
     * Copies the map, saves any videoSessionId value for later placeholder lookups, and then
     * applies stored scnName, resID, type and label values on top of whatever the event passed. In
     * this file only setLocalProperties can put those four keys into the local map.
     */
    fun storeAndLoopSpecificParams(data: Map<String, Any?>): MutableMap<String, Any?> {
        val update: MutableMap<String, Any?> = hashMapOf()
        for ((key, value) in data) {
            when (key) {
                VIDEO_SESSION_ID -> {
                    // Example: an event carrying videoSessionId = "abc" stores "abc", and a later
                    // event whose value is VIDEO_SESSION_ID_VALUE is sent with "abc". In
                    // getTrackingBundle, substitution runs before this store, so an event that
                    // both sets and references the id sees the previous id.
                    setLocalProperty(key, value.toString())
                    Timber.d("[TrackingManager] storeAndLoopSpecificParams store: $key = \"$value\"")
                }
            }
            update[key] = value
        }

        // stored values override the ones passed with the event
        getLocalProperty(SCN_NAME)?.also { update[SCN_NAME] = it }
        getLocalProperty(RES_ID)?.also { update[RES_ID] = it }
        getLocalProperty(TYPE)?.also { update[TYPE] = it }
        getLocalProperty(LABEL)?.also { update[LABEL] = it }

        return update
    }

    /**
     * Accepts decimal or exponent notation, hex floats with a binary exponent, NaN and Infinity,
     * an optional f/F/d/D suffix, and leading or trailing whitespace or control characters. The
     * pattern is compiled again on every call.
     */
    fun isFloat(string: String?): Boolean {
        val regex = "[\\x00-\\x20]*[+-]?(NaN|Infinity|((((\\p{Digit}+)(\\.)?((\\p{Digit}+)?)([eE][+-]?(\\p{Digit}+))?)|" +
                "(\\.((\\p{Digit}+))([eE][+-]?(\\p{Digit}+))?)|" +
                "(((0[xX](\\p{XDigit}+)(\\.)?)|(0[xX](\\p{XDigit}+)?(\\.)(\\p{XDigit}+)))" +
                "[pP][+-]?(\\p{Digit}+)))[fFdD]?))[\\x00-\\x20]*"
        return Pattern.compile(regex).matcher(string).matches()
    }

    /**
     * Needs only digits, a dot and digits, with no sign or exponent: "3.5" and "." match, while
     * "-3.5" and "1e5" do not.
     */
    fun hasDecimal(string: String?): Boolean {
        val regex = "([0-9]*)\\.([0-9]*)"
        return Pattern.matches(regex, string)
    }

    /**
     * Converts a value to Int only when both checks pass; toInt truncates toward zero. Example:
     * "12.7" becomes 12, while "-3.5" stays the string "-3.5" because hasDecimal rejects the sign,
     * and "5" stays "5".
     */
    fun updateFloatToInt(map: Map<String, Any?>): MutableMap<String, Any?> {
        val update: MutableMap<String, Any?> = hashMapOf()
        for ((key, value) in map) {
            if (isFloat(value.toString()) && hasDecimal(value.toString())) {
                update[key] = value.toString().toFloat().toInt()
                Timber.d("[TrackingManager] updateFloatToInt: $key = \"${value.toString().toFloat().toInt()}\"")
            } else {
                update[key] = value.toString()
            }
        }
        return update
    }

    fun setUserId(id: String) {
        mFirebaseAnalytics?.setUserId(id)
    }

    /**
     * Logs eventName with the processed parameters and the carried-forward screen and UTM values;
     * for "scnOpen" it also logs a Firebase screen_view.
     */
    fun customEvent(
        eventName: String,
        data: Map<String, Any?>, additionalData: Map<String, Any?>? = null
    ) {
        val bundle = getTrackingBundle(data, additionalData)
        // Built from the same inputs as bundle, and then edited into the screen_view parameters.
        val screenBundle = getTrackingBundle(data, additionalData)
        // Measured from the previous event, not the first, and the timestamp is updated on every
        // call, so the window slides forward with activity.
        val isWithInThirtyMinutes = customEventTime != 0L &&
                System.currentTimeMillis() - customEventTime <= TRACKING_RESET_TIME
        if (isWithInThirtyMinutes) {
            Timber.d("[TrackingManager] ----------------------customEvent within 30 minutes---------------------")
        }
        customEventTime = System.currentTimeMillis()
        var isSpecifyScreenName = false
        var isSpecifyScreenClass = false
        var isSpecifyUtmSource = false
        var isSpecifyUtmMedium = false
        var isSpecifyUtmCampaign = false
        // Loops over bundle while editing only screenBundle, so the key set being iterated never
        // changes. The String casts hold because getTrackingBundle only puts strings.
        for (key in bundle.keySet()) {
            // The event's scnID becomes the remembered screen name, and in screenBundle it moves
            // to Firebase's screen_name parameter.
            if (key.equals(TrackingManager.EP_SCREEN_ID)) {
                screenName = bundle.get(key) as String
                screenBundle.remove(key)
                screenBundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
                isSpecifyScreenName = true;
            }
            if (key.equals(TrackingManager.EP_SCN_CLASS)) {
                screenClass = bundle.get(key) as String
                screenBundle.remove(key)
                screenBundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, screenClass)
                isSpecifyScreenClass = true;
            }
            if (key.equals(EP_UTM_SOURCE)) {
                utmSource = bundle.get(key) as String
                isSpecifyUtmSource = true
            }
            if (key.equals(EP_UTM_MEDIUM)) {
                utmMedium = bundle.get(key) as String
                isSpecifyUtmMedium = true
            }

            if (key.equals(EP_UTM_CAMPAIGN)) {
                utmCampaign = bundle.get(key) as String
                isSpecifyUtmCampaign = true
            }
        }
        // Events without their own screen id or class get the last remembered ones, which start as
        // empty strings, so these two keys are always present.
        if (!isSpecifyScreenName) {
            bundle.putString(TrackingManager.EP_SCREEN_ID, screenName)
        }
        if (!isSpecifyScreenClass) {
            bundle.putString(TrackingManager.EP_SCN_CLASS, screenClass)
        }
        // Example: utmSource "x" on one event is added to an event 20 minutes later that lacks it,
        // but not to one 40 minutes later. The value is not cleared, so it comes back if the next
        // gap is 30 minutes or less.
        if (!isSpecifyUtmSource && isWithInThirtyMinutes && utmSource.isNotEmpty()) {
            bundle.putString(TrackingManager.EP_UTM_SOURCE, utmSource)
        }
        if (!isSpecifyUtmMedium && isWithInThirtyMinutes && utmMedium.isNotEmpty()) {
            bundle.putString(TrackingManager.EP_UTM_MEDIUM, utmMedium)
        }
        if (!isSpecifyUtmCampaign && isWithInThirtyMinutes && utmCampaign.isNotEmpty()) {
            bundle.putString(TrackingManager.EP_UTM_CAMPAIGN, utmCampaign)
        }

        Timber.d("[TrackingManager] ----------------------customEvent $eventName---------------------")
        for (key in bundle.keySet()) {
            Timber.d("[TrackingManager] customEvent Bundle: $key = \"${bundle.get(key)}\"")
        }
        Timber.d("[TrackingManager] ----------------------customEvent $eventName---------------------")

        mFirebaseAnalytics!!.logEvent(eventName, bundle)

        // screenBundle never receives the carried-forward screen or UTM values, since those go
        // only into bundle.
        if (eventName == "scnOpen") {
            Timber.d("[TrackingManager] ----------------------screenViewEvent $eventName---------------------")
            for (key in screenBundle.keySet()) {
                Timber.d("[TrackingManager] screenViewEvent Bundle: $key = \"${screenBundle.get(key)}\"")
            }
            Timber.d("[TrackingManager] ----------------------screenViewEvent $eventName---------------------")
            mFirebaseAnalytics!!.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, screenBundle)
        }
    }

    /**
     * Resends every user property using the values cached by the last full call.
     */
    fun setUserProperty() {
        setUserProperty(_bossId, _customer)
    }

    /**
     * Changes the boss id and customer but keeps the cached device id and network type.
     */
    fun setUserProperty(bossId: String?, customer: Customer?) {
        setUserProperty(_deviceId, _networkType, bossId, customer)
    }

    /**
     * Caches the arguments first, so the shorter overloads can repeat them with the latest values.
     */
    fun setUserProperty(deviceId: String?, networkType: String?, bossId: String?, customer: Customer?) {
        _bossId = bossId;
        _deviceId = deviceId
        _networkType = networkType
        _customer = customer

        val email = customer?.email
        val customerStage = customer?.customerStage
        val viewingPlatform = customer?.viewingPlatform
        val pkgid = customer?.pkgid
        val profileNumber = customer?.profileNumber
        val profileClass = customer?.profileClass
        // The member id is "guest" only when the customer id is exactly "-1"; a null customer
        // gives null. Empty strings for email, stage, platform, pkgid or profile fields are turned
        // into null.
        val attributes = hashMapOf(
            TrackingManager.UP_DEVICE_ID to AdManager.advertisingId,
            TrackingManager.UP_DEVICE_TYPE to "androidTV",
            TrackingManager.UP_BOSS_ID to bossId,
            TrackingManager.UP_LOGIN_METHOD to if (customer?.emailLogin == true) "email" else "cid",
            TrackingManager.UP_HASHED_EMAIL to if (email != null && customer != null && email.isNotEmpty()) customer.email else null,
            TrackingManager.UP_MEMBER_ID to if (customer?.id != "-1") customer?.id else "guest",
            TrackingManager.UP_RDID to AdManager.advertisingId,
            TrackingManager.UP_NETWORK_TYPE to networkType,
            TrackingManager.UP_NETWORK_ID to null,
            TrackingManager.UP_CUSTOMER_STAGE to if (customerStage != null && customer != null && customerStage.isNotEmpty()) customer.customerStage else null,
            TrackingManager.UP_VIEWING_PLATFORM to if (viewingPlatform != null && customer != null && viewingPlatform.isNotEmpty()) customer.viewingPlatform else null,
            TrackingManager.UP_USER_LEVEL to Utils.getMemberTypeDisplay(customer),
            TrackingManager.UP_SUB_USER_LEVEL to Utils.getMemberSubTypeDisplay(customer),
            TrackingManager.UP_PKGID to if (pkgid != null && customer != null && pkgid.isNotEmpty()) customer.pkgid else null,
            TrackingManager.UP_PROFILE_ID to if (profileNumber != null && customer != null && profileNumber.isNotEmpty()) customer.profileNumber else null,
            TrackingManager.UP_PROFILE_TYPE to if (profileClass != null && customer != null && profileClass.isNotEmpty()) customer.profileClass else null,
            TrackingManager.UP_SSAID to deviceId,
            TrackingManager.UP_ADVERTISINGID to AdManager.realAdvertisingId,
            TrackingManager.UP_ENTRY to "others",
            TrackingManager.UP_APP_TYPE to "TV app",
            TrackingManager.UP_PRODUCT_NAME to "StreamBox",
            UP_IP_ADDRESS to ipAddress
        )
        Timber.d("[TrackingManager] ----------------------setUserProperty---------------------")
        attributes.forEach {
            Timber.d("[TrackingManager] setUserProperty key value: ${it.key} = \"${it.value}\"")
            // Every key is sent; a null value becomes the string "null" through toString rather
            // than clearing the property.
            mFirebaseAnalytics!!.setUserProperty(it.key, it.value.toString())
        }
        Timber.d("[TrackingManager] ----------------------setUserProperty---------------------")
    }

    /**
     * The IP is stored synchronously, so a setUserProperty call made right after sees it even
     * before the background sync runs.
     */
    fun updateIdentity(ip: String, customer: Customer) {
        ipAddress = ip
        GlobalScope.launch(Dispatchers.IO) {
            try {
                // A missing advertising id is sent as an empty string. Login state picks
                // authenticated or logged out.
                val pairs: HashMap<String, String?> =
                    hashMapOf("mytvsuperrdid" to (AdManager.advertisingId ?: ""), "mytvsuperipid" to ip)
                pairs
                    .onEach {
                        Timber.d("updateIdentity key: ${it.key} = \"${it.value}\"")
                    }
                Identity.syncIdentifiers(
                    pairs,
                    if (customer.isLogin()) VisitorID.AuthenticationState.AUTHENTICATED
                    else VisitorID.AuthenticationState.LOGGED_OUT
                )
            } catch (e: Exception) {
                // Failures are only printed, so callers never learn whether the sync succeeded.
                e.printStackTrace()
            }
        }
    }
}
