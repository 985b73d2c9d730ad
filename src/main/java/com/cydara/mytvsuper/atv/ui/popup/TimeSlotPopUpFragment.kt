/*
 * Shows a dialog that lists time slots in a vertical RecyclerView and reports the slot chosen with
 * D-pad centre as a fragment result. The result key is "startTime" when timeType is "etFrom" and
 * "endTime" otherwise, and it carries the adapter's selectedTime under "time". newInstance packs
 * the slot list, default time and type into the arguments, and onCreate unpacks them. initPopUp
 * builds the adapter and key handling, then setFocus scrolls to the default slot and focuses it.
 * initPopUp runs from onViewCreated and again from onResume, and each run builds a new adapter.
 */
package com.cydara.mytvsuper.atv.ui.popup

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.cydara.mytvsuper.atv.adapter.TimeSlotAdapter
import com.cydara.mytvsuper.atv.databinding.DialogTimeSelectBinding
import com.cydara.mytvsuper.atv.extension.getScreenWidth
import com.cydara.mytvsuper.atv.extension.isFragmentVisible
import com.cydara.mytvsuper.atv.listener.PopUpOnClickListener
import com.cydara.mytvsuper.atv.listener.SubMenuCallback
import com.cydara.mytvsuper.atv.view.TimeSlotVerticalLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.math.roundToInt
import timber.log.Timber

@AndroidEntryPoint
class TimeSlotPopUpFragment: Hilt_TimeSlotPopUpFragment() {
    private var _binding: DialogTimeSelectBinding? = null
    val binding get() = _binding!!
    /**
     * Compared with "etFrom" to pick the result key.
     */
    private var timeType: String = ""
    private var timeSlot: ArrayList<String>? = null
    private var defaultTime: String = ""
    var popUpOnClickListener: PopUpOnClickListener? = null
    private var timeSlotAdapter: TimeSlotAdapter? = null

    @Inject
    lateinit var subMenuCallback: SubMenuCallback

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            timeSlot = it.getStringArrayList("timeSlot")
            // toString() turns a missing entry into the text "null" rather than a null value; the
            // same applies to timeType.
            defaultTime = it.getString("defaultTime").toString()
            timeType = it.getString("timeType").toString()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DialogTimeSelectBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Width is 0.625 of the screen: for example, a 1920 px screen gives 1200 px.
        val width = 0.625 * requireActivity().getScreenWidth()
        dialog?.window?.setLayout(width.roundToInt(), ViewGroup.LayoutParams.WRAP_CONTENT)

        initPopUp()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun initPopUp() {
        // Copy of the slots that is handed to the adapter; it is empty when no list was passed.
        val mutableList = arrayListOf<String>()
        timeSlot?.let {
            mutableList.let { innerList ->
                it.forEach {
                    innerList.add(it)
                }
            }
        }
        // Each branch is checked separately and false is returned unless up is long-pressed. Back
        // notifies the listener but still lets the dialog close itself. Centre delivers the result
        // and then dismisses.
        dialog?.setOnKeyListener { dialog, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                popUpOnClickListener?.onBackPressedPopUp()
            }
            // Consumes long-pressed up so the repeating key events never reach the list.
            if (keyCode == KeyEvent.KEYCODE_DPAD_UP && event.isLongPress) {
                return@setOnKeyListener true
            }
            if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
                if (timeType == "etFrom") {
                    // The result is set on the activity's fragment manager, so a listener
                    // registered on a child fragment manager would not receive it.
                    requireActivity().supportFragmentManager.setFragmentResult("startTime", bundleOf("time" to timeSlotAdapter?.selectedTime))
                } else {
                    requireActivity().supportFragmentManager.setFragmentResult("endTime", bundleOf("time" to timeSlotAdapter?.selectedTime))

                }
                dialog.dismiss()
            }
            if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                Timber.d("keydown")
            }
            return@setOnKeyListener false
        }
        // The layout manager is given the RecyclerView it will lay out.
        val layoutManager = TimeSlotVerticalLayoutManager(requireContext(), binding.timeSlotView)
        timeSlotAdapter = TimeSlotAdapter(mutableList)
        binding.timeSlotView.layoutManager = layoutManager
        binding.timeSlotView.adapter = timeSlotAdapter
        setFocus()
    }

    private fun setFocus() {
        val layoutManager = binding.timeSlotView.layoutManager as? TimeSlotVerticalLayoutManager
        layoutManager?.let { layoutManager ->
            timeSlotAdapter?.let {
                // Target the default time 100 rounds into the slot list
                val defaultTimeIndex = timeSlot!!.indexOf(defaultTime)
                // For example, with 48 slots and defaultTime at index 10, the list first jumps to
                // 4800 and then smooth-scrolls to 4810. If defaultTime is not in the list, indexOf
                // returns -1 and the target becomes 4799.
                val position = defaultTimeIndex + (timeSlot!!.size * 100)
                binding.timeSlotView.scrollToPosition(timeSlot!!.size * 100)
                binding.timeSlotView.smoothScrollToPosition(position)
                // Waits 500 ms for the smooth scroll, then requests focus only if the fragment is
                // still visible and the target row is laid out; otherwise no row gets focus.
                Handler(Looper.getMainLooper()).postDelayed({
                    if(isFragmentVisible(this) && layoutManager.findViewByPosition(position) != null) {
                        layoutManager.findViewByPosition(position)?.requestFocus()
                    }
                }, 500)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        initPopUp()
    }

    companion object {
        fun newInstance(timeSlot: ArrayList<String>, defaultTime: String, timeType: String): TimeSlotPopUpFragment {
            val fragment = TimeSlotPopUpFragment()
            val bundle = Bundle()
            bundle.putStringArrayList("timeSlot", timeSlot)
            bundle.putString("defaultTime", defaultTime)
            bundle.putString("timeType", timeType)
            fragment.arguments = bundle
            return fragment
        }

    }
}
