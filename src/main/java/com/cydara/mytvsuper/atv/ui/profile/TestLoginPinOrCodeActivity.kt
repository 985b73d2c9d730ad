/*
 * Shows LoginAndSubscribeFragment in R.id.container over a transparent window and changes how BACK
 * behaves while ForgetPasswordFragment is the current fragment. When that fragment's own container
 * holds ForgetPasswordSuccessFragment, BACK pops the activity's back stack. When it holds another
 * fragment and its child back stack has entries, BACK pops one child entry. In every other case,
 * including any other current fragment or key, the base class handles the key.
 */
package com.cydara.mytvsuper.atv.ui.profile

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import com.cydara.mytvsuper.atv.R
import com.cydara.mytvsuper.atv.databinding.ActivityTestLoginPinOrCodeBinding
import com.cydara.mytvsuper.atv.theme.MyAppTheme
import com.cydara.mytvsuper.atv.ui.forgetpassword.ForgetPasswordFragment
import com.cydara.mytvsuper.atv.ui.forgetpassword.ForgetPasswordSuccessFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class TestLoginPinOrCodeActivity : Hilt_TestLoginPinOrCodeActivity<ActivityTestLoginPinOrCodeBinding>() {
    override fun getBindingInflater(): (LayoutInflater) -> ActivityTestLoginPinOrCodeBinding =
        ActivityTestLoginPinOrCodeBinding::inflate

    override fun syncTheme(appTheme: MyAppTheme) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Runs on every onCreate, so the container is filled with a new LoginAndSubscribeFragment
        // each time.
        replaceFragment(R.id.container, LoginAndSubscribeFragment())
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        val currentFragment = findFragmentById(R.id.container)

        when (currentFragment) {
            is ForgetPasswordFragment -> {
                // A null event skips the custom handling and falls through to the final super
                // call.
                event?.let{ keyEvent ->
                    when (keyCode) {
                        KeyEvent.KEYCODE_BACK -> {
                            // Only the ACTION_DOWN action of BACK can pop a fragment.
                            if(keyEvent.action == KeyEvent.ACTION_DOWN){
                                // Looks up R.id.container in ForgetPasswordFragment's child
                                // manager, not in the activity's container.
                                val currentChildFragment = currentFragment.childFragmentManager.findFragmentById(R.id.container)
                                when (currentChildFragment) {
                                    is ForgetPasswordSuccessFragment -> {
                                        // Pops at the activity level, leaving the forget-password
                                        // flow entirely. Returning true stops the base class from
                                        // also handling BACK.
                                        supportFragmentManager.popBackStackImmediate()
                                        return true
                                    }
                                    else -> {
                                        // With an empty child back stack, nothing is popped and
                                        // BACK goes to the base class.
                                        if (currentFragment.childFragmentManager.backStackEntryCount > 0) {
                                            currentFragment.childFragmentManager.popBackStackImmediate()
                                            return true
                                        }
                                    }
                                }
                            }
                        }
                        else -> {}
                    }
                    // Reached for any other key, and for a BACK press that popped nothing.
                    return super.onKeyDown(keyCode, event)
                }
            }
            else -> {}
        }

        return super.onKeyDown(keyCode, event)

    }
}
