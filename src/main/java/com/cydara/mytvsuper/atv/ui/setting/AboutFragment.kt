/*
 * Shows the settings "about" page with its title, a fixed version string and the device model.
 * Left and Back are handed to the content callback. For a logged-in customer, a hidden key
 * sequence swaps the about panel for the channel back-to-homepage panel, with on or off
 * highlighted from `commercialSetting`. The customer is loaded asynchronously, so keys pressed
 * before it arrives never advance the sequence.
 */
package com.cydara.mytvsuper.atv.ui.setting

import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.cydara.mytvsuper.atv.R
import com.cydara.mytvsuper.atv.databinding.FragmentAboutBinding
import com.cydara.mytvsuper.atv.extension.isLogin
import com.cydara.mytvsuper.atv.gtm.TrackingManager
import com.cydara.mytvsuper.atv.listener.ContentCallback
import com.cydara.mytvsuper.atv.model.Customer
import com.cydara.mytvsuper.atv.model.SettingItem
import com.cydara.mytvsuper.atv.persistence.CustomerDao
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class AboutFragment: Hilt_AboutFragment<FragmentAboutBinding>() {

    @Inject
    lateinit var customerDao: CustomerDao
    /**
     * Stays null until the coroutine in `onViewCreated` finishes; while it is null,
     * `handleSecretCode` ignores every key.
     */
    private var customer: Customer? = null

    private var settingItem: SettingItem? = null
    @Inject
    lateinit var contentCallback: ContentCallback

    /**
     * Counts how many keys of the sequence are matched so far, from 0 to 5.
     */
    private var secretCodeCount = 0

    companion object {
        /**
         * The "settingItem" key must match the one read back in `onViewCreated`.
         */
        fun newInstance(settingItem: SettingItem): AboutFragment {
            val bundle = Bundle().apply {
                putParcelable("settingItem", settingItem)
            }
            return AboutFragment().apply {
                arguments = bundle
            }
        }
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentAboutBinding
        get() = FragmentAboutBinding::inflate

    override fun focusPage(focusPreviousItem: Boolean) {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The result is not waited for, so the view setup below runs before the customer is known.
        lifecycleScope.launch {
            customer = customerDao.getCustomerInOneShot()
        }
        arguments?.let {
            settingItem = it.getParcelable("settingItem")
        }
        binding.tvTitle.text = settingItem?.itemName
        binding.tvVersion.text = "2.0.2.197"
        binding.tvModel.text = "${Build.MANUFACTURER} ${Build.MODEL}"
    }

    override fun onResume() {
        super.onResume()
        // Sent as a screen-open event on every resume, not only on first creation.
        val params = hashMapOf(
            "resID" to "Setting",
            "scnID" to "Setting",
            "scnLabel" to "setting",
            "label" to "view",
            "type" to "setting",
        )
        TrackingManager.customEvent(eventName = "scnOpen", data = params)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Every key reaches the sequence check before navigation, so Left or Back also reset a
        // partly entered sequence.
        handleSecretCode(keyCode)
        when(keyCode){
            KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.KEYCODE_BACK -> {
                contentCallback.onContentLeftNavigate()
                // Left and Back are consumed here; any other key returns false and stays with the
                // caller.
                return true
            }
        }
        return false
    }

    // Up, Down, Up, Down, Right, then Center reveals the channel back-to-homepage setting
    private fun handleSecretCode(keyCode: Int) {
        // A null customer compares unequal to true, so it counts as not logged in.
        if (customer?.let {it.isLogin()} == true) {
            // Trace: Up (0→1), Down (1→2), Up (2→3), Down (3→4), Right (4→5), then Center at 5
            // reveals the panel. A wrong key only resets the count and is not rechecked, so Up, Up
            // leaves the count at 0, not 1.
            if(secretCodeCount == 0 && keyCode == KeyEvent.KEYCODE_DPAD_UP
                || secretCodeCount == 1 && keyCode == KeyEvent.KEYCODE_DPAD_DOWN
                || secretCodeCount == 2 && keyCode == KeyEvent.KEYCODE_DPAD_UP
                || secretCodeCount == 3 && keyCode == KeyEvent.KEYCODE_DPAD_DOWN
                || secretCodeCount == 4 && keyCode == KeyEvent.KEYCODE_DPAD_RIGHT
            ){
                Timber.d("secret code correct: $keyCode")
                secretCodeCount++
            }else{
                // The count stays at 5 after the reveal, so a further Center repeats it and any
                // other key resets it.
                if(secretCodeCount == 5 && keyCode == KeyEvent.KEYCODE_DPAD_CENTER){
                    Timber.d("secret code finished!")
                    binding.clAboutUs.visibility = View.GONE
                    binding.clChannelBackToHomepage.visibility = View.VISIBLE
                    binding.tvTitle.text = getString(R.string.channel_back_to_homepage)
                    // When true, the "off" label turns white and its underline shows; otherwise
                    // the "on" label does.
                    if (customer?.commercialSetting == true) {
                        binding.tvOff.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                        binding.vOffLine.visibility = View.VISIBLE
                    } else {
                        binding.tvOn.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                        binding.vOnLine.visibility = View.VISIBLE
                    }
                }else{
                    secretCodeCount = 0
                }
            }
        }
    }
}
