package com.cydara.mytvsuper.atv.ui.epg

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * A simple implementation for providing [CreationExtras] object.
 *
 * @property extrasProducer A lambda to be invoke that returns [CreationExtras]
 * @property ownerLazy The lazily delegate property to provide a fallback [CreationExtras]
 *
 * @see by viewModels
 */
internal class ViewModelsExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    /**
     * Order matters: an explicit producer wins, then the owner's default extras if it has them.
     * CreationExtras.Empty is the last resort, so this never returns null.
     */
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke()
            ?: (ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
}
