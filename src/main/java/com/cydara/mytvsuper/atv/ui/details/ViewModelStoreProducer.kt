/*
 * Function object that returns the activity's ViewModelStore each time it is invoked.
 */
package com.cydara.mytvsuper.atv.ui.details

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProducer(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
