/*
 * Builds a settings panel for quality, audio language, subtitle language and playback speed, each
 * shown in its own RecyclerView backed by an AnyWhereSettingRecyclerDataAdapter. Each adapter is
 * given this controller and its setting type. Callers push option lists and current values through
 * the setters, then call show(). show() stretches the panel to its parent and refreshes all four
 * adapters so they reflect the stored state. The OK button reports the four current values to the
 * OnSettingListener and hides the panel, while the close icon only hides it. show() and hide()
 * post their work to the activity's UI thread, so they can be called from any thread.
 */
package com.cydara.media.view.controller.impl;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cydara.media.enums.DisplayStatus;
import com.cydara.media.enums.VideoPlayerUIComponent;
import com.cydara.media.info.VideoSettingsInfo;
import com.cydara.media.util.Util;
import com.cydara.media.view.controller.ViewController;
import com.cydara.media.view.controller.adapter.AnyWhereSettingRecyclerDataAdapter;
import com.cydara.mediaplayer.R;

import java.util.List;

/**
 * Class for Quality, Audio Language, Subtitle Language Adjust View
 */
public class AnyWhereSettingUIController implements ViewController, OnClickListener {
    private final static String TAG = AnyWhereSettingUIController.class.getCanonicalName();
    /**
     * Speed multipliers kept in a public array, so other code can read or change the entries
     * directly.
     */
    public float[] mSpeedList = {1.0f, 1.25f, 1.5f};
    private Activity mActivity;
    private LayoutInflater inflater;
    private View controller;
    private ImageView mCloseButton;
    private Button mOkButton;
    private RecyclerView mQualityRecyclerView;
    private RecyclerView mAudioRecyclerView;
    private RecyclerView mSubtitleRecyclerView;
    private RecyclerView mSpeedRecyclerView;
    private List<String> mQualitylist;
    private List<String> mAudioLanguageList;
    private List<VideoSettingsInfo.Subtitle> mSubtitleLanguageList;
    private String mCurrentQuality;
    private String mCurrentAudioLanguage;
    private String mCurrentSubtitleLanguage;
    /**
     * Fixed at construction; there is no setter, so a controller stays live or not for its
     * lifetime.
     */
    private boolean isLive;
    private float mCurrentSpeed;
    private ViewEventListener viewEventListener;

    /**
     * May stay null, in which case the OK button only hides the panel.
     */
    private OnSettingListener mListener;

    /**
     * Constructor for Class
     *
     * @param activity Application's Activity
     */
    public AnyWhereSettingUIController(Activity activity, boolean isLive) {
        mActivity = activity;
        this.isLive = isLive;
        init();
    }

    /**
     * The layout is inflated with no parent and attachToRoot false, so the caller must add
     * getContainerView() to a view group itself. It starts GONE, so isShowing() is false until
     * show() runs.
     */
    private void init() {
        inflater = LayoutInflater.from(mActivity);
        controller = inflater.inflate(R.layout.setting_controller_anywhere, null, false);
        controller.setVisibility(View.GONE);
        mCloseButton = (ImageView) controller.findViewById(R.id.close);
        mCloseButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
            }
        });

        mOkButton = (Button)controller.findViewById(R.id.dialog_ok_button);
        // The four values are read at click time, so OK reports whatever the setters stored last,
        // not the values present when the panel was opened.
        mOkButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onSettings(getCurrentQuality(),
                            getCurrentAudioLanguage(),
                            getCurrentSubtitleLanguage(),
                            getCurrentSpeed());
                }
                // Runs after the listener call, so the panel closes whether or not a listener is
                // set.
                hide();
            }
        });

        mQualityRecyclerView = (RecyclerView) controller.findViewById(R.id.quality_recyclerView);
        // Tells RecyclerView that adapter changes don't alter this view's size, so it can skip
        // re-measuring on each refresh.
        mQualityRecyclerView.setHasFixedSize(true);

        mAudioRecyclerView = (RecyclerView) controller.findViewById(R.id.audio_recyclerView);
        mAudioRecyclerView.setHasFixedSize(true);

        mSubtitleRecyclerView = (RecyclerView) controller.findViewById(R.id.subtitle_recyclerView);
        mSubtitleRecyclerView.setHasFixedSize(true);

        mSpeedRecyclerView = (RecyclerView) controller.findViewById(R.id.speed_recyclerView);
        mSpeedRecyclerView.setHasFixedSize(true);

        mQualityRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mAudioRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mSubtitleRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mSpeedRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));

        // All four adapters are the same class and differ only by SettingType; each also receives
        // this controller.
        AnyWhereSettingRecyclerDataAdapter adapter_quality = new AnyWhereSettingRecyclerDataAdapter(mActivity, this, AnyWhereSettingRecyclerDataAdapter.SettingType.QUALITY);
        AnyWhereSettingRecyclerDataAdapter adapter_audio = new AnyWhereSettingRecyclerDataAdapter(mActivity, this, AnyWhereSettingRecyclerDataAdapter.SettingType.AUDIO);
        AnyWhereSettingRecyclerDataAdapter adapter_subtitle = new AnyWhereSettingRecyclerDataAdapter(mActivity, this, AnyWhereSettingRecyclerDataAdapter.SettingType.SUBTITLE);
        AnyWhereSettingRecyclerDataAdapter adapter_speed = new AnyWhereSettingRecyclerDataAdapter(mActivity, this, AnyWhereSettingRecyclerDataAdapter.SettingType.SPEED);

        mQualityRecyclerView.setAdapter(adapter_quality);
        mAudioRecyclerView.setAdapter(adapter_audio);
        mSubtitleRecyclerView.setAdapter(adapter_subtitle);
        mSpeedRecyclerView.setAdapter(adapter_speed);
    }

    public void setSettingListener(OnSettingListener listener) {
        mListener = listener;
    }

    public List<String> getQualitylist() {
        return mQualitylist;
    }

    /**
     * Stored as given; this class doesn't check for null or empty lists.
     */
    public void setQualitylist(List<String> list) {
        mQualitylist = list;
    }

    public List<String> getAudioLanguageList() {
        return mAudioLanguageList;
    }

    public void setAudioLanguageList(List<String> list) {
        // The stored list is the result of Util.getAudioLanguageListAfterSort, so
        // getAudioLanguageList() returns that result rather than the argument.
        mAudioLanguageList = Util.getAudioLanguageListAfterSort(list);
    }

    public List<VideoSettingsInfo.Subtitle> getSubtitleLanguageList() {
        return mSubtitleLanguageList;
    }

    public void setSubtitleLanguageList(List<VideoSettingsInfo.Subtitle> list) {
        mSubtitleLanguageList = list;
    }

    public String getCurrentQuality() {
        return mCurrentQuality;
    }

    public void setCurrentQuality(String currentQuality) {
        mCurrentQuality = currentQuality;
    }

    public String getCurrentAudioLanguage() {
        return mCurrentAudioLanguage;
    }

    public void setCurrentAudioLanguage(String currentAudioLan) {
        mCurrentAudioLanguage = currentAudioLan;
    }

    public String getCurrentSubtitleLanguage() {
        return mCurrentSubtitleLanguage;
    }

    public void setCurrentSubtitleLanguage(String currentSubtitleLang) {
        mCurrentSubtitleLanguage = currentSubtitleLang;
    }

    /**
     * Until this is called the speed is the float default 0.0f, and that is what OK would report.
     */
    public void setCurrentSpeed(float currentSpeed) {
        this.mCurrentSpeed = currentSpeed;
    }

    public float getCurrentSpeed() {
        return mCurrentSpeed;
    }

    /**
     * Values set while the panel was hidden only appear after the notifyDataSetChanged calls here.
     * The MATCH_PARENT params with Gravity.CENTER replace any params given when the view was
     * attached.
     */
    public void show() {
        if(mActivity!=null)
        {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (controller != null) {
                        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                Gravity.CENTER
                        );

                        controller.setLayoutParams(params);

                        controller.setVisibility(View.VISIBLE);
                    }

                    if (mQualityRecyclerView != null && mQualityRecyclerView.getAdapter() != null)
                        mQualityRecyclerView.getAdapter().notifyDataSetChanged();
                    if (mAudioRecyclerView != null && mAudioRecyclerView.getAdapter() != null)
                        mAudioRecyclerView.getAdapter().notifyDataSetChanged();
                    if (mSubtitleRecyclerView != null && mSubtitleRecyclerView.getAdapter() != null)
                        mSubtitleRecyclerView.getAdapter().notifyDataSetChanged();
                    if (mSpeedRecyclerView != null && mSpeedRecyclerView.getAdapter() != null)
                        mSpeedRecyclerView.getAdapter().notifyDataSetChanged();
                }
            });

        }
    }

    /**
     * The change is posted, so a call from a non-UI thread can still see isShowing() return true
     * until the runnable runs.
     */
    public void hide() {
        if(mActivity!=null){
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (controller != null) {
                        controller.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    /**
     * Reads the view's visibility directly, so it reflects the last show() or hide() runnable that
     * actually ran.
     */
    public boolean isShowing() {
        if (controller == null)
            return false;
        if (controller.getVisibility() == View.VISIBLE) {
            return true;
        } else {
            return false;
        }
    }

    public boolean isLive() {
        return this.isLive;
    }

    @Override
    public void setViewEventListener(ViewEventListener listener) {
        this.viewEventListener = listener;
    }

    @Override
    public View getContainerView() {
        return this.controller;
    }

    /**
     * {@inheritDoc}
     */
    @SuppressWarnings("unchecked")
    @Override
    public <E extends ViewEvent> void setViewVisibility(E vEvent, int visibility) {
        // DO NOTHING
    }

    /**
     * Setup already happens in the constructor, so nothing is left to do here.
     */
    @Override
    public void initialize() {

    }

    /**
     * This controller offers no container or view lookup; these three methods return null.
     */
    @Override
    public ViewGroup getLayoutContainer() {
        return null;
    }

    @Override
    public View getViewById(int viewId) {
        return null;
    }

    @Override
    public View getViewByTag(Object tag) {
        return null;
    }

    @Override
    public void onViewEventComplete(ViewEvent vEvent, Object... obj) {

    }


    @Override
    public void setViewStatus(VideoPlayerUIComponent component,
                              DisplayStatus status) {

    }

    /**
     * The close and OK buttons have their own anonymous listeners, so clicks on them never reach
     * this method.
     */
    @Override
    public void onClick(View v) {
    }

    /**
     * Listener for Event About to change Quality, Audio Language, Subtitle Language Settings
     */
    public interface OnSettingListener {
        /**
         * Gets called when the dialog button is clicked.
         */
        void onSettings(String quality, String audioLanguage, String subtitleLanguage, float speed);
    }
}
