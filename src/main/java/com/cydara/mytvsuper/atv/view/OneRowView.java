/*
 * A vertical LinearLayout that inflates the one-row layout into itself and returns that layout's
 * horizontal grid through getGridView.
 */
package com.cydara.mytvsuper.atv.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.leanback.widget.HorizontalGridView;

import com.cydara.mytvsuper.atv.R;

public class OneRowView extends LinearLayout {

    private HorizontalGridView mGridView;

    public OneRowView(Context context) {
        this(context, null);
    }

    public OneRowView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OneRowView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Attaches the inflated views as children of this view; the cast below needs row_content
        // to be a HorizontalGridView.
        LayoutInflater.from(context).inflate(R.layout.view_one_row, this);
        mGridView = (HorizontalGridView) findViewById(R.id.row_content);
        // The grid is not fixed size, so changes in adapter contents can resize it.
        mGridView.setHasFixedSize(false);
        setOrientation(VERTICAL);
        // The row takes focus only when none of its children can.
        setDescendantFocusability(FOCUS_AFTER_DESCENDANTS);
    }

    public HorizontalGridView getGridView() {
        return mGridView;
    }
}
