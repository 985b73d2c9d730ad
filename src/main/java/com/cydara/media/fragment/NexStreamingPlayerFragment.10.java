package com.cydara.media.fragment;
import android.util.Log;
import android.view.View;
import com.cydara.media.display.DisplayListener;
import com.cydara.media.display.HdmiListener;
import com.cydara.media.enums.VideoPlayerAction;
import com.cydara.media.extension.ima.listener.AdPlayerControl;
import com.cydara.media.info.VideoSettingsInfo;
import com.cydara.media.player.AdaptivePlayer;
import com.cydara.media.player.OnMediaPlayerListener;
import com.cydara.media.view.controller.ViewController;
import java.util.Iterator;

public final class NexStreamingPlayerFragment extends BaseVideoPlayerFragment implements ViewController.ViewEventListener, OnMediaPlayerListener, AdPlayerControl, View.OnTouchListener, HdmiListener.UpdateHdmiStateListenner, DisplayListener.UpdateDisplayStateListener {

    private AdaptivePlayer player;
    private float mSpeed = 1;

    private String quality, subtitle, dubbing, subtitles = null, audio_language = null;

    private VideoSettingsInfo videoSettingsInfo;

    /**
     * Applies a settings selection. mQuality must be non-null. Values equal to the current ones
     * send no action.
     */
    private void onSettingChange(final String mQuality, String mDubbing, String mSubtitle, float mNewSpeed) {
        Log.d(TAG, "quality :" + quality + " dubbing:" + dubbing + " subtitle:" + subtitle);
        // Same quality: speed, audio and subtitle are applied to the current stream directly.
        if (mQuality.equals(quality)) {
            // Speed changes only when a base player exists; otherwise mSpeed keeps its old value,
            // so a later call retries.
            if (player != null && player.getBasePlayer() != null && mSpeed != mNewSpeed) {
                Log.d(TAG, "SPEED:" + mNewSpeed);
                mSpeed = mNewSpeed;
                if (lifeCycleListener != null)
                    lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.CHANGE_SPEED, mNewSpeed);
            }

            if (mDubbing != null && !mDubbing.equals(getCurrentAudioLanguage())) {
                // Switch the playing channel to the selected audio language
                if (lifeCycleListener != null)
                    lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.CHANGE_AUDIO, mDubbing);
                changeVideoChannel(mDubbing, mDubbing);
            }

            // videoSettingsInfo must be set here. A language not in the subtitle list is ignored
            // and sends no action.
            if (mSubtitle != null && !mSubtitle.equals(subtitle)) {
                Iterator iterator = videoSettingsInfo.getSubtitleList().iterator();
                while (iterator.hasNext()) {
                    VideoSettingsInfo.Subtitle mSubtitleData = (VideoSettingsInfo.Subtitle) iterator.next();
                    if (mSubtitleData.getLanguage().equals(mSubtitle)) {
                        if (lifeCycleListener != null)
                            lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.CHANGE_SUBTITLE, mSubtitle);
                        changeSubtitle(mSubtitleData.getLanguage(), mSubtitleData.getPath());
                        break;
                    }
                }
            }
        } else {
            // Quality change: mSpeed is updated only when a listener will hear it.
            if (lifeCycleListener != null) {
                if (mSpeed != mNewSpeed) {
                    mSpeed = mNewSpeed;
                    lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.CHANGE_SPEED, mNewSpeed);
                }
            }

            // Subtitle and audio are stored in fields rather than applied to the current player.
            if (mSubtitle != null && !mSubtitle.equals(subtitle)) {
                Iterator iterator = videoSettingsInfo.getSubtitleList().iterator();
                while (iterator.hasNext()) {
                    VideoSettingsInfo.Subtitle mSubtitleData = (VideoSettingsInfo.Subtitle) iterator.next();
                    if (mSubtitleData.getLanguage().equals(mSubtitle)) {
                        subtitle = mSubtitleData.getLanguage();
                        subtitles = mSubtitleData.getPath();
                        if (lifeCycleListener != null)
                            lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.CHANGE_SUBTITLE, mSubtitle);
                        break;
                    }
                }
            }
            if (mDubbing != null && !mDubbing.equals(getCurrentAudioLanguage())) {
                audio_language = mDubbing;
                if (lifeCycleListener != null)
                    lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.CHANGE_AUDIO, mDubbing);
            }

            // Sent last, after the new subtitle and audio values are stored.
            if (lifeCycleListener != null)
                lifeCycleListener.onTvbPlayerAction(VideoPlayerAction.CHANGE_QUALITY, mQuality);
        }
    }

}
