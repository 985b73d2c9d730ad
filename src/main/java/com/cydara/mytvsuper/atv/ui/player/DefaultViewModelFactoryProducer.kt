package com.cydara.mytvsuper.atv.ui.player

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

// Supplies the activity's default view model factory
class DefaultViewModelFactoryProducer(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    /**
     * Read when invoked, not at construction, since the factory needs an attached activity.
     */
    override fun invoke() = activity.defaultViewModelProviderFactory
}
