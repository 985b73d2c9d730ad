/*
 * Launches the subscription purchase screen for a home episode, passing a remaining TVOD quota
 * when the programme is TVOD. SubscribeServiceGoToPurchaseAction stores all its inputs and calls
 * subscribeServiceGoToPurchase when invoked. That function builds the SubscriptionActivity intent
 * and starts it through MainActivity's startForResult launcher, so the result returns to the
 * activity.
 */
package com.cydara.mytvsuper.atv.ui.home

import com.cydara.gone.model.FilteredPurchasableItemsResponse
import com.cydara.mytvsuper.atv.model.DataForAfterLoginOrPurchase
import com.cydara.mytvsuper.atv.model.HomeEpisodeItem
import com.cydara.mytvsuper.atv.ui.subscription.SubscriptionActivity

import kotlin.jvm.internal.Ref

class SubscribeServiceGoToPurchaseAction(
    private val filteredPurchasableItemsResponse: FilteredPurchasableItemsResponse,
    private val activity: MainActivity,
    private val homeEpisodeItem: HomeEpisodeItem,
    private val tags: List<String>,
    private val randomPurchaseId: Ref.ObjectRef<String>,
    private val index: Int
) : (() -> Unit) {
    /**
     * randomPurchaseId is read through its Ref only at this point, so a value set into element
     * after the action was built is the one sent.
     */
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

/** A programme is TVOD when one of its subscription tags starts with "tvod" (subscribeService's isTVOD). */
internal fun subscribeServiceIsTVOD(item: HomeEpisodeItem): Boolean =
    item.programmeDetails?.tags?.filter { e -> e.type == "subscription_tag" }
        ?.map { e -> e.nameEn }
        ?.firstOrNull { it.startsWith("tvod", true) } != null

/** The purchase step of MainActivity.subscribeService (its local goToPurchase). */
internal fun subscribeServiceGoToPurchase(
    checkInfo: FilteredPurchasableItemsResponse?,
    activity: MainActivity,
    item: HomeEpisodeItem,
    res: List<String>,
    randomPurchaseId: Ref.ObjectRef<String>,
    index: Int
) {
    // Quota is summed over subscriptions applied to the TVOD category of the first normal offer
    // that carries both a category and a quota. For example, two matching subscriptions with 2 and
    // 3 remaining give 5. No such offer, a null subscription list or a non-TVOD programme gives 0.
    val remainingTvodQuota = if (subscribeServiceIsTVOD(item)) {
        val category =
            checkInfo?.purchasableItems?.normalOffer?.firstOrNull { it.tvodCategory != null && it.tvodQuota != null }
        category?.let { offer ->
            item.customerSubscriptions?.subscriptions?.filter {
                offer.tvodCategory == it.item?.appliedTvodCategory
            }?.sumOf { it.item?.remainingTvodQuota ?: 0 }
        } ?: 0
    } else {
        0
    }

    // The video id is passed twice, as an Int and as a string, and DataForAfterLoginOrPurchase
    // carries the programme id, episode id and index.
    activity.startForResult.launch(
        SubscriptionActivity.getIntentForSubscriptionActivityFromMainActivityEpisodeItem(
            activity,
            item.programmeDetails?.image?.landscapeMedium,
            item.episode.programmeId.toInt(),
            item.episode.currEpisode.videoId.toInt(),
            ArrayList(res),
            randomPurchaseId.element,
            remainingTvodQuota,
            item.episode.currEpisode.videoId.toString(),
            DataForAfterLoginOrPurchase(
                item.episode.programmeId.toInt(),
                item.episode.currEpisode.episodeId.toInt(),
                index

            )
        )
    )
}
