/*
 * Shows a credit-card update QR code in a dialog, driven by a view model. onViewCreated requests a
 * token and observes the URL LiveData; each emitted URL redraws the code and starts a 30-minute
 * countdown. When the countdown ends, an expired image replaces the code and a button appears
 * whose click asks the view model for a fresh URL, which restarts the cycle. A true update status
 * notifies the listener and dismisses the dialog, and the countdown is held in a field so
 * onDestroy can cancel it.
 */
package com.cydara.mytvsuper.atv.ui.profile

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.cydara.gone.Gone
import com.cydara.mytvsuper.atv.R
import com.cydara.mytvsuper.atv.databinding.FragmentUpdateCreditCardBinding
import com.cydara.mytvsuper.atv.extension.dpToPx
import com.cydara.mytvsuper.atv.extension.getScreenWidth
import com.cydara.mytvsuper.atv.helper.QRCodeManager
import com.cydara.mytvsuper.atv.listener.StatusListener
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.math.roundToInt
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class UpdateCreditCardFragment : Hilt_UpdateCreditCardFragment() {

    private var _binding: FragmentUpdateCreditCardBinding? = null

    @Inject
    lateinit var gone: Gone

    @Inject
    lateinit var language: String

    var statusListener: StatusListener? = null

    private val viewModel: UpdateCreditCardViewModel by viewModels()

    /**
     * Throws if read while _binding is null, so it is only valid from onCreateView onward.
     */
    private val binding: FragmentUpdateCreditCardBinding get() = _binding!!

    internal var timer: CountDownTimer? = null

    companion object {
        fun newInstance(): UpdateCreditCardFragment {
            return UpdateCreditCardFragment().apply {
                arguments = Bundle()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentUpdateCreditCardBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // set background transparent
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
        // Width is 70% of the screen width, rounded; a 1920 px screen gives a 1344 px wide dialog,
        // with height following the content.
        dialog?.window?.setLayout((requireActivity().getScreenWidth() * 0.7).roundToInt(),
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        viewModel.getUpdateCreditCardToken(language)
        binding.llGetCode.setOnClickListener {
            viewModel.refreshUpdateCreditCardUrl(language)
        }
        // Every emission builds a new countdown and redraws the code, so a refresh click resets
        // the display to 30:00.
        viewModel.updateCreditCardUrl.observe(viewLifecycleOwner) { updateCreditCardUrl ->
            lifecycleScope.launch {
                // Shows the full time at once because the countdown itself starts only a second
                // later.
                binding.tvTimer.text = String.format(getString(R.string.qr_code_scan_expiry_time), "30:00")
                // 30-minute expiry, ticking every second
                timer = object: CountDownTimer(30 * 60_000L, 1000L) {
                    override fun onTick(millisUntilFinished: Long) {
                        // Whole minutes plus leftover seconds; 125,400 ms gives 2 minutes and 125
                        // minus 120 = 5 seconds, shown as "02:05".
                        var timerValue = String.format("%02d:%02d",
                            TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                            (TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                                    TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)))
                        )
                        Timber.d("Count Down: ${timerValue}")
                        // A tick with under one second left, such as 800 ms, formats as "00:00"
                        // and ends the countdown early through onFinish.
                        if (timerValue == "00:00") {
                            onFinish()
                        } else {
                            binding.tvTimer.text = String.format(getString(R.string.qr_code_scan_expiry_time), timerValue)
                        }
                    }
                    override fun onFinish() {
                        // Cancelling here stops further ticks when onFinish is reached from onTick
                        // rather than by the timer.
                        cancel()
                        Glide.with(requireContext()).load(R.drawable.qrcode_expired).into(binding.ivQrCode)
                        binding.llGetCode.visibility = View.VISIBLE
                        binding.tvExpiryQrcodeMsg.visibility = View.VISIBLE
                        binding.tvTimer.visibility = View.GONE
                        // Focus is requested in a 100 ms post instead of immediately after the
                        // button is made visible.
                        binding.llGetCode.postDelayed({
                            binding.llGetCode.requestFocus()
                        }, 100)
                    }
                }
                binding.llGetCode.visibility = View.GONE
                binding.tvExpiryQrcodeMsg.visibility = View.GONE
                binding.tvTimer.visibility = View.VISIBLE
                // A null URL leaves the previous image in place, but the countdown still starts.
                updateCreditCardUrl?.let { createQrCode(it) }
                delay(1000L)
                timer?.start()
            }
        }
        viewModel.updateStatus.observe(viewLifecycleOwner) {
            if (it) {
                success()
            }
        }
    }

    internal fun createQrCode(qrcodeUrl: String) {
        // The QR bitmap is generated as a 200 dp square converted to pixels for this device.
        val requiredPxs = requireContext().dpToPx(200)
        Glide.with(this)
            .load(QRCodeManager.createQRCode(
                qrcodeUrl,
                requiredPxs,
                requiredPxs))
            .into((binding.ivQrCode))
    }

    private fun stopTimer() {
        timer?.cancel()
        // Clearing the field makes later calls a no-op.
        timer = null
    }

    private fun success() {
        // The listener is optional; the dialog is dismissed even when none is set.
        statusListener?.onSuccess()
        dismiss()
    }

    private fun dispose() {
        stopTimer()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling here keeps ticks from touching views after the fragment is destroyed.
        dispose()
    }

}
