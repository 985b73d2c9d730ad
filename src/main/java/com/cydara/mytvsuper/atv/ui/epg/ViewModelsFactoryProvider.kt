package com.cydara.mytvsuper.atv.ui.epg

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * A simple implementation for providing [ViewModelProvider.Factory] object.
 *
 * @property fragment The [Fragment] instance that might provide [ViewModelProvider.Factory]
 * @property ownerLazy The lazily delegate property to provide a fallback [ViewModelProvider.Factory]
 *
 * @see by viewModels
 */
internal class ViewModelsFactoryProvider(
    private val fragment: Fragment,
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    /**
     * Prefers the owner's own default factory. The fragment's default factory is used only when
     * the owner does not implement HasDefaultViewModelProviderFactory.
     */
    override fun invoke(): ViewModelProvider.Factory =
        (ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
}
