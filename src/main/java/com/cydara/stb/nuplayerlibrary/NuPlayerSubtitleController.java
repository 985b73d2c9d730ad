/*
 * Binds a platform subtitle controller to a media player and a custom surface view, and reads the
 * language of the selected subtitle or audio track. setSubtitleAnchor must run first, since it
 * creates the controller that show, hide and reset check for. Until then, or after reset, those
 * three do nothing. The language getters only query the player.
 */
package com.cydara.stb.nuplayerlibrary;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.SubtitleController;
import android.media.WebVttRenderer;

public class NuPlayerSubtitleController {

    private Context mContext;
    private MediaPlayer mediaPlayer;
    /**
     * Null until setSubtitleAnchor runs with a non-null player, and null again after reset.
     */
    private SubtitleController controller;
    private HYSurfaceView mSurfaceView;

    public NuPlayerSubtitleController(Context mContext, MediaPlayer mediaPlayer, HYSurfaceView mSurfaceView) {
        this.mContext = mContext;
        this.mediaPlayer = mediaPlayer;
        this.mSurfaceView = mSurfaceView;
    }


    /**
     * Each call builds a new controller driven by the player's media time provider, registers a
     * WebVTT renderer with it, and anchors it to the surface view.
     */
    public void setSubtitleAnchor() {
        if (mediaPlayer != null) {
            controller = new SubtitleController(mContext, mediaPlayer.getMediaTimeProvider(), mediaPlayer);
            controller.registerRenderer(new WebVttRenderer(mContext));
            mediaPlayer.setSubtitleAnchor(controller, mSurfaceView);
        }
    }

    /**
     * Returns null when there is no player, no subtitle track is selected (negative index), the
     * index is past the track list, or the track at that index is not a subtitle track.
     */
    public String getCurrentSubtitleLanguage() {
        if (mediaPlayer != null) {
            int index = mediaPlayer.getSelectedTrack(MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_SUBTITLE);
            MediaPlayer.TrackInfo[] trackInfos = mediaPlayer.getTrackInfo();
            System.err.println("getCurrentSubtitleLanguage index" + index);
            System.err.println("getCurrentSubtitleLanguage trackInfos" + trackInfos.length);
            if (index >= 0) {
                if (index < trackInfos.length) {
                    MediaPlayer.TrackInfo trackInfo = trackInfos[index];
                    if (trackInfo.getTrackType() == MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_SUBTITLE) {
                        return trackInfo.getLanguage();
                    }
                }
            }
        }

        return null;
    }

    /**
     * Applies the same checks as the subtitle getter to the selected audio track.
     */
    public String getCurrentAudioLanguage() {
        if (mediaPlayer != null) {
            int index = mediaPlayer.getSelectedTrack(MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_AUDIO);
            MediaPlayer.TrackInfo[] trackInfos = mediaPlayer.getTrackInfo();
            System.err.println("getCurrentAudioLanguage index" + index);
            System.err.println("getCurrentAudioLanguage trackInfos" + trackInfos.length);
            if (index >= 0) {
                if (index < trackInfos.length) {
                    MediaPlayer.TrackInfo trackInfo = trackInfos[index];
                    if (trackInfo.getTrackType() == MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_AUDIO) {
                        return trackInfo.getLanguage();
                    }
                }
            }
        }

        return null;
    }

    /**
     * The view is marked visible and a redraw is posted before the controller shows cues; hide
     * runs these steps in reverse.
     */
    public void show() {
        if (controller != null) {
            mSurfaceView.setSubtitleVisible(true);
            mSurfaceView.postInvalidate();
            controller.show();
        }
    }

    public void hide() {
        if (controller != null) {
            controller.hide();
            mSurfaceView.setSubtitleVisible(false);
            mSurfaceView.postInvalidate();
        }
    }

    /**
     * Dropping the reference makes show and hide no-ops until setSubtitleAnchor builds a new
     * controller.
     */
    public void reset() {
        if (controller != null) {
            controller.reset();
            controller = null;
        }
    }
}
