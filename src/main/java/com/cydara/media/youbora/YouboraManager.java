/*
 * Holds one app-wide Youbora Plugin and its player adapter and drives them from the app's player
 * callbacks. The key must be set before setYouboraContentInfo builds the Options, which must come
 * before startMonitor creates the Plugin around them and attaches an adapter chosen by playerType.
 * stopMonitor then drops the plugin so the next session builds a new one. Pause, resume, play and
 * end events go through the videoState machine (IDLE, PLAYING, PAUSED, STOP), so repeated calls
 * don't fire twice. The handlers check that a plugin exists, and most also check isStart, so
 * outside a started session they do nothing.
 */
package com.cydara.media.youbora;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import com.google.ads.interactivemedia.v3.api.AdsLoader;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.npaw.ima.ImaAdapter;
import com.npaw.youbora.lib6.YouboraLog;
import com.npaw.youbora.lib6.adapter.PlayerAdapter;
import com.npaw.youbora.lib6.exoplayer2.Exoplayer2Adapter;
import com.npaw.youbora.lib6.mediaplayer.MediaPlayerAdapter;
import com.npaw.youbora.lib6.plugin.Options;
import com.npaw.youbora.lib6.plugin.Plugin;
import com.cydara.media.fragment.VideoPlayerFactory;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

public class YouboraManager {
    public static final String TAG = "YouboraManager";
    /**
     * Static, so shared by all instances even though an instance setter writes it; a null key
     * becomes TEST_KEY. Read only when setYouboraContentInfo builds the Options.
     */
    private static String CUSTOMER_KEY;
    private static final String TEST_KEY = "YOUR_ACCOUNT_CODE";
    /**
     * Rebuilt by each setYouboraContentInfo call; handed to a Plugin only when startMonitor
     * creates one.
     */
    private Options youboraOptions;
    private LinkedHashMap<String, Object> youboraConfig;
    private boolean isPlayingInstreamAd = false;
    /**
     * The adapter startMonitor built, or null for NEXSTREAMING; stopMonitor re-attaches it before
     * removal.
     */
    private PlayerAdapter adapter;
    private Activity mActivity;
    private Context mContext;
    private Plugin plugin;
    /**
     * Copied into the Options when setYouboraContentInfo runs, so later changes apply only from
     * the next call.
     */
    private boolean isOpen = false;
    private boolean isTest = false;
    /**
     * With this default, startMonitor attaches no player adapter.
     */
    private PlayerType playerType = PlayerType.NEXSTREAMING;

    public enum PlayerType {
        NATIVE, NEXSTREAMING, EXOPLAYER
    }

    private static YouboraManager MANAGER;

    /**
     * One bandwidth meter shared by every ExoPlayer adapter startMonitor creates.
     */
    private static final DefaultBandwidthMeter BANDWIDTH_METER =
            new DefaultBandwidthMeter.Builder(null).build();

    private VideoState videoState = VideoState.IDLE;

    private AdsLoader mAdsLoader;

    /**
     * True from startMonitor until stopMonitor; updatePlayer and the state handlers check it.
     */
    private boolean isStart = false;

    /**
     * One-shot: CustomExoplayer2Adapter clears it after muting one state change; stopMonitor also
     * clears it.
     */
    private boolean isJoinTimeWorkAround = false;

    public enum VideoState {
        IDLE,
        PLAYING,
        PAUSED,
        STOP;
    }


    /**
     * Creates the manager on first call and stores the application context; later calls ignore
     * their argument.
     */
    public static YouboraManager getInstance(Context context) {
        if (MANAGER == null) {
            synchronized (YouboraManager.class) {
                if (MANAGER == null) {
                    MANAGER = new YouboraManager(context.getApplicationContext());
                }
            }
        }
        return MANAGER;
    }

    public YouboraManager(Context context) {
        this.mContext = context;
    }

    public void setPlayerType(PlayerType playerType) {
        this.playerType = playerType;
    }

    public void setEnabled(boolean enabled) {
        this.isOpen = enabled;
    }

    public void setJoinTimeWorkAround(boolean isJoinTimeWorkAround) {
        this.isJoinTimeWorkAround = isJoinTimeWorkAround;
    }

    public boolean isJoinTimeWorkAround() {
        return this.isJoinTimeWorkAround;
    }

    public void setTest(boolean test) {
        this.isTest = test;
    }

    public void setActivity(Activity activity) {
        this.mActivity = activity;
    }

    public void setCustomerKey(String key) {
        if (key != null) {
            this.CUSTOMER_KEY = key;
        } else {
            this.CUSTOMER_KEY = TEST_KEY;
        }
    }

    //Add metadata
    public void setYouboraContentInfo(String showName, String url, boolean isLiveMode, String customDimension1, String username, String program, Map<String, String> extraInfo) {
        // Builds a new Options on every call, so nothing from an earlier call is kept; showName
        // serves as both the title and the "filename" metadata.
        debugLog("setYouboraContentInfo");
        // Verbose logging is switched on in test mode but never switched back off here.
        if (isTest)
            YouboraLog.setDebugLevel(YouboraLog.Level.VERBOSE);
        youboraOptions = new Options();
        youboraOptions.setAccountCode(CUSTOMER_KEY);
        youboraOptions.setEnabled(isOpen);
        youboraOptions.setUsername(username);
        youboraOptions.setHttpSecure(true);
        youboraOptions.setHost("analytics.streaming.example");
        youboraOptions.setAutoDetectBackground(false);
        youboraOptions.setContentResource(url);
        youboraOptions.setContentIsLive(isLiveMode);
        youboraOptions.setContentTitle(showName);
        youboraOptions.setContentPlaybackType(isLiveMode ? "Live" : "VOD");
        Bundle bundle = new Bundle();
        bundle.putString("filename", showName);
        // With null extraInfo only "filename" goes into the metadata. Otherwise content_id is
        // always put, as null when "videoId" is absent, while the other keys are added only when
        // present.
        if (extraInfo != null) {
            bundle.putString("content_id", extraInfo.get("videoId"));
            if (extraInfo.containsKey("sessionid"))
                bundle.putString("sessionid", extraInfo.get("sessionid"));
            if (extraInfo.containsKey("page_path"))
                bundle.putString("page_path", extraInfo.get("page_path"));

            if (extraInfo.containsKey("user_level"))
                bundle.putString("user_level", extraInfo.get("user_level"));
            if (extraInfo.containsKey("rdid"))
                bundle.putString("rdid", extraInfo.get("rdid"));

            if (extraInfo.containsKey("itm_rowID"))
                bundle.putString("itm_rowID", extraInfo.get("itm_rowID"));

            if (extraInfo.containsKey("ECID"))
                bundle.putString("ECID", extraInfo.get("ECID"));

            if (extraInfo.containsKey("UUID4"))
                bundle.putString("UUID4", extraInfo.get("UUID4"));

        }
        youboraOptions.setContentMetadata(bundle);

        //Custom Dimensions
        youboraOptions.setContentCustomDimension1(customDimension1);
        if (extraInfo != null) {
            if (extraInfo.containsKey("drm")) {
                youboraOptions.setContentDrm(extraInfo.get("drm"));
            }

            if (extraInfo.containsKey("program")) {
                youboraOptions.setProgram(extraInfo.get("program"));
            }

            // Dimensions 2 to 11 are set even when their key is absent, passing null; only
            // dimension 12, drm and program are guarded by containsKey.
            youboraOptions.setContentCustomDimension2(extraInfo.get("deviceId"));
            youboraOptions.setContentCustomDimension3(extraInfo.get("customer_stage"));
            youboraOptions.setContentCustomDimension4(extraInfo.get("video_stage"));
            youboraOptions.setContentCustomDimension5(extraInfo.get("network_type"));
            youboraOptions.setContentCustomDimension6(extraInfo.get("resolution"));
            youboraOptions.setContentCustomDimension7(extraInfo.get("quality_label"));
            youboraOptions.setContentCustomDimension8(extraInfo.get("advertisingId"));
            youboraOptions.setContentCustomDimension9(extraInfo.get("stb_ver"));
            youboraOptions.setContentCustomDimension10(extraInfo.get("app_ver"));
            youboraOptions.setContentCustomDimension11(extraInfo.get("launcher_ver"));
            if (extraInfo.containsKey("profile_id")) {
                youboraOptions.setContentCustomDimension12(extraInfo.get("profile_id"));
            }
        }

        // Tablets report device type "smartphone" like phones; any other device type leaves device
        // code and type unset.
        if (VideoPlayerFactory.getDeviceType() == VideoPlayerFactory.DeviceType.TABLET) {
            youboraOptions.setDeviceCode("AndroidTablet");
            youboraOptions.setDeviceType("smartphone");
        } else if (VideoPlayerFactory.getDeviceType() == VideoPlayerFactory.DeviceType.MOBILE) {
            youboraOptions.setDeviceCode("AndroidPhone");
            youboraOptions.setDeviceType("smartphone");
        } else if (VideoPlayerFactory.getDeviceType() == VideoPlayerFactory.DeviceType.STB) {
            youboraOptions.setDeviceCode("AndroidTV");
            youboraOptions.setDeviceType("tv");
        }
    }

    /**
     * A Plugin is created only when none exists, so new Options reach one only after stopMonitor
     * has set it to null. The player argument is cast by playerType, and a mismatch throws
     * ClassCastException.
     */
    public void startMonitor(Object player) {
        debugLog("startMonitor");
        // Pre-Lollipop devices: install a TLS-only socket factory as the default
        if (Build.VERSION.SDK_INT < 21) {
            try {
                SSLContext sslcontext = SSLContext.getInstance("TLS");
                // Null arguments make the context use the default key managers, trust managers and
                // random source. A failure is only printed, and monitoring continues.
                sslcontext.init(null, null, null);
                HttpsURLConnection.setDefaultSSLSocketFactory(new TlsOnlySocketFactory(sslcontext.getSocketFactory()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (plugin == null) {
            plugin = new Plugin(youboraOptions, mContext);
        }
        plugin.setActivity(mActivity);

        // Attaches IMA when updateIMA ran before start; updateIMA after start attaches it itself.
        if (mAdsLoader != null) {
            debugLog("setAdsAdapter");
            plugin.setAdsAdapter(new ImaAdapter(mAdsLoader));
        }

        debugLog("startMonitoring");
        // Cleared so that NEXSTREAMING ends with setAdapter(null) rather than a stale adapter.
        adapter = null;
        if (playerType == PlayerType.NATIVE) {
            MediaPlayer mediaPlayer = (MediaPlayer) player;
            CustomMediaPlayerAdapter mediaplayerAdapter = new CustomMediaPlayerAdapter(mediaPlayer);
            adapter = mediaplayerAdapter;
        } else if (playerType == PlayerType.EXOPLAYER) {
            ExoPlayer exoPlayer = (ExoPlayer) player;
            CustomExoplayer2Adapter exoplayer2Adapter = new CustomExoplayer2Adapter(exoPlayer);
            exoplayer2Adapter.setBandwidthMeter(BANDWIDTH_METER);
            exoplayer2Adapter.setPlayer(exoPlayer);
            adapter = exoplayer2Adapter;
            // Only ExoPlayer starts as PLAYING; native playback becomes PLAYING in onPrepared.
            videoState = VideoState.PLAYING;
        }

        plugin.setAdapter(adapter);
        isStart = true;
    }

    /**
     * Swaps the player on the existing adapter without rebuilding it; ignored before startMonitor,
     * after stopMonitor and for NEXSTREAMING.
     */
    public void updatePlayer(Object player) {
        if (playerType == PlayerType.NATIVE) {
            if (plugin != null && isStart)
                plugin.getAdapter().setPlayer((MediaPlayer) player);
        } else if (playerType == PlayerType.EXOPLAYER) {
            if (plugin != null && isStart)
                plugin.getAdapter().setPlayer((ExoPlayer) player);
        }
    }

    public void updateIMA(AdsLoader adsLoader) {
        debugLog("updateIMA");
        mAdsLoader = adsLoader;
        if (mAdsLoader != null) {
            if (plugin != null) {
                debugLog("setAdsAdapter");
                plugin.setAdsAdapter(new ImaAdapter(mAdsLoader));
            }
        }
    }

    /**
     * Changes only videoState and fires nothing, e.g. pauseMonitor then resumeHandler fires a
     * resume with no pause before it.
     */
    public void pauseMonitor() {
        debugLog("pauseMonitor");
        if (plugin != null && isStart) {
            videoState = VideoState.PAUSED;
        }
    }

    public void resumeMonitor() {
        debugLog("resumeMonitor");
        if (plugin != null && isStart) {
            videoState = VideoState.PLAYING;
        }
    }

    public void stopMonitor() {
        debugLog("stopMonitor");
        if (plugin != null) {
            plugin.removeAdsAdapter();
            if (plugin.getAdsAdapter() != null && plugin.getAdsAdapter().getFlags().isStarted()) {
                plugin.getAdsAdapter().fireStop();
            }
            // Re-attaching makes removeAdapter(false) act on the adapter startMonitor built.
            plugin.setAdapter(adapter);
            plugin.removeAdapter(false);
            videoState = VideoState.IDLE;
            isStart = false;
            plugin = null;
        }
        // These resets run even without a plugin, while playerType, isOpen, isTest, the key and
        // youboraOptions carry over to the next session.
        isJoinTimeWorkAround = false;
        mActivity = null;
        adapter = null;
        mAdsLoader = null;
    }

    // ***************************************************
//     Player status:
//     idle                   "IDLE"
//     paused                 "PAUSED"
//     playing                "PLAYING"
//     stop                   "STOP"
//   ***************************************************
    public void endedHandler() {
        // Moves any non-IDLE state to STOP and reports a pause. Since STOP is not IDLE, repeated
        // calls fire the pause again. From STOP only playHandler fires a resume.
        debugLog("endedHandler");
        if (plugin != null && plugin.getAdapter() != null) {
            if (videoState != VideoState.IDLE && isStart) {
                plugin.getAdapter().firePause();
                videoState = VideoState.STOP;
            }
        }
    }

    public void playHandler() {
        debugLog("playHandler");
        if (plugin != null && plugin.getAdapter() != null) {
            // Resumes only after endedHandler has set STOP, as when a finished video is played
            // again.
            if (videoState == VideoState.STOP && isStart) {
                plugin.getAdapter().fireResume();
                videoState = VideoState.PLAYING;
            }
        }
    }

    public void pauseHandler() {
        debugLog("pauseHandler");
        if (plugin != null && plugin.getAdapter() != null) {
            // pauseHandler and resumeHandler toggle PLAYING and PAUSED, so a repeated pause or
            // resume fires nothing.
            if (videoState == VideoState.PLAYING && isStart) {
                plugin.getAdapter().firePause();
                videoState = VideoState.PAUSED;
            }
        }
    }

    public void resumeHandler() {
        debugLog("resumeHandler");
        if (plugin != null && plugin.getAdapter() != null) {
            if (videoState == VideoState.PAUSED && isStart) {
                plugin.getAdapter().fireResume();
                videoState = VideoState.PLAYING;
            }
        }
    }

    public void errorHandler(PlaybackException exception) {
        debugLog("errorHandler");
        if (plugin == null)
            return;

        // A null exception is reported as fatal error "-1". Otherwise the cast needs the EXOPLAYER
        // adapter, whose onPlayerError drops ad errors; videoState is left unchanged.
        if (exception == null) {
            plugin.fireFatalError("-1", "Unknown error", null, null);
        } else {
            if (plugin != null && plugin.getAdapter() != null) {
                ((Exoplayer2Adapter) plugin.getAdapter()).onPlayerError(exception);
            }
        }
    }

    public void ignoringAdHandler() {
        // Only logs; no ad state is tracked.
        debugLog("ignoringAdHandler");
    }

    public void ignoredAdHandler() {
        debugLog("ignoredAdHandler");
    }

    //PLAYBACK debug info
    // Called when the current played bitrate changed
    // [Param] bitrate is the number of bits per second used
    public void setBitrate(Double bitrate) {
        // Takes effect only for NATIVE. Another adapter fails the cast and a null bitrate fails
        // longValue; both are caught and printed. Fractions are cut, so 2500000.9 becomes 2500000.
        try {
            if (plugin != null && plugin.getAdapter() != null) {
                CustomMediaPlayerAdapter mediaplayerAdapter = (CustomMediaPlayerAdapter) plugin.getAdapter();
                mediaplayerAdapter.setBitrate(bitrate.longValue());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    // Playhead position is not forwarded to the adapter
    public void setPlayheadPosition(Double position) {
    }

    // Only logs the reported duration
    public void setMediaDuration(double duration) {
        Log.d(TAG, "setMediaDuration:" + duration);
    }

    public void onPrepared(MediaPlayer player) {
        // Marks PLAYING before forwarding, which lets pauseHandler and endedHandler act; isStart
        // is not checked.
        if (plugin != null && plugin.getAdapter() != null && plugin.getAdapter() instanceof MediaPlayerAdapter) {
            videoState = VideoState.PLAYING;
            ((MediaPlayerAdapter) plugin.getAdapter()).onPrepared(player);
        }
    }

    public void onCompletion(MediaPlayer player) {
        // Leaves videoState unchanged; endedHandler is what sets STOP.
        if (plugin != null && plugin.getAdapter() != null && plugin.getAdapter() instanceof MediaPlayerAdapter) {
            ((MediaPlayerAdapter) plugin.getAdapter()).onCompletion(player);
        }
    }

    public boolean onError(MediaPlayer player, int what, int extra) {
        debugLog("onError");
        if (plugin != null && plugin.getAdapter() != null && plugin.getAdapter() instanceof MediaPlayerAdapter) {
            // Setting IDLE afterwards makes all four state handlers ignore calls until onPrepared
            // or resumeMonitor. Returning false lets MediaPlayer go on to call its
            // OnCompletionListener.
            if (videoState == VideoState.IDLE || videoState == VideoState.STOP) {
                // Call onPrepared first than onError
                ((MediaPlayerAdapter) plugin.getAdapter()).onPrepared(player);
            }
            videoState = VideoState.IDLE;
            return ((MediaPlayerAdapter) plugin.getAdapter()).onError(player, what, extra);
        }
        return false;
    }

    public void setPlayingInstreamAdStatus(boolean status) {
        // Only stored and returned; nothing in this class filters events by it.
        isPlayingInstreamAd = status;
    }

    public VideoState getVideoState() {
        return videoState;
    }

    public boolean getPlayingInstreamAdStatus() {
        return isPlayingInstreamAd;
    }

    public void debugLog(String message) {
        Log.i(TAG, message);
    }

    public void ignoreBufferEvent(boolean ignoreBufferEvent) {
        // Reaches only the ExoPlayer adapter and does nothing otherwise; an adapter built by a
        // later startMonitor starts with false, so call again after each start.
        if (plugin != null && plugin.getAdapter() != null && plugin.getAdapter() instanceof CustomExoplayer2Adapter) {
            ((CustomExoplayer2Adapter) plugin.getAdapter()).setIgnoreBufferEvent(ignoreBufferEvent);
        }
    }

    public void needIgnoreForLiveChannel() {
        // instanceof is false for a null adapter, so this does nothing then; the flag mutes
        // pause/resume until a "Live" item's next state change, which is swallowed and clears it.
        if (plugin != null && plugin.getAdapter() instanceof CustomExoplayer2Adapter) {
            ((CustomExoplayer2Adapter) plugin.getAdapter()).setIgnoreStop(true);
        }
    }

}
