/*
 * Shows the phone-number step of a password reset that happens during a purchase or redemption
 * flow. onViewCreated reads the flow context from the fragment arguments, loads the stored
 * customer in a coroutine, and then fills in the fields and wires up the buttons. Next sends the
 * typed number to the view model. The view model's LiveData then drives what happens: success
 * moves on to the success screen with the context forwarded, and an error marks the input as
 * invalid. onResume reports a screen-open tracking event built from the same context.
 */
package com.cydara.mytvsuper.atv.ui.forgetpassword

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.cydara.mytvsuper.atv.R
import com.cydara.mytvsuper.atv.databinding.FragmentForgetPasswordByPhoneBinding
import com.cydara.mytvsuper.atv.gtm.TrackingManager
import com.cydara.mytvsuper.atv.model.Customer
import com.cydara.mytvsuper.atv.persistence.CustomerDao
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import timber.log.Timber
import javax.inject.Inject

@AndroidEntryPoint
class ForgetPasswordByPhoneFragment :
    Hilt_ForgetPasswordByPhoneFragment<FragmentForgetPasswordByPhoneBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentForgetPasswordByPhoneBinding
        get() = FragmentForgetPasswordByPhoneBinding::inflate

    /**
     * Has an empty body, so a focus request from the host does nothing on this screen.
     */
    override fun focusPage(focusPreviousItem: Boolean) {

    }

    @Inject
    lateinit var customerDao: CustomerDao
    private var customer: Customer? = null

    private val viewModel: ForgetPasswordByPhoneViewModel by viewModels()
    /**
     * These defaults stay in place when the arguments are missing or lack a key, because getInt
     * gives 0 and getBoolean gives false.
     */
    private var programmeId: Int = 0
    private var videoId: Int = 0
    private var channelNo: String = ""
    private var mobileNo: String = ""
    private lateinit var randomPurchaseId: String
    private var isTvod: Boolean = false
    private var isRedeem: Boolean = false


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.let {
            programmeId = it.getInt("programmeId")
            videoId = it.getInt("videoId")
            channelNo = it.getString("channelNo") ?: ""
            // A missing key gives an empty string; the value is later sent to tracking and to the
            // success screen.
            randomPurchaseId = it.getString("randomPurchaseId") ?: ""
            isTvod = it.getBoolean("isTvod")
            isRedeem = it.getBoolean("isRedeem")
        }

        // The customer comes from the DAO, so initUI runs only after that load, and then customer
        // id and mobile number are both ready to display.
        lifecycleScope.launch {
            customer = customerDao.getCustomerInOneShot()
            arguments?.let {
                mobileNo = it.getString("mobileNo") ?: ""
            }
            initUI()
        }

        observeData()
    }

    override fun onResume() {
        super.onResume()
        // Every label switches on isRedeem and resID switches on isTvod; for example, a non-redeem
        // SVOD flow sends scnID "Subscription/Reset PW/Input Mobile" and resID "svod".
        TrackingManager.customEvent(
            "scnOpen", hashMapOf(
                "scnID" to (if(isRedeem) "Redemption/Reset PW/Input Mobile"
                            else "Subscription/Reset PW/Input Mobile"),
                "scnLabel" to (if(isRedeem) "redemption"
                                else "subscription"),
                "type" to (if(isRedeem) "redemption"
                            else "subscription"),
                "label" to (if(isRedeem) "redeemFlow/reset_pw/input_mobile"
                            else "purchaseFlow/reset_pw/input_mobile"),
                "programID" to programmeId,
                "videoID" to videoId,
                "channelNo" to channelNo,
                "resID" to (if (isTvod) "tvod" else "svod"),
                "randomPurchaseID" to randomPurchaseId
            )
        )
    }

    private fun initUI() {
        binding.etPhoneNo.requestFocus()
        // Clears the error style once the phone field loses focus, so a past error does not stay
        // shown.
        binding.etPhoneNo.setOnFocusChangeListener { view, b ->
            if (!b)
                toggleInputErrorStyle(false)
        }

        // When no customer is stored, the field shows empty text.
        binding.tvCustomerId.setText(customer?.id ?: "")
        binding.tvMobileNo.setText(mobileNo)

        binding.buttonBack.setOnClickListener {
            activity?.onBackPressed()
        }

        binding.buttonNext.setOnClickListener {
            viewModel.generatePassword(binding.etPhoneNo.text.toString())
        }
    }

    private fun observeData() {
        viewModel.passwordGenerated.observe(viewLifecycleOwner) {
            // Only a true value navigates to the next screen. The new fragment replaces
            // R.id.container and receives the same programme, video, channel, TVOD and purchase-id
            // values.
            if (it) {
                val fragment = ForgetPasswordSuccessFragment()
                val transaction = parentFragmentManager.beginTransaction()

                val bundle = Bundle()
                bundle.putInt("programmeId", programmeId)
                bundle.putInt("videoId", videoId)
                bundle.putString("channelNo", channelNo)
                bundle.putBoolean("isTvod", isTvod)
                bundle.putString("randomPurchaseId", randomPurchaseId)
                fragment.arguments = bundle

                transaction.replace(R.id.container, fragment)
                transaction.commit()
            }
        }
        viewModel.loading.observe(viewLifecycleOwner) {
            Timber.d("Loading = $it")
        }
        // Any error emission, whatever its value, switches the field to the error border and
        // message and puts focus back on it.
        viewModel.error.observe(viewLifecycleOwner) {
            toggleInputErrorStyle(true)
            binding.etPhoneNo.requestFocus()
        }
    }

    private fun toggleInputErrorStyle(isError: Boolean) {
        binding.tvErrorPhoneNo.visibility = if (isError) View.VISIBLE else View.GONE
        binding.etPhoneNo.setBackgroundResource(
            if (isError) R.drawable.incorrect_border else R.drawable.general_edittext_transparent_bg_selector
        )
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Consumes D-pad up while the phone field has focus, so focus cannot move up out of it;
        // every other key returns false and is left unhandled.
        if(keyCode == KeyEvent.KEYCODE_DPAD_UP && binding.etPhoneNo.hasFocus()) {
            return true
        }
        return false
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.clearDisposable()
    }
}
