package com.cydara.media.fragment;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import com.cydara.media.api.dataobject.SubtitleItemObject;
import com.cydara.media.config.LikeSumShareConfig;
import com.cydara.media.display.DisplayListener;
import com.cydara.media.display.HdmiListener;
import com.cydara.media.enums.AdSourceHybridPriority;
import com.cydara.media.extension.ima.listener.AdPlayerControl;
import com.cydara.media.info.AdBundle;
import com.cydara.media.info.AdNature;
import com.cydara.media.info.AdvisorySlate;
import com.cydara.media.info.InteractiveBundle;
import com.cydara.media.info.VideoSettingsInfo;
import com.cydara.media.manager.TVBAdManager;
import com.cydara.media.manager.TVBKeyUpManager;
import com.cydara.media.player.OnMediaPlayerListener;
import com.cydara.media.view.controller.ViewController;
import com.cydara.media.youbora.YouboraManager;
import com.cydara.stb.sniper.SniperManager;
import com.cydara.timelogmanager.TimeLogManager;
import com.cydara.timelogmanager.info.AdEventPoint;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

public final class NexStreamingPlayerFragment extends BaseVideoPlayerFragment
        implements ViewController.ViewEventListener, OnMediaPlayerListener, AdPlayerControl, View.OnTouchListener,
        HdmiListener.UpdateHdmiStateListenner, DisplayListener.UpdateDisplayStateListener {
    /**
     * Used when the launch bundle has no "block_mirroring_list".
     */
    public static final String[] DEFAULT_BLOCK_MIRRORING = {"mps", "vmx", "plain"};
    private int adBreakControlDivisor;
    private String[] block_mirroring_list;
    private VideoPlayerFactory.DrmType drmType;
    private String dubbing;
    private boolean enableGesture;
    private int hls_version;
    private float mFlingMinVelocity;
    private HashMap<String, String> mHeaders;
    private InteractiveBundle mInteractiveBundle;
    private TimeLogManager.TimeLogMode mLiveAdMode;
    private String mLiveAdUshapeApi;
    private TimeLogManager.TimeLogMode mLiveAdUshapeMode;
    private String mTimeShiftDisabledText;
    private HashMap<String, String> mWideVineKeyHeaders;
    private String quality;
    private String subtitle;
    private ArrayList<SubtitleItemObject> subtitleList;
    private VideoSettingsInfo videoSettingsInfo;
    private String adTag = null;
    private String adTagMAI = null;
    private String imaPpid = null;
    private boolean enableOMID = false;
    private String live_mr_adtag = null;
    private String mShortenUrl = null;
    private String[] adsFree = null;
    private int playerType = 0;
    private String videoPath = null;
    private String videoId = "x";
    private String programmeId = "x";
    private int startTime = 0;
    private int duration = 0;
    private int previewTime = 0;
    private String episodeName = null;
    private int episodeNumber = 0;
    private String programmeName = null;
    private String nextEpisodeName = null;
    private String nextEpisodeThumbnailUrl = null;
    private String store_path = null;
    private long live_event_startTime = 0L;
    private long adinsertion_adjustment_start_time = 0L;
    private long adinsertion_adjustment_time = 0L;
    private int planned_duration_adjustment_time = 0;
    private long disable_midroll_time = 0L;
    private int timeshiftBoundary = 0;
    private int mMaxBW = 0;
    private long mTimeshiftForTimeStamp = 0L;
    private int mIntroStartTime = 0;
    private int mIntroEndTime = 0;
    private int mOutroStartTime = 0;
    private String subtitles = null;
    private String vmx_env = null;
    private String wv_key_server = null;
    private String wv_device_id_server = null;
    private float mSpeed = 1.0F;
    private String audio_language = null;
    private String subtitle_language = null;
    private String conviva_assetName = null;
    private String conviva_playerName = null;
    private String conviva_viewerId = null;
    private String conviva_customer_key = null;
    private HashMap<String, String> conviva_tags = null;
    private String youbora_assetName = null;
    private String youbora_playerName = null;
    private String youbora_viewerId = null;
    private String youbora_customer_key = null;
    private HashMap<String, String> youbora_tags = null;
    private LikeSumShareConfig mLikeSumShareConfig = null;
    private boolean mEnableThumbnail = false;
    private boolean isStreamRoot = false;
    private boolean isLive = false;
    private boolean isCatchUp = false;
    private boolean isDrm = false;
    private boolean isMps = false;
    private boolean isShareMoment = false;
    private boolean shareEnable = false;
    private boolean isFromPush = false;
    private boolean is_ttml = false;
    private boolean isBlockMirroring = false;
    private boolean offline = false;
    private boolean mDisableWindowsMode = false;
    private ArrayList<Integer> breakPointList = null;
    private ArrayList<Integer> adrollSequenceList = null;
    private ArrayList<? extends Parcelable> chapterMarkList = null;
    private ArrayList<? extends Parcelable> adList = null;
    private ArrayList<AdEventPoint> ushapeVodBreakPointList = null;
    private ArrayList<AdBundle> adBundles = null;
    private AdSourceHybridPriority adSourceHybridPriority = AdSourceHybridPriority.AdSourceHybridPriorityGAM;
    private ArrayList<AdvisorySlate> advisorySlates = null;
    private Map<String, Float> adsVolumeControl = null;
    private HashMap<AdNature, AdBundle> adBundleMap = null;
    private ArrayList<AdEventPoint> mPresetUwallAdEventPoints = null;
    private ArrayList<AdEventPoint> mPresetRollAdEventPoints = null;
    private ArrayList<AdEventPoint> mFlashSyncUwallAdEventPoints = null;
    private JSONArray audioChannel = null;
    private boolean mEnableLiveAd = true;
    private long mLiveAdDisplayTime = -1L;
    private int mTsSegment = 8;
    private long mQRCodeExceedTime = 0L;
    private String mQRCodeSMSApiUrl = "";
    private String mVerifiedMobileNumber = "";
    private String mInStreamQRUrl = "";
    private String mRDID = "";
    private String mECID = "";
    private String memberToken = null;
    private String boss_id = null;
    private String device_id = null;
    private String memberId = null;
    private String uuid = null;
    private String rdid = null;
    private String ecid = null;
    private boolean watermarkEnable = false;
    private boolean heartbeatEnable = false;
    private boolean enableConviva = false;
    private boolean testConviva = false;
    private boolean enableYoubora = false;
    private boolean testYoubora = false;

    @Override
    protected void extractBundledMetadate(Bundle bundle) {
        if (bundle != null) {
            this.playerType = bundle.getInt("player_type", 0);
            this.videoSettingsInfo = (VideoSettingsInfo) bundle.getSerializable("video_settings_info");
            this.videoPath = bundle.getString("video_path", "");
            this.videoId = bundle.getString("videoId", "x");
            this.programmeId = bundle.getString("programmeId", "x");
            this.isLive = bundle.getBoolean("is_live", false);
            this.isStreamRoot = bundle.getBoolean("is_streamroot", false);
            this.isShareMoment = bundle.getBoolean("preview", false);
            this.isFromPush = bundle.getBoolean("is_from_push", false);
            this.memberToken = bundle.getString("member_token");
            this.boss_id = bundle.getString("boss_id");
            // The key is read exactly as spelled here, so the sender must use the same key.
            this.device_id = bundle.getString("deivce_id");
            this.memberId = bundle.getString("member_id");
            this.uuid = bundle.getString("uuid");
            this.rdid = bundle.getString("rdid");
            this.ecid = bundle.getString("ecid");
            this.adTag = bundle.getString("ad_tag", "");
            this.imaPpid = bundle.getString("imaPpid", "");
            this.enableOMID = bundle.getBoolean("enable_omid", false);
            this.live_mr_adtag = bundle.getString("live_mr_adtag", "");
            this.mShortenUrl = bundle.getString("shortenurl");
            this.title = bundle.getString("title", "");
            // getBoolean without a default gives false when the key is absent.
            this.isSoftWare = bundle.getBoolean("software_decode");
            this.hls_version = bundle.getInt("hls_version", 2);
            this.duration = bundle.getInt("duration", 0);
            this.timeshiftBoundary = bundle.getInt("timeshiftBoundary", 60);
            this.vmx_env = bundle.getString("vmx_env", "prod");
            this.wv_key_server = bundle.getString("wv_key", "");
            this.wv_device_id_server = bundle.getString("wv_device_id_server", "");
            this.isDrm = bundle.getBoolean("is_drm", false);
            try {
                // Bundle.getSerializable returns null when the key is absent. A value of another
                // type throws ClassCastException, which is caught and leaves drmType unchanged.
                this.drmType = (VideoPlayerFactory.DrmType) bundle.getSerializable("drm_type");
            } catch (Exception e) {
                e.printStackTrace();
            }
            // MPS is derived from the DRM type. VMX gives false and MPS gives true. Any other
            // non-null type follows is_drm, and a null type gives false.
            if (drmType != null) {
                if (drmType != null && drmType == VideoPlayerFactory.DrmType.VMX) {
                    isMps = false;
                } else if (drmType == VideoPlayerFactory.DrmType.MPS) {
                    isMps = true;
                } else if (isDrm == true) {
                    isMps = true;
                } else {
                    isMps = false;
                }
            } else {
                this.isMps = false;
            }
            this.audio_language = bundle.getString("audio_language");
            this.subtitle_language = bundle.getString("subtitle_language");
            // getInt without a default gives 0 when the key is absent.
            this.mMaxBW = bundle.getInt("max_bandwidth");
            this.quality = bundle.getString("default_quality");
            this.subtitle = bundle.getString("default_subtitle");
            this.dubbing = bundle.getString("default_dubbing");
            this.mSpeed = bundle.getFloat("default_speed", 1.0f);
            watermarkEnable = bundle.getBoolean("watermark_enable", false);
            heartbeatEnable = bundle.getBoolean("heartbeat_enable", false);
            shareEnable = bundle.getBoolean("share_enable", false);
            watemark_interval = bundle.getInt("watermark_interval", 900000);
            storeFrontType = bundle.getString("STORE_FONT");
            live_event_startTime = bundle.getLong("live_event_start_time", 0);
            block_mirroring_list = bundle.getStringArray("block_mirroring_list");
            // When the sender gives no list, the default list applies. Mirroring is blocked when
            // the string VideoPlayerFactory gives for drmType equals any entry.
            if (block_mirroring_list == null) {
                block_mirroring_list = DEFAULT_BLOCK_MIRRORING;
            }
            if (block_mirroring_list != null) {
                String drmTypeStr = VideoPlayerFactory.getDrmTypeString(drmType);
                for (String drmName : block_mirroring_list) {
                    if (drmName.equals(drmTypeStr)) {
                        isBlockMirroring = true;
                        break;
                    }
                }
            }
            offline = bundle.getBoolean("offline", false);
            store_path = bundle.getString("store_path");
            this.adList = bundle.getParcelableArrayList("ad_list");
            mFlingMinVelocity = bundle.getFloat("gesture_fling_min_velocity", 0.1f);
            enableGesture = bundle.getBoolean("enable_gesture", true);
            mEnableAudioFocus = bundle.getBoolean("enable_audiofocus", true);
            mEnableThumbnail = bundle.getBoolean("enable_thumbnail", false);
            mTimeshiftForTimeStamp = bundle.getLong("timeshift_for_timestamp", 0);
            // VOD-only fields. For live streams startTime, the intro and outro times, episode
            // data, subtitles and break points keep their current values.
            if (!isLive) {
                startTime = bundle.getInt("start_time", 0);
                Log.i(TAG, "START_TIME:" + startTime);
                // Random watermark offset between -9 and +10 seconds
                milliSecWatermark = ((int) (Math.random() * 20.0) + 1 - 10) * 1000;
                this.mIntroStartTime = bundle.getInt("intro_start_time", 0);
                this.mIntroEndTime = bundle.getInt("intro_end_time", 0);
                this.mOutroStartTime = bundle.getInt("outro_start_time", 0);
                this.episodeName = bundle.getString("episode_name", "");
                this.episodeNumber = bundle.getInt("episode_number", 0);
                this.programmeName = bundle.getString("programme_name", "");
                this.nextEpisodeName = bundle.getString("next_episode_name", null);
                this.nextEpisodeThumbnailUrl = bundle.getString("next_episode_thumbnail_url", null);
                this.subtitles = bundle.getString("subtitle", "");
                this.subtitleList = bundle.getParcelableArrayList("subtitle_list");
                // Every non-live stream starts as TTML. Only the catch-up check in the Youbora
                // block below turns this off, and that block runs only when an activity is
                // attached and youbora_tags is present.
                this.is_ttml = true;
                this.breakPointList = bundle.getIntegerArrayList("break_point_list");
                this.adrollSequenceList = bundle.getIntegerArrayList("adroll_sequence_list");
                this.chapterMarkList = bundle.getParcelableArrayList("chapter_mark_list");
                try {
                    // A missing "audio_channel_list" becomes "", which org.json rejects with a
                    // JSONException. The exception is caught and audioChannel stays null.
                    this.audioChannel = new JSONArray(bundle.getString("audio_channel_list", ""));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            this.mTsSegment = bundle.getInt("ts_segment", 8);
            System.err.println("subtitle live" + isLive + " subtitles:" + subtitles + "  subtitle_language:"
                    + subtitle_language);
            enableConviva = bundle.getBoolean("enable_conviva", false);
            testConviva = bundle.getBoolean("test_conviva", false);
            conviva_assetName = bundle.getString("conviva_asset_name");
            conviva_playerName = bundle.getString("conviva_player_name");
            conviva_viewerId = bundle.getString("conviva_viewer_id");
            conviva_tags = (HashMap<String, String>) bundle.getSerializable("conviva_tags");
            conviva_customer_key = bundle.getString("conviva_customer_key");
            // The CDN label comes from a substring of the video path. "edgeware" is checked before
            // "akamai", and anything else is "OTHER".
            String isCDN = "OTHER";
            if (videoPath != null && videoPath.contains("edgeware")) {
                isCDN = "INHOUSE";
            } else if (videoPath != null && videoPath.contains("akamai")) {
                isCDN = "AKAMAI";
            }
            enableYoubora = bundle.getBoolean("enable_youbora", false);
            testYoubora = bundle.getBoolean("test_youbora", false);
            youbora_assetName = bundle.getString("youbora_asset_name");
            youbora_playerName = bundle.getString("youbora_player_name");
            youbora_viewerId = bundle.getString("youbora_viewer_id");
            youbora_tags = (HashMap<String, String>) bundle.getSerializable("youbora_tags");
            youbora_customer_key = bundle.getString("youbora_customer_key");
            // Youbora is configured only while an activity is attached. The tag map is filled in
            // place before it is passed on with the content info.
            if (currentlyAssociatedActivity != null) {
                YouboraManager manager = YouboraManager.getInstance(currentlyAssociatedActivity);
                manager.setEnabled(enableYoubora);
                manager.setTest(testYoubora);
                manager.setCustomerKey(youbora_customer_key);
                manager.setPlayerType(YouboraManager.PlayerType.EXOPLAYER);
                if (youbora_tags != null) {
                    try {
                        PackageInfo info = getActivity().getPackageManager().getPackageInfo(
                                getActivity().getPackageName(),
                                0);
                        // STB devices report the numeric versionCode and a SniperManager version.
                        // Other devices report versionName and an empty stb_ver. If the package
                        // lookup throws, neither key is added, but launcher_ver still is.
                        if (VideoPlayerFactory.getDeviceType() == VideoPlayerFactory.DeviceType.STB) {
                            try {
                                youbora_tags.put("stb_ver", SniperManager.getVersion());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            youbora_tags.put("app_ver", "" + info.versionCode);
                        } else {
                            youbora_tags.put("stb_ver", "");
                            youbora_tags.put("app_ver", "" + info.versionName);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    youbora_tags.put("launcher_ver", "");
                    // The check is whether the tag value is contained in "catch_up", so "catch_up"
                    // itself and any part of it, such as "catch" or "up", mark the stream as
                    // catch-up. It also clears the is_ttml flag set earlier for VOD, so it must
                    // stay after that assignment.
                    if (youbora_tags.containsKey("play_mode") && "catch_up".contains(youbora_tags.get("play_mode"))) {
                        isCatchUp = true;
                        is_ttml = false;
                    }
                    // WIDEVINE is reported as "CENC". A null or unlisted DRM type adds no "drm"
                    // tag.
                    if (drmType != null && drmType == VideoPlayerFactory.DrmType.VMX) {
                        youbora_tags.put("drm", "VMX");
                    } else if (drmType != null && drmType == VideoPlayerFactory.DrmType.WIDEVINE) {
                        youbora_tags.put("drm", "CENC");
                    } else if (drmType != null && drmType == VideoPlayerFactory.DrmType.AKB) {
                        youbora_tags.put("drm", "AKB");
                    } else if (drmType != null && drmType == VideoPlayerFactory.DrmType.MPS) {
                        youbora_tags.put("drm", "MPS");
                    }
                }
                manager.setYouboraContentInfo(youbora_assetName, videoPath, isLive, youbora_playerName, youbora_viewerId, isCDN, youbora_tags);
                manager.setActivity(getActivity());
            }
            // getLong without a default gives 0 when the key is absent, which replaces the -1 the
            // field starts with.
            this.mLiveAdDisplayTime = bundle.getLong("ushape_display_time");
            this.mLiveAdUshapeApi = bundle.getString("ushape_ad_api");
            // getInt without a default gives 0 when absent. The int is widened into the long
            // field.
            this.mQRCodeExceedTime = bundle.getInt("qrcode_exceed_time");
            this.mQRCodeSMSApiUrl = bundle.getString("qrcode_sms_api_url");
            this.mVerifiedMobileNumber = bundle.getString("verified_mobile_number");
            this.mInStreamQRUrl = bundle.getString("instream_qr_url");
            this.mPlayMode = bundle.getInt("play_mode", 0);
            this.mEnableLiveAd = bundle.getBoolean("enable_livead", true);
            this.mHeaders = (HashMap<String, String>) bundle.getSerializable("headers");
            this.mWideVineKeyHeaders = (HashMap<String, String>) bundle.getSerializable("widevine_key_headers");
            this.adinsertion_adjustment_start_time = bundle.getLong("adinsertion_adjustment_start_time", 500);
            this.adinsertion_adjustment_time = bundle.getLong("adinsertion_adjustment_time");
            // The key is read exactly as spelled here, and 360 is used when it is absent.
            this.planned_duration_adjustment_time = bundle.getInt("planned_duration_adjestment_time", 360);
            // The bundle value is in seconds and the field holds milliseconds, e.g. the default
            // 300 becomes 300000.
            this.disable_midroll_time = bundle.getInt("disable_midroll_time", 300) * 1000;
            this.adBundles = bundle.getParcelableArrayList("adbundles");
            this.adSourceHybridPriority = (AdSourceHybridPriority) bundle.getSerializable("adSource_Hybrid_Priority");
            // An absent or non-enum value falls back to GAM, the same as the field's initial
            // value.
            if (null == this.adSourceHybridPriority)
                this.adSourceHybridPriority = AdSourceHybridPriority.AdSourceHybridPriorityGAM;
            this.advisorySlates = bundle.getParcelableArrayList("advisoryslate");
            this.adsVolumeControl = (Map<String, Float>) bundle.getSerializable("ads_volume_control");
            this.adBundleMap = new HashMap<AdNature, AdBundle>();
            Log.d(TAG, "adBundles:" + adBundles);
            // Each ad bundle is stored by its nature, so a later bundle of the same nature
            // replaces an earlier one. Only in-stream natures derive anything inside the loop; the
            // natures listed next are handled after it through adBundleMap.
            if (adBundles != null && adBundles.size() > 0) {
                for (AdBundle bundleItem : adBundles) {
                    AdNature adNature = bundleItem.getAdNature();
                    Log.d(TAG, "AdNature:" + adNature);
                    adBundleMap.put(adNature, bundleItem);
                    if (adNature == AdNature.Uwall
                            || adNature == AdNature.AdInsertionAtMidroll
                            || adNature == AdNature.AdInsertionAtRevertedLiveProg
                            || adNature == AdNature.AdInsertionAtLive
                            || adNature == AdNature.KeyUp
                            || adNature == AdNature.PresetUwall
                            || adNature == AdNature.PresetRoll) {
                        continue;
                    } else if (adNature == AdNature.InStreamAd) {
                        if (playerType == 1) {
                            if (bundleItem != null && bundleItem.isSpotX()) {
                                adTag = bundleItem.generateAdTagForSpotX("x", "x", "x", null);
                            } else if (bundleItem != null) {
                                adTag = bundleItem.generateAdTagForAnyWhere();
                            }
                        } else {
                            if (bundleItem != null && bundleItem.isSpotX()) {
                                adTag = bundleItem.generateAdTagForSpotX("x", "x", "x", null);
                            } else if (bundleItem != null) {
                                adTag = bundleItem.generateAdTag("x", "x", "x", null);
                            }
                        }
                        if (!isLive && bundleItem != null) {
                            adsFree = bundleItem.getAdsFree();
                        }
                        continue;
                    } else if (adNature == AdNature.InStreamAdMAI) {
                        if (bundleItem != null) {
                            adTagMAI = bundleItem.generateAdTag("x", "x", "x", null);
                        }
                        continue;
                    }
                }
            }
            // Both timelog modes default to SCTE. A PresetUwall bundle switches the U-shape mode
            // to NON_SCTE for live or VOD otherwise. A PresetRoll bundle with at least one event
            // point switches the live ad mode to NON_SCTE.
            mLiveAdMode = TimeLogManager.TimeLogMode.SCTE;
            mLiveAdUshapeMode = TimeLogManager.TimeLogMode.SCTE;
            TVBAdManager adManager = TVBAdManager.getInstance(currentlyAssociatedActivity);
            // PresetUwall takes precedence over Uwall, so at most one of them initialises the ad
            // manager.
            if (adBundleMap.containsKey(AdNature.PresetUwall)) {
                AdBundle adBundle = adBundleMap.get(AdNature.PresetUwall);
                if (isLive) {
                    mPresetUwallAdEventPoints = adBundle.getAdEventPoints();
                    mLiveAdUshapeMode = TimeLogManager.TimeLogMode.NON_SCTE;
                } else {
                    ushapeVodBreakPointList = adBundle.getAdEventPoints();
                    mLiveAdUshapeMode = TimeLogManager.TimeLogMode.VOD;
                }
                if (adBundle != null) {
                    adManager.initAd(adBundle.getAdUnit(), adBundle.getTemplateId(), adBundle.generateCustParamsForUShapeAd());
                }
            } else if (adBundleMap.containsKey(AdNature.Uwall)) {
                AdBundle adBundle = adBundleMap.get(AdNature.Uwall);
                if (adBundle != null) {
                    adManager.initAd(adBundle.getAdUnit(), adBundle.getTemplateId(), adBundle.generateCustParamsForUShapeAd());
                }
            }
            // FlashSyncUwall event points are used only for live streams.
            if (isLive && adBundleMap.containsKey(AdNature.FlashSyncUwall)) {
                mFlashSyncUwallAdEventPoints = adBundleMap.get(AdNature.FlashSyncUwall).getAdEventPoints();
            }
            if (adBundleMap.containsKey(AdNature.PresetRoll)) {
                mPresetRollAdEventPoints = adBundleMap.get(AdNature.PresetRoll).getAdEventPoints();
                if (mPresetRollAdEventPoints != null && mPresetRollAdEventPoints.size() > 0)
                    mLiveAdMode = TimeLogManager.TimeLogMode.NON_SCTE;
            }
            // These IDs are set on every call, whether or not any ad bundle was supplied.
            adManager.setPpid(imaPpid);
            adManager.setBossId(boss_id);
            adManager.setDeviceId(device_id);
            // The KeyUp manager is touched only when a KeyUp bundle exists. Its ppid is set even
            // if the stored bundle is null.
            if (adBundleMap.containsKey(AdNature.KeyUp)) {
                TVBKeyUpManager tvbKeyUpManager = TVBKeyUpManager.getInstance(currentlyAssociatedActivity);
                AdBundle adBundle = adBundleMap.get(AdNature.KeyUp);
                if (adBundle != null) {
                    tvbKeyUpManager.initAd(adBundle.getAdUnit(), adBundle.getTemplateId(), adBundle.generateCustParamsForUShapeAd());
                }
                tvbKeyUpManager.setPpid(imaPpid);
            }
            // On STB the IDs from SniperManager are preferred, and the bundle's rdid and ecid fill
            // in when that value is empty. If the lookup throws, the previous value is kept; on
            // first use that is "", so the bundle value is used.
            if (VideoPlayerFactory.getDeviceType() == VideoPlayerFactory.DeviceType.STB) {
                try {
                    mRDID = SniperManager.getDPID();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (TextUtils.isEmpty(mRDID)) {
                    mRDID = rdid;
                }
                Log.d(TAG, "mRDID:" + mRDID);
                try {
                    mECID = SniperManager.getECID();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (TextUtils.isEmpty(mECID)) {
                    mECID = ecid;
                }
                Log.d(TAG, "mECID:" + mECID);
                TVBAdManager.getInstance(currentlyAssociatedActivity).setRDID(mRDID);
                TVBAdManager.getInstance(currentlyAssociatedActivity).setECID(mECID);
            }
            // A missing value gives 15, and an explicit 0 is also replaced by 15, so the divisor
            // is never zero.
            adBreakControlDivisor = bundle.getInt("adbreak_control_divisor", 15);
            if (adBreakControlDivisor == 0) {
                adBreakControlDivisor = 15;
            }
            mInteractiveBundle = (InteractiveBundle) bundle.getParcelable("inter_active_bundle");
            mTimeShiftDisabledText = bundle.getString("timeshift_disabled_text");
            mDisableWindowsMode = bundle.getBoolean("disable_windows_mode", false);
            // The like-sum-share config is read only for live streams.
            if (isLive) {
                mLikeSumShareConfig = (LikeSumShareConfig) bundle.getSerializable("like_sum_share_config");
            }
            this.previewTime = bundle.getInt("preview_time", 0);
        }
    }
}
