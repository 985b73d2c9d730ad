/*
 * Binds a banner row layout holding an ImageView and a Leanback HorizontalGridView. inflate builds
 * R.layout.view_banner_row, and bind fetches both children, row_content first, then top_banner.
 */
package com.cydara.mytvsuper.atv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.leanback.widget.HorizontalGridView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydara.mytvsuper.atv.R;

public final class ViewBannerRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the Leanback HorizontalGridView, so callers can set its adapter without casting.
   */
  @NonNull
  public final HorizontalGridView rowContent;

  @NonNull
  public final ImageView topBanner;

  private ViewBannerRowBinding(@NonNull LinearLayout rootView,
      @NonNull HorizontalGridView rowContent, @NonNull ImageView topBanner) {
    this.rootView = rootView;
    this.rowContent = rowContent;
    this.topBanner = topBanner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBannerRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBannerRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true calls parent.addView, so that case needs a non-null parent; the
    // no-parent overload always passes false.
    View root = inflater.inflate(R.layout.view_banner_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBannerRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in declared order and stop at the first miss. For example, with row_content
      // absent, top_banner is never checked and the message names row_content.
      id = R.id.row_content;
      HorizontalGridView rowContent = ViewBindings.findChildViewById(rootView, id);
      if (rowContent == null) {
        break missingId;
      }

      id = R.id.top_banner;
      ImageView topBanner = ViewBindings.findChildViewById(rootView, id);
      if (topBanner == null) {
        break missingId;
      }

      // Reached only after both lookups succeed, so the holder never carries a null child.
      return new ViewBannerRowBinding((LinearLayout) rootView, rowContent, topBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
