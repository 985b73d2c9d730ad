/*
 * Turns an untyped producer into an owner supplier; the cast throws if the result is not a
 * ViewModelStoreOwner.
 */
package com.cydara.mytvsuper.atv.ui.search

import androidx.lifecycle.ViewModelStoreOwner

class OwnerProducerWrapper(val ownerProducer: () -> Any?) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner = ownerProducer() as ViewModelStoreOwner
}
