/*
 * Builds a sport listing screen: a single-column grid of text rows with a favourite button above
 * it, both sized to half the screen width. onViewCreated wires a presenter into an
 * ArrayObjectAdapter bridged to the grid, then fills it with twenty copies of one title. Focus
 * moves between the two parts in both directions: the grid's up-focus lookup returns the favourite
 * button, and a D-pad down press on the button requests focus on the grid. While focused, the
 * button shows white text, a tinted icon and a highlight background, and losing focus clears the
 * tint and background.
 */
package com.cydara.mytvsuper.atv.ui.details.sport

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ItemBridgeAdapter
import com.google.android.material.color.MaterialColors
import com.cydara.mytvsuper.atv.R
import com.cydara.mytvsuper.atv.databinding.FragmentSportBinding
import com.cydara.mytvsuper.atv.extension.getScreenWidth
import com.cydara.mytvsuper.atv.listener.FindFocusListener
import com.cydara.mytvsuper.atv.presenter.SportPresenter
import com.cydara.mytvsuper.atv.ui.base.BaseFragment
import kotlin.math.roundToInt

class SportFragment : BaseFragment<FragmentSportBinding>() {

    companion object {
        fun newInstance() = SportFragment()
    }

    private var viewModel: SportViewModel? = null

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSportBinding
        get() = FragmentSportBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val screenWidth = requireActivity().getScreenWidth()
        // Items and the favourite button take half of the screen width
        val additionItemWidth = (screenWidth * 0.5).roundToInt()
        // On a 1920-pixel-wide screen, 1920 × 0.5 = 960, so each grid row and the favourite button
        // get 960 px.
        val presenter = SportPresenter(additionItemWidth)
        val gridAdapter = ArrayObjectAdapter(presenter)
        val adapter = ItemBridgeAdapter(gridAdapter)
        binding.vgSport.setNumColumns(1)
        binding.vgSport.setVerticalSpacing(0)
        binding.vgSport.setAdapter(adapter)

        binding.vgSport.setFindFocusListener(object : FindFocusListener {
            override fun onLeftFocus(): View? {
                return null
            }

            override fun onUpFocus(): View? {
                return binding.llFavorite
            }

            override fun onRightFocus(): View? {
                return null
            }

            override fun onDownFocus(): View? {
                return null
            }
        })

        for (i in 0..19) {
            gridAdapter.add("西悉尼流浪者 對 布里斯班獅吼[英](04/16)")
        }

        val params = binding.llFavorite.layoutParams
        params.width = additionItemWidth
        binding.llFavorite.layoutParams = params

        binding.llFavorite.onFocusChangeListener =
            View.OnFocusChangeListener { view, gainFocus ->
                binding.tvFavorite.setTextColor(
                    ContextCompat.getColor(
                        view.context, if (gainFocus) R.color.white else R.color.grey_very_light
                    )
                )
                // 0 is the fully transparent colour, so the unfocused icon shows no tint.
                val color = if (gainFocus) MaterialColors.getColor(view, R.attr.iconFocusBgColor) else 0
                binding.ivFavorite.setColorFilter(color)
                val background =
                    if (gainFocus) {
                        R.drawable.sport_programme_bg_selected
                    } else {
                        0
                    }
                // A resource id of 0 makes setBackgroundResource remove the background.
                binding.llFavorite.setBackgroundResource(background)
            }

        // Only the key-down of D-pad down is consumed, moving focus into the grid; every other key
        // and all key-up events return false so default handling continues.
        binding.llFavorite.setOnKeyListener { _, _, event: KeyEvent ->
            if (event.action == KeyEvent.ACTION_DOWN) {
                when (event.keyCode) {
                    KeyEvent.KEYCODE_DPAD_DOWN -> {
                        binding.vgSport.requestFocus()
                        return@setOnKeyListener true
                    }
                    else -> false
                }
            } else {
                false
            }
        }
    }
}
