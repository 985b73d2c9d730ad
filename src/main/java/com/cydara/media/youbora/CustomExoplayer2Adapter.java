/*
 * Forwards ExoPlayer callbacks to the Youbora adapter, filtering out events that belong to ads, to
 * live-channel stops and to a one-shot join-time case. Play/pause, state and error events are not
 * passed on for items the player reports as ads or whose mediaId contains "Ads". Two flags set
 * from outside shape what is reported. ignoreBufferEvent drops every buffer start. ignoreStop
 * mutes pause/resume, and on a "Live" item it swallows the next playback state change and then
 * clears itself. The join-time flag kept by YouboraManager is read and cleared here, so it mutes
 * only the first state change not already filtered.
 */
package com.cydara.media.youbora;

import android.util.Log;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.npaw.youbora.lib6.YouboraLog;
import com.npaw.youbora.lib6.exoplayer2.Exoplayer2Adapter;

import java.util.Map;

public class CustomExoplayer2Adapter extends Exoplayer2Adapter {
    public static final String TAG = "CustomExoplayer2Adapter";
    /**
     * When true, fireBufferBegin returns early, so no buffer start of any source reaches the base
     * adapter; YouboraManager.ignoreBufferEvent sets it.
     */
    private boolean ignoreBufferEvent = false;
    /**
     * Set by YouboraManager.needIgnoreForLiveChannel; only onPlaybackStateChanged on a "Live" item
     * clears it, so until then play/pause changes are not reported.
     */
    private boolean ignoreStop = false;

    public CustomExoplayer2Adapter(ExoPlayer player) {
        super(player);
    }

    /**
     * Only seek discontinuities are reported, as a seek start; other reasons are dropped, and
     * super is not called, so the base adapter gets none of them from here.
     */
    @Override
    public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
        //判斷用戶有沒有滑動播放進度(dragging)
        if (reason == Player.DISCONTINUITY_REASON_SEEK) {
            this.fireSeekBegin();
        }
    }

    /**
     * Reports a playWhenReady flip as resume or pause unless the player is in an ad, the mediaId
     * contains "Ads" (case-sensitive) or ignoreStop is set; ignoreStop is read here but never
     * cleared.
     */
    @Override
    public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
        Log.d(TAG,"getPlayer()"+getPlayer());
        if(getPlayer() != null) {
            Log.d(TAG,"getCurrentMediaItem()"+getPlayer().getCurrentMediaItem());
            if (getPlayer().getCurrentMediaItem() != null) {
                Log.d(TAG,"getCurrentMediaItem().mediaId"+getPlayer().getCurrentMediaItem().mediaId);
                Log.d(TAG,"getCurrentMediaItem().mediaId"+getPlayer().getCurrentMediaItem().playbackProperties.uri);
            }
        }
        // Each getter in the chain is null-checked, so an item without a mediaId counts as
        // content, not as an ad.
        boolean isIgnore = (getPlayer() != null && getPlayer().getCurrentMediaItem() != null && getPlayer().getCurrentMediaItem().mediaId != null && getPlayer().getCurrentMediaItem().mediaId.contains("Ads")) || isIgnoreStop();
        if (!isExoPlayerPlayingAd() && !isIgnore) {
            if (playWhenReady) {
                this.fireResume();
            } else {
                this.firePause();
            }
        }

        YouboraLog.debug("onPlayWhenReadyChanged: playWhenReady" + playWhenReady + ", reason -" + reason);
    }

    /**
     * Maps ExoPlayer states to the base adapter's stateChanged calls after three filters applied
     * in order: ad items, then the live-channel rule, then the one-shot join-time workaround.
     */
    @Override
    public void onPlaybackStateChanged(int playbackState) {
        Log.d(TAG,"onPlayerStateChanged"+playbackState);
        Log.d(TAG,"getPlayer()"+getPlayer());
        if(getPlayer() != null) {
            Log.d(TAG,"getCurrentMediaItem()"+getPlayer().getCurrentMediaItem());
            if (getPlayer().getCurrentMediaItem() != null) {
                Log.d(TAG,"getCurrentMediaItem().mediaId"+getPlayer().getCurrentMediaItem().mediaId);
                Log.d(TAG,"getCurrentMediaItem().mediaId"+getPlayer().getCurrentMediaItem().playbackProperties.uri);
            }
        }
        boolean isIgnoreX = false;
        boolean isIgnoreEnd = false;
        isIgnoreX = isExoPlayerPlayingAd() || (getPlayer() != null && getPlayer().getCurrentMediaItem() != null && getPlayer().getCurrentMediaItem().mediaId != null && getPlayer().getCurrentMediaItem().mediaId.contains("Ads"));
        if (!isIgnoreX) {
            // A "Live" item never reports ENDED while ignoreStop is clear; when ignoreStop is set,
            // this one event of any state is dropped and the flag reset, e.g. ignoreStop true then
            // BUFFERING fires nothing, and the next READY goes through.
            if(getPlayer() != null && getPlayer().getCurrentMediaItem() != null && getPlayer().getCurrentMediaItem().mediaId != null && getPlayer().getCurrentMediaItem().mediaId.contains("Live")){
                if(!isIgnoreStop()) {
                    isIgnoreEnd = true;
                }else{
                    ignoreStop = false;
                    isIgnoreX = true;
                    isIgnoreEnd = isIgnoreX;
                }

            }
        }
        if(!isIgnoreX) {
            // Reached only when nothing above ignored the event, so the workaround flag is spent
            // on the first state change that would otherwise be reported.
            if(getPlugin() != null && YouboraManager.getInstance(getPlugin().getApplicationContext()).isJoinTimeWorkAround()){
                isIgnoreX = true;
                YouboraManager.getInstance(getPlugin().getApplicationContext()).setJoinTimeWorkAround(false);
            }
        }
        String message = "onPlayerStateChanged: ";
        switch(playbackState) {
            case Player.STATE_IDLE:
                if(!isIgnoreX) {
                    Log.d(TAG,"stateChangedIdle");
                    this.stateChangedIdle();
                }
                break;
            case Player.STATE_BUFFERING:
                if(!isIgnoreX) {
                    this.stateChangedBuffering();
                }
                break;
            case Player.STATE_READY:
                if(!isIgnoreX) {
                    this.stateChangedReady();
                }
                break;
            case Player.STATE_ENDED:
                if(!isIgnoreX && !isIgnoreEnd) {
                    Log.d(TAG,"stateChangedEnded");
                    this.stateChangedEnded();
                }
                break;
            default:
                // Only unknown states extend the message; known states log the bare prefix.
                message = message + "unknown state - " + playbackState;
        }

        YouboraLog.debug(message);
    }

    /**
     * Errors while the player is in an ad, or on an item whose mediaId contains "Ads", are
     * dropped. Because && binds tighter than ||, the mediaId test runs only when a current item
     * exists.
     */
    @Override
    public void onPlayerError(PlaybackException error) {
        //過濾youbora 日誌
        boolean isIgnore = (getPlayer() != null && getPlayer().isPlayingAd()) || (getPlayer() != null && getPlayer().getCurrentMediaItem() != null) && getPlayer().getCurrentMediaItem().mediaId != null && getPlayer().getCurrentMediaItem().mediaId.contains("Ads");
        if(isIgnore){
            //ignore
        }else{
            super.onPlayerError(error);
        }

    }

    /**
     * Divides the content duration by 1000.0 to give seconds with fractions, e.g. 5400000 ms gives
     * 5400.0 and 1500 gives 1.5.
     */
    @Override
    public Double getDuration() {
        if (getPlayer() != null) {
            // Content duration in milliseconds; falls back to the default when it is unknown
            long duration = getPlayer().getContentDuration();
            if (duration == -9223372036854775807l) {
                return super.getDuration();
            }
            return duration / 1000.0;
        }
        return super.getDuration();
    }

    @Override
    public void fireBufferBegin(boolean fromPlayer, Map<String, String> params) {
        if(ignoreBufferEvent == true){
            return;
        }
        super.fireBufferBegin(fromPlayer, params);
    }

    public boolean isIgnoreBufferEvent() {
        return ignoreBufferEvent;
    }

    public void setIgnoreBufferEvent(boolean ignoreBufferEvent) {
        this.ignoreBufferEvent = ignoreBufferEvent;
    }

    public boolean isIgnoreStop() {
        return ignoreStop;
    }

    public void setIgnoreStop(boolean ignoreStop) {
        this.ignoreStop = ignoreStop;
    }
}
