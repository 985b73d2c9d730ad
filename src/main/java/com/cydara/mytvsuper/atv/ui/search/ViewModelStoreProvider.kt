package com.cydara.mytvsuper.atv.ui.search

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(val ownerDelegate: Lazy<ViewModelStoreOwner>) : Function0<ViewModelStore> {
    /**
     * Reading value resolves the lazy owner here, on first call.
     */
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
