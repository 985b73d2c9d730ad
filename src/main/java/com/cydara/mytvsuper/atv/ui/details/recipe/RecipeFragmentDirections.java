/*
 * Supplies the reverse action, from RecipeFragment to RecipeDetailsFragment, as an argument-free
 * NavDirections. It has only static members.
 */
package com.cydara.mytvsuper.atv.ui.details.recipe;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.cydara.mytvsuper.atv.R;

public class RecipeFragmentDirections {
  private RecipeFragmentDirections() {
  }

  public static NavDirections actionRecipeFragmentToRecipeDetailsFragment() {
    return new ActionOnlyNavDirections(R.id.action_recipeFragment_to_recipeDetailsFragment);
  }
}
