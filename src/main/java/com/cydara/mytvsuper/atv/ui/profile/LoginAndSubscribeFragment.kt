/*
 * Shows a television login screen with two ways in: typing an account and password, or scanning a
 * QR code that holds a pairing URL built from a code the view model supplies. The fragment calls
 * the view model to log in, refresh pairing codes and cancel checks, and reacts to its LiveData
 * for loading, errors, new codes, a master-device conflict and navigation. Each new code restarts
 * a 30-minute countdown, and when it expires an expired image and a button for a new code appear.
 * The countdown and view-model work stop when the subscription flow starts or the view is
 * destroyed.
 */
package com.cydara.mytvsuper.atv.ui.profile

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.children
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.Glide
import com.cydara.gone.Gone
import com.cydara.mytvsuper.atv.R
import com.cydara.mytvsuper.atv.databinding.FragmentLoginAndSubscribeBinding
import com.cydara.mytvsuper.atv.enum_.Language
import com.cydara.mytvsuper.atv.extension.dpToPx
import com.cydara.mytvsuper.atv.extension.getCheckAndPairErrorMessage
import com.cydara.mytvsuper.atv.extension.isDeviceIdValid
import com.cydara.mytvsuper.atv.extension.setCustomKeyListener
import com.cydara.mytvsuper.atv.helper.AsteriskPasswordTransformationMethod
import com.cydara.mytvsuper.atv.helper.QRCodeManager
import com.cydara.mytvsuper.atv.gtm.TrackingManager
import com.cydara.mytvsuper.atv.persistence.CustomerDao
import com.cydara.mytvsuper.atv.ui.base.BaseFragment
import com.cydara.mytvsuper.atv.view.GeneralEditText
import com.cydara.mytvsuper.atv.view.LoadingDialog
import com.cydara.mytvsuper.atv.wrapper.EventObserver
import com.cydara.mytvsuper.atv.ui.subscription.SubscriptionActivity
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class LoginAndSubscribeFragment :
    Hilt_LoginAndSubscribeFragment<FragmentLoginAndSubscribeBinding>() {
    /**
     * Scoped to this fragment, so its LiveData and pairing checks live as long as the fragment,
     * not just its view.
     */
    internal val viewModel: LoginAndSubscribeViewModel by viewModels()


    @Inject
    lateinit var customerDao: CustomerDao

    @Inject
    lateinit var gone: Gone

    /**
     * Holds the countdown for the pairing code on screen. Each new code replaces it after
     * cancelling the old one, and stopTimer sets it back to null.
     */
    internal var timer: CountDownTimer? = null

    /**
     * Supplies campaignCode, which is passed on to pairing, registration and the subscription
     * activity.
     */
    private val args: LoginAndSubscribeFragmentArgs by navArgs()

    /**
     * Registered as a property initializer because activity-result launchers must be registered
     * before the fragment is started. Only result code 2002 triggers navigation; any other result
     * leaves this screen as the subscription start handler left it.
     */
    private val startForResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == 2002) {
                // go to login page when the subscription flow returns this result code
                findNavController().navigate(
                    LoginAndSubscribeFragmentDirections.actionLoginAndSubscribeFragmentToLoginFragment()
                        .setSideMenuId(
                            arguments?.getInt("sideMenuId") ?: 0
                        ).setClipID(arguments?.getInt("clipID") ?: 0)
                        .setNetworkCode(arguments?.getString("networkCode") ?: "")
                )
            }

        }

    override val bindingInflater: (
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        attachToParent: Boolean
    ) -> FragmentLoginAndSubscribeBinding get() {
        return FragmentLoginAndSubscribeBinding::inflate
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters. The observers must be attached before genPairingCode asks for a code, so
        // the first emitted code is drawn and timed.
        initUI()
        observeData()
        genPairingCode()
    }

    private fun initUI() {
        // Shows or hides one shared loading dialog while view-model requests run.
        viewModel.loading.observe(viewLifecycleOwner) {
            if (it) {
                LoadingDialog.showLoading(context)
            } else {
                LoadingDialog.dismissLoading()
            }
        }

        // English text needs more room, so the side margins shrink and the guidelines widen to 3%
        // and 97%. The 130dp QR size set here is replaced by 150dp once a pairing code arrives.
        if (language == Language.ENGLISH.value) {
            (binding.root.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                marginStart = requireContext().dpToPx(100)
                marginEnd = requireContext().dpToPx(100)
            }

            (binding.guidelineVerticalLeft.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                guidePercent = 0.03f
            }
            (binding.guidelineVerticalRight.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                guidePercent = 0.97f
            }

            binding.ivQrCode.layoutParams.apply {
                height = requireContext().dpToPx(130)
                width = requireContext().dpToPx(130)
            }
        }
        binding.etAccount.isDefaultFocus = true
        // Both fields go back to NORMAL and both error labels are hidden first, so errors from an
        // earlier attempt don't stay. The account is checked before the password, so with both
        // blank only the account error shows. Text made only of whitespace counts as blank.
        binding.btnLogin.setOnClickListener {
            binding.etAccount.updateState(GeneralEditText.EtState.NORMAL)
            binding.etPassword.updateState(GeneralEditText.EtState.NORMAL)
            binding.tvIncorrectAccount.visibility = View.INVISIBLE
            binding.tvIncorrectPassword.visibility = View.INVISIBLE
            val account = binding.etAccount.text.toString()
            val password = binding.etPassword.text.toString()

            if (account.isBlank()) {
                binding.etAccount.requestFocus()
                binding.etAccount.updateState(GeneralEditText.EtState.ERROR)
                binding.tvIncorrectAccount.visibility = View.VISIBLE
                return@setOnClickListener
            }

            if (password.isBlank()) {
                binding.etPassword.requestFocus()
                binding.etPassword.updateState(GeneralEditText.EtState.ERROR)
                binding.tvIncorrectPassword.visibility = View.VISIBLE
                return@setOnClickListener
            }
            // Only reached when both fields have content. Its outcome comes back through
            // showErrorDialog, alreadyBoundMasterDevice or startSubscribeActivity.
            viewModel.checkAndPairForPin(account, password)
        }

        binding.btnRegisterAndSubscribe.setOnClickListener {
            findNavController().navigate(
                LoginAndSubscribeFragmentDirections.actionLoginAndSubscribeFragmentToRegisterAndSubscribeFragment()
                    .setCampaignCode(args.campaignCode ?: "")
            )
        }

        binding.btnGetCode.setOnClickListener {
            // Asks for a fresh code. The pairingCode observer then resets the QR view, the timer
            // and the button's visibility.
            genPairingCode()
        }

        // Returning true consumes only IME_ACTION_UNSPECIFIED. Every other editor action returns
        // false, so the default handling still runs.
        val imeOption = TextView.OnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
                true
            } else {
                false
            }
        }
        // Up and down form a focus chain: account, password, login, register. Right is handled by
        // rightAction.
        binding.etAccount.setCustomKeyListener(upAction = {
            binding.etAccount.requestFocus()
        }, downAction = {
            binding.etPassword.requestFocus()
        }, rightAction = {
            rightAction(binding, binding.etAccount)
        })

        binding.etPassword.setCustomKeyListener(upAction = {
            binding.etAccount.requestFocus()
        }, downAction = {
            binding.btnLogin.requestFocus()
        }, rightAction = {
            rightAction(binding, binding.etPassword)
        })

        binding.btnLogin.setCustomKeyListener(upAction = {
            binding.etPassword.requestFocus()
        }, downAction = {
            binding.btnRegisterAndSubscribe.requestFocus()
        }, rightAction = {
            rightAction(binding, binding.btnLogin)
        })

        binding.etAccount.setOnEditorActionListener(imeOption)
        binding.etPassword.setOnEditorActionListener(imeOption)
        binding.btnLogin.setOnEditorActionListener(imeOption)

        val passwordTransformationMethod = AsteriskPasswordTransformationMethod()
        binding.etPassword.transformationMethod = passwordTransformationMethod

        binding.etAccount.requestFocus()

    }

    /**
     * Moves focus to the get-code button while it is not GONE, which after the first code arrives
     * happens only once a code has expired. Otherwise focus stays on targetButton. Returns true to
     * consume the key. If the keyboard is showing, or the root has no insets (null does not equal
     * false), it returns false so the key reaches the text field.
     */
    private fun rightAction(binding: FragmentLoginAndSubscribeBinding, targetButton: View): Boolean {
        // only move focus when the IME is hidden
        if (ViewCompat.getRootWindowInsets(binding.root)?.isVisible(WindowInsetsCompat.Type.ime()) == false) {
            if (binding.btnGetCode.visibility != View.GONE) {
                binding.btnGetCode.requestFocus()
            } else {
                targetButton.requestFocus()
            }
            return true
        } else {
            return false
        }
    }


    private fun observeData() {
        viewModel.showErrorDialog.observe(viewLifecycleOwner) {
            // The error payload is turned into a message through the context extension and shown
            // in a single-button dialog.
            showOneBtnDialog(requireContext().getCheckAndPairErrorMessage(it))
        }

        viewModel.pairingCode.observe(viewLifecycleOwner) {
            // Each emitted code restarts the whole QR cycle. The previous timer is cancelled, the
            // expiry views are hidden, the QR is drawn at 150dp and the new timer starts after a
            // one-second delay.
            lifecycleScope.launch {
                val total =
                    TimeUnit.MINUTES.toMillis(30) // 30 minutes in milli seconds
                val interval = TimeUnit.SECONDS.toMillis(1) // 1 second in milli seconds;
                binding.tvTimer.text =
                    String.format(
                        getString(R.string.qr_code_scan_expiry_time),
                        "30:00"
                    )
                timer?.cancel()
                timer = object : CountDownTimer(total, interval) {
                    override fun onTick(millisUntilFinished: Long) {
                        // Splits the remaining time into minutes and leftover seconds. For
                        // example, 125000 ms gives 2 minutes and 125 − 120 = 5 seconds, shown as
                        // "02:05".
                        val leftTimeString = String.format(
                            "%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                            TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(
                                TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
                            )
                        )
                        Timber.d("Count Down: $leftTimeString")
                        // A tick that rounds down to "00:00" calls onFinish directly. Its cancel()
                        // then stops the timer from calling onFinish again.
                        if (leftTimeString == "00:00") {
                            onFinish()
                        } else {
                            binding.tvTimer.text =
                                String.format(
                                    getString(R.string.qr_code_scan_expiry_time),
                                    leftTimeString
                                )
                        }
                    }

                    override fun onFinish() {
                        this.cancel()
                        // Stops the view model from checking the expired code before the expired
                        // state is drawn.
                        viewModel.cancelCheckingPairCode()
                        Glide.with(requireContext())
                            .load(R.drawable.qrcode_expired)
                            .into(binding.ivQrCode)

                        val layoutParams = binding.ivQrCode.layoutParams
                        layoutParams.width = requireContext().dpToPx(70)
                        layoutParams.height = requireContext().dpToPx(70)
                        binding.ivQrCode.layoutParams = layoutParams

                        binding.btnGetCode.visibility = View.VISIBLE
                        binding.tvExpiryQrcodeMsg.visibility = View.VISIBLE
                        binding.tvTimer.visibility = View.GONE

                        // Focus is requested after a 100 ms delay, not straight after the button
                        // becomes visible.
                        binding.btnGetCode.postDelayed({
                            binding.btnGetCode.requestFocus()
                        }, 100)

                        // Logs the expired-QR screen as a screen-open tracking event.
                        val extras: HashMap<String, Any> = hashMapOf(
                            "scnID" to "Login/Pairing/QR Code Expired",
                            "scnLabel" to "login",
                            "type" to "login",
                            "label" to "view",
                            "resID" to "Login/Pairing/QR Code Expired"
                        )
                        TrackingManager.customEvent(
                            eventName = "scnOpen",
                            data = extras
                        )
                    }
                }
                binding.btnGetCode.visibility = View.GONE
                binding.tvExpiryQrcodeMsg.visibility = View.GONE
                binding.tvTimer.visibility = View.VISIBLE

                val layoutParams = binding.ivQrCode.layoutParams
                layoutParams.width = requireContext().dpToPx(150)
                layoutParams.height = requireContext().dpToPx(150)
                binding.ivQrCode.layoutParams = layoutParams

                // The language picks the URL's locale segment, "tc" for Chinese and "en"
                // otherwise, and the pairing code is placed in the path.
                val pairingQrCodeUrl = String.format(
                    "https://www.streaming.example/%s/mz/web/pairing/android_tv/%s/",
                    if (language == Language.CHINESE.value) "tc" else "en",
                    it
                )
                Timber.d("pairing url: $pairingQrCodeUrl")
                createQrCode(pairingQrCodeUrl)
                // The QR is drawn and the label reads 30:00 for one second before the countdown
                // starts ticking.
                delay(1000)
                timer?.start()
            }
        }

        viewModel.navigateToLoginPageEvent.observe(viewLifecycleOwner, EventObserver {
            findNavController().navigate(
                LoginAndSubscribeFragmentDirections.actionLoginAndSubscribeFragmentToLoginFragment()
                    .setSideMenuId(arguments?.getInt("sideMenuId") ?: 0)
                    .setClipID(arguments?.getInt("clipID") ?: 0)
                    .setNetworkCode(arguments?.getString("networkCode") ?: "")
            )
        })


        // Shown when the account is already bound to a master device. Only the confirm button
        // acts: it asks the view model to pair a new master using the two values carried by the
        // emitted pair.
        viewModel.alreadyBoundMasterDevice.observe(viewLifecycleOwner, {
            showTwoBtnDialog(
                msg = getString(R.string.error_20030802),
                btn1Text = getString(R.string.login_change_device_prompt_cancel),
                btn2Text = getString(R.string.login_change_device_prompt_confirm),
                btn2Action = {
                    viewModel.pairNewMaster(
                        it.first,
                        it.second
                    )
                },
            )
        })

        viewModel.startSubscribeActivity.observe(viewLifecycleOwner, EventObserver {
            Timber.d("[fixbug] startSubscribeActivity")
            // Pairing checks and the countdown stop before leaving, so neither keeps running
            // behind the subscription screen.
            viewModel.clearDisposable()
            stopTimer()

            // Every child is hidden and the background made transparent, together with the host
            // LoginActivity, so only the subscription activity is visible over this screen.
            binding.root.apply {
                children.forEach {
                    it.visibility = View.GONE
                }
                setBackgroundResource(R.color.transparent)
            }
            (activity as? LoginActivity)?.setBackgroundTransparent()

            // Launched through startForResult so that a 2002 result can send the user to the login
            // page.
            startForResult.launch(
                SubscriptionActivity.getIntentForSubscriptionActivityFromLoginUpsell(
                    requireContext(), args.campaignCode
                )
            )
        })
    }

    /**
     * Called on first display and from the get-code button. With an invalid device ID, a
     * non-cancelable dialog offers only a button that closes all activities in the task.
     */
    private fun genPairingCode() {
        if (requireContext().isDeviceIdValid()) {
            viewModel.refreshPairingCode(subscribeAcqOffer = true, campaignCode = args.campaignCode)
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


    /**
     * The QR bitmap is generated at 100dp square. Glide then loads it into the image view, whose
     * size the caller sets (150dp while valid).
     */
    internal fun createQrCode(url: String) {
        val screenSizePx = requireContext().dpToPx(100)
        val bitmap = QRCodeManager.createQRCode(
            url,
            screenSizePx,
            screenSizePx
        )
        Glide.with(this)
            .load(bitmap)
            .into(binding.ivQrCode)
    }

    /**
     * Nulling the field as well as cancelling means the next pairing code builds its timer from
     * scratch.
     */
    private fun stopTimer() {
        timer?.cancel()
        timer = null
    }


    /**
     * The pairing work and the countdown are stopped together with the view they draw on.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the view model's pending pairing work before the countdown is stopped.
        viewModel.clearDisposable()
        stopTimer()
    }
}
