/*
 * Binds a category layout with a LinearLayout root, exposed both through getRoot and as root. The
 * root must contain a title text view, a FocusHorizontalGridView and a FocusVerticalGridView. The
 * inflate overloads inflate unattached, optionally add the result to a parent, and hand it to
 * bind. bind checks hg_programme, then tv_title, then vg_programme before building the binding.
 */
package com.cydara.mytvsuper.atv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydara.mytvsuper.atv.R;
import com.cydara.mytvsuper.atv.view.FocusHorizontalGridView;
import com.cydara.mytvsuper.atv.view.FocusVerticalGridView;

public final class CardviewCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FocusHorizontalGridView hgProgramme;

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final FocusVerticalGridView vgProgramme;

  private CardviewCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull FocusHorizontalGridView hgProgramme, @NonNull LinearLayout root,
      @NonNull TextView tvTitle, @NonNull FocusVerticalGridView vgProgramme) {
    this.rootView = rootView;
    this.hgProgramme = hgProgramme;
    this.root = root;
    this.tvTitle = tvTitle;
    this.vgProgramme = vgProgramme;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardviewCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardviewCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so that bind gets the layout root rather than the
    // parent. If attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.cardview_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardviewCategoryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.hg_programme;
      FocusHorizontalGridView hgProgramme = ViewBindings.findChildViewById(rootView, id);
      if (hgProgramme == null) {
        break missingId;
      }

      // The root cast comes after the first lookup. If hg_programme is present and the root is not
      // a LinearLayout, ClassCastException is thrown before tv_title and vg_programme are checked.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Both grid views are required. A layout that has only the horizontal one still ends at the
      // missing-view exception, which names vg_programme.
      id = R.id.vg_programme;
      FocusVerticalGridView vgProgramme = ViewBindings.findChildViewById(rootView, id);
      if (vgProgramme == null) {
        break missingId;
      }

      return new CardviewCategoryBinding((LinearLayout) rootView, hgProgramme, root, tvTitle,
          vgProgramme);
    }
    String missingId1 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
  }
}
