/*
 * Wraps the fragment_forget_password layout in a typed holder. inflate builds the view tree, then
 * bind looks up seven required descendants by id and passes them, with the root, to the private
 * constructor. Callers then use the public final fields and getRoot instead of searching the tree
 * themselves. bind throws a NullPointerException naming the first absent id, so a holder exists
 * only when every field is non-null.
 */
package com.cydara.mytvsuper.atv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydara.mytvsuper.atv.R;

@SuppressWarnings("ALL")
public final class FragmentForgetPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView container;

  /**
   * This is a ConstraintLayout Group, a helper that applies visibility to the views it references
   * rather than a parent that contains them.
   */
  @NonNull
  public final Group groupSpace;

  @NonNull
  public final Space spaceBottom;

  @NonNull
  public final Space spaceLeft;

  @NonNull
  public final Space spaceRight;

  @NonNull
  public final Space spaceTop;

  @NonNull
  public final TextView tvText1;

  private FragmentForgetPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView container, @NonNull Group groupSpace,
      @NonNull Space spaceBottom, @NonNull Space spaceLeft, @NonNull Space spaceRight,
      @NonNull Space spaceTop, @NonNull TextView tvText1) {
    this.rootView = rootView;
    this.container = container;
    this.groupSpace = groupSpace;
    this.spaceBottom = spaceBottom;
    this.spaceLeft = spaceLeft;
    this.spaceRight = spaceRight;
    this.spaceTop = spaceTop;
    this.tvText1 = tvText1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always gets attachToRoot false; the parent is used only to build layout
   * parameters for the root. Attaching afterwards through addView lets the method return the
   * layout's own root instead of the parent. When attachToParent is true, parent must be non-null,
   * because addView is called on it.
   */
  @NonNull
  public static FragmentForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_forget_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForgetPasswordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this labeled block and skips the remaining lookups. For example,
    // if space_left is absent, id still holds R.id.space_left when the throw below runs.
    missingId: {
      id = R.id.container;
      FragmentContainerView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.group_space;
      Group groupSpace = ViewBindings.findChildViewById(rootView, id);
      if (groupSpace == null) {
        break missingId;
      }

      id = R.id.space_bottom;
      Space spaceBottom = ViewBindings.findChildViewById(rootView, id);
      if (spaceBottom == null) {
        break missingId;
      }

      id = R.id.space_left;
      Space spaceLeft = ViewBindings.findChildViewById(rootView, id);
      if (spaceLeft == null) {
        break missingId;
      }

      id = R.id.space_right;
      Space spaceRight = ViewBindings.findChildViewById(rootView, id);
      if (spaceRight == null) {
        break missingId;
      }

      id = R.id.space_top;
      Space spaceTop = ViewBindings.findChildViewById(rootView, id);
      if (spaceTop == null) {
        break missingId;
      }

      id = R.id.tv_text_1;
      TextView tvText1 = ViewBindings.findChildViewById(rootView, id);
      if (tvText1 == null) {
        break missingId;
      }

      // This cast requires the layout root to be a ConstraintLayout, and it runs only after all
      // seven lookups have succeeded.
      return new FragmentForgetPasswordBinding((ConstraintLayout) rootView, container, groupSpace,
          spaceBottom, spaceLeft, spaceRight, spaceTop, tvText1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
