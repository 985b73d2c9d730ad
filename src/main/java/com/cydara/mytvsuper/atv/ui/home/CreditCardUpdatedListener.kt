/*
 * Status listener that tells MainActivity the credit card was updated when the operation reports
 * success.
 */
package com.cydara.mytvsuper.atv.ui.home

import com.cydara.mytvsuper.atv.listener.StatusListener

class CreditCardUpdatedListener(private val activity: MainActivity) : StatusListener {

    override fun onSuccess() {
        activity.creditCardUpdated()
    }

    override fun onFailed() {
    }
}
