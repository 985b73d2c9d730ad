// Stand-in for the Youbora lib6 (NPAW) MediaPlayer adapter: only the members this project calls.
// The host forwards the MediaPlayer callbacks to it; it does not replace the host's listeners.
package com.npaw.youbora.lib6.mediaplayer;

import android.media.MediaPlayer;

import com.npaw.youbora.lib6.adapter.PlayerAdapter;

public class MediaPlayerAdapter extends PlayerAdapter<MediaPlayer> {

    public MediaPlayerAdapter(MediaPlayer player) {
        super(player);
    }

    public void onPrepared(MediaPlayer mp) {
        fireStart();
        fireJoin();
    }

    public void onCompletion(MediaPlayer mp) {
        fireStop();
    }

    public boolean onError(MediaPlayer mp, int what, int extra) {
        fireFatalError(String.valueOf(what), "MediaPlayer error " + what + "/" + extra, null);
        return false;
    }

    @Override
    public Double getPlayhead() {
        return getPlayer() == null ? super.getPlayhead() : getPlayer().getCurrentPosition() / 1000.0;
    }

    @Override
    public Double getDuration() {
        return getPlayer() == null ? super.getDuration() : getPlayer().getDuration() / 1000.0;
    }

    @Override
    public String getPlayerName() {
        return "MediaPlayer";
    }
}
