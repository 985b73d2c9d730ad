/*
 * Supplies ViewModel creation extras on demand for the given activity.
 */
package com.cydara.mytvsuper.atv.ui.player

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasProvider(
    private val extrasProducer: Function0<CreationExtras?>?,
    private val activity: ComponentActivity
) : Function0<CreationExtras?> {
    override fun invoke(): CreationExtras {
        // A null producer, or a producer that returns null, falls back to the activity's default
        // extras.
        return extrasProducer?.invoke() ?: activity.getDefaultViewModelCreationExtras()
    }
}
