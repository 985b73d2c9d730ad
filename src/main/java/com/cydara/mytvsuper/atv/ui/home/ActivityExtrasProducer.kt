/*
 * Supplies ViewModel creation extras, taking them from the given producer when there is one,
 * otherwise from the hosting activity's defaults.
 */
package com.cydara.mytvsuper.atv.ui.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val owner: Fragment
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: owner.requireActivity().defaultViewModelCreationExtras
    }
}
