/*
 * Shows the title, detail and time of an EPG programme and hosts a child grid fragment for the
 * channel passed under "currentChannel". onViewCreated reads the saved grid type from shared
 * preferences, places the child in its container and wires the switch button. Toggling flips the
 * type, saves it, swaps the button icon and tells the child to switch display. The button cannot
 * take focus until refresh schedules it to become focusable, and key events go straight to the
 * child fragment.
 */
package com.cydara.mytvsuper.atv.ui.epg

import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cydara.gone.model.CustomEpg
import com.cydara.mytvsuper.atv.R
import com.cydara.mytvsuper.atv.databinding.FragmentEpgBinding
import com.cydara.mytvsuper.atv.extension.delayOnLifecycle
import com.cydara.mytvsuper.atv.ui.epg.util.getDetail
import com.cydara.mytvsuper.atv.ui.epg.util.getHourTime
import com.cydara.mytvsuper.atv.ui.epg.util.getTitle
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class EpgFragment : Hilt_EpgFragment<FragmentEpgBinding>() {
    var TYPE_CELL_GRIDVIEW = 1 // 1: ngang, 2: dọc

    /**
     * Lazy, so the transaction, the toggle and key dispatch all use one child instance; it copies
     * the parent's "currentChannel" argument, or null if that is absent.
     */
    private val epgCellFragment: EpgCellNewFragment by lazy {
        EpgCellNewFragment().also { epgCellFragment ->
            epgCellFragment.arguments = Bundle().also { bundle ->
                bundle.putParcelable(
                    "currentChannel",
                    arguments?.getParcelable("currentChannel")
                )
            }
        }
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentEpgBinding = FragmentEpgBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val sharedPref = context?.getSharedPreferences("", Context.MODE_PRIVATE)
        // Falls back to 1 when the context or the stored value is missing.
        TYPE_CELL_GRIDVIEW = sharedPref?.getInt("TYPE_CELL_GRIDVIEW", 1) ?: 1

        childFragmentManager.beginTransaction().apply {
            replace(R.id.epg_grid_view_container, epgCellFragment)
        }.also { it.commit() }

        setDrawableSwitchButton()

        with(binding.switchGridviewTypeButton) {
            setOnClickListener {
                // Flips between 1 and 2; any other value becomes 1.
                TYPE_CELL_GRIDVIEW = if (TYPE_CELL_GRIDVIEW == 1) 2 else 1
                sharedPref?.edit()?.putInt("TYPE_CELL_GRIDVIEW", TYPE_CELL_GRIDVIEW)?.apply()
                setDrawableSwitchButton()
                epgCellFragment.displayTypeSwitch()
            }
        }
        binding.switchTipTv.text = getString(R.string.epg_switch_type)
        binding.switchGridviewTypeButton.setOnFocusChangeListener { _, hasFocus ->
            val isShowSwitchTip = sharedPref?.getBoolean("SWITCH_TIP_VISIBLE", true)
            binding.switchTipTv.visibility = if (isShowSwitchTip == true && hasFocus) {
                // Shows the tip only on a focus gain while the flag is still true, then clears the
                // flag so later focus gains keep it hidden.
                View.VISIBLE.also { sharedPref?.edit()?.putBoolean("SWITCH_TIP_VISIBLE", false)?.apply()}
            } else View.INVISIBLE
        }

        // Not focusable until refresh turns focus back on below.
        binding.switchGridviewTypeButton.isFocusable = false
        binding.switchGridviewTypeButton.isFocusableInTouchMode = false
    }

    fun refresh(epg: CustomEpg) {
        // A programmeId of -1 marks no programme: the title shows the no-programme text, and the
        // detail and time are cleared.
        if (epg.programmeId != -1) {
            binding.title.text = epg.getTitle(language)
            binding.detail.text = epg.getDetail(language)
            binding.time.text = epg.getHourTime()
        } else {
            binding.title.text = "${resources.getString(R.string.epg_no_program)}"
            binding.detail.text = ""
            binding.time.text = ""
        }

        binding.switchGridviewTypeButton.delayOnLifecycle(1000L) {
            // The guard makes later refresh calls change nothing once the button is focusable.
            if (!isFocusable) {
                isFocusable = true
                isFocusableInTouchMode = true
            }
        }

    }

    fun updateNowPlayingProgramName(programName: String?) {
        binding.nowPlaying.text = "${getString(R.string.epg_now_playing)} $programName"
    }

    private fun setDrawableSwitchButton() {
        binding.switchGridviewTypeButton.setImageResource(
            if (TYPE_CELL_GRIDVIEW == 1) R.drawable.epg_gridview_htype_selector else R.drawable.epg_gridview_vtype_selector
        )
    }

    /**
     * Returns whatever the child fragment reports for the event.
     */
    fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        return epgCellFragment.dispatchKeyEvent(event)
    }

}
