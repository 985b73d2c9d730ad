/*
 * Shows the parental-control reminder settings: an on/off choice plus start and end times picked
 * from a half-hourly list in a pop-up. Saved settings are loaded through the view model and drawn
 * by updateUI. Picked times arrive as fragment results under the keys "startTime" and "endTime",
 * each carrying its value under "time". Confirm sends the shown times to the view model, and on
 * success the fragment stores the times and a reminder flag in DataStore and moves focus. The
 * hosting context must implement ContentCallback, which receives left and back navigation.
 */
package com.cydara.mytvsuper.atv.ui.profile

import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.cydara.mytvsuper.atv.R
import com.cydara.mytvsuper.atv.databinding.FragmentParentalControlBinding
import com.cydara.mytvsuper.atv.helper.Utils
import com.cydara.mytvsuper.atv.listener.ContentCallback
import com.cydara.mytvsuper.atv.persistence.ErrorCodeDao
import com.cydara.mytvsuper.atv.prefsstore.DataStoreManager
import com.cydara.mytvsuper.atv.ui.popup.TimeSlotPopUpFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import timber.log.Timber

/**
 * These values match the literal keys used by the result listeners in onViewCreated.
 */
const val TIME_REQUEST_KEY = "time"
const val START_TIME_REQUEST_KEY = "startTime"
const val END_TIME_REQUEST_KEY = "endTime"

@AndroidEntryPoint
class ParentalControlFragment : Hilt_ParentalControlFragment<FragmentParentalControlBinding>() {
	override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentParentalControlBinding
		get() = FragmentParentalControlBinding::inflate
	
	@Inject
	lateinit var errorCodeDao: ErrorCodeDao
	private var contentCallback: ContentCallback? = null
	private val viewModel: ParentalControlViewModel by viewModels()
	var startTime: String = ""
	var endTime: String = ""
	var openReminder: Boolean = false
	override fun onAttach(context: Context) {
		super.onAttach(context)
		if (context is ContentCallback) {
			contentCallback = context
		} else {
			// Attaching to a host that is not a ContentCallback fails at once, with the host's
			// description as the message.
			throw RuntimeException(context.toString())
		}
	}
	
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		Timber.d("onViewCreate")
		setFragmentResultListener(
			"startTime"
		) { requestKey, bundle ->
			startTime = bundle.getString("time", "")
			// Passing true selects the on checkbox and darkens the time text whenever a start time
			// is picked, without changing openReminder.
			updateUI(true, startTime, endTime)
			Timber.d("REQUEST_KEY START_TIME_REQUEST_KEY: " + requestKey + ", bundle: " + startTime)
		}
		setFragmentResultListener(
			"endTime"
		) { requestKey, bundle ->
			endTime = bundle.getString("time", "")
			updateUI(true, startTime, endTime)
			Timber.d("REQUEST_KEY END_TIME_REQUEST_KEY: " + requestKey + ", bundle: " + endTime)
		}
		viewModel.getParentalControlInfo()
		viewModel.parentalControlResponse.observe(viewLifecycleOwner) {
			openReminder = it.parentalControlItems.enabled
			// Missing times fall back to 20:00 and 10:00 before being shown.
			startTime = it.parentalControlItems.start_time ?: "20:00"
			endTime = it.parentalControlItems.end_time ?: "10:00"
			Timber.d("[parental control] response: openReminder: $openReminder, startTime: $startTime, endTime: $endTime")
			updateUI(openReminder, startTime, endTime)
		}
		viewModel.errorMessage.observe(viewLifecycleOwner) {
			// runBlocking lets the dialog be built from the resolved message; a null error code is
			// passed as an empty string.
			runBlocking {
				showOneBtnDialog(
					Utils.getCheckoutErrorMessage(
						requireContext(),
						it ?: "",
						language,
						errorCodeDao
					)
				)
			}
		}
		viewModel.isSuccessUpdate.observe(viewLifecycleOwner) {
			if (it) {
				lifecycleScope.launch {
					// On success the times held in the fields, not the displayed text, are saved,
					// and the reminder flag is stored as true in every case.
					DataStoreManager(requireContext()).saveToDataStore(DataStoreManager.REMINDER_START_TIME, startTime)
					DataStoreManager(requireContext()).saveToDataStore(DataStoreManager.REMINDER_END_TIME, endTime)
					DataStoreManager(requireContext()).saveToDataStore(DataStoreManager.REMINDER_ON, true)
					// Focus goes to the start time field when the reminder is on, otherwise to the
					// off checkbox; a failed update always focuses the start time field.
					if (openReminder) binding.etFrom.requestFocus() else binding.tvTickOffCheckbox.requestFocus()
				}
			} else {
				binding.etFrom.requestFocus()
			}
		}
		setListener()
		focusPage(false)
	}
	
	/**
	 * Builds 48 entries in half-hour steps: 00:00, 00:30, 01:00 and so on up to 23:30.
	 */
	private fun generateTimeSlotList(): ArrayList<String> {
		val time = ArrayList<String>()
		for (hour in 0..23) {
			time.add(String.format("%02d", hour) + ":00")
			time.add(String.format("%02d", hour) + ":30")
		}
		return time
	}
	
	private fun setListener() {
		binding?.let {
			it.etFrom.setOnFocusChangeListener { _, hasFocus ->
				if (hasFocus) {
					it.etFrom.animate().translationX(1f).scaleX(1.05f).scaleY(1.03f)
						.setDuration(200).start()
					// The root's elevation is 1 while either time field has focus and drops back
					// to 0 when it loses focus.
					ViewCompat.setElevation(binding.root, 1F)
				} else {
					it.etFrom.animate().translationX(1f).scaleX(1f).scaleY(1f).setDuration(200)
						.start()
					ViewCompat.setElevation(binding.root, 0F)
				}
			}
			
			it.etTo.setOnFocusChangeListener { _, hasFocus ->
				if (hasFocus) {
					it.etTo.animate().translationX(1f).scaleX(1.05f).scaleY(1.03f).setDuration(200)
						.start()
					ViewCompat.setElevation(binding.root, 1F)
				} else {
					it.etTo.animate().translationX(1f).scaleX(1f).scaleY(1f).setDuration(200)
						.start()
					ViewCompat.setElevation(binding.root, 0F)
				}
			}
			
			it.tvTickOnCheckbox.setOnClickListener { tickOnCheckBox ->
				openReminder = true
				tickOnCheckBox.isSelected = true
				it.tvTickOffCheckbox.isSelected = false
				// Turning the reminder on makes both time fields reachable by D-pad again and
				// points down-navigation from the on checkbox at the start field.
				it.etFrom.isFocusable = true
				it.etTo.isFocusable = true
				changeTimeTextColor(true)
				tickOnCheckBox.nextFocusDownId = R.id.et_from
				
			}
			it.tvTickOffCheckbox.setOnClickListener { tickOffCheckBox ->
				it.tvTickOnCheckbox.isSelected = false
				it.tvTickOnCheckbox.nextFocusDownId = R.id.btn_confirm
				tickOffCheckBox.isSelected = true
				openReminder = false
				// Turning it off takes the time fields out of focus traversal, so down from either
				// checkbox leads straight to the confirm button.
				it.etFrom.isFocusable = false
				it.etTo.isFocusable = false
				tickOffCheckBox.nextFocusDownId = R.id.btn_confirm
				changeTimeTextColor(false)
			}
			
			it.btnConfirm.setOnClickListener {
				Timber.d("submit parental control. open reminder : $openReminder, start time : $startTime, end time : $endTime")
				// The submitted times are read from the displayed text views rather than from the
				// startTime and endTime fields.
				updateParentalControl(
					openReminder,
					binding.fromText.text.toString(),
					binding.toText.text.toString()
				)
			}
			// This is evaluated once when the listeners are set, so later checkbox clicks do not
			// change where up from confirm leads.
			it.btnConfirm.nextFocusUpId =
				if (it.tvTickOffCheckbox.isSelected) R.id.tv_tick_off_checkbox else R.id.et_to
			// Each click rebuilds the 48-slot list and offers the displayed start time as the
			// default.
			it.etFrom.setOnClickListener { editText ->
				showTimeSlotPopUp(
					generateTimeSlotList(),
					binding.fromText.text.toString(),
					"etFrom"
				)
			}
			it.etTo.setOnClickListener { editText ->
				showTimeSlotPopUp(generateTimeSlotList(), binding.toText.text.toString(), "etTo")
			}
		}
	}
	
	private fun changeTimeTextColor(isOpenReminder: Boolean) {
		if (isOpenReminder) {
			binding.to.setTextColor(resources.getColor(R.color.black_70, null))
			binding.toText.setTextColor(resources.getColor(R.color.black_70, null))
			binding.from.setTextColor(resources.getColor(R.color.black_70, null))
			binding.fromText.setTextColor(resources.getColor(R.color.black_70, null))
		} else {
			binding.to.setTextColor(resources.getColor(R.color.grey, null))
			binding.toText.setTextColor(resources.getColor(R.color.grey, null))
			binding.from.setTextColor(resources.getColor(R.color.grey, null))
			binding.fromText.setTextColor(resources.getColor(R.color.grey, null))
		}
	}
	
	private fun updateUI(openReminder: Boolean, startTime: String, endTime: String) {
		binding?.let {
			changeTimeTextColor(openReminder)
			// Only the checkbox matching openReminder is selected here; the other keeps its
			// current state.
			if (!openReminder) {
				it.tvTickOffCheckbox.isSelected = true
			} else {
				it.tvTickOnCheckbox.isSelected = true
			}
			// An empty time leaves the current text in place.
			if (startTime != "") {
				it.fromText.text = startTime
			}
			if (endTime != "") {
				it.toText.text = endTime
			}
		}
	}
	
	private fun showTimeSlotPopUp(timeSlot: ArrayList<String>, defaultTime: String, timeType: String) {
		Timber.d("showTimeSlotPopUp : $timeSlot")
		TimeSlotPopUpFragment.newInstance(timeSlot, defaultTime, timeType)
			.show(childFragmentManager, "PopUpDialog")
	}
	
	private fun updateParentalControl(
		openReminder: Boolean, startTime: String, endTime: String,
	) {
		viewModel.updateParentalControl(openReminder, startTime, endTime)
	}
	
	override fun onDetach() {
		super.onDetach()
		contentCallback = null
	}
	
	override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
		when (keyCode) {
			// Left from any of these items hands navigation to the host; both branches return
			// false, so the key is not consumed.
			KeyEvent.KEYCODE_DPAD_LEFT -> {
				if (binding.tvTickOnCheckbox.hasFocus()
					|| binding.etFrom.hasFocus()
					|| binding.etTo.hasFocus()
					|| binding.bottomButton.hasFocus()
				) {
					contentCallback?.onContentLeftNavigate()
					return false
				} else {
					return false
				}
			}
			// Back is handled like a left move out of the content and is consumed.
			KeyEvent.KEYCODE_BACK -> {
				contentCallback?.onContentLeftNavigate()
				return true
			}
			else -> {
				return false
			}
		}
	}
	
	/**
	 * focusPreviousItem is not used; focus always goes to the main block.
	 */
	override fun focusPage(focusPreviousItem: Boolean) {
		binding?.let {
			it.mainBlock.requestFocus()
		}
	}
}
