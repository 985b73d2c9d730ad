/*
 * Runs a TV pairing login screen: it shows a pairing code and a QR code for it, counts down the
 * code's 30-minute validity, and saves the paired customer. onViewCreated asks for a code through
 * genPairingCode. Each code the view model emits on pairingCode resets the countdown, shows the
 * code and QR image, and starts the timer one second later. On expiry, onFinish stops the view
 * model's pair-code checking and shows the get-code button so a new code can be requested. When
 * customer emits, insertCustomerToDb fetches the profile through gone, merges its fields, and
 * passes the result to the view model to insert.
 */
package com.cydara.mytvsuper.atv.ui.profile

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.cydara.gone.Gone
import com.cydara.mytvsuper.atv.R
import com.cydara.mytvsuper.atv.databinding.FragmentPairingBinding
import com.cydara.mytvsuper.atv.enum_.Language
import com.cydara.mytvsuper.atv.extension.dpToPx
import com.cydara.mytvsuper.atv.extension.isDeviceIdValid
import com.cydara.mytvsuper.atv.extension.mapToCustomer
import com.cydara.mytvsuper.atv.gtm.TrackingManager
import com.cydara.mytvsuper.atv.helper.QRCodeManager
import com.cydara.mytvsuper.atv.helper.Utils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.concurrent.TimeUnit

@AndroidEntryPoint
class PairingFragment : Hilt_PairingFragment<FragmentPairingBinding>() {

    @Inject
    lateinit var gone: Gone
    private val viewModel: PairingViewModel by viewModels()
    /**
     * The one active countdown; each new code replaces it, and stopTimer clears it.
     */
    private var timer: CountDownTimer? = null

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentPairingBinding =
        FragmentPairingBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This button shows only after a code expires; a click requests a new code and logs both a
        // click event and a screen-open event.
        binding.llGetCode.setOnClickListener {
            genPairingCode()
            val additionalParameters = hashMapOf<String, Any>(
                "type" to "login",
                "label" to "select",
                "resID" to "get_qr_code"
            )

            TrackingManager.customEvent("btnClick", additionalParameters)
            trackScnOpen()
        }


        // Each emitted code restarts the whole display, so a refreshed code always gets a full 30
        // minutes.
        viewModel.pairingCode.observe(viewLifecycleOwner, Observer {
            lifecycleScope.launch {
                binding.tvTimer.text = String.format(getString(R.string.qr_code_scan_expiry_time), "30:00")
                // Cancelling the old timer first keeps two countdowns from writing to tvTimer at
                // once.
                timer?.cancel()
                // 1,800,000 ms is 30 minutes, ticking once a second, which matches the "30:00"
                // text set above.
                timer = object : CountDownTimer(1_800_000L, 1_000) {
                    override fun onTick(millisUntilFinished: Long) {
                        // The seconds part is total seconds minus whole minutes in seconds; for
                        // example, 125,400 ms gives 2 minutes and 125 − 120 = 5 seconds, shown as
                        // "02:05".
                        val timerString = String.format(
                            "%02d:%02d",
                            TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                            TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))
                        )
                        Timber.d("Count Down: $timerString")
                        // A tick with under one second left formats as "00:00". That tick runs the
                        // expiry path directly instead of showing zero.
                        if (timerString == "00:00") {
                            onFinish()
                        } else {
                            binding.tvTimer.text = String.format(getString(R.string.qr_code_scan_expiry_time), timerString)
                        }
                    }

                    override fun onFinish() {
                        // Cancelling here also stops further ticks when onFinish is reached from
                        // onTick.
                        this.cancel()
                        viewModel.cancelCheckingPairCode()
                        binding.llGetCode.visibility = View.VISIBLE
                        binding.tvExpiryQrcodeMsg.visibility = View.VISIBLE
                        binding.tvTimer.visibility = View.GONE

                        // Focus is requested after 100 ms, once the button is visible again, so
                        // the remote's D-pad lands on the button.
                        binding.llGetCode.postDelayed({
                            binding.llGetCode.requestFocus()
                        }, 100)


                        val additionalParameters = hashMapOf<String, Any>(
                            "scnID" to "Login/Pairing/QR Code Expired",
                            "scnLabel" to "login",
                            "type" to "login",
                            "label" to "view",
                            "resID" to "Login/Pairing/QR Code Expired"
                        )

                        TrackingManager.customEvent("scnOpen", additionalParameters)
                    }

                }


                // While a code is valid, only the timer shows; the get-code button and the expiry
                // message stay hidden.
                binding.llGetCode.visibility = View.GONE
                binding.tvExpiryQrcodeMsg.visibility = View.GONE
                binding.tvTimer.visibility = View.VISIBLE


                binding.tvCode.text = it

                // The language picks the "tc" path segment for Chinese and "en" otherwise, and the
                // code becomes the last path segment.
                val url =  String.format("https://www.tv-portal.example/%s/mz/pairing/android_tv/%s/", if (language == Language.CHINESE.value) "tc" else "en", it)
                Timber.d("pairing url: $url")
                createQrCode(url)

                // The text reads "30:00" during this one-second wait before the countdown starts.
                delay(1000)
                timer?.start()
            }
        })

        // The emitted value is not used here; insertCustomerToDb reads customer.value itself.
        viewModel.customer.observe(viewLifecycleOwner, Observer {
            this.insertCustomerToDb()
        })


        // The first code is requested as soon as the view exists.
        genPairingCode()

    }

    private fun genPairingCode() {
        // With an invalid device ID, a dialog the user cannot cancel appears, and its only button
        // closes the whole task through finishAffinity.
        if (requireContext().isDeviceIdValid()) {
            viewModel.refreshPairingCode()
        } else {
            showOneBtnDialog(
                msg = getString(R.string.device_id_invalid),
                btn1Text = getString(R.string.button_confirm),
                btn1Action = {
                    requireActivity().finishAffinity()
                },
                isCancelable = false
            )
        }
    }

    override fun onResume() {
        super.onResume()
        trackScnOpen()
    }

    private fun insertCustomerToDb() {
        // If no customer value is set, nothing is fetched or inserted.
        viewModel.customer.value?.let { pairedCustomer ->
            gone.customerProfile(
                onNext = {
                    val customer = pairedCustomer.mapToCustomer()

                    it?.let {
                        // Profile fields overwrite the fields mapped from pairing data only when
                        // the profile is non-null. Otherwise the pairing-only customer is logged
                        // and inserted. The email is passed through Utils.md5, and emailLogin is
                        // true only when the pairing status is "verified".
                        customer.apply {
                            commercialSetting = it.commercialSetting
                            concurrentCountForStb = it.concurrentCountForStb
                            customerStage = it.customerStage
                            salesChannel = it.salesChannel
                            customerType = it.customerType
                            pkgid = it.pkgId
                            expiredCreditCard = it.expiredCreditCard
                            hkid = it.idValue
                            email = Utils.md5(it.email)
                            currentUIDisplayLevel = it.currentUiDisplayLevel
                            currentUISubDisplayLevel = it.currentUiSubDisplayLevel
                            adFree = it.adFree
                            emailLogin = pairedCustomer.loginEmailStatus == "verified"
                            areaCode = it.areaCode
                            mobile_number = it.mobileNumber
                            viewingPlatform = it.viewingPlatform
                        }
                    }

                    val additionalParameters = hashMapOf<String, Any>(
                        "type" to "api_return",
                        "label" to "login",
                        "resID" to "success"
                    )

                    TrackingManager.customEvent("userPropertyUpdate", additionalParameters)
                    TrackingManager.setUserProperty(gone.bossId, customer)
                    viewModel.insertCustomer(customer)
                },
                onError = {
                    // A failed profile request still inserts the customer built from pairing data alone.
                    viewModel.insertCustomer(pairedCustomer.mapToCustomer())
                }
            )
        }
    }



    /**
     * Both onResume and the get-code click call this, so the screen event is logged on every
     * resume and on every new-code request.
     */
    private fun trackScnOpen() {
        val additionalParameters = hashMapOf<String, Any>(
            "scnID" to "Login/Paring",
            "scnLabel" to "login",
            "type" to "login",
            "label" to "view",
            "resID" to "Login/Paring"
        )

        TrackingManager.customEvent("scnOpen", additionalParameters)
    }

    private fun createQrCode(url: String) {
        // The QR image is square, 100 dp on each side converted to pixels, and Glide loads it into
        // ivQrCode.
        val size = requireContext().dpToPx(100)
        Glide.with(this)
            .load(QRCodeManager.createQRCode(url, size, size))
            .into(binding.ivQrCode)
    }

    private fun stopTimer() {
        timer?.cancel()
        timer = null
    }

    /**
     * Clearing the view model's disposables and stopping the timer here stops any more ticks or
     * callbacks after the fragment is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        viewModel.clearDisposable()
        stopTimer()
    }
}
