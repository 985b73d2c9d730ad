/*
 * Abstract base that every concrete video player implements: it declares playback, seeking,
 * track-language, DRM and UI-wiring operations and gives no-op defaults for optional settings, so
 * subclasses override only what they support. The only state held here is videostate, which starts
 * as IDLE, is updated by subclasses and is read through getState, so callers can query any
 * player's lifecycle uniformly.
 */
package com.cydara.media.player;

import android.view.View;

import com.cydara.media.fragment.VideoPlayerFactory;
import com.cydara.media.view.PlayerGesture;
import com.cydara.media.view.controller.ViewController;
import com.cydara.media.view.controller.impl.TimeShiftPlayerUIController;

import java.util.HashMap;
import java.util.List;

public abstract class AdaptivePlayer {
    /**
     * Protected so subclasses drive transitions; this class never changes it after initialisation.
     */
    protected VideoState videostate = VideoState.IDLE;

    public abstract String getVideoPath();
    public abstract void setVideoPath(String path);
    public abstract void setHeaders(HashMap<String, String> headers);
    public abstract void setWideVineKeyHeaders(HashMap<String, String> headers);

    public abstract void reset();

    public abstract int getDuration();

    public abstract int getPosition();

    public abstract void pause();

    public abstract void stop();

    public abstract void release();

    public abstract void resume();

    public abstract void onPause();

    public abstract boolean isInPlaybackState();

    public abstract boolean isPlaying();

    public abstract void seekTo(int msec);

    public abstract void setSurface(View surfaceRender);

    public abstract View getSurface();

    public abstract void setOnMediaPlayerListener(OnMediaPlayerListener listener);

    public abstract void setPlayerController(ViewController playerController);

    public abstract void setTimeShiftPlayerController(TimeShiftPlayerUIController playerController);

    public abstract String getUniqueID();

    public abstract long getCurrentDateTime();

    public abstract void setPlaySpeed(float speed);

    public abstract void playVideo();

    public abstract void start(boolean isInitSDK);

    public abstract void onConfigurationChanged();

    public abstract void setSubtitle(String path);
    public abstract void setPlayerGesture(PlayerGesture gesture);

    public abstract String getCurrentAudioLanguage();

    public abstract String getCurrentSubtitleLanguage();

    public abstract void setAudioLanguage(String lang);

    public abstract void setSubtitleLanguage(String lang);

    public abstract void setUserToken(String token);

    public abstract void setStoreFrontType(String type);

    public abstract void setVideoAudioText(String audio, String text);

    public abstract void setSoftWare(boolean isEnable);

    /**
     * This setter and the other non-abstract setters below do nothing unless overridden, so
     * calling them on a player that lacks support is silently ignored.
     */
    public void setStorePath(String path){
        // Default is not supported
    }

    public void setNoStopEndOfContent(boolean stop){

    }

    public void setEnableThumbnail(boolean enable){

    }

    public void setStreamRoot(boolean isStreamRoot){

    }

    public void setMaxBW(int maxBW){

    }

    public void setKaraoke(boolean isKaro){

    }

    public void setAutoStart(boolean isAutoStart){

    }

    public void setLive(boolean isLive){

    }

    public void setOffline(boolean isOffline){

    }

    public void setVolume(float volume){

    }

    public abstract void setDuration(int duration);

    public abstract List<String> getAudioLanguage();

    public abstract void toggleDrmType(VideoPlayerFactory.DrmType drmType);

    public abstract void toggleWVKeyServer(String keySever);

    public abstract void toggleWVDeviceIdServer(String deviceIdServer);

    public abstract void toggleVMXEnv(String vmxEnv);

    /**
     * Declared as Object, so callers must cast it to the concrete engine type they expect.
     */
    public abstract Object getBasePlayer();

    public abstract void setStartTime(int startTime);

    public abstract List<String> getSubtitleLanguage();

    public abstract void switchSubtitle(String path);

    public void setPlayMode(VideoPlayerFactory.PlayMode playMode){

    }

    public VideoState getState() {
        return videostate;
    }

    /**
     * getState reports these values; moving between them is left entirely to subclasses.
     */
    public enum VideoState {
        /**
         * An error occurred.
         */
        ERROR,
        /**
         * The player is idle.
         */
        IDLE,
        /** The player is preparing but has not been prepared yet. */
        PREPARING,
        /**
         * The player has been prepared, but is not playing.
         */
        PREPARED,
        /** The player is playing. */
        PLAYING,
        /** The player has been paused. */
        PAUSED,
        /**
         * The player has finished playing the media.
         */
        PLAYBACK_COMPLETED,

        SEEKING
    }

}
