// Stand-in for the Youbora lib6 (NPAW) ExoPlayer 2 adapter: only the members this project calls.
// It listens to the player and turns its states into the adapter's events.
package com.npaw.youbora.lib6.exoplayer2;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.npaw.youbora.lib6.adapter.PlayerAdapter;

import java.util.HashMap;

public class Exoplayer2Adapter extends PlayerAdapter<ExoPlayer> implements Player.Listener {
    private BandwidthMeter bandwidthMeter;

    public Exoplayer2Adapter(ExoPlayer player) {
        super(player);
    }

    public void setBandwidthMeter(BandwidthMeter bandwidthMeter) {
        this.bandwidthMeter = bandwidthMeter;
    }

    @Override
    public void registerListeners() {
        if (getPlayer() != null) getPlayer().addListener(this);
    }

    @Override
    public void unregisterListeners() {
        if (getPlayer() != null) getPlayer().removeListener(this);
    }

    protected boolean isExoPlayerPlayingAd() {
        return getPlayer() != null && getPlayer().isPlayingAd();
    }

    protected void stateChangedIdle() {
        fireStop();
    }

    protected void stateChangedBuffering() {
        if (getFlags().isJoined()) fireBufferBegin(true, new HashMap<String, String>());
        else fireStart();
    }

    protected void stateChangedReady() {
        fireJoin();
        fireSeekEnd();
        fireBufferEnd();
    }

    protected void stateChangedEnded() {
        fireStop();
    }

    @Override
    public void onPlaybackStateChanged(int playbackState) {
        switch (playbackState) {
            case Player.STATE_IDLE: stateChangedIdle(); break;
            case Player.STATE_BUFFERING: stateChangedBuffering(); break;
            case Player.STATE_READY: stateChangedReady(); break;
            case Player.STATE_ENDED: stateChangedEnded(); break;
        }
    }

    @Override
    public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
        if (playWhenReady) fireResume();
        else firePause();
    }

    @Override
    public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
        if (reason == Player.DISCONTINUITY_REASON_SEEK) fireSeekBegin();
    }

    @Override
    public void onPlayerError(PlaybackException error) {
        fireFatalError(String.valueOf(error.errorCode), error.getMessage(), null);
    }

    @Override
    public Double getPlayhead() {
        return getPlayer() == null ? super.getPlayhead() : getPlayer().getCurrentPosition() / 1000.0;
    }

    @Override
    public Double getDuration() {
        if (getPlayer() == null || getPlayer().getDuration() < 0) return super.getDuration();
        return getPlayer().getDuration() / 1000.0;
    }

    @Override
    public Long getThroughput() {
        return bandwidthMeter == null ? super.getThroughput() : bandwidthMeter.getBitrateEstimate();
    }

    @Override
    public String getPlayerName() {
        return "ExoPlayer2";
    }
}
