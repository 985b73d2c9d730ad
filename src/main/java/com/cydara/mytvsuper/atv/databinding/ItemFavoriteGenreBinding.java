/*
 * Binds the item_favorite_genre layout, a LinearLayout with a single required text view. inflate
 * builds the tree and passes it to bind. bind returns a holder only if the text view is present
 * and the root is a LinearLayout; otherwise it throws.
 */
package com.cydara.mytvsuper.atv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydara.mytvsuper.atv.R;

public final class ItemFavoriteGenreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvFavoriteGenre;

  private ItemFavoriteGenreBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvFavoriteGenre) {
    this.rootView = rootView;
    this.tvFavoriteGenre = tvFavoriteGenre;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFavoriteGenreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFavoriteGenreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here, so the parent affects only layout params; the explicit addView below
    // requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_favorite_genre, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFavoriteGenreBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.tv_favorite_genre;
      TextView tvFavoriteGenre = ViewBindings.findChildViewById(rootView, id);
      if (tvFavoriteGenre == null) {
        break missingId;
      }

      // The cast happens only after the child is found, so a missing child is reported before a
      // wrong root type would be detected.
      return new ItemFavoriteGenreBinding((LinearLayout) rootView, tvFavoriteGenre);
    }
    // With only one lookup, id here is always tv_favorite_genre.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
