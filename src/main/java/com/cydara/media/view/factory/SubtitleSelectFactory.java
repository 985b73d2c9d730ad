/*
 * Builds and binds the RecyclerView rows that list subtitle tracks by title, marking the row whose
 * track id equals currentSubtitle with white text and the selected bottom border. Bound holders
 * register as observers. A click, or keeping focus on a row for one second, reports the track
 * through onSubtitleSelect, stores its id and calls notifyChange, which on the UI thread tells
 * every registered holder whether it was chosen. Because itemSelector here does not wait for
 * layout, each bind also restyles the row once after its first global layout.
 */
package com.cydara.media.view.factory;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cydara.media.info.TrackInfo;
import com.cydara.media.view.observer.Observer;
import com.cydara.media.view.observer.TrackObserver;
import com.cydara.mediaplayer.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 字幕选择器
 */
public class SubtitleSelectFactory<T extends TrackInfo, O extends TrackObserver>
        implements TrackSelectFactory<T, O> {
    public static final String TAG = SubtitleSelectFactory.class.getName();
    Context context;
    Activity activity;
    List<TrackObserver> observerList;
    ItemSelectChangeListener<T> itemSelectChangeListener;
    /**
     * Also accepted by AudioSelectFactory, so one listener can follow focus in both lists.
     */
    ItemFocusChangeListener itemFocusChangeListener;
    /**
     * Track id of the selected subtitle; written both on the UI thread and on a Timer thread.
     */
    public String currentSubtitle = "";
    private Drawable drawableBottom;
    private Drawable unDrawableBottom;

    public SubtitleSelectFactory(Context context) {
        // With a null activity notifyChange does nothing, so selections never restyle the other
        // rows.
        this(context, null, null, null);
    }

    public SubtitleSelectFactory(Context context, Activity activity, ItemFocusChangeListener focusChangeListener,
                                 ItemSelectChangeListener<T> listener) {
        this.context = context;
        this.activity = activity;
        this.itemFocusChangeListener = focusChangeListener;
        this.itemSelectChangeListener = listener;
        observerList = new ArrayList<>();

        // Shared by all rows; each itemSelector call resets their bounds to the width of the row
        // it styles.
        drawableBottom = context.getResources().getDrawable(R.drawable.player_controller_item_select_bottom);
        unDrawableBottom = context.getResources().getDrawable(R.drawable.player_controller_item_unselect_bottom);
    }

    @Override
    public int getItemViewType() {
        // Returns 0, while AudioSelectFactory returns 1, so the two kinds of row get different
        // view types.
        return 0;
    }

    @Override
    public SubtitleSelectFactory<T, O>.SubtitleViewHolder onCreateViewHolder(ViewGroup parent) {
        return new SubtitleViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_item_subtitle, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final T t, int position, int type) {
        final SubtitleViewHolder subtitleViewHolder = (SubtitleViewHolder) holder;
        subtitleViewHolder.titleView.setText(t.getTitle());

        // register does no duplicate check, so a holder bound twice is listed twice and gets
        // onChange once per entry.
        register((O) subtitleViewHolder);

        // Styling here can happen before layout, when getWidth() is 0 and the border has no width.
        if (currentSubtitle != null && currentSubtitle.equals(t.getTrack())) {
            subtitleViewHolder.titleView.setTextColor(Color.WHITE);
            itemSelector(subtitleViewHolder.titleView, true);
        } else {
            subtitleViewHolder.titleView.setTextColor(context.getResources().getColor(R.color.player_controll_item_unselect_text));
            itemSelector(subtitleViewHolder.titleView, false);
        }
        // A one-shot global layout listener repeats the styling once the row has its real width.
        subtitleViewHolder.titleView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // removeOnGlobalLayoutListener exists from API 16; older releases only have the
                // removeGlobalOnLayoutListener name.
                if (Build.VERSION.SDK_INT >= 16) {
                    subtitleViewHolder.titleView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    subtitleViewHolder.titleView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
                if (currentSubtitle != null && currentSubtitle.equals(t.getTrack())) {
                    subtitleViewHolder.titleView.setTextColor(Color.WHITE);
                    itemSelector(subtitleViewHolder.titleView, true);
                } else {
                    subtitleViewHolder.titleView.setTextColor(context.getResources().getColor(R.color.player_controll_item_unselect_text));
                    itemSelector(subtitleViewHolder.titleView, false);
                }
            }
        });

        subtitleViewHolder.container.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(final View v, boolean hasFocus) {
                if (itemFocusChangeListener != null) {
                    itemFocusChangeListener.onFocusChange(v, hasFocus);
                }
                // On gaining focus the text turns white for any row, but only the current track
                // gets the selected border; a timer then selects this row after 1000 ms unless
                // focus leaves first.
                if (hasFocus) {
                    if (currentSubtitle != null && currentSubtitle.equals(t.getTrack())) {
                        subtitleViewHolder.titleView.setTextColor(Color.WHITE);
                        itemSelector(subtitleViewHolder.titleView, true);
                    } else {
                        subtitleViewHolder.titleView.setTextColor(Color.WHITE);
                        itemSelector(subtitleViewHolder.titleView, false);
                    }
                    // The Timer runs its task on a background thread, which is why notifyChange
                    // posts back to the UI thread.
                    subtitleViewHolder.timer = new Timer();
                    subtitleViewHolder.timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            if (itemSelectChangeListener != null) {
                                // The listener runs before currentSubtitle is updated, so it still
                                // sees the previous selection there.
                                itemSelectChangeListener.onSubtitleSelect(v, t);
                            }
                            currentSubtitle = t.getTrack();
                            notifyChange((O) subtitleViewHolder);
                        }
                    }, 1000);
                } else {
                    if (currentSubtitle != null && currentSubtitle.equals(t.getTrack())) {
                        subtitleViewHolder.titleView.setTextColor(Color.WHITE);
                        itemSelector(subtitleViewHolder.titleView, true);
                    } else {
                        subtitleViewHolder.titleView.setTextColor(context.getResources().getColor(R.color.player_controll_item_unselect_text));
                        itemSelector(subtitleViewHolder.titleView, false);
                    }
                    // Cancelling here means quickly moving focus across rows selects only the row
                    // where focus stays.
                    subtitleViewHolder.clear();
                }
            }
        });

        // A click performs the same selection steps as the timer task, immediately and on the UI
        // thread.
        subtitleViewHolder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemSelectChangeListener != null) {
                    itemSelectChangeListener.onSubtitleSelect(view, t);
                }
                currentSubtitle = t.getTrack();
                notifyChange((O) subtitleViewHolder);
            }
        });
    }

    /**
     * Only stores the id; rows show it when next bound, laid out or focused.
     */
    public void setCurrentTrack(String track) {
        Log.d(TAG, "setCurrentTrack:" + track);
        currentSubtitle = track;
    }

    @Override
    public void register(O observer) {
        if (observer != null) {
            observerList.add(observer);
        }
    }

    @Override
    public void remove(O observer) {
        // Cancels the holder's pending timer; List.remove drops only the first matching entry.
        if (observer != null) {
            observer.clear();
            observerList.remove(observer);
        }
    }

    @Override
    public void removeAll() {
        // Cancels every holder's timer first; an empty list is left as it is and stays non-null.
        if (observerList != null && !observerList.isEmpty()) {
            for (TrackObserver observer : observerList) {
                observer.clear();
            }
            observerList.clear();
            observerList = null;
        }
    }

    @Override
    public void notifyChange(final O obj) {

        // Without an activity there is no UI thread to post to and nothing is notified;
        // observer.equals(obj) is true only for the chosen holder.
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    for (Observer observer : observerList) {
                        if (observer != null) {
                            observer.onChange(observer.equals(obj));
                        }
                    }
                }
            });
        }
    }


    /**
     * Holds one row's views and the timer of its pending focus selection; as an inner class it
     * uses the factory's context and itemSelector.
     */
    class SubtitleViewHolder extends RecyclerView.ViewHolder implements TrackObserver {
        LinearLayout container;
        TextView titleView;
        Timer timer;

        public SubtitleViewHolder(View itemView) {
            super(itemView);
            container = (LinearLayout) itemView.findViewById(R.id.ll_container);
            titleView = (TextView) itemView.findViewById(R.id.tv_title);

            // Down leads to the view with id ts_audio; -1 is View.NO_ID, leaving up to normal
            // focus search.
            container.setNextFocusDownId(R.id.ts_audio);
            container.setNextFocusUpId(-1);

        }

        @Override
        public void onChange(boolean isChecked) {
            if (isChecked) {
                titleView.setTextColor(Color.WHITE);
                itemSelector(titleView, true);

            } else {

                titleView.setTextColor(context.getResources().getColor(R.color.player_controll_item_unselect_text));
                itemSelector(titleView, false);

            }

            // Cancels any pending auto-select on this row once some row has been chosen.
            clear();
        }

        @Override
        public void clear() {
            // The field keeps the cancelled Timer, and calling cancel again on it later has no
            // effect.
            if (timer != null) {
                timer.cancel();
                timer.purge();
            }
        }
    }

    public interface ItemSelectChangeListener<T> {
        void onSubtitleSelect(View view, T jsonObject);
    }

    /**
     * item获取焦点监听回调接口
     */
    public interface ItemFocusChangeListener {
        /**
         * Called first on every focus change of an item, before the factory restyles it.
         */
        void onFocusChange(View view, boolean hasFocus);
    }

    /**
     * 字幕Item选中状态改变的处理
     */
    public void itemSelector(TextView textView, boolean isSelected) {
        // Uses the current width even when it is 0; the global layout listener set in
        // onBindViewHolder restyles the row after layout.
        if (textView == null) {
            return;
        }

        if (isSelected) {
            drawableBottom.setBounds(0, 0, textView.getWidth(), context.getResources().getDimensionPixelSize(R.dimen.player_controller_item_select_bottom_height));
        } else {
            unDrawableBottom.setBounds(0, 0, textView.getWidth(), context.getResources().getDimensionPixelSize(R.dimen.player_controller_item_select_bottom_height));
        }

        // setCompoundDrawables uses the bounds set above as given: text width by the dimen height.
        textView.setCompoundDrawables(null, null, null, isSelected ? drawableBottom : unDrawableBottom);
    }

}
