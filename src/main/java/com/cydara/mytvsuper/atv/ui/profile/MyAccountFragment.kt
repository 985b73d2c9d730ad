/*
 * Shows the signed-in user's account details on a TV screen and lets them replace the card used
 * for payment. The host activity must implement ContentCallback, which onAttach stores and
 * onDetach clears. Each emission of the view model's myProfile LiveData fills the fields and
 * caches the masked card, area code and mobile number that the popups need later. Pressing D-pad
 * center on the payment field chains a PIN check (or SMS verification), the credit card popup, and
 * a success dialog whose button calls getProfileDetail on the view model.
 */
package com.cydara.mytvsuper.atv.ui.profile

import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.cydara.mytvsuper.atv.R
import com.cydara.mytvsuper.atv.databinding.FragmentMyProfileBinding
import com.cydara.mytvsuper.atv.listener.CheckPinPopUpOnClickListener
import com.cydara.mytvsuper.atv.listener.ContentCallback
import com.cydara.mytvsuper.atv.listener.SMSVerificationListener
import com.cydara.mytvsuper.atv.listener.StatusListener
import com.cydara.mytvsuper.atv.persistence.ErrorCodeDao
import com.cydara.mytvsuper.atv.ui.base.BaseFragment
import com.cydara.mytvsuper.atv.ui.base.BaseFragmentActivity
import com.cydara.mytvsuper.atv.ui.forgetpassword.ForgetPasswordFragment
import com.cydara.mytvsuper.atv.ui.popup.CheckPinPopUpFragment
import com.cydara.mytvsuper.atv.ui.popup.CreditCardPopUpFragment
import com.cydara.mytvsuper.atv.ui.popup.SMSVerificationPopUpFragment
import dagger.hilt.android.AndroidEntryPoint
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import javax.inject.Inject

@AndroidEntryPoint
class MyAccountFragment : Hilt_MyAccountFragment<FragmentMyProfileBinding>() {
    @Inject
    lateinit var errorCodeDao: ErrorCodeDao
    private val viewModel: MyAccountViewModel by viewModels()
    private var contentCallback: ContentCallback? = null

    /**
     * These three values stay empty until the first profile emission; they are then passed to the
     * SMS and credit card popups.
     */
    private var creditCardNo: String = ""
    private var areaCode: String = ""
    private var mobileNumber: String = ""

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentMyProfileBinding =
        FragmentMyProfileBinding::inflate

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Attaching to a host that is not a ContentCallback fails at once with a RuntimeException
        // carrying the context's string form.
        if (context is ContentCallback) {
            contentCallback = context
        } else {
            throw RuntimeException(context.toString())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.myProfile.observe(viewLifecycleOwner) {
            // debitMethods must be non-null here or the non-null assertion throws. Only the first
            // entry is used, and an empty list or a missing masked number gives an empty string.
            creditCardNo = if (it.debitMethods!!.isNotEmpty()) {
                when (val creditcard: String = it.debitMethods!![0].maskedCardNumber.orEmpty()) {
                    "" -> ""
                    else -> creditcard
                }
            } else ""
            areaCode = it.areaCode.orEmpty()
            mobileNumber = it.mobileNumber.orEmpty()
            binding.tvBossId.text = getString(R.string.my_profile_customer_no).format(it.bossId)
            binding.etNameEn.setText("${it.firstName} ${it.lastName}")
            binding.etNameChi.setText(it.chineseName)
            binding.etMobile.setText(it.mobileNumber)
            binding.etEmail.setText(it.email)
            binding.etDebitMethod.setText(creditCardNo)
            // Focus starts on the payment field because onKeyDown only acts on left, center and up
            // while that field has focus.
            binding.etDebitMethod.requestFocus()
            // The billing day is only shown when a payment method is on file
            val billingCycle: String =
                if (!it.billingCycleStartedAt.isNullOrEmpty() && binding.etDebitMethod.text.isNotEmpty()) {
                    val myFormat = DateTimeFormatter.ISO_DATE
                    val dateTime = LocalDate.parse(it.billingCycleStartedAt, myFormat)
                    getString(R.string.my_profile_billing_cycle_month).format(dateTime.dayOfMonth)
                } else ""
            binding.etBillingCycle.setText(billingCycle)
        }

    }

    override fun onDetach() {
        super.onDetach()
        contentCallback = null
    }

    // Asks for the PIN (or an SMS code) before running onNext
    private fun showPaymentMethodPopup(onNext: () -> Unit) {
        val popup = CheckPinPopUpFragment.newInstance(false, false)
        popup.listener = object : CheckPinPopUpOnClickListener {
            // The SMS route calls onNext only once the code is verified, and it dismisses the SMS
            // popup first.
            override fun onClickOTC() {
                val fragment =
                    SMSVerificationPopUpFragment.newInstance(creditCardNo, areaCode, mobileNumber)
                fragment.onVerifyListener = object : SMSVerificationListener {
                    override fun onVerified() {
                        fragment.dismiss()
                        onNext()
                    }
                }
                fragment.show(
                    requireActivity().supportFragmentManager,
                    "SMSPopUpDialog"
                )
            }

            // The cast assumes the host is a BaseFragmentActivity; the forget-password screen
            // takes over the container before the PIN popup is dismissed.
            override fun onClickForgetPassword() {
                (activity as BaseFragmentActivity<*>).replaceFragment(
                    R.id.container,
                    ForgetPasswordFragment(),
                    null,
                    true,
                    null
                )
                popup.dismiss()
            }

            override fun onClickCancel() {
                popup.dismiss()
            }

            // The PIN popup is dismissed before onNext so that the next dialog opens without it
            // behind.
            override fun onValidatePinSuccess() {
                popup.dismiss()
                onNext()
            }

            // Back inside the PIN popup does nothing here.
            override fun onBackPressedPopUp() {
            }
        }
        popup.show(requireActivity().supportFragmentManager, "PopUpDialog")
    }

    private fun showUpdateCreditCardPopup() {
        val fragment = CreditCardPopUpFragment.newInstance()
        fragment.isCancelable = fragment.isCancelable
        fragment.statusListener = object : StatusListener {
            override fun onSuccess() {
                creditCardUpdated()
            }

            // A failed update leaves the screen and the cached card number unchanged.
            override fun onFailed() {
            }

        }
        // The popup receives the masked number cached from the latest profile.
        fragment.oldCreditCardNo = creditCardNo
        fragment.show(
            requireActivity().supportFragmentManager,
            "UpdateCreditCardDialog"
        )
    }

    /**
     * The confirm button calls getProfileDetail on the view model; any new profile it emits then
     * passes through the observer in onViewCreated.
     */
    fun creditCardUpdated() {
        showOneBtnDialog(
            getString(R.string.creditcard_update_success),
            getString(R.string.button_confirm),
            { viewModel.getProfileDetail() })
    }

    /**
     * Returns true for keys it consumes. Up is swallowed on the payment field so focus cannot move
     * off it upward, and back is always consumed and handed to the content callback. Left and
     * center act only while the payment field has focus, and every other key returns false.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_DPAD_LEFT -> {
                if (binding.etDebitMethod.hasFocus()) {
                    contentCallback?.onContentLeftNavigate();
                    return true
                }
            }
            KeyEvent.KEYCODE_DPAD_CENTER -> {
                if (binding.etDebitMethod.hasFocus()) {
                    showPaymentMethodPopup {
                        showUpdateCreditCardPopup()
                    }
                    return true
                }
            }
            KeyEvent.KEYCODE_DPAD_UP -> {
                if (binding.etDebitMethod.hasFocus()) {
                    return true
                }
            }
            KeyEvent.KEYCODE_BACK -> {
                contentCallback?.onContentLeftNavigate()
                return true
            }

        }
        return false
    }

    /**
     * The flag is ignored, so focus always goes back to the payment field.
     */
    override fun focusPage(focusPreviousItem: Boolean) {
        binding.etDebitMethod.requestFocus()
    }
}
