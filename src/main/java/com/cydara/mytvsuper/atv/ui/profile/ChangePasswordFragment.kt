/*
 * Runs a change-password form on a TV screen, with three masked fields for the old, new and
 * confirmed PIN, a submit button, and a success panel with a finish button. On submit the fields
 * are checked locally for emptiness and for a match between new and confirm. Only then is the old
 * PIN sent to the view model for validation, and a positive answer triggers the change request.
 * The view model's pinChanged result swaps the form for the success panel. D-pad keys move focus
 * between fields, and left or back hands navigation to the hosting activity through
 * ContentCallback.
 */
package com.cydara.mytvsuper.atv.ui.profile

import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.fragment.app.viewModels
import com.cydara.mytvsuper.atv.R
import com.cydara.mytvsuper.atv.databinding.FragmentChangePasswordBinding
import com.cydara.mytvsuper.atv.extension.delayOnLifecycle
import com.cydara.mytvsuper.atv.extension.setCustomKeyListener
import com.cydara.mytvsuper.atv.helper.AsteriskPasswordTransformationMethod
import com.cydara.mytvsuper.atv.listener.ContentCallback
import com.cydara.mytvsuper.atv.ui.base.BaseSubMenuFragment
import com.cydara.mytvsuper.atv.view.GeneralEditText
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

@AndroidEntryPoint
class ChangePasswordFragment :
    Hilt_ChangePasswordFragment<FragmentChangePasswordBinding>() {

    /**
     * Set in onAttach and cleared in onDetach, so it is non-null only while the fragment is
     * attached.
     */
    private var contentCallback: ContentCallback? = null
    /**
     * Last of the three edit texts to gain focus, kept so focusPage can return to it.
     */
    private var currentFocus: View? = null

    internal val viewModel: ChangePasswordViewModel by viewModels()

    /**
     * Filled from the fields on each submit; changePin uses these values when the old PIN is
     * confirmed.
     */
    internal var oldPin = ""
    private var confirmNewPin = ""
    internal var newPin = ""

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentChangePasswordBinding
        get() = FragmentChangePasswordBinding::inflate

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement ContentCallback; any other context fails at attach with a
        // RuntimeException carrying the context's string.
        if (context is ContentCallback)
            contentCallback = context
        else
            throw RuntimeException(context.toString())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        focusPage()

        binding.apply {
            setAsteriskPasswordMark(*editTexts)
            setFocusListener(*editTexts)
            setCustomEditorActionListener(*editTexts)

            // Up on the first field refocuses itself, so focus stays inside the form. Left returns
            // true to mark the key as handled after passing navigation to the host.
            etOldPassword.setCustomKeyListener(
                upAction = {
                    etOldPassword.requestFocus()
                },
                downAction = {
                    etNewPassword.requestFocus()
                },
                leftAction = {
                    contentCallback?.onContentLeftNavigate()
                    true
                })
            etNewPassword.setCustomKeyListener(
                upAction = {
                    etOldPassword.requestFocus()
                },
                downAction = {
                    etConfirmNewPassword.requestFocus()
                },
                leftAction = {
                    contentCallback?.onContentLeftNavigate()
                    true
                }
            )
            etConfirmNewPassword.setCustomKeyListener(
                upAction = {
                    etNewPassword.requestFocus()
                },
                downAction = {
                    btnSubmit.requestFocus()
                },
                leftAction = {
                    contentCallback?.onContentLeftNavigate()
                    true
                }
            )
            // Previous error marks are cleared first, so only the faults from this attempt are
            // shown.
            btnSubmit.setOnClickListener {
                resetTextInputState()
                oldPin = binding.etOldPassword.text.toString()
                confirmNewPin = binding.etConfirmNewPassword.text.toString()
                newPin = binding.etNewPassword.text.toString()
                Timber.d("oldPin, confirmNewPin and newPin read.")
                // Each empty field is marked on its own. For example, old "1234", new "" and
                // confirm "5678" sets the 4-digit error text and marks only the new-password
                // field.
                if (newPin.isEmpty() || confirmNewPin.isEmpty() || oldPin.isEmpty()) {
                    binding.tvError.text = getString(R.string.error_4digit_new_pw)
                    if (newPin.isEmpty()) binding.etNewPassword.updateState(GeneralEditText.EtState.ERROR)
                    if (confirmNewPin.isEmpty()) binding.etConfirmNewPassword.updateState(GeneralEditText.EtState.ERROR)
                    if (oldPin.isEmpty()) binding.etOldPassword.updateState(GeneralEditText.EtState.ERROR)
                } else {
                    // Example: new "1111" and confirm "2222" marks both new fields and shows the
                    // mismatch text without contacting the view model.
                    if (newPin != confirmNewPin) {
                        Timber.d(" confirmNewPin is not equal to newPin")
                        binding.etConfirmNewPassword.updateState(GeneralEditText.EtState.ERROR)
                        binding.tvError.text = getString(R.string.error_unmatched_new_pw)
                        binding.etNewPassword.updateState(GeneralEditText.EtState.ERROR)
                    } else {
                        resetTextInputState()
                        binding.tvError.text = ""
                        val pinValidated = viewModel.pinValidated
                        // Dropping earlier observers keeps repeated submits from stacking handlers
                        // that would each call changePin.
                        pinValidated.removeObservers(viewLifecycleOwner)
                        // LiveData hands its current value to a new observer at once, so the flag
                        // stays false until after observe. A result left over from an earlier
                        // submit is therefore skipped, and only the first value after validatePin
                        // is handled.
                        var awaitingResult = false
                        pinValidated.observe(viewLifecycleOwner) {
                            if (!awaitingResult) return@observe
                            // Cleared at once, so later emissions are ignored until the next
                            // submit sets it again.
                            awaitingResult = false
                            Timber.d("pinValidated value is  : $it")
                            if (it) {
                                viewModel.changePin(oldPin, newPin)
                            } else {
                                binding.etOldPassword.updateState(GeneralEditText.EtState.ERROR)
                                binding.tvError.text = getString(R.string.login_alert_incorrect_pw)
                            }
                        }
                        awaitingResult = true
                        viewModel.validatePin(oldPin)
                    }

                }
            }
            // Returns from the success panel to an empty form, with focus on the first field.
            btnFinish.setOnClickListener {
                updateTemplate(Template.FORM)
                clearText()
                resetTextInputState()
                etOldPassword.requestFocus()
            }
        }

        val pinChanged = viewModel.pinChanged
        // Only true changes the screen; false leaves the form as it is. A value the view model
        // already holds is delivered when this observer is added.
        pinChanged.observe(viewLifecycleOwner) {
            if (it) updateTemplate(Template.SUCCESS)
        }
    }

    private fun setAsteriskPasswordMark(vararg etList: EditText) {
        etList.forEach {
            // Each field gets its own transformation instance.
            it.transformationMethod = AsteriskPasswordTransformationMethod()
        }
    }

    /**
     * this methods is used to track which EditText is focused. Only applied in [editTexts] EditText.
     */
    private fun setFocusListener(vararg etList: EditText) {
        etList.forEach { editText ->
            editText.setOnFocusChangeListener { view, hasFocus ->
                if (hasFocus)
                    currentFocus = view
            }
        }
    }

    private fun setCustomEditorActionListener(vararg etList: EditText) {
        etList.forEach {
            // Returning false on DONE hides the cursor and leaves the event to default handling.
            // For other actions, true is returned only for IME_NULL, which consumes the Enter-key
            // action.
            it.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    it.isCursorVisible = false
                    return@setOnEditorActionListener false
                }
                actionId == EditorInfo.IME_NULL
            }
        }
    }

    private fun resetTextInputState() {
        binding.etOldPassword.updateState(GeneralEditText.EtState.NORMAL)
        binding.etConfirmNewPassword.updateState(GeneralEditText.EtState.NORMAL)
        binding.etNewPassword.updateState(GeneralEditText.EtState.NORMAL)
        binding.tvError.text = ""
    }

    private fun clearText() {
        binding.etOldPassword.setText("")
        binding.etConfirmNewPassword.setText("")
        binding.etNewPassword.setText("")
    }

    private fun updateTemplate(template: Template) {
        when (template) {
            Template.FORM -> {
                binding.clForm.visibility = View.VISIBLE
                // INVISIBLE rather than GONE keeps both panels' layout space.
                binding.clSuccess.visibility = View.INVISIBLE
            }
            Template.SUCCESS -> {
                binding.clForm.visibility = View.INVISIBLE
                binding.clSuccess.visibility = View.VISIBLE
                // Focus moves to the finish button so the D-pad can reach it on the success panel.
                binding.btnFinish.requestFocus()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The stored view belongs to the destroyed hierarchy; clearing it makes focusPage fall
        // back to the old-password field.
        currentFocus = null
    }

    override fun onDetach() {
        super.onDetach()
        contentCallback = null
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Left and back both hand control to the host and consume the key; any other key returns
        // false so it is not consumed here.
        return when (keyCode) {
            KeyEvent.KEYCODE_DPAD_LEFT,
            KeyEvent.KEYCODE_BACK -> {
                contentCallback?.onContentLeftNavigate()
                true
            }
            else -> false
        }
    }


    /**
     * The parameter is ignored. The focus request is deferred by 200 ms through a lifecycle-bound
     * helper, giving the view time to be ready.
     */
    override fun focusPage(focusPreviousItem: Boolean) {
        //currentFocusがnullの場合はetOldPasswordをFocusする。
        (currentFocus ?: binding.etOldPassword).delayOnLifecycle(200L) { requestFocus() }
    }

    enum class Template {
        FORM,
        SUCCESS
    }

    /**
     * Read on each access, so binding is read in onViewCreated, after the layout is inflated.
     */
    private val editTexts: Array<EditText>
        get() = arrayOf(binding.etOldPassword, binding.etNewPassword, binding.etConfirmNewPassword)


}
