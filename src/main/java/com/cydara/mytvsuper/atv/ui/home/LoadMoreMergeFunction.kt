/*
 * Merges Firestore, universal and other results into one list. It then keeps, in the order of
 * model.emptyItems, only the rows that match a placeholder already marked loaded.
 */
package com.cydara.mytvsuper.atv.ui.home

import com.cydara.mytvsuper.atv.extension.isSubcatTemplate
import com.cydara.mytvsuper.atv.model.HomeItem

internal class LoadMoreMergeFunction(
    private val result: ArrayList<HomeItem>,
    private val fireStoreItems: List<HomeItem>,
    private val model: HomeViewModel
) : Function2<List<HomeItem>, Array<out Any>, ArrayList<HomeItem>> {
    override fun invoke(universalResult: List<HomeItem>, otherResult: Array<out Any>): ArrayList<HomeItem> {
        result.addAll(fireStoreItems)
        result.addAll(universalResult)
        // Throws ClassCastException if any zipped element is not a HomeItem.
        result.addAll(otherResult.map { it as HomeItem })
        val loadedPendingHomeItems = model.emptyItems.filter { it.isLoaded }

        val filterPendingHomeItems = loadedPendingHomeItems
            .map { homeItem ->
                result.find {
                    // Plain rows match by ref. Programme lists and subcat templates match when
                    // their tags contain each other's and have equal size, so [a,b] matches [b,a].
                    // A placeholder with null tags never matches those rows.
                    if (it.type != "programme_list" && !it.template.isSubcatTemplate()) {
                        it.ref == homeItem.ref
                    } else {
                        it.tags != null && it.tags!!.containsAll(homeItem.tags ?: emptyList())
                                && it.tags?.size == homeItem.tags?.size
                    }
                }
            }.filterNotNull()
        return ArrayList(filterPendingHomeItems)
    }
}
