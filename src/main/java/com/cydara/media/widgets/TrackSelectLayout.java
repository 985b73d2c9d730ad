/*
 * Shows a focusable strip for choosing an audio or subtitle track: a title and icon container that
 * widens on focus to reveal a horizontal RecyclerView of tracks, and narrows again once focus
 * leaves that list. setTrackType must run first, after setActivityRef, because it builds the data
 * list, the type-specific factory, the adapter and the layout manager that expand and the focus
 * handling rely on. Gaining focus posts expand; the expand animation's end shows the list and
 * moves focus into it; focus loss reported by the factory's items posts either an animated
 * collapse or an instant hide. Track picks from either factory go to a single TrackChangeListener.
 * The isFocus flag makes key presses be consumed from the moment of focus until focus has been
 * handed to the list.
 */
package com.cydara.media.widgets;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cydara.media.info.TrackInfo;
import com.cydara.media.view.controller.adapter.TrackAdapter;
import com.cydara.media.view.factory.AudioSelectFactory;
import com.cydara.media.view.factory.SubtitleSelectFactory;
import com.cydara.media.view.factory.TrackSelectFactory;
import com.cydara.media.view.observer.TrackObserver;
import com.cydara.mediaplayer.R;

import java.util.ArrayList;
import java.util.List;

public class TrackSelectLayout<T extends TrackInfo> extends AbsAnimationFrameLayout
        implements SubtitleSelectFactory.ItemFocusChangeListener, AudioSelectFactory.ItemSelectChangeListener<T>,
        SubtitleSelectFactory.ItemSelectChangeListener<T>, Animator.AnimatorListener, AbsAnimationFrameLayout.AnimationEndListener, AbsAnimationFrameLayout.AnimationStartListener {

    Context mContext;

    TextView tvTrackView;

    ImageView ivTrackView;
    LinearLayout titleContainer;

    /**
     * Set only through setTrackType and read by getFactory; a value other than 0 or 1 gives the
     * adapter a null factory.
     */
    int trackType = 0; //default selectType for AudioSelect
    Activity mActivity;

    RecyclerView mRecyclerView;
    TrackAdapter<T> trackAdapter;
    /**
     * Assigned inside getFactory, so setCurrentTrack does nothing until setTrackType has run.
     */
    TrackSelectFactory<T, TrackObserver> trackSelectFactory;
    /**
     * Created empty by setTrackType and handed to the adapter; expand falls back to its size for
     * the strip width.
     */
    List<T> dataList;

    LinearLayoutManager linearLayoutManager;

    private int expandWidth = 0;

    /**
     * Per-item width that expand multiplies by the list size while the RecyclerView has no width
     * yet; three tracks give 150.
     */
    private static final int TRACK_ITEM_WIDTH = 50; //Audio Item,  Subtitle Item Width

    /**
     * Makes onLayout record the collapsed width once, from the first layout pass, before any
     * expand has widened the container.
     */
    boolean isSetWidth = false;
    /**
     * False by default, so losing focus snaps the strip shut through hide unless enableAnimation
     * was called.
     */
    boolean isEnableAnimation = false;
    /**
     * Set when this layout gains focus and cleared in the post after the expand animation ends;
     * while it is set, onKeyDown consumes every key.
     */
    boolean isFocus = false;

    TrackChangeListener<T> trackChangeListener;

    public TrackSelectLayout(Context context) {
        this(context, null);
    }

    public TrackSelectLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflates the track layout into this view and registers itself for the base class's animation
     * start and end callbacks, which carry the 0/1 type codes handled further down.
     */
    public TrackSelectLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.stb_layout_audio_select, this, true);
        this.mContext = context;

        tvTrackView = findViewById(R.id.tv_track_title);
        ivTrackView = findViewById(R.id.iv_track_icon2);
        mRecyclerView = (RecyclerView) findViewById(R.id.track_recyclerview);
        titleContainer = findViewById(R.id.ll_track_title_container);
        setAnimationStartListener(this);
        setAnimationEndListener(this);
        // Expand the track list once this layout gains focus
        this.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                Log.d("TrackSelectLayout", "onFocusChange = " + hasFocus);
                if (hasFocus) {
                    isFocus = true;
                    // Deferred to the message queue rather than run inside the focus callback.
                    v.post(new Runnable() {
                        @Override
                        public void run() {
                            expand();
                        }
                    });
                }
            }
        });
    }

    /**
     * Names the title container as the view the base class animates.
     */
    @Override
    public View setAnimationView() {
        return titleContainer;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (isSetWidth) {
            return;
        }
        isSetWidth = true;
        // The container's width at first layout becomes collapseWidth: hide snaps back to it, and
        // expand adds the list width to it.
        setCollapseWidth(titleContainer.getWidth());

    }

    @Override
    public View focusSearch(View focused, int direction) {
        return super.focusSearch(focused, direction);
    }

    @Override
    public View findFocus() {
        return super.findFocus();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true keeps default key handling from acting while the strip is animating or
        // before focus has moved into the list.
        if (isAnimating() || isFocus) {
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Builds a new factory on each call, passing mActivity as it stands and this layout as both
     * listener arguments, and keeps it in trackSelectFactory.
     */
    private TrackSelectFactory<T, TrackObserver> getFactory() {
        // 0: audio tracks, 1: subtitle tracks
        switch (trackType) {
            case 1:
                return trackSelectFactory = new SubtitleSelectFactory<T, TrackObserver>(mContext, mActivity, this, this);
            case 0:
                return trackSelectFactory = new AudioSelectFactory<T, TrackObserver>(mContext, mActivity, this, this);
            default:
                return null;
        }
    }

    /**
     * Called by the factory's items as their focus changes; only focus loss is acted on.
     */
    @Override
    public void onFocusChange(final View view, boolean hasFocus) {
        if (!hasFocus) {
            // Posted so the check runs once the focus move that caused it has finished: stepping
            // between items leaves the list holding focus and the strip open, while leaving the
            // list closes it.
            view.post(new Runnable() {
                @Override
                public void run() {
                    if (mRecyclerView != null) {
                        if (!mRecyclerView.hasFocus()) {
                            if (isEnableAnimation) {
                                collapse();
                            } else {
                                hide();
                            }
                        }
                    }
                }
            });
        }
    }

    @Override
    public void onAudioSelect(View view, T e) {
        // Audio and subtitle picks both end in the same onTrackChange call; the clicked view is
        // not passed on.
        if (trackChangeListener != null) {
            trackChangeListener.onTrackChange(e);
        }
    }

    @Override
    public void onSubtitleSelect(View view, T e) {
        if (trackChangeListener != null) {
            trackChangeListener.onTrackChange(e);
        }
    }

    /**
     * Passes the current track string to the factory, which exists only after setTrackType.
     */
    public TrackSelectLayout<T> setCurrentTrack(String currentTrack) {
        if (trackSelectFactory != null) {
            trackSelectFactory.setCurrentTrack(currentTrack);
        }
        return this;
    }

    /**
     * Closes at once with no animation, reaching the same end state as the collapse callbacks:
     * unselected background and text colour, the list gone, and the container at collapseWidth.
     */
    public TrackSelectLayout<T> hide() {
        titleContainer.setBackground(getResources().getDrawable(R.drawable.background_player_control_unselect));
        tvTrackView.setTextColor(getResources().getColor(R.color.player_controll_item_unselect_text));
        mRecyclerView.setVisibility(View.GONE);
        titleContainer.getLayoutParams().width = collapseWidth;
        // Editing the LayoutParams width in place does not start a layout pass by itself, hence
        // the request.
        titleContainer.requestLayout();
        return this;
    }

    @Override
    public TrackSelectLayout<T> expand() {
        Log.d("TrackSelectLayout", "mRecyclerView getVisibility:" + mRecyclerView.getVisibility());
        Log.d("TrackSelectLayout", "mRecyclerView:" + mRecyclerView.getWidth());
        Log.d("TrackSelectLayout", "mRecyclerView:" + mRecyclerView.getLayoutManager().getWidth());
        //set Expandwidth
        int measuredWidth = dataList.size() * TRACK_ITEM_WIDTH;
        if (mRecyclerView != null) {
            if (mRecyclerView.getWidth() != 0) {
                measuredWidth = mRecyclerView.getWidth();
            }
        }
        // Before the list is laid out its width is 0, so the estimate is used: with 4 tracks,
        // collapseWidth 120 and padding 10 on each side, 4*50 + 120 + 10 + 10 = 340.
        expandWidth = measuredWidth + (collapseWidth) + titleContainer.getPaddingLeft() + titleContainer.getPaddingRight();
        // Set before super.expand so the expansion uses the width just computed.
        setExpandWidth(expandWidth);
        // The icon is marked selected while the strip is open; collapse clears the mark.
        ivTrackView.setSelected(true);
        super.expand();
        return this;
    }

    @Override
    public TrackSelectLayout<T> collapse() {
        ivTrackView.setSelected(false);
        super.collapse();
        return this;
    }

    public TrackSelectLayout<T> disableAnimation() {
        isEnableAnimation = false;
        return this;
    }

    public TrackSelectLayout<T> enableAnimation() {
        isEnableAnimation = true;
        return this;
    }

    public TrackSelectLayout<T> setTitle(String tvTrack) {
        if (tvTrackView != null) {
            tvTrackView.setText(tvTrack);
        }
        return this;
    }

    public TrackSelectLayout<T> setDrawable(Drawable drawable) {
        if (ivTrackView != null) {
            ivTrackView.setImageDrawable(drawable);
        }
        return this;
    }

    /**
     * Does nothing before setTrackType has created the adapter.
     */
    public TrackSelectLayout<T> setDataList(List<T> dataList) {
        if (trackAdapter != null) {
            trackAdapter.setDataList(dataList);
        }
        return this;
    }

    /**
     * Must be called before setTrackType, which hands mActivity to the factory.
     */
    public TrackSelectLayout<T> setActivityRef(Activity mActivity) {
        this.mActivity = mActivity;
        return this;
    }

    /**
     * Each call replaces the list, factory, adapter and layout manager, dropping any tracks set
     * earlier; it belongs before setDataList, setCurrentTrack and the first focus.
     */
    public TrackSelectLayout<T> setTrackType(int type) {
        this.trackType = type;
        dataList = new ArrayList<>();
        trackAdapter = new TrackAdapter<T>(dataList, mContext, getFactory());
        linearLayoutManager = new MyLinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        linearLayoutManager.setInitialPrefetchItemCount(10);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(trackAdapter);
        return this;
    }

    /**
     * Unregisters the adapter, drops the track listener and removes the focus listener, so later
     * focus no longer expands the strip.
     */
    @Override
    public void release() {
        super.release();
        if (trackAdapter != null) {
            trackAdapter.unregister();
        }
        if (trackChangeListener != null) {
            trackChangeListener = null;
        }
        setOnFocusChangeListener(null);

    }

    public interface TrackChangeListener<T> {
        void onTrackChange(T e);
    }

    /**
     * Expand shows the selected background at once; collapse dims the text and hides the list as
     * the container starts to shrink.
     */
    @Override
    public void onAnimationStart(Animator animation, int type) {
        // 0: expand animation, 1: collapse animation
        if (type == 0) {
            titleContainer.setBackground(getResources().getDrawable(R.drawable.background_player_control_select));
        } else if (type == 1) {
            tvTrackView.setTextColor(getResources().getColor(R.color.player_controll_item_unselect_text));
            mRecyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAnimationEnd(Animator animation, int type) {
        // 0: expand animation, 1: collapse animation
        if (type == 0) {
            // The list becomes visible only once the container has reached full width.
            tvTrackView.setTextColor(getResources().getColor(R.color.white));
            mRecyclerView.setVisibility(View.VISIBLE);

            // Posted so the now-visible list has laid out its children before focus is requested.
            // Keys stop being swallowed even if position 0 has no view yet.
            mRecyclerView.post(new Runnable() {
                @Override
                public void run() {
                    isFocus = false;
                    if (mRecyclerView != null) {
                        if (mRecyclerView.getLayoutManager()!=null){
                            RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
                            // With no view at position 0, for example when the list is empty, no
                            // focus is requested and focus stays on this layout.
                            if (layoutManager.findViewByPosition(0)!=null) {
                                // Move focus to the selected track, or the first one if none is selected
                                isFocus = false;
                                // Stays 0 when there is no adapter.
                                int position = 0;
                                if (trackAdapter!=null){
                                    position = trackAdapter.findSelectedPosition();
                                }

                                try {
                                    // -1 means no track is selected, so the first item takes
                                    // focus, as it does when the selected item has no view.
                                    if (position == -1) position = 0;
                                    View target = layoutManager.findViewByPosition(position);
                                    if (target == null) target = layoutManager.findViewByPosition(0);
                                    target.requestFocus();
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                }
            });

        } else if (type == 1) {
            // Collapse ends by restoring the unselected background, finishing what its start
            // callback began.
            titleContainer.setBackground(getResources().getDrawable(R.drawable.background_player_control_unselect));
        }
    }

    public TrackSelectLayout<T> setTrackChangeListener(TrackChangeListener<T> trackChangeListener) {
        this.trackChangeListener = trackChangeListener;
        return this;
    }
}
