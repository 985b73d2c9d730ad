/*
 * Hands out the activity's default ViewModel factory, reading the activity's property again on
 * every call instead of caching it.
 */
package com.cydara.mytvsuper.atv.ui.player

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ActivityDefaultFactoryProvider(
    private val activity: ComponentActivity
) : Function0<ViewModelProvider.Factory?> {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
