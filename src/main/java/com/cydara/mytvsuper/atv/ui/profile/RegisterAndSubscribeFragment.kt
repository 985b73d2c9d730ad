/*
 * Shows a pairing QR code that is valid for 30 minutes, for registering and subscribing, and lets
 * the user go to the login-and-subscribe screen instead. When the view is created it wires the
 * buttons, observes the view model and requests a pairing code. Each code the view model emits
 * builds a new countdown, enlarges the QR image, renders the language-specific pairing URL as a QR
 * bitmap and starts the countdown one second later. When time runs out the image becomes an
 * expired picture and the get-code button returns. The timer and the view model's disposables are
 * released when the view is destroyed.
 */
package com.cydara.mytvsuper.atv.ui.profile

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.Glide
import com.cydara.gone.Gone
import com.cydara.mytvsuper.atv.R
import com.cydara.mytvsuper.atv.databinding.FragmentRegisterAndSubscribeBinding
import com.cydara.mytvsuper.atv.enum_.Language
import com.cydara.mytvsuper.atv.extension.dpToPx
import com.cydara.mytvsuper.atv.extension.isDeviceIdValid
import com.cydara.mytvsuper.atv.gtm.TrackingManager
import com.cydara.mytvsuper.atv.helper.QRCodeManager
import com.cydara.mytvsuper.atv.persistence.CustomerDao
import com.cydara.mytvsuper.atv.wrapper.EventObserver
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.concurrent.TimeUnit

@AndroidEntryPoint
class RegisterAndSubscribeFragment : Hilt_RegisterAndSubscribeFragment<FragmentRegisterAndSubscribeBinding>() {
    override val bindingInflater: (inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean) -> FragmentRegisterAndSubscribeBinding =
        FragmentRegisterAndSubscribeBinding::inflate

    @Inject
    lateinit var customerDao: CustomerDao

    @Inject
    lateinit var gone: Gone

    private val viewModel: LoginAndSubscribeViewModel by viewModels()

    private val args: RegisterAndSubscribeFragmentArgs by navArgs()

    /**
     * Replaced by genTimer for each emitted pairing code, and null before the first code and after
     * stopTimer.
     */
    private var timer: CountDownTimer? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUI()
        observeData()
        // This runs on every view creation, so coming back to this screen requests a fresh code.
        genPairingCode()
    }

    private fun initUI() {
        binding.btnGetCode.setOnClickListener {
            genPairingCode()
        }

        binding.btnLogin.setOnClickListener {
            findNavController().navigate(
                RegisterAndSubscribeFragmentDirections.actionRegisterAndSubscribeFragmentToLoginAndSubscribeFragment()
                    .setCampaignCode(args.campaignCode ?: "")
            )
        }

        binding.btnLogin.requestFocus()
    }

    private fun observeData() {
        viewModel.pairingCode.observe(viewLifecycleOwner) {
            // A coroutine lets the one-second delay before the countdown starts run without
            // blocking the main thread.
            lifecycleScope.launch {
                // The full time is shown at once, because the first tick only comes after the
                // timer starts.
                binding.tvTimer.text = String.format(getString(R.string.qr_code_scan_expiry_time), "30:00")

                genTimer()

                switchQrImageState(
                    showTimer = true,
                    size = 180
                )

                // language comes from the base class and is compared with Language.CHINESE.value;
                // any other value selects the English path.
                val url: String = if (language == Language.CHINESE.value) {
                    "https://www.mytvsuper.com/tc/mz/web/pairing/android_tv/${it}/"
                } else {
                    "https://www.mytvsuper.com/en/mz/web/pairing/android_tv/${it}/"
                }
                Timber.d("pairing url: $url")
                createQrCode(url)

                // The label keeps showing 30:00 for this second before the countdown begins.
                delay(1.seconds)
                timer?.start()
            }
        }

        viewModel.navigateToLoginPageEvent.observe(viewLifecycleOwner, EventObserver {
            // These values are read from the raw arguments bundle and default to 0 or an empty
            // string when they are absent.
            val sideMenuId: Int = arguments?.getInt("sideMenuId", 0) ?: 0
            val clipID: Int = arguments?.getInt("clipID", 0) ?: 0
            val networkCode: String = arguments?.getString("networkCode", "") ?: ""
            findNavController().navigate(
                RegisterAndSubscribeFragmentDirections.actionRegisterAndSubscribeFragmentToLoginFragment()
                    .setSideMenuId(sideMenuId)
                    .setClipID(clipID)
                    .setNetworkCode(networkCode)
            )
        })
    }

    private fun genPairingCode() {
        // With an invalid device ID no code is requested; the dialog cannot be dismissed, and
        // confirming it calls finishAffinity.
        if (isDeviceIdValid(requireContext())) {
            // campaignCode may be null here, whereas navigation to the login screen replaces null
            // with an empty string.
            viewModel.refreshPairingCode(subscribeAcqOffer = true, createNewAccount = true, campaignCode = args.campaignCode)
        } else {
            showOneBtnDialog(getString(R.string.device_id_invalid), getString(R.string.button_confirm), {
                requireActivity().finishAffinity()
            }, isCancelable = false)
        }
    }

    private fun genTimer() {
        // 30 × 60 × 1000 = 1,800,000 ms in total, with a tick every 1000 ms.
        timer = object : CountDownTimer(30 * 60 * 1000, 1000) {
            @SuppressLint("DefaultLocale")
            override fun onTick(millisUntilFinished: Long) {
                // The seconds are the remainder after whole minutes; for example 125,400 ms gives
                // 2 minutes and 125 − 120 = 5 seconds, shown as "02:05".
                val hms = String.format(
                    "%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished), TimeUnit.MILLISECONDS.toSeconds(
                        millisUntilFinished
                    ) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))
                )
                Timber.d("Count Down: $hms")
                // A tick with less than one second left formats as "00:00" and triggers the
                // expired state at once; the cancel() inside onFinish keeps the timer from calling
                // onFinish a second time.
                if (hms == "00:00") {
                    onFinish()
                } else {
                    binding.tvTimer.text = String.format(getString(R.string.qr_code_scan_expiry_time), hms)
                }
            }

            override fun onFinish() {
                cancel()
                // Asks the view model to stop checking the code that has just expired.
                viewModel.cancelCheckingPairCode()

                // This shrinks the image to 90 dp and shows the get-code button and the expiry
                // message again.
                switchQrImageState(
                    showTimer = false,
                    size = 90
                )

                // Focus is requested 100 ms later, after the button has just been made visible.
                binding.btnGetCode.postDelayed({
                    binding.btnGetCode.requestFocus()
                }, 100)

                Glide.with(requireContext())
                    .load(R.drawable.qrcode_expired)
                    .into(binding.ivQrCode)

                // Analytics parameters for the expired-QR screen view, sent under the "scnOpen"
                // event.
                val bundle = hashMapOf(
                    "scnID" to "Login/Pairing/QR Code Expired",
                    "scnLabel" to "login",
                    "type" to "login",
                    "label" to "view",
                    "resID" to "Login/Pairing/QR Code Expired",
                )
                TrackingManager.customEvent("scnOpen", bundle)
            }
        }
    }

    private fun createQrCode(url: String) {
        // The bitmap is generated at 100 dp square, and Glide then fits it into the view's current
        // 180 dp or 90 dp size.
        val dpSize = dpToPx(requireContext(), 100)

        Glide.with(this)
            .load(QRCodeManager.createQRCode(url, dpSize, dpSize))
            .into(binding.ivQrCode)
    }

    /**
     * When showTimer is true the get-code button and the expiry message are hidden and the timer
     * is shown; size is in dp and sets both width and height.
     */
    private fun switchQrImageState(showTimer: Boolean, size: Int) {
        binding.btnGetCode.isGone = showTimer
        binding.tvExpiryQrcodeMsg.isGone = showTimer
        binding.tvTimer.isVisible = showTimer

        val params: ViewGroup.LayoutParams = binding.ivQrCode.layoutParams
        params.width = dpToPx(requireContext(), size)
        params.height = dpToPx(requireContext(), size)
        binding.ivQrCode.layoutParams = params
    }

    /**
     * Calling this a second time has no effect, because timer is null after the first call.
     */
    private fun stopTimer() {
        timer?.cancel()
        timer = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.clearDisposable()
        stopTimer()
    }
}
