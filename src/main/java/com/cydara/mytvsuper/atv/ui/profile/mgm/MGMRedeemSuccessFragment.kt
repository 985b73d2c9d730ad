/*
 * Confirms a successful redemption by focusing a confirm button that counts down for four seconds
 * and then asks the host activity to go home. Pressing the button goes home at once. The host must
 * implement ContentCallback, which is captured in onAttach and cleared in onDetach, and every
 * navigation goes through it. The timer is cancelled when the view or the fragment is destroyed.
 * Back, and left on the button, hand navigation to the host's left-navigate path.
 */
package com.cydara.mytvsuper.atv.ui.profile.mgm

import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cydara.mytvsuper.atv.R
import com.cydara.mytvsuper.atv.databinding.FragmentMgmRedeemSuccessBinding
import com.cydara.mytvsuper.atv.extension.delayOnLifecycle
import com.cydara.mytvsuper.atv.listener.ContentCallback
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MGMRedeemSuccessFragment : Hilt_MGMRedeemSuccessFragment<FragmentMgmRedeemSuccessBinding>() {

    private var contentCallback: ContentCallback? = null

    private var leaveTimer: CountDownTimer? = null

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentMgmRedeemSuccessBinding
        get() = FragmentMgmRedeemSuccessBinding::inflate

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Attaching to a context that does not implement ContentCallback throws, so a wrong host
        // fails at once rather than silently losing navigation.
        when (context) {
            is ContentCallback -> contentCallback = context
            else -> throw RuntimeException("$context")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnConfirm.apply {
            requestFocus()
            setOnClickListener {
                navigateToHome()
            }
        }

        // With a 4000 ms total and a 1000 ms interval, integer division gives whole seconds left,
        // so 3998 ms remaining shows 3. onFinish then goes home, as a click would.
        leaveTimer = object : CountDownTimer(4000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                binding.btnConfirm.text = String.format(
                    getString(R.string.purchase_success_confirm),
                    millisUntilFinished / 1000
                )
            }

            override fun onFinish() {
                navigateToHome()
            }
        }.start()
    }

    private fun navigateToHome() {
        contentCallback?.navigateToHome(false)
    }

    override fun onDetach() {
        super.onDetach()
        contentCallback = null
    }

    override fun onDestroyView() {
        // The view goes away here, so ticks must stop before the binding is released.
        leaveTimer?.cancel()
        leaveTimer = null
        super.onDestroyView()
    }

    /**
     * If onDestroyView already ran, leaveTimer is null here, so this cancel acts only when the
     * timer outlived the view teardown.
     */
    override fun onDestroy() {
        super.onDestroy()
        leaveTimer?.cancel()
        leaveTimer = null
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        when (keyCode) {
            // Up is consumed while the button has focus, so focus cannot leave the button upward.
            KeyEvent.KEYCODE_DPAD_UP -> {
                if (binding.btnConfirm.hasFocus()) {
                    return true
                }
            }
            KeyEvent.KEYCODE_DPAD_LEFT -> {
                if (binding.btnConfirm.hasFocus()) {
                    contentCallback?.onContentLeftNavigate()
                    return true
                }
            }
            // Back is always consumed and sent to the host's left-navigate path, whatever has
            // focus.
            KeyEvent.KEYCODE_BACK -> {
                contentCallback?.onContentLeftNavigate()
                return true
            }
        }
        return false
    }


    /**
     * focusPreviousItem is ignored, and the button is refocused after a 200 ms delay tied to the
     * lifecycle.
     */
    override fun focusPage(focusPreviousItem: Boolean) {
        binding.apply {
            btnConfirm.delayOnLifecycle(200) {
                btnConfirm.requestFocus()
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance() = MGMRedeemSuccessFragment().apply {
            arguments = Bundle()
        }
    }
}
