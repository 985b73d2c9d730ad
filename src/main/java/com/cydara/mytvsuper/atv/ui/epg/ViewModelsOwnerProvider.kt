package com.cydara.mytvsuper.atv.ui.epg

import androidx.lifecycle.ViewModelStoreOwner

/**
 * A simple implementation for providing [ViewModelStoreOwner] object.
 *
 * @property ownerProducer A lambda to be invoke that returns [ViewModelStoreOwner].
 *
 * @see by viewModels
 */
internal class ViewModelsOwnerProvider(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    /**
     * Calls the producer on every invoke, so any caching has to come from the producer or from a
     * Lazy wrapped around this.
     */
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
