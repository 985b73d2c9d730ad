/*
 * Wraps the inflated fragment_horse_racing_history layout and holds a typed reference to each of
 * its required child views, so callers reach them as fields instead of by repeated lookups. Both
 * inflate overloads end in bind, which is the only place instances are built. bind resolves every
 * child ID under the root in a fixed order, and it either returns a binding with all fields set or
 * throws on the first ID it cannot find. Each binding points only at views of its own root.
 */
package com.cydara.mytvsuper.atv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydara.mytvsuper.atv.R;
import com.cydara.mytvsuper.atv.view.FocusVerticalGridView;

public final class FragmentHorseRacingHistoryBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, cast to ConstraintLayout; getRoot returns it
   * unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View darkLayer;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivLogin;

  @NonNull
  public final LinearLayout llBtns;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final LinearLayout llLogin;

  @NonNull
  public final LinearLayout llRecord;

  @NonNull
  public final RecyclerView rvRecord;

  @NonNull
  public final TextView tvEvent;

  @NonNull
  public final TextView tvEventLocation;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvTitle;

  /**
   * The variable type in bind fixes the cast, so a view of another class under vg_horse or
   * vg_schedule fails there with ClassCastException rather than being reported as missing.
   */
  @NonNull
  public final FocusVerticalGridView vgHorse;

  @NonNull
  public final FocusVerticalGridView vgSchedule;

  private FragmentHorseRacingHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull View darkLayer, @NonNull ImageView ivBackground, @NonNull ImageView ivLogin,
      @NonNull LinearLayout llBtns, @NonNull LinearLayout llHeader, @NonNull LinearLayout llLogin,
      @NonNull LinearLayout llRecord, @NonNull RecyclerView rvRecord, @NonNull TextView tvEvent,
      @NonNull TextView tvEventLocation, @NonNull TextView tvLogin, @NonNull TextView tvTitle,
      @NonNull FocusVerticalGridView vgHorse, @NonNull FocusVerticalGridView vgSchedule) {
    this.rootView = rootView;
    this.darkLayer = darkLayer;
    this.ivBackground = ivBackground;
    this.ivLogin = ivLogin;
    this.llBtns = llBtns;
    this.llHeader = llHeader;
    this.llLogin = llLogin;
    this.llRecord = llRecord;
    this.rvRecord = rvRecord;
    this.tvEvent = tvEvent;
    this.tvEventLocation = tvEventLocation;
    this.tvLogin = tvLogin;
    this.tvTitle = tvTitle;
    this.vgHorse = vgHorse;
    this.vgSchedule = vgSchedule;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHorseRacingHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_width and layout_height are not turned into LayoutParams
    // and the root stays detached, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHorseRacingHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so matching LayoutParams are built; attaching is left to the next
    // lines because inflate with attachToRoot true would return the parent, and bind would then
    // search the wrong view.
    View root = inflater.inflate(R.layout.fragment_horse_racing_history, parent, false);
    // Passing true with a null parent fails at addView with a NullPointerException, so callers
    // that attach must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHorseRacingHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before searching, so a break leaves id naming the view that
    // was not found; if both iv_login and tv_title are absent, iv_login is reported because it is
    // checked first.
    missingId: {
      id = R.id.dark_layer;
      // findChildViewById searches the root's children and their descendants but not the root
      // itself, so an ID carried only by the top element counts as missing.
      View darkLayer = ViewBindings.findChildViewById(rootView, id);
      if (darkLayer == null) {
        break missingId;
      }

      id = R.id.iv_background;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.iv_login;
      ImageView ivLogin = ViewBindings.findChildViewById(rootView, id);
      if (ivLogin == null) {
        break missingId;
      }

      id = R.id.ll_btns;
      LinearLayout llBtns = ViewBindings.findChildViewById(rootView, id);
      if (llBtns == null) {
        break missingId;
      }

      id = R.id.ll_header;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.ll_login;
      LinearLayout llLogin = ViewBindings.findChildViewById(rootView, id);
      if (llLogin == null) {
        break missingId;
      }

      id = R.id.ll_record;
      LinearLayout llRecord = ViewBindings.findChildViewById(rootView, id);
      if (llRecord == null) {
        break missingId;
      }

      id = R.id.rv_record;
      RecyclerView rvRecord = ViewBindings.findChildViewById(rootView, id);
      if (rvRecord == null) {
        break missingId;
      }

      id = R.id.tv_event;
      TextView tvEvent = ViewBindings.findChildViewById(rootView, id);
      if (tvEvent == null) {
        break missingId;
      }

      id = R.id.tv_event_location;
      TextView tvEventLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvEventLocation == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vg_horse;
      FocusVerticalGridView vgHorse = ViewBindings.findChildViewById(rootView, id);
      if (vgHorse == null) {
        break missingId;
      }

      id = R.id.vg_schedule;
      FocusVerticalGridView vgSchedule = ViewBindings.findChildViewById(rootView, id);
      if (vgSchedule == null) {
        break missingId;
      }

      // This cast runs only after every lookup has succeeded; a layout whose top element is not a
      // ConstraintLayout fails here with ClassCastException.
      return new FragmentHorseRacingHistoryBinding((ConstraintLayout) rootView, darkLayer,
          ivBackground, ivLogin, llBtns, llHeader, llLogin, llRecord, rvRecord, tvEvent,
          tvEventLocation, tvLogin, tvTitle, vgHorse, vgSchedule);
    }
    // Reached only through a break. getResourceName gives the full name, for example
    // com.cydara.mytvsuper.atv:id/dark_layer, so the message names the exact ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
