package com.cydara.likesumshareui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.cydara.likesumshareui.adapter.AdvancedLinearLayoutManager;
import com.cydara.likesumshareui.adapter.MessagesListAdapter;
import com.cydara.likesumshareui.controller.RecyclerScrollMoreListener;

/**
 * Chat list: the newest message (position 0, see MessagesListAdapter.addToStart) is at the bottom.
 */
public class MessagesList extends RecyclerView {

    public MessagesList(Context context) {
        super(context);
    }

    public MessagesList(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MessagesList(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Sets a reversed vertical layout manager shared with the adapter and the load-more listener.
     */
    public void setAdapter(MessagesListAdapter adapter) {
        AdvancedLinearLayoutManager layoutManager = new AdvancedLinearLayoutManager(getContext(), VERTICAL, true);
        setLayoutManager(layoutManager);
        adapter.setLayoutManager(layoutManager);
        addOnScrollListener(new RecyclerScrollMoreListener(layoutManager, adapter));
        super.setAdapter(adapter);
    }
}
