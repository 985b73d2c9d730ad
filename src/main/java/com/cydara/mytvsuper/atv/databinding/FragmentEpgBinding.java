/*
 * Gives typed, final access to the eleven child views of the layout R.layout.fragment_epg,
 * resolved once instead of by repeated lookups. inflate builds the view tree from that layout and
 * passes its root to bind, and bind can also be called on a root inflated elsewhere. bind looks up
 * each view in a fixed order. It either constructs the binding with all of them or throws naming
 * the first id it could not find. getRoot returns the ConstraintLayout that was bound.
 */
package com.cydara.mytvsuper.atv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydara.mytvsuper.atv.R;

public final class FragmentEpgBinding implements ViewBinding {
    /**
     * Same object that was passed to bind; the cast there means the layout's top element must be a
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RelativeLayout blankPlayer;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView detail;

    @NonNull
    public final FragmentContainerView epgGridViewContainer;

    @NonNull
    public final View lineSplit;

    @NonNull
    public final TextView nowPlaying;

    @NonNull
    public final ImageView switchGridviewTypeButton;

    @NonNull
    public final TextView switchTipTv;

    @NonNull
    public final TextView time;

    @NonNull
    public final TextView title;

    @NonNull
    public final RelativeLayout topLayout;

    /**
     * Private, so every instance comes from bind, which has already checked that no argument is
     * null.
     */
    private FragmentEpgBinding(@NonNull ConstraintLayout rootView, @NonNull RelativeLayout blankPlayer,
            @NonNull LinearLayout contentLayout, @NonNull TextView detail,
            @NonNull FragmentContainerView epgGridViewContainer, @NonNull View lineSplit,
            @NonNull TextView nowPlaying, @NonNull ImageView switchGridviewTypeButton,
            @NonNull TextView switchTipTv, @NonNull TextView time, @NonNull TextView title,
            @NonNull RelativeLayout topLayout) {
        this.rootView = rootView;
        this.blankPlayer = blankPlayer;
        this.contentLayout = contentLayout;
        this.detail = detail;
        this.epgGridViewContainer = epgGridViewContainer;
        this.lineSplit = lineSplit;
        this.nowPlaying = nowPlaying;
        this.switchGridviewTypeButton = switchGridviewTypeButton;
        this.switchTipTv = switchTipTv;
        this.time = time;
        this.title = title;
        this.topLayout = topLayout;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentEpgBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container until a
        // caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEpgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is fixed at false so the inflater returns the layout root itself; a
        // non-null parent still supplies that root's layout params.
        View root = inflater.inflate(R.layout.fragment_epg, parent, false);
        // Attaching is done here by hand; asking to attach with a null parent fails on addView, so
        // a parent is required whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEpgBinding bind(@NonNull View rootView) {
        // The first missing view breaks out of the block with its id set.
        int id;
        // Only the earliest missing id in lookup order is reported: if detail and title were both
        // absent, the message names detail, the third lookup.
        missingId: {
            id = R.id.blankPlayer;
            // The generic result is cast to the declared type on assignment, so a view under this
            // id of another class throws ClassCastException instead of the missing-view error.
            RelativeLayout blankPlayer = ViewBindings.findChildViewById(rootView, id);
            if (blankPlayer == null) {
                break missingId;
            }

            id = R.id.content_layout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.detail;
            TextView detail = ViewBindings.findChildViewById(rootView, id);
            if (detail == null) {
                break missingId;
            }

            id = R.id.epg_grid_view_container;
            FragmentContainerView epgGridViewContainer = ViewBindings.findChildViewById(rootView, id);
            if (epgGridViewContainer == null) {
                break missingId;
            }

            id = R.id.line_split;
            View lineSplit = ViewBindings.findChildViewById(rootView, id);
            if (lineSplit == null) {
                break missingId;
            }

            id = R.id.nowPlaying;
            TextView nowPlaying = ViewBindings.findChildViewById(rootView, id);
            if (nowPlaying == null) {
                break missingId;
            }

            id = R.id.switch_gridview_type_button;
            ImageView switchGridviewTypeButton = ViewBindings.findChildViewById(rootView, id);
            if (switchGridviewTypeButton == null) {
                break missingId;
            }

            id = R.id.switch_tip_tv;
            TextView switchTipTv = ViewBindings.findChildViewById(rootView, id);
            if (switchTipTv == null) {
                break missingId;
            }

            id = R.id.time;
            TextView time = ViewBindings.findChildViewById(rootView, id);
            if (time == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.top_layout;
            RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
            if (topLayout == null) {
                break missingId;
            }

            // Reached only after all eleven lookups returned non-null views.
            return new FragmentEpgBinding((ConstraintLayout) rootView, blankPlayer, contentLayout, detail,
                    epgGridViewContainer, lineSplit, nowPlaying, switchGridviewTypeButton, switchTipTv, time, title,
                    topLayout);
        }
        // getResourceName gives the id's package:type/entry name, so the message ends in a
        // readable name such as id/top_layout rather than an integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
