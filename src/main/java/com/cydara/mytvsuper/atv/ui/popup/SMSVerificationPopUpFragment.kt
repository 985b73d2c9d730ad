/*
 * Shows an SMS one-time-code dialog in one of two modes, chosen by whether the arguments carry a
 * non-empty action. In action mode the view model generates a code for that action, and cancelling
 * voids it. In the other mode a code is requested for the given area code and mobile number, and
 * success is detected when the view model reports a card number different from the one passed in.
 * View model LiveData drive the dialog: a new code shows the masked number and starts a countdown,
 * and verification, voiding, a changed card number or an error each dismiss it. Tracking events
 * are sent on each resume and on destroy.
 */
package com.cydara.mytvsuper.atv.ui.popup

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import com.cydara.mytvsuper.atv.R
import com.cydara.mytvsuper.atv.databinding.DialogSmsVerificationBinding
import com.cydara.mytvsuper.atv.enum_.Language
import com.cydara.mytvsuper.atv.extension.getScreenWidth
import com.cydara.mytvsuper.atv.gtm.TrackingManager
import com.cydara.mytvsuper.atv.helper.Utils
import com.cydara.mytvsuper.atv.listener.SMSVerificationListener
import com.cydara.mytvsuper.atv.persistence.ErrorCodeDao
import com.cydara.mytvsuper.atv.prefsstore.DataStoreManager
import com.cydara.mytvsuper.atv.view.PopUpType
import com.cydara.mytvsuper.atv.view.SuperPopUp
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import timber.log.Timber
import kotlin.math.roundToInt

@AndroidEntryPoint
class SMSVerificationPopUpFragment : Hilt_SMSVerificationPopUpFragment() {

    /**
     * Told of a successful verification; when null, success just dismisses the dialog.
     */
    var onVerifyListener: SMSVerificationListener? = null

    private var _binding: DialogSmsVerificationBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    val binding get() = _binding!!

    /**
     * Assigned in onCreate, which runs before onViewCreated and the observers use it.
     */
    lateinit var viewModel: SMSVerificationViewModel

    private var verifyTimer: CountDownTimer? = null
    private var programmeId: Int = 0
    private var videoId: Int = 0
    private var channelNo: String = ""
    /**
     * Set only when arguments are present in onViewCreated, yet onResume and onDestroy read it, so
     * a fragment created without arguments fails there.
     */
    private lateinit var randomPurchaseId: String
    private var isTvod: Boolean = false
    private var planCode: String = ""
    /**
     * An empty value selects the second mode everywhere in this class, including what the button
     * and back key do.
     */
    private var action = ""
    private var creditCardNumber = ""

    @Inject
    lateinit var language: String

    @Inject
    lateinit var errorCodeDao: ErrorCodeDao

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogSmsVerificationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this)[SMSVerificationViewModel::class.java]
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Width is 40% of the screen width, rounded; for example, 1920 px gives 768 px.
        dialog?.window?.setLayout(
            (requireActivity().getScreenWidth() * 0.4).roundToInt(),
            WindowManager.LayoutParams.WRAP_CONTENT
        )

        // Keys match those written by the two newInstance factories; absent values become 0, "" or
        // false.
        arguments?.let { bundle ->
            programmeId = bundle.getInt("programmeId", 0)
            videoId = bundle.getInt("videoId", 0)
            channelNo = bundle.getString("channelNo") ?: ""
            randomPurchaseId = bundle.getString("randomPurchaseId") ?: ""
            isTvod = bundle.getBoolean("isTvod")
            planCode = bundle.getString("planCode") ?: ""
            action = bundle.getString(ACTION) ?: ""
            creditCardNumber = bundle.getString(CREDIT_CARD_NUMBER) ?: ""
        }

        initUI()
        observeData()

        if (action.isNotEmpty()) {
            // Blocks the main thread until the stored language's first emission arrives; a null
            // result falls back to Chinese.
            val lang: String? = runBlocking {
                requireContext().run {
                    DataStoreManager(this).getFromDataStore(DataStoreManager.LANGUAGE).first()
                }
            }
            viewModel.genOTCCode(action, arguments?.getString(TITLE) ?: "", lang ?: Language.CHINESE.value, arguments?.getSerializable(TRACKING_MAP))
        } else {
            binding.tvText1.visibility = View.VISIBLE
            // This mode shows the mobile number exactly as passed in and starts the default
            // countdown at once, instead of waiting for otcCode to supply an expiry.
            binding.tvText1.text = String.format(getString(R.string.sms_verify_text_1), viewModel.getBossId(),  arguments?.getString(MOBILE_NUMBER) ?: "")
            binding.tvText2.visibility = View.VISIBLE
            startTimer()

            viewModel.genCreditCardOTCCode(arguments?.getString(AREA_CODE) ?: "", arguments?.getString(MOBILE_NUMBER) ?: "", arguments?.getSerializable(TRACKING_MAP))
        }
    }

    override fun onResume() {
        super.onResume()
        // Same fields as the onDestroy event apart from the label suffix; it fires on every
        // resume, so returning to the dialog logs it again.
        val map = hashMapOf(
            "type" to if (action == "purchase") "subscription" else "redemption",
            "label" to "${if (action == "purchase") "purchaseFlow/payment" else "redeemFlow/redeem"}/otc_popup",
            "planCode" to planCode,
            "randomPurchaseID" to randomPurchaseId,
            "programID" to programmeId,
            "videoID" to videoId,
            "channelNo" to channelNo,
            "resID" to if (isTvod) "tvod" else "svod"
        )
        TrackingManager.customEvent("popUp", map)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun initUI() {
        // In action mode the click only voids the code, and the dialog closes later when voided
        // emits; in the other mode it closes immediately.
        binding.button1.setOnClickListener {
            verifyTimer?.cancel()
            if (action.isNotEmpty()) {
                viewModel.voidOTCCode()
            } else {
                dismiss()
            }
        }

        // Back is consumed on both press and release so the dialog's default dismissal never runs;
        // other keys return false and pass through.
        this.dialog?.setOnKeyListener { _, keyCode, event ->
            return@setOnKeyListener if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (event.action != KeyEvent.ACTION_UP) {
                    // Only the key release acts; the press is consumed as well.
                } else if (action.isNotEmpty()) {
                    viewModel.voidOTCCode()
                } else {
                    dismiss()
                }
                true
            } else {
                false
            }
        }
    }

    private fun observeData() {
        viewModel.otcCode.observe(viewLifecycleOwner) {
            binding.tvText1.visibility = View.VISIBLE
            // Each emission restarts the countdown from the code's own expiry time.
            binding.tvText1.text = String.format(getString(R.string.sms_verify_text_1), viewModel.getBossId(), it?.maskedMobileNumber)
            binding.tvText2.visibility = View.VISIBLE
            startTimer(it?.expiredAt)
        }
        viewModel.verified.observe(viewLifecycleOwner) {
            onVerifyListener?.onVerified()
            verifyTimer?.cancel()
            dismiss()
        }
        viewModel.voided.observe(viewLifecycleOwner) {
            dismiss()
        }
        viewModel.loading.observe(viewLifecycleOwner) {
            Timber.d("Loading = $it")
            binding.progress.visibility = if (!it) View.GONE else View.VISIBLE
        }
        viewModel.updatedCreditCardNo.observe(viewLifecycleOwner) {
            // An unchanged card number leaves the dialog open and the timer running.
            if (creditCardNumber != it) {
                onVerifyListener?.onVerified()
                verifyTimer?.cancel()
                dismiss()
            }
        }
        viewModel.error.observe(viewLifecycleOwner) {
            // The dialog closes on any error, but a follow-up popup appears only when the error
            // carries a code.
            dismiss()
            it.code?.let { code ->
                runBlocking {
                    // The message lookup runs inside runBlocking, so the main thread waits for it
                    // before the popup is shown.
                    PopUpFragment.newInstance(
                        SuperPopUp.Builder()
                            .setPopUpType(PopUpType.ONE_BUTTON)
                            .setMessage(
                                Utils.getCheckoutErrorMessage(context, code, language, errorCodeDao)
                            )
                            .setButton1Text(getString(R.string.button_confirm))
                            .build()
                    ).show(requireActivity().supportFragmentManager, "PopUpDialog")
                }
            }
        }
    }

    /**
     * Works out the countdown in whole seconds from an expiry in "yyyy-MM-dd HH:mm:ss" form, read
     * in the device's default time zone. With no expiry, or an expiry already past (remaining
     * seconds of zero or less), it keeps the 120-second default. Otherwise it uses the remaining
     * time truncated to whole seconds; for example, 90.7 s left gives 90.
     */
    private fun startTimer(expiredTimeString: String? = null) {
        var timeInMilli = DEFAULT_WAITING_DURATION
        expiredTimeString?.let {
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
            val expiredTime = simpleDateFormat.parse(expiredTimeString)?.time ?: 0
            val remainingSecond = TimeUnit.SECONDS.convert(expiredTime - System.currentTimeMillis(), TimeUnit.MILLISECONDS)
            if (remainingSecond > 0) {
                timeInMilli = remainingSecond
            }
        }
        // One extra second is added to the duration, so 120 becomes a 121000 ms timer that ticks
        // every 1000 ms.
        verifyTimer = object : CountDownTimer((timeInMilli + 1) * 1000, 1000) {
            override fun onTick(milliSeconds: Long) {
                // The shown value is the remaining milliseconds truncated to whole seconds.
                binding.tvText2.text = String.format(getString(R.string.sms_verify_text_2), TimeUnit.MILLISECONDS.toSeconds(milliSeconds))
            }

            override fun onFinish() {
                // Only the text changes on expiry; the code is not voided and the dialog stays
                // open.
                binding.tvText2.text = getString(R.string.sms_verify_text_3)
            }
        }
        verifyTimer?.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Labelled "back", but it fires on every destroy, including after verification or an
        // error.
        val map = hashMapOf(
            "type" to if (action == "purchase") "subscription" else "redemption",
            "label" to "${if (action == "purchase") "purchaseFlow/payment" else "redeemFlow/redeem"}/otc_popup/back",
            "planCode" to planCode,
            "randomPurchaseID" to randomPurchaseId,
            "programID" to programmeId,
            "videoID" to videoId,
            "channelNo" to channelNo,
            "resID" to if (isTvod) "tvod" else "svod"
        )
        TrackingManager.customEvent("btnClick", map)

        // Runs after the tracking event; it releases the view model's subscriptions and stops any
        // running countdown.
        viewModel.clearDisposable()
        verifyTimer?.cancel()
    }

    companion object {
        /**
         * In seconds; startTimer turns it into milliseconds.
         */
        const val DEFAULT_WAITING_DURATION: Long = 120L

        const val ACTION = "action"
        const val TITLE = "title"
        const val MOBILE_NUMBER = "mobileNumber"
        const val CREDIT_CARD_NUMBER = "creditCardNumber"
        const val AREA_CODE = "areaCode"
        const val TRACKING_MAP = "trackingMap"

        /**
         * Factory for action mode; it sets no card number, area code or mobile number, so those
         * read as "" in this mode.
         */
        fun newInstance(
            action: String,
            title: String,
            programmeId: Int,
            videoId: Int,
            channelNo: String,
            isTvod: Boolean,
            randomPurchaseId: String,
            planCode: String,
            trackingMap: HashMap<*, *>? = null
        ): SMSVerificationPopUpFragment {
            return SMSVerificationPopUpFragment().apply {
                arguments = Bundle().apply {
                    putString(ACTION, action)
                    putString(TITLE, title)
                    putInt("programmeId", programmeId)
                    putInt("videoId", videoId)
                    putString("channelNo", channelNo)
                    putBoolean("isTvod", isTvod)
                    putString("randomPurchaseId", randomPurchaseId)
                    putString("planCode", planCode)
                    putSerializable(TRACKING_MAP, trackingMap)
                }
            }
        }

        /**
         * Factory for the second mode; it sets no action, so action reads as "" and selects this
         * mode, while the programme, video, channel and plan fields fall back to their defaults.
         */
        fun newInstance(
            creditCardNumber: String,
            areaCode: String?,
            mobileNumber: String?
        ): SMSVerificationPopUpFragment {
            return SMSVerificationPopUpFragment().apply {
                arguments = Bundle().apply {
                    putString(CREDIT_CARD_NUMBER, creditCardNumber)
                    putString(AREA_CODE, areaCode)
                    putString(MOBILE_NUMBER, mobileNumber)
                }
            }
        }
    }
}
