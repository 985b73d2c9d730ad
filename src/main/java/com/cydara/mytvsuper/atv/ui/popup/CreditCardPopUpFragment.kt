/*
 * Shows a dialog with a QR code for updating a credit card, sized to 40% of the screen width.
 * Opening the view asks the view model for a token. Each URL it then emits redraws the QR code and
 * starts a fresh 30-minute countdown. When the countdown runs out, an expired image and a refresh
 * button appear, and the refresh asks for a new URL. When the view model reports a card number
 * that differs from oldCreditCardNo, the listener is told and the dialog closes. The binding and
 * timer are cleared in onDestroy.
 */
package com.cydara.mytvsuper.atv.ui.popup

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
import com.cydara.mytvsuper.atv.databinding.DialogCreditCardBinding
import com.cydara.mytvsuper.atv.extension.dpToPx
import com.cydara.mytvsuper.atv.extension.getScreenWidth
import com.cydara.mytvsuper.atv.helper.QRCodeManager
import com.cydara.mytvsuper.atv.listener.StatusListener
import com.cydara.mytvsuper.atv.ui.profile.UpdateCreditCardViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.TimeUnit.MILLISECONDS
import java.util.concurrent.TimeUnit.MINUTES
import javax.inject.Inject
import kotlin.math.roundToInt
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class CreditCardPopUpFragment : Hilt_CreditCardPopUpFragment() {

    private var _binding: DialogCreditCardBinding? = null
    /**
     * Non-null only from onCreateView until onDestroy sets _binding to null; any access outside
     * that span throws.
     */
    private val binding get() = _binding!!

    private val viewModel: UpdateCreditCardViewModel by viewModels()

    @Inject
    lateinit var language: String
    /**
     * Compared with every emitted card number; while null, any non-null emission counts as a
     * change.
     */
    var oldCreditCardNo: String? = null

    @Inject
    lateinit var gone: Gone
    /**
     * Replaced by a new timer on each URL emission; stopTimer cancels it and drops the reference.
     */
    internal var timer: CountDownTimer? = null
    var statusListener: StatusListener? = null

    companion object {
        fun newInstance(): CreditCardPopUpFragment {
            val frag = CreditCardPopUpFragment()
            val args = Bundle()
            frag.arguments = args
            return frag
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogCreditCardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // For example, a 1920 px wide screen gives a dialog 768 px wide.
        dialog?.window?.setLayout(
            (getScreenWidth(requireActivity()) * 0.4).roundToInt(),
            WindowManager.LayoutParams.WRAP_CONTENT
        )

        viewModel.isFromProfile = true
        viewModel.getUpdateCreditCardToken(language)

        // The new URL reaches the observer below, which hides this button again and restarts the
        // countdown.
        binding.llGetCode.setOnClickListener {
            viewModel.refreshUpdateCreditCardUrl(language)
        }
        viewModel.updateCreditCardUrl.observe(viewLifecycleOwner) {
            // Launched in a coroutine so that the delay before starting the timer can suspend.
            lifecycleScope.launch {
                binding.tvTimer.text = String.format(
                    getString(R.string.qr_code_scan_expiry_time),
                    "30:00"
                )
                // The QR code expires after 30 minutes
                timer = object : CountDownTimer(30 * 60 * 1000L, 1000L) {
                    override fun onTick(millisUntilFinished: Long) {
                        // Formats whole minutes and the leftover seconds, e.g. 1,799,000 ms gives
                        // 29 minutes and 1799 − 1740 = 59 seconds, shown as "29:59".
                        val milliSecond = String.format(
                            "%02d:%02d", MILLISECONDS.toMinutes(millisUntilFinished),
                            MILLISECONDS.toSeconds(millisUntilFinished) - MINUTES.toSeconds(
                                MILLISECONDS.toMinutes(
                                    millisUntilFinished
                                )
                            )
                        )
                        Timber.d("Count Down: $milliSecond")
                        // Below 1000 ms the text reads "00:00", e.g. with 800 ms left, so expiry
                        // handling runs on that tick instead of showing the zero.
                        if (milliSecond == "00:00") {
                            onFinish()
                        } else {
                            binding.tvTimer.text = String.format(
                                getString(R.string.qr_code_scan_expiry_time),
                                milliSecond
                            )
                        }
                    }

                    override fun onFinish() {
                        // Cancelling stops any further ticks, whether this was reached from onTick
                        // or from the timer's own finish call.
                        this.cancel()
                        Glide.with(requireContext()).load(R.drawable.qrcode_expired)
                            .into(binding.ivQrCode)
                        binding.llGetCode.visibility = View.VISIBLE
                        binding.tvExpiryQrcodeMsg.visibility = View.VISIBLE
                        binding.tvTimer.visibility = View.GONE
                        // Focus is requested 100 ms after the button is made visible, rather than
                        // at once.
                        binding.llGetCode.postDelayed({
                            binding.llGetCode.requestFocus()
                        }, 100)
                    }
                }

                // Resets the view to its active state before the new code is drawn.
                binding.llGetCode.visibility = View.GONE
                binding.tvExpiryQrcodeMsg.visibility = View.GONE
                binding.tvTimer.visibility = View.VISIBLE
                // A null URL leaves the current image in place.
                it?.run {
                    createQrCode(this)
                }

                // The label already reads 30:00, and ticking begins one second later.
                delay(1000L)
                timer?.start()
            }
        }

        viewModel.updatedCreditCardNo.observe(viewLifecycleOwner) {
            if (oldCreditCardNo != it) {
                success()
                // Called only after a changed card number has been reported and the dialog
                // dismissed.
                viewModel.clearDisposable()
            }
        }
    }

    internal fun createQrCode(url: String) {
        // Square bitmap, 100 dp on each side, converted to pixels for this screen.
        val size = requireContext().dpToPx(100)
        val bitmap = QRCodeManager.createQRCode(url, size, size)
        Glide.with(this)
            .load(bitmap)
            .into(binding.ivQrCode)
    }

    private fun stopTimer() {
        timer?.cancel()
        timer = null
    }

    private fun success() {
        // The listener is notified before the dialog is dismissed.
        statusListener?.onSuccess()
        dismiss()
    }

    private fun dispose() {
        stopTimer()
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
        statusListener = null
        // Cancelling the timer stops further ticks, which would otherwise touch the binding that
        // has just been set to null.
        dispose()
    }
}
