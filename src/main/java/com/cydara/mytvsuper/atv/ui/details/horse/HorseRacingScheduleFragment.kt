/*
 * Builds a TV schedule screen with a horizontal grid of HorseEventPresenter items, a favourite
 * button and a single-column list of numbered races. onViewCreated must compute itemWidth before
 * calling initRacing, because SportPresenter receives it and the favourite button is sized with
 * it; reading the notNull delegate earlier would throw. D-pad focus runs through the three: down
 * from the cast grid goes to the favourite button, down from the favourite button goes to the race
 * list, and up from the race list returns to the favourite button.
 */
package com.cydara.mytvsuper.atv.ui.details.horse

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
import com.cydara.mytvsuper.atv.databinding.FragmentHorseRacingScheduleBinding
import com.cydara.mytvsuper.atv.extension.getScreenWidth
import com.cydara.mytvsuper.atv.listener.FindFocusListener
import com.cydara.mytvsuper.atv.presenter.HorseEventPresenter
import com.cydara.mytvsuper.atv.presenter.SportPresenter
import com.cydara.mytvsuper.atv.ui.base.BaseFragment
import kotlin.math.roundToInt
import kotlin.properties.Delegates

class HorseRacingScheduleFragment : BaseFragment<FragmentHorseRacingScheduleBinding>() {

    /**
     * Assigned once in onViewCreated; Delegates.notNull throws IllegalStateException on any read
     * before that assignment.
     */
    private var itemWidth by Delegates.notNull<Int>()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentHorseRacingScheduleBinding = FragmentHorseRacingScheduleBinding::inflate

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Example: if getScreenWidth returns 1920, then 1920 × 0.2375 = 456.0, so items are 456
        // wide; roundToInt rounds any fractional result to the nearest integer.
        itemWidth = (requireActivity().getScreenWidth() * 0.2375).roundToInt()
        initCast()
        initRacing()
        // Reassigning layoutParams, rather than only mutating the object, makes the view request a
        // new layout with the new width.
        binding.llFavorite.layoutParams = binding.llFavorite.layoutParams.apply {
            width = itemWidth
        }
        // When focused, shows white text, a tinted heart and the selected background. When
        // unfocused, passing 0 leaves a transparent tint and removes the background drawable.
        binding.llFavorite.setOnFocusChangeListener { v, hasFocus ->
            binding.tvFavorite.setTextColor(
                ContextCompat.getColor(
                    v.context,
                    if (hasFocus) R.color.white else R.color.grey_very_light
                )
            )
            binding.ivFavorite.setColorFilter(
                if (hasFocus) MaterialColors.getColor(v, R.attr.iconFocusBgColor) else 0
            )
            binding.llFavorite.setBackgroundResource(
                if (hasFocus) R.drawable.sport_programme_bg_selected else 0
            )
        }
        // Consumes only the key-down of D-pad down, handing focus to the race list; all other keys
        // and key-up events return false so default focus handling still runs.
        binding.llFavorite.setOnKeyListener { v, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                binding.vgRacing.requestFocus()
                return@setOnKeyListener true
            }
            return@setOnKeyListener false
        }
    }

    private fun initCast() {
        val presenter = HorseEventPresenter(0, language)
        val mRowAdapter = ArrayObjectAdapter(presenter)
        val itemBridgeAdapter = ItemBridgeAdapter(mRowAdapter)
        binding.hgCast.adapter = itemBridgeAdapter

        // Only down gets a target, the favourite button, which places that button between the cast
        // grid and the race list in D-pad order.
        binding.hgCast.setFindFocusListener(object : FindFocusListener {
            override fun onDownFocus(): View? {
                return binding.llFavorite
            }

            override fun onUpFocus(): View? {
                return null
            }

            override fun onLeftFocus(): View? {
                return null
            }

            override fun onRightFocus(): View? {
                return null
            }

        })
        // Fills the grid with four copies of one string, each rendered by HorseEventPresenter.
        var index = 0
        while (index < 4) {
            mRowAdapter.add("陳大文")
            index++
        }
    }

    private fun initRacing(){
        val presenter = SportPresenter(itemWidth)
        val mRowAdapter = ArrayObjectAdapter(presenter)
        val itemBridgeAdapter = ItemBridgeAdapter(mRowAdapter)
        // One column with zero spacing makes the vertical grid behave as a plain stacked list.
        binding.vgRacing.setNumColumns(1)
        binding.vgRacing.setVerticalSpacing(0)
        binding.vgRacing.adapter = itemBridgeAdapter
        // Up leads back to the favourite button, the reverse of that button's down-key handler.
        binding.vgRacing.setFindFocusListener(object : FindFocusListener {
            override fun onDownFocus(): View? {
                return null
            }

            override fun onUpFocus(): View? {
                return binding.llFavorite
            }

            override fun onLeftFocus(): View? {
                return null
            }

            override fun onRightFocus(): View? {
                return null
            }

        })
        // Because index is pre-incremented inside format, the labels read 1 to 10, not 0 to 9: the
        // first pass turns 0 into 1 before formatting, and the loop ends once index reaches 10.
        var index = 0
        while (index < 10) {
            mRowAdapter.add(String.format(getString(R.string.horse_race_no),++index))
        }
    }
}
