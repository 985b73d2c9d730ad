/*
 * Builds and binds the RecyclerView rows that list audio tracks, numbering each row by position
 * and marking the row whose track id equals currentAudio with white text and the selected bottom
 * border. Every bound holder registers itself as an observer. A click, or keeping focus on a row
 * for DEFAULT_FOCUS_SELECT_TIME milliseconds, reports the track to the select listener, stores its
 * id in currentAudio and calls notifyChange. notifyChange tells each registered holder on the UI
 * thread whether it is the chosen one, and the holder restyles itself and cancels its pending
 * focus timer.
 */
package com.cydara.media.view.factory;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public class AudioSelectFactory<T extends TrackInfo, O extends TrackObserver>
        implements TrackSelectFactory<T, O> {

    /** Item获得焦点后默认选中时间 */
    public static final int DEFAULT_FOCUS_SELECT_TIME = 1000;
    public static final String TAG = AudioSelectFactory.class.getName();
    Context context;
    Activity activity;
    /**
     * Every holder bound so far, notified by notifyChange; removeAll empties it and then sets it
     * to null.
     */
    List<TrackObserver> observerList;
    ItemSelectChangeListener<T> itemSelectChangeListener;
    SubtitleSelectFactory.ItemFocusChangeListener itemFocusChangeListener;
    /**
     * Track id of the selected audio, compared with TrackInfo.getTrack(); written both on the UI
     * thread and on a Timer thread.
     */
    public String currentAudio="";
    /**
     * 选中时的下边框
     */
    private Drawable drawableBottom;
    /**
     * 未选中时的下边框
     */
    private Drawable unDrawableBottom;

    /**
     * With a null activity notifyChange does nothing, so selections made through this instance
     * never restyle the other rows.
     */
    public AudioSelectFactory(Context context) {
        this(context, null, null, null);
    }

    public AudioSelectFactory(Context context, Activity activity, SubtitleSelectFactory.ItemFocusChangeListener focusChangeListener,
                              ItemSelectChangeListener<T> listener) {
        this.context = context;
        this.activity = activity;
        this.itemFocusChangeListener = focusChangeListener;
        this.itemSelectChangeListener = listener;
        observerList = new ArrayList<>();

        // Loaded once and shared by all rows; itemSelector resets their bounds on each call, so
        // the last width set applies to every row showing the same drawable.
        drawableBottom = context.getResources().getDrawable(R.drawable.player_controller_item_select_bottom);
        unDrawableBottom = context.getResources().getDrawable(R.drawable.player_controller_item_unselect_bottom);
    }

    @Override
    public int getItemViewType() {
        // Returns 1, while SubtitleSelectFactory returns 0, so the two kinds of row get different
        // view types.
        return 1;
    }

    @Override
    public AudioSelectFactory<T, O>.AudioViewHolder onCreateViewHolder(ViewGroup parent) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        return new AudioViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_item_subtitle, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final T t, int position, int type) {
        final AudioViewHolder coverHolder = (AudioViewHolder) holder;
        // Rows show a one-based index instead of a title, e.g. position 0 displays "1".
        coverHolder.titleView.setText(String.valueOf(position + 1));

         // register skips a holder already in the list, so rebinding a recycled holder does not
         // add it twice.
         register((O) coverHolder);
        // Equality is tested from the track side, so a null currentAudio just counts as not
        // selected.
        if (t.getTrack().equals(currentAudio)) {
            coverHolder.titleView.setTextColor(Color.WHITE);
            itemSelector(coverHolder.titleView, true);
        } else {
            coverHolder.titleView.setTextColor(context.getResources().getColor(R.color.player_controll_item_unselect_text));
            itemSelector(coverHolder.titleView, false);
        }

        coverHolder.container.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(final View v, boolean hasFocus) {
                if (itemFocusChangeListener != null) {
                    itemFocusChangeListener.onFocusChange(v, hasFocus);
                }
                // On gaining focus the text turns white for any row, but only the current track
                // gets the selected border; a timer then selects this row unless focus leaves
                // first.
                if (hasFocus) {
                    if (currentAudio != null && currentAudio.equals(t.getTrack())) {
                        coverHolder.titleView.setTextColor(Color.WHITE);
                        itemSelector(coverHolder.titleView, true);
                    } else {
                        coverHolder.titleView.setTextColor(Color.WHITE);
                        itemSelector(coverHolder.titleView, false);
                    }
                    // Each Timer runs its task on its own background thread, which is why
                    // notifyChange posts back to the UI thread.
                    coverHolder.timer = new Timer();
                    coverHolder.timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            if (itemSelectChangeListener != null) {
                                // The listener runs before currentAudio is updated, so it still
                                // sees the previous selection there.
                                itemSelectChangeListener.onAudioSelect(v, t);
                            }
                            currentAudio = t.getTrack();
                            notifyChange((O) coverHolder);
                        }
                    }, DEFAULT_FOCUS_SELECT_TIME);
                } else {
                    if (currentAudio != null && currentAudio.equals(t.getTrack())) {
                        coverHolder.titleView.setTextColor(Color.WHITE);
                        itemSelector(coverHolder.titleView, true);
                    } else {
                        coverHolder.titleView.setTextColor(context.getResources().getColor(R.color.player_controll_item_unselect_text));
                        itemSelector(coverHolder.titleView, false);
                    }
                    // Cancelling here means quickly moving focus across rows selects only the row
                    // where focus stays.
                    coverHolder.clear();
                }
            }
        });

        // A click performs the same selection steps as the timer task, immediately and on the UI
        // thread.
        coverHolder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemSelectChangeListener != null) {
                    itemSelectChangeListener.onAudioSelect(v, t);
                }
                currentAudio = t.getTrack();
                notifyChange((O) coverHolder);
            }
        });
    }

    /**
     * Only stores the id and notifies nobody; rows pick it up when next bound or when their focus
     * changes.
     */
    public void setCurrentTrack(String track){
        Log.d(TAG,"setCurrentTrack:"+track);
        currentAudio=track;
    }

    @Override
    public void register(O observer) {
        // contains uses equals, so a holder is listed at most once.
        if (observer != null && !observerList.contains(observer)) {
            observerList.add(observer);
        }
    }

    @Override
    public void remove(O observer) {
        if (observer != null) {
            // Cancels the holder's pending focus timer before dropping it.
            observer.clear();
            observerList.remove(observer);
        }
    }

    @Override
    public void removeAll() {
        // An empty list is left as it is and stays non-null.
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
        if (activity != null){
            // observer.equals(obj) is true only for the holder that was selected, so that row is
            // drawn selected and all others unselected.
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
    class AudioViewHolder extends RecyclerView.ViewHolder implements TrackObserver {
        LinearLayout container;
        TextView titleView;
        Timer timer;

        public AudioViewHolder(View itemView) {
            super(itemView);
            container = (LinearLayout) itemView.findViewById(R.id.ll_container);
            titleView = (TextView) itemView.findViewById(R.id.tv_title);

            // Up leads to the view with id ts_subtitle; -1 is View.NO_ID, leaving down to normal
            // focus search.
            container.setNextFocusUpId(R.id.ts_subtitle);
            container.setNextFocusDownId(-1);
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
            if (timer != null) {
                timer.cancel();
                timer.purge();
                // Nulled so the next focus gain creates a fresh Timer and a repeated clear() is a
                // no-op.
                timer = null;
            }
        }
    }

    public interface ItemSelectChangeListener<T> {
        void onAudioSelect(View view, T jsonObject);
    }



    /**
     * Item选中状态改变的处理
     */
    public void itemSelector(TextView textView, boolean isSelected) {
        if (textView == null) {
            return;
        }

        // Width 0 means the view is not laid out yet and the border would be zero wide, so styling
        // is retried after the first layout change, and the listener removes itself first so it
        // fires once.
        if (textView.getWidth() == 0) {
            textView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                           int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    v.removeOnLayoutChangeListener(this);
                    itemSelector(textView, isSelected);
                }
            });
            return;
        }

        if (isSelected) {
            // setCompoundDrawables uses these bounds as given: text width by the dimen height.
            drawableBottom.setBounds(0, 0, textView.getWidth(), context.getResources().getDimensionPixelSize(R.dimen.player_controller_item_select_bottom_height));
        } else {
            unDrawableBottom.setBounds(0, 0, textView.getWidth(), context.getResources().getDimensionPixelSize(R.dimen.player_controller_item_select_bottom_height));
        }

        textView.setCompoundDrawables(null, null, null, isSelected ? drawableBottom : unDrawableBottom);
    }


}
