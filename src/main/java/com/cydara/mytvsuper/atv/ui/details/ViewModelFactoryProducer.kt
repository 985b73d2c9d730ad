/*
 * Function object that returns the activity's default ViewModel factory, read again on each call.
 */
package com.cydara.mytvsuper.atv.ui.details

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProducer(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
