/*
 * Binds the fragment_recipe_details layout to four typed references: a plain view, a Guideline and
 * two TextViews. bind resolves them in order and, only if all four exist, wraps them with the
 * ConstraintLayout root. A missing view stops the process with an exception naming its id. The
 * inflate overloads just inflate the layout and pass the root to bind.
 */
package com.cydara.mytvsuper.atv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydara.mytvsuper.atv.R;

public final class FragmentRecipeDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as View, so the lookup for dark_layer accepts any view class.
   */
  @NonNull
  public final View darkLayer;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView tvEnglish;

  @NonNull
  public final TextView tvRecipe;

  /**
   * Private constructor; bind is the only caller and passes only non-null views.
   */
  private FragmentRecipeDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull View darkLayer, @NonNull Guideline guideline, @NonNull TextView tvEnglish,
      @NonNull TextView tvRecipe) {
    this.rootView = rootView;
    this.darkLayer = darkLayer;
    this.guideline = guideline;
    this.tvEnglish = tvEnglish;
    this.tvRecipe = tvRecipe;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecipeDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the root gets no container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecipeDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout params here; adding to it is left to the explicit
    // check below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_recipe_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecipeDetailsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so it can be reported.
    int id;
    // The first null lookup breaks out with id set to that view's id. For example, if tv_english
    // is absent, id is R.id.tv_english and tv_recipe is never looked up.
    missingId: {
      id = R.id.dark_layer;
      View darkLayer = ViewBindings.findChildViewById(rootView, id);
      if (darkLayer == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.tv_english;
      TextView tvEnglish = ViewBindings.findChildViewById(rootView, id);
      if (tvEnglish == null) {
        break missingId;
      }

      id = R.id.tv_recipe;
      TextView tvRecipe = ViewBindings.findChildViewById(rootView, id);
      if (tvRecipe == null) {
        break missingId;
      }

      // Built only after all four lookups succeed; the cast requires the root to be a
      // ConstraintLayout.
      return new FragmentRecipeDetailsBinding((ConstraintLayout) rootView, darkLayer, guideline,
          tvEnglish, tvRecipe);
    }
    // Converts the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
