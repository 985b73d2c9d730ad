package com.cydara.mytvsuper.atv.ui.details

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/**
 * View models are stored in, and scoped to, this activity.
 */
class ViewModelStoreProducer(private val thisViewModels: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = thisViewModels.viewModelStore
}
