/*
 * Looks up the stored customer, asks ForgetPasswordViewModel for that customer's masked mobile
 * number, and then shows a ForgetPasswordByPhoneFragment in R.id.container. The child receives
 * that number plus the programme, video, channel and purchase arguments this fragment was given.
 * onViewCreated reads those arguments before the observer copies them into the child's Bundle. Key
 * presses are passed to the child once it exists.
 */
package com.cydara.mytvsuper.atv.ui.forgetpassword

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope

import com.cydara.gone.model.MaskedMobileNumberResponse
import com.cydara.mytvsuper.atv.R
import com.cydara.mytvsuper.atv.databinding.FragmentForgetPasswordBinding
import com.cydara.mytvsuper.atv.model.Customer
import com.cydara.mytvsuper.atv.persistence.CustomerDao

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.launch

import timber.log.Timber

@AndroidEntryPoint
class ForgetPasswordFragment : Hilt_ForgetPasswordFragment<FragmentForgetPasswordBinding>() {

    @Inject
    lateinit var customerDao: CustomerDao
    /**
     * Stays null if the DAO returns no customer, and then no masked number is requested.
     */
    private var customer: Customer? = null

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentForgetPasswordBinding get() {
        return FragmentForgetPasswordBinding::inflate
    }

    private lateinit var forgetPasswordByPhoneFragment: ForgetPasswordByPhoneFragment

    private val viewModel: ForgetPasswordViewModel by viewModels()

    /**
     * Defaults kept when arguments are absent; Bundle getInt and getBoolean also return 0 and
     * false for missing keys.
     */
    private var channelNo = ""
    private var randomPurchaseId = ""
    private var isTvod = false
    private var isRedeem = false
    private var programmeId = 0
    private var videoId = 0

    override fun focusPage(focusPreviousItem: Boolean) {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            programmeId = it.getInt("programmeId")
            videoId = it.getInt("videoId")
            channelNo = it.getString("channelNo") ?: ""
            randomPurchaseId = it.getString("randomPurchaseId") ?: ""
            isTvod = it.getBoolean("isTvod")
            isRedeem = it.getBoolean("isRedeem")
        }

        // lifecycleScope cancels this coroutine when the fragment is destroyed, so the lookup does
        // not outlive it.
        lifecycleScope.launch {
            customer = customerDao.getCustomerInOneShot()
            customer?.let {
               viewModel.maskedMobileNumber(it.id)
            }
        }

        // Registering the observers after the launch loses nothing, because LiveData delivers its
        // latest value when an observer becomes active.
        observeData()
    }

    private fun observeData() {
        // Each emission builds a new child and replaces the previous one. The field always points
        // to the newest child, and a recreated view gets the last value again and rebuilds it.
        viewModel.maskedMobileNumberResponse.observe(viewLifecycleOwner, { response: MaskedMobileNumberResponse ->
            forgetPasswordByPhoneFragment = ForgetPasswordByPhoneFragment().apply {
                arguments = Bundle().apply {
                    putString("mobileNo", response.maskedMobileNumber)
                    putInt("programmeId", this@ForgetPasswordFragment.programmeId)
                    putInt("videoId", this@ForgetPasswordFragment.videoId)
                    putString("channelNo", this@ForgetPasswordFragment.channelNo)
                    putBoolean("isTvod", this@ForgetPasswordFragment.isTvod)
                    putString("randomPurchaseId", this@ForgetPasswordFragment.randomPurchaseId)
                    putBoolean("isRedeem", this@ForgetPasswordFragment.isRedeem)
                }
            }
            val transaction = childFragmentManager.beginTransaction()
            transaction.replace(R.id.container, forgetPasswordByPhoneFragment)
            transaction.commit()
        })
        // Loading is only logged; nothing on screen changes.
        viewModel.loading.observe(viewLifecycleOwner, {
            Timber.d("Loading = $it")
        })
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The child is assigned only in the masked number observer; until that response
        // arrives the key is left unhandled.
        val bool = if (::forgetPasswordByPhoneFragment.isInitialized) forgetPasswordByPhoneFragment.onKeyDown(keyCode, event) else false
        // The when has only an else branch, so the result is always the child's answer or false.
        return when (keyCode) {
            else -> {
                bool
            }
        }
    }
}
