/*
 * Binds the R.layout.fragment_favorite layout to final typed fields: eight plain views plus two
 * nested bindings built from included sub-layouts. inflate creates the tree and calls bind, which
 * can also bind a root inflated elsewhere. bind looks up each id in a fixed order. For the two
 * included layouts it finds the include's root view and hands it to that layout's own binding
 * class before moving on. Any missing view stops the lookups with an exception naming its id.
 */
package com.cydara.mytvsuper.atv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydara.mytvsuper.atv.R;
import com.cydara.mytvsuper.atv.view.FocusVerticalGridView;

public final class FragmentFavoriteBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivRubbishBin;

    /**
     * Holds a nested binding, not a view; its own fields reach into the included layout whose root
     * has id no_programme.
     */
    @NonNull
    public final LayoutNoProgrammeBinding noProgramme;

    @NonNull
    public final LayoutNoProgrammeWhiteBinding noProgrammeWhite;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final TextView tvChooseToDelete;

    @NonNull
    public final TextView tvDeleteAll;

    @NonNull
    public final TextView tvDeleteComplete;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvTotal;

    @NonNull
    public final FocusVerticalGridView vgFavorite;

    /**
     * Private: instances come only from bind, after all ten lookups succeeded and both nested
     * bindings were built.
     */
    private FragmentFavoriteBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivRubbishBin,
            @NonNull LayoutNoProgrammeBinding noProgramme,
            @NonNull LayoutNoProgrammeWhiteBinding noProgrammeWhite, @NonNull ProgressBar progress,
            @NonNull TextView tvChooseToDelete, @NonNull TextView tvDeleteAll,
            @NonNull TextView tvDeleteComplete, @NonNull TextView tvTitle, @NonNull TextView tvTotal,
            @NonNull FocusVerticalGridView vgFavorite) {
        this.rootView = rootView;
        this.ivRubbishBin = ivRubbishBin;
        this.noProgramme = noProgramme;
        this.noProgrammeWhite = noProgrammeWhite;
        this.progress = progress;
        this.tvChooseToDelete = tvChooseToDelete;
        this.tvDeleteAll = tvDeleteAll;
        this.tvDeleteComplete = tvDeleteComplete;
        this.tvTitle = tvTitle;
        this.tvTotal = tvTotal;
        this.vgFavorite = vgFavorite;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFavoriteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false makes the inflater return the layout root itself; parent, if given,
        // only shapes its layout params.
        View root = inflater.inflate(R.layout.fragment_favorite, parent, false);
        // When attaching, parent must be non-null, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFavoriteBinding bind(@NonNull View rootView) {
        // The first missing view breaks out of the block with its id set.
        int id;
        // Only the earliest missing view in this order is reported: with both progress and
        // tv_title absent the message names progress.
        missingId: {
            id = R.id.iv_rubbish_bin;
            ImageView ivRubbishBin = ViewBindings.findChildViewById(rootView, id);
            if (ivRubbishBin == null) {
                break missingId;
            }

            id = R.id.no_programme;
            // Typed as a plain View because only its presence is checked here; the typed access
            // comes from the nested binding built next.
            View noProgramme = ViewBindings.findChildViewById(rootView, id);
            if (noProgramme == null) {
                break missingId;
            }
            // Called before the next lookup, so the nested bind runs on the include even when a
            // later view of this layout turns out to be missing.
            LayoutNoProgrammeBinding binding_noProgramme = LayoutNoProgrammeBinding.bind(noProgramme);

            id = R.id.no_programme_white;
            View noProgrammeWhite = ViewBindings.findChildViewById(rootView, id);
            if (noProgrammeWhite == null) {
                break missingId;
            }
            // Same pattern as no_programme, using the white variant's binding class on the view
            // found under no_programme_white.
            LayoutNoProgrammeWhiteBinding binding_noProgrammeWhite = LayoutNoProgrammeWhiteBinding.bind(noProgrammeWhite);

            id = R.id.progress;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.tv_choose_to_delete;
            TextView tvChooseToDelete = ViewBindings.findChildViewById(rootView, id);
            if (tvChooseToDelete == null) {
                break missingId;
            }

            id = R.id.tv_delete_all;
            TextView tvDeleteAll = ViewBindings.findChildViewById(rootView, id);
            if (tvDeleteAll == null) {
                break missingId;
            }

            id = R.id.tv_delete_complete;
            TextView tvDeleteComplete = ViewBindings.findChildViewById(rootView, id);
            if (tvDeleteComplete == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_total;
            TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
            if (tvTotal == null) {
                break missingId;
            }

            id = R.id.vg_favorite;
            FocusVerticalGridView vgFavorite = ViewBindings.findChildViewById(rootView, id);
            if (vgFavorite == null) {
                break missingId;
            }

            // Passes the nested bindings, not the include views, so callers reach the sub-layouts
            // through their binding fields; the cast requires a ConstraintLayout root.
            return new FragmentFavoriteBinding((ConstraintLayout) rootView, ivRubbishBin, binding_noProgramme,
                    binding_noProgrammeWhite, progress, tvChooseToDelete, tvDeleteAll, tvDeleteComplete, tvTitle,
                    tvTotal, vgFavorite);
        }
        // Names the id of the failed lookup through getResourceName, giving text such as
        // id/vg_favorite instead of a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
