/*
 * Callable action that logs a button-click tracking event for choosing to update the current
 * credit card on expiry.
 */
package com.cydara.mytvsuper.atv.ui.home

import com.cydara.mytvsuper.atv.gtm.TrackingManager

class CreditCardExpiryTrackingAction : (() -> Unit) {
    override fun invoke() {
        val map = hashMapOf(
            "type" to "credit_card_expiry",
            "label" to "select",
            "resID" to "update_current_credit_card"
        )
        TrackingManager.customEvent("btnClick", map)
    }
}
