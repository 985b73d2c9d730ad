/*
 * Accepts the customer profile response from the HKID update and ignores it.
 */
package com.cydara.mytvsuper.atv.ui.home

import com.cydara.gone.model.CustomerProfileResponse

object UpdateHkidSuccessHandler : Function1<CustomerProfileResponse, Unit> {
    override fun invoke(response: CustomerProfileResponse) {
    }
}
