/*
 * Callback interface through which a player reports lifecycle, seek, surface, track, preview and
 * error events to its owner. Most methods pass the AdaptivePlayer that raised the event so one
 * listener can serve several players, and position discontinuities reuse ExoPlayer's
 * Player.PositionInfo type.
 */
package com.cydara.media.player;

import com.google.android.exoplayer2.Player;

public interface OnMediaPlayerListener {

    void onPrepared(AdaptivePlayer player);

    void onCompletion(AdaptivePlayer player);

    void onError(AdaptivePlayer player, int errorType, int errorCode, int errorMsgRes);

    void onSeekStart(AdaptivePlayer player);
    void onSeekComplete(AdaptivePlayer player, boolean checkPoint);
    void onSeekError(AdaptivePlayer player);

    void onSurfaceCreated();
    void onSizeChanged();

    void onVideoStart();
    void onVideoResume();

    void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason);

    void onTracksChanged(int resource, String uri);

    void onDRMError(AdaptivePlayer player, int what, int extra);

    void onCodedError(AdaptivePlayer player, int what, int extra);

    void onPreViewStarted(AdaptivePlayer player, long ctime);

    void onPreViewStopped(AdaptivePlayer player,long ctime);
}
