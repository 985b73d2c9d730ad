/*
 * Sets up a recipe screen with three focusable action buttons (favourite, like, continue play) and
 * a recipe link. Each button's focus listener switches its text colour, icon drawable and
 * background between a focused and an unfocused look. The like button takes initial focus 100 ms
 * after creation. Clicking tvRecipe navigates along a generated action whose name points back to
 * RecipeDetailsFragment, the reverse of that fragment's own action.
 */
package com.cydara.mytvsuper.atv.ui.details.recipe

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import com.cydara.mytvsuper.atv.R
import com.cydara.mytvsuper.atv.databinding.FragmentRecipeBinding
import com.cydara.mytvsuper.atv.ui.base.BaseFragment
import com.cydara.mytvsuper.atv.ui.details.sport.SportViewModel

class RecipeFragment : BaseFragment<FragmentRecipeBinding>() {

    private var viewModel: SportViewModel? = null

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentRecipeBinding = FragmentRecipeBinding::inflate

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // All three button listeners follow one pattern: white text and the selected background
        // when focused, grey_silver_chaliceap text and no background (resource 0) otherwise.
        // Unlike the horse screen, the icon is swapped between two drawables rather than tinted.
        binding.llFavorite.setOnFocusChangeListener { v, hasFocus ->
            binding.tvFavorite.setTextColor(
                ContextCompat.getColor(
                    v.context,
                    if (hasFocus) R.color.white else R.color.grey_silver_chaliceap
                )
            )
            binding.ivFavorite.setImageResource(if (hasFocus) R.drawable.heart_icon else R.drawable.recipe_heart_icon)
            binding.llFavorite.setBackgroundResource(if (hasFocus) R.drawable.sport_programme_bg_selected else 0)
        }

        // Delayed by 100 ms, as in RecipeDetailsFragment, so focus lands on the like button only
        // after the view is laid out.
        binding.llLike.postDelayed({
            binding.llLike.requestFocus()
        }, 100)
        binding.llLike.setOnFocusChangeListener { v, hasFocus ->
            binding.tvLike.setTextColor(
                ContextCompat.getColor(
                    v.context,
                    if (hasFocus) R.color.white else R.color.grey_silver_chaliceap
                )
            )
            binding.ivLike.setImageResource(if (hasFocus) R.drawable.like_icon else R.drawable.receipt_like_icon)
            binding.llLike.setBackgroundResource(if (hasFocus) R.drawable.sport_programme_bg_selected else 0)
        }

        binding.llContinuePlay.setOnFocusChangeListener { v, hasFocus ->
            binding.tvContinuePlay.setTextColor(
                ContextCompat.getColor(
                    v.context,
                    if (hasFocus) R.color.white else R.color.grey_silver_chaliceap
                )
            )
            binding.ivContinuePlay.setImageResource(if (hasFocus) R.drawable.play_icon_selected else R.drawable.play_icon)
            binding.llContinuePlay.setBackgroundResource(if (hasFocus) R.drawable.sport_programme_bg_selected else 0)
        }

        // Only the text colour changes here; tvRecipe gets no icon or background change.
        binding.tvRecipe.setOnFocusChangeListener { v, hasFocus ->
            binding.tvRecipe.setTextColor(
                ContextCompat.getColor(
                    v.context,
                    if (hasFocus) R.color.white else R.color.grey_silver_chaliceap
                )
            )
        }
        // As with the reverse action, navigation requires a NavHostFragment host whose graph
        // defines this action; otherwise the call throws.
        binding.tvRecipe.setOnClickListener {
            findNavController().navigate(
                RecipeFragmentDirections.actionRecipeFragmentToRecipeDetailsFragment()
            )
        }
    }

    companion object {
        fun newInstance() = RecipeFragment()
    }

}
