/*
 * Binds the programme card layout. Its views are inflated straight into a container the caller
 * supplies, rather than under a root of their own. inflate requires a non-null parent, adds the
 * layout's views to it, and then binds that parent, so getRoot returns the caller's container.
 * bind checks thirteen child ids in a fixed order and throws a NullPointerException naming the
 * first one it cannot find. On success every field is set, because the private constructor is
 * reached only after all lookups succeed.
 */
package com.cydara.mytvsuper.atv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydara.mytvsuper.atv.R;

public final class LayoutCardviewProgrammeBinding implements ViewBinding {
  /**
   * Typed as View because it is whatever container the views were inflated into; bind applies no
   * cast to it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout clDuration;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final CardView cvContent;

  @NonNull
  public final FrameLayout flOffshelf;

  @NonNull
  public final TextView headerTag;

  @NonNull
  public final ImageView ivOffshelf;

  @NonNull
  public final LinearLayout llTags;

  @NonNull
  public final ImageView mainImage;

  @NonNull
  public final TextView tags;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvOffshelf;

  /**
   * Both this and vFocus are typed as plain View, so only base View methods are available on them
   * without a further cast.
   */
  @NonNull
  public final View vDuration;

  @NonNull
  public final View vFocus;

  private LayoutCardviewProgrammeBinding(@NonNull View rootView,
      @NonNull ConstraintLayout clDuration, @NonNull LinearLayout contentView,
      @NonNull CardView cvContent, @NonNull FrameLayout flOffshelf, @NonNull TextView headerTag,
      @NonNull ImageView ivOffshelf, @NonNull LinearLayout llTags, @NonNull ImageView mainImage,
      @NonNull TextView tags, @NonNull TextView title, @NonNull TextView tvOffshelf,
      @NonNull View vDuration, @NonNull View vFocus) {
    this.rootView = rootView;
    this.clDuration = clDuration;
    this.contentView = contentView;
    this.cvContent = cvContent;
    this.flOffshelf = flOffshelf;
    this.headerTag = headerTag;
    this.ivOffshelf = ivOffshelf;
    this.llTags = llTags;
    this.mainImage = mainImage;
    this.tags = tags;
    this.title = title;
    this.tvOffshelf = tvOffshelf;
    this.vDuration = vDuration;
    this.vFocus = vFocus;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCardviewProgrammeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with the message "parent" before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument LayoutInflater.inflate attaches to a non-null root. The layout's views
    // therefore become children of parent, and the returned view is not needed.
    inflater.inflate(R.layout.layout_cardview_programme, parent);
    // The parent is bound instead of an inflated root. Lookups search children in order, so a view
    // parent already held that shares one of these ids is found before the newly inflated one.
    return bind(parent);
  }

  @NonNull
  public static LayoutCardviewProgrammeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by resource name.
    int id;
    // The lookups run in declaration order, cl_duration first and v_focus last. Changing that
    // order changes which id is reported when several are absent.
    missingId: {
      id = R.id.cl_duration;
      ConstraintLayout clDuration = ViewBindings.findChildViewById(rootView, id);
      if (clDuration == null) {
        break missingId;
      }

      id = R.id.content_view;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.cv_content;
      CardView cvContent = ViewBindings.findChildViewById(rootView, id);
      if (cvContent == null) {
        break missingId;
      }

      id = R.id.fl_offshelf;
      FrameLayout flOffshelf = ViewBindings.findChildViewById(rootView, id);
      if (flOffshelf == null) {
        break missingId;
      }

      id = R.id.headerTag;
      TextView headerTag = ViewBindings.findChildViewById(rootView, id);
      if (headerTag == null) {
        break missingId;
      }

      id = R.id.iv_offshelf;
      ImageView ivOffshelf = ViewBindings.findChildViewById(rootView, id);
      if (ivOffshelf == null) {
        break missingId;
      }

      id = R.id.ll_tags;
      LinearLayout llTags = ViewBindings.findChildViewById(rootView, id);
      if (llTags == null) {
        break missingId;
      }

      id = R.id.main_image;
      ImageView mainImage = ViewBindings.findChildViewById(rootView, id);
      if (mainImage == null) {
        break missingId;
      }

      id = R.id.tags;
      TextView tags = ViewBindings.findChildViewById(rootView, id);
      if (tags == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_offshelf;
      TextView tvOffshelf = ViewBindings.findChildViewById(rootView, id);
      if (tvOffshelf == null) {
        break missingId;
      }

      id = R.id.v_duration;
      View vDuration = ViewBindings.findChildViewById(rootView, id);
      if (vDuration == null) {
        break missingId;
      }

      id = R.id.v_focus;
      View vFocus = ViewBindings.findChildViewById(rootView, id);
      if (vFocus == null) {
        break missingId;
      }

      // rootView is passed uncast, so bind accepts any View. A non-ViewGroup root makes every
      // ViewBindings lookup return null, and the first one, cl_duration, is reported.
      return new LayoutCardviewProgrammeBinding(rootView, clDuration, contentView, cvContent,
          flOffshelf, headerTag, ivOffshelf, llTags, mainImage, tags, title, tvOffshelf, vDuration,
          vFocus);
    }
    // id holds the first failed lookup. For example, if title and v_focus are both absent, the
    // loop stops at title, and v_focus is never checked or reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
