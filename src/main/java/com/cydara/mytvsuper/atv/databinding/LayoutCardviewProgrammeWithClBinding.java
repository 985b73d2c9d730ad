/*
 * Holds typed references to the twenty child views of the programme card layout, which is inflated
 * straight into a parent the caller supplies instead of producing its own root. inflate adds the
 * layout's content to that parent and hands the parent to bind. bind looks up each required view
 * by id in a fixed order and passes them all to the private constructor, giving an immutable
 * object. getRoot returns the parent itself, so nothing extra needs attaching. An absent view
 * stops binding with a NullPointerException naming the first missing id.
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
import com.cydara.mytvsuper.atv.view.LabellingView;

import java.util.Objects;

public final class LayoutCardviewProgrammeWithClBinding implements ViewBinding {
  /**
   * This is the view that bind searched and that getRoot returns. When built through inflate, it
   * is the caller's parent, not a view created from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout clDuration;

  @NonNull
  public final ConstraintLayout clLockLayout;

  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final CardView cvContent;

  @NonNull
  public final FrameLayout flOffshelf;

  @NonNull
  public final TextView headerTag;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final ImageView ivOffshelf;

  @NonNull
  public final LabellingView labellingView;

  @NonNull
  public final LinearLayout llTags;

  @NonNull
  public final ImageView mainImage;

  @NonNull
  public final ImageView qrcode;

  @NonNull
  public final TextView startTimeText;

  @NonNull
  public final TextView tags;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvOffshelf;

  @NonNull
  public final TextView tvVodLiveTag;

  @NonNull
  public final View vDimText;

  @NonNull
  public final View vDuration;

  @NonNull
  public final View vFocus;

  /**
   * The constructor is private, so every instance comes from bind, which has already checked each
   * argument for null. It only stores the references.
   */
  private LayoutCardviewProgrammeWithClBinding(@NonNull View rootView,
      @NonNull ConstraintLayout clDuration, @NonNull ConstraintLayout clLockLayout,
      @NonNull ConstraintLayout contentView, @NonNull CardView cvContent,
      @NonNull FrameLayout flOffshelf, @NonNull TextView headerTag, @NonNull ImageView ivLock,
      @NonNull ImageView ivOffshelf, @NonNull LabellingView labellingView,
      @NonNull LinearLayout llTags, @NonNull ImageView mainImage, @NonNull ImageView qrcode,
      @NonNull TextView startTimeText, @NonNull TextView tags, @NonNull TextView title,
      @NonNull TextView tvOffshelf, @NonNull TextView tvVodLiveTag, @NonNull View vDimText,
      @NonNull View vDuration, @NonNull View vFocus) {
    this.rootView = rootView;
    this.clDuration = clDuration;
    this.clLockLayout = clLockLayout;
    this.contentView = contentView;
    this.cvContent = cvContent;
    this.flOffshelf = flOffshelf;
    this.headerTag = headerTag;
    this.ivLock = ivLock;
    this.ivOffshelf = ivOffshelf;
    this.labellingView = labellingView;
    this.llTags = llTags;
    this.mainImage = mainImage;
    this.qrcode = qrcode;
    this.startTimeText = startTimeText;
    this.tags = tags;
    this.title = title;
    this.tvOffshelf = tvOffshelf;
    this.tvVodLiveTag = tvVodLiveTag;
    this.vDimText = vDimText;
    this.vDuration = vDuration;
    this.vFocus = vFocus;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Only a form with a parent is offered, because the layout's views are added directly into it.
   */
  @NonNull
  public static LayoutCardviewProgrammeWithClBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected with the message "parent" before anything is inflated.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate with a non-null root attaches the inflated content to parent and
    // returns parent itself, so the return value is not kept.
    inflater.inflate(R.layout.layout_cardview_programme_with_cl, parent);
    // The lookups in bind therefore run over the children of the parent.
    return bind(parent);
  }

  /**
   * Returns a binding only when all twenty lookups succeed. Example: if cl_duration is found but
   * cl_lock_layout is not, the second step breaks out and the error names cl_lock_layout; ids
   * after it are never checked. A view whose id matches but whose class differs from the declared
   * local type fails with ClassCastException at that assignment, not with this method's error.
   */
  @NonNull
  public static LayoutCardviewProgrammeWithClBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    // id is overwritten before each lookup, so after a break it holds exactly the id that was not
    // found.
    missingId: {
      id = R.id.cl_duration;
      ConstraintLayout clDuration = ViewBindings.findChildViewById(rootView, id);
      if (clDuration == null) {
        break missingId;
      }

      id = R.id.cl_lock_layout;
      ConstraintLayout clLockLayout = ViewBindings.findChildViewById(rootView, id);
      if (clLockLayout == null) {
        break missingId;
      }

      id = R.id.content_view;
      ConstraintLayout contentView = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.iv_lock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.iv_offshelf;
      ImageView ivOffshelf = ViewBindings.findChildViewById(rootView, id);
      if (ivOffshelf == null) {
        break missingId;
      }

      id = R.id.labelling_view;
      LabellingView labellingView = ViewBindings.findChildViewById(rootView, id);
      if (labellingView == null) {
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

      id = R.id.qrcode;
      ImageView qrcode = ViewBindings.findChildViewById(rootView, id);
      if (qrcode == null) {
        break missingId;
      }

      id = R.id.start_time_text;
      TextView startTimeText = ViewBindings.findChildViewById(rootView, id);
      if (startTimeText == null) {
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

      id = R.id.tv_vod_live_tag;
      TextView tvVodLiveTag = ViewBindings.findChildViewById(rootView, id);
      if (tvVodLiveTag == null) {
        break missingId;
      }

      id = R.id.v_dim_text;
      View vDimText = ViewBindings.findChildViewById(rootView, id);
      if (vDimText == null) {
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

      // Reached only when every lookup returned a view. rootView stays a plain View with no cast,
      // so any parent type is accepted.
      return new LayoutCardviewProgrammeWithClBinding(rootView, clDuration, clLockLayout,
          contentView, cvContent, flOffshelf, headerTag, ivLock, ivOffshelf, labellingView, llTags,
          mainImage, qrcode, startTimeText, tags, title, tvOffshelf, tvVodLiveTag, vDimText,
          vDuration, vFocus);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry, such
    // as one ending in id/cl_lock_layout. It throws Resources.NotFoundException if rootView's
    // resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned on this path, so a binding that does exist never has a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
