/*
 * Shows a configurable pop-up dialog built from a parcelable SuperPopUp, which newInstance stores
 * in the fragment arguments and onCreate reads back. onViewCreated sizes the window by pop-up type
 * and then calls initPopUp, which fills the message, reveals the needed buttons and the optional
 * input field, and wires click, focus and key events to popUpOnClickListener. The binding exists
 * only between onCreateView and onDestroyView, so getEditText and setErrorText work only while the
 * view is alive.
 */
package com.cydara.mytvsuper.atv.ui.popup

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.DialogFragment
import com.cydara.mytvsuper.atv.databinding.DialogGeneralBinding
import com.cydara.mytvsuper.atv.extension.getScreenWidth
import com.cydara.mytvsuper.atv.listener.PopUpOnClickListener
import com.cydara.mytvsuper.atv.view.PopUpButton
import com.cydara.mytvsuper.atv.view.PopUpType
import com.cydara.mytvsuper.atv.view.SuperPopUp
import timber.log.Timber
import kotlin.math.roundToInt

class PopUpFragment : DialogFragment() {

    companion object {
        /**
         * Passing the pop-up through arguments lets it survive fragment recreation; the
         * "superPopUp" key must match the one read in onCreate.
         */
        fun newInstance(superPopUp: SuperPopUp): PopUpFragment =
            PopUpFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("superPopUp", superPopUp)
                }
            }
    }

    private var _binding: DialogGeneralBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView has cleared the backing field.
     */
    val binding get() = _binding!!

    private var superPopUp: SuperPopUp? = null

    /**
     * Assigned by the caller; while it is null, button clicks still dismiss as configured but no
     * callbacks run.
     */
    var popUpOnClickListener: PopUpOnClickListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The single-argument getParcelable is deprecated on newer API levels, hence the
            // suppression.
            @Suppress("DEPRECATION")
            superPopUp = it.getParcelable("superPopUp")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogGeneralBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A fully transparent background, so only the inflated layout's own drawing is visible
        // around the content.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(0))
        superPopUp?.popUpType?.let {
            // For example, a 1920-pixel-wide screen gives 1200 pixels for THREE_BUTTONS and 768
            // for every other type.
            val width = if (it == PopUpType.THREE_BUTTONS)
                (requireActivity().getScreenWidth() * 0.625).roundToInt() else
                (requireActivity().getScreenWidth() * 0.4).roundToInt()
            dialog?.window?.setLayout(
                width,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // Runs only when popUpType is non-null; otherwise no text is set and no listeners are
            // attached.
            initPopUp()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun initPopUp() {
        superPopUp?.let { superPopUp ->
            with(binding) {
                tvMessage.text = superPopUp.message
                superPopUp.showEditText.also {
                    etInput.visibility = if (it) View.VISIBLE else View.GONE
                }
                // Only the two-button case requests focus; one- and three-button pop-ups keep the
                // layout's default focus.
                when (superPopUp.popUpType) {
                    PopUpType.ONE_BUTTON -> {
                        button1.visibility = View.VISIBLE
                        button1.text = superPopUp.button1Text
                    }

                    PopUpType.TWO_BUTTONS -> {
                        button1.visibility = View.VISIBLE
                        button2.visibility = View.VISIBLE
                        space.visibility = View.VISIBLE
                        button1.text = superPopUp.button1Text
                        button2.text = superPopUp.button2Text

                        // A visible input field takes focus first; otherwise any
                        // requestFocusingBtn other than BUTTON_1 focuses button2.
                        if (superPopUp.showEditText) {
                            etInput.requestFocus()
                        } else {
                            (if (superPopUp.requestFocusingBtn == PopUpButton.BUTTON_1)
                                button1 else button2).requestFocus()
                        }
                    }

                    PopUpType.THREE_BUTTONS -> {
                        button1.visibility = View.VISIBLE
                        button2.visibility = View.VISIBLE
                        button3.visibility = View.VISIBLE
                        space.visibility = View.VISIBLE
                        space2.visibility = View.VISIBLE
                        button1.text = superPopUp.button1Text
                        button2.text = superPopUp.button2Text
                        button3.text = superPopUp.button3Text
                    }

                    else -> {
                        Timber.d("popUpType: ${superPopUp.popUpType?.name}")
                    }
                }
            }
        }

        with(binding) {
            button1.setOnClickListener {
                popUpOnClickListener?.onClickButton1()
                // The callback runs before dismissing; when manualDismiss is true the dialog stays
                // open after the click.
                if (!superPopUp?.manualDismiss!!) dismiss()
            }

            button2.setOnClickListener {
                popUpOnClickListener?.onClickButton2()
                if (!superPopUp?.manualDismiss!!) dismiss()
            }

            button3.setOnClickListener {
                popUpOnClickListener?.onClickButton3()
                if (!superPopUp?.manualDismiss!!) dismiss()
            }

            // Only button1 hides the soft keyboard on gaining focus, using the input field's
            // window token.
            button1.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                button1.updateView(hasFocus)
                if (hasFocus) {
                    (requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.hideSoftInputFromWindow(
                        etInput.windowToken,
                        0
                    )
                }
            }

            dialog?.setOnKeyListener { _, keyCode, event ->
                if (keyCode == 4 && event.action == KeyEvent.ACTION_UP) {
                    popUpOnClickListener?.onBackPressedPopUp()
                }
                // Returning false leaves the event unconsumed, so the dialog's default back
                // handling still runs after the callback.
                false
            }
        }
    }

    /**
     * Returns the current input text; the field may be hidden, in which case it holds whatever the
     * layout started with.
     */
    fun getEditText() = binding.etInput.text.toString()

    /**
     * Makes the error label visible; nothing in this class hides it again or clears its text.
     */
    fun setErrorText(error: String) {
        with(binding.tvError) {
            text = error
            visibility = View.VISIBLE
        }
    }

}
