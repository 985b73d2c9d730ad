/*
 * Hands out the activity's ViewModel store, reading it from the activity each time it is invoked.
 */
package com.cydara.mytvsuper.atv.ui.player

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(
    private val activity: ComponentActivity
) : Function0<ViewModelStore?> {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
