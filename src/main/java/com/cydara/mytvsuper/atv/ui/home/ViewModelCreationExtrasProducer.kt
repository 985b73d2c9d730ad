/*
 * Supplies CreationExtras for a ViewModel lookup: the given producer's extras when one is set,
 * otherwise the activity's default creation extras.
 */
package com.cydara.mytvsuper.atv.ui.home

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelCreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val componentActivity: ComponentActivity
) : (() -> CreationExtras) {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: componentActivity.defaultViewModelCreationExtras
    }
}
