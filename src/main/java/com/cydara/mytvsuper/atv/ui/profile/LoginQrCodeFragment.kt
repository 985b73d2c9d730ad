/*
 * Shows a login pairing QR code with a 30-minute countdown, and on expiry swaps in an expired
 * image and offers a button to request a new code. onViewCreated wires the button, subscribes to
 * the view model's pairingCode and navigation event, then asks for a code. Each emitted token
 * cancels any running timer, enlarges the image, builds a language-specific pairing URL, renders
 * it as a QR code and starts a fresh timer a second later. The `timer` field is the only timer
 * state; stopTimer clears it on every new token and when the view or fragment is destroyed.
 */
package com.cydara.mytvsuper.atv.ui.profile

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.cydara.gone.Gone
import com.cydara.mytvsuper.atv.R
import com.cydara.mytvsuper.atv.databinding.FragmentLoginQrcodeBinding
import com.cydara.mytvsuper.atv.enum_.Language
import com.cydara.mytvsuper.atv.extension.dpToPx
import com.cydara.mytvsuper.atv.extension.isDeviceIdValid
import com.cydara.mytvsuper.atv.gtm.TrackingManager
import com.cydara.mytvsuper.atv.helper.QRCodeManager
import com.cydara.mytvsuper.atv.persistence.CustomerDao
import com.cydara.mytvsuper.atv.ui.base.BaseFragment
import com.cydara.mytvsuper.atv.wrapper.EventObserver
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.concurrent.TimeUnit
import javax.inject.Inject

@AndroidEntryPoint
class LoginQrCodeFragment : Hilt_LoginQrCodeFragment<FragmentLoginQrcodeBinding>() {

    @Inject
    lateinit var customerDao: CustomerDao

    @Inject
    lateinit var gone: Gone

    private val viewModel: LoginAndSubscribeViewModel by viewModels()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentLoginQrcodeBinding get() {
        return FragmentLoginQrcodeBinding::inflate
    }

    /**
     * Countdown for the current token only; null whenever no token is being timed.
     */
    private var timer: CountDownTimer? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observers are registered before genPairingCode so the first refresh has a subscriber
        // waiting.
        initUI()
        observeData()
        genPairingCode()
    }

    private fun initUI() {
        // The button is visible only after a code expires, so this is the retry path.
        binding.btnGetCode.setOnClickListener {
            genPairingCode()
        }
    }

    private fun observeData() {
        viewModel.pairingCode.observe(viewLifecycleOwner) { token ->
            stopTimer()
            // Runs in the view lifecycle scope, so the delay and timer start are dropped if the
            // view goes away first.
            viewLifecycleOwner.lifecycleScope.launch {
                // timer for token expiry time
                binding.tvTimer.text = String.format(
                    getString(R.string.qr_code_scan_expiry_time),
                    "30:00"
                )
                // 1800000 ms is 30 minutes ticking every second, matching the "30:00" text set
                // just above.
                timer = object : CountDownTimer(1800000, 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                        val minute = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
                        // Seconds are total seconds minus whole minutes; for example 125000 ms
                        // gives minute 2 and second 125 - 120 = 5, shown as "02:05".
                        val second = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(
                            TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
                        )
                        val time = String.format("%02d:%02d", minute, second)
                        Timber.d("Count Down: $time")
                        // With under a second left the text reads 00:00, so expiry is handled from
                        // onTick; onFinish cancels the timer to stop further ticks.
                        if (time == "00:00") this.onFinish() else {
                            binding.tvTimer.text =
                                String.format(getString(R.string.qr_code_scan_expiry_time), time)
                        }
                    }

                    override fun onFinish() {
                        cancel()
                        viewModel.cancelCheckingPairCode()
                        Glide.with(requireContext()).load(R.drawable.qrcode_expired)
                            .into(binding.ivQrCode)
                        // Shrinks the image to 90dp for the expired graphic; a new token restores
                        // it to 180dp.
                        val layoutParams = binding.ivQrCode.layoutParams
                        layoutParams.width = requireContext().dpToPx(90)
                        layoutParams.height = requireContext().dpToPx(90)
                        binding.ivQrCode.layoutParams = layoutParams
                        binding.btnGetCode.visibility = View.VISIBLE
                        binding.tvExpiryQrcodeMsg.visibility = View.VISIBLE
                        binding.tvTimer.visibility = View.GONE
                        // Focus is requested after a 100 ms post so the button is already visible
                        // when it takes focus.
                        binding.btnGetCode.postDelayed({ binding.btnGetCode.requestFocus() }, 100)

                        val dialogMessage = hashMapOf(
                            "scnID" to "Login/Pairing/QR Code Expired",
                            "scnLabel" to "login",
                            "type" to "login",
                            "label" to "view",
                            "resID" to "Login/Pairing/QR Code Expired"
                        )
                        // Reports the expired-code screen as a "scnOpen" tracking event.
                        TrackingManager.customEvent("scnOpen", dialogMessage)
                    }
                }

                binding.btnGetCode.visibility = View.GONE
                binding.tvExpiryQrcodeMsg.visibility = View.GONE
                binding.tvTimer.visibility = View.VISIBLE
                val layoutParams = binding.ivQrCode.layoutParams
                layoutParams.width = requireContext().dpToPx(180)
                layoutParams.height = requireContext().dpToPx(180)
                binding.ivQrCode.layoutParams = layoutParams
                // Chinese maps to "tc", every other language to "en", in the pairing URL path.
                val lang = if (language == Language.CHINESE.value) "tc" else "en"
                val url = String.format("https://www.streaming.example/%s/mz/pairing/android_tv/%s/", lang, token)
                Timber.d("pairing url: $url")
                createQrCode(url)
                // The one-second wait before starting the timer keeps the countdown from starting
                // until the new code has been requested.
                delay(1000)
                timer?.start()
            }
        }

        // Forwards sideMenuId, clipID and networkCode to the login screen, defaulting to 0, 0 and
        // an empty string when there are no arguments.
        viewModel.navigateToLoginPageEvent.observe(viewLifecycleOwner, EventObserver {
            val direction = LoginQrCodeFragmentDirections.actionLoginQrcodeFragmentToLoginFragment()
                .setSideMenuId(arguments?.getInt("sideMenuId") ?: 0)
                .setClipID(arguments?.getInt("clipID") ?: 0)
                .setNetworkCode(arguments?.getString("networkCode") ?: "")
            findNavController().navigate(direction)
        })

    }

    private fun genPairingCode() {
        // A device with an invalid ID gets a dialog instead of a code, and confirming closes every
        // activity in the task.
        if (requireContext().isDeviceIdValid()) viewModel.refreshPairingCode() else
            showOneBtnDialog(
                getString(R.string.device_id_invalid),
                getString(R.string.button_confirm),
                btn1Action = {
                    requireActivity().finishAffinity()
                }
            )
    }

    private fun createQrCode(url: String) {
        // The QR bitmap is 100dp square while the view is sized to 180dp.
        val size = requireContext().dpToPx(100)
        Glide.with(this).load(QRCodeManager.createQRCode(url, size, size))
            .into(binding.ivQrCode)
    }

    /**
     * Safe to call repeatedly; a null timer makes the cancel a no-op.
     */
    private fun stopTimer() {
        timer?.cancel()
        timer = null
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.clearDisposable()
        stopTimer()
    }

    override fun onDestroyView() {
        // The timer is stopped before the view is torn down because its callbacks write to the
        // binding.
        stopTimer()
        super.onDestroyView()
    }

}
