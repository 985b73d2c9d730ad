package com.cydara.media.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cydara.media.info.ChapterMarkInfo;
import com.cydara.media.util.Util;

import java.util.List;

/**
 * Rows of the chapter list: each chapter's title and start time; the selected chapter is marked.
 */
public class GalleryItemAdapter extends BaseAdapter {

    private final Context mContext;

    private final List<ChapterMarkInfo> mItems;

    private int mSelection = -1;

    public GalleryItemAdapter(Context context, List<ChapterMarkInfo> items) {
        mContext = context;
        mItems = items;
    }

    public void setSelection(int selection) {
        mSelection = selection;
    }

    @Override
    public int getCount() {
        return mItems == null ? 0 : mItems.size();
    }

    @Override
    public ChapterMarkInfo getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(mContext);
        ChapterMarkInfo item = getItem(position);
        view.setGravity(Gravity.CENTER_VERTICAL);
        view.setText(Util.stringForTime(item.getTime()) + "  " + (item.getTitle() == null ? "" : item.getTitle()));
        view.setSelected(position == mSelection);
        return view;
    }
}
