/*
 * Binds the item_clip_header layout, a ConstraintLayout root that holds one required TextView, to
 * typed fields. inflate builds the tree and calls bind. bind checks for that single child and
 * throws a NullPointerException naming its id if the child is absent.
 */
package com.cydara.mytvsuper.atv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydara.mytvsuper.atv.R;

public final class ItemClipHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvClipHeader;

  /**
   * Private, with bind as the only caller, so tvClipHeader is never null here.
   */
  private ItemClipHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout root,
      @NonNull TextView tvClipHeader) {
    this.rootView = rootView;
    this.root = root;
    this.tvClipHeader = tvClipHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClipHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClipHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then calls addView itself; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_clip_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClipHeaderBinding bind(@NonNull View rootView) {
    // The cast comes first, so a root of another type fails with ClassCastException before the
    // child lookup runs.
    ConstraintLayout root = (ConstraintLayout) rootView;

    // There is only one required child, so its id is tested directly and no labeled block is used
    // to track which lookup failed.
    int id = R.id.tv_clip_header;
    TextView tvClipHeader = ViewBindings.findChildViewById(rootView, id);
    if (tvClipHeader == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemClipHeaderBinding((ConstraintLayout) rootView, root, tvClipHeader);
  }
}
