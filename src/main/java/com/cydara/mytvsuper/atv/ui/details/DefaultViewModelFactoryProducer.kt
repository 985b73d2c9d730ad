/*
 * Wraps a ComponentActivity so that calling this object returns the activity's default
 * ViewModelProvider.Factory.
 */
package com.cydara.mytvsuper.atv.ui.details

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultViewModelFactoryProducer(private val thisViewModels: ComponentActivity) : () -> ViewModelProvider.Factory {
    /**
     * Reads the property on each call rather than caching it.
     */
    override fun invoke(): ViewModelProvider.Factory = thisViewModels.defaultViewModelProviderFactory
}
