/*
 * Gives typed access to the item_user layout, a RelativeLayout root that holds a single
 * UserButton, so callers reach the button through a field instead of a lookup. Both inflate
 * overloads lead into bind. bind finds the button and builds the binding, or throws a
 * NullPointerException that names the missing id. The object holds only these two view references.
 */
package com.cydara.mytvsuper.atv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydara.mytvsuper.atv.R;
import com.cydara.mytvsuper.atv.view.UserButton;

public final class ItemUserBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Filled once by bind and never reassigned, so it points at the same button for the life of the
   * binding.
   */
  @NonNull
  public final UserButton btnUser;

  private ItemUserBinding(@NonNull RelativeLayout rootView, @NonNull UserButton btnUser) {
    this.rootView = rootView;
    this.btnUser = btnUser;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout params. Attaching is done
    // by hand below so that bind receives the inflated root. A true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.item_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.btn_user;
      UserButton btnUser = ViewBindings.findChildViewById(rootView, id);
      if (btnUser == null) {
        break missingId;
      }

      // The cast throws ClassCastException, not the missing-view exception, if the layout's root
      // is not a RelativeLayout.
      return new ItemUserBinding((RelativeLayout) rootView, btnUser);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
