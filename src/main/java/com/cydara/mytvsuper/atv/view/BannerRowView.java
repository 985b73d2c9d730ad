/*
 * A vertical LinearLayout that inflates the one-row layout into itself. It keeps a horizontal grid
 * and a top banner image from that layout and returns them through getters.
 */
package com.cydara.mytvsuper.atv.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.leanback.widget.HorizontalGridView;

import com.cydara.mytvsuper.atv.R;

public class BannerRowView extends LinearLayout {

    private HorizontalGridView mGridView;
    private ImageView mBannerImageView;

    public BannerRowView(Context context) {
        this(context, null);
    }

    public BannerRowView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerRowView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Inflates with this view as the root and attaches the result, so the layout's views
        // become its children; both lookups below rely on ids in that layout.
        LayoutInflater.from(context).inflate(R.layout.view_one_row, this);
        mGridView = (HorizontalGridView) findViewById(R.id.row_content);
        // Not fixed size, so the grid can change its own size when the adapter's contents change.
        mGridView.setHasFixedSize(false);
        mBannerImageView = (ImageView) findViewById(R.id.top_banner);
        setOrientation(VERTICAL);
        // Children get focus first, and the row takes focus itself only when no descendant wants
        // it.
        setDescendantFocusability(FOCUS_AFTER_DESCENDANTS);
    }

    public HorizontalGridView getGridView() {
        return mGridView;
    }

    public ImageView getBannerImageView() {
        return mBannerImageView;
    }
}
