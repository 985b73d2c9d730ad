/*
 * Supplies the navigation action from RecipeDetailsFragment to RecipeFragment as a NavDirections
 * with no arguments. It has only static members.
 */
package com.cydara.mytvsuper.atv.ui.details.recipe;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.cydara.mytvsuper.atv.R;

public class RecipeDetailsFragmentDirections {
  private RecipeDetailsFragmentDirections() {
  }

  public static NavDirections actionRecipeDetailsFragmentToRecipeFragment() {
    return new ActionOnlyNavDirections(R.id.action_recipeDetailsFragment_to_recipeFragment);
  }
}
