package com.cydara.media.fragment;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import com.cydara.android.livead.LiveAdSingleton;
import com.cydara.media.display.DisplayListener;
import com.cydara.media.display.HdmiListener;
import com.cydara.media.enums.DisplayStatus;
import com.cydara.media.enums.VideoPlayerAction;
import com.cydara.media.enums.VideoPlayerUIComponent;
import com.cydara.media.extension.ima.IMAManager;
import com.cydara.media.extension.ima.listener.AdPlayerControl;
import com.cydara.media.info.InteractiveBundle;
import com.cydara.media.info.VideoSettingsInfo;
import com.cydara.media.manager.TVBAdManager;
import com.cydara.media.oneclickbuy.view.OneClickBuyUIController;
import com.cydara.media.player.AdaptivePlayer;
import com.cydara.media.player.OnMediaPlayerListener;
import com.cydara.media.player.exoplayer.ExoAdaptivePlayer;
import com.cydara.media.util.Util;
import com.cydara.media.view.PlayerGesture;
import com.cydara.media.view.controller.ViewController;
import com.cydara.media.view.controller.impl.AnyWhereSettingUIController;
import com.cydara.media.view.controller.impl.ChapterUIController;
import com.cydara.media.view.controller.impl.InteractiveLiveUIController;
import com.cydara.media.view.controller.impl.IntroOutroUIController;
import com.cydara.media.view.controller.impl.LikeSumShareUIController;
import com.cydara.media.view.controller.impl.NexStreamingPlayerUIController;
import com.cydara.media.view.controller.impl.NextEpisodeUIController;
import com.cydara.media.view.controller.impl.PreviewTimeUIController;
import com.cydara.media.view.controller.impl.QRCodeUIController;
import com.cydara.media.view.controller.impl.STBPlayerUIController;
import com.cydara.media.view.controller.impl.SettingUIController;
import com.cydara.media.view.controller.impl.SubtitleUIController;
import com.cydara.media.view.controller.impl.TimeShiftPlayerUIController;
import com.cydara.media.view.dialog.SettingDialog;
import com.cydara.timelogmanager.TimeLogManager;
import java.util.ArrayList;
import java.util.List;

/**
 * This is the player fragment that routes UI controller events, player callbacks, ad control,
 * touch, and HDMI and display state changes to the lifecycle listener. It also routes them to the
 * player and ad players it holds.
 */
public final class NexStreamingPlayerFragment extends BaseVideoPlayerFragment implements ViewController.ViewEventListener, OnMediaPlayerListener, AdPlayerControl, View.OnTouchListener, HdmiListener.UpdateHdmiStateListenner, DisplayListener.UpdateDisplayStateListener {

    private int playerType = 0;
    private NexStreamingPlayerUIController playerController;
    private SubtitleUIController subtitleUIController;
    private STBPlayerUIController stbPlayerUIController;
    private TimeShiftPlayerUIController timeShiftPlayerUIController;
    private SettingUIController settingUIController;
    private ChapterUIController chapterUIController;
    private AnyWhereSettingUIController anyWhereSettingUIController;
    private InteractiveLiveUIController interactiveLiveUIController;
    private PreviewTimeUIController previewTimeUIController;
    private int duration = 0;
    private long lastTimeShiftTimeStamp = 0;
    private boolean isLive = false;
    private boolean isCatchUp = false;
    private OneClickBuyUIController mOneClickBuyUIController;
    private IMAManager imaManager = null;
    private boolean isPlayingInstreamAd = true;
    private AdaptivePlayer adplayer;
    private AdaptivePlayer player;
    private InteractiveBundle mInteractiveBundle;
    private TimeLogManager.TimeLogMode mLiveAdMode;
    private SettingDialog settingDialog;
    private boolean isPreRoll = true;
    private boolean isFullScreen = false;
    private boolean isPressPause = false;
    private boolean isOCB = false;
    private boolean isClickGreenOrBlue = false;
    private String quality;
    private VideoSettingsInfo videoSettingsInfo;
    private String subtitle;

    /**
     * Routes view events raised by the player UI controllers to player actions.
     */
    @Override
    public void onViewEvent(ViewController.ViewEvent event, Object... obj) {
        // Any exception from any branch is printed and swallowed here. This includes a missing or
        // wrongly typed element in obj, such as a short array or a non-Long where a long is cast.
        // When that happens, the branch stops at the failing step and no later step of that branch
        // runs.
        try {
            if (event == NexStreamingPlayerUIController.PlayerUIControllerViewEvent.PLAY_BUTTON ||
                event == STBPlayerUIController.PlayerUIControllerViewEvent.PLAY_BUTTON) {
                trackingController.doTvbPlayerClickEventTracking("play btn clicked");
                lifeCycleListener.onTvbPlayerChangeStatus(PlayerStatus.MAIN_VIDEO_PLAY);
                lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.PLAY_BUTTON_CLICKED);
                // isPressPause records a user pause. TimeLogManager is resumed and paused in step
                // with the play and pause buttons.
                isPressPause = false;
                TimeLogManager.getInstance().resume();
            }else if (event == NexStreamingPlayerUIController.PlayerUIControllerViewEvent.PAUSE_BUTTON ||
                    event == STBPlayerUIController.PlayerUIControllerViewEvent.PAUSE_BUTTON ||
                    event == TimeShiftPlayerUIController.PlayerUIControllerViewEvent.PAUSE_BUTTON) {
                    trackingController.doTvbPlayerClickEventTracking("pause btn clicked");
                lifeCycleListener.onTvbPlayerChangeStatus(PlayerStatus.MAIN_VIDEO_PAUSE);
                    lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.PAUSE_BUTTON_CLICKED);
                // Pausing sets isPressPause and pauses the time log, mirroring the play branch.
                isPressPause = true;
                TimeLogManager.getInstance().pause();
            }else if (event == NexStreamingPlayerUIController.PlayerUIControllerViewEvent.SEEKBAR ||
                    event == STBPlayerUIController.PlayerUIControllerViewEvent.SEEKBAR) {
                trackingController.doTvbPlayerClickEventTracking("seeked");
                // A seekbar release resumes the player when one exists.
                if (player != null) {
                    player.resume();
                }

            }else if (event == NexStreamingPlayerUIController.PlayerUIControllerViewEvent.SEEK_FORWARD ||
                    event == STBPlayerUIController.PlayerUIControllerViewEvent.SEEK_FORWARD) {
                    lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.SEEKBAR_FORWARD_DETECTED);
            }else if (event == NexStreamingPlayerUIController.PlayerUIControllerViewEvent.SEEK_BACKWARD ||
                    event == STBPlayerUIController.PlayerUIControllerViewEvent.SEEK_BACKWARD) {
                    lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.SEEKBAR_BACKWARD_DETECTED);
            }else if (event == NexStreamingPlayerUIController.PlayerUIControllerViewEvent.SEEK_STAY ||
                    event == STBPlayerUIController.PlayerUIControllerViewEvent.SEEK_STAY) {
                    lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.SEEKBAR_STAY_DETECTED);
            }else if (event == PlayerGesture.PlayerUIControllerViewEvent.DRAG_SEEK_FORWARD) {
                    lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.DRAG_SEEK_FORWARD_DETECTED);
            }else if (event == PlayerGesture.PlayerUIControllerViewEvent.DRAG_SEEK_BACKWARD) {
                    lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.DRAG_SEEK_BACKWARD_DETECTED);
            }else if (event == PlayerGesture.PlayerUIControllerViewEvent.DRAG_SEEK_STAY) {
                lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.DRAG_SEEK_STAY_DETECTED);
            }else if (event == NexStreamingPlayerUIController.PlayerUIControllerViewEvent.FULL_SCREEN ||
                    event == TimeShiftPlayerUIController.PlayerUIControllerViewEvent.FULL_SCREEN) {
                    lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.FULL_SCREEN_BUTTON_CLICKED);
            }else if (event == NexStreamingPlayerUIController.PlayerUIControllerViewEvent.SEEK_TO ||
                    event == STBPlayerUIController.PlayerUIControllerViewEvent.SEEK_TO  ||
                    event == TimeShiftPlayerUIController.PlayerUIControllerViewEvent.SEEK_TO  ||
                    event == PlayerGesture.PlayerUIControllerViewEvent.SEEK_TO) {
                Log.i("SEEK_TO","onTvbPlayerAction");
                lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.SEEK_TO, obj);
                // The time of the last seek is recorded for every SEEK_TO source, not only
                // time-shift.
                lastTimeShiftTimeStamp = System.currentTimeMillis();
                // The like-sum-share button is shown only for a SEEK_TO from the time-shift
                // controller. It must directly follow a SEEK_TO_LIVE or SEEK_TO_FORWARD, and the
                // controller's offset must be below 60 * 1000 = 60000.
                if (event == TimeShiftPlayerUIController.PlayerUIControllerViewEvent.SEEK_TO && isClickGreenOrBlue
                        && timeShiftPlayerUIController != null && timeShiftPlayerUIController.getOffset() < 60 * 1000) {
                    setUIStatus(VideoPlayerUIComponent.LIKE_SUM_SHARE, DisplayStatus.LIKE_SUM_SHARE_BUTTON_SHOW);
                }
                // The flag is cleared on every SEEK_TO, whatever its source. A green or blue press
                // therefore affects only the very next seek.
                isClickGreenOrBlue = false;
            }else if (event == NexStreamingPlayerUIController.PlayerUIControllerViewEvent.SEEK_FROM ||
                    event == STBPlayerUIController.PlayerUIControllerViewEvent.SEEK_FROM ||
                    event == TimeShiftPlayerUIController.PlayerUIControllerViewEvent.SEEK_FROM ||
                    event == PlayerGesture.PlayerUIControllerViewEvent.SEEK_FROM) {
                Log.i("SEEK_FROM","onTvbPlayerAction");
                lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.SEEK_FROM, obj);
            }else if (event == TimeShiftPlayerUIController.PlayerUIControllerViewEvent.SEEK_TO_LIVE || event == TimeShiftPlayerUIController.PlayerUIControllerViewEvent.SEEK_TO_FORWARD) {
                // This only arms isClickGreenOrBlue; the next SEEK_TO consumes it.
                isClickGreenOrBlue = true;
            }else if(event == NexStreamingPlayerUIController.PlayerUIControllerViewEvent.CLOSE
                    || event == TimeShiftPlayerUIController.PlayerUIControllerViewEvent.CLOSE) {
                lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.CLOSE_BUTTON_CLICKED);
            }else if (event == NexStreamingPlayerUIController.PlayerUIControllerViewEvent.CHAPTER) {
                // The main controller completes the event and is disabled before the chapter
                // overlay shows. DONE and CHAPTER_ITEM re-enable it.
                playerController.onViewEventComplete(event);
                playerController.disableUI();
                if (chapterUIController != null)
                    chapterUIController.show();
                lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.CHAPTER_MARK_BUTTON_CLICKED);

            }else if (event == NexStreamingPlayerUIController.PlayerUIControllerViewEvent.SETTING) {
                playerController.onViewEventComplete(event);
                // playerType 0 uses the inline setting controller and disables the main UI. Type 1
                // hides the controller and opens either the full-screen panel or the dialog. Other
                // values only report the click.
                if (playerType == 0) {
                    playerController.disableUI();
                    settingUIController.show();
                }else if (playerType == 1) {
                    Log.d(TAG, "PlayerUIControllerViewEvent.SETTING: isFullScreen" + isFullScreen);
                    playerController.hide();
                    // For catch-up, the subtitle list is rebuilt from the player's languages on
                    // every open. For other content, the list already in videoSettingsInfo is
                    // used.
                    if (isCatchUp) {
                        List<VideoSettingsInfo.Subtitle> subtitleList = new ArrayList<>();
                        boolean hasOff = false;
                        for (String language : getSubtitleLanguage()) {
                            // This matches when language is a substring of "off", such as "off" or
                            // "of", not only exact equality.
                            if ("off".contains(language)) {
                                hasOff = true;
                            }
                            VideoSettingsInfo.Subtitle subtitle = new VideoSettingsInfo.Subtitle(language, language);
                            subtitleList.add(subtitle);
                        }
                        // "off" is appended as the last entry only when the language list is
                        // non-empty and no entry matched. An empty list gets no "off" entry.
                        if (!hasOff && getSubtitleLanguage() != null && getSubtitleLanguage().size() > 0) {
                            VideoSettingsInfo.Subtitle subtitle = new VideoSettingsInfo.Subtitle("off", "off");
                            subtitleList.add(subtitle);
                        }
                        videoSettingsInfo.setSubtitleList(subtitleList);
                    }

                    // In full screen, the panel is shown only when it exists. Otherwise nothing
                    // opens, but the click is still reported below.
                    if (isFullScreen) {
                        if (anyWhereSettingUIController != null) {
                            anyWhereSettingUIController.setQualitylist(videoSettingsInfo.getQualityList());
                            anyWhereSettingUIController.setCurrentQuality(quality);
                            anyWhereSettingUIController.setAudioLanguageList(getAudioLanguage());
                            anyWhereSettingUIController.setCurrentAudioLanguage(getCurrentAudioLanguage());
                            anyWhereSettingUIController.setSubtitleLanguageList(videoSettingsInfo.getSubtitleList());
                            // For catch-up, the selected subtitle comes from the player. Otherwise
                            // it comes from the subtitle field.
                            anyWhereSettingUIController.setCurrentSubtitleLanguage(isCatchUp ? getCurrentSubtitleLanguage() : subtitle);
                            anyWhereSettingUIController.show();
                            Log.d(TAG, "PlayerUIControllerViewEvent.SETTING: anyWhereSettingUIController.show");
                        }
                    }else {
                        settingDialog.setQualitylist(videoSettingsInfo.getQualityList());
                        settingDialog.setCurrentQuality(quality);
                        settingDialog.setAudioLanguageList(getAudioLanguage());
                        settingDialog.setCurrentAudioLanguage(getCurrentAudioLanguage());
                        settingDialog.setSubtitleLanguageList(videoSettingsInfo.getSubtitleList());
                        settingDialog.setCurrentSubtitleLanguage(isCatchUp ? getCurrentSubtitleLanguage() : subtitle);
                        // The dialog gets the fragment's current view height, or 0 when there is
                        // no view.
                        settingDialog.setPlayerHeight(getView() != null ? getView().getHeight() : 0);
                        settingDialog.show();
                    }
                }
                lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.SETTING_BUTTON_CLICKED);
            }else if (event == NexStreamingPlayerUIController.PlayerUIControllerViewEvent.INTERACTIVE_LIVE ||
                    event == TimeShiftPlayerUIController.PlayerUIControllerViewEvent.INTERACTIVE_LIVE) {
                // Both the main and time-shift controllers are disabled while the interactive-live
                // overlay is open. DONE and CHANNEL re-enable whichever exists.
                if (playerController != null) {
                    playerController.onViewEventComplete(event);
                    playerController.disableUI();
                }
                if (timeShiftPlayerUIController != null) {
                    timeShiftPlayerUIController.onViewEventComplete(event);
                    timeShiftPlayerUIController.disableUI();
                }
                if (interactiveLiveUIController != null)
                    interactiveLiveUIController.show();
                lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.INTERACTIVE_LIVE_BUTTON_CLICKED);
            }else if (event == SettingUIController.PlayerUIControllerViewEvent.DONE) {
                // settingUIController and playerController are dereferenced without a null check,
                // so they must exist whenever the setting controller raises DONE.
                settingUIController.hide();
                playerController.enableUI();
                if (timeShiftPlayerUIController != null)
                    timeShiftPlayerUIController.enableUI();
                lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.SETTING_DONE_BUTTON_CLICKED);
            }else if (event == SettingUIController.PlayerUIControllerViewEvent.QUALITY) {
                lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.SHOW_QUALITY_SELECTION);
            }else if (event == SettingUIController.PlayerUIControllerViewEvent.AUDIO) {
                lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.SHOW_VIDEO_CHANNEL_SELECTION);
            }else if (event == SettingUIController.PlayerUIControllerViewEvent.SUBTITLE) {
                lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.SHOW_SUBTITLE_SELECTION);
            }else if (event == InteractiveLiveUIController.PlayerUIControllerViewEvent.DONE) {
                // interactiveLiveUIController is dereferenced directly, so it must exist when it
                // raises its own events.
                interactiveLiveUIController.hide();
                if (playerController != null)
                    playerController.enableUI();
                if (timeShiftPlayerUIController != null)
                    timeShiftPlayerUIController.enableUI();
                lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.INTERACTIVE_LIVE_DONE_BUTTON_CLICKED);
            }else if (event == InteractiveLiveUIController.PlayerUIControllerViewEvent.CHANNEL) {
                interactiveLiveUIController.hide();
                if (playerController != null)
                    playerController.enableUI();
                if (timeShiftPlayerUIController != null)
                    timeShiftPlayerUIController.enableUI();
                // Only for this package name is the interactive mode passed ahead of obj. This
                // path reads mInteractiveBundle, so it must be set before a CHANNEL event arrives.
                if (currentlyAssociatedActivity != null && currentlyAssociatedActivity.getPackageName().equals("com.cydara.mytvsuper")) {
                    // Passing obj after the mode nests the whole array as one varargs element. The
                    // call receives [mode, obj] rather than obj's elements spread out, unlike the
                    // call below, which passes obj as the varargs array itself.
                    lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.INTERACTIVE_LIVE_ITEM_CLICKED, mInteractiveBundle.getInteractiveMode(), obj);
                }else {
                    lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.INTERACTIVE_LIVE_ITEM_CLICKED, obj);
                }
            }else if (event == ChapterUIController.PlayerUIControllerViewEvent.DONE) {
                if (chapterUIController != null)
                    chapterUIController.hide();
                playerController.enableUI();
                lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.CHAPTER_MARK_DONE_BUTTON_CLICKED);
            }else if (event == ChapterUIController.PlayerUIControllerViewEvent.CHAPTER_ITEM) {
                if (chapterUIController != null)
                    chapterUIController.hide();
                playerController.enableUI();
                lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.CHAPTER_MARK_ITEM_CLICKED);
            }else if (event == NextEpisodeUIController.PlayerUIControllerViewEvent.CLICK_NEXT_EPISODE) {
                lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.NEXT_EPISODE_BUTTON_CLICKED);
            }else if (event == NextEpisodeUIController.PlayerUIControllerViewEvent.SHOW_NEXT_EPISODE) {
                lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.NEXT_EPISODE_SHOW);
            }else if (event == NextEpisodeUIController.PlayerUIControllerViewEvent.HIDE_NEXT_EPISODE) {
                lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.NEXT_EPISODE_HIDE);
            }else if (event == IntroOutroUIController.PlayerUIControllerViewEvent.SHOW_INTRO) {
                lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.INTRO_SHOW);
            }else if (event == IntroOutroUIController.PlayerUIControllerViewEvent.HIDE_INTRO) {
                lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.INTRO_HIDE);
            }else if (event == IntroOutroUIController.PlayerUIControllerViewEvent.CLICK_INTRO) {
                lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.INTRO_CLICKED);
            }else if (event == IntroOutroUIController.PlayerUIControllerViewEvent.SHOW_OUTRO) {
                lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.OUTRO_SHOW);
            }else if (event == IntroOutroUIController.PlayerUIControllerViewEvent.HIDE_OUTRO) {
                lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.OUTRO_HIDE);
            }else if (event == IntroOutroUIController.PlayerUIControllerViewEvent.CLICK_OUTRO) {
                lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.OUTRO_CLICKED);
            }else if (event == NexStreamingPlayerUIController.PlayerUIControllerViewEvent.SHARE) {
                lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.SHARE_BUTTON_CLICKED);
            }
            else if (event == TimeShiftPlayerUIController.PlayerUIControllerViewEvent.PLAY_BUTTON) {
                // The time-shift play button does everything the plain play button does, and also
                // ends the live-ad state.
                trackingController.doTvbPlayerClickEventTracking("play btn clicked");
                lifeCycleListener.onTvbPlayerChangeStatus(PlayerStatus.MAIN_VIDEO_PLAY);
                lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.PLAY_BUTTON_CLICKED);
                isPressPause = false;
                TimeLogManager.getInstance().resume();
                Log.d("TimeLogManager", "PLAY_BUTTON");
                LiveAdSingleton.getInstance().onLiveAdEnd();
            }else if (event == TimeShiftPlayerUIController.PlayerUIControllerViewEvent.SEEK_BACKWARD) {
                    lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.TIME_SHIFT_SEEKBAR_BACKWARD_DETECTED, obj);
            }else if(event == TimeShiftPlayerUIController.PlayerUIControllerViewEvent.SEEK_FORWARD) {
                lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.TIME_SHIFT_SEEKBAR_FORWARD_DETECTED, obj);
            }else if(event == TimeShiftPlayerUIController.PlayerUIControllerViewEvent.SEEK_STAY) {
                lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.TIME_SHIFT_SEEKBAR_STAY_DETECTED, obj);
            }else if(event == NexStreamingPlayerUIController.PlayerUIControllerViewEvent.CLEAR_CAPTIONSTRING ||
                    event == STBPlayerUIController.PlayerUIControllerViewEvent.CLEAR_CAPTIONSTRING ||
                    event == TimeShiftPlayerUIController.PlayerUIControllerViewEvent.CLEAR_CAPTIONSTRING) {
                if (subtitleUIController != null)
                    subtitleUIController.clearCaptionString();
            }else if(event == TimeShiftPlayerUIController.PlayerUIControllerViewEvent.SETTING) {
                // Unlike the main controller's SETTING, the time-shift SETTING always rebuilds the
                // subtitle list. It also always takes the current subtitle from the player.
                timeShiftPlayerUIController.onViewEventComplete(event);
                if (playerType == 0) {
                    timeShiftPlayerUIController.disableUI();
                    settingUIController.show();
                }else if (playerType == 1) {
                    Log.d(TAG, "PlayerUIControllerViewEvent.SETTING: isFullScreen" + isFullScreen);
                    timeShiftPlayerUIController.hide();
                    if (isFullScreen) {
                        if (anyWhereSettingUIController != null) {
                            anyWhereSettingUIController.setQualitylist(videoSettingsInfo.getQualityList());
                            anyWhereSettingUIController.setCurrentQuality(quality);
                            anyWhereSettingUIController.setAudioLanguageList(getAudioLanguage());
                            anyWhereSettingUIController.setCurrentAudioLanguage(getCurrentAudioLanguage());

                            // The rebuilt list is stored in videoSettingsInfo and also passed
                            // directly to the panel.
                            List<VideoSettingsInfo.Subtitle> subtitleList = new ArrayList<>();
                            boolean hasOff = false;
                            for (String language : getSubtitleLanguage()) {
                                if ("off".contains(language)) {
                                    hasOff = true;
                                }
                                VideoSettingsInfo.Subtitle subtitle = new VideoSettingsInfo.Subtitle(language, language);
                                subtitleList.add(subtitle);
                            }
                            if (!hasOff && getSubtitleLanguage() != null && getSubtitleLanguage().size() > 0) {
                                VideoSettingsInfo.Subtitle subtitle = new VideoSettingsInfo.Subtitle("off", "off");
                                subtitleList.add(subtitle);
                            }
                            videoSettingsInfo.setSubtitleList(subtitleList);

                            anyWhereSettingUIController.setSubtitleLanguageList(subtitleList);
                            anyWhereSettingUIController.setCurrentSubtitleLanguage(getCurrentSubtitleLanguage());
                            anyWhereSettingUIController.show();
                            Log.d(TAG, "PlayerUIControllerViewEvent.SETTING: anyWhereSettingUIController.show");
                        }
                    }else {
                        settingDialog.setQualitylist(videoSettingsInfo.getQualityList());
                        settingDialog.setCurrentQuality(quality);
                        settingDialog.setAudioLanguageList(getAudioLanguage());
                        settingDialog.setCurrentAudioLanguage(getCurrentAudioLanguage());

                        List<VideoSettingsInfo.Subtitle> subtitleList = new ArrayList<>();
                        boolean hasOff = false;
                        for (String language : getSubtitleLanguage()) {
                            if ("off".contains(language)) {
                                hasOff = true;
                            }
                            VideoSettingsInfo.Subtitle subtitle = new VideoSettingsInfo.Subtitle(language, language);
                            subtitleList.add(subtitle);
                        }
                        if (!hasOff && getSubtitleLanguage() != null && getSubtitleLanguage().size() > 0) {
                            VideoSettingsInfo.Subtitle subtitle = new VideoSettingsInfo.Subtitle("off", "off");
                            subtitleList.add(subtitle);
                        }
                        videoSettingsInfo.setSubtitleList(subtitleList);

                        settingDialog.setSubtitleLanguageList(subtitleList);
                        settingDialog.setCurrentSubtitleLanguage(getCurrentSubtitleLanguage());
                        settingDialog.setPlayerHeight(getView() != null ? getView().getHeight() : 0);
                        settingDialog.show();
                    }
                }
                lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.SETTING_BUTTON_CLICKED);
            }else if(event == TimeShiftPlayerUIController.PlayerUIControllerViewEvent.LIVEAD_TIMESHIFT) {
                if (obj != null && obj.length > 0) {
                    // obj[0] must be a boxed Long. Any other type fails the cast, and the outer
                    // catch swallows the error.
                    long offset = (long) obj[0];
                    if (player != null && (player instanceof ExoAdaptivePlayer)) {
                        // The seek target is the current program time minus the offset. For
                        // example, a program time of 1,000,000 and an offset of 30,000 gives
                        // 970,000. This is only computed for an ExoAdaptivePlayer; other players
                        // skip the live-ad time shift.
                        long seekToDateTime = ((ExoAdaptivePlayer) player).getProgramTime() - offset;
                        Log.i("TimeLogManager", "offset" + offset);
                        Log.i("TimeLogManager", "getProgramTime" + Util.stringForHHMMSSProgramTime(((ExoAdaptivePlayer) player).getProgramTime()));
                        Log.i("TimeLogManager", "getCurrentDateTime" + Util.stringForHHMMSSProgramTime(player.getCurrentDateTime()));
                        Log.i("TimeLogManager","seekToDateTime" + Util.stringForHHMMSSProgramTime(seekToDateTime));
                        LiveAdSingleton.getInstance().timeShift(seekToDateTime);
                    }
                }
            }else if(event == TimeShiftPlayerUIController.PlayerUIControllerViewEvent.MOBILE_SEEK_START ||
                    event == PlayerGesture.PlayerUIControllerViewEvent.GESTURE_CHANGED) {
                // Starting a seek or a gesture removes the live-ad mid-roll unless the mode is
                // NON_SCTE. A null mode is not NON_SCTE, so removal also happens before a mode is
                // set.
                if (mLiveAdMode != TimeLogManager.TimeLogMode.NON_SCTE) {
                    removeLiveAdMidRoll();
                }
            }else if(event == TimeShiftPlayerUIController.PlayerUIControllerViewEvent.SEEKBAR_OFFSET) {
                if (obj != null && obj.length > 0) {
                    long offset = (long) obj[0];
                    // Seekbar offsets are forwarded only for live content.
                    if (isLive && lifeCycleListener != null) {
                        lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.TIME_SHIFT_SEEKBAR_MOVMENT_DETECTED, offset);
                    }
                }
            }else if(event == TimeShiftPlayerUIController.PlayerUIControllerViewEvent.EXCEEDTIMESHIFTBOUNDARY) {
                if (obj != null && obj.length > 0) {
                    long timeStamp = (long) obj[0];
                    // Boundary overruns are forwarded only for live content, with the reported
                    // timestamp.
                    if (isLive && lifeCycleListener != null) {
                        lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.TIME_SHIFT_EXCEEDTIMESHIFTBOUNDARY, timeStamp);
                    }
                }
            }else if(event == TimeShiftPlayerUIController.PlayerUIControllerViewEvent.SHOW ||
                    event == NexStreamingPlayerUIController.PlayerUIControllerViewEvent.SHOW ||
                    event == STBPlayerUIController.PlayerUIControllerViewEvent.SHOW) {
                if (lifeCycleListener != null)
                    lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.PLAYER_UI_CONTROLLER_SHOW);

            }else if(event == TimeShiftPlayerUIController.PlayerUIControllerViewEvent.HIDE ||
                    event == NexStreamingPlayerUIController.PlayerUIControllerViewEvent.HIDE ||
                    event == STBPlayerUIController.PlayerUIControllerViewEvent.HIDE) {
                if (lifeCycleListener != null)
                    lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.PLAYER_UI_CONTROLLER_HIDE);
            }
            else if(event == QRCodeUIController.PlayerUIControllerViewEvent.HIDE_SMS) {
                hideQRCode(false);
            }
            else if(event == QRCodeUIController.PlayerUIControllerViewEvent.SHOW_QRCODE) {
                // The QR events forward five elements, so obj must hold at least five. A shorter
                // array throws, and the action is dropped.
                if (lifeCycleListener != null)
                    lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.QRCODE_SHOW, obj[0], obj[1], obj[2], obj[3], obj[4]);
            }
            else if(event == QRCodeUIController.PlayerUIControllerViewEvent.SHOW_SMS) {
                if (lifeCycleListener != null)
                    lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.QRCODE_SMS_SHOW, obj[0], obj[1], obj[2], obj[3], obj[4]);
            }
            else if(event == QRCodeUIController.PlayerUIControllerViewEvent.SEND_SMS) {
                if (lifeCycleListener != null)
                    lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.QRCODE_SMS_SEND, obj[0], obj[1], obj[2], obj[3], obj[4]);
            }
            else if(event == QRCodeUIController.PlayerUIControllerViewEvent.CLICK) {
                // A QR click is replayed as a synthetic DPAD_CENTER key-up through this fragment's
                // own key handler. It then takes the same path as a remote-control press.
                this.onkeyevent(null, KeyEvent.KEYCODE_DPAD_CENTER, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_CENTER));
            }
            else if(event == QRCodeUIController.PlayerUIControllerViewEvent.BACK) {
                // A QR back is replayed as a synthetic BACK key-up through the same key handler.
                this.onkeyevent(null, KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            }
            else if(event == OneClickBuyUIController.PlayerUIControllerViewEvent.SHOW_OCB) {
                // The OCB events forward four elements, so obj must hold at least four.
                if (lifeCycleListener != null)
                    lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.OCB_SHOW, obj[0], obj[1], obj[2], obj[3]);
            }
            else if(event == OneClickBuyUIController.PlayerUIControllerViewEvent.SHOW_SMS) {
                if (lifeCycleListener != null)
                    lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.OCB_SMS_SHOW, obj[0], obj[1], obj[2], obj[3]);
            }
            else if(event == OneClickBuyUIController.PlayerUIControllerViewEvent.HIDE_SMS) {
                if (lifeCycleListener != null)
                    lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.OCB_SMS_HIDE, obj[0], obj[1], obj[2], obj[3]);
            }
            else if(event == OneClickBuyUIController.PlayerUIControllerViewEvent.SEND_SMS) {
                if (lifeCycleListener != null)
                    lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.OCB_SMS_SEND, obj[0], obj[1], obj[2], obj[3]);
            }
            else if(event == OneClickBuyUIController.PlayerUIControllerViewEvent.SEND_SMS_SUCCESS) {
                if (lifeCycleListener != null)
                    lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.OCB_SMS_SEND_SUCCESS, obj[0], obj[1], obj[2], obj[3]);
            }
            else if(event == OneClickBuyUIController.PlayerUIControllerViewEvent.SEND_SMS_FAIL) {
                if (lifeCycleListener != null)
                    lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.OCB_SMS_SEND_FAIL, obj[0], obj[1], obj[2], obj[3]);
            }
            else if(event == OneClickBuyUIController.PlayerUIControllerViewEvent.SEND_REMOTE_SUCCESS) {
                // The listener receives obj[0] to obj[3]. obj[5] and obj[6] are read separately
                // below, and obj[4] is not used.
                if (lifeCycleListener != null)
                    lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.OCB_REMOTE_SEND_SUCCESS, obj[0], obj[1], obj[2], obj[3]);
                // This inner catch confines a short array or a non-String at index 5 or 6 to the
                // QR hand-off. The OCB_REMOTE_SEND_SUCCESS action above has already been sent.
                try {
                    String qrcodeUrl = (String) obj[5];
                    String deviceId = (String) obj[6];
                    // The QR action and the broadcast are sent only when both the URL and the
                    // device id are non-empty.
                    if (lifeCycleListener != null && !TextUtils.isEmpty(qrcodeUrl) && !TextUtils.isEmpty(deviceId)) {
                        lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.QRCODE_FROM_REMOTE, qrcodeUrl);
                        if (currentlyAssociatedActivity != null) {
                            Intent intent = new Intent("com.cydara.stb.action.QRCODE_URL_TO_REMOTE");
                            intent.putExtra("url", qrcodeUrl);
                            // duration is the int field of this fragment and is sent as an int
                            // extra.
                            intent.putExtra("duration", duration);
                            intent.putExtra("device_id", deviceId);
                            intent.putExtra("source", "oneclickbuy");
                            currentlyAssociatedActivity.sendBroadcast(intent);
                        }
                    }
                }catch (Exception e) {
                    e.printStackTrace();
                }
            }
            else if(event == OneClickBuyUIController.PlayerUIControllerViewEvent.HIDE_OCB) {
                // The OCB flag is cleared first, before anything below can throw. The ad manager
                // is reset only while the activity is neither finishing nor destroyed.
                isOCB = false;
                if (currentlyAssociatedActivity != null && !currentlyAssociatedActivity.isFinishing() && !currentlyAssociatedActivity.isDestroyed()) {
                    TVBAdManager.getInstance(currentlyAssociatedActivity).setActionType(TVBAdManager.ActionType.NORMAL);
                }
                // The controller is destroyed and nulled before the listener call. An obj shorter
                // than four elements throws on the next call, after this teardown, and the resume
                // steps below are skipped.
                if (mOneClickBuyUIController != null) {
                    mOneClickBuyUIController.onDestroy();
                    mOneClickBuyUIController = null;
                }
                if (lifeCycleListener != null)
                    lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.OCB_HIDE, obj[0], obj[1], obj[2], obj[3]);
                // While an in-stream ad is active, the pre-roll case resumes the main player and
                // the other case resumes adplayer. Ad playback is then restarted with playAd(null,
                // -1, null).
                if (isPlayingInstreamAd) {
                    if (imaManager != null && imaManager.getTvbMobileVideoAdAgent() != null) {
                        imaManager.getTvbMobileVideoAdAgent().showLearnMore(imaManager.IsSkiped());
                    }
                    if (isPreRoll) {
                        if (player != null)
                            player.resume();
                    } else {
                        if (adplayer != null)
                            adplayer.resume();
                    }
                    playAd(null, -1, null);
                }else {
                    // Without an in-stream ad, playback is toggled through the time-shift
                    // controller only for live content with a positive duration. Otherwise it goes
                    // through the STB controller. Neither runs unless the player is in a playback
                    // state.
                    if (getPlayer() != null && getPlayer().isInPlaybackState() && timeShiftPlayerUIController != null && isLive && duration > 0) {
                        timeShiftPlayerUIController.playorpauseToggle();
                        if (subtitleUIController != null)
                            subtitleUIController.showCaptionString();
                    }else if (getPlayer() != null && getPlayer().isInPlaybackState() && stbPlayerUIController != null) {
                        stbPlayerUIController.playorpause();
                        if (subtitleUIController != null)
                            subtitleUIController.showCaptionString();
                    }
                }
            }else if(event == STBPlayerUIController.PlayerUIControllerViewEvent.BACK) {
                lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.BACK);
            }else if(event == TimeShiftPlayerUIController.PlayerUIControllerViewEvent.BACK) {
                lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.BACK);
            }else if(event == STBPlayerUIController.PlayerUIControllerViewEvent.NEXT_EPISODE) {
                lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.NEXT_EPISODE_BUTTON_CLICKED);
            }else if(event == STBPlayerUIController.PlayerUIControllerViewEvent.PREVIOUS_EPISODE) {
                lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.PREVIOUS_EPISODE_BUTTON_CLICKED);
            }else if(event == TimeShiftPlayerUIController.PlayerUIControllerViewEvent.EPG){
                lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.SHOW_EPG);
            }else if(event == TimeShiftPlayerUIController.PlayerUIControllerViewEvent.LIKE_SUM_SHARE){
                setUIStatus(VideoPlayerUIComponent.LIKE_SUM_SHARE, DisplayStatus.LIKE_SUM_SHARE_SHOW);
            }else if(event == STBPlayerUIController.PlayerUIControllerViewEvent.SUBTITLE){
                // Handled by the STB controller itself
            }else if(event == STBPlayerUIController.PlayerUIControllerViewEvent.AUDIO){
                // Handled by the STB controller itself
            }else if(event == STBPlayerUIController.PlayerUIControllerViewEvent.SPEED){
                lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.CHANGE_SPEED, obj);
            }else if(event == LikeSumShareUIController.PlayerUIControllerViewEvent.LIKE_SUM_SHARE_SHOW){
                if (lifeCycleListener != null)
                    lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.LIKE_SUM_SHARE_SHOW, obj[0]);
            }else if(event == LikeSumShareUIController.PlayerUIControllerViewEvent.LIKE_SUM_SHARE_HIDE){
                if (lifeCycleListener != null)
                    lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.LIKE_SUM_SHARE_HIDE);
            }else if(event == LikeSumShareUIController.PlayerUIControllerViewEvent.LIKE_SUM_SHARE_STOP){
                hideLikeSumShare();
            }else if(event == PreviewTimeUIController.PlayerUIControllerViewEvent.PREVIEW_STARTED) {
                if (lifeCycleListener != null)
                    lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.PREVIEW_STARTED);
            }else if(event == PreviewTimeUIController.PlayerUIControllerViewEvent.PREVIEW_STOPED) {
                // In both cases the preview controller is destroyed and nulled, so a repeated
                // PREVIEW_STOPED does nothing to it. Without an in-stream ad, PREVIEW_STOPPED goes
                // straight to the listener.
                if (!isPlayingInstreamAd) {
                    if (previewTimeUIController != null) {
                        previewTimeUIController.destory();
                        previewTimeUIController = null;
                    }
                    if (lifeCycleListener != null)
                    lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.PREVIEW_STOPPED);
                }else {
                    // During an in-stream ad, the listener is not notified here. Instead, message
                    // 0 is posted to preViewHandler.
                    if (previewTimeUIController != null) {
                        previewTimeUIController.destory();
                        previewTimeUIController = null;
                    }
                    if (preViewHandler != null) {
                        preViewHandler.sendEmptyMessage(0);
                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
