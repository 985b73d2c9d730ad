/*
 * Linear layout manager that stops sideways focus from leaving the list at its ends. Moving left
 * from the first item, or right from the last, returns the focused view itself. Other moves and
 * measuring are left to LinearLayoutManager.
 */
package com.cydara.media.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class MyLinearLayoutManager extends LinearLayoutManager
{
    public MyLinearLayoutManager(Context context)
    {
        super(context);
    }

    public MyLinearLayoutManager(Context context, int orientation, boolean reverseLayout)
    {
        super(context, orientation, reverseLayout);
    }

    public MyLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
    {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public View onInterceptFocusSearch(View focused, int direction)
    {
        // The position is the focused child's adapter position; up and down moves are never
        // intercepted, whatever the orientation.
        int position = getPosition(focused);
        if (direction == View.FOCUS_LEFT)
        {
            if (position == 0)
            {
                return focused;
            }
        }
        else if (direction == View.FOCUS_RIGHT)
        {
            // With 5 items, FOCUS_RIGHT on position 4 matches 5 - 1 and focus stays put; on
            // position 3 the default search runs.
            if (position == getItemCount() - 1)
            {
                return focused;
            }
        }

        return super.onInterceptFocusSearch(focused, direction);
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec)
    {
        super.onMeasure(recycler, state, widthSpec, heightSpec);
    }
}
