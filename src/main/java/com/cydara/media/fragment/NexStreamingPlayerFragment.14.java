package com.cydara.media.fragment;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import com.cydara.media.api.dataobject.SubtitleItemObject;
import com.cydara.media.display.DisplayListener;
import com.cydara.media.display.HdmiListener;
import com.cydara.media.enums.DisplayStatus;
import com.cydara.media.enums.VideoPlayerAction;
import com.cydara.media.enums.VideoPlayerUIComponent;
import com.cydara.media.extension.ima.listener.AdPlayerControl;
import com.cydara.media.player.AdaptivePlayer;
import com.cydara.media.player.OnMediaPlayerListener;
import com.cydara.media.player.exoplayer.ExoAdaptivePlayer;
import com.cydara.media.view.PlayerGesture;
import com.cydara.media.view.controller.ViewController;
import com.cydara.media.view.controller.impl.AnyWhereSettingUIController;
import com.cydara.media.view.controller.impl.ChapterUIController;
import com.cydara.media.view.controller.impl.InteractiveLiveUIController;
import com.cydara.media.view.controller.impl.IntroOutroUIController;
import com.cydara.media.view.controller.impl.NetworkConnectUIController;
import com.cydara.media.view.controller.impl.NexStreamingPlayerUIController;
import com.cydara.media.view.controller.impl.NextEpisodeUIController;
import com.cydara.media.view.controller.impl.PreviewTimeUIController;
import com.cydara.media.view.controller.impl.STBPlayerUIController;
import com.cydara.media.view.controller.impl.SettingUIController;
import com.cydara.media.view.controller.impl.SubtitleUIController;
import com.cydara.media.view.controller.impl.TimeShiftPlayerUIController;
import com.cydara.media.view.controller.impl.WatermarkUIController;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Fragment that builds an adaptive player from its stored settings, hands it to each UI controller
 * that is present, and stacks the controller views over the video surface.
 */
public final class NexStreamingPlayerFragment extends BaseVideoPlayerFragment implements ViewController.ViewEventListener, OnMediaPlayerListener, AdPlayerControl,
        View.OnTouchListener ,HdmiListener.UpdateHdmiStateListenner, DisplayListener.UpdateDisplayStateListener{

    private FrameLayout mVideoRendererView;

    private AnyWhereSettingUIController anyWhereSettingUIController;
    private TimeShiftPlayerUIController timeShiftPlayerUIController;
    private InteractiveLiveUIController interactiveLiveUIController;
    private SettingUIController settingUIController;
    private NexStreamingPlayerUIController playerController;
    private ChapterUIController chapterUIController;
    private WatermarkUIController watemarkUIController;
    private NextEpisodeUIController nextEpisodeUIController;
    private IntroOutroUIController introOutroUIController;
    private NetworkConnectUIController networkConnectUIController;
    private PreviewTimeUIController previewTimeUIController;

    private SubtitleUIController subtitleUIController;
    private ArrayList<SubtitleItemObject> subtitleList;
    private AdaptivePlayer adplayer;

    private HashMap<String, String> mHeaders;
    private HashMap<String, String> mWideVineKeyHeaders;

    private PlayerGesture playerGesture;

    private String imaPpid = null;
    private String videoPath = null;
    private int startTime = 0;
    private String store_path = null;
    private long live_event_startTime = 0;
    private int mMaxBW = 0;
    private String subtitles = null;
    private String vmx_env = null;
    private String wv_key_server = null;
    private String wv_device_id_server = null;
    private STBPlayerUIController stbPlayerUIController;
    private AdaptivePlayer player;
    private String audio_language = null;
    private String subtitle_language = null;
    private VideoPlayerFactory.DrmType drmType;
    private boolean mEnableThumbnail = false;
    private boolean isStreamRoot = false;
    private boolean isLive = false;
    private boolean isShareMoment = false;
    private boolean is_ttml = false;
    /**
     * Defaults to 0, so a subtitle string is passed to the player unchanged until this is set
     * above 2.
     */
    private int hls_version;
    private boolean offline = false;
    private boolean isFullScreen = false;
    private String memberToken = null;
    private String title = null;
    private boolean isSoftWare = false;
    private String storeFrontType = null;

    /*
     * Set up player UI
     */
    private void initPlayer(View view) {
        // Safe to run again on the same fragment: an existing player is reused, and each overlay
        // view is detached from its old parent before it is added to the new root.
        Log.e(TAG, "initPlayer");
        try {
            // With no device type chosen yet, this falls back to STB. A failure here is only
            // printed, and the type check below decides what happens next.
            if ( VideoPlayerFactory.getDeviceType() == null )
                VideoPlayerFactory.init(VideoPlayerFactory.DeviceType.STB);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only the STB path creates and configures the player. Everything after this block uses
        // player without a null check.
        if ( VideoPlayerFactory.getDeviceType() == VideoPlayerFactory.DeviceType.STB ){
            // Keeps an existing player so its state survives a repeated call.
            if(player ==null )
                player = new ExoAdaptivePlayer(currentlyAssociatedActivity);
            player.setPlayMode(this.isLive ? VideoPlayerFactory.PlayMode.LIVE : VideoPlayerFactory.PlayMode.VOD);
            ((ExoAdaptivePlayer)player).setAdPlayerControl(this);
            player.setVideoAudioText(audio_language, subtitle_language);
            player.setVideoPath(videoPath);
            ((ExoAdaptivePlayer)player).setAdTag(null);
            ((ExoAdaptivePlayer)player).setPpid(imaPpid);
            ((ExoAdaptivePlayer)player).setAutoPlay(true);
            ((ExoAdaptivePlayer)player).setSubtitleList(subtitleList);
            player.toggleVMXEnv(vmx_env);
            player.toggleWVKeyServer(wv_key_server);
            player.toggleWVDeviceIdServer(wv_device_id_server);
            player.toggleDrmType(drmType);
            player.setOffline(offline);
            player.setLive(isLive);
            player.setStreamRoot(isStreamRoot);
            player.setEnableThumbnail(mEnableThumbnail);
            player.setStorePath(store_path);
            player.setStartTime(startTime);
            player.setHeaders(mHeaders);
            player.setWideVineKeyHeaders(mWideVineKeyHeaders);
            player.setVideoAudioText(audio_language, subtitle_language);
            player.setMaxBW(mMaxBW);
            player.setUserToken(memberToken);
            player.setStoreFrontType(this.storeFrontType);
            // With HLS above version 2 and no TTML, the player gets a null subtitle. Otherwise it
            // gets the string. For example, version 3 without TTML gives null, version 3 with TTML
            // gives the string, and version 2 gives the string. A null subtitles field leaves the
            // player's subtitle untouched.
            if (subtitles != null) {
                if (hls_version > 2 && !is_ttml) {
                    player.setSubtitle(null);
                } else {
                    player.setSubtitle(subtitles);
                }
            }
        }

        // These settings apply to every device type, not just STB.
        player.setSoftWare(isSoftWare);
        player.toggleVMXEnv(vmx_env);
        player.toggleWVKeyServer(wv_key_server);
        player.toggleWVDeviceIdServer(wv_device_id_server);
		player.toggleDrmType(drmType);

		 // Only one main controller is attached. playerController wins when both it and
		 // stbPlayerUIController exist.
		 if(playerController != null){
             player.setPlayerController(playerController);
         }else if( stbPlayerUIController != null ){
             player.setPlayerController(stbPlayerUIController);
         }

        // Passed even when null, so the player's time-shift controller is replaced either way.
        player.setTimeShiftPlayerController(timeShiftPlayerUIController);

        player.setOnMediaPlayerListener(this);
        // Ad playback events go to a separate listener from the main player's events.
        if (adplayer != null)
            adplayer.setOnMediaPlayerListener(adMediaPlayerListener);
            player.setUserToken(memberToken);
            player.setStoreFrontType(this.storeFrontType);

        Log.e(TAG, "initPlayer() surfaceView");

        if(playerController!=null){
            playerController.setTitle(title);
            playerController.setShare(isShareMoment);
            // The landscape full-screen button state is set only on non-STB devices, and only when
            // full screen was requested.
            if(VideoPlayerFactory.getDeviceType() != VideoPlayerFactory.DeviceType.STB) {
                if (isFullScreen)
                    playerController.setViewStatus(VideoPlayerUIComponent.FULL_SCREEN_BUTTON, DisplayStatus.FULL_SCREEN_LANDSCAPE);
            }
        }

        if(timeShiftPlayerUIController!=null){
            timeShiftPlayerUIController.setTitle(title);
            // The live event start time reaches only the time-shift controller.
            timeShiftPlayerUIController.setVodLiveStartTime(live_event_startTime);
            if(VideoPlayerFactory.getDeviceType() != VideoPlayerFactory.DeviceType.STB) {
                if (isFullScreen)
                    timeShiftPlayerUIController.setViewStatus(VideoPlayerUIComponent.FULL_SCREEN_BUTTON, DisplayStatus.FULL_SCREEN_LANDSCAPE);
            }
        }

        if(interactiveLiveUIController!=null){
            if(VideoPlayerFactory.getDeviceType() != VideoPlayerFactory.DeviceType.STB) {
                if (isFullScreen)
                    interactiveLiveUIController.setViewStatus(VideoPlayerUIComponent.FULL_SCREEN_BUTTON, DisplayStatus.FULL_SCREEN_LANDSCAPE);
            }
        }

        if(chapterUIController!=null)
            chapterUIController.setAdaptivePlayer(player);

        if(settingUIController!=null)
            settingUIController.setAdaptivePlayer(player);

        if(interactiveLiveUIController!=null)
            interactiveLiveUIController.setAdaptivePlayer(player);

        if(watemarkUIController!=null)
            watemarkUIController.setAdaptivePlayer(player);

        if(networkConnectUIController!=null){
            Log.e(TAG, "initPlayer(): networkConnectUIController.setAdaptivePlayer(player)");
            networkConnectUIController.setAdaptivePlayer(player);
        }

        if(subtitleUIController!=null)
            subtitleUIController.setAdaptivePlayer(player);

        if(previewTimeUIController!=null)
            previewTimeUIController.setAdaptivePlayer(player);

        // Each overlay is detached from any previous parent first, because Android refuses to add
        // a view that already has a parent. Views are stacked in the order added: this subtitle
        // view sits lowest above the surface, and the preview-time view ends up on top.
        if(subtitleUIController!=null){
            try {
                ViewParent parent = subtitleUIController.getContainerView().getParent();
                if( parent != null && parent instanceof ViewGroup ){
                    ((ViewGroup) parent).removeView(subtitleUIController.getContainerView());
                }
                ((ViewGroup)view).addView(subtitleUIController.getContainerView());
            }catch (Exception e ){
                e.printStackTrace();
            }
        }

        if(playerController!=null){
            try {
                ViewParent parent = playerController.getContainerView().getParent();
                if( parent != null && parent instanceof ViewGroup ){
                    ((ViewGroup) parent).removeView(playerController.getContainerView());
                }
                ((ViewGroup)view).addView(playerController.getContainerView());
            }catch (Exception e ){
                e.printStackTrace();
            }
        }

        if(stbPlayerUIController!=null){
            try {
                ViewParent parent = stbPlayerUIController.getContainerView().getParent();
                if( parent != null && parent instanceof ViewGroup ){
                    ((ViewGroup) parent).removeView(stbPlayerUIController.getContainerView());
                }
                ((ViewGroup)view).addView(stbPlayerUIController.getContainerView());
            }catch (Exception e ){
                e.printStackTrace();
            }
        }

        if(settingUIController!=null){
            try {
                ViewParent parent = settingUIController.getContainerView().getParent();
                if( parent != null && parent instanceof ViewGroup ){
                    ((ViewGroup) parent).removeView(settingUIController.getContainerView());
                }
                ((ViewGroup)view).addView(settingUIController.getContainerView());
            }catch (Exception e ){
                e.printStackTrace();
            }
        }

        if(anyWhereSettingUIController!=null){
            try {
                ViewParent parent = anyWhereSettingUIController.getContainerView().getParent();
                if( parent != null && parent instanceof ViewGroup ){
                    ((ViewGroup) parent).removeView(anyWhereSettingUIController.getContainerView());
                }
                ((ViewGroup)view).addView(anyWhereSettingUIController.getContainerView());
            }catch (Exception e ){
                e.printStackTrace();
            }
        }

        if(interactiveLiveUIController!=null){
            try {
                ViewParent parent = interactiveLiveUIController.getContainerView().getParent();
                if( parent != null && parent instanceof ViewGroup ){
                    ((ViewGroup) parent).removeView(interactiveLiveUIController.getContainerView());
                }
                ((ViewGroup)view).addView(interactiveLiveUIController.getContainerView());
            }catch (Exception e ){
                e.printStackTrace();
            }
        }

        if(chapterUIController!=null){
            try {
                ViewParent parent = chapterUIController.getContainerView().getParent();
                if( parent != null && parent instanceof ViewGroup ){
                    ((ViewGroup) parent).removeView(chapterUIController.getContainerView());
                }
                ((ViewGroup)view).addView(chapterUIController.getContainerView());
            }catch (Exception e ){
                e.printStackTrace();
            }
        }
        if(watemarkUIController!=null){
            try {
                ViewParent parent = watemarkUIController.getContainerView().getParent();
                if( parent != null && parent instanceof ViewGroup ){
                    ((ViewGroup) parent).removeView(watemarkUIController.getContainerView());
                }
                ((ViewGroup)view).addView(watemarkUIController.getContainerView());
            }catch (Exception e ){
                e.printStackTrace();
            }
        }
        if(networkConnectUIController!=null){
            try {
                ViewParent parent = networkConnectUIController.getContainerView().getParent();
                if( parent != null && parent instanceof ViewGroup ){
                    ((ViewGroup) parent).removeView(networkConnectUIController.getContainerView());
                }
                Log.e(TAG, "initPlayer(): addView(networkConnectUIController.getContainerView())");
                ((ViewGroup)view).addView(networkConnectUIController.getContainerView());
            }catch (Exception e ){
                e.printStackTrace();
            }
        }
        // The gesture view is added after the network view and before the next-episode,
        // intro/outro, time-shift and preview-time views. Those four are drawn above it and get
        // touches first where they overlap it.
        if(playerGesture!=null){
            try {
                ViewParent parent = playerGesture.getParent();
                if( parent != null && parent instanceof ViewGroup ){
                    ((ViewGroup) parent).removeView(playerGesture);
                }
                ((ViewGroup)view).addView(playerGesture);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A fling reaches the host only when lifeCycleListener is set; otherwise it is
            // dropped.
            playerGesture.setOnVideoFlingListener(new PlayerGesture.OnVideoFlingListener() {
                @Override
                public void onVideoFlingUp() {
                    if(lifeCycleListener!=null)
                        lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.FLING_UP);
                }

                @Override
                public void onVideoFlingDown() {
                    if(lifeCycleListener!=null)
                        lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.FLING_DOWN);
                }
            });
        }

        // The player is handed over before the view is attached, so it is set even if adding the
        // view fails.
        if(nextEpisodeUIController!=null){
            nextEpisodeUIController.setAdaptivePlayer(player);
            try {
                ViewParent parent = nextEpisodeUIController.getContainerView().getParent();
                if( parent != null && parent instanceof ViewGroup ){
                    ((ViewGroup) parent).removeView(nextEpisodeUIController.getContainerView());
                }
                ((ViewGroup)view).addView(nextEpisodeUIController.getContainerView());
            }catch (Exception e ){
                e.printStackTrace();
            }
        }

        if(introOutroUIController!=null){
            introOutroUIController.setAdaptivePlayer(player);
            try {
                ViewParent parent = introOutroUIController.getContainerView().getParent();
                if( parent != null && parent instanceof ViewGroup ){
                    ((ViewGroup) parent).removeView(introOutroUIController.getContainerView());
                }
                ((ViewGroup)view).addView(introOutroUIController.getContainerView());
            }catch (Exception e ){
                e.printStackTrace();
            }
        }

        if(timeShiftPlayerUIController!=null){
            try {
                ViewParent parent = timeShiftPlayerUIController.getContainerView().getParent();
                if( parent != null && parent instanceof ViewGroup ){
                    ((ViewGroup) parent).removeView(timeShiftPlayerUIController.getContainerView());
                }
                ((ViewGroup)view).addView(timeShiftPlayerUIController.getContainerView());
            }catch (Exception e ){
                e.printStackTrace();
            }
        }

        if(previewTimeUIController!=null){
            try {
                ViewParent parent = previewTimeUIController.getContainerView().getParent();
                if( parent != null && parent instanceof ViewGroup ){
                    ((ViewGroup) parent).removeView(previewTimeUIController.getContainerView());
                }
                ((ViewGroup)view).addView(previewTimeUIController.getContainerView());
            }catch (Exception e ){
                e.printStackTrace();
            }
        }

        // The player learns about the gesture view only when one exists.
        if(null != playerGesture){
            player.setPlayerGesture(playerGesture);
        }

        // The surface is attached last, after all controllers and listeners are wired to the
        // player.
        player.setSurface(mVideoRendererView);
    }
}
