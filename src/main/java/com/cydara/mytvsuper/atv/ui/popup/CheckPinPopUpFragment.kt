/*
 * A PIN-entry dialog fragment. The caller builds it with newInstance, passing two flags, and sets
 * a listener. onViewCreated sizes the window, then initPopUp sets up the buttons and texts from
 * those flags, and observeData reacts to the view model's results. Pressing button4 sends the
 * typed PIN to the view model. A true result dismisses the dialog and reports success, while a
 * false result or an error code shows a message under the input through setErrorText. The other
 * buttons and the BACK key are only passed on to the listener.
 */
package com.cydara.mytvsuper.atv.ui.popup

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.viewModels
import com.cydara.mytvsuper.atv.R
import com.cydara.mytvsuper.atv.databinding.DialogCheckPinBinding
import com.cydara.mytvsuper.atv.extension.getScreenWidth
import com.cydara.mytvsuper.atv.helper.AsteriskPasswordTransformationMethod
import com.cydara.mytvsuper.atv.helper.Utils
import com.cydara.mytvsuper.atv.listener.CheckPinPopUpOnClickListener
import com.cydara.mytvsuper.atv.persistence.ErrorCodeDao
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.math.roundToInt
import kotlinx.coroutines.runBlocking

@AndroidEntryPoint
class CheckPinPopUpFragment : Hilt_CheckPinPopUpFragment() {

    private var _binding: DialogCheckPinBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so any callback that touches the
     * views must run between those two calls.
     */
    val binding get() = _binding!!

    private val viewModel: CheckPinPopUpViewModel by viewModels()

    /**
     * Set by the caller after construction. Every call goes through ?., so with a null listener
     * the buttons and BACK do nothing, but button4 still validates.
     */
    var listener: CheckPinPopUpOnClickListener? = null

    @Inject
    lateinit var errorCodeDao: ErrorCodeDao

    @Inject
    lateinit var language: String

    private var hasError: Boolean = false

    companion object {
        const val KEY_IS_RED_LABEL = "KEY_IS_RED_LABEL"
        const val KEY_IS_SHOW_OTC_BUTTON = "KEY_IS_SHOW_OTC_BUTTON"

        /**
         * Both flags are read back in initPopUp. For example, newInstance(false, true) hides
         * button1, gives button2 the keyboard-hiding focus listener and shows the three red-label
         * texts.
         */
        fun newInstance(isShowOTCButton: Boolean, isRedLabel: Boolean): CheckPinPopUpFragment {
            return CheckPinPopUpFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(KEY_IS_SHOW_OTC_BUTTON, isShowOTCButton)
                    putBoolean(KEY_IS_RED_LABEL, isRedLabel)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        _binding = DialogCheckPinBinding.inflate(inflater, container, false)
        return binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The width is 40% of the screen width, rounded, so a 1920 px wide screen gives 768 px.
        // The height wraps the content.
        dialog?.window?.setLayout((requireActivity().getScreenWidth() * 0.4).roundToInt(), WindowManager.LayoutParams.WRAP_CONTENT)

        initPopUp()

        observeData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, the binding getter throws, so nothing may reach the views until onCreateView
        // inflates them again.
        _binding = null
    }

    private fun initPopUp() {

        binding.button1.setOnClickListener { listener?.onClickOTC() }
        binding.button2.setOnClickListener { listener?.onClickForgetPassword() }
        binding.button3.setOnClickListener { listener?.onClickCancel() }
        binding.button4.setOnClickListener {
            viewModel.validatePin(binding.etInput.text.toString())
        }
        binding.etInput.transformationMethod = AsteriskPasswordTransformationMethod()

        // Losing focus restores the normal background and hides any message that setErrorText
        // showed.
        binding.etInput.setOnFocusChangeListener { v, hasFocus ->
            if (!hasFocus)
            {
                binding.etInput.setBackgroundResource(R.drawable.general_edittext_transparent_bg_selector)
                binding.tvError.visibility = View.GONE
            }

        }

        // With no arguments this block is skipped. All buttons then stay visible, no button hides
        // the keyboard, and the layout's own texts remain.
        arguments?.let {
            // Hides the soft keyboard when the first visible button gains focus
            val dummyEventListener = View.OnFocusChangeListener { v, hasFocus ->
                if(hasFocus)
                {
                    val imm: InputMethodManager? = requireActivity().getSystemService(
                        Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                    imm?.hideSoftInputFromWindow((binding.etInput.windowToken), 0)
                }
            }
            // The keyboard-hiding listener goes on the first visible button: button1 when it is
            // shown, otherwise button2.
            if(it.getBoolean(KEY_IS_SHOW_OTC_BUTTON))
            {
                binding.button1.onFocusChangeListener  = dummyEventListener
            }
            else
            {
                binding.button1.visibility = View.GONE
                binding.button2.onFocusChangeListener  = dummyEventListener
            }

            // The non-red-label case shows only one message line and hides the second.
            if (it.getBoolean(KEY_IS_RED_LABEL)) {
                binding.tvTitle.text = getString(R.string.red_label_title)
                binding.tvMessage1.text = getString(R.string.red_label_msg_1)
                binding.tvMessage2.text = getString(R.string.red_label_msg_2)
            }
            else {
                binding.tvTitle.text = getString(R.string.payment_method_dialog_title)
                binding.tvMessage1.text = getString(R.string.payment_method_dialog_desc)
                binding.tvMessage2.visibility = View.GONE
            }
        }

        dialog?.setOnKeyListener { dialog, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                listener?.onBackPressedPopUp()
            }

            // Returning false lets the dialog still handle BACK itself after the listener is told.
            // Only the key-up action is passed on, so the listener runs once per BACK press.
            return@setOnKeyListener false
        }
    }

    private fun observeData() {
        // On success the dialog is dismissed before the listener is told. On failure the dialog
        // stays open with the incorrect-password text.
        viewModel.pinValidated.observe(viewLifecycleOwner) {
            if (it) {
                dismiss()
                listener?.onValidatePinSuccess()
            } else {
                setErrorText(getString(R.string.login_alert_incorrect_pw))
            }
        }

        // Errors with no code are ignored. runBlocking holds the observer on the main thread until
        // getCheckoutErrorMessage returns. A null message becomes an empty string, so the red
        // border still shows, with no text.
        viewModel.validatePinError.observe(viewLifecycleOwner) { error ->
            error.code?.let { code ->
                runBlocking {
                    val errorText = Utils.getCheckoutErrorMessage(
                        context,
                        code,
                        language,
                        errorCodeDao
                    ) ?: ""

                    setErrorText(errorText)
                }
            }
        }

    }

    /**
     * Public, so a holder of this fragment can show its own message. Focus is requested first, so
     * the input holds focus while the red border and message are shown. They stay until focus
     * leaves, when the focus listener clears them.
     */
    fun setErrorText(error: String) {
        hasError = true
        binding.etInput.requestFocus()
        binding.etInput.setBackgroundResource(R.drawable.incorrect_border)
        binding.tvError.text = error
        binding.tvError.visibility = View.VISIBLE
    }
}
