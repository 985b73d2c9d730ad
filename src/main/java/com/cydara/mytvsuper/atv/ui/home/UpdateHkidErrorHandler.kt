/*
 * Accepts an Error from the HKID update and does nothing with it.
 */
package com.cydara.mytvsuper.atv.ui.home

import com.cydara.gone.model.Error

object UpdateHkidErrorHandler : Function1<Error, Unit> {
    override fun invoke(e: Error) {
    }
}
