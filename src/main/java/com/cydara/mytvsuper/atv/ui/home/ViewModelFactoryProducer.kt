/*
 * Supplies the activity's default ViewModelProvider.Factory each time it is invoked, for use as a
 * view model factory producer.
 */
package com.cydara.mytvsuper.atv.ui.home

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProducer(private val componentActivity: ComponentActivity) : (() -> ViewModelProvider.Factory) {
    override fun invoke(): ViewModelProvider.Factory {
        return componentActivity.defaultViewModelProviderFactory
    }
}
