/*
 * Plays a single stream through android.media.MediaPlayer behind the AdaptivePlayer and
 * MediaPlayerControl interfaces. playVideo releases any earlier player and holds a wake lock. It
 * builds a fresh player with its listeners, subtitle controller and data source, then calls
 * prepareAsync. The MediaPlayer callbacks then advance videostate and notify
 * OnMediaPlayerListener, the STB UI controller and YouboraManager. videostate is the shared flag
 * that most public methods check through isInPlaybackState. Audio and subtitle track changes are
 * queued as delayed messages on mLanguageHandler, and timeoutHandler turns a long buffering stall
 * into an error. setSurface must run before preparation ends, because onPrepared attaches the
 * display from mSurfaceView; setVideoPath, setStartTime and setVideoAudioText are read only when
 * playVideo or onPrepared runs.
 */
package com.cydara.media.player.mediaplayer;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.cydara.media.fragment.VideoPlayerFactory;
import com.cydara.media.player.AdaptivePlayer;
import com.cydara.media.player.MediaPlayerControl;
import com.cydara.media.player.MediaPlayerError;
import com.cydara.media.player.OnMediaPlayerListener;
import com.cydara.media.subtitles.SubtitleManager;
import com.cydara.media.util.Util;
import com.cydara.media.view.PlayerGesture;
import com.cydara.media.view.controller.ViewController;
import com.cydara.media.view.controller.impl.STBPlayerUIController;
import com.cydara.media.view.controller.impl.SubtitleUIController;
import com.cydara.media.view.controller.impl.TimeShiftPlayerUIController;
import com.cydara.media.youbora.YouboraManager;
import com.cydara.stb.nuplayerlibrary.HYSurfaceView;
import com.cydara.stb.nuplayerlibrary.NuPlayerManager;
import com.cydara.stb.nuplayerlibrary.NuPlayerSubtitleController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The instance is also the MediaPlayerControl that onPrepared hands to the UI controller, so the
 * UI's play, pause and seek calls come back into the methods below.
 */
public class NativePlayer extends AdaptivePlayer implements
        MediaPlayerControl {

    private final static String LOGTAG = "NativePlayer";

    /**
     * Replaced on each playVideo and set to null by release(), so every method that touches it
     * either null-checks it or relies on isInPlaybackState, which also checks it.
     */
    private MediaPlayer mediaPlayer;
    private SurfaceView mSurfaceView;
    private VideoRenderer mVideoRendererView;
    private STBPlayerUIController playerController;

    private Context mContext;

    /**
     * Start offset in milliseconds. A value above 0 makes onPrepared seek to it and set isFirst
     * instead of calling start().
     */
    private int startTime;
    /**
     * Position captured when a drag gesture starts. It is -1 while no drag is in progress, and
     * onVideoSpeedStop puts it back to -1.
     */
    private int dragCurrentPosition = -1;
    private String path;
    private String userToken;
    private String vmx_env;
    /**
     * Duration override in milliseconds from setDuration. When it is above 0, getDuration returns
     * it in place of the player's own value.
     */
    private int duration;
    private NuPlayerSubtitleController controller;
    /**
     * Wall-clock time in milliseconds of the last subtitle track selection made through
     * mLanguageHandler. It stays -1 until the first such selection.
     */
    public long mCurrentDate4Webvtt = -1;
    private boolean isSoftWare = false;

    /**
     * Three cases: null or empty means embedded tracks drawn by the NuPlayer controller; "off"
     * means no external subtitles; any other value is an external path loaded by SubtitleManager.
     */
    private String subtitlePath;
    private SubtitleManager subtitleManager;

    private SubtitleUIController subtitleUIController;
    /**
     * Static, so every instance shares it, and release() on any instance removes the
     * caption-clearing runnables posted by all of them.
     */
    public static final Handler mHandler = new Handler();

    private static final String SET_VERMATRIX_ACTION = "com.cydara.stb.action.SET_SYSTEM_PROPERTIES";
    private static final String SET_SUBTITLE_ACTION = "com.cydara.settings.action.SUBTITLE_SETUP";

    /**
     * Only VMX triggers the system-properties broadcast in playVideo. PLAIN, the default, sends
     * nothing.
     */
    private VideoPlayerFactory.DrmType mDrmType = VideoPlayerFactory.DrmType.PLAIN;

    private String mAudioLanguage, mSubtitleLanguage, mCurrentAudioLanguage, mCurrentSubtitleLanguage;
    /**
     * Set when onPrepared seeks to startTime. Below Android M it is cleared at the first
     * MEDIA_INFO_BUFFERING_END, which then applies the preferred audio language; on M and above
     * onPrepared clears it at once.
     */
    private boolean isFirst = false;

    /**
     * Both stay 0 until a size callback arrives, and while both are 0 setPlayerOutputPosition can
     * only stretch.
     */
    private int mVideoWidth = 0;
    private int mVideoHeight = 0;
    /**
     * Passed as the mode to every relayout; 0 equals SCALE_FIT_TO_SCREEN.
     */
    private int mScaleMode = 0;

    /**
     * Milliseconds a buffering stall may last before timeoutHandler reports a connection error.
     */
    public final static int CONNECT_TIME_OUT = 30000;

    static {
        Log.i("NexStreamingVideoPlayerWrapper", "Befor loadLibrary, libViewRightWebClient");
        Log.i("NexStreamingVideoPlayerWrapper", "After loadLibrary, libViewRightWebClient");
    }

    /**
     * The constructor already creates a player in IDLE state. playVideo releases that player and
     * builds a new one, so nothing configured on it here carries over.
     */
    public NativePlayer(Context context) {
        mContext = context;
        initVideo();
    }

    public void initVideo() {
        mediaPlayer = new MediaPlayer();
        videostate = VideoState.IDLE;
    }

    @Override
    public void setPlayerController(ViewController playerController) {
        this.playerController = (STBPlayerUIController) playerController;
    }

    public void setSubtitleController(SubtitleUIController subtitleController) {
        this.subtitleUIController = subtitleController;
    }

    @Override
    public void playVideo() {
        try {
            release();
            // setWakeMode must come before stayAwake; without a lock object stayAwake silently
            // does nothing.
            setWakeMode(mContext, PowerManager.SCREEN_BRIGHT_WAKE_LOCK);
            stayAwake(true);
            // Sends a system-properties broadcast whose boot extras depend on vmx_env: "dev" and
            // "prod" each select a branch, and null or any other value falls to the last branch.
            if (mDrmType == VideoPlayerFactory.DrmType.VMX) {
                Intent vermatrix = new Intent(SET_VERMATRIX_ACTION);
                if (vmx_env != null && vmx_env.equals("dev")) {
                    vermatrix.putExtra("bootaddr", "dev-boot.example:80");
                    vermatrix.putExtra("company", "ExampleCompany");
                } else if (vmx_env != null && vmx_env.equals("prod")) {
                    vermatrix.putExtra("bootaddr", "boot.example:80");
                    vermatrix.putExtra("company", "ExampleCompany");
                } else {
                    vermatrix.putExtra("bootaddr", "boot.example:80");
                    vermatrix.putExtra("company", "ExampleCompany");
                }
                mContext.sendBroadcast(vermatrix);
            }
            // release() above always leaves this null, so a new player is created on every call.
            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
            }
            // The cast requires the surface from setSurface to be an HYSurfaceView. A
            // ClassCastException lands in the catch below and the start is reported as an error.
            controller = new NuPlayerSubtitleController(mContext, mediaPlayer, (HYSurfaceView)mSurfaceView);
            controller.setSubtitleAnchor();
            mediaPlayer.setOnPreparedListener(mPreparedListener);
            mediaPlayer.setOnCompletionListener(mCompletionListener);
            mediaPlayer.setOnErrorListener(mErrorListener);
            mediaPlayer.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                @Override
                public boolean onInfo(MediaPlayer mp, int what, int extra) {
                    Log.i(LOGTAG, "onInfo" + what + ":::" + extra);
                    // Buffering start restarts the CONNECT_TIME_OUT countdown, and buffering end
                    // cancels it. A stall of more than 30 s with no BUFFERING_END therefore
                    // reaches timeoutHandler.
                    switch (what) {
                        case MediaPlayer.MEDIA_INFO_BUFFERING_START:
                            // Removing first keeps at most one pending timeout, so repeated
                            // BUFFERING_START events push the deadline back instead of stacking.
                            if (timeoutHandler != null) {
                                timeoutHandler.removeMessages(0);
                                timeoutHandler.sendEmptyMessageDelayed(0, CONNECT_TIME_OUT);
                            }
                            if (mOnMediaPlayerListener != null) {
                                mOnMediaPlayerListener.onSeekStart(NativePlayer.this);
                            }
                            break;
                        case MediaPlayer.MEDIA_INFO_BUFFERING_END:
                            if (timeoutHandler != null) {
                                timeoutHandler.removeMessages(0);
                            }
                            if (mOnMediaPlayerListener != null) {
                                mOnMediaPlayerListener.onSeekComplete(NativePlayer.this, false);
                            }
                            // This path runs when onPrepared seeked to startTime below Android M.
                            // The preferred audio track is applied once, with a 1 s delay.
                            if (isFirst) {
                                isFirst = false;
                                setAudioLanguage(mAudioLanguage, true);
                            }

                            break;
                        // bitrate change, extra carries the new bitrate
                        case 36867:
                            YouboraManager youboraManager = YouboraManager.getInstance(mContext);
                            if (!youboraManager.getPlayingInstreamAdStatus()) {
                                if (extra > 0)
                                    youboraManager.setBitrate((double) extra);
                            }
                            break;
                    }
                    // Returns true for every info code, whether or not it is handled.
                    return true;
                }
            });
            mediaPlayer.setOnSeekCompleteListener(mSeekCompleteListener);
            mediaPlayer.setOnVideoSizeChangedListener(mVideoSizeChangedListener);
            mediaPlayer.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
                @Override
                public void onBufferingUpdate(MediaPlayer mp, int percent) {
                    Log.i(LOGTAG, "onBuffering" + percent);
                }
            });

            // Without an external subtitle path only the data source is set, and embedded tracks
            // are picked later in onPrepared. With a path, the embedded renderer is hidden and
            // SubtitleManager takes over.
            if (subtitlePath == null || subtitlePath.equals("")) {
                mediaPlayer.setDataSource(path);
            } else {
                if (controller != null) {
                    controller.hide();
                }
                // An existing manager is kept but cancelled, so subtitles from the previous stream
                // stop before a new path loads.
                if (subtitleManager == null) {
                    subtitleManager = new SubtitleManager(this, subtitleUIController);
                } else {
                    subtitleManager.cancelSubtitle();
                }
                // "off" leaves the manager cancelled and loads nothing.
                if (!subtitlePath.equals("off")) {
                    subtitleManager.changeSubtitlePath(subtitlePath);
                }

                mediaPlayer.setDataSource(path);
            }
            // Monitoring is skipped while an in-stream ad plays. Otherwise a first session starts
            // monitoring, and a later one only swaps in the new player object.
            YouboraManager youboraManager = YouboraManager.getInstance(mContext);
            if (!youboraManager.getPlayingInstreamAdStatus()) {
                if (youboraManager.getVideoState() == YouboraManager.VideoState.IDLE) {
                    youboraManager.startMonitor(mediaPlayer);
                } else {
                    youboraManager.updatePlayer(mediaPlayer);
                }
            }
            // prepareAsync returns immediately and onPrepared drives playback. PREPARING keeps
            // isInPlaybackState false until then. Any exception above is reported through
            // mErrorListener, which sets ERROR and drops the wake lock.
            mediaPlayer.prepareAsync();
            Log.i(LOGTAG, "prepareAsync");
            videostate = VideoState.PREPARING;
        } catch (Exception ex) {
            ex.printStackTrace();
            mErrorListener.onError(mediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO);
        }

    }

    private OnMediaPlayerListener mOnMediaPlayerListener;

    @Override
    public void setOnMediaPlayerListener(OnMediaPlayerListener l) {
        mOnMediaPlayerListener = l;
    }

    @Override
    public void resume() {
        if (isInPlaybackState()) {
            mediaPlayer.start();
            videostate = VideoState.PLAYING;
        }
    }

    @Override
    public void pause() {
        Log.i(LOGTAG, "pause");
        if (isInPlaybackState()) {
            mediaPlayer.pause();
            videostate = VideoState.PAUSED;
        }
    }

    @Override
    public void stop() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            videostate = VideoState.IDLE;
        }
    }

    @Override
    public void reset() {
        if (mediaPlayer != null) {
            Log.i(LOGTAG, "reset");
            mediaPlayer.reset();
            videostate = VideoState.IDLE;
        }
    }

    @Override
    public void release() {
        if (timeoutHandler != null) {
            timeoutHandler.removeCallbacksAndMessages(null);
        }
        if (mLanguageHandler != null) {
            mLanguageHandler.removeCallbacksAndMessages(null);
        }
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        if (mediaPlayer != null) {
            Log.i(LOGTAG, "release");
            mediaPlayer.release();
            mediaPlayer = null;
            videostate = VideoState.IDLE;
        }
        if (controller != null) {
            controller.reset();
            controller = null;
        }
        if (subtitleManager != null) {
            subtitleManager.cancelSubtitle();
            subtitleManager = null;
        }
        clearCaptionString();
        stayAwake(false);
    }

    @Override
    public void seekTo(int nPositionMs) {
        if (isInPlaybackState()) {
            if (mOnMediaPlayerListener != null) {
                mOnMediaPlayerListener.onSeekStart(this);
            }
            if (nPositionMs >= mediaPlayer.getDuration()) {
                nPositionMs = mediaPlayer.getDuration();
            }
            mediaPlayer.seekTo(nPositionMs);
        }
    }

    @Override
    public void setDuration(int nDurationMs) {
        this.duration = nDurationMs;
    }

    @Override
    public int getDuration() {
        if (isInPlaybackState()) {
            try {
                if (duration <= 0) {
                    return mediaPlayer.getDuration();
                } else {
                    return duration;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return 0;
    }

    @Override
    public int getPosition() {
        if (isInPlaybackState()) {
            try {
                return mediaPlayer.getCurrentPosition();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return 0;
    }

    @Override
    public String getUniqueID() {
        return NuPlayerManager.getInstance().getUniqueID();
    }

    @Override
    public void setSurface(View surface) {
        Log.i(LOGTAG, "setSurface");
        mVideoRendererView = (VideoRenderer) surface;
        mSurfaceView = mVideoRendererView.getSurface();
        mVideoRendererView.setPostSurfaceHolderCallback(callback);
        mVideoRendererView.setScreenPixelFormat(PixelFormat.RGBA_8888);
        mVideoRendererView.setListener(new VideoRenderer.IListener() {
            @Override
            public void onVideoSizeChanged() {
                Log.i(LOGTAG, "onVideoSizeChanged");
                // The renderer writes the video size into the Point, and those numbers replace any
                // set by mVideoSizeChangedListener.
                Point size = new Point();
                mVideoRendererView.getVideoSize(size);
                mVideoWidth = size.x;
                mVideoHeight = size.y;
                setPlayerOutputPosition(mScaleMode);

            }

            @Override
            public void onSizeChanged() {
                Log.i(LOGTAG, "onSizeChanged");
                setPlayerOutputPosition(mScaleMode);
            }

            @Override
            public void onFirstVideoRenderCreate() {
                Log.i(LOGTAG, "onFirstVideoRenderCreate");
                setPlayerOutputPosition(mScaleMode);
            }

            @Override
            public void onDisplayedRectChanged() {
                Log.i(LOGTAG, "onDisplayedRectChanged");
            }
        });
    }


    @Override
    public void setPlayerGesture(PlayerGesture playerGesture) {
        mPlayerGesture = playerGesture;
        if (mPlayerGesture != null) {
            mPlayerGesture.setOnVideoSpeedListener(new PlayerGesture.OnVideoSpeedListener() {
                @Override
                public void onVideoSpeedStop(int deltaX) {
                    clearCaptionString();
                    // Playback stays paused after a drag, since nothing here resumes it.
                    NativePlayer.this.pause();
                    int dest = dragCurrentPosition;
                    dragCurrentPosition = -1;
                    dest += deltaX;
                    // Only the lower bound is clamped here; seekTo clamps the upper bound to the
                    // duration.
                    dest = dest < 0 ? 0 : dest;
                    NativePlayer.this.seekTo(dest);
                }

                @Override
                public void onVideoSpeedStart() {
                    dragCurrentPosition = NativePlayer.this.getCurrentPosition();
                }

                @Override
                public void onVideoSpeedChanged(int deltaX) {
                    int dest = dragCurrentPosition;
                    int duration = getDuration();
                    dest += deltaX;
                    // The preview is clamped to [0, duration]: start 110000 plus 20000 on a 120000
                    // ms stream shows 120000.
                    dest = dest < 0 ? 0 : dest >= duration ? duration : dest;
                    if (mPlayerGesture != null) {
                        mPlayerGesture.setVideoSpeedContent(Util.stringForTime(dest) + " / " + Util.stringForTime(duration));
                    }
                }
            });
        }
    }

    @Override
    public View getSurface() {
        return mVideoRendererView;
    }

    @Override
    public Object getBasePlayer() {
        return mediaPlayer;
    }

    /**
     * A size reported by the player overwrites the stored size and relays out the video with
     * mScaleMode.
     */
    MediaPlayer.OnVideoSizeChangedListener mVideoSizeChangedListener = new MediaPlayer.OnVideoSizeChangedListener() {
        @Override
        public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
            mVideoWidth = width;
            mVideoHeight = height;
            setPlayerOutputPosition(mScaleMode);
        }
    };

    MediaPlayer.OnPreparedListener mPreparedListener = new MediaPlayer.OnPreparedListener() {
        // The display is attached only here, after preparation, so mSurfaceView must already be
        // set. With a positive startTime the player seeks and does not call start() itself.
        public void onPrepared(MediaPlayer mp) {
            Log.i(LOGTAG, "onPrepared");
            Log.i(LOGTAG, "onPrepared startTime" + startTime);
            mediaPlayer.setDisplay(mSurfaceView.getHolder());
            if (mediaPlayer != null) {
                if (startTime > 0) {
                    isFirst = true;
                    mediaPlayer.seekTo(startTime);
                } else {
                    mediaPlayer.start();
                }
            }

            // Audio choice: with no start offset it is applied with no delay. With an offset,
            // Android M and above apply it now with a 1 s delay, and older versions wait for
            // BUFFERING_END through isFirst.
            if (startTime > 0) {
                if (isFirst) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        isFirst = false;
                        setAudioLanguage(mAudioLanguage, true);
                    }
                }
            } else {
                setAudioLanguage(mAudioLanguage, false);
            }

            // Embedded subtitle language is chosen only when no external subtitle path is set.
            if (subtitlePath == null || subtitlePath.equals("")) {
                setSubtitleLanguage(mSubtitleLanguage);
            }

            // State becomes PREPARED, not PLAYING, even when start() was just called, so isPlaying
            // stays false until resume() runs.
            videostate = VideoState.PREPARED;

            // These capability flags start false and become true only here; nothing in this class
            // sets them back.
            mCanPause = mCanSeekBack = mCanSeekForward = true;
            YouboraManager youboraManager = YouboraManager.getInstance(mContext);
            if (!youboraManager.getPlayingInstreamAdStatus()) {
                youboraManager.onPrepared(mp);
            }

            if (mOnMediaPlayerListener != null) {
                mOnMediaPlayerListener.onPrepared(NativePlayer.this);
            }

            // The UI receives this control only after the state is PREPARED, so its first queries
            // see playback state.
            if (playerController != null) {
                playerController.setMediaPlayerControl(NativePlayer.this);
            }
        }
    };

    MediaPlayer.OnCompletionListener mCompletionListener = new MediaPlayer.OnCompletionListener() {
        // Completion hides the UI, queues caption clearing, notifies the listener and drops the
        // wake lock. The player is not released, so resume() can restart from PLAYBACK_COMPLETED.
        public void onCompletion(MediaPlayer mp) {

            videostate = VideoState.PLAYBACK_COMPLETED;

            if (playerController != null) {
                playerController.hide();
            }

            // Queued on the shared static mHandler, so a release() before it runs removes it.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    clearCaptionString();
                }
            });
            if (mOnMediaPlayerListener != null) {
                mOnMediaPlayerListener.onCompletion(NativePlayer.this);
            }
            stayAwake(false);
        }
    };

    MediaPlayer.OnErrorListener mErrorListener = new MediaPlayer.OnErrorListener() {
        // Returns true only when a listener takes the error. Under the MediaPlayer contract,
        // returning false makes the player call OnCompletionListener next, which replaces ERROR
        // with PLAYBACK_COMPLETED.
        public boolean onError(MediaPlayer mp, int framework_err,
                               int impl_err) {
            videostate = VideoState.ERROR;

            if (playerController != null) {
                playerController.hide();
            }

            stayAwake(false);

            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    clearCaptionString();
                }
            });

            if (mOnMediaPlayerListener != null) {
                // The listener gets the raw pair and the code that
                // MediaPlayerError.getNativeErrorCode derives from it.
                mOnMediaPlayerListener.onError(NativePlayer.this, framework_err, impl_err, MediaPlayerError.getNativeErrorCode(framework_err, impl_err));
                return true;
            } else {
                return false;
            }
        }
    };

    MediaPlayer.OnSeekCompleteListener mSeekCompleteListener = new MediaPlayer.OnSeekCompleteListener() {
        // Drag fields on the UI controller are reset only when its seek lock is off; the play or
        // pause button is refreshed either way.
        public void onSeekComplete(MediaPlayer mp) {
            Log.i(LOGTAG, "onSeekComplete");
            if (playerController != null) {
                if (!playerController.mSeekLock) {
                    playerController.mDragging = false;
                    playerController.mSeekTime = 0;
                }
                playerController.updatePausePlay();
            }
            if (mOnMediaPlayerListener != null) {
                mOnMediaPlayerListener.onSeekComplete(NativePlayer.this, false);
            }
        }
    };

    SurfaceHolder.Callback callback = new SurfaceHolder.Callback() {
        // Surface creation takes the wake lock again and tells the listener; destruction pauses,
        // which only works in playback state, and drops the lock.
        public void surfaceCreated(SurfaceHolder holder) {
            Log.i(LOGTAG, "surfaceCreated");

            stayAwake(true);
            final MediaPlayer mediaPlayer = (MediaPlayer) getBasePlayer();
            if (mOnMediaPlayerListener != null) {
                mOnMediaPlayerListener.onSurfaceCreated();
            }
        }

        public void surfaceChanged(SurfaceHolder holder, int format, int w,
                                   int h) {
            Log.i(LOGTAG, "surfaceChanged");
        }

        public void surfaceDestroyed(SurfaceHolder holder) {
            Log.i(LOGTAG, "surfaceDestroyed");
            pause();
            stayAwake(false);
        }
    };

    @Override
    public void setVideoPath(String path) {
        this.path = path;

    }

    @Override
    public String getVideoPath() {
        return path;
    }

    @Override
    public void setStartTime(int time) {
        this.startTime = time;

    }

    @Override
    public void onConfigurationChanged() {
        if (mediaPlayer != null) {
            if (subtitleUIController != null) {
                subtitleUIController.clearCaptionString();
            }

            if (playerController != null) {
                playerController.hide();
            }
        }

        setPlayerOutputPosition(mScaleMode);
    }

    /**
     * Mode values for setPlayerOutputPosition; mScaleMode's 0 selects SCALE_FIT_TO_SCREEN.
     */
    private final static int SCALE_FIT_TO_SCREEN = 0;
    private final static int SCALE_ORIGINAL = 1;
    private final static int SCALE_STRETCH_TO_SCREEN = 2;

    @Override
    public void setSoftWare(boolean isSoftWare) {
        this.isSoftWare = isSoftWare;
    }

    @Override
    public void toggleVMXEnv(String env) {
        vmx_env = env;
    }

    @Override
    public void toggleDrmType(VideoPlayerFactory.DrmType drmType) {
        mDrmType = drmType;
    }

    @Override
    public void setSubtitle(String subtitle) {
        subtitlePath = subtitle;
        if (subtitlePath != null && !subtitlePath.equals("")) {
            if (controller != null) {
                controller.hide();
            }
            mCurrentSubtitleLanguage = subtitlePath;
        } else {
            if (subtitlePath == null) {
                if (subtitleManager != null) {
                    subtitleManager.cancelSubtitle();
                    subtitleManager = null;
                }
                if (controller != null) {
                    controller.show();
                }
            }
        }
    }

    /**
     * Dereferences playerController, so it must be set first.
     */
    private void toggleMediaControlsVisiblity() {
        if (playerController.isShowing()) {
            playerController.hide();
        } else {
            playerController.show();
        }
    }

    @Override
    public boolean isPlaying() {
        return mediaPlayer != null && isInPlaybackState() && videostate == VideoState.PLAYING;
    }

    @Override
    public boolean isInPlaybackState() {
        return (mediaPlayer != null && videostate != VideoState.ERROR &&
                videostate != VideoState.IDLE && videostate != VideoState.PREPARING);
    }

    @Override
    public void controlstart() {
        resume();

    }

    @Override
    public void controlpause() {
        Log.i(LOGTAG, "controlpause");
        pause();
    }

    @Override
    public int getCurrentPosition() {
        return getPosition();
    }

    private boolean mCanPause;
    private boolean mCanSeekBack;
    private boolean mCanSeekForward;

    @Override
    public void start(boolean resume) {

    }

    @Override
    public boolean canPause() {
        return mCanPause;
    }

    @Override
    public boolean canSeekBackward() {
        return mCanSeekBack;
    }

    @Override
    public boolean canSeekForward() {
        return mCanSeekForward;
    }

    @Override
    public void onPause() {
        Log.i(LOGTAG, "onPause");
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }

        stayAwake(false);

    }

    /**
     * Created by setWakeMode. It is not reference counted, so one release drops it however many
     * acquires came before.
     */
    private PowerManager.WakeLock mWakeLock = null;

    /**
     * Replaces the lock with one of the new mode plus ON_AFTER_RELEASE and keeps its held state:
     * if the old lock was held, the new one is acquired.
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
        mWakeLock = pm.newWakeLock(mode | PowerManager.ON_AFTER_RELEASE, NativePlayer.class.getName());
        mWakeLock.setReferenceCounted(false);
        if (washeld) {
            mWakeLock.acquire();
        }
    }

    /**
     * Checking isHeld first makes repeated calls with the same flag do nothing, which suits a
     * non-counted lock.
     */
    private void stayAwake(boolean awake) {
        if (mWakeLock != null) {
            if (awake && !mWakeLock.isHeld()) {
                Log.e(LOGTAG, "wake lock acquire media player");
                mWakeLock.acquire();
            } else if (!awake && mWakeLock.isHeld()) {
                Log.e(LOGTAG, "wake lock release media player");
                mWakeLock.release();
            }
        }
    }

    /**
     * Message 0, posted by BUFFERING_START, fires after CONNECT_TIME_OUT. It takes the same steps
     * as mErrorListener, but reports framework code 0 and passes impl code -1012 to the mapper.
     */
    public Handler timeoutHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                Log.e(LOGTAG, "connect timeout");
                videostate = VideoState.ERROR;
                if (playerController != null) {
                    playerController.hide();
                }
                stayAwake(false);
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        clearCaptionString();
                    }
                });

                if (mOnMediaPlayerListener != null) {
                    mOnMediaPlayerListener.onError(NativePlayer.this, 0, 0, MediaPlayerError.getNativeErrorCode(0, -1012));
                }
            }
        }
    };

    @Override
    public void switchSubtitle(String subtitle) {
        Log.e(LOGTAG, "switchSubtitle" + subtitle);
        if (mediaPlayer != null) {
            subtitlePath = subtitle;
            mCurrentSubtitleLanguage = subtitlePath;
            if (subtitleManager == null) {
                subtitleManager = new SubtitleManager(this, subtitleUIController);
            } else {
                subtitleManager.cancelSubtitle();
            }
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    clearCaptionString();
                }
            });
            if (subtitlePath != null && !subtitlePath.equals("")) {
                if (!subtitlePath.equals("off")) {
                    subtitleManager.changeSubtitlePath(subtitlePath);
                }
            }
        }
    }

    public void setPlayerOutputPosition(int mode) {
        setPlayerOutputPosition(mode, null);
    }

    /**
     * Fit example in a 1920x1080 view with 640x480 video: ratioW 3.0 and ratioH 2.25, so the ratio
     * is 2.25, giving 1440x1080 at left 240, top 0. Original with the same sizes gives 640x480 at
     * left 640, top 300. Stretch keeps left and top at 0. The renderer and subtitleUIController
     * must both be set.
     */
    public void setPlayerOutputPosition(int mode, int[] outputSize) {
        int width = mVideoRendererView.getWidth();
        int height = mVideoRendererView.getHeight();

        // without a known video size only stretching is possible
        if (mVideoWidth == 0 && mVideoHeight == 0) {
            mode = SCALE_STRETCH_TO_SCREEN;
        }

        int displayW = 0;
        int displayH = 0;
        int left = 0;
        int top = 0;
        switch (mode) {
            case SCALE_ORIGINAL:
                displayW = mVideoWidth;
                displayH = mVideoHeight;
                top = (height - displayH) / 2;
                left = (width - displayW) / 2;
                break;
            case SCALE_FIT_TO_SCREEN: {
                float ratioW = (float) width / mVideoWidth;
                float ratioH = (float) height / mVideoHeight;
                float ratio = Math.min(ratioW, ratioH);

                displayW = (int) (mVideoWidth * ratio);
                displayH = (int) (mVideoHeight * ratio);
                top = (height - displayH) / 2;
                left = (width - displayW) / 2;
                break;
            }
            case SCALE_STRETCH_TO_SCREEN: {
                displayW = width;
                displayH = height;
                break;
            }
        }
        // Subtitles get the unscaled video size, the view size and the offsets, not the scaled
        // display size.
        subtitleUIController.setVideoSizeInformation(mVideoWidth, mVideoHeight, width, height, left, top, false);

        Log.i("NexStreamingVideoPlayerWrapper", "width " + displayW);
        Log.i("NexStreamingVideoPlayerWrapper", "height " + displayH);
        Log.i("NexStreamingVideoPlayerWrapper", "screenWidth " + width);
        Log.i("NexStreamingVideoPlayerWrapper", "screenHeight " + height);
        Log.i("NexStreamingVideoPlayerWrapper", "left " + left);
        Log.i("NexStreamingVideoPlayerWrapper", "top " + top);
        // The vertical padding is minus one eighteenth of the view height, for example -60 for
        // 1080, using integer division.
        if (mSurfaceView != null) {
            mVideoRendererView.setOutputPos(left, top, displayW, displayH);
            ((HYSurfaceView) mSurfaceView).setPadding(0, -(height / 18));
        }
        if (mOnMediaPlayerListener != null) {
            mOnMediaPlayerListener.onSizeChanged();
        }
    }

    /**
     * Safe to call with no subtitle UI controller set.
     */
    private void clearCaptionString() {
        if (subtitleUIController != null) {
            subtitleUIController.clearCaptionString();
        }
    }

    @Override
    public void setUserToken(String userToken) {
        if (mediaPlayer == null) {
            this.userToken = userToken;
        }
    }

    @Override
    public void setVideoAudioText(String audio, String subtitle) {
        mAudioLanguage = audio;
        mSubtitleLanguage = subtitle;
    }

    private PlayerGesture mPlayerGesture;

    @Override
    public String getCurrentAudioLanguage() {
        if (!isInPlaybackState()) {
            return null;
        }
        if (mCurrentAudioLanguage == null || mCurrentAudioLanguage.equals("")) {
            if (controller != null) {
                mCurrentAudioLanguage = controller.getCurrentAudioLanguage();
            }
        }
        Log.i(LOGTAG, "nuplayer getCurrentAudioLanguage " + mCurrentAudioLanguage);
        return mCurrentAudioLanguage;
    }

    @Override
    public String getCurrentSubtitleLanguage() {
        if (!isInPlaybackState()) {
            return null;
        }
        if (mCurrentSubtitleLanguage == null || mCurrentSubtitleLanguage.equals("")) {
            if (controller != null) {
                mCurrentSubtitleLanguage = controller.getCurrentSubtitleLanguage();
            }
        }

        Log.i(LOGTAG, "nuplayer getCurrentSubtitleLanguage " + mCurrentSubtitleLanguage);

        return mCurrentSubtitleLanguage;
    }

    @Override
    public List<String> getAudioLanguage() {
        List<String> audioList = new ArrayList<>();

        try {
            MediaPlayer.TrackInfo[] trackInfo = mediaPlayer.getTrackInfo();
            if (trackInfo != null && trackInfo.length > 0) {
                for (int index = 0; index < trackInfo.length; ++index) {
                    MediaPlayer.TrackInfo info = trackInfo[index];
                    if (info.getTrackType() == MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_AUDIO) {
                        audioList.add(info.getLanguage());
                    }
                }
                return audioList;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return audioList;
    }

    @Override
    public List<String> getSubtitleLanguage() {
        List<String> subtitleList = new ArrayList<>();

        try {
            MediaPlayer.TrackInfo[] trackInfo = mediaPlayer.getTrackInfo();
            if (trackInfo != null && trackInfo.length > 0) {
                for (int index = 0; index < trackInfo.length; ++index) {
                    MediaPlayer.TrackInfo info = trackInfo[index];
                    if (info.getTrackType() == MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_SUBTITLE) {
                        subtitleList.add(info.getLanguage());
                    }
                }
                return subtitleList;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return subtitleList;
    }


    @Override
    public void setAudioLanguage(String language) {
        setAudioLanguage(language, true);
    }

    /**
     * @param language
     * @param delay    whether the track switch is delayed by one second
     */
    private void setAudioLanguage(String language, boolean delay) {
        if (mediaPlayer != null && language != null) {
            try {
                MediaPlayer.TrackInfo[] trackInfo = mediaPlayer.getTrackInfo();
                if (trackInfo != null && trackInfo.length > 0) {
                    for (int index = 0; index < trackInfo.length; ++index) {
                        MediaPlayer.TrackInfo info = trackInfo[index];
                        if (mediaPlayer != null && info != null && info.getTrackType() == MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_AUDIO) {
                            if (info.getLanguage().equals(language)) {
                                mCurrentAudioLanguage = language;
                                mLanguageHandler.removeMessages(SET_AUDIO_LANGUAGE);
                                Message message = mLanguageHandler.obtainMessage(SET_AUDIO_LANGUAGE);
                                message.obj = index;
                                mLanguageHandler.sendMessageDelayed(message, delay ? 1000 : 0);
                                break;
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public void setSubtitleLanguage(String language) {
        Log.i(LOGTAG, "setSubtitleLanguage " + language);
        if (mediaPlayer != null && language != null) {
            if (language.equals("off")) {
                mCurrentSubtitleLanguage = language;
                if (controller != null) {
                    controller.hide();
                }
            } else {
                Intent intent = new Intent(SET_SUBTITLE_ACTION);
                intent.putExtra("is_subtitle_open", true);
                mContext.sendBroadcast(intent);

                if (controller != null) {
                    controller.show();
                }
            }
            try {
                MediaPlayer.TrackInfo[] trackInfo = mediaPlayer.getTrackInfo();
                if (trackInfo != null && trackInfo.length > 0) {
                    for (int index = 0; index < trackInfo.length; ++index) {
                        MediaPlayer.TrackInfo info = trackInfo[index];
                        if (mediaPlayer != null && info != null && info.getTrackType() == MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_SUBTITLE) {
                            if (info.getLanguage().equals(language)) {
                                mCurrentSubtitleLanguage = language;
                                mLanguageHandler.removeMessages(SET_SUBTITLE_LANGUAGE);
                                Message message = mLanguageHandler.obtainMessage(SET_SUBTITLE_LANGUAGE);
                                message.obj = index;
                                mLanguageHandler.sendMessageDelayed(message, 3000);
                                break;
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Message codes for mLanguageHandler; removeMessages on each code keeps one pending request
     * per kind.
     */
    private static final int SET_AUDIO_LANGUAGE = 0;
    private static final int SET_SUBTITLE_LANGUAGE = 1;
    private static final int HEART_SUBTITLE = 2;

    /**
     * Created with the no-argument Handler constructor, so it runs on the looper of the thread
     * that built this instance. Each case checks for a player first, because release() may have
     * run since the message was queued.
     */
    private Handler mLanguageHandler = new Handler() {
        public void handleMessage(Message message) {
            switch (message.what) {
                case SET_AUDIO_LANGUAGE:
                    // The track index travels boxed in message.obj and is unboxed here.
                    int index = (Integer) message.obj;
                    if (mediaPlayer == null) {
                        return;
                    }
                    mediaPlayer.selectTrack(index);
                    break;
                case SET_SUBTITLE_LANGUAGE:
                    index = (Integer) message.obj;
                    if (mediaPlayer == null) {
                        return;
                    }
                    mediaPlayer.selectTrack(index);
                    // Records when the subtitle track was last switched, in wall-clock
                    // milliseconds.
                    mCurrentDate4Webvtt = System.currentTimeMillis();
                    break;
                // Each heartbeat selects the next subtitle track, then queues the current one to be
                // selected again 3 s later, as a SET_SUBTITLE_LANGUAGE that a newer subtitle choice
                // replaces. The next language wraps from the last list entry to the first. If the
                // current language is not in the list, next_index stays -1 and no track is
                // switched. A null current language throws inside the try and is only logged.
                case HEART_SUBTITLE:
                    // switch briefly to the next subtitle track and back to refresh the current one
                    Log.i(LOGTAG, "HEART_SUBTITLE start");
                    // Example: subtitle tracks 3 "eng", 4 "fra", 5 "spa" with current "spa" give
                    // current_index 5 and next_index 3, so track 3 is selected now and 5 again 3 s
                    // later.
                    int next_index = -1, current_index = -1;
                    try {
                        List<String> languageList = getSubtitleLanguage();
                        String next_language = "";
                        for (int i = 0; i < languageList.size(); ++i) {
                            if (mCurrentSubtitleLanguage.equals(languageList.get(i))) {
                                if (i < languageList.size() - 1) {
                                    next_language = languageList.get(i + 1);
                                } else {
                                    next_language = languageList.get(0);
                                }
                                break;
                            }
                        }
                        if (mediaPlayer == null) {
                            return;
                        }
                        MediaPlayer.TrackInfo[] trackInfo = mediaPlayer.getTrackInfo();
                        if (trackInfo != null && trackInfo.length > 0) {
                            for (int i = 0; i < trackInfo.length; ++i) {
                                MediaPlayer.TrackInfo info = trackInfo[i];
                                if (mediaPlayer != null && info != null && info.getTrackType() == MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_SUBTITLE) {
                                    // Neither loop breaks, so when two tracks share a language the
                                    // later index wins for both current_index and next_index.
                                    if (info.getLanguage().equals(mCurrentSubtitleLanguage)) {
                                        current_index = i;
                                    }
                                }
                                if (mediaPlayer != null && info != null && info.getTrackType() == MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_SUBTITLE) {
                                    if (info.getLanguage().equals(next_language)) {
                                        next_index = i;
                                    }
                                }
                            }
                        } else {
                            return;
                        }
                        if (controller != null) {
                            controller.hide();
                        }
                        Log.i(LOGTAG, "HEART_SUBTITLE next_index" + next_index);
                        Log.i(LOGTAG, "HEART_SUBTITLE current_index" + current_index);
                        // With a single subtitle track, next and current are the same language and
                        // index, so the same track is selected twice, 3 s apart.
                        if (mediaPlayer != null && current_index != -1 && next_index != -1) {
                            mediaPlayer.selectTrack(next_index);
                            sendMessageDelayed(obtainMessage(SET_SUBTITLE_LANGUAGE, current_index), 3000);
                        }
                        if (controller != null) {
                            controller.show();
                        }
                        mCurrentDate4Webvtt = System.currentTimeMillis();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    };

    /**
     * Skipped while subtitles are "off". Any pending heartbeat is replaced, and even with zero
     * delay the work runs on a later handler pass, not inline.
     */
    public void heartBeatSubtitle() {
        if (mCurrentSubtitleLanguage != null && mCurrentSubtitleLanguage.equals("off"))
            return;
        mLanguageHandler.removeMessages(HEART_SUBTITLE);
        Message message = mLanguageHandler.obtainMessage(HEART_SUBTITLE);
        mLanguageHandler.sendMessageDelayed(message, 0);
    }

    @Override
    public long getCurrentDateTime() {
        return System.currentTimeMillis();
    }

    @Override
    public long getProgramTime() {
        return 0;
    }

    @Override
    public void setHeaders(HashMap<String, String> headers) {

    }

    @Override
    public void setWideVineKeyHeaders(HashMap<String, String> headers) {

    }

    @Override
    public void setStoreFrontType(String storeFrontType) {

    }

    @Override
    public void toggleWVKeyServer(String url) {

    }

    @Override
    public void toggleWVDeviceIdServer(String id) {

    }

    @Override
    public void setPlaySpeed(float speed) {

    }

    @Override
    public AdaptivePlayer getPlayer() {
        return this;
    }

    @Override
    public void setTimeShiftPlayerController(TimeShiftPlayerUIController controller) {

    }


    @Override
    public void setVolume(float volume) {
        super.setVolume(volume);
        if (mediaPlayer != null) {
            mediaPlayer.setVolume(volume, volume);
        }
    }

    @Override
    public int getBufferPercentage() {
        return 0;
    }
}
