package com.cydara.mytvsuper.atv.ui.home

import com.cydara.gone.model.FilteredPurchasableItemsResponse
import com.cydara.mytvsuper.atv.model.HomeEpisodeItem

import kotlin.jvm.internal.Ref

/**
 * Binds the purchase arguments for a later call. The same Ref is passed, so changes made elsewhere
 * to its element reach the purchase.
 */
class SubscribeServiceGoToPurchaseAction(
    private val filteredPurchasableItemsResponse: FilteredPurchasableItemsResponse,
    private val activity: MainActivity,
    private val homeEpisodeItem: HomeEpisodeItem,
    private val tags: List<String>,
    private val randomPurchaseId: Ref.ObjectRef<String>,
    private val index: Int
) : (() -> Unit) {
    override fun invoke() {
        subscribeServiceGoToPurchase(
            filteredPurchasableItemsResponse,
            activity,
            homeEpisodeItem,
            tags,
            randomPurchaseId,
            index
        )
    }
}
