package com.cydara.mytvsuper.atv.ui.epg

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * A simple implementation for providing [ViewModelStore] object.
 *
 * @property ownerLazy Lazily delegate property that return the [ViewModelStoreOwner] holding the [ViewModelStore].
 *
 * @see by viewModels
 */
internal class ViewModelsStoreProvider(
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    /**
     * Resolves the owner only when invoked, so the store is not looked up while this provider is
     * being built.
     */
    override fun invoke(): ViewModelStore = ownerLazy.value.viewModelStore
}
