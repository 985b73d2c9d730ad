/*
 * Lets the app override the bitrate reported for MediaPlayer; -1 means unset, so getBitrate falls
 * back to the base adapter's value.
 */
package com.cydara.media.youbora;

import android.media.MediaPlayer;

import com.npaw.youbora.lib6.mediaplayer.MediaPlayerAdapter;

public class CustomMediaPlayerAdapter extends MediaPlayerAdapter {
    private long bitrate = -1;
    public CustomMediaPlayerAdapter(MediaPlayer player) {
        super(player);
    }

    @Override
    public Long getBitrate() {
        if(bitrate != -1)
            return bitrate;

        return super.getBitrate();
    }

    public void setBitrate(long bitrate){
        this.bitrate = bitrate;
    }

}
