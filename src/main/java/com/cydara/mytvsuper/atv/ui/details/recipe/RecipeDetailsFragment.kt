/*
 * Shows a recipe details screen whose single tvRecipe view takes focus shortly after the view is
 * created. Clicking it navigates through the generated action
 * actionRecipeDetailsFragmentToRecipeFragment.
 */
package com.cydara.mytvsuper.atv.ui.details.recipe

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.cydara.mytvsuper.atv.databinding.FragmentRecipeDetailsBinding
import com.cydara.mytvsuper.atv.ui.base.BaseFragment

class RecipeDetailsFragment : BaseFragment<FragmentRecipeDetailsBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentRecipeDetailsBinding = FragmentRecipeDetailsBinding::inflate

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Posting with a 100 ms delay runs the focus request after the view is attached and laid
        // out; a request made immediately here could be ignored.
        binding.tvRecipe.postDelayed({
            binding.tvRecipe.requestFocus()
        }, 100)
        binding.tvRecipe.setOnClickListener {
            // findNavController throws unless this fragment is hosted by a NavHostFragment, and
            // navigate throws if the current graph lacks this action.
            findNavController().navigate(
                RecipeDetailsFragmentDirections.actionRecipeDetailsFragmentToRecipeFragment()
            )
        }
    }

    companion object {
        fun newInstance() = RecipeDetailsFragment()
    }
}
