package com.cydara.mytvsuper.atv.ui.player

import android.os.Build
import android.os.Bundle
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.lifecycle.lifecycleScope
import com.cydara.gone.Gone
import com.cydara.media.fragment.BaseVideoPlayerFragment
import com.cydara.mytvsuper.atv.databinding.ActivityLivePlayerBinding
import com.cydara.mytvsuper.atv.extension.isVodLive
import com.cydara.mytvsuper.atv.gtm.TrackingManager
import com.cydara.mytvsuper.atv.helper.RemoteConfigHelper
import com.cydara.mytvsuper.atv.helper.RemoteConfigKey
import com.cydara.mytvsuper.atv.helper.Utils
import com.cydara.mytvsuper.atv.listener.LivePlayerListener
import com.cydara.mytvsuper.atv.model.Customer
import com.cydara.mytvsuper.atv.model.PreviewHdrData
import com.cydara.mytvsuper.atv.model.SerializableMap
import com.cydara.mytvsuper.atv.player.AdManager
import com.cydara.mytvsuper.atv.prefsstore.DataStoreManager
import com.cydara.mytvsuper.atv.presenter.SubMenuPresenter
import com.cydara.mytvsuper.atv.ui.epg.EpgCellNewFragment
import com.cydara.mytvsuper.atv.ui.epg.EpgFragment
import dagger.hilt.android.AndroidEntryPoint
import io.swagger.client.model.BasicFlipitem
import io.swagger.client.model.ChannelCheckoutResponse
import io.swagger.client.model.ChannelObject
import java.io.Serializable
import java.util.Timer
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import timber.log.Timber

@AndroidEntryPoint
class LivePlayerActivity : BaseActivity<ActivityLivePlayerBinding>(),
    SubMenuPresenter.ItemCallback<Any>, LivePlayerListener,
    EpgCellNewFragment.EpgCallBack, BaseVideoPlayerFragment.TvbPlayerLifeCycleListener {


    @Inject
    lateinit var gone: Gone
    private var epgFragment: EpgFragment? = null

    private var vodLive: BasicFlipitem? = null

    var previewHdrData: PreviewHdrData? = null
    var networkCode = ""
    private var channels: List<ChannelObject> = emptyList()
    private var customer: Customer? = null
    private var liveKickOutTimer: Timer? = null
    private var channelCheckout: ChannelCheckoutResponse? = null
    private var currentChannel: ChannelObject? = null

    /**
     * Builds the player argument bundle from channelCheckout, customer, networkCode and vodLive.
     * It also has side effects: it restarts kick-out or preview timers and sends a scnOpen
     * tracking event on every call.
     */
    private fun getBundle(): Bundle {
        val bundle = Bundle()
        val additionalHttpHeaders = hashMapOf<String, String>()
        additionalHttpHeaders["cookie"] = ""
        val additionalLicenseHttpHeaders = hashMapOf<String, String>()
        additionalLicenseHttpHeaders["X-Service-ID"] = "super"
        additionalLicenseHttpHeaders["X-User-Token"] = gone.userToken
        additionalLicenseHttpHeaders["X-Client-Platform"] = "android_tv"
        // HashMap is used because it is Serializable, which putSerializable requires.
        bundle.putSerializable("headers", additionalHttpHeaders)
        bundle.putSerializable("drm_headers", additionalLicenseHttpHeaders)
        bundle.putString(
            "licenseUrl",
            "https://license.drm.example/wvproxy/mlicense?contentid=${channelCheckout?.contentId}"
        )

        bundle.putString(
            "preroll_ad_tag_uri",
            ""
        )
        bundle.putString("midroll_ad_tag_uri","")
        bundle.putString(
            "liveroll_ad_tag_uri",
            ""
        )
        bundle.putString(
            "ad_tag_for_vod",
            "https://securepubads.g.doubleclick.net/gampad/ads?sz=1920x1080%7C3840x2160&ciu_szs&gdfp_req=1&env=vp&output=xml_vmap1&unviewed_position_start=1&url=https%3A%2F%2Fqa.video-portal.example%2Fen%2FgetInfo%2Fchannel%2FJ&ad_rule=1&cmsid=CMS_ID_PLACEHOLDER&vid=81&description_url=https%3A%2F%2Fqa.video-portal.example%2Fen%2FgetInfo%2Fchannel%2FJ&is_lat=0&idtype=dpid&rdid=00000000-0000-0000-0000-000000000000&devt=stb&iu=AD_UNIT_PLACEHOLDER&cust_params=episode%3D9%26hdid%3DHDID_PLACEHOLDER%26dtype%3Dtvbox%26saleschannel%3Dmytvs%26programmeId%3D800097875%26pkgid%3Dmytvgold%26subservice%3Dnone%26clip%3Dx%26sid%3D17137112%2C17103145%2C17098176%2C17097697%2C17097696%2C17097695%2C17097692%2C17097691%2C17097686%2C17097683%2C17097681%2C17097680%2C17097678%2C17097677%2C17097674%2C17097673%2C17097671%2C16991223%2C16991192%2C16897896%2C16897801%2C16897798%2C16897500%2C16897472%2C16897462%2C16897324%2C16897139%2C16867238%26status%3Dx%26did%3DDEVICE_ID_PLACEHOLDER%26vtype%3Dlive%26uservstage%3Dpaidfree%26cid%3D00000000000000000000000000000000%26vstage%3Dfree%26programme%3Dx%26category%3Dx%26entry%3Dothers%26library%3Dx%26service%3Dgold%26ua%3D67%26cpcat%3Dx%26user%3Dpaid%26channel%3Djade%26filter%3Dx%26dfn%3D3000270280%26part%3D2%26adtype%3Dmr&ms=MS_TOKEN_PLACEHOLDER&sdkv=h.3.258.0%2Fn.android.3.11.3%2Fcom.example.player&osd=2&frm=0&vis=1&sdr=1&hl=zh&is_amp=0&js=ima-android.3.11.3&an=com.example.player&msid=com.example.player&u_so=l&ctv=1&wta=0&sdki=5&sdk_apis=7%2C8&omid_p=Google1%2Fandroid.3.11.3&eid=44726393%2C44732376&dlt=1607919518230&idt=1200&dt=1607919519796&scor=1113427975077888&ppid=00000000000000000000000000000000&correlator="
        )
        bundle.putString("drm_type", channelCheckout?.drm)
        bundle.putBoolean("isLive", true)
        bundle.putSerializable(
            "likeSumShareChannel",
            viewModel.lssData?.lssChannelList as Serializable?
        )
        bundle.putSerializable(
            "profileIconMap",
            SerializableMap(viewModel.lssData?.profileIconMap)
        )
        bundle.putSerializable(
            "artistProfileIconMap",
            SerializableMap(viewModel.lssData?.artistProfileIconMap)
        )

        // Checkout gives timeshift in minutes and the player gets milliseconds, e.g. 30 becomes
        // 1,800,000. A missing value gives 0.
        val timeshift = (channelCheckout?.timeshift?.toInt() ?: 0) * 60 * 1000
        bundle.putInt("timeshift", timeshift)

        // This coroutine fills the same bundle once the stored values are read. Keys are per
        // profile and channel, e.g. "<profileId>-<networkCode>-subtitle". A null value means
        // nothing was stored, so no key is added.
        lifecycleScope.launch {
            val store = DataStoreManager(this@LivePlayerActivity)
            val subtitle = store.getFromDataStore(
                stringPreferencesKey(
                    "${customer?.profileId}-${networkCode}-subtitle"
                )
            ).first()

            subtitle?.let {
                bundle.putString("subtitle", it)
                Timber.d("subtitle in bundle inlive: $subtitle")
            }

            val audio = store.getFromDataStore(
                stringPreferencesKey(
                    "${customer?.profileId}-${networkCode}-audio"
                )
            ).first()
            audio?.let {
                bundle.putString("audio", it)
                Timber.d("subtitle audio in bundle inlive: $audio")
            }
        }


        // A null vodLive also counts as plain live here.
        if (vodLive?.isVodLive() != true) {
            // Stops any kick-out timer left from an earlier call before deciding whether to start
            // a new one.
            liveKickOutTimer?.cancel()


            val remoteConfigValue = RemoteConfigHelper.getRemoteConfigValue(
                RemoteConfigKey.KEY_AUTO_KICKOFF_WHICH_LIVE_CHANNEL_DISABLE
            )
            Timber.d("[fixbug] networkCodeStringList: $remoteConfigValue")
            // The config value is a comma-separated list of network codes compared exactly, with
            // no trimming. With "J,C", channel "C" is disabled, but " C" would not match.
            val isNetworkCodeDisabled = remoteConfigValue
                .split(",")
                .firstOrNull { it == networkCode }

            if (isNetworkCodeDisabled != null) {
                Timber.d("[fixbug] This channel ${networkCode} is disabled auto kickoff");
            } else {

                // Both a null and a false commercialSetting start the kick-out timer.
                if (customer?.commercialSetting != true) {
                    Timber.d("[fixbug] This channel ${networkCode} is enabled auto kickoff and this customer is not commercial, auto kickoff enabled");
                    kickOutTimerForLive()
                } else {
                    Timber.d("[fixbug] This channel ${networkCode} is enabled auto kickoff but this customer is commercial, auto kickoff disabled");
                }

            }
        } else {
            // vodLive is non-null on this branch, because isVodLive() returned true.
            bundle.putInt(
                "liveStartTime",
                Utils.serverDateTimeToTimeStamp(vodLive!!.startTime)
            )
            kickOutTimerForVODLive()
        }
        // Preview time and the preview-end timer need both the preview flow and enablePreviewHDR.
        if(isChannelPreviewFlow){
            if (previewHdrData?.enablePreviewHDR == true) {
                bundle.putInt("preview_time",channelPreviewManager.getChannelPreviewMins())
                createPreviewEndPopUpTimer()
            }
        }

        // Tells the player whether this activity currently holds an EPG fragment.
        bundle.putBoolean("isEpg", epgFragment != null)

        // runBlocking holds this thread until the DataStore reads finish, so the uri, quality and
        // tags are in the bundle before it is returned.
        runBlocking {
            var url: String? = null
            var quality = ""
            var isQualityNotInBundle = true

            // A 4K channel on a non-UHD TV takes the second profile and ignores the stored
            // quality. With fewer than two profiles, url stays null and the first-profile fallback
            // below applies.
            if (channelCheckout?.isIs4k() == true) {
                // 4k channel
                if (!Utils.isUhdTV(applicationContext)) {
                    // not a UHD TV, use the second profile
                    channelCheckout?.profiles?.let { profiles ->
                        if (profiles.size > 1) {
                            quality = profiles[1].quality
                            url = profiles[1].streamingPath
                        }
                    }
                    isQualityNotInBundle = false
                }
            }

            // The stored quality must equal a profile's quality exactly. If nothing is stored or
            // nothing matches, url stays null.
            if (isQualityNotInBundle) {
                DataStoreManager(this@LivePlayerActivity).getFromDataStore(DataStoreManager.QUALITY).first()
                    .let {
                        if (it != null) {
                            quality = it
                            channelCheckout?.profiles?.let { profiles ->
                                var found = profiles.firstOrNull { it.quality == quality }
                                url = found?.streamingPath
                            }
                        }
                    }
            }

            // fall back to the first profile when no stream was picked
            if (url == null) {
                // At least one profile is needed here. Otherwise the !! on quality throws a
                // NullPointerException.
                url = channelCheckout?.profiles?.firstOrNull()?.streamingPath
                quality = channelCheckout?.profiles?.firstOrNull()?.quality!!
            }

            bundle.putString("uri", url)
            // channelNo 81 gives videoId "live81". If no channel matches networkCode, videoId is
            // "live" and youboraAssetName is not set.
            val videoId = channels.find { it.networkCode == networkCode }?.let {
                bundle.putString("youboraAssetName", "${it.channelNo}-${it.nameTc}")
                "live${it.channelNo}"
            } ?: "live"
            // UUID4 takes the device id on Build.MODEL "A20" and the advertising id on other
            // models.
            bundle.putSerializable(
                "youboraTags", hashMapOf(
                    "deviceId" to com.cydara.gone.utils.Utils.getDeviceId(applicationContext),
                    "UUID4" to if (Build.MODEL == "A20") com.cydara.gone.utils.Utils.getDeviceId(
                        applicationContext
                    ) else AdManager.advertisingId,
                    "network_type" to Utils.getNetworkType(applicationContext),
                    "quality_label" to quality,
                    "app_ver" to "2.0.2",
                    "viewing_platform" to customer?.viewingPlatform,
                    "videoId" to videoId,
                    "drm" to channelCheckout?.drm,
                    "profile_id" to customer?.profileNumber,
                    "advertisingId" to ((DataStoreManager(this@LivePlayerActivity).getFromDataStore(
                        DataStoreManager.ADID
                    ).first()) ?: "00000000-0000-0000-0000-000000000000"),
                    "video_stage" to if (subscribed) "paid" else "free",
                    "user_level" to Utils.getMemberTypeDisplay(customer)
                )
            )

            // Computed once so the tracking tags and the scnOpen event agree on "VODLIVE"/"LIVE"
            // and "vodlive"/"live".
            val isVodLive = vodLive?.isVodLive() == true

            bundle.putSerializable(
                "trackingTags", hashMapOf(
                    "scnID" to "${if (isVodLive) "VODLIVE" else "LIVE"}/${currentChannel?.nameEn}",
                    "scnLabel" to "video",
                    "type" to "playback",
                    "resID" to currentChannel?.nameEn,
                    "channelNo" to currentChannel?.channelNo,
                    "viewMode" to "others",
                    "streamType" to if (isVodLive) "vodlive" else "live",
                    "qualityLabel" to quality,
                    "videoStage" to if (subscribed) "paid" else "free",
                    "playlistID" to 0,
                    "videoOrder" to 1,
                    "videoID_channelNo" to currentChannel?.channelNo,
                )
            )

            TrackingManager.customEvent(
                SCN_OPEN,
                hashMapOf(
                    "scnID" to "${if (isVodLive) "VODLIVE" else "LIVE"}/${currentChannel?.nameEn}",
                    "scnName" to "${if (isVodLive) "vodlive" else "live"}/${currentChannel?.channelNo}",
                    "scnLabel" to "${if (isVodLive) "vodlive" else "live"}/${currentChannel?.channelNo}",
                    "type" to "video",
                    "label" to "view",
                    "resID" to "${if (isVodLive) "VODLIVE" else "LIVE"}/${currentChannel?.nameEn}",
                    "channelNo" to currentChannel?.channelNo,
                    "viewMode" to "others",
                    "streamType" to if (isVodLive) "vodlive" else "live",
                    "videoStage" to if (subscribed) "paid" else "free",
                    "videoID_channelNo" to currentChannel?.channelNo
                )

            )

        }

        return bundle
    }

    companion object {
        private const val SCN_OPEN = "scnOpen"
    }

}
