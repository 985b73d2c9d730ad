/*
 * Hosts the video player for live channels and on-demand episodes inside a TV activity, and
 * connects that activity, the ad managers and the player library. updateBundle copies the fragment
 * arguments into fields. getBundle turns those fields and the host activity's data into one Bundle
 * of playback, ad, analytics and DRM settings. initPlayer hands that Bundle to VideoPlayerFactory
 * and swaps the resulting player fragment into the layout. Player callbacks return through
 * tvbPlayerLifeCycleListener, which updates overlay flags, retry state, the playback-time poll and
 * analytics events. The host forwards remote keys to dispatchKeyEvent and onKeyDown, which read
 * those same flags to choose between channel navigation, player controls and speed changes.
 */
package com.cydara.mytvsuper.atv.player;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.util.Log;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.cydara.gone.Gone;
import com.cydara.media.api.dataobject.SubtitleItemObject;
import com.cydara.media.config.LikeSumShareConfig;
import com.cydara.media.enums.DisplayStatus;
import com.cydara.media.enums.VideoPlayerAction;
import com.cydara.media.enums.VideoPlayerUIComponent;
import com.cydara.media.fragment.BaseVideoPlayerFragment;
import com.cydara.media.fragment.VideoPlayerFactory;
import com.cydara.media.info.AdBundle;
import com.cydara.media.info.AdNature;
import com.cydara.media.view.controller.impl.STBPlayerUIController;
import com.cydara.media.view.controller.impl.TimeShiftPlayerUIController;
import com.cydara.mytvsuper.atv.R;
import com.cydara.mytvsuper.atv.gtm.TrackingManager;
import com.cydara.mytvsuper.atv.helper.Utils;
import com.cydara.mytvsuper.atv.listener.LivePlayerListener;
import com.cydara.mytvsuper.atv.listener.PopUpOnClickListener;
import com.cydara.mytvsuper.atv.model.Customer;
import com.cydara.mytvsuper.atv.model.SerializableMap;
import com.cydara.mytvsuper.atv.ui.base.BaseFragmentActivity;
import com.cydara.mytvsuper.atv.ui.player.HorseVideoPlayerActivity;
import com.cydara.mytvsuper.atv.ui.player.LivePlayerActivity;
import com.cydara.mytvsuper.atv.ui.player.VODPlayerActivity;
import com.cydara.mytvsuper.atv.ui.popup.PopUpFragment;
import com.cydara.mytvsuper.atv.view.PopUpType;
import com.cydara.mytvsuper.atv.view.SuperPopUp;
import com.cydara.timelogmanager.info.AdEventPoint;

import io.swagger.client.model.ChannelCheckoutResponse;
import io.swagger.client.model.ChannelObject;
import io.swagger.client.model.EpisodeObject;
import io.swagger.client.model.ProgrammeDetailResponse;
import io.swagger.client.model.Subtitle;
import io.swagger.client.model.VideoCheckoutResponse;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * dispatchKeyEvent and onKeyDown are plain methods, not overrides, so key input reaches this
 * fragment only when the host activity forwards it.
 */
public class TVBVideoFragment extends Fragment {
    public static final String HOST = "http://api-qa.videoapp.example";
    public static String GET_PLAYER_USAHPE = HOST + "/rest_ad_api/sponsored_ad/format/json/network_code/";
    public final static ArrayList<String> ADMOB_AD_TEMPLATE_ID_USHAPE = new ArrayList<>(Arrays.asList("11836748", "11772567", "11951194"));

    /**
     * Optional outer listener. Lifecycle, action and status callbacks are forwarded to it before
     * most of this fragment's own handling, so it sees every event this fragment receives.
     */
    private BaseVideoPlayerFragment.TvbPlayerLifeCycleListener superNewUiPlayerListener;
    /**
     * Receives channel-number and channel-list requests from dispatchKeyEvent. When it is null,
     * digit and up/down keys are never intercepted for channel navigation.
     */
    private LivePlayerListener livePlayerListener;

    /**
     * The last Bundle built by initPlayer and passed to the player factory. The ad-config callback
     * builds its own fresh bundle instead of reading this one.
     */
    Bundle bundle;

    private String TAG = "TVBVideoFragment";
    /**
     * Current player fragment. It is null until initPlayer runs, and it is handed back to the
     * factory on each retry. setEpgType, toggleLikeSumShareIcon, trackVideoView and onDestroy use
     * it directly, so they rely on initPlayer having run first.
     */
    protected BaseVideoPlayerFragment playerFragment;

    private String preroll_ad_tag_uri = "";
    private String midroll_ad_tag_uri = "";
    private String liveroll_ad_tag_uri = "";
    private String ad_tag_for_vod = "";

    /**
     * DRM licence endpoint, copied from the arguments. It is passed with drm_headers and drm_type
     * to PlayerBundleManager.putVideoDRMBundle as the last step of getBundle.
     */
    private String licenseUrl = "";
    private HashMap<String, String> drm_headers;
    /**
     * DRM scheme name. updateBundle sets it to cenc_m when the argument is absent.
     */
    private String drm_type = "";
    /**
     * Stream address. It is written under video_path in every player bundle.
     */
    private String uri;

    /**
     * Ad unit path for the bundle being built. getBundle resets it to empty on each call. It is
     * filled from the programme details or the live channel only when ads are requested.
     */
    private String adUnit = "";

    private List<MediaItem> mediaItems;
    private List<Subtitle> subtitles;
    /**
     * Stream request headers from the arguments, copied into the player bundle unchanged.
     */
    private HashMap<String, String> headers;
    /**
     * Start position for on-demand playback. It is read from the arguments, then overwritten by
     * the position reported with the first player error, so the retry resumes from there.
     */
    private Integer startTime;
    /**
     * Live event start time. A value above zero switches live ad requests to the vodlive content
     * type. Both branches of getBundle unbox it, so updateBundle must have set it before a bundle
     * is built.
     */
    private Integer liveStartTime;

    /**
     * A new handler is created for each scheduled retry. onDestroy clears the queue of the latest
     * one, so its pending initPlayer does not run after destruction.
     */
    protected Handler playerRetryHandler;
    protected Runnable playerRetryTask;

    /**
     * Icon lookups passed into the like-sum-share configuration for live channels. Either may be
     * null, and then that icon list is left unset.
     */
    public SerializableMap profileIconMap, artistProfileIconMap;

    /**
     * These drive the five-second auto-hide of the playback controller. createTimeShiftTimeoutTask
     * replaces both. While the controller is visible, dispatchKeyEvent restarts or cancels the
     * countdown.
     */
    protected Handler timeShiftHandler;
    protected Runnable timeShiftTask;

    /**
     * True while the playback controller overlay is on screen. While it is set, dispatchKeyEvent
     * only manages the auto-hide timer and skips channel navigation.
     */
    protected boolean isTimeShiftDisplayed = false;
    /**
     * When true, hideTimeShiftControl also hides the QR code banner and then clears this flag.
     */
    protected Boolean isTimeShiftShown = false;
    /**
     * Overlay flags kept in step with player actions and statuses. While any of them is set, digit
     * and up/down keys do not open channel navigation, and other keys do not reveal the
     * controller. isSMSShowing is also the fall-through return value of dispatchKeyEvent.
     */
    public boolean isSMSShowing = false, isInStreamAdPlaying = false, isUShapeShowing = false;

    /**
     * Set by dispatchKeyEvent when it opens the channel list or channel-number entry. Nothing in
     * this class clears them except the setters, so the host must reset them when those views
     * close.
     */
    private boolean isChannelListShown = false;
    private boolean isChannelNumShown = false;

    /**
     * Blocks the controller from appearing on generic key presses. It starts true, is cleared when
     * the main video plays, and is set again on completion or end.
     */
    private boolean isLockAction = true;

    /**
     * Counts player errors since the last successful play. MAIN_VIDEO_PLAY resets it to zero, so
     * retries stop only after four errors in a row without playback in between.
     */
    private Integer playerErrorRetryLimit = 0;
    /**
     * Kept so a new speed toast can cancel the previous one instead of queueing behind it.
     */
    private Toast toast;
    /**
     * Volume saved just before muting at 4x or 8x speed. It is restored when the speed drops back
     * to 1x or 2x.
     */
    private float currentvolume;

    /**
     * Delay before the pre-roll ad, from the arguments with a default of 0. putVodBundle unboxes
     * it into preroll_delay_time.
     */
    private Long delayPrerollTime;
    /**
     * Last seek or time-shift position reported by the player. trackVideoView attaches it to seek
     * events when it is above zero.
     */
    private Long currentTimeShift;

    // Retry Msg dialog
    protected PopUpFragment errorPopUp;
    protected SuperPopUp builder;

    /**
     * Set in the live branch of getBundle when the channel qualifies for the like-sum-share bar.
     * The MAIN_VIDEO_START status then shows the icon.
     */
    public Boolean showLikeSumShareIcon = false;

    // Tracking tags
    private HashMap<String, Object> trackingTags;
    /**
     * Channel numbers, as strings, that may show the like-sum-share bar. The live branch of
     * getBundle calls contains on it, so it must be supplied for live playback.
     */
    public List<String> likeSumShareChannel;

    /**
     * Preview length from the arguments, forwarded unchanged as preview_time.
     */
    private int previewTime = 0;

    /**
     * Applied through setEpgType right after initPlayer obtains the player.
     */
    private boolean isEpg = false;
    /**
     * Chooses the live or on-demand path in getBundle and the player type from the factory. It
     * also decides which controller the show, hide and reset methods act on.
     */
    private boolean isLive = false;

    private String nextEpisodeThumbnailUrl = null;
    private String nextEpisodeName = null;
    private String subtitle = null;
    private String audio = null;
    /**
     * Default playback speed from the arguments. getInt yields 0 when the key is missing.
     * putVodBundle widens it to a float.
     */
    private Integer speed = 1;
    /**
     * Time-shift window, sent as duration for live playback. It is 180 only until updateBundle
     * runs with arguments. When it is 0, the play keys do not toggle a time-shift controller.
     */
    private Integer timeshift = 180;

    /**
     * Youbora asset name and custom tags from the arguments, passed through in the player bundle.
     */
    private String youboraAssetName = null;
    private HashMap<String, String> youboraTags;
    /**
     * Account session object obtained in onViewCreated. It supplies the user token and the id used
     * both as the Youbora viewer id and as boss_id.
     */
    private Gone gone;

    /**
     * Passed to the player factory as its ad-insertion switch on every initPlayer call.
     */
    public boolean adInsertion = true;

    /**
     * Latest flash-sync U-wall event points. They are kept so the next live bundle includes them
     * in the flash bundle.
     */
    private ArrayList<AdEventPoint> adEventPoints;

    /**
     * Last analytics action sent by trackVideoView. It is used to drop an immediate repeat of the
     * same action.
     */
    private String previousEventAction = "";

    /**
     * Player lifecycle handler. Errors drive the retry dialog. Actions update overlay flags and
     * seek analytics. Statuses switch the playback-time poll, analytics events and key locking.
     */
    BaseVideoPlayerFragment.TvbPlayerLifeCycleListener tvbPlayerLifeCycleListener = new BaseVideoPlayerFragment.TvbPlayerLifeCycleListener() {

        @Override
        public void onTvbPlayerError(BaseVideoPlayerFragment.PlayerStatus playerStatus, Object... objects) {
            Log.e(TAG, "onTvbPlayerError playerStatus:" + playerStatus);
            // Polling stops first, so no further positions are recorded while playback is broken.
            stopCheckCurrentPlaybackTime();

            if (superNewUiPlayerListener != null) {
                superNewUiPlayerListener.onTvbPlayerError(playerStatus, objects);
            }
            // Only errors carrying a non-null payload count toward retries. A null payload is
            // forwarded to the outer listener and nothing else happens.
            if (objects != null) {
                playerErrorRetryLimit++;
                // Example: errors one to three show the retry message numbered 1, 2 and 3, and
                // each schedules initPlayer five seconds later. The fourth error replaces the text
                // with the cannot-play message and schedules nothing more.
                if (playerErrorRetryLimit > 3) {
                    if (errorPopUp != null) {
                        View view = errorPopUp.getView();
                        if (view != null) {
                            TextView tv = ((TextView) view.findViewById(R.id.tv_message));
                            tv.setText(getString(R.string.network_disconnect_alert_cannot_play));
                        }
                    }
                } else {

                    // The retry count fills the placeholder in the network-disconnect message
                    // string.
                    String message = String.format(getString(R.string.network_disconnect_alert), playerErrorRetryLimit);
                    if (playerErrorRetryLimit == 1) {
                        // A three-element payload carries the playback position as its third
                        // entry. Saving it into startTime lets the rebuilt bundle resume from that
                        // point.
                        if (objects.length == 3 && objects[2] != null && objects[2] instanceof Integer) {
                            startTime = (Integer) objects[2];
                        }
                        // The dialog is created only on the first error. Later errors rewrite the
                        // text of its tv_message view.
                        initPlayerErrorPopUp(message);
                    } else {
                        if (errorPopUp != null) {
                            View view = errorPopUp.getView();
                            if (view != null) {
                                TextView tv = ((TextView) view.findViewById(R.id.tv_message));
                                tv.setText(message);
                            }
                        }
                    }

                    // Each retry gets a new Handler and Runnable. initPlayer rebuilds the bundle
                    // and asks the factory for a player again.
                    playerRetryHandler = new Handler();
                    playerRetryTask = new Runnable() {
                        @Override
                        public void run() {
                            initPlayer();
                        }
                    };
                    playerRetryHandler.postDelayed(playerRetryTask, 5000);
                }

            }
        }

        @Override
        public void onTvbPlayerAction(BaseVideoPlayerFragment.PlayerAction playerAction, Object... objects) {
            Log.d(TAG, "onTvbPlayerAction playerAction:" + playerAction + "objects:" + Arrays.toString(objects));
            if (superNewUiPlayerListener != null) {
                superNewUiPlayerListener.onTvbPlayerAction(playerAction, objects);
            }

            // The player hid its controller itself, so the local flag must follow. Otherwise
            // dispatchKeyEvent would keep treating keys as controller input.
            if (playerAction == VideoPlayerAction.PLAYER_UI_CONTROLLER_HIDE) {
                isTimeShiftDisplayed = false;
            }
            // Landing, QR and SMS panels all mark the SMS overlay. That flag blocks channel
            // navigation keys and changes the default return of dispatchKeyEvent.
            if (playerAction == VideoPlayerAction.QRCODE_LANDING) {
                isSMSShowing = true;
            }
            if (playerAction == VideoPlayerAction.QRCODE_SHOW) {
                isSMSShowing = true;
            }
            if (playerAction == VideoPlayerAction.QRCODE_SMS_SHOW) {
                isSMSShowing = true;
            }

            // Exceeding the time limit, hiding the panel, or closing it from the remote all clear
            // the SMS overlay flag.
            if (playerAction == VideoPlayerAction.QRCODE_EXCEED
                    || playerAction == VideoPlayerAction.QRCODE_HIDE
                    || VideoPlayerAction.QRCODE_FROM_REMOTE == playerAction) {
                isSMSShowing = false;
            }

            // The U-shape ad flags follow the player's show and hide actions, so channel keys stay
            // blocked while the U-shape is visible.
            if (playerAction == VideoPlayerAction.USHAPE_SHOW) {
                isUShapeShowing = true;
            }

            if (playerAction == VideoPlayerAction.USHAPE_HIDE) {
                isUShapeShowing = false;
            }

            // A back action from the player closes the whole host activity, not just this
            // fragment.
            if (playerAction == VideoPlayerAction.BACK) {
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
            // On-demand seek-bar events send the last position stored by a movement event, which
            // can be stale if no movement was reported.
            if (playerAction == VideoPlayerAction.SEEKBAR_FORWARD_DETECTED) {
                trackVideoView("seekforward", currentTimeShift);
            }
            if (playerAction == VideoPlayerAction.SEEKBAR_BACKWARD_DETECTED) {
                trackVideoView("seekbackward", currentTimeShift);
            }
            // Movement events only record the position. The tracking happens on the forward or
            // backward event that follows.
            if (playerAction == VideoPlayerAction.SEEKBAR_MOVMENT_DETECTED) {
                if (objects != null && objects.length > 0) {
                    currentTimeShift = (Long) objects[0];
                }
            }

            // Time-shift seek events carry their own position. It is stored first and then sent
            // with the event.
            if (playerAction == VideoPlayerAction.TIME_SHIFT_SEEKBAR_FORWARD_DETECTED) {
                if (objects != null && objects.length > 0) {
                    currentTimeShift = (Long) objects[0];
                }
                trackVideoView("seekforward", currentTimeShift);
            }

            if (playerAction == VideoPlayerAction.TIME_SHIFT_SEEKBAR_BACKWARD_DETECTED) {
                if (objects != null && objects.length > 0) {
                    currentTimeShift = (Long) objects[0];
                }
                trackVideoView("seekbackward", currentTimeShift);
            }

            if (playerAction == VideoPlayerAction.TIME_SHIFT_SEEKBAR_MOVMENT_DETECTED) {
                if (objects != null && objects.length > 0) {
                    currentTimeShift = (Long) objects[0];
                }
            }

            // Seek-from and seek-to events record the reported position and send it. Because
            // trackVideoView drops repeats, a second seekto in a row is not sent.
            if (playerAction == VideoPlayerAction.SEEK_FROM) {
                if (objects != null && objects.length > 0) {
                    currentTimeShift = (Long) objects[0];
                }
                trackVideoView("seekfrom", currentTimeShift);
            }
            if (playerAction == VideoPlayerAction.SEEK_TO) {
                if (objects != null && objects.length > 0) {
                    currentTimeShift = (Long) objects[0];
                }
                trackVideoView("seekto", currentTimeShift);
            }

            // Skip presses are reported as button clicks. The label is invertedLShape for a banner
            // skip and instreamAd for an in-stream skip.
            if (playerAction == VideoPlayerAction.ADS_SKIP || playerAction == VideoPlayerAction.BANNER_AD_SKIP) {
                HashMap<String, Object> tags = new HashMap<>();
                tags.put("type", "Ads");
                tags.put("label", playerAction == VideoPlayerAction.BANNER_AD_SKIP ? "invertedLShape" : "instreamAd");
                tags.put("resID", "skipAd");
                TrackingManager.INSTANCE.customEvent("btnClick", tags, null);
            }

            // A learn-more press is reported as a button click with resID ok.
            if (playerAction == VideoPlayerAction.LEARN_MORE_BUTTON_CLICKED) {
                HashMap<String, Object> tags = new HashMap<>();
                tags.put("type", "Ads");
                tags.put("label", playerAction == VideoPlayerAction.BANNER_AD_SKIP ? "invertedLShape" : "instreamAd");
                tags.put("resID", "ok");
                TrackingManager.INSTANCE.customEvent("btnClick", tags, null);
            }

        }

        @Override
        public void onTvbPlayerChangeStatus(BaseVideoPlayerFragment.PlayerStatus playerStatus, Object... objects) {
            Log.d(TAG, "onTvbPlayerChangeStatus playerStatus:" + playerStatus);
            if (superNewUiPlayerListener != null) {
                superNewUiPlayerListener.onTvbPlayerChangeStatus(playerStatus, objects);
            }
            // While an in-stream ad plays, content tracking pauses: polling stops and a pause
            // event is sent. Any retry dialog is dismissed with dismissAllowingStateLoss, so the
            // dismissal does not fail if state has already been saved.
            if (playerStatus == BaseVideoPlayerFragment.PlayerStatus.IN_STREAM_AD_START) {
                isInStreamAdPlaying = true;
                stopCheckCurrentPlaybackTime();
                trackVideoView("pause");
                if (errorPopUp != null) {
                    if (errorPopUp.isVisible()) {
                        errorPopUp.dismissAllowingStateLoss();
                    }
                }
            }
            // Content resumes after the ad: polling restarts and a play event is sent.
            if (playerStatus == BaseVideoPlayerFragment.PlayerStatus.IN_STREAM_AD_END) {
                isInStreamAdPlaying = false;
                startCheckCurrentPlaybackTime();
                trackVideoView("play");
            }

            // A completed ad set or an ad error only clears the flag. Tracking resumes when the
            // player reports play.
            if (playerStatus == BaseVideoPlayerFragment.PlayerStatus.IN_STRRAM_AD_SET_COMPLETED ||
                    playerStatus == BaseVideoPlayerFragment.PlayerStatus.IN_STRRAM_AD_ERROR) {
                isInStreamAdPlaying = false;
            }
            // The tracked position is reset to zero before polling starts, so early events for
            // this video do not carry the previous position.
            if (playerStatus == BaseVideoPlayerFragment.PlayerStatus.MAIN_VIDEO_START) {
                TrackingManager.setCurrentPlaybackTime(0.0);
                startCheckCurrentPlaybackTime();
                trackVideoView("start");
                if (showLikeSumShareIcon) {
                    playerFragment.setUIStatus(VideoPlayerUIComponent.LIKE_SUM_SHARE, DisplayStatus.LIKE_SUM_SHARE_SHOW);
                }
            }
            // Successful playback clears the error count, dismisses any visible retry dialog and
            // unlocks key-driven controller display.
            if (playerStatus == BaseVideoPlayerFragment.PlayerStatus.MAIN_VIDEO_PLAY) {
                playerErrorRetryLimit = 0;
                startCheckCurrentPlaybackTime();
                trackVideoView("play");

                if (errorPopUp != null) {
                    if (errorPopUp.isVisible()) {
                        errorPopUp.dismiss();
                    }
                }

                isLockAction = false;

            }
            if (playerStatus == BaseVideoPlayerFragment.PlayerStatus.MAIN_VIDEO_PAUSE) {
                stopCheckCurrentPlaybackTime();
                trackVideoView("pause");
            }
            // Completion and end both stop polling and lock key-driven controller display again.
            // Completion also marks the controller hidden.
            if (playerStatus == BaseVideoPlayerFragment.PlayerStatus.MAIN_VIDEO_COMPLETION) {
                isTimeShiftDisplayed = false;
                stopCheckCurrentPlaybackTime();
                trackVideoView("finish");
                isLockAction = true;
            }
            if (playerStatus == BaseVideoPlayerFragment.PlayerStatus.MAIN_VIDEO_END) {
                stopCheckCurrentPlaybackTime();
                trackVideoView("stop");
                isLockAction = true;
            }
        }

        @Override
        public void onTvbPlayerShareToSocialNetwork(Object... objects) {

        }
    };

    BaseVideoPlayerFragment.TvbPlayerTrackingController tvbPlayerTrackingController = new BaseVideoPlayerFragment.TvbPlayerTrackingController() {
        @Override
        public void doTvbPlayerPageImpressionTracking(Object... objects) {

        }

        @Override
        public void doTvbPlayerClickEventTracking(Object... objects) {

        }

        @Override
        public void doTvbPlayerVideoTracking(Object... objects) {

        }

        @Override
        public void doTvbInStreamAdTracking(BaseVideoPlayerFragment.TrackingType trackingType, Object... objects) {

        }
    };

    /**
     * Builds the whole player configuration from the fields and the host activity. Stream keys and
     * subtitles come first. The on-demand branch adds timing keys, intro and outro points and,
     * when allowed, U-wall and in-stream ads. The live branch adds like-sum-share, language,
     * time-shift and per-channel live ad settings. Analytics and DRM keys come last, and the
     * bundle returned by putVideoDRMBundle is the result. Each call also updates AdManager state
     * (video stage, customer, ppid).
     */
    private Bundle getBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("video_path", this.uri);
        bundle.putBoolean("preview", false);
        bundle.putSerializable("headers", headers);
        bundle.putString("vmx_env", "dev");
        bundle.putInt("preview_time", previewTime);

        // Subtitles are converted to the player's own item type. When the list is null, the
        // subtitle_list key is left out.
        if (subtitles != null) {
            ArrayList<SubtitleItemObject> subtitleItem = new ArrayList<>();
            for (Subtitle sub : subtitles) {
                subtitleItem.add(new SubtitleItemObject(sub.getLanguage(), sub.getPath()));
            }
            bundle.putParcelableArrayList("subtitle_list", subtitleItem);
        }

        Log.d(TAG, "isLive:" + isLive);

        if (!isLive) {
            // putVodBundle writes into this same bundle in place, so its return value is not
            // needed here.
            putVodBundle(bundle);
            adUnit = "";
            if (getActivity() != null) {
                // Only these two activity types supply checkout data. Any other host gets just the
                // on-demand timing keys.
                if (getActivity() instanceof VODPlayerActivity || getActivity() instanceof HorseVideoPlayerActivity) {
                    VideoCheckoutResponse videoCheckoutResponse = null;
                    Customer customer = null;
                    boolean callAd = false;

                    // The plan type is used as the ad unit suffix and for ad targeting. Horse
                    // videos use shortclip, everything else uses vod.
                    String contentPlanType = "vod";

                    if (getActivity() instanceof VODPlayerActivity) {
                        videoCheckoutResponse = ((VODPlayerActivity) getActivity()).getVideoCheckout();
                        customer = ((VODPlayerActivity) getActivity()).getCustomer();
                        // The ad stage is free for unsubscribed viewers and paid otherwise.
                        AdManager.setVideoStage(!((VODPlayerActivity) getActivity()).getSubscribed() ? "free" : "paid");
                    } else if (getActivity() instanceof HorseVideoPlayerActivity) {
                        videoCheckoutResponse = ((HorseVideoPlayerActivity) getActivity()).getVideoCheckout();
                        customer = ((HorseVideoPlayerActivity) getActivity()).getCustomer();
                        AdManager.setVideoStage(!((HorseVideoPlayerActivity) getActivity()).getSubscribed() ? "free" : "paid");
                        contentPlanType = "shortclip";
                    }
                    // Intro and outro markers come from the checkout event points. Each falls back
                    // to 0 when the response, its event points or the value is null.
                    bundle.putInt("intro_start_time", videoCheckoutResponse != null && videoCheckoutResponse.getEventpoints() != null && videoCheckoutResponse.getEventpoints().getOpeningStartAt() != null ? videoCheckoutResponse.getEventpoints().getOpeningStartAt().intValue() : 0);
                    bundle.putInt("intro_end_time", videoCheckoutResponse != null && videoCheckoutResponse.getEventpoints() != null && videoCheckoutResponse.getEventpoints().getOpeningEndAt() != null ? videoCheckoutResponse.getEventpoints().getOpeningEndAt().intValue() : 0);
                    bundle.putInt("outro_start_time", videoCheckoutResponse != null && videoCheckoutResponse.getEventpoints() != null && videoCheckoutResponse.getEventpoints().getClosingStartAt() != null ? videoCheckoutResponse.getEventpoints().getClosingStartAt().intValue() : 0);
                    EpisodeObject episodeObject = null;
                    ProgrammeDetailResponse programmeDetailResponse = null;

                    if (getActivity() instanceof VODPlayerActivity) {
                        episodeObject = ((VODPlayerActivity) getActivity()).getCurrentEpisode();
                        programmeDetailResponse = ((VODPlayerActivity) getActivity()).getProgrammeDetails();
                    } else if (getActivity() instanceof HorseVideoPlayerActivity) {
                        episodeObject = ((HorseVideoPlayerActivity) getActivity()).getCurrentEpisode();
                        programmeDetailResponse = ((HorseVideoPlayerActivity) getActivity()).getProgrammeDetails();
                    }

                    // Ads are requested only when the checkout and the programme details both
                    // allow them. A missing programme response or a null checkout flag leaves
                    // callAd false.
                    if (videoCheckoutResponse != null && videoCheckoutResponse.isCallAd() != null) {
                        callAd = videoCheckoutResponse.isCallAd() && programmeDetailResponse != null && programmeDetailResponse.isCallAd();
                        Log.d(TAG, "videoCheckout.toString()" + videoCheckoutResponse.toString());
                    }
                    // Customer state reaches both ad managers before updatePpId runs and before
                    // putCommonBundle reads the ppid.
                    if (customer != null) {
                        RemoteConfigAdManager.setAdFreeUser(Boolean.TRUE.equals(customer.getAdFree()));
                        AdManager.setCustomer(customer);
                        Log.d(TAG, "customer.toString()" + customer.toString());
                    }

                    // The ppid is refreshed before putCommonBundle copies it into imaPpid.
                    AdManager.updatePpId();

                    bundle = putCommonBundle(bundle);
                    bundle = putUserRelatedBundle(bundle);

                    if (callAd) {
                        // callAd can only be true when videoCheckoutResponse is non-null, so the
                        // duration can be read here.
                        double videoLength = videoCheckoutResponse.getDuration();
                        String videoID = "";
                        String episodeID = "";

                        // Ids become strings by concatenation. Without an episode they stay empty.
                        if (episodeObject != null) {
                            videoID = episodeObject.getVideoId() + "";
                            episodeID = episodeObject.getEpisodeId() + "";
                        }

                        // The programme's own ad unit is used when it is non-empty. The fallback
                        // uses the live channel's ad unit wrapped in slashes.
                        if (programmeDetailResponse != null && !TextUtils.isEmpty(programmeDetailResponse.getAdunit())) {
                            adUnit = programmeDetailResponse.getAdunit();
                        } else if (getActivity() instanceof LivePlayerActivity) {
                            ChannelObject channel = ((LivePlayerActivity) getActivity()).getCurrentChannel();

                            if (channel != null) {
                                adUnit = "/" + channel.getAdunit() + "/";
                            }
                        }
                        // The U-wall bundle uses the uwall suffix of the ad unit. The in-stream ad
                        // uses the plan type as its suffix and video as its ad type, with its tag
                        // prefix built from the video and episode ids.
                        bundle = PlayerBundleManager.putVODUShapeBundle(bundle, AdManager.getAdUnit(adUnit, "uwall"), AdManager.getVODAdBundle(getContext(), programmeDetailResponse, episodeObject, videoLength, "uwall", contentPlanType), videoCheckoutResponse);

                        bundle = PlayerBundleManager.putAdBundles(
                                bundle,
                                AdNature.InStreamAd,
                                PlayerBundleManager.getVodAdPrefix(videoID, episodeID, AdManager.getAdUnit(adUnit, contentPlanType), "video"),
                                AdManager.getAdUnit(adUnit, contentPlanType),
                                AdManager.getVODAdBundle(getContext(), programmeDetailResponse, episodeObject, videoLength, "video", contentPlanType),
                                "video",
                                false);
                    }
                }
            }
        } else {
            // The live branch requires the host to be a LivePlayerActivity, since it casts before
            // any type check.
            Customer customer = ((LivePlayerActivity) getActivity()).getCustomer();
            ChannelObject currentChannel = ((LivePlayerActivity) getActivity()).getCurrentChannel();
            LikeSumShareConfig likeSumShareConfig = new LikeSumShareConfig();
            // The interactive bar is configured only for a channel whose number appears in
            // likeSumShareChannel and whose isHasIm flag is set.
            if (currentChannel != null && currentChannel.getChannelNo() != null && likeSumShareChannel.contains(currentChannel.getChannelNo().toString()) && currentChannel.isHasIm()) {

                // The connection URL comes from the backend.url system property, with a local
                // default when the property is unset.
                likeSumShareConfig.setChannelNo(currentChannel.getChannelNo().toString());
                likeSumShareConfig.setConnectionUrl(System.getProperty("backend.url", "http://127.0.0.1:8980"));
                likeSumShareConfig.setPlatform("android_tv");
                if (customer != null) {
                    likeSumShareConfig.setProfileName(customer.getProfileName());
                    likeSumShareConfig.setProfileIconId(customer.getProfileIconId());
                }
                if (profileIconMap != null) {
                    likeSumShareConfig.setProfileIconList(profileIconMap.getMap());
                }
                if (artistProfileIconMap != null) {
                    likeSumShareConfig.setArtistProfileIconList(artistProfileIconMap.getMap());
                }
                if (gone != null) {
                    likeSumShareConfig.setUserToken(gone.getUserToken());
                }

                // The interval between sent icon events is 5000 ms.
                likeSumShareConfig.setTimeIntervalBtwSendIconEvent(5000L);
                // The channel number is placed into the path of the live chat deep link.
                likeSumShareConfig.setLiveChatDeepLink(String.format("https://www.videoapp.example/tc/live/%s/?action=livechat&utm_campaign=interactive_bar&utm_source=android_tv", currentChannel.getChannelNo().toString()));
                bundle.putSerializable("like_sum_share_config", likeSumShareConfig);
                showLikeSumShareIcon = true;
            }

            bundle.putString("subtitle_language", subtitle);
            bundle.putString("audio_language", audio);
            bundle.putBoolean("is_live", true);
            // The time-shift window is sent under the duration key.
            bundle.putInt("duration", timeshift);

            adUnit = "";

            if (getActivity() != null && getActivity() instanceof LivePlayerActivity) {
                ChannelCheckoutResponse channelCheckoutResponse = ((LivePlayerActivity) getActivity()).getChannelCheckout();
                boolean callAd = false;

                String videoID = "";
                String networkCode = "";
                String networkCodeForAd = "";
                String channelNo = "";

                // As in the on-demand branch, the ad stage depends on the subscription state of
                // the live activity.
                AdManager.setVideoStage(!((LivePlayerActivity) getActivity()).getSubscribed() ? "free" : "paid");
                // Unlike the on-demand branch, the customer is set even when it is null, which
                // clears any earlier customer.
                AdManager.setCustomer(customer);

                if (customer != null) {
                    RemoteConfigAdManager.setAdFreeUser(Boolean.TRUE.equals(customer.getAdFree()));
                }
                AdManager.updatePpId();

                bundle = putCommonBundle(bundle);
                bundle = putUserRelatedBundle(bundle);
                // Live ads depend only on the channel checkout flag.
                if (channelCheckoutResponse != null && channelCheckoutResponse.isCallAd() != null) {
                    callAd = channelCheckoutResponse.isCallAd();
                }

                Log.d(TAG, "isCallAd:" + callAd);

                if (callAd) {
                    ChannelObject channel = ((LivePlayerActivity) getActivity()).getCurrentChannel();
                    // Without a current channel, the ids and adUnit stay empty.
                    if (channel != null) {
                        videoID = channel.getPath();
                        networkCode = channel.getNetworkCode();
                        networkCodeForAd = channel.getNetworkCodeForAd();
                        channelNo = channel.getChannelNo().toString();
                        adUnit = "/" + channel.getAdunit() + "/";
                    }

                    // Example: liveStartTime 1200 gives the content type vodlive, and 0 gives
                    // live. Every live ad request below uses this value.
                    String contentType = liveStartTime > 0 ? "vodlive" : "live";

                    // Each PlayerBundleManager call returns the bundle to build on. The result is
                    // threaded through bundleTemp and assigned back to bundle only after all live
                    // ad types are added.
                    Bundle bundleTemp = PlayerBundleManager.putLiveUShapeBundle(bundle, AdManager.getAdUnit(adUnit, "uwall"), AdManager.getAdBundle(getContext(), videoID, "uwall", contentType), networkCodeForAd, channelNo, true);

                    // Off-roll ads only apply when no live event start time is set
                    if (liveStartTime <= 0) {
                        bundleTemp = PlayerBundleManager.putLiveOffRollBundle(bundleTemp, AdManager.getAdUnit(adUnit, "or"), AdManager.getAdBundle(getContext(), videoID, "or", contentType), networkCode, channelNo, "or");
                    }

                    // The flash-sync U-wall uses the event points most recently stored by
                    // updateFlashSyncUwall.
                    if (channelCheckoutResponse.isHasFlashSyncUWall()) {
                        bundleTemp = PlayerBundleManager.putFlashBundle(bundleTemp, AdManager.getAdUnit(adUnit, "uwall"), AdManager.getAdBundle(getContext(), videoID, "uwall", contentType), channelNo, true, adEventPoints);
                    }

                    // AdManager enables live-roll, pre-roll and mid-roll separately by channel
                    // number. Each enabled type gets its own prefix from the network code, the
                    // channel, and its suffix of live, pr or mr.
                    if (AdManager.needLiveLiveroll(Utils.INSTANCE.getChannelNumInt(channelNo))) {
                        bundleTemp = PlayerBundleManager.putAdBundles(
                                bundleTemp,
                                AdNature.AdInsertionAtLive,
                                PlayerBundleManager.getLiveAdPrefix(networkCode, channelNo, AdManager.getAdUnit(adUnit, "live"), "live"),
                                AdManager.getAdUnit(adUnit, "live"),
                                AdManager.getAdBundle(getContext(), videoID, "live", contentType),
                                "live",
                                true
                        );
                    }
                    if (AdManager.needLivePreroll(Utils.INSTANCE.getChannelNumInt(channelNo))) {
                        bundleTemp = PlayerBundleManager.putAdBundles(
                                bundleTemp,
                                AdNature.InStreamAd,
                                PlayerBundleManager.getLiveAdPrefix(networkCode, channelNo, AdManager.getAdUnit(adUnit, "pr"), "pr"),
                                AdManager.getAdUnit(adUnit, "pr"),
                                AdManager.getAdBundle(getContext(), videoID, "pr", contentType),
                                "pr",
                                true
                        );
                    }
                    if (AdManager.needLiveMidroll(Utils.INSTANCE.getChannelNumInt(channelNo))) {
                        bundleTemp = PlayerBundleManager.putAdBundles(
                                bundleTemp,
                                AdNature.AdInsertionAtMidroll,
                                PlayerBundleManager.getLiveAdPrefix(networkCode, channelNo, AdManager.getAdUnit(adUnit, "mr"), "mr"),
                                AdManager.getAdUnit(adUnit, "mr"),
                                AdManager.getAdBundle(getContext(), videoID, "mr", contentType),
                                "mr",
                                true
                        );
                    }
                    bundle = bundleTemp;
                }
            }
        }
        // Youbora monitoring is switched on for every playback. The player name depends on whether
        // the device model is A20, compared without regard to case.
        bundle.putBoolean("enable_youbora", true);
        bundle.putString("youbora_player_name", Build.MODEL.equalsIgnoreCase("A20")? "mytv_super_stb" : "mytv_super_tv");
        bundle.putString("youbora_customer_key", "YOUR_YOUBORA_ACCOUNT_CODE");
        // gone must already be set here, which onViewCreated ensures before initPlayer runs.
        bundle.putString("youbora_viewer_id", gone.getBossId());
        bundle.putString("youbora_asset_name", youboraAssetName);
        bundle.putSerializable("youbora_tags", youboraTags);

        // DRM is flagged for every playback. putVideoDRMBundle receives the scheme, headers and
        // licence URL and returns the final bundle.
        bundle.putBoolean("is_drm", true);
        Log.d(TAG, "videoPath.drm_type:" + this.drm_type + " " + this.licenseUrl);
        return PlayerBundleManager.putVideoDRMBundle(drm_type, bundle, this.drm_headers, licenseUrl);
    }

    /**
     * Adds settings shared by live and on-demand playback: feature switches, ad identifiers,
     * device id, QR code ad settings and ad timing limits. Each AdManager timing value has its own
     * try block, so one failure leaves the other keys in place. The same bundle is returned.
     */
    public Bundle putCommonBundle(Bundle bundle) {
        bundle.putBoolean("watermark_enable", false);
        bundle.putBoolean("heartbeat_enable", false);
        bundle.putInt("hls_version", 4);
        bundle.putString("STORE_FONT", "mytv_super");
        bundle.putString("imaPpid", AdManager.getPPId());
        bundle.putString("rdid", AdManager.advertisingId);
        // ecid is written only when the tracking manager holds that local property.
        if (TrackingManager.INSTANCE.getLocalProperty("ecid") != null) {
            bundle.putString("ecid", TrackingManager.INSTANCE.getLocalProperty("ecid").toString());
        }

        // The device id comes from the account library's utility, not from this module's Utils.
        bundle.putString("deivce_id", com.cydara.gone.utils.Utils.INSTANCE.getDeviceId(this.getContext()));
        bundle.putString("shortenurl", "https://su.videoapp.example/surl");
        bundle.putBoolean("enable_omid", true);
        // QR Code in stream ad
        bundle.putInt("qrcode_exceed_time", AdManager.getQRInstreamTime());
        bundle.putString("qrcode_sms_api_url", "http://api.boss-qa.videoapp.example/frontend/customer/ad_sales_sms");
        bundle.putString("instream_qr_url", AdManager.getQrUrl());

        bundle.putInt("adbreak_control_divisor", 15);

        try {
            bundle.putInt("planned_duration_adjestment_time", AdManager.getPlannedDurationAdjustmentTime());
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            bundle.putInt("disable_midroll_time", AdManager.getAdFreeTime());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Ad volume control is added only when the map exists and has at least one entry.
        try {
            HashMap<String, Float> adsVolumeControl = AdManager.getAdsVolumeControl();
            if (adsVolumeControl != null && adsVolumeControl.size() > 0) {
                bundle.putSerializable("ads_volume_control", adsVolumeControl);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return bundle;
    }

    /**
     * Adds the member token and boss id from gone. Without gone, the bundle is returned unchanged.
     */
    public Bundle putUserRelatedBundle(Bundle bundle) {
        if (gone != null) {
            bundle.putString("member_token", gone.getUserToken());
            bundle.putString("boss_id", gone.getBossId());
        }
        return bundle;
    }

    /**
     * Shows a one-button dialog with the given message, and the button closes the host activity.
     * The dialog is shown only when the host is a BaseFragmentActivity whose state is not saved
     * and whose child fragment manager is alive. Only then is it stored in errorPopUp, where later
     * errors rewrite its text.
     */
    public void initPlayerErrorPopUp(String message) {
        if (getActivity() instanceof BaseFragmentActivity) {
            PopUpFragment popUpFragment = PopUpFragment.Companion.newInstance(
                    new SuperPopUp.Builder().setPopUpType(PopUpType.ONE_BUTTON).setMessage(message)
                            .setButton1Text(getString(R.string.leaveBackHome)).build());
            popUpFragment.setPopUpOnClickListener(new PopUpOnClickListener() {
                @Override
                public void onClickButton1() {
                    // Failures while finishing are recorded in Crashlytics instead of escaping the
                    // click handler.
                    try {
                        if (TVBVideoFragment.this.getActivity() != null) {
                            TVBVideoFragment.this.getActivity().finish();
                        }
                    } catch (Exception e) {
                        FirebaseCrashlytics.getInstance().recordException(e);
                        e.printStackTrace();
                    }
                }

                @Override
                public void onClickButton2() {
                }

                @Override
                public void onClickButton3() {
                }

                @Override
                public void onBackPressedPopUp() {
                }
            });
            FragmentManager fragmentManager = getChildFragmentManager();
            if (!((BaseFragmentActivity) getActivity()).getStateSaved() && !fragmentManager.isDestroyed()) {
                errorPopUp = popUpFragment;
                popUpFragment.show(fragmentManager, "PopUpDialog");
                // Executing pending transactions creates the dialog view at once, so the next
                // error can find tv_message through getView.
                fragmentManager.executePendingTransactions();
            }
        }
    }

    /**
     * Adds on-demand timing and playback keys to the given bundle in place. Any existing adbundles
     * list is written back; otherwise an empty list is stored under that key. delayPrerollTime,
     * startTime and liveStartTime are unboxed here, so updateBundle must have run. On an
     * exception, the keys written so far remain and null is returned.
     */
    private Bundle putVodBundle(Bundle bundle) {
        try {
            ArrayList<AdBundle> adBundles = new ArrayList<>();
            if (bundle.containsKey("adbundles")) {
                adBundles = (ArrayList<AdBundle>) bundle.get("adbundles");
            }
            bundle.putLong("ushape_display_time", 10000);
            bundle.putLong("adinsertion_adjustment_time", 4000);
            Log.d(TAG, "adBundles:" + adBundles);
            bundle.putBoolean("is_live", false);

            bundle.putLong("preroll_delay_time", delayPrerollTime);
            bundle.putParcelableArrayList("adbundles", adBundles);
            bundle.putString("next_episode_thumbnail_url", nextEpisodeThumbnailUrl);
            bundle.putString("next_episode_name", nextEpisodeName);
            bundle.putString("subtitle_language", subtitle);
            bundle.putString("audio_language", audio);
            // The integer speed is widened to a float for default_speed.
            bundle.putFloat("default_speed", speed);
            Log.d(TAG, "adBundlessss:" + subtitle + " " + audio + " " + speed);
            bundle.putInt("start_time", startTime);
            bundle.putLong("live_event_start_time", liveStartTime);
            return bundle;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private Bundle putLivePreRollBundle(Bundle bundle) {
        try {
            Map<String, String> paramsMap = getUrlPramNameAndValue(preroll_ad_tag_uri);

            String cust_params = paramsMap.get("cust_params");
            String ad_unit = paramsMap.get("iu");

            try {
                cust_params = URLDecoder.decode(cust_params, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                cust_params = null;
            }

            ArrayList<AdBundle> adBundles = new ArrayList<>();
            if (bundle.containsKey("adbundles")) {
                adBundles = (ArrayList<AdBundle>) bundle.get("adbundles");
            }

            AdBundle adBundle = new AdBundle();
            adBundle.setAdNature(AdNature.InStreamAd);
            adBundle.setAdUnit(ad_unit);
            adBundle.setCommonCustParams(Split(cust_params));
            adBundle.setCustParamAdtype("pr");
            adBundle.setAdTagPrefix(preroll_ad_tag_uri);
            adBundles.add(adBundle);
            bundle.putParcelableArrayList("adbundles", adBundles);

            return bundle;
        } catch (Exception exception) {
            Log.e(TAG, "putLivePreRollBundle Exception:" + exception.getMessage());
            return null;
        }
    }

    private Bundle putLiveMidRollBundle(Bundle bundle) {
        try {
            Map<String, String> paramsMap = getUrlPramNameAndValue(midroll_ad_tag_uri);

            String cust_params = paramsMap.get("cust_params");
            String ad_unit = paramsMap.get("iu");

            try {
                cust_params = URLDecoder.decode(cust_params, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                cust_params = null;
            }

            try {
                ad_unit = URLDecoder.decode(ad_unit, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            ArrayList<AdBundle> adBundles = new ArrayList<>();
            if (bundle.containsKey("adbundles")) {
                adBundles = (ArrayList<AdBundle>) bundle.get("adbundles");
            }

            AdBundle adBundle = new AdBundle();
            adBundle.setAdNature(AdNature.AdInsertionAtMidroll);
            adBundle.setAdUnit(ad_unit);
            adBundle.setCommonCustParams(Split(cust_params));
            adBundle.setCustParamAdtype("mr");
            adBundle.setAdTagPrefix(midroll_ad_tag_uri);
            adBundles.add(adBundle);
            bundle.putParcelableArrayList("adbundles", adBundles);

            return bundle;
        } catch (Exception exception) {
            Log.e(TAG, "putLiveMidRollBundle Exception:" + exception.getMessage());
            return null;
        }
    }

    private Bundle putLiveRollBundle(Bundle bundle) {
        try {
            Map<String, String> paramsMap = getUrlPramNameAndValue(liveroll_ad_tag_uri);

            String cust_params = paramsMap.get("cust_params");
            String ad_unit = paramsMap.get("iu");

            try {
                cust_params = URLDecoder.decode(cust_params, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                cust_params = null;
            }

            ArrayList<AdBundle> adBundles = new ArrayList<>();
            if (bundle.containsKey("adbundles")) {
                adBundles = (ArrayList<AdBundle>) bundle.get("adbundles");
            }

            AdBundle adBundle = new AdBundle();
            adBundle.setAdNature(AdNature.AdInsertionAtLive);
            adBundle.setAdUnit(ad_unit);
            adBundle.setCommonCustParams(Split(cust_params));
            adBundle.setCustParamAdtype("live");
            adBundle.setAdTagPrefix(liveroll_ad_tag_uri);
            adBundles.add(adBundle);
            bundle.putParcelableArrayList("adbundles", adBundles);

            return bundle;
        } catch (Exception exception) {
            Log.e(TAG, "putLiveMidRollBundle Exception:" + exception.getMessage());
            return null;
        }
    }

    private Bundle putRevertedLiveRollBundle(Bundle bundle) {
        try {
            Map<String, String> paramsMap = getUrlPramNameAndValue(liveroll_ad_tag_uri);

            String cust_params = paramsMap.get("cust_params");
            String ad_unit = paramsMap.get("iu");

            try {
                cust_params = URLDecoder.decode(cust_params, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                cust_params = null;
            }

            ArrayList<AdBundle> adBundles = new ArrayList<>();
            if (bundle.containsKey("adbundles")) {
                adBundles = (ArrayList<AdBundle>) bundle.get("adbundles");
            }

            AdBundle adBundle = new AdBundle();
            adBundle.setAdNature(AdNature.AdInsertionAtRevertedLiveProg);
            adBundle.setAdUnit(ad_unit);
            adBundle.setCommonCustParams(Split(cust_params));
            adBundle.setCustParamAdtype("live");
            adBundle.setAdTagPrefix(liveroll_ad_tag_uri);
            adBundles.add(adBundle);
            bundle.putParcelableArrayList("adbundles", adBundles);

            return bundle;
        } catch (Exception exception) {
            Log.e(TAG, "putRevertedLiveRollBundle Exception:" + exception.getMessage());
            return null;
        }
    }

    private Map<String, String> getUrlPramNameAndValue(String adTag) {
        try {

            Pattern pattern = Pattern.compile("(\\?|&+)(.+?)=([^&]*)");
            Matcher ma = pattern.matcher(adTag);

            Map<String, String> mp = new LinkedHashMap<String, String>();
            while (ma.find()) {
                mp.put(ma.group(2), ma.group(3));
            }

            return mp;
        } catch (Exception exception) {
            Log.e(TAG, "getUrlPramNameAndValue:" + exception.getMessage());
            return null;
        }
    }

    /**
     * Splits a query string into pairs. Example: a=1&b=2 gives {a=1, b=2}. A piece without exactly
     * one equals sign, such as flag or a=b=c, is dropped, and a later duplicate key replaces an
     * earlier one. A null input throws inside the try and returns null.
     */
    public HashMap<String, String> Split(String cust_params) {
        try {
            HashMap<String, String> hashMap = new HashMap<>();
            String[] array = cust_params.split("&");
            for (String str : array) {
                String[] array1 = str.split("=");
                if (array1.length == 2) {
                    hashMap.put(array1[0], array1[1]);
                }
            }
            return hashMap;
        } catch (Exception exception) {
            Log.e(TAG, "Split:" + exception.getMessage());
            return null;
        }
    }

    private String getAdTagPrefix(String adTagUrl) {
        try {
            String[] array = adTagUrl.split("&iu=");

            if (array != null && array.length > 0) {
                return array[0];
            }

            return null;
        } catch (Exception exception) {
            Log.e(TAG, "getAdTagPrefix Exception:" + exception.getMessage());
            return null;
        }
    }

    /**
     * Shows the live or on-demand controller. When a countdown exists, it restarts the five-second
     * auto-hide from now.
     */
    protected void resetTimeoutTask() {
        if (playerFragment != null) {
            if (isLive) {
                playerFragment.setUIStatus(VideoPlayerUIComponent.TIME_SHIFT_PLAYER_UICONTROLLER, DisplayStatus.SHOW_TIME_SHIFT_UICONTROLLER);
            } else {
                playerFragment.setUIStatus(VideoPlayerUIComponent.PLAYER_UICONTROLLER, DisplayStatus.SHOW_UICONTROLLER);
            }
        }
        if (timeShiftHandler != null && timeShiftTask != null) {
            timeShiftHandler.removeCallbacks(timeShiftTask);
            timeShiftHandler.postDelayed(timeShiftTask, 5 * 1000);
        }

    }

    /**
     * Shows or hides the like-sum-share icon on the player. It needs playerFragment to exist.
     */
    public void toggleLikeSumShareIcon(Boolean isVisible) {
        if (isVisible) {
            playerFragment.setUIStatus(VideoPlayerUIComponent.LIKE_SUM_SHARE, DisplayStatus.LIKE_SUM_SHARE_SHOW);
        } else {
            playerFragment.setUIStatus(VideoPlayerUIComponent.LIKE_SUM_SHARE, DisplayStatus.LIKE_SUM_SHARE_HIDE);
        }
    }

    /**
     * Routes a remote key press, and only key-down events are handled. Play and play-pause keys
     * toggle playback, and seek keys move the controller's position. What follows depends on
     * whether the controller is showing. If it is hidden, keys may open channel-number entry or
     * the channel list, or reveal the controller. If it is showing, keys restart or cancel its
     * auto-hide.
     */
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getAction() != KeyEvent.ACTION_DOWN) {
            return false;
        }
        Log.d(TAG, "dispatchKeyEvent " + event);
        // Play acts only while paused, and play-pause only while playing. A time-shift controller
        // is toggled only when a time-shift window exists. Both keys return false even after
        // acting.
        if (event.getKeyCode() == KeyEvent.KEYCODE_MEDIA_PLAY) {
            if (playerFragment != null) {
                if (playerFragment.getController() != null) {
                    if (!playerFragment.getPlayer().isPlaying()) {
                        displayTimeShift();
                        if (playerFragment.getController() instanceof STBPlayerUIController) {
                            ((STBPlayerUIController) playerFragment.getController()).playorpause();
                        } else if (playerFragment.getController() instanceof TimeShiftPlayerUIController) {
                            if (timeshift != 0) {
                                ((TimeShiftPlayerUIController) playerFragment.getController()).playorpause();
                            }
                        }
                    }
                }

            }
            return false;
        }
        if (event.getKeyCode() == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE) {
            if (playerFragment != null) {
                if (playerFragment.getController() != null) {
                    if (playerFragment.getPlayer().isPlaying()) {
                        displayTimeShift();
                        if (playerFragment.getController() instanceof STBPlayerUIController) {
                            ((STBPlayerUIController) playerFragment.getController()).playorpause();
                        } else if (playerFragment.getController() instanceof TimeShiftPlayerUIController) {
                            if (timeshift != 0) {
                                ((TimeShiftPlayerUIController) playerFragment.getController()).playorpause();
                            }
                        }
                    }
                }

            }
            return false;
        }

        // Seek keys that reach a controller fall through to the overlay logic below instead of
        // returning. Without a matching controller they return false at once.
        if (event.getKeyCode() == KeyEvent.KEYCODE_MEDIA_FAST_FORWARD) {
            if (playerFragment != null && playerFragment.getController() != null
                    && playerFragment.getController() instanceof STBPlayerUIController) {
                ((STBPlayerUIController) playerFragment.getController()).forWard();
            } else if (playerFragment != null && playerFragment.getController() != null
                    && playerFragment.getController() instanceof TimeShiftPlayerUIController) {
                ((TimeShiftPlayerUIController) playerFragment.getController()).forWard();
            } else {
                return false;
            }
        }

        if (event.getKeyCode() == KeyEvent.KEYCODE_MEDIA_REWIND) {
            if (playerFragment != null && playerFragment.getController() != null
                    && playerFragment.getController() instanceof STBPlayerUIController) {
                ((STBPlayerUIController) playerFragment.getController()).backWard();
            } else if (playerFragment != null && playerFragment.getController() != null
                    && playerFragment.getController() instanceof TimeShiftPlayerUIController) {
                ((TimeShiftPlayerUIController) playerFragment.getController()).backWard();
            } else {
                return false;
            }
        }

        // With the controller hidden, keys go to channel navigation or reveal the controller.
        if (!isTimeShiftDisplayed) {
            if (isChannelNumShown && livePlayerListener != null) {
                // While channel-number entry is open, digits extend the number and delete removes
                // the last one. Any other key falls through to the checks below.
                if (isNumKey(event.getKeyCode())) {
                    livePlayerListener.addNumberToChannelNum(getNumberFromKeyCode(event.getKeyCode()));
                    return isSMSShowing;
                } else if (event.getKeyCode() == KeyEvent.KEYCODE_DEL) {
                    livePlayerListener.removeNumberFromChannelNum();
                    return isSMSShowing;
                }
            }
            if (!isChannelNumShown && livePlayerListener != null) {
                if (isNumKey(event.getKeyCode())) {
                    // Example: pressing 5 with no overlay opens channel-number entry starting with
                    // 5 and hides the controller. If an ad is playing, the key returns false and
                    // nothing opens.
                    if (!isSMSShowing && !isInStreamAdPlaying && !isUShapeShowing) {
                        isChannelNumShown = true;
                        livePlayerListener.showChannelNumLayout(getNumberFromKeyCode(event.getKeyCode()));
                        hideTimeShiftControl();
                        return true;
                    }

                    return false;
                }
            }
            // Up and down open the channel list only when neither channel view is open and no
            // overlay blocks it.
            if (!isChannelListShown && !isChannelNumShown && livePlayerListener != null) {
                if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN
                        || event.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP) {
                    if (!isSMSShowing && !isInStreamAdPlaying && !isUShapeShowing) {
                        isChannelListShown = true;
                        livePlayerListener.showChannelList();
                        hideTimeShiftControl();
                        return true;
                    }
                    return false;
                }
            }

            // Any other non-back key goes first to the player if the player accepts it. Otherwise
            // the controller is shown, but only after playback has unlocked actions and the player
            // surface has a positive width.
            if (!isChannelListShown && !isChannelNumShown && event.getKeyCode() != KeyEvent.KEYCODE_BACK) {
                if (!isSMSShowing && !isInStreamAdPlaying && !isUShapeShowing) {
                    if (playerFragment != null) {
                        if (playerFragment.canKeyEvent(event.getKeyCode())) {
                            return false;
                        }
                    }
                    if (!isLockAction) {
                        if (playerFragment != null && playerFragment.getPlayer() != null && playerFragment.getPlayer().getSurface() != null && playerFragment.getPlayer().getSurface().getWidth() > 0) {
                            displayTimeShift();
                        }
                    }
                    // The key counts as handled even when isLockAction kept the controller hidden.
                    return true;
                }
                return false;
            }
        } else {
            // With the controller visible, back hides it at once, and any other key restarts the
            // five-second countdown.
            if (!isChannelListShown && !isChannelNumShown) {
                timeShiftHandler.removeCallbacks(timeShiftTask);
                if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                    hideTimeShiftControl();
                } else {
                    timeShiftHandler.postDelayed(timeShiftTask, 5 * 1000);
                }
            }
        }

        // Fall-through result: true only while an SMS or QR overlay is showing.
        return isSMSShowing;
    }

    /**
     * Starts a fresh five-second auto-hide countdown, then marks the controller visible and shows
     * the live or on-demand variant. The countdown is created even when there is no player yet.
     */
    protected void displayTimeShift() {
        createTimeShiftTimeoutTask();
        if (playerFragment != null && playerFragment.getPlayer() != null) {
            isTimeShiftDisplayed = true;
            if (isLive) {
                playerFragment.setUIStatus(VideoPlayerUIComponent.TIME_SHIFT_PLAYER_UICONTROLLER, DisplayStatus.SHOW_TIME_SHIFT_UICONTROLLER);
            } else {
                playerFragment.setUIStatus(VideoPlayerUIComponent.PLAYER_UICONTROLLER, DisplayStatus.SHOW_UICONTROLLER);
            }
        }
    }

    /**
     * Cancels any pending hide on the old handler before replacing the handler and the task, so an
     * earlier countdown cannot hide the controller early.
     */
    protected void createTimeShiftTimeoutTask() {
        if (timeShiftHandler != null && timeShiftTask != null) {
            timeShiftHandler.removeCallbacks(timeShiftTask);
        }
        timeShiftTask = new Runnable() {
            @Override
            public void run() {
                hideTimeShiftControl();
            }
        };
        timeShiftHandler = new Handler();
        timeShiftHandler.postDelayed(timeShiftTask, 5 * 1000);
    }

    /**
     * Hides the QR banner first when isTimeShiftShown is set. It then clears isTimeShiftDisplayed
     * and hides the matching controller, but only when a player fragment exists.
     */
    protected void hideTimeShiftControl() {
        android.util.Log.e("I/Ads", "hideTimeShiftControl");
        if (isTimeShiftShown) {
            if (playerFragment != null) {
                playerFragment.updateUI(VideoPlayerUIComponent.QRCODE_UICONTROLLER, DisplayStatus.BANNER_HIDE);
            }

            isTimeShiftShown = false;
        }
        if (playerFragment != null) {
            isTimeShiftDisplayed = false;
            if (isLive) {
                playerFragment.setUIStatus(VideoPlayerUIComponent.TIME_SHIFT_PLAYER_UICONTROLLER, DisplayStatus.HIDE_TIME_SHIFT_UICONTROLLER);
            } else {
                playerFragment.setUIStatus(VideoPlayerUIComponent.PLAYER_UICONTROLLER, DisplayStatus.HIDE_UICONTROLLER);
            }
        }
    }

    /**
     * Applies the chosen speed to the player and mutes the ExoPlayer at 4x or faster. Example: at
     * volume 0.8, pressing 4 saves 0.8 and mutes. Pressing 8 finds the volume already at 0 and
     * keeps the saved value. Pressing 1 restores 0.8. It returns true only when a speed was
     * applied.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Log.d(TAG, "onKeyDown: " + keyCode);
        if (getActivity() == null) {
            return false;
        }
        // Number keys 1, 2, 4 and 8 select the playback speed
        float playerRate = -1;

        if (keyCode == KeyEvent.KEYCODE_1) {
            playerRate = 1f;

        }
        if (keyCode == KeyEvent.KEYCODE_2) {
            playerRate = 2f;

        }
        if (keyCode == KeyEvent.KEYCODE_4) {
            playerRate = 4f;

        }
        if (keyCode == KeyEvent.KEYCODE_8) {
            playerRate = 8f;

        }

        if (playerFragment != null && playerFragment.getPlayer() != null) {

            if (playerRate > 0) {
                playerFragment.getPlayer().setPlaySpeed(playerRate);

                if (playerFragment.getPlayer().getBasePlayer() != null) {
                    // The underlying player is cast to SimpleExoPlayer so its volume can be read
                    // and set.
                    SimpleExoPlayer exoPlayer = (SimpleExoPlayer) playerFragment.getPlayer().getBasePlayer();

                    // The non-zero check keeps a second fast speed from overwriting the saved
                    // level with 0.
                    if (playerRate >= 4 && exoPlayer != null && exoPlayer.getVolume() != 0) {
                        currentvolume = exoPlayer.getVolume();
                        exoPlayer.setVolume(0);
                    } else if (playerRate <= 2 && exoPlayer != null && exoPlayer.getVolume() == 0) {
                        exoPlayer.setVolume(currentvolume);
                    }
                }
                // Cancelling the old toast means repeated presses show only the newest speed.
                if (toast != null) {
                    toast.cancel();
                }

                toast = Toast.makeText(getContext(), "Player Speed:" + playerRate + "x", Toast.LENGTH_SHORT);
                toast.show();
                return true;
            }

        }

        return false;
    }

    public void setSuperNewUiPlayerListener(BaseVideoPlayerFragment.TvbPlayerLifeCycleListener superNewUiPlayerListener) {
        this.superNewUiPlayerListener = superNewUiPlayerListener;
    }

    public void setLiveListener(LivePlayerListener livePlayerListener) {
        this.livePlayerListener = livePlayerListener;
    }

    /**
     * dispatchKeyEvent only sets these channel-view flags to true. The host uses these setters to
     * clear them when its views close.
     */
    public void setIsChannelListShown(boolean isChannelListShown) {
        this.isChannelListShown = isChannelListShown;
    }

    public boolean getIsChannelListShown() {
        return isChannelListShown;
    }

    public boolean isChannelNumShown() {
        return isChannelNumShown;
    }

    public void setChannelNumShown(boolean channelNumShown) {
        isChannelNumShown = channelNumShown;
    }

    /**
     * Lets the host mark the controller hidden or shown when it changes the overlay outside this
     * class.
     */
    public void setIsTimeShiftDisplayed(boolean isTimeShiftDisplayed) {
        this.isTimeShiftDisplayed = isTimeShiftDisplayed;
    }

    public boolean getIsTimeShiftDisplayed() {
        return isTimeShiftDisplayed;
    }

    /**
     * Lets the host lock or unlock key-driven controller display outside the player status events.
     */
    public void setIsLockAction(boolean isLockAction) {
        this.isLockAction = isLockAction;
    }

    public boolean getIsLockAction() {
        return isLockAction;
    }

    public BaseVideoPlayerFragment getPlayerFragment() {
        return playerFragment;
    }

    /**
     * Pauses the player and sends a pause event. If the status callback also reports a pause,
     * trackVideoView drops the duplicate.
     */
    public void pause() {
        if (playerFragment != null) {
            playerFragment.getPlayer().pause();
        }
        trackVideoView("pause");
    }

    public void stop() {
        if (playerFragment != null) {
            playerFragment.getPlayer().stop();
        }
    }

    /**
     * Resumes the player and sends a play event. A matching play status right after is dropped as
     * a repeat.
     */
    public void resume() {
        if (playerFragment != null) {
            playerFragment.getPlayer().resume();
        }
        trackVideoView("play");
    }

    /**
     * Returns the player position, or 0 when there is no player.
     */
    public int getPlayBackTime() {
        if (playerFragment != null && playerFragment.getPlayer() != null) {
            return playerFragment.getPlayer().getPosition();
        }
        return 0;
    }

    public int getDuration() {
        if (playerFragment != null) {
            return playerFragment.getPlayer().getDuration();
        }
        return 0;
    }

    /**
     * Shows or hides the previous-episode button. Nothing happens before a player exists.
     */
    public void showPreviousEpisode(Boolean status) {
        if (playerFragment != null) {
            playerFragment.setUIStatus(VideoPlayerUIComponent.PREVIOUS_EPISODE_BUTTON, status ? DisplayStatus.SHOW : DisplayStatus.HIDE);
        }
    }

    public void showNextEpisode(Boolean status) {
        if (playerFragment != null) {
            playerFragment.setUIStatus(VideoPlayerUIComponent.NEXT_EPISODE_BUTTON, status ? DisplayStatus.SHOW : DisplayStatus.HIDE);
        }
    }

    /**
     * Polls the playback time once a second. The runnable records the position and reposts itself
     * only while the handler is non-null. stopCheckCurrentPlaybackTime ends the loop by clearing
     * the handler, and startCheckCurrentPlaybackTime creates a new one.
     */
    public Handler progressTimerHandler = new Handler();
    public Runnable progressTimerRunnable = new Runnable() {
        @Override
        public void run() {
            getCurrentPlaybackTime();
            if (progressTimerHandler != null) {
                progressTimerHandler.postDelayed(progressTimerRunnable, 1000);
            }
        }
    };

    /**
     * Any pending tick is removed before posting, so repeated starts from status events and
     * onResume do not run parallel loops.
     */
    public void startCheckCurrentPlaybackTime() {
        if (progressTimerHandler != null) {
            progressTimerHandler.removeCallbacks(progressTimerRunnable);
        } else {
            progressTimerHandler = new Handler();
        }
        progressTimerHandler.postDelayed(progressTimerRunnable, 1000);
    }

    /**
     * Setting the handler to null makes the runnable stop reposting even if a tick is already
     * running.
     */
    public void stopCheckCurrentPlaybackTime() {
        try {
            if (progressTimerHandler != null) {
                progressTimerHandler.removeCallbacks(progressTimerRunnable);
                progressTimerHandler = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A position of zero is not reported, which leaves the last tracked time in place.
     */
    public void getCurrentPlaybackTime() {
        if (playerFragment != null) {
            if (playerFragment.getPosition() != 0) {
                TrackingManager.setCurrentPlaybackTime(playerFragment.getPosition());
            }
        }
    }

    /**
     * Sends the event without a time-shift value, because 0 is never attached.
     */
    private void trackVideoView(String eventAction) {
        trackVideoView(eventAction, 0);
    }

    /**
     * Sends a videoView analytics event made of the tracking tags plus label, playhead and
     * duration. An action equal to the previous one is dropped: pause, pause, play sends only
     * pause then play. trackingTags and playerFragment must already be set.
     */
    private void trackVideoView(String eventAction, long timeShift) {
        if (previousEventAction.equals(eventAction)) return;
        previousEventAction = eventAction;
        HashMap<String, Object> tags = new HashMap<>();
        // The tags are copied so the per-event keys do not leak into the shared trackingTags map.
        for(Map.Entry<String, Object> entry: trackingTags.entrySet()) {
            tags.put(entry.getKey(), entry.getValue());
        }
        tags.put("label", eventAction);
        tags.put("playheadTime", playerFragment.getPosition());
        tags.put("videoDuration", playerFragment.getPlayer() != null ? playerFragment.getPlayer().getDuration() : 0);
        if (timeShift > 0) tags.put("timeShift", timeShift);
        // A start event creates a session id from the advertising id followed by the current epoch
        // seconds. It stores the id as a local tracking property for later events.
        if (eventAction.equals("start")) {
            String videoSessionId = AdManager.advertisingId + System.currentTimeMillis() / 1000;
            tags.put("videoSessionId", videoSessionId);
            Map<String, Object> localProperties = new HashMap<>();
            localProperties.put("videoSessionId", videoSessionId);
            TrackingManager.INSTANCE.setLocalProperties(localProperties);
        }
        TrackingManager.INSTANCE.customEvent("videoView", tags, null);

    }

    /**
     * Stores the event points for the next bundle and pushes them to a running player at once.
     */
    public void updateFlashSyncUwall(ArrayList<AdEventPoint> adEventPoints) {
        this.adEventPoints = adEventPoints;
        if (playerFragment != null) playerFragment.updateFlashSyncUwall(adEventPoints);
    }

    /**
     * True shows the EPG and disables live mid-roll, and false reverses both. It needs
     * playerFragment, so initPlayer calls it after the factory returns.
     */
    public void setEpgType(Boolean napType) {
        if (napType) {
            playerFragment.setUIStatus(VideoPlayerUIComponent.EPG, DisplayStatus.SHOW_EPG);
            playerFragment.setUIStatus(VideoPlayerUIComponent.LIVE_MR, DisplayStatus.LIVE_MR_DISABLE);
        } else {
            playerFragment.setUIStatus(VideoPlayerUIComponent.EPG, DisplayStatus.HIDE_EPG);
            playerFragment.setUIStatus(VideoPlayerUIComponent.LIVE_MR, DisplayStatus.LIVE_MR_ENABLE);
        }
    }

    /**
     * The order matters: gone must exist before getBundle reads the viewer id, and updateBundle
     * must fill the fields before initPlayer builds from them.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        gone = Gone.Companion.getInstance(getContext());
        updateBundle();
        initPlayer();
    }

    /**
     * Copies the fragment arguments into fields. Missing primitive keys fall back to 0 or false,
     * so a missing timeshift or speed becomes 0. drm_type falls back to cenc_m. Without arguments
     * the field defaults stay, and startTime, liveStartTime and delayPrerollTime remain null.
     */
    public void updateBundle() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            isLive = bundle.getBoolean("isLive");
            delayPrerollTime = bundle.getLong("delayPrerollTime", 0);
            nextEpisodeThumbnailUrl = bundle.getString("nextEpisodeThumbnailUrl");
            nextEpisodeName = bundle.getString("nextEpisodeName");
            subtitle = bundle.getString("subtitle");
            audio = bundle.getString("audio");
            speed = bundle.getInt("speed");
            startTime = bundle.getInt("startTime");
            liveStartTime = bundle.getInt("liveStartTime");
            timeshift = bundle.getInt("timeshift");
            licenseUrl = bundle.getString("licenseUrl");
            headers = (HashMap<String, String>) bundle.getSerializable("headers");
            drm_headers = (HashMap<String, String>) bundle.getSerializable("drm_headers");
            uri = bundle.getString("uri");
            drm_type = bundle.getString("drm_type", "cenc_m");
            subtitles = bundle.getParcelableArrayList("subtitles");
            youboraAssetName = bundle.getString("youboraAssetName");
            youboraTags = (HashMap<String, String>) bundle.getSerializable("youboraTags");
            trackingTags = (HashMap<String, Object>) bundle.getSerializable("trackingTags");
            likeSumShareChannel = (List<String>) bundle.getSerializable("likeSumShareChannel");
            profileIconMap = (SerializableMap) bundle.getSerializable("profileIconMap");
            artistProfileIconMap = (SerializableMap) bundle.getSerializable("artistProfileIconMap");
            previewTime = bundle.getInt("preview_time");
            isEpg = bundle.getBoolean("isEpg");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_player, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Playback-time polling follows the fragment's resumed state. It starts on resume and stops on
     * pause.
     */
    @Override
    public void onResume() {
        super.onResume();
        startCheckCurrentPlaybackTime();
    }

    @Override
    public void onPause() {
        super.onPause();
        stopCheckCurrentPlaybackTime();
    }

    /**
     * Clears the global ad callback and customer so AdManager no longer points at this fragment.
     * It then force-stops the player, ends polling and drops any pending retry.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        AdManager.setAdConfigCallback(null);
        AdManager.setCustomer(null);
        playerFragment.forceStop();
        stopCheckCurrentPlaybackTime();
        if (playerRetryHandler != null) {
            playerRetryHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Creates or recreates the player, and does nothing once detached. It registers an ad-config
     * callback, requests ad config and builds the initial bundle. It then obtains a player from
     * the factory, passing the old one in, applies the EPG flag and puts the player into the video
     * container. The error retry task calls it again.
     */
    public void initPlayer() {
        if (getActivity() == null) {
            return;
        }
        VideoPlayerFactory.init(VideoPlayerFactory.DeviceType.STB);
        // When ad config becomes ready, a fresh bundle is built and its ad list is pushed into the
        // existing player, without recreating it.
        AdManager.setAdConfigCallback(new AdManager.AdConfigCallback() {
            @Override
            public void onReady() {
                // The callback can arrive after detachment. A missing activity or player makes it
                // do nothing.
                if (getActivity() == null) {
                    return;
                }
                if (playerFragment != null) {
                    Bundle bundle = getBundle();
                    if (bundle.containsKey("adbundles")) {
                        ArrayList<AdBundle> adBundles = bundle.getParcelableArrayList("adbundles");
                        if (adBundles != null) {
                            playerFragment.updateAdBundles(adBundles);
                        }
                    }
                }
            }
        });

        AdManager.getAdConfig();
        bundle = getBundle();
        // Falls back to Widevine when the DRM bundle has no drm_type entry.
        VideoPlayerFactory.DrmType drmType = bundle != null && bundle.containsKey("drm_type") ? (VideoPlayerFactory.DrmType) bundle.getSerializable("drm_type") : VideoPlayerFactory.DrmType.WIDEVINE;
        Log.d(TAG, "drmType: " + drmType);
        Log.d(TAG, "isLive: " + isLive);
        ArrayList<AdBundle> adBundles = (ArrayList<AdBundle>) bundle.getSerializable("adbundles");
        playerFragment = VideoPlayerFactory.getPlayerInstance(playerFragment, this.isLive, drmType, VideoPlayerFactory.QualityType.QUALITY_1080P, this.adInsertion, bundle, tvbPlayerLifeCycleListener, tvbPlayerTrackingController);
        setEpgType(isEpg);
        if (getActivity() != null) {
            // commitAllowingStateLoss lets a retry replace the player even after the activity has
            // saved its state.
            getActivity().getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.layout_video_container, playerFragment)
                    .commitAllowingStateLoss();
        }


    }

    /**
     * Converts a digit key to its character, and returns an empty string for any other key.
     */
    private String getNumberFromKeyCode(int keyCode) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_0:
                return "0";
            case KeyEvent.KEYCODE_1:
                return "1";
            case KeyEvent.KEYCODE_2:
                return "2";
            case KeyEvent.KEYCODE_3:
                return "3";
            case KeyEvent.KEYCODE_4:
                return "4";
            case KeyEvent.KEYCODE_5:
                return "5";
            case KeyEvent.KEYCODE_6:
                return "6";
            case KeyEvent.KEYCODE_7:
                return "7";
            case KeyEvent.KEYCODE_8:
                return "8";
            case KeyEvent.KEYCODE_9:
                return "9";
            default:
                return "";
        }
    }

    /**
     * True only for the ten main digit keys, KEYCODE_0 to KEYCODE_9. Numpad digit keys are not
     * included.
     */
    private boolean isNumKey(int keyCode) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_0:
            case KeyEvent.KEYCODE_1:
            case KeyEvent.KEYCODE_2:
            case KeyEvent.KEYCODE_3:
            case KeyEvent.KEYCODE_4:
            case KeyEvent.KEYCODE_5:
            case KeyEvent.KEYCODE_6:
            case KeyEvent.KEYCODE_7:
            case KeyEvent.KEYCODE_8:
            case KeyEvent.KEYCODE_9:
                return true;
            default:
                return false;
        }
    }
}
