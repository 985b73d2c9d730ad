/*
 * Binds the Q&A fragment's ConstraintLayout root, also exposed as root, to its CardView,
 * ProgressBar, title TextView and SuperWebView. The inflate methods build the layout and pass its
 * root to bind, which resolves the four child ids in order and throws, naming the first missing
 * one, if any is absent.
 */
package com.cydara.mytvsuper.atv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydara.mytvsuper.atv.R;
import com.cydara.mytvsuper.atv.view.SuperWebView;

public final class FragmentQnaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvWebview;

  @NonNull
  public final ProgressBar progress;

  /**
   * Same object as rootView; bind takes it by cast, not by lookup.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvTitle;

  /**
   * Declared as SuperWebView, so bind throws ClassCastException if the view under webview is of
   * another class.
   */
  @NonNull
  public final SuperWebView webview;

  private FragmentQnaBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cvWebview,
      @NonNull ProgressBar progress, @NonNull ConstraintLayout root, @NonNull TextView tvTitle,
      @NonNull SuperWebView webview) {
    this.rootView = rootView;
    this.cvWebview = cvWebview;
    this.progress = progress;
    this.root = root;
    this.tvTitle = tvTitle;
    this.webview = webview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQnaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQnaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the layout root comes back for bind; a true attachToParent
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_qna, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQnaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cv_webview;
      CardView cvWebview = ViewBindings.findChildViewById(rootView, id);
      if (cvWebview == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The root cast sits between lookups but sets no id; a root that is not a ConstraintLayout
      // throws ClassCastException here, after cv_webview and progress were already found.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.webview;
      SuperWebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      return new FragmentQnaBinding((ConstraintLayout) rootView, cvWebview, progress, root,
          tvTitle, webview);
    }
    // For example, if only webview is absent, id still holds R.id.webview and the message ends
    // with a name of the form package:id/webview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
