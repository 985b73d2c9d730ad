/*
 * Adapts ExoPlayer to the app's AdaptivePlayer and MediaPlayerControl contract. Setters collect
 * the path, play mode, DRM URLs, headers, ad tag, surface and UI controllers; playVideo then
 * builds the player if none exists and appends one content item carrying side-loaded TTML
 * subtitles and optional Widevine, live and IMA ads configuration. Ads from an external agent are
 * inserted as extra playlist items tagged by media id, which playAds, removeAds and resumeContent
 * navigate and prune, while the IMA ads loader handles tag-based ads through its own event
 * listener. The instance listens to its own player: state changes drive the controllers and
 * OnMediaPlayerListener, track changes keep the audio and subtitle lists and choices in sync,
 * errors are mapped to numeric codes, and live timeline changes extract SCTE-35 ad breaks from
 * DASH event streams or HLS date ranges for isInDTTAd and LiveAdSingleton.
 */
package com.cydara.media.player.exoplayer;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.PowerManager;
import android.os.PowerManager.WakeLock;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.google.ads.interactivemedia.v3.api.AdPodInfo;
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings;
import com.google.ads.interactivemedia.v3.api.player.AdMediaInfo;
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer;
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.CustomLoadControl;
import com.google.android.exoplayer2.CustomRenderersFactory;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.drm.CustomDrmSessionManagerProvider;
import com.google.android.exoplayer2.ext.ima.ImaAdsLoader;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.MetadataOutput;
import com.google.android.exoplayer2.metadata.emsg.EventMessage;
import com.google.android.exoplayer2.metadata.scte35.SpliceCommand;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.ads.AdsLoader;
import com.google.android.exoplayer2.source.dash.manifest.DashManifest;
import com.google.android.exoplayer2.source.dash.manifest.EventStream;
import com.google.android.exoplayer2.source.dash.manifest.Period;
import com.google.android.exoplayer2.source.hls.HlsManifest;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector.SelectionOverride;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.CaptionStyleCompat;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.DefaultAllocator;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.upstream.cache.CacheWriter;
import com.google.android.exoplayer2.util.MimeTypes;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.video.VideoSize;
import com.cydara.android.livead.LiveAdSingleton;
import com.cydara.android.livead.LogUtils;
import com.cydara.liveadbreaklib.LiveAdBreakLib;
import com.cydara.media.api.dataobject.SubtitleItemObject;
import com.cydara.media.extension.ima.IMAManager;
import com.cydara.media.extension.ima.agent.TVBMobileVideoAdAgent;
import com.cydara.media.extension.ima.listener.AdPlayerControl;
import com.cydara.media.fragment.VideoPlayerFactory.DrmType;
import com.cydara.media.fragment.VideoPlayerFactory.OnDrmListener;
import com.cydara.media.fragment.VideoPlayerFactory.PlayMode;
import com.cydara.media.manager.TVBAdManager;
import com.cydara.media.player.AdaptivePlayer;
import com.cydara.media.player.MediaPlayerControl;
import com.cydara.media.player.OnMediaPlayerListener;
import com.cydara.media.view.PlayerGesture;
import com.cydara.media.view.controller.ViewController;
import com.cydara.media.view.controller.impl.NexStreamingPlayerUIController;
import com.cydara.media.view.controller.impl.STBPlayerUIController;
import com.cydara.media.view.controller.impl.TimeShiftPlayerUIController;
import com.cydara.media.youbora.YouboraManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Acts as its own Player.Listener: initializePlayer registers the instance on each new player, so
 * the state, track, timeline, error and surface callbacks below always run against whichever
 * player is current. Playlist items are tagged by media id: content is 'Live' or 'VOD', and
 * inserted ads are 'Ads-<position>-<type>' or 'Ads-<type>'. Several methods parse or match these
 * ids, so the format must stay consistent across preloadAd, playAds, removeAds, resumeContent,
 * isAdPlaying and onPlayerError.
 */
public class ExoAdaptivePlayer extends AdaptivePlayer implements MediaPlayerControl, Player.Listener, MetadataOutput {
    private static final String TAG = ExoAdaptivePlayer.class.getName();
    private static final int MIN_RETRY_COUNT = 6;
    /**
     * Static, so one handler is shared by every instance; releasePlayer drops all of its pending
     * callbacks and messages, including ones posted on behalf of another instance.
     */
    public static final Handler mHandler = new Handler();
    private final DataSource.Factory dataSourceFactory;
    private PlayerView playerView;
    private STBPlayerUIController stbPlayerUIController;
    private NexStreamingPlayerUIController playerController;
    private TimeShiftPlayerUIController timeShiftPlayerUIController;
    private DefaultBandwidthMeter bandwidthMeter;
    private DefaultTrackSelector trackSelector;
    private Context context;
    private ExoPlayer player;
    private String mediaPath;
    private ArrayList<SubtitleItemObject> subtitleList;
    private String subtitlePath;
    private float playSpeed;
    private String mAdTag;
    private String mImaPpid;
    private String[] mAdsFree;
    private String drmLicenseUrl;
    private String deviceIdServer;
    public String authDeviceId;
    private String audioLanguage;
    private String subtitleLanguage;
    private HashMap<String, String> wideVineStreamHeaders;
    private HashMap<String, String> wideVineKeyHeaders;
    private int currentWindow;
    private long playbackPosition;
    /**
     * Playback intent set by resume, pause, stop and setAutoPlay; it is kept apart from the
     * player's own flag and only decides whether onVideoStart fires when the player turns ready.
     */
    private boolean playWhenReady = false;
    /**
     * True from playVideo until the first content READY state or the IMA content-resume event.
     * While true, BUFFERING is not reported as a seek start, and the first READY runs the one-time
     * language sync and onPrepared handling.
     */
    private boolean isPreparing = true;
    /**
     * Set from IMA LOADED events for non-live content and reset only when getAdsLoader builds a
     * new loader.
     */
    public boolean hasPostRoll = false;
    public boolean hasMidRoll = false;
    /**
     * Reused period holder for getCurrentDateTime, created on first use.
     */
    private Timeline.Period timelinePeriodHolder;
    /**
     * Read only when the IMA loader is built, so a change affects the next loader, not one already
     * cached.
     */
    private boolean isPlayAdBeforeStartPosition = true;
    /**
     * Mirrors the last state passed to onPlaybackStateChanged, starting at idle; getPlayerState
     * exposes it.
     */
    private int playerState = Player.STATE_IDLE;
    private ImaAdsLoader mAdsLoader;
    private AdPlayerControl adPlayerControl;
    public OnMediaPlayerListener mOnMediaPlayerListener;
    public OnDrmListener mOnDrmListener;
    private CustomDrmSessionManagerProvider mCustomDrmSessionManagerProvider;
    private UUID drmTypeUUID;
    public int duration;
    private WakeLock mWakeLock = null;
    private PlayMode playMode;
    /**
     * Ad breaks of the current live manifest, rebuilt on each timeline change and read by
     * isInDTTAd.
     */
    ArrayList<LiveAdBreakLib.LiveAdBreak> mLiveAdBreaks = new ArrayList<>();
    /**
     * Formats the track selector reports as handled, one list per renderer type, rebuilt in
     * onTracksChanged; the language list getters read these.
     */
    private ArrayList<Format> availableVideoTracks;
    private ArrayList<Format> availableAudioTracks;
    private ArrayList<Format> availableSubtitleTracks;
    /**
     * Last selected audio and text formats seen in onTracksChanged; getCurrentAudioLanguage may
     * also fill the audio one from the player.
     */
    private Format currentAudioFormat;
    private Format currentSubtitleFormat;

    /**
     * Only stores the context and a data source factory; the player itself is built lazily by
     * initializePlayer.
     */
    public ExoAdaptivePlayer(Context context) {

        this.context = context;
        this.dataSourceFactory = new DefaultDataSourceFactory(context, Util.getUserAgent(context, "Android TV"));
    }

    @Override
    public AdaptivePlayer getPlayer() {
        return this;
    }

    @Override
    public Object getBasePlayer() {
        return player;
    }

    public Context getContext() { return context; }

    @Override
    public void setVideoPath(String path) {
        this.mediaPath = path;
    }

    @Override
    public String getVideoPath() {
        return mediaPath;
    }

    public void setAdTag(String adTag) {
        this.mAdTag = adTag;
    }

    public void setAdsFree(String[] adsFree) {
        mAdsFree = adsFree;
    }

    public void setPpid(String ppid) {
        this.mImaPpid = ppid;
    }

    @Override
    public void setSubtitle(String url) {
        this.subtitlePath = url;
    }

    public void setSubtitleList(ArrayList<SubtitleItemObject> subtitleList) {
        this.subtitleList = subtitleList;
    }

    /**
     * The value 'off' disables the text renderer; any other value is treated as a subtitle URL,
     * mapped to its language through subtitleList and selected. A URL not in the list, or an empty
     * list, leaves the selection unchanged.
     */
    @Override
    public void switchSubtitle(String url) {
        if (!TextUtils.isEmpty(url) && url.equals("off")) {
            this.subtitleLanguage = "off";
            applyTrackSelection(C.TRACK_TYPE_TEXT, "off", true, true);
        } else {
            if (subtitleList != null && subtitleList.size() > 0) {

                for (SubtitleItemObject subtitleItemObject : subtitleList) {
                    if (subtitleItemObject != null) {
                        Log.i(TAG, "[exoplayer] subtitleItemObject getLanguage:" + subtitleItemObject.getLanguage() + " getUrl:" + subtitleItemObject.getUrl());
                        if (subtitleItemObject.getUrl() != null && subtitleItemObject.getUrl().equals(url)) {
                            this.subtitleLanguage = subtitleItemObject.getLanguage();

                            if (player != null) {

                                // Passing true and false forces the text renderer back on, in case
                                // an earlier 'off' disabled it.
                                applyTrackSelection(C.TRACK_TYPE_TEXT, subtitleLanguage, true, false);
                            }
                            break;
                        }
                    }
                }
            }

        }

    }

    @Override
    public void setStartTime(int offset) {
        this.startPosition = offset;
    }

    /**
     * Milliseconds from setStartTime; the default 0 means playVideo does not seek to a start
     * position.
     */
    private long startPosition;

    /**
     * Creates the player if needed, keeping any cached ads loader, then builds one content
     * MediaItem and appends it, so ad items already added by preloadAd stay in the playlist ahead
     * of it. Everything read here, such as DRM URLs, headers, ad tag and play mode, must be set
     * before the call.
     */
    @Override
    public void playVideo() {

        if (player == null) {
            // Passing true keeps the existing ads loader alive across the player rebuild.
            initializePlayer(true);
        }

        List<MediaItem.SubtitleConfiguration> subtitles = new ArrayList<>();

        // Each list entry becomes a TTML side-loaded track tagged with its language, so
        // applyTrackSelection can later pick it by that language.
        if (subtitleList != null && subtitleList.size() > 0) {

            for (SubtitleItemObject subtitleItemObject : subtitleList) {
                Log.i(TAG, "[exoplayer] subtitleItemObject getLanguage:" + subtitleItemObject.getLanguage() + " getUrl:" + subtitleItemObject.getUrl());
                MediaItem.SubtitleConfiguration.Builder subtitle = new MediaItem.SubtitleConfiguration.Builder(Uri.parse(subtitleItemObject.getUrl()));
                subtitle.setMimeType(MimeTypes.APPLICATION_TTML);
                subtitle.setLanguage(subtitleItemObject.getLanguage());
                subtitle.setSelectionFlags(C.SELECTION_FLAG_AUTOSELECT);
                subtitles.add(subtitle.build());
            }
        }

        // Non-live items get an extra TTML entry with an empty URI labelled 'off', so the text
        // track list has an entry whose language matches the 'off' value used to switch subtitles
        // off.
        if (playMode != PlayMode.LIVE) {
            MediaItem.SubtitleConfiguration.Builder subtitle0 = new MediaItem.SubtitleConfiguration.Builder(Uri.EMPTY);
            subtitle0.setMimeType(MimeTypes.APPLICATION_TTML);
            subtitle0.setLanguage("off");
            subtitle0.setSelectionFlags(C.SELECTION_FLAG_AUTOSELECT);
            subtitles.add(subtitle0.build());
        }
        Log.d(TAG, "playVideo mAdTag" + mAdTag);
        MediaItem.Builder builder = new MediaItem.Builder()
                .setUri(mediaPath)
                .setSubtitleConfigurations(subtitles);
        MediaItem.DrmConfiguration.Builder widelineDrmConfiguration = null;
        // Widevine is configured when either a device id server or a license URL is known.
        // Example: authDeviceId null with both URLs set makes the device id server the license
        // URI; with authDeviceId set and a license URL present, the license URL is used and the id
        // goes into the key request headers.
        if (!TextUtils.isEmpty(deviceIdServer) || !TextUtils.isEmpty(drmLicenseUrl)) {
            widelineDrmConfiguration = new MediaItem.DrmConfiguration.Builder(C.WIDEVINE_UUID);
            if ((authDeviceId == null || TextUtils.isEmpty(drmLicenseUrl)) && !TextUtils.isEmpty(deviceIdServer)) {
                widelineDrmConfiguration.setLicenseUri(deviceIdServer);
            } else {
                if (!TextUtils.isEmpty(authDeviceId) && wideVineKeyHeaders != null) {
                    // Writes into the same map object passed to setWideVineKeyHeaders, so the
                    // caller's map gains this header too.
                    wideVineKeyHeaders.put("X-Auth-Device-ID", authDeviceId);
                }
                if (!TextUtils.isEmpty(drmLicenseUrl)) {
                    widelineDrmConfiguration.setLicenseUri(this.drmLicenseUrl);
                }
            }
            if (wideVineKeyHeaders != null) {
                widelineDrmConfiguration.setLicenseRequestHeaders(wideVineKeyHeaders);
            }
        }
        // The media id is what hasAds, isAdPlaying and the ad navigation methods match against;
        // the two content ids never contain 'Ads'.
        if (playMode == PlayMode.LIVE) {
            builder.setMediaId("Live");
        } else {
            builder.setMediaId("VOD");
        }
        if (widelineDrmConfiguration != null) {
            builder.setDrmConfiguration(widelineDrmConfiguration.build());
        }

        if (playMode == PlayMode.LIVE && timeShiftPlayerUIController != null) {
            MediaItem.LiveConfiguration.Builder live = new MediaItem.LiveConfiguration.Builder();
            // Target live offset is four thirds of the controller's buffer constant, divided
            // before multiplying; for example a constant of 30000 ms gives 40000 ms.
            live.setTargetOffsetMs(TimeShiftPlayerUIController.LIVE_NEED_BUFFER_TIME / 3 * 4);
            builder.setLiveConfiguration(live.build());
        }

        // Uses the same three conditions under which initializePlayer attached the IMA ads loader
        // provider, so the ad tag is only put on the item when a loader provider was set up for
        // it.
        if (!TextUtils.isEmpty(mAdTag) && authDeviceId != null && !TextUtils.isEmpty(deviceIdServer)) {
            MediaItem.AdsConfiguration build = new MediaItem.AdsConfiguration.Builder(Uri.parse(mAdTag)).build();
            builder.setAdsConfiguration(build);
        }
        YouboraManager youboraManager = YouboraManager.getInstance(context);

        // In-stream ads are only possible for non-live items with an ad tag, and the join-time
        // workaround flag follows that.
        boolean playInstream = playMode != PlayMode.LIVE && !TextUtils.isEmpty(mAdTag);
        youboraManager.setJoinTimeWorkAround(playInstream);

        // Monitoring starts fresh when the monitor is idle, otherwise the existing session is
        // pointed at the new player; nothing happens while an in-stream ad is flagged as playing
        // or before a device id exists.
        if (!youboraManager.getPlayingInstreamAdStatus() && authDeviceId != null) {
            if (youboraManager.getVideoState() == YouboraManager.VideoState.IDLE) {
                if (mAdsLoader != null) {
                    youboraManager.updateIMA(mAdsLoader.getAdsLoader());
                }
                youboraManager.startMonitor(player);
            } else {
                youboraManager.updatePlayer(player);
            }
        }

        Log.d(TAG, "startPosition:" + startPosition);
        // The start position is applied only when a device id exists or no device id server is
        // used; a positive startPosition seeks there, otherwise live streams go to their default
        // position near the live edge.
        if (player != null && (authDeviceId != null || TextUtils.isEmpty(deviceIdServer))) {

            if (startPosition != C.TIME_UNSET && startPosition > 0) {
                player.seekTo(startPosition);
            } else if (playMode == PlayMode.LIVE) {
                //for live seek to live
                player.seekToDefaultPosition();

            }
        }
        if (player != null) {
            // Appends rather than replaces, so earlier items stay in the playlist.
            player.addMediaItem(builder.build());
            player.setPlayWhenReady(true);
            player.prepare();
        }
        // Re-arms the first-READY handling in onPlaybackStateChanged.
        isPreparing = true;
    }

    /**
     * Appends an ad URL as a playlist item tagged 'Ads-<pod position>-<type>', or 'Ads-<type>'
     * without pod info, where type is GAM, MAI or empty. Example: pod position 2 from GAM gives
     * 'Ads-2-GAM'. When the playlist already holds items, the ad file is also cached in the
     * background.
     */
    public void preloadAd(String url, AdPodInfo podInfo, TVBMobileVideoAdAgent.Type adtype) {
        Log.d(TAG, "Add video" + url);
        MediaItem.Builder builder = new MediaItem.Builder();
        String type = "";
        if (adtype != null && adtype == TVBMobileVideoAdAgent.Type.GAM) {
            type = "GAM";
        } else if (adtype != null && adtype == TVBMobileVideoAdAgent.Type.MAI) {
            type = "MAI";
        }
        if (podInfo != null) {
            builder.setMediaId("Ads-" + podInfo.getAdPosition() + "-" + type);
        } else {
            builder.setMediaId("Ads-" + type);
        }
        builder.setUri(url);
        if (player != null && player.getMediaItemCount() > 0) {
            Log.d(TAG, "player.getMediaItemCount() before:" + player.getMediaItemCount());
            Log.d(TAG, "preloadAd");
            MediaItem mediaItem = builder.build();
            player.addMediaItem(mediaItem);
            Log.d(TAG, "player.getMediaItemCount() after addMediaItem:" + player.getMediaItemCount());

            // cache the ad video file in the background
            if (!TextUtils.isEmpty(url) && (url.startsWith("http") || url.startsWith("https"))) {
                // Caching runs on a separate thread so the blocking CacheWriter.cache call stays
                // off the caller's thread; failures are only printed and do not touch the playlist
                // item already added.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            DataSpec dataSpec = new DataSpec(Uri.parse(url));
                            DataSource dataSource = new DefaultHttpDataSource.Factory().createDataSource();
                            // Writes into ExoUtil's download cache; initializePlayer reads that
                            // cache through a read-only cache source for non-VOD playback.
                            CacheDataSource cacheDataSource = new CacheDataSource(ExoUtil.getDownloadCache(context), dataSource);
                            CacheWriter cacheWriter = new CacheWriter(cacheDataSource, dataSpec, null, new CacheWriter.ProgressListener() {
                                @Override
                                public void onProgress(long requestLength, long bytesCached, long newBytesCached) {
                                }
                            });
                            cacheWriter.cache();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
            }

            Log.d(TAG, "player.getPlaybackState()" + player.getPlaybackState());
            playAds(false, -1, -1, null);
        } else {
            // With an empty playlist the ad is appended without caching; with no player the ad is
            // not added at all.
            if (player != null) {
                Log.d(TAG, "preloadAd and prepare");
                player.addMediaItem(builder.build());
            }
        }
    }

    public void setPlayAdBeforeStartPosition(boolean isPlayAdBeforeStartPosition) {
        this.isPlayAdBeforeStartPosition = isPlayAdBeforeStartPosition;
    }

    /**
     * True only while the current item's id contains 'Ads-', so ads that IMA plays inside a
     * content item are not counted; isAdPlaying covers both kinds.
     */
    public boolean hasAds() {
        if (player != null
                && player.getCurrentMediaItem() != null && player.getCurrentMediaItem().mediaId != null
                && player.getCurrentMediaItem().mediaId.contains("Ads-")) {

            return true;
        }
        return false;
    }

    /**
     * Moves playback between playlist items for externally inserted ads and returns true only when
     * autoPlayNext advanced to a next item. adPosition -1 means no specific ad is requested, and
     * pendingAdPrepareErrorAdPosition -1 means no earlier ad failed to prepare.
     */
    public boolean playAds(boolean autoPlayNext, int adPosition, int pendingAdPrepareErrorAdPosition, IMAManager imaManager) {
        Log.d(TAG, "playAds");
        if (player == null) {

            return false;
        }
        // Ads play at normal speed; setSpeedForResumeContent restores the content speed
        // afterwards.
        if ((autoPlayNext || adPosition != -1) && player != null && player.getPlaybackParameters() != null && player.getPlaybackParameters().speed != 1.0f) {
            //reset speed to 1.0f for ads playback
            PlaybackParameters playbackParameters = new PlaybackParameters(1f);
            player.setPlaybackParameters(playbackParameters);
        }
        // An idle player with an ad manager type set is moved to the next item, if any, and
        // prepared again; this path returns false.
        if (player.getPlaybackState() == Player.STATE_IDLE && imaManager != null && imaManager.mType != null && player != null) {
            if (player.hasNextMediaItem()) {
                player.seekToNextMediaItem();
            }
            player.setPlayWhenReady(true);
            player.prepare();
            return false;
        } else if (player != null && autoPlayNext) {
            if ((player.hasNextMediaItem())) {
                player.seekToNextMediaItem();
                return true;
            }

        } else if (!autoPlayNext && adPosition != -1 && player != null) {

            Log.d(TAG, "player.getCurrentWindowIndex()" + player.getCurrentMediaItemIndex());
            Log.d(TAG, "player.getNextWindowIndex()" + player.getNextMediaItemIndex());
            Log.d(TAG, "adPosition:" + adPosition);
            Log.d(TAG, "pendingAdPrepareErrorAdPosition:" + pendingAdPrepareErrorAdPosition);

            if (player.getCurrentMediaItem() != null) {
                Log.d(TAG, "player.getCurrentMediaItem().mediaId" + player.getCurrentMediaItem().mediaId);

                // When content is current, playback jumps to the start of the following item;
                // nothing happens if there is none.
                if (player.getCurrentMediaItem().mediaId != null && !player.getCurrentMediaItem().mediaId.contains("Ads")) {
                    if (player.getNextMediaItemIndex() >= 0) {
                        Log.d(TAG, "seekTo player.getNextWindowIndex()" + player.getNextMediaItemIndex());
                        player.seekTo(player.getNextMediaItemIndex(), 0);
                        player.setPlayWhenReady(true);
                    }
                } else if (pendingAdPrepareErrorAdPosition != -1) {
                    if (player.getNextMediaItemIndex() >= 0) {
                        Log.d(TAG, "seekTo player.getNextWindowIndex()" + player.getNextMediaItemIndex());
                        player.seekTo(player.getNextMediaItemIndex(), 0);
                        player.setPlayWhenReady(true);
                    }
                } else {
                    try {
                        if (player.getCurrentMediaItem().mediaId != null && player.getCurrentMediaItem().mediaId.contains("Ads")) {
                            // The position is the second dash-separated field: 'Ads-3-GAM' gives
                            // 3. 'Ads-' splits to a single element and leaves 0, which takes the
                            // restart path; 'Ads-GAM' makes parseInt throw, and the catch leaves
                            // the player as it is.
                            String[] split = player.getCurrentMediaItem().mediaId.split("-");
                            int currentAdPosition = 0;
                            if (split != null && split.length > 1) {
                                currentAdPosition = Integer.parseInt(split[1]);
                            }

                            Log.d(TAG, "currentAdPosition:" + currentAdPosition + " adPosition:" + adPosition);
                            // A different ad is requested: items are matched by prefix, so the
                            // first item whose id begins with 'Ads-<adPosition>' is played from
                            // its start.
                            if (currentAdPosition > 0 && currentAdPosition != adPosition) {
                                int adIndex = -1;
                                for (int i = 0; i < player.getMediaItemCount(); i++) {
                                    MediaItem mediaItem = player.getMediaItemAt(i);
                                    if (mediaItem != null && mediaItem.mediaId.startsWith("Ads-" + adPosition)) {
                                        adIndex = i;
                                        break;
                                    }
                                }
                                if (adIndex >= 0) {
                                    player.seekTo(adIndex, 0);
                                    player.setPlayWhenReady(true);
                                }
                            } else {
                                Log.d(TAG, "restart:" + currentAdPosition + " player.getCurrentMediaItem().mediaId" + player.getCurrentMediaItem().mediaId + " player.getPlaybackState():" + player.getPlaybackState());
                                // The requested ad is already current: it is rewound only if it
                                // has ended, then played.
                                if (player.getPlaybackState() == Player.STATE_ENDED) {
                                    player.seekTo(0);
                                }
                                player.setPlayWhenReady(true);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        }
        return false;
    }

    /**
     * Skips only ads played by the IMA loader, not inserted ad items.
     */
    public void adsSkip() {
        if (mAdsLoader != null) {
            mAdsLoader.skipAd();
        }
    }

    /**
     * Removes every item whose id contains 'Ads', walking from the end so each removal does not
     * shift the indices still to be visited; content items stay and playback continues on
     * whichever item becomes current.
     */
    public void resumeContent() {

        if (player != null) {
            for (int i = player.getMediaItemCount() - 1; i >= 0; i--) {
                Log.d(TAG, "index:" + i + " mediaId:" + player.getMediaItemAt(i).mediaId);
                if (player.getMediaItemAt(i).mediaId.contains("Ads")) {
                    player.removeMediaItem(i);
                }
            }
            Log.d(TAG, " getContentPosition:" + player.getContentPosition());
            Log.d(TAG, " getCurrentWindowIndex:" + player.getCurrentWindowIndex());
            if (player.getCurrentMediaItem() != null) {
                Log.d(TAG, " mediaId:" + player.getCurrentMediaItem().mediaId);
            }
        }

    }

    /**
     * Removes the inserted ads of one type, matched by the '-GAM' or '-MAI' suffix; a null or
     * other type gives the suffix '-', which only matches ids such as 'Ads-'. If the item playing
     * before removal was of the removed type and ads of the other type remain, playback jumps to
     * the first of those.
     */
    public void removeAds(TVBMobileVideoAdAgent.Type adtype) {
        Log.d(TAG, "removeAds type:" + adtype);
        String type = "";
        if (adtype != null && adtype == TVBMobileVideoAdAgent.Type.GAM) {
            type = "GAM";
        } else if (adtype != null && adtype == TVBMobileVideoAdAgent.Type.MAI) {
            type = "MAI";
        }

        if (player != null && player.getCurrentMediaItem() != null) {
            // Captured before removal, because removing the current item changes what
            // getCurrentMediaItem returns.
            String currentMeidaId = player.getCurrentMediaItem().mediaId;
            Log.d(TAG, " currentMeidaId:" + currentMeidaId);
            for (int i = player.getMediaItemCount() - 1; i >= 0; i--) {
                Log.d(TAG, "index:" + i + " mediaId:" + player.getMediaItemAt(i).mediaId);
                if (player.getMediaItemAt(i).mediaId.endsWith("-" + type)) {
                    player.removeMediaItem(i);
                }
            }
            Log.d(TAG, " getContentPosition:" + player.getContentPosition());
            Log.d(TAG, " getCurrentWindowIndex:" + player.getCurrentWindowIndex());
            if (player.getCurrentMediaItem() != null) {
                Log.d(TAG, " mediaId:" + player.getCurrentMediaItem().mediaId);
            }
            int seekIndex = -1;
            for (int i = player.getMediaItemCount() - 1; i >= 0; i--) {
                Log.d(TAG, "index:" + i + " mediaId:" + player.getMediaItemAt(i).mediaId);
                // Since && binds tighter than ||, this reads: removing GAM and the item is MAI, or
                // removing MAI and the item is GAM. Scanning downwards leaves seekIndex at the
                // lowest matching index.
                if (adtype != null && adtype == TVBMobileVideoAdAgent.Type.GAM
                        && player.getMediaItemAt(i).mediaId.endsWith("-MAI") || adtype != null && adtype == TVBMobileVideoAdAgent.Type.MAI
                        && player.getMediaItemAt(i).mediaId.endsWith("-GAM")) {
                    seekIndex = i;
                }
            }

            if (seekIndex != -1 && adtype == TVBMobileVideoAdAgent.Type.GAM && currentMeidaId.endsWith("-GAM")) {
                player.seekTo(seekIndex, 0);
            } else if (seekIndex != -1 && adtype == TVBMobileVideoAdAgent.Type.MAI && currentMeidaId.endsWith("-MAI")) {
                player.seekTo(seekIndex, 0);
            }
        }
    }

    /**
     * Sets both the local intent and the player's flag, notifies the listener, refreshes the
     * controllers' play state and holds the wake lock.
     */
    @Override
    public void resume() {
        Log.d(TAG, "resume");
        playWhenReady = true;
        if (player != null) {
            player.setPlayWhenReady(true);
        }
        if (mOnMediaPlayerListener != null) {
            mOnMediaPlayerListener.onVideoResume();
        }
        toggleControllerPlayPause();
        stayAwake(true);
    }

    @Override
    public void pause() {
        Log.d(TAG, "pause");
        playWhenReady = false;
        if (player != null) {
            player.setPlayWhenReady(false);
        }
        toggleControllerPlayPause();
        stayAwake(false);
    }

    /**
     * Unlike pause, the player is also stopped and drops to idle, which onPlaybackStateChanged
     * answers with hideController and onSeekComplete.
     */
    @Override
    public void stop() {
        Log.d(TAG, "stop");
        playWhenReady = false;
        if (player != null) {
            player.setPlayWhenReady(false);
            player.stop();
        }
        toggleControllerPlayPause();
        stayAwake(false);
    }

    /**
     * Passes false so the ads loader is released together with the player; the DRM provider is
     * released separately through releaseDrmSessionManagerProvider.
     */
    @Override
    public void release() {
        releasePlayer(false);
        stayAwake(false);
    }

    /**
     * Notifies seek start first; completion arrives later through onPositionDiscontinuity or
     * onPlaybackStateChanged. Negative times go to the default position; live seeks force playback
     * and are clamped to at least 8000 ms, so a request for 3000 ms lands on 8000 ms.
     */
    @Override
    public void seekTo(int time) {
        if (mOnMediaPlayerListener != null) {
            mOnMediaPlayerListener.onSeekStart(this);
        }
        if (player != null) {
            if (time >= player.getDuration()) {
                if (playMode == PlayMode.VOD) {
                }

            }
            Log.d(TAG, "[exoplayer] seekTo: " + time);
            if (time < 0) {
                player.seekToDefaultPosition();
            } else {
                if (playMode == PlayMode.LIVE) {
                    player.setPlayWhenReady(true);
                    if (time <= 8 * 1000) {
                        time = 8 * 1000;
                    }
                }
                player.seekTo(time);
            }

        }
    }

    @Override
    public void setDuration(int duration) {
        this.duration = duration;
    }


    @Override
    public void controlstart() {
        resume();
    }

    @Override
    public void controlpause() {
        pause();
    }

    /**
     * Ads and live use the player's own duration; VOD prefers the value from setDuration and falls
     * back to the player's duration when that value is 0 or negative.
     */
    @Override
    public int getDuration() {
        if (player == null) {
            return 0;
        } else {

            if (isAdPlaying()) {
                return (int) player.getDuration();
            }

            if (playMode == PlayMode.LIVE) {
                return (int) player.getDuration();
            } else {
                if (duration <= 0) {
                    return (int) player.getDuration();
                }
            }
            return duration;

        }
    }

    @Override
    public int getCurrentPosition() {
        if (player == null) {
            return 0;
        } else {
            return (int) player.getCurrentPosition();
        }
    }

    /**
     * Returns the same value as getCurrentPosition.
     */
    @Override
    public int getPosition() {
        if (player == null) {
            return 0;
        } else {
            return (int) player.getCurrentPosition();
        }
    }

    @Override
    public int getBufferPercentage() {
        return 0;
    }

    @Override
    public void toggleVMXEnv(String env) {

    }

    @Override
    public void toggleWVKeyServer(String url) {
        this.drmLicenseUrl = url;
    }

    @Override
    public void toggleWVDeviceIdServer(String url) {
        Log.d(TAG, "toggleWVDeviceIdServer " + url);
        this.deviceIdServer = url;
    }

    /**
     * A null type is ignored; PLAIN clears the scheme and WIDEVINE sets the Widevine UUID.
     */
    @Override
    public void toggleDrmType(DrmType type) {

        if (type == null) {
            return;
        }
        switch (type) {
            case PLAIN:
                drmTypeUUID = null;
                break;
            case WIDEVINE:
                drmTypeUUID = C.WIDEVINE_UUID;
        }
    }

    @Override
    public void setSoftWare(boolean enable) {

    }

    @Override
    public void setStoreFrontType(String type) {

    }

    @Override
    public void setUserToken(String token) {

    }

    @Override
    public void setPlayerGesture(PlayerGesture gesture) {

    }

    @Override
    public void start(boolean enable) {

    }

    /**
     * The view must be a PlayerView, or the cast throws. It can be set before the player exists,
     * since initializePlayer later attaches the player to it and uses its ad view group as the ad
     * view provider.
     */
    @Override
    public void setSurface(View surface) {
        this.playerView = ((PlayerView) surface);

        if (mOnMediaPlayerListener != null) {
            mOnMediaPlayerListener.onSurfaceCreated();
        }

        // The player view's own controls stay off because the external controllers supply the UI;
        // the last frame stays visible across player resets and the shutter is transparent.
        playerView.setUseController(false);
        playerView.setKeepContentOnPlayerReset(true);
        playerView.setShutterBackgroundColor(Color.TRANSPARENT);
        if (playerView.getAdViewGroup() != null) {
            // Any WebView added into the ad overlay is made non-focusable and loses focus, so key
            // focus does not move onto it.
            playerView.getAdViewGroup().setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
                @Override
                public void onChildViewAdded(View view, View view1) {
                    Log.d(TAG, "onChildViewAdded" + view.getId() + " view1" + view1.getId());
                    if (view1 instanceof WebView) {
                        WebView webView = (WebView) view1;

                        webView.setFocusable(false);
                        webView.clearFocus();
                        webView.setFocusableInTouchMode(false);
                    }
                }

                @Override
                public void onChildViewRemoved(View view, View view1) {

                }
            });
        }
    }

    @Override
    public View getSurface() {
        return playerView;
    }

    /**
     * Only the two known controller types are kept and any other is ignored. When both are set,
     * the helper methods below act on the NexStreaming controller and skip the STB one.
     */
    @Override
    public void setPlayerController(ViewController controller) {

        if (controller != null && controller instanceof NexStreamingPlayerUIController) {
            this.playerController = (NexStreamingPlayerUIController) controller;
        } else if (controller != null && controller instanceof STBPlayerUIController) {
            this.stbPlayerUIController = (STBPlayerUIController) controller;
        }
    }

    @Override
    public void setTimeShiftPlayerController(TimeShiftPlayerUIController controller) {
        this.timeShiftPlayerUIController = controller;
    }

    @Override
    public void setOnMediaPlayerListener(OnMediaPlayerListener listener) {
        mOnMediaPlayerListener = listener;
    }

    public void setOnDrmListener(OnDrmListener listener) {
        mOnDrmListener = listener;
    }

    /**
     * True while playback is wanted and the state is buffering or ready.
     */
    @Override
    public boolean isPlaying() {
        return player != null && player.getPlayWhenReady() && this.isInPlaybackState();
    }

    @Override
    public boolean canPause() {
        return player != null && player.getPlayWhenReady() && player.getPlaybackState() == Player.STATE_READY;
    }

    @Override
    public boolean canSeekBackward() {
        return player != null && player.getPlaybackState() == Player.STATE_READY;
    }

    @Override
    public boolean canSeekForward() {
        return player != null && player.getPlaybackState() == Player.STATE_READY;
    }

    /**
     * DASH returns the manifest publish time. HLS returns the first window's wall-clock start plus
     * the duration, e.g. a start of 1,000,000 ms and a duration of 60,000 ms gives 1,060,000 ms.
     * An empty timeline, an unset window start or any other format returns 0.
     */
    @Override
    public long getProgramTime() {
        if (player == null) {
            return 0;
        }
        if (player.getCurrentManifest() instanceof DashManifest) {
            DashManifest dashManifest = (DashManifest) player.getCurrentManifest();

            if (dashManifest != null) {
                return dashManifest.publishTimeMs;
            } else {
                return 0;
            }
        } else if (com.cydara.media.util.Util.isClassExist("com.google.android.exoplayer2.source.hls.HlsManifest") && player.getCurrentManifest() instanceof HlsManifest) {

            Timeline currentTimeline = player.getCurrentTimeline();
            if (currentTimeline.isEmpty()) {
                return 0;
            } else {
                long windowStartTime = currentTimeline.getWindow(0, new Timeline.Window()).windowStartTimeMs;
                if (windowStartTime == C.TIME_UNSET) {
                    return 0;
                } else {
                    return windowStartTime + player.getDuration();
                }
            }
        }
        return 0;
    }

    @Override
    public boolean isInPlaybackState() {
        if (player == null) {
            return false;
        }
        return !(player.getPlaybackState() == Player.STATE_IDLE || player.getPlaybackState() == Player.STATE_ENDED);
    }

    @Override
    public void setVideoAudioText(String audio, String text) {
        setAudioLanguage(audio);
        setSubtitleLanguage(text);
    }

    /**
     * The cached format is taken from the player only while it is null; after that it changes only
     * in onTracksChanged.
     */
    @Override
    public String getCurrentAudioLanguage() {
        if (player == null) {
            return null;
        }
        if (currentAudioFormat == null) {
            currentAudioFormat = player.getAudioFormat();
        }
        if (currentAudioFormat == null) {
            return null;
        }
        return currentAudioFormat.language;
    }

    /**
     * Returns 'off', and stores it, when no text track has been selected yet or the stored
     * language is empty or 'off'; otherwise returns the selected text format's language, which can
     * differ from the stored preference.
     */
    @Override
    public String getCurrentSubtitleLanguage() {
        if (currentSubtitleFormat == null) {
            this.subtitleLanguage = "off";
            return "off";
        }
        if (!"off".equals(subtitleLanguage) && !TextUtils.isEmpty(subtitleLanguage)) {
            return currentSubtitleFormat.language;
        } else {
            this.subtitleLanguage = "off";
            return "off";
        }
    }

    /**
     * One entry per handled audio format, in track order; entries may be null and repeats are
     * kept.
     */
    @Override
    public List<String> getAudioLanguage() {
        List<String> languageList = new ArrayList<>();
        if (availableAudioTracks != null) {
            for (Format format : availableAudioTracks) {
                languageList.add(format.language);
            }
        }
        return languageList;
    }

    @Override
    public List<String> getSubtitleLanguage() {
        List<String> languageList = new ArrayList<>();

        if (availableSubtitleTracks != null) {
            for (Format format : availableSubtitleTracks) {
                languageList.add(format.language);
            }
        }

        return languageList;
    }

    /**
     * The preference is stored even without a player and feeds initializePlayer's track selector
     * parameters; with a player the override keeps the renderer's current enabled state.
     */
    @Override
    public void setAudioLanguage(String langCode) {
        Log.d(TAG, "setAudioLanguage:" + langCode);
        this.audioLanguage = langCode;
        if (player != null) {
            applyTrackSelection(C.TRACK_TYPE_AUDIO, langCode);
        }

    }

    /**
     * The value 'off' disables the text renderer; any other code enables it and selects the
     * matching track, or clears overrides when none matches.
     */
    @Override
    public void setSubtitleLanguage(String langCode) {
        Log.d(TAG, "setSubtitleLanguage:" + langCode);
        this.subtitleLanguage = langCode;

        if (player != null) {
            if (!TextUtils.isEmpty(subtitleLanguage) && subtitleLanguage.equals("off")) {
                applyTrackSelection(C.TRACK_TYPE_TEXT, "off", true, true);
            } else {
                applyTrackSelection(C.TRACK_TYPE_TEXT, langCode, true, false);
            }

        }
    }

    @Override
    public void onPause() {
        pause();
    }

    @Override
    public void onConfigurationChanged() {
        hideController();
    }

    /**
     * Stored for initializePlayer and setSpeedForResumeContent, and applied at once when a player
     * exists.
     */
    @Override
    public void setPlaySpeed(float speed) {
        playSpeed = speed;
        PlaybackParameters playbackParameters = new PlaybackParameters(playSpeed);
        if (player != null) {
            player.setPlaybackParameters(playbackParameters);
        }
    }

    public void setSpeedForAds() {
        if (player != null && player.getPlaybackParameters() != null && player.getPlaybackParameters().speed != 1.0f) {
            //reset speed to 1.0f for ads playback
            PlaybackParameters playbackParameters = new PlaybackParameters(1.0f);
            player.setPlaybackParameters(playbackParameters);
        }
    }

    /**
     * A speed that was never set stays 0 and is treated as 1.0.
     */
    public void setSpeedForResumeContent() {
        if (player != null && player.getPlaybackParameters() != null && player.getPlaybackParameters().speed != playSpeed) {
            //restore the content playback speed
            PlaybackParameters playbackParameters = new PlaybackParameters(playSpeed > 0 ? playSpeed : 1.0f);
            player.setPlaybackParameters(playbackParameters);
        }
    }

    @Override
    public void setPlayMode(PlayMode playMode) {
        super.setPlayMode(playMode);
        this.playMode = playMode;
    }

    /**
     * Wall-clock time of the playhead: program time minus duration plus position. For HLS that is
     * window start plus position, e.g. 1,000,000 + 45,000 = 1,045,000 ms; for DASH it is publish
     * time minus duration plus position. With no player it returns 0.
     */
    @Override
    public long getCurrentDateTime() {

        if (timelinePeriodHolder == null) {
            timelinePeriodHolder = new Timeline.Period();
        }
        if (player == null) {
            return 0;
        }
        long position = player.getCurrentPosition();
        Timeline timeline = player.getCurrentTimeline();
        if (!timeline.isEmpty()) {

            timeline.getPeriod(player.getCurrentPeriodIndex(), timelinePeriodHolder);

            long positionInPeriodMs = timelinePeriodHolder.getPositionInWindowMs();

        }
        return getProgramTime() - player.getDuration() + player.getCurrentPosition();


    }

    /**
     * The headers are read by each HTTP data source when it is created, so later changes apply
     * only to sources created afterwards.
     */
    @Override
    public void setHeaders(HashMap<String, String> headers) {
        this.wideVineStreamHeaders = headers;
    }

    @Override
    public void setWideVineKeyHeaders(HashMap<String, String> headers) {
        this.wideVineKeyHeaders = headers;
    }

    /**
     * Reached from onPositionDiscontinuity on seek discontinuities. The completion callback and
     * the STB drag reset happen only when a device id exists or no device id server is used, and a
     * locked STB controller keeps its drag state.
     */
    public void onSeekProcessed() {
        Log.w(TAG, "onSeekProcessed");
        toggleControllerPlayPause();
        if (authDeviceId != null || TextUtils.isEmpty(deviceIdServer)) {
            if (mOnMediaPlayerListener != null) {
                mOnMediaPlayerListener.onSeekComplete(this, true);
            }
            if (stbPlayerUIController != null && !stbPlayerUIController.mSeekLock) {
                stbPlayerUIController.mDragging = false;
                stbPlayerUIController.mSeekTime = 0;
            }
        }
    }

    /**
     * Changes only the local intent; the player's own flag is set in playVideo and in the ready
     * handling.
     */
    public void setAutoPlay(boolean boolValue) {
        this.playWhenReady = boolValue;
    }

    /**
     * A null id is replaced by a fixed fallback id that is not persisted; only non-empty ids are
     * saved to preferences together with the save time. initializePlayer reloads the field from
     * preferences, so the fallback does not survive a player rebuild.
     */
    public void setAuthDeviceId(String deviceId) {
        if (deviceId == null) {
            this.authDeviceId = "0123456789";
        } else {
            this.authDeviceId = deviceId;
        }
        Log.d(TAG, "authDeviceId:" + deviceId);
        if (!TextUtils.isEmpty(deviceId)) {
            Context ctx = context;
            SharedPreferences pref = ctx.getSharedPreferences(ctx.getPackageName(), Context.MODE_PRIVATE);
            Editor editor = pref.edit();
            final Long now = System.currentTimeMillis();
            final String uuid = deviceId;
            editor.putString("widevine_device_id", uuid);
            editor.putLong("last_time_for_get_device_id", now);
            // commit writes synchronously, so the stored id is visible to the next
            // initializePlayer.
            editor.commit();
        }
    }

    public void initializePlayer() {
        initializePlayer(false);
    }

    /**
     * Rebinds controllers, releases any previous player (keeping the ads loader when playAd is
     * true), then builds a new player unless the path is empty, in which case onError(0, 0, 0) is
     * sent and the player stays null. The bandwidth meter and track selector are created once and
     * reused across rebuilds.
     */
    public void initializePlayer(boolean playAd) {
        Log.d(TAG, "initializePlayer");
        initializeInternalComponents();

        releasePlayer(playAd);
        if (TextUtils.isEmpty(mediaPath)) {
            if (mOnMediaPlayerListener != null) {
                mOnMediaPlayerListener.onError(this, 0, 0, 0);
            }
        } else {
            if (bandwidthMeter == null) {
                bandwidthMeter = new DefaultBandwidthMeter.Builder(context).build();
            }


            if (trackSelector == null) {
                trackSelector = new DefaultTrackSelector(context);
            }
            Log.d(TAG, "subtitleLanguage" + subtitleLanguage);

            try {
                // For non-live content with a subtitle list, the preferred text language falls
                // back to the first list entry when unset or not in the list; e.g. preferring 'fr'
                // with a list of 'en' and 'zh' selects 'en'.
                if (playMode != PlayMode.LIVE) {
                    if (subtitleList != null && subtitleList.size() > 0) {
                        if (!TextUtils.isEmpty(subtitleLanguage)) {
                            //if subtitle checking not exist,default use list first
                            boolean isExist = false;
                            for (SubtitleItemObject item : subtitleList) {
                                if (subtitleLanguage.equals(item.getLanguage())) {
                                    isExist = true;
                                    break;
                                }
                            }
                            if (!isExist) {
                                subtitleLanguage = subtitleList.get(0).getLanguage();
                            }
                        } else {
                            subtitleLanguage = subtitleList.get(0).getLanguage();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            DefaultTrackSelector.Parameters parameters = new DefaultTrackSelector.ParametersBuilder(context)
                    .setRendererDisabled(C.TRACK_TYPE_TEXT, playMode == PlayMode.LIVE)
                    .setSelectUndeterminedTextLanguage(true)
                    .setPreferredTextRoleFlags(C.ROLE_FLAG_SUBTITLE)
                    .setPreferredTextLanguage(subtitleLanguage)
                    .setPreferredAudioLanguage(audioLanguage)
                    .setAllowVideoMixedMimeTypeAdaptiveness(true)
                    .setAllowAudioMixedMimeTypeAdaptiveness(true)
                    .build();
            trackSelector.setParameters(parameters);

            // Every HTTP source gets the stream headers set on it as it is created.
            DataSource.Factory httpDataSourceFactory = () -> {
                HttpDataSource dataSource = ExoUtil.getHttpDataSourceFactory(context.getApplicationContext()).createDataSource();
                if (wideVineStreamHeaders != null) {
                    for (Map.Entry<String, String> headerEntry : wideVineStreamHeaders.entrySet()) {
                        dataSource.setRequestProperty(headerEntry.getKey(), headerEntry.getValue());
                    }
                }

                return dataSource;
            };

            DataSource.Factory mediaDataSourceFactory = new DefaultDataSource.Factory(context.getApplicationContext(), httpDataSourceFactory);
            // Non-VOD playback wraps the source factory with ExoUtil's read-only cache data source
            // over the download cache that preloadAd writes ad files into.
            if (playMode != PlayMode.VOD) {
                mediaDataSourceFactory = ExoUtil.buildReadOnlyCacheDataSource(mediaDataSourceFactory, ExoUtil.getDownloadCache(context.getApplicationContext()));
            }
            Context ctx = context;
            SharedPreferences pref = ctx.getSharedPreferences(ctx.getPackageName(), Context.MODE_PRIVATE);
            // Overwrites authDeviceId with the persisted id, or with null when none was saved.
            authDeviceId = pref.getString("widevine_device_id", null);

            mCustomDrmSessionManagerProvider = new CustomDrmSessionManagerProvider();

            DefaultMediaSourceFactory defaultMediaSourceFactory = null;
            // The IMA ads loader provider and ad view are attached only when an ad tag, a device
            // id and a device id server are all present; playVideo uses the same test before
            // adding the ads configuration.
            if (TextUtils.isEmpty(mAdTag) || authDeviceId == null || TextUtils.isEmpty(deviceIdServer)) {

                defaultMediaSourceFactory = new DefaultMediaSourceFactory(mediaDataSourceFactory)
                        .setDrmSessionManagerProvider(mCustomDrmSessionManagerProvider);

            } else {
                defaultMediaSourceFactory = new DefaultMediaSourceFactory(mediaDataSourceFactory)
                        .setDrmSessionManagerProvider(mCustomDrmSessionManagerProvider).setAdsLoaderProvider(
                                this::getAdsLoader).setAdViewProvider(playerView);
            }
            DefaultLoadControl defaultLoadControl;

            ExoPlayer.Builder builder;

            // On the device whose Util.DEVICE matches this string, the stock load control is used
            // with an allocator pre-sized to 512 blocks of 65536 bytes and a 1500 ms release
            // timeout; other devices use the custom load control with the same buffer durations
            // and a 3000 ms timeout.
            if ("a11_02s".equals(Util.DEVICE)) {
                DefaultAllocator allocator = new DefaultAllocator(true, 65536, 512);
                DefaultLoadControl.Builder builder1 = new DefaultLoadControl.Builder();
                builder1.setAllocator(allocator);
                builder1.setBufferDurationsMs(DefaultLoadControl.DEFAULT_MIN_BUFFER_MS, DefaultLoadControl.DEFAULT_MAX_BUFFER_MS, DefaultLoadControl.DEFAULT_BUFFER_FOR_PLAYBACK_MS, DefaultLoadControl.DEFAULT_BUFFER_FOR_PLAYBACK_AFTER_REBUFFER_MS);
                builder1.setTargetBufferBytes(C.LENGTH_UNSET);
                builder1.setPrioritizeTimeOverSizeThresholds(false);
                defaultLoadControl = builder1.build();
                builder = new ExoPlayer.Builder(context, new CustomRenderersFactory(context));
                builder.setReleaseTimeoutMs(1500);
            } else {
                DefaultAllocator allocator = new DefaultAllocator(true, 65536);
                CustomLoadControl.Builder builder1 = new CustomLoadControl.Builder();
                builder1.setAllocator(allocator);
                builder1.setBufferDurationsMs(DefaultLoadControl.DEFAULT_MIN_BUFFER_MS, DefaultLoadControl.DEFAULT_MAX_BUFFER_MS, DefaultLoadControl.DEFAULT_BUFFER_FOR_PLAYBACK_MS, DefaultLoadControl.DEFAULT_BUFFER_FOR_PLAYBACK_AFTER_REBUFFER_MS);
                builder1.setTargetBufferBytes(C.LENGTH_UNSET);
                builder1.setPrioritizeTimeOverSizeThresholds(false);
                defaultLoadControl = builder1.build();
                builder = new ExoPlayer.Builder(context, new CustomRenderersFactory(context));
                builder.setReleaseTimeoutMs(3000);
            }
            // The shared track selector and bandwidth meter go into the new player, so selection
            // parameters set above apply from the first preparation.
            player = builder.setTrackSelector(trackSelector)
                    .setMediaSourceFactory(defaultMediaSourceFactory)
                    .setLoadControl(defaultLoadControl)
                    .setBandwidthMeter(bandwidthMeter)
                    .build();

            // The DRM provider gets this instance to reach the player;
            // releaseDrmSessionManagerProvider undoes the link.
            if (mCustomDrmSessionManagerProvider != null) {
                mCustomDrmSessionManagerProvider.setPlayer(this);
            }

            if (playerView != null) {
                playerView.setPlayer(player);
                // Embedded caption styles and sizes are ignored, so every subtitle uses the fixed
                // white-on-transparent style with a black outline.
                playerView.getSubtitleView().setApplyEmbeddedStyles(false);
                playerView.getSubtitleView().setApplyEmbeddedFontSizes(false);
                playerView.getSubtitleView().setStyle(new CaptionStyleCompat(Color.WHITE, Color.TRANSPARENT, Color.TRANSPARENT, CaptionStyleCompat.EDGE_TYPE_OUTLINE, Color.BLACK, null));
                playerView.getSubtitleView().setFractionalTextSize(0.06396f);
                if (playMode != PlayMode.VOD) {
                    // The padding uses the subtitle view's current height, which is 0 before
                    // layout; onSurfaceSizeChanged applies it again once sizes are known.
                    playerView.getSubtitleView().setPadding(0, 0, 0, subtitlePaddingBottom());
                }
                playerView.setBackgroundColor(Color.BLACK);
            }
            player.addListener(this);

            // Passing true lets the player manage audio focus.
            player.setAudioAttributes(AudioAttributes.DEFAULT, true);
            // Speed 0, meaning never set, gives normal speed.
            PlaybackParameters playbackParameters = new PlaybackParameters(playSpeed > 0 ? playSpeed : 1.0f);
            player.setPlaybackParameters(playbackParameters);
            Log.d(TAG, "addMediaItem and prepare");

        }
    }

    /**
     * Serves as the ads loader provider, so it runs when the media source needs ads for an item.
     * The IMA loader is built once and reused; each call refreshes its content types and player
     * and reports a data request to adPlayerControl.
     */
    private AdsLoader getAdsLoader(MediaItem.AdsConfiguration adsConfiguration) {
        ImaSdkSettings settings = ImaSdkFactory.getInstance().createImaSdkSettings();
        // IMA language tag from the default locale: 'zh' with no country becomes 'zh-TW',
        // otherwise language-COUNTRY such as 'en-US'; another language with no country gives e.g.
        // 'en-'.
        if (Locale.getDefault().getLanguage().equals("zh") && Locale.getDefault().getCountry().equals("")) {
            settings.setLanguage(Locale.getDefault().getLanguage() + "-TW");
        } else {
            settings.setLanguage(Locale.getDefault().getLanguage() + "-" + Locale.getDefault().getCountry());
        }
        if (mImaPpid != null) {
            settings.setPpid(mImaPpid);
        }
        if (mAdsLoader == null) {
            // The roll flags restart only together with a new loader.
            hasPostRoll = false;
            hasMidRoll = false;
            ArrayList<String> list = new ArrayList<>();
            list.add("video/mp4");
            Log.d(TAG, "getAdsLoader");
            mAdsLoader = new ImaAdsLoader.Builder(context.getApplicationContext())
                    .setAdErrorListener(adErrorEvent -> {
                        Log.d(TAG, "onAdError adErrorEvent: " + adErrorEvent);
                        // Any ad error reaches the control as an empty failed response.
                        if (adPlayerControl != null) {
                            adPlayerControl.onVideoAdsEventResponse(false, 0, 0, 0, 0, null);
                        }

                    }).setVideoAdPlayerCallback(new VideoAdPlayer.VideoAdPlayerCallback() {
                        @Override
                        public void onPlay(AdMediaInfo adMediaInfo) {
                            if (adMediaInfo != null) {
                                if (adPlayerControl != null) {
                                    Log.d(TAG, "VideoAdPlayerCallback onPlay: " + adMediaInfo.getUrl());
                                    // IMA's play request is forwarded to adPlayerControl as an ad
                                    // URL with no position; the other callbacks do nothing beyond
                                    // logging.
                                    adPlayerControl.playAd(adMediaInfo.getUrl(), -1, null);
                                }
                            }
                        }

                        @Override
                        public void onVolumeChanged(AdMediaInfo adMediaInfo, int i) {

                        }

                        @Override
                        public void onPause(AdMediaInfo adMediaInfo) {

                        }

                        @Override
                        public void onResume(AdMediaInfo adMediaInfo) {

                        }

                        @Override
                        public void onEnded(AdMediaInfo adMediaInfo) {

                        }

                        @Override
                        public void onContentComplete() {

                        }

                        @Override
                        public void onError(AdMediaInfo adMediaInfo) {
                            Log.d(TAG, "VideoAdPlayerCallback onError: " + adMediaInfo.getUrl());
                        }

                        @Override
                        public void onAdProgress(AdMediaInfo adMediaInfo, VideoProgressUpdate videoProgressUpdate) {

                        }

                        @Override
                        public void onBuffering(AdMediaInfo adMediaInfo) {
                            if (adMediaInfo != null) {
                                Log.d(TAG, "onBuffering : " + adMediaInfo.getUrl());
                            }
                        }

                        @Override
                        public void onLoaded(AdMediaInfo adMediaInfo) {
                            Log.d(TAG, "VideoAdPlayerCallback onLoaded: " + adMediaInfo.getUrl());
                        }
                    }).setAdEventListener(adEvent -> {
                        Log.d(TAG, "[exoplayer] Event: " + adEvent.getType());
                        switch (adEvent.getType()) {
                            case AD_PROGRESS:
                                if (isAdPlaying()) {
                                    try {
                                        double skipTime = adEvent.getAd().getSkipTimeOffset();
                                        // The skip offset is in seconds and the position in
                                        // milliseconds: with an offset of 5.0 the skip callback
                                        // fires on every progress event once the position passes
                                        // 5000 ms.
                                        if (adEvent.getAd().isSkippable() && getPosition() > skipTime * 1000) {
                                            if (adPlayerControl != null) {
                                                adPlayerControl.onVideoAdsSkip();
                                            }
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                break;
                            case STARTED:
                                if (adPlayerControl != null) {
                                    adPlayerControl.onVideoAdClickThrough(adEvent);
                                    adPlayerControl.onVideoAdsReachReport();
                                }
                                break;
                            case SKIPPABLE_STATE_CHANGED:
                                if (adPlayerControl != null) {
                                    adPlayerControl.onVideoAdsSkip();
                                }
                                break;
                            case LOG:
                                if (adEvent != null && adEvent.getAdData() != null) {
                                    Log.d(TAG, "LOG: " + adEvent.getAdData().toString());
                                }
                                if (adEvent != null && adEvent.getAdData() != null) {
                                    if (adEvent.getAdData().containsKey("errorCode")) {
                                        // A log event carrying errorCode '402' is forwarded as an
                                        // ads timeout.
                                        if ("402".equals(adEvent.getAdData().get("errorCode"))) {
                                            if (adPlayerControl != null) {
                                                adPlayerControl.onAdsTimeOut(null);
                                            }
                                        }
                                    }
                                }
                                break;
                            case CONTENT_PAUSE_REQUESTED:
                                // Ad break starts: speed drops to 1.0 for the ad. For live, the
                                // first text renderer is disabled and its overrides cleared,
                                // hiding subtitles during the break; CONTENT_RESUME_REQUESTED
                                // re-applies the subtitle choice.
                                setSpeedForAds();
                                if (adPlayerControl != null) {
                                    adPlayerControl.onVideoAdFetchSuccess();
                                }
                                if (playMode == PlayMode.LIVE && trackSelector != null) {
                                    for (int i = 0; i < player.getRendererCount(); i++) {
                                        if (player.getRendererType(i) == C.TRACK_TYPE_TEXT) {
                                            DefaultTrackSelector.Parameters.Builder parametersBuilder = trackSelector.buildUponParameters();
                                            parametersBuilder.setRendererDisabled(i, true);
                                            parametersBuilder.clearSelectionOverrides(i);
                                            trackSelector.setParameters(parametersBuilder);
                                            break;
                                        }
                                    }
                                }
                                break;
                            case CONTENT_RESUME_REQUESTED:
                                // Ad break ends: speed and controller come back, and audio is
                                // re-synced when no language is stored or the stored one differs
                                // from the current track. Live picks the first non-null available
                                // audio language; other modes adopt the current track's language.
                                setSpeedForResumeContent();
                                enableController();
                                if (audioLanguage == null || (!TextUtils.isEmpty(audioLanguage) && currentAudioFormat != null && !audioLanguage.equals(currentAudioFormat.language))) {
                                    //re-sync audioTrack language
                                    if (playMode == PlayMode.LIVE) {
                                        if (availableAudioTracks != null) {
                                            for (Format format : availableAudioTracks) {
                                                if (format == null) {
                                                    continue;
                                                }
                                                Log.d(TAG, "availableAudioTracks:" + format.language);
                                                setAudioLanguage(format.language);
                                                break;
                                            }
                                        }
                                    } else {
                                        if (currentAudioFormat != null) {
                                            audioLanguage = currentAudioFormat.language;
                                        }
                                    }
                                }

                                // Live re-applies the stored subtitle choice either way; other
                                // modes re-apply only 'off', and only when no language or 'off' is
                                // stored.
                                if (playMode == PlayMode.LIVE) {
                                    //Need resynchronization text after ads
                                    if (!TextUtils.isEmpty(subtitleLanguage) && subtitleLanguage.equals("off")) {
                                        applyTrackSelection(C.TRACK_TYPE_TEXT, "off", true, true);
                                    } else {
                                        applyTrackSelection(C.TRACK_TYPE_TEXT, subtitleLanguage, true, false);
                                    }

                                } else {
                                    //Need resynchronization text after ads
                                    if (TextUtils.isEmpty(subtitleLanguage) || subtitleLanguage.equals("off")) {
                                        subtitleLanguage = "off";
                                        applyTrackSelection(C.TRACK_TYPE_TEXT, "off", true, true);
                                    }
                                }


                                hideController();
                                // Preparation is cleared here too, so the next READY does not
                                // repeat the first-ready handling.
                                isPreparing = false;
                                if (player != null) {
                                    player.setPlayWhenReady(true);
                                }

                                if (adPlayerControl != null) {
                                    adPlayerControl.onVideoAdFetchFailure(TVBMobileVideoAdAgent.TVBAdError.ADS_NORMRL);
                                }
                                if (mOnMediaPlayerListener != null) {
                                    mOnMediaPlayerListener.onPrepared(ExoAdaptivePlayer.this);
                                }
                                break;
                            case ALL_ADS_COMPLETED:

                                if (adPlayerControl != null) {
                                    adPlayerControl.onFinishedVideoAd();
                                }
                                break;
                            case COMPLETED:
                                if (adPlayerControl != null) {
                                    adPlayerControl.stopAd();
                                }
                                break;
                            case LOADED:
                                if (adEvent != null && adEvent.getAd() != null && adEvent.getAd().getAdPodInfo() != null) {
                                    Log.d(TAG, "getPodIndex():" + adEvent.getAd().getAdPodInfo().getPodIndex());
                                    // Ad-free codes per pod: 'pr' drops the pod with index 0, 'mr'
                                    // any pod above 0, and 'postroll' the pod with index -1, which
                                    // releases the whole loader instead of discarding one break.
                                    // Each returns from the handler, so the roll flags below stay
                                    // unchanged.
                                    if (adEvent.getAd().getAdPodInfo().getPodIndex() == 0 && mAdsFree != null && Arrays.asList(mAdsFree).contains("pr")) {
                                        Log.d(TAG, "adsFree pr");
                                        if (mAdsLoader != null) {
                                            mAdsLoader.discardAdBreak();
                                            return;
                                        }
                                    } else if (adEvent.getAd().getAdPodInfo().getPodIndex() > 0 && mAdsFree != null && Arrays.asList(mAdsFree).contains("mr")) {
                                        Log.d(TAG, "adsFree mr");
                                        if (mAdsLoader != null) {
                                            mAdsLoader.discardAdBreak();
                                            return;
                                        }
                                    } else if (adEvent.getAd().getAdPodInfo().getPodIndex() == -1 && mAdsFree != null && Arrays.asList(mAdsFree).contains("postroll")) {
                                        Log.d(TAG, "adsFree postroll");
                                        if (mAdsLoader != null) {
                                            mAdsLoader.release();
                                            mAdsLoader = null;
                                            return;
                                        }
                                    }
                                }

                                try {
                                    if (playMode != PlayMode.LIVE) {
                                        // A postroll pod sets hasPostRoll and clears hasMidRoll; a
                                        // later mid pod sets hasMidRoll again.
                                        if (adEvent.getAd().getAdPodInfo().getPodIndex() == -1) {
                                            hasPostRoll = true;
                                            hasMidRoll = false;
                                        } else if (adEvent.getAd().getAdPodInfo().getPodIndex() > 0) {
                                            hasMidRoll = true;
                                        }

                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                break;
                            default:
                                break;

                        }
                    }).setFocusSkipButtonWhenAvailable(false).setMediaLoadTimeoutMs(10000).setVastLoadTimeoutMs(10000)
                    .setImaSdkSettings(settings).setPlayAdBeforeStartPosition(isPlayAdBeforeStartPosition).setAdMediaMimeTypes(list)
                    .build();

            Log.d(TAG, "isPlayAdBeforeStartPosition:" + isPlayAdBeforeStartPosition);
        }

        // Set on every call, cached loader included, so the loader is tied to the current player
        // after a rebuild.
        mAdsLoader.setSupportedContentTypes(C.TYPE_OTHER);
        //setPlayer in exoplayer ima extension
        mAdsLoader.setPlayer(player);
        if (adPlayerControl != null) {
            adPlayerControl.onVideoAdsDataSendingRequest();
        }
        return mAdsLoader;
    }

    /**
     * Eight percent of the subtitle view height, truncated: a 1080 px view gives 86 px.
     */
    private int subtitlePaddingBottom() {
        float subtitlePadding = playerView.getSubtitleView().getHeight() * 0.08f;
        return (int) subtitlePadding;
    }

    /**
     * Hands this instance to the active controller and the time-shift controller; it runs at init
     * and again on the first READY, so controllers set in between are bound too.
     */
    private void initializeInternalComponents() {
        if (playerController != null) {
            playerController.setMediaPlayerControl(this);
        } else if (stbPlayerUIController != null) {
            stbPlayerUIController.setMediaPlayerControl(this);
        }
        if (timeShiftPlayerUIController != null) {
            timeShiftPlayerUIController.setMediaPlayerControl(this);
        }
    }

    /**
     * True when the selection belongs to this exact group object and includes the track index.
     */
    private static boolean isTrackSelected(TrackSelection selection, TrackGroup group, int trackIndex) {
        return selection != null && selection.getTrackGroup() == group
                && selection.indexOf(trackIndex) != C.INDEX_UNSET;
    }

    private void applyTrackSelection(int type, String lang) {
        applyTrackSelection(type, lang, false, false);
    }

    /**
     * Acts only on the first renderer of the given type. The first track in any of its groups
     * whose language equals lang, or lang's normalized form, becomes a selection override; with no
     * match the overrides are cleared. setDisabled chooses between forcing the renderer's disabled
     * flag to value and keeping its current flag.
     */
    private void applyTrackSelection(int type, String lang, boolean setDisabled, boolean value) {
        try {
            for (int i = 0; i < player.getRendererCount(); i++) {

                if (player.getRendererType(i) == type) {
                    SelectionOverride selOverride = null;

                    // Any failure, such as missing mapped info before tracks are known, is caught
                    // below and leaves the parameters unchanged.
                    MappingTrackSelector.MappedTrackInfo mappedInfo = trackSelector == null ? null : trackSelector.getCurrentMappedTrackInfo();
                    TrackGroupArray groups = mappedInfo.getTrackGroups(i);
                    DefaultTrackSelector.Parameters params = trackSelector.getParameters();
                    boolean rendererDisabled = params.getRendererDisabled(i);

                    allGroups:
                    for (int g = 0; g < groups.length; g++) {
                        TrackGroup group = groups.get(g);

                        for (int t = 0; t < group.length; t++) {
                            Format trackFormat = group.getFormat(t);
                            Log.d(TAG, "[exoplayer] applyTrackSelection trackFormat: " + trackFormat.language + " selected: " + lang);

                            if (trackFormat.language != null && (trackFormat.language.equals(lang) || trackFormat.language.equals(Util.normalizeLanguageCode(lang)))) {
                                selOverride = new SelectionOverride(g, t);
                                break allGroups;
                            }
                        }
                    }

                    // Perform the required parameter changes:
                    DefaultTrackSelector.Parameters.Builder builder = trackSelector.buildUponParameters();
                    builder.setRendererDisabled(i, setDisabled ? value : rendererDisabled);
                    if (selOverride != null) {
                        builder.setSelectionOverride(i, groups, selOverride);
                    } else {
                        builder.clearSelectionOverrides(i);
                    }
                    trackSelector.setParameters(builder);
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void hideController() {
        if (playerController != null) {
            playerController.hide();
        } else {
            if (stbPlayerUIController != null) {
                stbPlayerUIController.hide();
            }
        }
        if (timeShiftPlayerUIController != null) {
            timeShiftPlayerUIController.hide();
        }
    }

    public void disableController() {
        if (playerController != null) {
            playerController.disableUI();
        } else {
            if (stbPlayerUIController != null) {
                stbPlayerUIController.disableUI();
            }
        }
        if (timeShiftPlayerUIController != null) {
            timeShiftPlayerUIController.disableUI();
        }
    }

    private void enableController() {
        if (playerController != null) {
            playerController.enableUI();
        } else {
            if (stbPlayerUIController != null) {
                stbPlayerUIController.enableUI();
            }
        }
        if (timeShiftPlayerUIController != null) {
            timeShiftPlayerUIController.enableUI();
        }
    }

    private void toggleControllerPlayPause() {
        if (playerController != null) {
            playerController.updatePausePlay();
        } else {
            if (stbPlayerUIController != null) {
                stbPlayerUIController.updatePausePlay();
            }
        }
        if (timeShiftPlayerUIController != null) {
            timeShiftPlayerUIController.updatePausePlay();
        }
    }


    /**
     * Clears the shared handler, releases the ads loader unless playerAd asks to keep it, releases
     * the player and empties the view's overlay. The player field is null afterwards, which the
     * null checks throughout the class depend on.
     */
    private void releasePlayer(boolean playerAd) {
        Log.d(TAG, "releasePlayer");
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        if (!playerAd && mAdsLoader != null) {
            if (mAdsLoader != null) {
                Log.d(TAG, "releasePlayer AdsLoader.release");
                mAdsLoader.release();
                mAdsLoader = null;
            }
        }
        if (player != null) {
            Log.d(TAG, "releasePlayer player.release");
            player.release();
            player = null;
        }
        try {
            if (playerView != null) {
                playerView.getOverlayFrameLayout().removeAllViews();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Detaches this instance from the DRM provider and drops it; the next initializePlayer creates
     * a new provider.
     */
    public void releaseDrmSessionManagerProvider() {
        if (mCustomDrmSessionManagerProvider != null) {
            mCustomDrmSessionManagerProvider.setPlayer(null);
            mCustomDrmSessionManagerProvider = null;
        }
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

    }

    /**
     * Live only: rebuilds the ad break list from the current manifest and pushes it to
     * LiveAdSingleton on every timeline change; a manifest that is neither DASH nor HLS pushes an
     * empty list.
     */
    @Override
    public void onTimelineChanged(Timeline timeline, int reason) {
        Log.d(TAG, "onTimelineChanged timeline:" + timeline + " reason:" + reason);

        if (playMode != PlayMode.LIVE) {
            return;
        }
        LogUtils.setVerbosity(LogUtils.Verbosity.DEBUG);
        ArrayList<LiveAdBreakLib.LiveAdBreak> breaksList = new ArrayList<>();
        // Cleared up front, so a manifest without events leaves no stale breaks for isInDTTAd.
        mLiveAdBreaks.clear();
        if (player != null && player.getCurrentManifest() instanceof DashManifest) {
            DashManifest dashManifest = (DashManifest) player.getCurrentManifest();

            if (dashManifest != null) {

                Log.d(TAG, "onTracksChanged publishTimeMs:" + com.cydara.media.util.Util.stringForHHMMSSProgramTime(dashManifest.publishTimeMs));


                for (int i = 0; i < dashManifest.getPeriodCount(); i++) {

                    Period period = dashManifest.getPeriod(i);

                    if (period != null) {
                        // Each event in each stream of a period yields one break starting at the
                        // period start. With a known period duration, that duration is the break
                        // length and the cue is also passed as the signal; otherwise the event's
                        // own duration is used and no signal is passed. E.g. a start of 120000 ms
                        // with a period duration of 30000 ms ends at 150000 ms.
                        long startMs = period.startMs;
                        long endMs;
                        long periodDurationMs = dashManifest.getPeriodDurationMs(i);
                        for (EventStream eventStream : period.eventStreams) {

                            for (int a = 0; a < eventStream.events.length; a++) {
                                EventMessage eventMessage = eventStream.events[a];
                                long eventTimeUs = eventStream.presentationTimesUs[a];
                                boolean hasSignal;

                                long breakDurationMs;
                                if (periodDurationMs > 0) {
                                    hasSignal = true;
                                    breakDurationMs = periodDurationMs;
                                } else {
                                    breakDurationMs = eventMessage.durationMs;
                                    hasSignal = false;
                                }
                                endMs = startMs + breakDurationMs;

                                String signalXml = new String(eventMessage.messageData); // <scte35:Binary>/DAPAAAAAA/...AAAAAA==</scte35:Binary>
                                // The text inside the scte35:Binary element is base64-decoded and
                                // written as upper-case hex with a 0x prefix; masking with 0xFF
                                // keeps negative bytes at two digits, so bytes 0x0A and 0xFF
                                // become '0x0AFF'. Without the element the cue stays null.
                                Pattern pattern = Pattern.compile("<scte35:Binary>([\\s\\S]*)</scte35:Binary>");
                                Matcher matcher = pattern.matcher(signalXml);
                                String signalCueData = null;
                                while (matcher.find()) {
                                    byte[] binary = Base64.decode(matcher.group(1), Base64.DEFAULT);

                                    StringBuilder hex = new StringBuilder();
                                    for (byte b : binary) {
                                        hex.append(String.format("%02X", b & 0xFF));
                                    }

                                    signalCueData = ("0x" + hex.toString());
                                }
                                // The event id becomes the break id as a string.
                                LiveAdBreakLib.LiveAdBreak liveAdBreak = new LiveAdBreakLib.LiveAdBreak(new Date(startMs), new Date(endMs), eventMessage.id + "", signalCueData, hasSignal ? signalCueData : null);
                                breaksList.add(liveAdBreak);
                                // Added to both lists: breaksList goes to the singleton,
                                // mLiveAdBreaks serves isInDTTAd.
                                mLiveAdBreaks.add(liveAdBreak);
                            }


                        }
                    }
                }
            }
        } else if (com.cydara.media.util.Util.isClassExist("com.google.android.exoplayer2.source.hls.HlsManifest") && player != null && player.getCurrentManifest() instanceof HlsManifest) {

            HlsManifest hlsManifest = (HlsManifest) player.getCurrentManifest();

            // Date-range tags from both the media and multivariant playlists are joined one per
            // line for the parser.
            final StringBuffer buffer = new StringBuffer();
            if (hlsManifest != null) {

                if (hlsManifest.mediaPlaylist != null) {
                    for (String line : hlsManifest.mediaPlaylist.tags) {
                        if (line.startsWith("#EXT-X-DATERANGE")) {
                            buffer.append(line);
                            buffer.append(System.getProperty("line.separator"));
                        }
                    }

                }
                if (hlsManifest.multivariantPlaylist != null) {
                    for (String line : hlsManifest.multivariantPlaylist.tags) {
                        if (line.startsWith("#EXT-X-DATERANGE")) {
                            buffer.append(line);
                            buffer.append(System.getProperty("line.separator"));
                        }


                    }
                }
                breaksList = (ArrayList<LiveAdBreakLib.LiveAdBreak>) HlsScteParse.parse(buffer.toString());
                // Here the field and the pushed list are the same object.
                mLiveAdBreaks = breaksList;
            }

        }

        LiveAdSingleton.getInstance().updateAdBreak(breaksList);

    }


    /**
     * Tells whether the current program time falls in a live ad break, each break widened to start
     * 500 ms early and end extraTimeForStartPlanedTime late. Example: a break from 100000 to
     * 130000 ms with extra 2000 ms returns true from 99501 to 131999. A time past one break's
     * window and before the next break returns false, as does one past the last break; no breaks,
     * or a time before the first break, returns true.
     */
    public boolean isInDTTAd(long extraTimeForStartPlanedTime) {
        long currentDateTime = getCurrentDateTime();
        if (mLiveAdBreaks != null && mLiveAdBreaks.size() > 0) {
            boolean hasPassedBreak = false;
            boolean result = true;
            int index = 0;

            Iterator<LiveAdBreakLib.LiveAdBreak> iterator = mLiveAdBreaks.iterator();
            while (iterator.hasNext()) {
                LiveAdBreakLib.LiveAdBreak adBreak = iterator.next();

                if (currentDateTime > adBreak.getStartProgramDate().getTime() - 500 && currentDateTime < adBreak.getEndProgramDate().getTime() + extraTimeForStartPlanedTime) {
                    // current program time is inside this ad break
                    return true;
                }
                if (hasPassedBreak && currentDateTime < adBreak.getStartProgramDate().getTime() - 500) {
                    return false;
                }
                if (currentDateTime > adBreak.getStartProgramDate().getTime() - 500 && currentDateTime > adBreak.getEndProgramDate().getTime() + extraTimeForStartPlanedTime) {
                    if (index == mLiveAdBreaks.size() - 1) {
                        result = false;
                    }
                    hasPassedBreak = true;
                }
                index++;
            }
            return result;
        }
        return true;
    }

    @Override
    public void onPositionDiscontinuity(int reason) {

    }

    @Override
    public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
        Log.d(TAG, "onPositionDiscontinuity oldPosition:" + (oldPosition != null ? oldPosition.mediaItemIndex : "") + " newPosition:" + (newPosition != null ? newPosition.mediaItemIndex : "") + " reason:" + reason);
        // Every discontinuity, automatic item transitions included, is forwarded to the listener.
        if (mOnMediaPlayerListener != null) {
            mOnMediaPlayerListener.onPositionDiscontinuity(oldPosition, newPosition, reason);
        }
        // ExoPlayer 2.19 no longer calls onSeekProcessed; a seek is reported here instead.
        if (reason == Player.DISCONTINUITY_REASON_SEEK) {
            onSeekProcessed();
        }
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {

    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

    }

    @Override
    public void onPlayerStateChanged(boolean playbackState, int reason) {

    }

    /**
     * ENDED, IDLE and every READY report onSeekComplete(false), so listeners see a seek end on any
     * settled state. The first READY of content after playVideo also syncs languages, reports
     * onPrepared, rebinds controllers and starts playback.
     */
    @Override
    public void onPlaybackStateChanged(int playbackState) {
        Log.d(TAG, "onPlaybackStateChanged playbackState:" + playbackState + " isAdPlaying" + isAdPlaying() + " playWhenReady:" + playWhenReady + " isPreparing:" + isPreparing);
        playerState = playbackState;
        switch (playbackState) {
            case ExoPlayer.STATE_ENDED:
                if (mOnMediaPlayerListener != null) {
                    mOnMediaPlayerListener.onCompletion(this);
                }
                hideController();
                if (mOnMediaPlayerListener != null) {
                    mOnMediaPlayerListener.onSeekComplete(this, false);
                }
                break;
            case ExoPlayer.STATE_IDLE:
                hideController();
                if (mOnMediaPlayerListener != null) {
                    mOnMediaPlayerListener.onSeekComplete(this, false);
                }
                break;
            case ExoPlayer.STATE_BUFFERING:
                // After preparation, buffering is reported as the start of a seek, seeks inside
                // IMA ads included.
                if (mOnMediaPlayerListener != null && !isPreparing) {
                    //for ima video seek event
                    mOnMediaPlayerListener.onSeekStart(this);
                }
                break;
            case ExoPlayer.STATE_READY:

                if (playWhenReady) {
                    if (mOnMediaPlayerListener != null) {
                        mOnMediaPlayerListener.onVideoStart();
                    }
                }


                if (isPreparing && !isAdPlaying()) {
                    // Audio is synced when no language is stored or the stored one differs from
                    // the current track; live picks the first non-null available audio language,
                    // other modes adopt the current track's language.
                    if (audioLanguage == null || (!TextUtils.isEmpty(audioLanguage) && currentAudioFormat != null && !audioLanguage.equals(currentAudioFormat.language))) {
                        if (playMode == PlayMode.LIVE) {
                            if (availableAudioTracks != null) {
                                for (Format format : availableAudioTracks) {
                                    if (format == null) {
                                        continue;
                                    }
                                    Log.d(TAG, "availableAudioTracks:" + format.language);
                                    setAudioLanguage(format.language);
                                    break;
                                }
                            }
                        } else {
                            if (currentAudioFormat != null) {
                                audioLanguage = currentAudioFormat.language;
                            }
                        }
                    }

                    // VOD re-applies the subtitle preference now that the tracks are mapped.
                    if (playMode == PlayMode.VOD) {
                        setSubtitleLanguage(subtitleLanguage);
                    }

                    if (mOnMediaPlayerListener != null) {
                        mOnMediaPlayerListener.onPrepared(this);
                    }
                    initializeInternalComponents();
                    hideController();
                    isPreparing = false;
                    // Playback starts here whatever the local playWhenReady value, which only
                    // decided above whether onVideoStart fired.
                    player.setPlayWhenReady(true);
                } else if (isAdPlaying()) {
                    hideController();
                    player.setPlayWhenReady(true);
                }
                // A READY state ends any STB seek drag unless the controller holds its seek lock.
                if (stbPlayerUIController != null && !stbPlayerUIController.mSeekLock) {
                    stbPlayerUIController.mDragging = false;
                    stbPlayerUIController.mSeekTime = 0;
                }
                if (playerController != null) {
                    playerController.updatePausePlay();
                } else if (stbPlayerUIController != null) {
                    stbPlayerUIController.updatePausePlay();
                }
                if (timeShiftPlayerUIController != null) {
                    timeShiftPlayerUIController.seekComplete();
                }

                if (mOnMediaPlayerListener != null) {
                    mOnMediaPlayerListener.onSeekComplete(this, false);
                }
                break;

        }
    }

    @Override
    public void onPlayWhenReadyChanged(boolean playbackState, int reason) {
        Log.d(TAG, "onPlayWhenReadyChanged playWhenReady:" + playbackState + " reason: " + reason);
    }

    @Override
    public void onPlayerError(PlaybackException error) {
        Log.d(TAG, "[exoplayer] onPlayerError error:" + error + " errorCode:" + error.errorCode + "errorCodeName: " + error.getErrorCodeName());
        // Falling behind the live window is handled by rejoining at the default position and
        // preparing again; no error reaches the listener.
        if (error.errorCode == PlaybackException.ERROR_CODE_BEHIND_LIVE_WINDOW) {
            //refresh and seek to the default position
            player.seekToDefaultPosition();
            player.prepare();
        } else {
            // If an inserted ad item was playing, its position from the id ('Ads-4-MAI' gives 4)
            // goes to the listener; otherwise -1.
            int currentAdPosition = -1;
            if (player != null && player.getCurrentMediaItem() != null && player.getCurrentMediaItem().mediaId != null && player.getCurrentMediaItem().mediaId.contains("Ads")) {
                String[] split = player.getCurrentMediaItem().mediaId.split("-");

                if (split != null && split.length > 1) {
                    try {
                        currentAdPosition = Integer.parseInt(split[1]);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
            }

            YouboraManager youboraManager = YouboraManager.getInstance(context);
            // When the monitor is idle and no DRM listener is set, monitoring is started first so
            // an error during player start is still reported.
            if (youboraManager.getVideoState() == YouboraManager.VideoState.IDLE) {

                if (mOnDrmListener == null) {
                    //for player init exception can send to error
                    youboraManager.startMonitor(player);
                    youboraManager.errorHandler(error);
                }
            } else {
                youboraManager.errorHandler(error);
            }


            // The reported code is '100' prefixed to the player code, so 2001 becomes 1002001, and
            // the raw code is kept if parsing fails. Errors whose message mentions a crypto
            // exception are reported as 99 instead.
            int errorCode = (int) error.errorCode;
            try {
                String trailCode = "100";
                errorCode = Integer.parseInt(trailCode + error.errorCode);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (mOnMediaPlayerListener != null) {
                if (error.getMessage().toLowerCase().contains("cryptoexception".toLowerCase())) {
                    mOnMediaPlayerListener.onError(this, 0, currentAdPosition, 99);
                } else {
                    mOnMediaPlayerListener.onError(this, 0, currentAdPosition, errorCode);
                }
            }
            stayAwake(false);
        }
    }


    /**
     * True for ads that IMA plays inside an item and for inserted items whose id contains 'Ads'.
     */
    public boolean isAdPlaying() {
        if (player == null) {
            return false;
        }
        boolean isPlayingAd = false;

        if (player.getCurrentMediaItem() != null && player.getCurrentMediaItem().mediaId.contains("Ads")) {
            isPlayingAd = true;
        }
        return (player.isPlayingAd() || isPlayingAd);
    }

    @Override
    public void onMetadata(Metadata metadata) {
        Log.d(TAG, "onMetadata [");
        printMetadata(metadata, "  ");
        Log.d(TAG, "]");
    }

    /**
     * Only SCTE-35 splice commands are logged, by class name; other entries are skipped.
     */
    private void printMetadata(Metadata metadata, String prefix) {
        for (int i = 0; i < metadata.length(); i++) {
            Metadata.Entry entry = metadata.get(i);
            if (entry instanceof SpliceCommand) {
                String command = String.format("SCTE-35 splice command: type=%s.", entry.getClass().getSimpleName());
                Log.d(TAG, prefix + command);
            }

        }
    }

    @Override
    public void reset() {

    }

    public void setAdPlayerControl(AdPlayerControl adPlayerControl) {
        this.adPlayerControl = adPlayerControl;
    }

    public int getPlayerState() {
        return playerState;
    }

    @Override
    public void setVolume(float volume) {
        super.setVolume(volume);
        Log.d(TAG, "setVolume: " + volume);
        if (player != null) {
            player.setVolume(volume);
        }
    }

    /**
     * Replaces the wake lock with one of the given mode plus ON_AFTER_RELEASE, re-acquiring it
     * when the old lock was held, so a mode change during playback keeps the device awake. The
     * lock is not reference counted, so one release undoes any number of acquires.
     */
    public void setWakeMode(Context context, int mode) {
        boolean washeld = false;
        if (mWakeLock != null) {
            if (mWakeLock.isHeld()) {
                washeld = true;
                mWakeLock.release();
            }
            mWakeLock = null;
        }

        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        mWakeLock = pm.newWakeLock(mode | PowerManager.ON_AFTER_RELEASE, ExoAdaptivePlayer.class.getName());
        mWakeLock.setReferenceCounted(false);
        if (washeld) {
            mWakeLock.acquire();
        }

    }

    /**
     * Does nothing until setWakeMode has created a lock; acquire and release happen only when the
     * held state changes.
     */
    private void stayAwake(boolean awake) {

        if (mWakeLock != null) {
            if (awake && !mWakeLock.isHeld()) {
                Log.e(TAG, "wake lock acquire media player");
                mWakeLock.acquire();
            } else if (!awake && mWakeLock.isHeld()) {
                Log.e(TAG, "wake lock release media player");
                mWakeLock.release();
            }
        }
    }

    @Override
    public void onMediaItemTransition(MediaItem mediaItem, int reason) {
        Log.d(TAG, "onMediaItemTransition:" + mediaItem + " reason:" + reason);
    }

    /**
     * ExoPlayer 2.19 reports track changes only in this form; the track lists are rebuilt from
     * the player's current groups and selections.
     */
    @Override
    public void onTracksChanged(Tracks tracks) {
        if (player != null) {
            onTracksChanged(player.getCurrentTrackGroups(), player.getCurrentTrackSelections());
        }
    }

    /**
     * For each renderer with track groups, rebuilds the list of formats the selector can handle
     * and records the selected audio and text formats, notifying the listener for each selected
     * track. A renderer without groups, or of another type, leaves the stored lists as they were.
     */
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
        Log.d(TAG, "onTracksChanged");
        MappingTrackSelector.MappedTrackInfo mappedTrackInfo = trackSelector != null ? trackSelector.getCurrentMappedTrackInfo() : null;

        if (mappedTrackInfo != null) {
            for (int rendererIndex = 0; rendererIndex < mappedTrackInfo.getRendererCount(); rendererIndex++) {
                int rendererType = player.getRendererType(rendererIndex);
                TrackGroupArray trackGroupArray = mappedTrackInfo.getTrackGroups(rendererIndex);
                TrackSelection trackSelection = trackSelections.get(rendererIndex);

                if (trackGroupArray.length > 0) {
                    ArrayList<Format> availableTrackList = new ArrayList<>();

                    for (int a = 0; a < trackGroupArray.length; a++) {
                        TrackGroup trackGroup = trackGroupArray.get(a);
                        for (int i = 0; i < trackGroup.length; i++) {
                            Format trackFormat = trackGroup.getFormat(i);

                            if (isTrackSelected(trackSelection, trackGroup, i)) {
                                if (rendererType == C.TRACK_TYPE_TEXT) {
                                    currentSubtitleFormat = trackFormat;
                                    if (mOnMediaPlayerListener != null) {
                                        mOnMediaPlayerListener.onTracksChanged(C.TRACK_TYPE_TEXT, trackFormat.language);
                                    }
                                } else if (rendererType == C.TRACK_TYPE_AUDIO) {
                                    currentAudioFormat = trackFormat;
                                    if (mOnMediaPlayerListener != null) {
                                        mOnMediaPlayerListener.onTracksChanged(C.TRACK_TYPE_AUDIO, trackFormat.language);
                                    }
                                }
                            }

                            // Only fully handled formats enter the language lists; the selected
                            // format above is recorded even when it is not listed.
                            if (mappedTrackInfo.getTrackSupport(rendererIndex, a, i) == C.FORMAT_HANDLED) {
                                Format.toLogString(trackGroup.getFormat(i));
                                availableTrackList.add(trackFormat);
                            }
                        }
                    }
                    switch (rendererType) {
                        case C.TRACK_TYPE_VIDEO:
                            availableVideoTracks = availableTrackList;
                            break;
                        case C.TRACK_TYPE_AUDIO:
                            availableAudioTracks = availableTrackList;
                            break;
                        case C.TRACK_TYPE_TEXT:
                            availableSubtitleTracks = availableTrackList;
                            break;
                    }
                }

            }

        }
    }

    @Override
    public void onVideoSizeChanged(VideoSize videoSize) {
        if (videoSize != null) {
            Log.d(TAG, "onVideoSizeChanged width:" + videoSize.width + " height:" + videoSize.height);
        }
    }

    /**
     * Layout work is posted to the handler while onSizeChanged is sent at once, so listeners hear
     * of the change before the posted work runs.
     */
    @Override
    public void onSurfaceSizeChanged(final int width, final int height) {
        Log.d(TAG, "onSurfaceSizeChanged width:" + width + " height:" + height);

        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // Outside ads, the time-shift container is sized to the surface with its pivot at
                // the top centre; gravity is top-left for the inverted L-shape ad layout and
                // top-centre otherwise.
                if (timeShiftPlayerUIController != null && timeShiftPlayerUIController.getContainerView() != null && !isAdPlaying()) {

                    timeShiftPlayerUIController.getContainerView().setPivotX(width / 2.0f);
                    timeShiftPlayerUIController.getContainerView().setPivotY(0);
                    final int top = TVBAdManager.getInstance(context).mAdType == TVBAdManager.AdType.INVERTED_LSHAPE ? Gravity.TOP | Gravity.LEFT : Gravity.TOP | Gravity.CENTER_HORIZONTAL;
                    FrameLayout.LayoutParams params =
                            new FrameLayout.LayoutParams(
                                    width, height, top);
                    timeShiftPlayerUIController.getContainerView().setLayoutParams(params);
                    timeShiftPlayerUIController.getContainerView().requestLayout();
                }
                if (playerView != null) {
                    // The ad output position is the surface centred in the player view, clamped at
                    // 0: a 1920x1080 view with a 1440x1080 surface gives x 240 and y 0.
                    int PositionY = (playerView.getHeight() - height) / 2;
                    int PositionX = (playerView.getWidth() - width) / 2;
                    TVBAdManager.getInstance(context).setOutputPos((PositionX > 0 ? PositionX : 0), (PositionY > 0 ? PositionY : 0), width, height);
                }
                if (playMode != PlayMode.VOD) {
                    playerView.getSubtitleView().setPadding(0, 0, 0, subtitlePaddingBottom());
                }
            }
        });

        if (mOnMediaPlayerListener != null) {
            mOnMediaPlayerListener.onSizeChanged();
        }

    }

    @Override
    public String getUniqueID() {
        return null;
    }

}
