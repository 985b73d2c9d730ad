/*
 * Supplies the activity's ViewModelStore when invoked, so view models resolved through it share
 * the activity's scope.
 */
package com.cydara.mytvsuper.atv.ui.home

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProducer(private val componentActivity: ComponentActivity) : (() -> ViewModelStore) {
    override fun invoke(): ViewModelStore {
        return componentActivity.viewModelStore
    }
}
