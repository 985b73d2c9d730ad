/*
 * Shows a loyalty-program QR code page on TV: it loads the customer profile, then asks the view
 * model for a loyalty URL and renders it as a QR code with localized title, description and
 * images. onViewCreated must run initData before observeData, because the lpUrl observer starts
 * the timer and the button click uses lpApi, both built in initData. Each lpUrl emission resets
 * the layout and restarts a 30-minute countdown. When the countdown ends, an expired image
 * replaces the QR code and a button lets the user request a fresh URL. The D-pad left and back
 * keys leave the page.
 */
package com.cydara.mytvsuper.atv.ui.lps

import android.os.Bundle
import android.os.CountDownTimer
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import api.Platform
import com.bumptech.glide.Glide
import com.cydara.gone.model.CustomerProfile
import com.cydara.mytvsuper.atv.R
import com.cydara.mytvsuper.atv.databinding.FragmentLpBinding
import com.cydara.mytvsuper.atv.enum_.Language
import com.cydara.mytvsuper.atv.extension.dpToPx
import com.cydara.mytvsuper.atv.extension.loadCenterCropImage
import com.cydara.mytvsuper.atv.extension.loadImage
import com.cydara.mytvsuper.atv.gtm.TrackingManager
import com.cydara.mytvsuper.atv.helper.QRCodeManager
import com.cydara.mytvsuper.atv.listener.ContentCallback
import dagger.hilt.android.AndroidEntryPoint
import helper.LpApiHelper
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class LpFragment: Hilt_LpFragment<FragmentLpBinding>() {

    private val viewModel by viewModels<LpViewModel>()

    private var isFromHomeFragment = false

    private lateinit var lpApi : LpApiHelper
    /**
     * Built once in initData and nulled in stopTimer, so every use goes through a safe call.
     */
    protected var timer: CountDownTimer? = null

    /**
     * Set from the profileDetail observer; the description text is only set once this is non-null.
     */
    private var profile : CustomerProfile? = null

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentLpBinding get() {
        return FragmentLpBinding::inflate
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        observeData()
        focusPage()
    }

    private fun initData() {
        // Extra query values for LpApiHelper; randomLoyaltyID from the fragment arguments is added
        // only when present.
        val addParameter = mutableMapOf<String, String>()
        addParameter["platform"] = Platform.ANDROID_TV.value
        arguments?.getString("randomLoyaltyID")?.let { randomLoyaltyID ->
            addParameter["randomLoyaltyID"] = randomLoyaltyID
        }
        lpApi = LpApiHelper(Platform.ANDROID_TV,apiLang,addParameter)
        timer =
            object : CountDownTimer((30 * 60 * 1000).toLong(), 1 * 1000.toLong()) {
                override fun onTick(l: Long) {
                    // Splits the remaining time into minutes and leftover seconds; for l = 125000
                    // it gives 2 minutes and 125 − 120 = 5 seconds, so "02:05".
                    val hms = String.format(
                        "%02d:%02d",
                        TimeUnit.MILLISECONDS.toMinutes(l),
                        TimeUnit.MILLISECONDS.toSeconds(l) -
                                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(l))
                    )
                    Timber.d("Count Down: $hms")
                    // A last tick under one second formats as "00:00", so expiry is handled here
                    // instead of showing a zero countdown.
                    if(hms == "00:00"){
                        onFinish()
                    }else{
                        binding.tvTimer.text = String.format(
                            getString(R.string.qr_code_scan_expiry_time), hms
                        )
                    }
                }

                override fun onFinish() {
                    // Cancels the timer, since onFinish can also be called directly from onTick
                    // while the timer is still running.
                    cancel()
                    Glide.with(requireContext()).load(R.drawable.qrcode_expired).into(binding.lpQrcodeImg)
                    val layoutParams = binding.lpQrcodeImg.layoutParams
                    // Shrinks the image to 130 dp for the expired graphic; the lpUrl observer
                    // restores 200 dp.
                    layoutParams.width = requireContext().dpToPx(130)
                    layoutParams.height = requireContext().dpToPx(130)
                    binding.lpQrcodeImg.layoutParams = layoutParams
                    binding.btnGetCode.visibility = View.VISIBLE
                    binding.tvTimer.text = getString(R.string.acq_offer_login_page_method_two_expire_msg)
                    // Waits 100 ms so the focus request runs after the button has just been made
                    // visible.
                    binding.btnGetCode.postDelayed({
                        binding.btnGetCode.requestFocus()
                    }, 100)
                }
            }

        binding.btnGetCode.setOnClickListener {
            viewModel.getLPUrl(lpApi)
        }
    }

    private fun observeData() {
        viewModel.loading.observe(viewLifecycleOwner) {
            Timber.d("Loading = $it")
            binding.progress.visibility = if(it){
                View.VISIBLE
            }else{
                View.GONE
            }
        }

        // Each new URL resets the page: timer text, hidden button, QR size, images, QR bitmap and
        // the countdown.
        viewModel.lpUrl.observe(viewLifecycleOwner){ it ->
            binding.lpProgramTitle.text = if(language == Language.CHINESE.value){ it.lpPageTitleZh}else{it.lpPageTitleEn}
            // Picks the description variant by whether the profile has an lpMemberId; null and
            // empty both count as no ID.
            profile?.let { customerProfile ->
                if(customerProfile.lpMemberId.isNullOrEmpty()){
                    binding.lpPageDesc.text = if(language == Language.CHINESE.value){ it.lpPageDescNoIdZh}else{it.lpPageDescNoIdEn}
                }else{
                    binding.lpPageDesc.text = if(language == Language.CHINESE.value){ it.lpPageDescWidZh}else{it.lpPageDescWidEn}
                }
            }

            binding.tvTimer.text = String.format(
                getString(R.string.qr_code_scan_expiry_time), "30:00"
            )
            binding.btnGetCode.visibility = View.GONE

            val layoutParams = binding.lpQrcodeImg.layoutParams
            layoutParams.width = requireContext().dpToPx(200)
            layoutParams.height = requireContext().dpToPx(200)
            binding.lpQrcodeImg.layoutParams = layoutParams

            var bgImageUrl = if(language == Language.CHINESE.value){ it.lpBackgroundImageZh}else{it.lpBackgroundImageEn}
            // With no background URL for the current language, the background view is hidden.
            if(bgImageUrl != null) {
                binding.lpBackImage.visibility = View.VISIBLE
                binding.lpBackImage.loadCenterCropImage(requireContext(), bgImageUrl)
            }else{
                binding.lpBackImage.visibility = View.GONE
            }

            var largeImageUrl = if(language == Language.CHINESE.value){ it.lpContentImageZh}else{it.lpContentImageEn}
            binding.leftImage.loadImage(requireContext(), largeImageUrl)

            // The QR bitmap is generated at the same 200 dp pixel size given to the image view.
            val qrCodeSize = requireContext().dpToPx(200)
            val qrCode = QRCodeManager.createQRCode(it.url, qrCodeSize, qrCodeSize)
            Glide.with(requireContext()).load(qrCode).into(binding.lpQrcodeImg)

            // start count down timer
            lifecycleScope.launch {
                // Cancelling first lets a refreshed QR code start a full 30-minute countdown,
                // instead of running a second countdown alongside the old one.
                timer?.cancel()
                delay(1000)
                timer?.start()
            }

            val pageTrackingData = hashMapOf(
                "scnID" to "Loyalty/QRCode",
                "scnLabel" to "loyalty",
                "type" to "loyalty",
                "label" to "view",
                "randomLoyaltyID" to arguments?.getString("randomLoyaltyID"),
                "resID" to "Loyalty/QRCode",
            )
            TrackingManager.customEvent("scnOpen", pageTrackingData)
        }
        viewModel.profileDetail.observe(viewLifecycleOwner){
            profile = it
            // Shows the profile's bossId through the customer-number string format.
            binding.lpBossId.text = String.format(getString(R.string.my_profile_customer_no), it.bossId)
            // The URL is requested only after the profile arrives, so profile is set when the
            // lpUrl observer picks the description.
            viewModel.getLPUrl(lpApi)
        }
        // Starts the chain: profile fetch, then URL fetch, then rendering.
        viewModel.fetchProfileDetail()
    }

    @Inject
    lateinit var contentCallback: ContentCallback
    /**
     * Returns true for every key code, so this fragment consumes all key events it receives. Left
     * and back leave through the activity when isFromHomeFragment is true and through
     * contentCallback otherwise.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return when (keyCode) {
            KeyEvent.KEYCODE_DPAD_LEFT -> {
                if(isFromHomeFragment){
                    requireActivity().onBackPressed()
                }else{
                    contentCallback.onContentLeftNavigate()
                }
                true
            }
            KeyEvent.KEYCODE_BACK -> {
                if(isFromHomeFragment){
                    requireActivity().onBackPressed()
                }else{
                    contentCallback.onContentLeftNavigate()
                }
                true
            }
            else -> true
        }

    }

    override fun focusPage(focusPreviousItem: Boolean) {
        // After expiry the visible button takes focus; otherwise focus goes to the QR image.
        if(binding.btnGetCode.isVisible){
            binding.btnGetCode.requestFocus()
        }else{
            binding.lpQrcodeImg.requestFocus()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.clearDisposable()
        // Stopping the timer keeps onTick and onFinish from touching the binding once the view is
        // destroyed.
        stopTimer()
    }

    private fun stopTimer() {
        timer?.cancel()
        timer = null
    }
}
