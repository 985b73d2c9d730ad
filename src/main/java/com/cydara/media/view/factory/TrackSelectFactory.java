/*
 * Contract shared by the audio and subtitle factories: create and bind rows for track items,
 * report their view type and set the selected track id, with observer registration and
 * notification from Observerable.
 */
package com.cydara.media.view.factory;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cydara.media.view.observer.Observerable;
import com.cydara.media.view.observer.TrackObserver;

/**
 * 音轨与字幕选择控件的接口
 * @param <T> 数据实体
 * @param <O> 观察者类型
 */
public interface TrackSelectFactory<T, O extends TrackObserver> extends Observerable<O> {

    int getItemViewType();
    void onBindViewHolder(RecyclerView.ViewHolder holder, T t, int position, int type);
    RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent);
    void setCurrentTrack(  String track);

}
