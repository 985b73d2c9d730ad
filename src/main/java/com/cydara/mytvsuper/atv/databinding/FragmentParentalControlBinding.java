/*
 * Holds typed references to the parental-control layout's root LinearLayout and to twenty views
 * inside it, so code can reach each one without repeated id lookups. A caller either inflates the
 * layout with one of the inflate methods, which hand the new root to bind, or calls bind on a root
 * it already has. bind looks the ids up in a fixed order and builds the holder only when every one
 * is found; otherwise it throws, naming the first id it could not find. All fields are final, so
 * an instance points at the views of one inflation for its whole life.
 */
package com.cydara.mytvsuper.atv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydara.mytvsuper.atv.R;
import com.cydara.mytvsuper.atv.view.GeneralCheckBox;
import com.cydara.mytvsuper.atv.view.TimeSlotGeneralButton;

public final class FragmentParentalControlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomButton;

  @NonNull
  public final TimeSlotGeneralButton btnConfirm;

  @NonNull
  public final LinearLayout etFrom;

  @NonNull
  public final LinearLayout etTo;

  @NonNull
  public final TextView from;

  @NonNull
  public final TextView fromText;

  @NonNull
  public final LinearLayout llRemindTimer;

  @NonNull
  public final LinearLayout llWatchReminder;

  @NonNull
  public final ConstraintLayout mainBlock;

  @NonNull
  public final TextView reminderSecTag;

  @NonNull
  public final TextView reminderTag;

  @NonNull
  public final TextView to;

  @NonNull
  public final TextView toText;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final LinearLayout tvTickField;

  @NonNull
  public final TextView tvTickOff;

  /**
   * The same class check as for btnConfirm applies here and to tvTickOnCheckbox, both typed
   * GeneralCheckBox.
   */
  @NonNull
  public final GeneralCheckBox tvTickOffCheckbox;

  @NonNull
  public final TextView tvTickOn;

  @NonNull
  public final GeneralCheckBox tvTickOnCheckbox;

  @NonNull
  public final TextView tvWatchReminder;

  /**
   * Private, so bind is the only way to create an instance, and it calls this only after checking
   * that no view is null.
   */
  private FragmentParentalControlBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomButton, @NonNull TimeSlotGeneralButton btnConfirm,
      @NonNull LinearLayout etFrom, @NonNull LinearLayout etTo, @NonNull TextView from,
      @NonNull TextView fromText, @NonNull LinearLayout llRemindTimer,
      @NonNull LinearLayout llWatchReminder, @NonNull ConstraintLayout mainBlock,
      @NonNull TextView reminderSecTag, @NonNull TextView reminderTag, @NonNull TextView to,
      @NonNull TextView toText, @NonNull TextView tvHeader, @NonNull LinearLayout tvTickField,
      @NonNull TextView tvTickOff, @NonNull GeneralCheckBox tvTickOffCheckbox,
      @NonNull TextView tvTickOn, @NonNull GeneralCheckBox tvTickOnCheckbox,
      @NonNull TextView tvWatchReminder) {
    this.rootView = rootView;
    this.bottomButton = bottomButton;
    this.btnConfirm = btnConfirm;
    this.etFrom = etFrom;
    this.etTo = etTo;
    this.from = from;
    this.fromText = fromText;
    this.llRemindTimer = llRemindTimer;
    this.llWatchReminder = llWatchReminder;
    this.mainBlock = mainBlock;
    this.reminderSecTag = reminderSecTag;
    this.reminderTag = reminderTag;
    this.to = to;
    this.toText = toText;
    this.tvHeader = tvHeader;
    this.tvTickField = tvTickField;
    this.tvTickOff = tvTickOff;
    this.tvTickOffCheckbox = tvTickOffCheckbox;
    this.tvTickOn = tvTickOn;
    this.tvTickOnCheckbox = tvTickOnCheckbox;
    this.tvWatchReminder = tvWatchReminder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentParentalControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentParentalControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's LayoutParams from it;
    // attachment is always false here so the call returns the layout root itself, not parent,
    // which is what bind needs.
    View root = inflater.inflate(R.layout.fragment_parental_control, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentParentalControlBinding bind(@NonNull View rootView) {
    // Set before each lookup, so when a check breaks out of the block it still holds the id that
    // failed.
    int id;
    // Every failed lookup breaks out of this labeled block to the throw after it; the return
    // inside is reached only when all twenty views were found.
    missingId: {
      id = R.id.bottom_button;
      // findChildViewById searches rootView's descendants, in child order, and returns null when
      // the id is absent; its generic result is cast to the declared variable type at this
      // assignment.
      LinearLayout bottomButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomButton == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      TimeSlotGeneralButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.et_from;
      LinearLayout etFrom = ViewBindings.findChildViewById(rootView, id);
      if (etFrom == null) {
        break missingId;
      }

      id = R.id.et_to;
      LinearLayout etTo = ViewBindings.findChildViewById(rootView, id);
      if (etTo == null) {
        break missingId;
      }

      id = R.id.from;
      TextView from = ViewBindings.findChildViewById(rootView, id);
      if (from == null) {
        break missingId;
      }

      id = R.id.from_text;
      TextView fromText = ViewBindings.findChildViewById(rootView, id);
      if (fromText == null) {
        break missingId;
      }

      id = R.id.ll_remind_timer;
      LinearLayout llRemindTimer = ViewBindings.findChildViewById(rootView, id);
      if (llRemindTimer == null) {
        break missingId;
      }

      id = R.id.ll_watch_reminder;
      LinearLayout llWatchReminder = ViewBindings.findChildViewById(rootView, id);
      if (llWatchReminder == null) {
        break missingId;
      }

      id = R.id.main_block;
      ConstraintLayout mainBlock = ViewBindings.findChildViewById(rootView, id);
      if (mainBlock == null) {
        break missingId;
      }

      id = R.id.reminder_sec_tag;
      TextView reminderSecTag = ViewBindings.findChildViewById(rootView, id);
      if (reminderSecTag == null) {
        break missingId;
      }

      id = R.id.reminder_tag;
      TextView reminderTag = ViewBindings.findChildViewById(rootView, id);
      if (reminderTag == null) {
        break missingId;
      }

      id = R.id.to;
      TextView to = ViewBindings.findChildViewById(rootView, id);
      if (to == null) {
        break missingId;
      }

      id = R.id.to_text;
      TextView toText = ViewBindings.findChildViewById(rootView, id);
      if (toText == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tv_tick_field;
      LinearLayout tvTickField = ViewBindings.findChildViewById(rootView, id);
      if (tvTickField == null) {
        break missingId;
      }

      id = R.id.tv_tick_off;
      TextView tvTickOff = ViewBindings.findChildViewById(rootView, id);
      if (tvTickOff == null) {
        break missingId;
      }

      id = R.id.tv_tick_off_checkbox;
      GeneralCheckBox tvTickOffCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (tvTickOffCheckbox == null) {
        break missingId;
      }

      id = R.id.tv_tick_on;
      TextView tvTickOn = ViewBindings.findChildViewById(rootView, id);
      if (tvTickOn == null) {
        break missingId;
      }

      id = R.id.tv_tick_on_checkbox;
      GeneralCheckBox tvTickOnCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (tvTickOnCheckbox == null) {
        break missingId;
      }

      id = R.id.tv_watch_reminder;
      TextView tvWatchReminder = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchReminder == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout, so a root of any other class throws ClassCastException
      // even after every child was found.
      return new FragmentParentalControlBinding((LinearLayout) rootView, bottomButton, btnConfirm,
          etFrom, etTo, from, fromText, llRemindTimer, llWatchReminder, mainBlock, reminderSecTag,
          reminderTag, to, toText, tvHeader, tvTickField, tvTickOff, tvTickOffCheckbox, tvTickOn,
          tvTickOnCheckbox, tvWatchReminder);
    }
    // getResourceName turns the failing id into a name of the form package:id/entry; for example,
    // if et_from and et_to are both absent, the block stops at et_from, so only that name appears
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a caller never receives a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
