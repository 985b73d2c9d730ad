/*
 * Collects the ten child views of R.layout.fragment_epg_gridview into final typed fields so
 * callers reach them without their own lookups. Either inflate path creates the tree and ends in
 * bind, which is also usable on a root inflated elsewhere. bind resolves the views one by one in a
 * fixed order, and all ten must exist for the binding to be built. Otherwise it throws with the
 * first id that failed. The root, reachable through getRoot, must be a ConstraintLayout.
 */
package com.cydara.mytvsuper.atv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.leanback.widget.HorizontalGridView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydara.mytvsuper.atv.R;
import com.cydara.mytvsuper.atv.view.FocusVerticalGridView;

public final class FragmentEpgGridviewBinding implements ViewBinding {
    /**
     * Held privately and returned by getRoot; it is the view bind received, cast to
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView cellGridview;

    @NonNull
    public final FocusVerticalGridView cellVerticalView;

    @NonNull
    public final ImageView ivPeriodLeft;

    @NonNull
    public final ImageView ivPeriodRight;

    @NonNull
    public final RecyclerView leftGridView;

    @NonNull
    public final RelativeLayout leftTopLayout;

    @NonNull
    public final View periodLine;

    @NonNull
    public final RecyclerView periodRecycleview;

    @NonNull
    public final RelativeLayout timeLine;

    @NonNull
    public final HorizontalGridView topRecyclerView;

    /**
     * Only bind calls this, after every lookup succeeded, so each field is non-null for the life
     * of the binding.
     */
    private FragmentEpgGridviewBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView cellGridview,
            @NonNull FocusVerticalGridView cellVerticalView, @NonNull ImageView ivPeriodLeft,
            @NonNull ImageView ivPeriodRight, @NonNull RecyclerView leftGridView,
            @NonNull RelativeLayout leftTopLayout, @NonNull View periodLine,
            @NonNull RecyclerView periodRecycleview, @NonNull RelativeLayout timeLine,
            @NonNull HorizontalGridView topRecyclerView) {
        this.rootView = rootView;
        this.cellGridview = cellGridview;
        this.cellVerticalView = cellVerticalView;
        this.ivPeriodLeft = ivPeriodLeft;
        this.ivPeriodRight = ivPeriodRight;
        this.leftGridView = leftGridView;
        this.leftTopLayout = leftTopLayout;
        this.periodLine = periodLine;
        this.periodRecycleview = periodRecycleview;
        this.timeLine = timeLine;
        this.topRecyclerView = topRecyclerView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentEpgGridviewBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToParent false means the caller adds the returned root to a
        // container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEpgGridviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With attachToRoot false the returned view is the layout's own root, not parent, which is
        // what bind expects to receive.
        View root = inflater.inflate(R.layout.fragment_epg_gridview, parent, false);
        // Requires a non-null parent when attachToParent is true; otherwise addView throws before
        // binding starts.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after the add, so a failed lookup throws with the root already inside
        // parent.
        return bind(root);
    }

    @NonNull
    public static FragmentEpgGridviewBinding bind(@NonNull View rootView) {
        // The first missing view breaks out of the block with its id set.
        int id;
        // Lookups run in declaration order, so with both left_grid_view and timeLine missing, the
        // error names left_grid_view, the fifth check.
        missingId: {
            id = R.id.cell_gridview;
            RecyclerView cellGridview = ViewBindings.findChildViewById(rootView, id);
            if (cellGridview == null) {
                break missingId;
            }

            id = R.id.cell_vertical_view;
            FocusVerticalGridView cellVerticalView = ViewBindings.findChildViewById(rootView, id);
            if (cellVerticalView == null) {
                break missingId;
            }

            id = R.id.iv_period_left;
            ImageView ivPeriodLeft = ViewBindings.findChildViewById(rootView, id);
            if (ivPeriodLeft == null) {
                break missingId;
            }

            id = R.id.iv_period_right;
            ImageView ivPeriodRight = ViewBindings.findChildViewById(rootView, id);
            if (ivPeriodRight == null) {
                break missingId;
            }

            id = R.id.left_grid_view;
            RecyclerView leftGridView = ViewBindings.findChildViewById(rootView, id);
            if (leftGridView == null) {
                break missingId;
            }

            id = R.id.left_top_layout;
            RelativeLayout leftTopLayout = ViewBindings.findChildViewById(rootView, id);
            if (leftTopLayout == null) {
                break missingId;
            }

            id = R.id.period_line;
            View periodLine = ViewBindings.findChildViewById(rootView, id);
            if (periodLine == null) {
                break missingId;
            }

            id = R.id.period_recycleview;
            RecyclerView periodRecycleview = ViewBindings.findChildViewById(rootView, id);
            if (periodRecycleview == null) {
                break missingId;
            }

            id = R.id.timeLine;
            RelativeLayout timeLine = ViewBindings.findChildViewById(rootView, id);
            if (timeLine == null) {
                break missingId;
            }

            id = R.id.top_recycler_view;
            // Typed as the leanback HorizontalGridView, so the view under top_recycler_view must
            // be that class or a subclass, or the assignment throws ClassCastException.
            HorizontalGridView topRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (topRecyclerView == null) {
                break missingId;
            }

            // The root's type is checked only at this cast, after all the child lookups, so a root
            // that is not a ConstraintLayout fails here with ClassCastException.
            return new FragmentEpgGridviewBinding((ConstraintLayout) rootView, cellGridview, cellVerticalView,
                    ivPeriodLeft, ivPeriodRight, leftGridView, leftTopLayout, periodLine, periodRecycleview, timeLine,
                    topRecyclerView);
        }
        // Converts the numeric id of the failed lookup to its resource name so the message shows a
        // readable entry like id/period_line.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
