/*
 * Callback run after a checkout error: it picks a response by the error code, and every branch
 * finishes the player activity.
 */
package com.cydara.mytvsuper.atv.ui.player

import android.content.Intent

import com.cydara.gone.model.Error
import com.cydara.mytvsuper.atv.ui.home.MainActivity

import timber.log.Timber

class CheckoutErrorAction(
    private val error: Error,
    private val activity: LivePlayerActivity,
) : () -> Unit {

    override fun invoke() {
        when (error.code) {
            "P_00000012" -> {
                // Only this code logs the user out and starts MainActivity after finishing the
                // player.
                activity.viewModel.logout()
                activity.finish()

                activity.startActivity(
                    Intent(
                        activity,
                        MainActivity::class.java,
                    ),
                )
            }
            "P_20000013" -> {
                activity.finish()
            }
            "S_00001005" -> {
                activity.finish()
            }
            else -> {
                // Any other code, null included, lands here.
                Timber.d("back to mpm if is other errors")
                activity.finish()
            }
        }
    }
}
