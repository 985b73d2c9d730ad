package com.cydara.media.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.cydara.media.info.VideoSettingsInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The player's settings dialog (window mode): quality, audio language, subtitle and, for on-demand
 * video, speed. Picking an entry reports the whole choice to the {@link OnSettingListener} and
 * closes the dialog.
 */
public class SettingDialog {

    private static final float[] SPEEDS = {1.0f, 1.25f, 1.5f};

    private final Activity mActivity;

    private final boolean mIsLive;

    private Dialog mDialog;

    private OnSettingListener mSettingListener;

    private List<String> mQualityList = new ArrayList<>();

    private List<String> mAudioLanguageList = new ArrayList<>();

    private List<VideoSettingsInfo.Subtitle> mSubtitleLanguageList = new ArrayList<>();

    private String mCurrentQuality;

    private String mCurrentAudioLanguage;

    private String mCurrentSubtitleLanguage;

    private float mCurrentSpeed = 1.0f;

    private int mPlayerHeight;

    public SettingDialog(Activity activity, boolean isLive) {
        mActivity = activity;
        mIsLive = isLive;
    }

    public void setSettingListener(OnSettingListener listener) {
        mSettingListener = listener;
    }

    public void setQualitylist(List<String> list) {
        mQualityList = list != null ? list : new ArrayList<String>();
    }

    public void setAudioLanguageList(List<String> list) {
        mAudioLanguageList = list != null ? list : new ArrayList<String>();
    }

    public void setSubtitleLanguageList(List<VideoSettingsInfo.Subtitle> list) {
        mSubtitleLanguageList = list != null ? list : new ArrayList<VideoSettingsInfo.Subtitle>();
    }

    public void setCurrentQuality(String quality) {
        mCurrentQuality = quality;
    }

    public void setCurrentAudioLanguage(String audioLanguage) {
        mCurrentAudioLanguage = audioLanguage;
    }

    public void setCurrentSubtitleLanguage(String subtitleLanguage) {
        mCurrentSubtitleLanguage = subtitleLanguage;
    }

    public void setCurrentSpeed(float speed) {
        mCurrentSpeed = speed;
    }

    /**
     * The dialog is at most as tall as the player.
     */
    public void setPlayerHeight(int playerHeight) {
        mPlayerHeight = playerHeight;
    }

    public void show() {
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }
        hide();
        LinearLayout content = new LinearLayout(mActivity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(24, 24, 24, 24);
        for (final String quality : mQualityList) {
            addChoice(content, quality, quality.equals(mCurrentQuality), new Runnable() {
                @Override
                public void run() {
                    mCurrentQuality = quality;
                }
            });
        }
        for (final String audio : mAudioLanguageList) {
            addChoice(content, audio, audio.equals(mCurrentAudioLanguage), new Runnable() {
                @Override
                public void run() {
                    mCurrentAudioLanguage = audio;
                }
            });
        }
        for (final VideoSettingsInfo.Subtitle subtitle : mSubtitleLanguageList) {
            addChoice(content, subtitle.getLanguage(), subtitle.getLanguage().equals(mCurrentSubtitleLanguage), new Runnable() {
                @Override
                public void run() {
                    mCurrentSubtitleLanguage = subtitle.getLanguage();
                }
            });
        }
        if (!mIsLive) {
            for (final float speed : SPEEDS) {
                addChoice(content, speed + "x", speed == mCurrentSpeed, new Runnable() {
                    @Override
                    public void run() {
                        mCurrentSpeed = speed;
                    }
                });
            }
        }
        ScrollView scrollView = new ScrollView(mActivity);
        scrollView.addView(content);
        mDialog = new Dialog(mActivity);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(scrollView);
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.argb(0xcc, 0, 0, 0)));
            if (mPlayerHeight > 0) {
                window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, mPlayerHeight);
            }
        }
        mDialog.show();
    }

    public void hide() {
        if (mDialog != null) {
            if (mDialog.isShowing()) {
                mDialog.dismiss();
            }
            mDialog = null;
        }
    }

    private void addChoice(ViewGroup parent, String label, boolean selected, final Runnable choose) {
        TextView item = new TextView(mActivity);
        item.setText(label);
        item.setTextColor(selected ? Color.YELLOW : Color.WHITE);
        item.setGravity(Gravity.CENTER_VERTICAL);
        item.setPadding(16, 12, 16, 12);
        item.setFocusable(true);
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choose.run();
                hide();
                if (mSettingListener != null) {
                    mSettingListener.onSettings(mCurrentQuality, mCurrentAudioLanguage, mCurrentSubtitleLanguage, mCurrentSpeed);
                }
            }
        });
        parent.addView(item);
    }

    /**
     * Told the whole choice each time an entry is picked.
     */
    public interface OnSettingListener {
        void onSettings(String quality, String dubbing, String subtitle, float speed);
    }
}
