package com.cydara.media.player;

import android.view.View;

/**
 * What the player overlays (seek bars, play/pause buttons) may ask of the player they drive.
 */
public interface MediaPlayerControl {

    void controlstart();

    void controlpause();

    int getDuration();

    int getCurrentPosition();

    int getPosition();

    long getCurrentDateTime();

    void seekTo(int msec);

    boolean isPlaying();

    boolean canPause();

    boolean canSeekBackward();

    boolean canSeekForward();

    int getBufferPercentage();

    long getProgramTime();

    View getSurface();

    AdaptivePlayer getPlayer();
}
