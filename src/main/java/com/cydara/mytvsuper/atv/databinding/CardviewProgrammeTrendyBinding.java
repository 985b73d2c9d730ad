/*
 * Binds the cardview_programme_trendy layout, whose RelativeLayout root holds one required
 * ImageView, iv_top. inflate creates the tree and passes it to bind. bind resolves iv_top, reuses
 * the root as rlRoot, and throws a NullPointerException naming the id if the image is absent.
 */
package com.cydara.mytvsuper.atv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydara.mytvsuper.atv.R;

public final class CardviewProgrammeTrendyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final RelativeLayout rlRoot;

  private CardviewProgrammeTrendyBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivTop, @NonNull RelativeLayout rlRoot) {
    this.rootView = rootView;
    this.ivTop = ivTop;
    this.rlRoot = rlRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardviewProgrammeTrendyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardviewProgrammeTrendyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params at inflation. The view joins the parent only
    // through the addView under attachToParent.
    View root = inflater.inflate(R.layout.cardview_programme_trendy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardviewProgrammeTrendyBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // The assignment inside the call sets id before the lookup, so a null result can break out
      // with id already naming iv_top.
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id = R.id.iv_top);
      if (ivTop == null) {
        break missingId;
      }

      // rlRoot is the root cast, not a found child. This cast runs only after iv_top was found.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      return new CardviewProgrammeTrendyBinding((RelativeLayout) rootView, ivTop, rlRoot);
    }
    // Reached only through the break above. Here id is always iv_top, the only lookup in the
    // block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
