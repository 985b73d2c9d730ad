/*
 * Exposes the fourteen child views of R.layout.fragment_epg_new_gridview as final typed fields.
 * Among them are two nested ConstraintLayouts, horizontal_layout and vertical_layout, and both
 * must be present at once. Callers either inflate the layout through inflate, which then calls
 * bind, or pass an existing root to bind directly. bind walks the ids in a fixed sequence and
 * keeps each found view in a local. It builds the binding only after the last one,
 * vertical_layout, is found; any absent view stops the walk and raises an exception naming it.
 */
package com.cydara.mytvsuper.atv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydara.mytvsuper.atv.R;
import com.cydara.mytvsuper.atv.ui.epg.view.ProgramGuideGridView;
import com.cydara.mytvsuper.atv.ui.epg.view.timeline.ProgramGuideTimelineRow;
import com.cydara.mytvsuper.atv.view.FocusHorizontalGridView;
import com.cydara.mytvsuper.atv.view.FocusVerticalGridView;

public final class FragmentEpgNewGridviewBinding implements ViewBinding {
    /**
     * Returned by getRoot and never null, because the binding is only constructed from a cast of
     * bind's non-null argument.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FocusVerticalGridView cellVerticalView;

    @NonNull
    public final View dummy;

    @NonNull
    public final ConstraintLayout horizontalLayout;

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
    public final RelativeLayout programGuideCurrentTimeIndicator;

    @NonNull
    public final ProgramGuideGridView programGuideGrid;

    @NonNull
    public final ProgramGuideTimelineRow programGuideTimeRow;

    @NonNull
    public final FocusHorizontalGridView topRecyclerView;

    @NonNull
    public final TextView tvNoProgram;

    @NonNull
    public final ConstraintLayout verticalLayout;

    /**
     * Fourteen child views plus the root, in the same order bind finds them; private so no
     * instance can hold an unchecked null.
     */
    private FragmentEpgNewGridviewBinding(@NonNull ConstraintLayout rootView,
            @NonNull FocusVerticalGridView cellVerticalView, @NonNull View dummy,
            @NonNull ConstraintLayout horizontalLayout, @NonNull ImageView ivPeriodLeft,
            @NonNull ImageView ivPeriodRight, @NonNull RecyclerView leftGridView,
            @NonNull RelativeLayout leftTopLayout, @NonNull View periodLine,
            @NonNull RelativeLayout programGuideCurrentTimeIndicator,
            @NonNull ProgramGuideGridView programGuideGrid,
            @NonNull ProgramGuideTimelineRow programGuideTimeRow,
            @NonNull FocusHorizontalGridView topRecyclerView, @NonNull TextView tvNoProgram,
            @NonNull ConstraintLayout verticalLayout) {
        this.rootView = rootView;
        this.cellVerticalView = cellVerticalView;
        this.dummy = dummy;
        this.horizontalLayout = horizontalLayout;
        this.ivPeriodLeft = ivPeriodLeft;
        this.ivPeriodRight = ivPeriodRight;
        this.leftGridView = leftGridView;
        this.leftTopLayout = leftTopLayout;
        this.periodLine = periodLine;
        this.programGuideCurrentTimeIndicator = programGuideCurrentTimeIndicator;
        this.programGuideGrid = programGuideGrid;
        this.programGuideTimeRow = programGuideTimeRow;
        this.topRecyclerView = topRecyclerView;
        this.tvNoProgram = tvNoProgram;
        this.verticalLayout = verticalLayout;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentEpgNewGridviewBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and no attaching: the returned root is detached and the caller decides where
        // it goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEpgNewGridviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater hands back the new layout root rather than
        // parent; parent only contributes layout params here.
        View root = inflater.inflate(R.layout.fragment_epg_new_gridview, parent, false);
        // A true flag needs a non-null parent, since addView is then called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // Runs after any attach, so if a view is missing the exception is thrown with root already
        // added to parent.
        return bind(root);
    }

    @NonNull
    public static FragmentEpgNewGridviewBinding bind(@NonNull View rootView) {
        // The first missing view breaks out of the block with its id set.
        int id;
        // Order matters for the message only: if both dummy and tv_no_program were missing, dummy
        // is reported because it is the second lookup.
        missingId: {
            id = R.id.cell_vertical_view;
            FocusVerticalGridView cellVerticalView = ViewBindings.findChildViewById(rootView, id);
            if (cellVerticalView == null) {
                break missingId;
            }

            id = R.id.dummy;
            View dummy = ViewBindings.findChildViewById(rootView, id);
            if (dummy == null) {
                break missingId;
            }

            id = R.id.horizontal_layout;
            // Declared as ConstraintLayout, so the view with this id must be that class or a
            // subclass; any other class fails with ClassCastException at this assignment, not with
            // the missing-view error.
            ConstraintLayout horizontalLayout = ViewBindings.findChildViewById(rootView, id);
            if (horizontalLayout == null) {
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

            id = R.id.program_guide_current_time_indicator;
            RelativeLayout programGuideCurrentTimeIndicator = ViewBindings.findChildViewById(rootView, id);
            if (programGuideCurrentTimeIndicator == null) {
                break missingId;
            }

            id = R.id.program_guide_grid;
            // The lookups for the grid, the timeline row and the top grid are typed to the app's
            // own view classes, so the layout must declare those classes or subclasses under these
            // ids.
            ProgramGuideGridView programGuideGrid = ViewBindings.findChildViewById(rootView, id);
            if (programGuideGrid == null) {
                break missingId;
            }

            id = R.id.program_guide_time_row;
            ProgramGuideTimelineRow programGuideTimeRow = ViewBindings.findChildViewById(rootView, id);
            if (programGuideTimeRow == null) {
                break missingId;
            }

            id = R.id.top_recycler_view;
            FocusHorizontalGridView topRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (topRecyclerView == null) {
                break missingId;
            }

            id = R.id.tv_no_program;
            TextView tvNoProgram = ViewBindings.findChildViewById(rootView, id);
            if (tvNoProgram == null) {
                break missingId;
            }

            id = R.id.vertical_layout;
            ConstraintLayout verticalLayout = ViewBindings.findChildViewById(rootView, id);
            if (verticalLayout == null) {
                break missingId;
            }

            // Reached only once all fourteen lookups found a view; the cast here is the only check
            // that the layout's root is a ConstraintLayout.
            return new FragmentEpgNewGridviewBinding((ConstraintLayout) rootView, cellVerticalView, dummy,
                    horizontalLayout, ivPeriodLeft, ivPeriodRight, leftGridView, leftTopLayout, periodLine,
                    programGuideCurrentTimeIndicator, programGuideGrid, programGuideTimeRow, topRecyclerView,
                    tvNoProgram, verticalLayout);
        }
        // getResourceName maps the stored id to its package:type/entry form, giving a message
        // ending in a name such as id/vertical_layout; an id unknown to these resources would
        // throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException is the signal for a required view absent from the inflated tree.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
