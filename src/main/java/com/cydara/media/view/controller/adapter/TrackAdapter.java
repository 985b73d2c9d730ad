/*
 * Lists audio or subtitle tracks by handing view creation, view type and binding to a
 * TrackSelectFactory, while the adapter keeps only the data list. Holders that are TrackObservers
 * are cleared and removed from the factory when recycled, and unregister removes every observer at
 * once. setDataList refreshes only when the new contents differ, and findSelectedPosition finds
 * the row matching the factory's current audio or subtitle track.
 */
package com.cydara.media.view.controller.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cydara.media.info.TrackInfo;
import com.cydara.media.view.factory.AudioSelectFactory;
import com.cydara.media.view.factory.SubtitleSelectFactory;
import com.cydara.media.view.factory.TrackSelectFactory;
import com.cydara.media.view.observer.TrackObserver;

import java.util.List;

public class TrackAdapter<T extends TrackInfo> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    List<T> dataList;

    Context context;

    /**
     * Creates and binds every holder, and tracks holders as observers until they are recycled or
     * unregister is called.
     */
    TrackSelectFactory<T, TrackObserver> trackSelectFactory;

    public TrackAdapter(List<T> dataList, Context context, TrackSelectFactory<T, TrackObserver> trackSelectFactory) {
        this.dataList = dataList;
        this.context = context;
        this.trackSelectFactory = trackSelectFactory;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return trackSelectFactory.onCreateViewHolder(viewGroup);
    }

    @Override
    public int getItemViewType(int position) {
        // Every row has the single type the factory reports, whatever the position.
        return trackSelectFactory.getItemViewType();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // The item count is passed so the factory can treat rows by their place, such as the last
        // one.
        trackSelectFactory.onBindViewHolder(viewHolder, dataList.get(i), i, getItemCount());

    }

    @Override
    public int getItemCount() {
        return dataList != null ? dataList.size() : 0;
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        // Only holders that are observers are cleared and dropped from the factory, so it stops
        // updating views that are about to be reused.
        if (holder instanceof TrackObserver) {
            TrackObserver trackObserver = (TrackObserver) holder;
            trackObserver.clear();
            trackSelectFactory.remove(trackObserver);
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);

    }

    public void unregister() {
        // Removes every observer the factory holds, including any for rows still on screen.
        trackSelectFactory.removeAll();
    }

    public void setDataList(List<T> dataList) {
        // With a null current list the call does nothing. Otherwise the new items are copied into
        // the existing list. The list is refreshed only if the new list has an item the old one
        // lacks or the sizes differ, so going from [a, b] to [b, a] leaves the order unchanged.
        if(this.dataList != null) {
            if (!this.dataList.containsAll(dataList) || dataList.size() != this.dataList.size()) {
                this.dataList.clear();
                this.dataList.addAll(dataList);
                notifyDataSetChanged();
            }
        }
    }

    public int findSelectedPosition() {
        String finder;
        // The current track comes from whichever factory type is in use; any other factory gives
        // an empty string, which matches nothing.
        if (trackSelectFactory instanceof AudioSelectFactory) {
            finder = ((AudioSelectFactory) trackSelectFactory).currentAudio;
        } else if (trackSelectFactory instanceof SubtitleSelectFactory) {
            finder = ((SubtitleSelectFactory) trackSelectFactory).currentSubtitle;
        } else {
            finder = "";
        }

        // Returns the first row whose getTrack equals the current track. When nothing matches, the
        // current value is empty, or the list is empty, the result is 0.
        for (int i = 0; i < dataList.size(); i++) {
            T t = dataList.get(i);
            if (!TextUtils.isEmpty(finder) && finder.equals(t.getTrack())) {
                return i;
            }
        }
        return 0;
    }
}
