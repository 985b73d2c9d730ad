/*
 * Shows a chapter panel sized to the player's surface and, while it is visible, polls the player's
 * position through a Handler to highlight the chapter being played. setData supplies the chapter
 * marks and builds the GalleryItemAdapter. setAdaptivePlayer supplies the player that sizing and
 * polling read. show() resizes and reveals the view, moves the list to the current chapter with
 * setProgress(), then starts the SHOW_PROGRESS loop that calls setSelection() about once per
 * second, and hide() stops that loop. The Done button only forwards a DONE view event; hiding is
 * left to the listener.
 */
package com.cydara.media.view.controller.impl;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.cydara.media.adapter.GalleryItemAdapter;
import com.cydara.media.enums.DisplayStatus;
import com.cydara.media.enums.VideoPlayerUIComponent;
import com.cydara.media.info.ChapterMarkInfo;
import com.cydara.media.player.AdaptivePlayer;
import com.cydara.media.view.controller.ViewController;
import com.cydara.mediaplayer.R;

import java.util.ArrayList;

/**
 * Class of Adjustable View for Chapter
 */
public class ChapterUIController implements ViewController, OnClickListener {

    private LayoutInflater inflater;
    private Activity mActivity;
    private View controller;
    private Button done;
    private ListView gallery;
    private ArrayList<ChapterMarkInfo> chapterMarkList;
    /**
     * Written only inside the UI-thread runnables of show() and hide(); the Handler checks it
     * before rescheduling.
     */
    private boolean mShowing;
    /**
     * Message code for the polling loop; hide() removes any pending copies so no tick fires after
     * hiding.
     */
    private static final int SHOW_PROGRESS = 2;

    private GalleryItemAdapter adapter;
    private AdaptivePlayer mPlayer;


    /**
     * View events raised by {@link ChapterUIController}.
     *
     */
    public static enum PlayerUIControllerViewEvent implements ViewEvent {
        /**
         * Enum constant refers to the "DONE" button of
         * {@link ChapterUIController}.
         */
        DONE,

        /**
         * Enum constant refers to the chapter list of
         * {@link ChapterUIController}.
         */
        CHAPTER_ITEM
    }

    public void setAdaptivePlayer(AdaptivePlayer player) {
        mPlayer = player;
    }

    /**
     * Constructor for Class
     * @param activity Application's Activity
     */
    public ChapterUIController(Activity activity) {
        mActivity = activity;
        init();
    }

    /**
     * Initialize the View and find controls in its layout
     */
    private void init() {
        inflater = LayoutInflater.from(mActivity);
        controller = inflater.inflate(R.layout.chapter_controller, null, false);
        controller.setVisibility(View.GONE);
        done = (Button) controller.findViewById(R.id.done);
        done.setOnClickListener(this);
    }

    /**
     * Set Chapter List
     * @param data Chapter List
     */
    public void setData(ArrayList<? extends Parcelable> data){
        // The cast doesn't copy, so chapterMarkList refers to the caller's list. Each call builds
        // a new adapter, so any earlier highlight on the old adapter is dropped.
        chapterMarkList = (ArrayList<ChapterMarkInfo>) data;
        adapter = new GalleryItemAdapter(mActivity, chapterMarkList);
    }

    /**
     * Resizes only when a player is set and the view's layout params are already FrameLayout
     * params, that is, once it has been placed in a FrameLayout. The surface size is read when the
     * runnable runs.
     */
    public void onConfigurationChanged(){
        if(mPlayer != null && mActivity != null){
            mActivity.runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    if (controller.getLayoutParams() instanceof FrameLayout.LayoutParams) {
                        View surface = mPlayer.getSurface();

                        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                                surface.getWidth(),
                                surface.getHeight(),
                                Gravity.CENTER
                        );

                        controller.setLayoutParams(params);
                    }
                }
            });
        }
    }

    /**
     * Show the View
     */
    public void show() {
        if(mActivity!=null)
        {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (controller != null) {
                        // Without a player the view is shown with whatever layout params it
                        // already has.
                        if(mPlayer != null && controller.getLayoutParams() instanceof FrameLayout.LayoutParams) {
                            View surface = mPlayer.getSurface();

                            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                                    surface.getWidth(),
                                    surface.getHeight(),
                                    Gravity.CENTER
                            );

                            controller.setLayoutParams(params);
                        }

                        controller.setVisibility(View.VISIBLE);
                        mShowing = true;
                        // Moves the list to the current chapter at once, rather than waiting for
                        // the first polling tick.
                        setProgress();
                        mHandler.sendEmptyMessage(SHOW_PROGRESS);
                    }
                }
            });

        }
    }

    /**
     * Hide the View
     */
    public void hide() {
        if(mActivity!=null)
        {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (controller != null) {
                        mHandler.removeMessages(SHOW_PROGRESS);
                        controller.setVisibility(View.GONE);
                        mShowing = false;
                    }
                }
            });
        }
    }

    /**
     * Check if the View is showing
     * @return Showing or not
     */
    public boolean isShowing() {
        if (controller == null)
            return false;
        return (controller.getVisibility() == View.VISIBLE);
    }


    /**
     * Last highlighted chapter, -1 for none; it lets setSelection() skip redrawing when the
     * chapter hasn't changed.
     */
    private int chapterIndex = -1;
    /**
     * Returns the player position, or -1 with no player, which the Handler uses to time the next
     * tick. The adapter is updated only when the chapter index changes.
     */
    private int setSelection(){
        if (mPlayer == null) {
            return -1;
        }

        int position = mPlayer.getPosition();

        if (chapterMarkList != null && chapterMarkList.size() > 0) {
            int index = -1;
            int i = 0;
            // Counts marks strictly before the position. For example, with marks at 0, 5000 and
            // 12000 and position 7000, the loop stops at the third mark, giving index 1. A
            // position equal to a mark's time does not count that mark.
            while (i < chapterMarkList.size() && position > chapterMarkList.get(i).getTime()) {
                index++;
                i++;
            }
            System.err.println("index"+index);
            // An index of -1 (position at or before the first mark) leaves the highlight
            // unchanged.
            if(index!=-1 && chapterIndex!=index) {
                if (gallery != null) {
                    chapterIndex = index;
                    adapter.setSelection(index);
                    adapter.notifyDataSetChanged();
                }
            }
        }

        return position;
    }




    /**
     * Unlike setSelection(), this always refreshes the adapter and also focuses and scrolls the
     * list. It returns 0 when no player is set.
     */
    private int setProgress() {
        if ((mPlayer == null)) {
            return 0;
        }

        int position = mPlayer.getPosition();
        mPlayer.getDuration();

        if (chapterMarkList != null && chapterMarkList.size() > 0) {
            int index = -1;
            int i = 0;
            while (i < chapterMarkList.size() && position > chapterMarkList.get(i).getTime()) {
                index++;
                i++;
            }
            System.err.println("index"+index);
            if(index!=-1) {
                if (gallery != null) {
                    chapterIndex = index;
                    adapter.setSelection(index);
                    adapter.notifyDataSetChanged();
                    // Gives the list focus even in touch mode before scrolling it to the chapter
                    // row.
                    gallery.requestFocusFromTouch();
                    gallery.setSelection(index);
                }
            }
        }




        return position;
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs this controller,
     * so that thread must have one.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int pos;
            switch (msg.what) {
                case SHOW_PROGRESS:
                    System.err.println("SHOW_PROGRESS");
                    pos = setSelection();
                    // The loop continues only while the panel shows and the player plays; after a
                    // pause it stays stopped until show() runs again. For example, position 7350
                    // gives a delay of 1000 - 350 = 650, so the next tick lands at 8000.
                    if (mShowing && mPlayer != null && mPlayer.isPlaying()) {
                        msg = obtainMessage(SHOW_PROGRESS);
                        sendMessageDelayed(msg, 1000 - (pos % 1000));
                    }
                    break;
            }
        }
    };

    @Override
    public void setViewEventListener(ViewEventListener listener) {
        this.viewEventListener = listener;
    }


    private ViewEventListener viewEventListener;

    @Override
    public View getContainerView() {
        return this.controller;
    }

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

    /**
     * {@inheritDoc}
     */
    @SuppressWarnings("unchecked")
    @Override
    public <E extends ViewEvent> void setViewVisibility(E vEvent, int visibility) {

        // Maps each view event constant to the view it names; other events are ignored.
        if (PlayerUIControllerViewEvent.CHAPTER_ITEM == vEvent) {
            gallery.setVisibility(visibility);
        } else if (PlayerUIControllerViewEvent.DONE == vEvent) {
            done.setVisibility(visibility);
        }
    }

    @Override
    public void initialize() {

    }

    @Override
    public void onViewEventComplete(ViewEvent vEvent, Object... obj) {

    }


    @Override
    public void setViewStatus(VideoPlayerUIComponent component,
                              DisplayStatus status) {

    }

    @Override
    public void onClick(View v) {
        // The Done button is the only view that registers this controller as its click listener.
        if(v==done){
            if (viewEventListener != null) {
                viewEventListener.onViewEvent(PlayerUIControllerViewEvent.DONE);
            }
        }
    }

}
