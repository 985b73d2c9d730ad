/*
 * Writes Firestore row items into each homepage editorial_pick row whose ref matches documentId,
 * and into every Firestore HomeItem, which is then marked loaded. The Firestore data is emitted on
 * the subject when the call is not the first and the items are non-empty. The shared isInit flag
 * is cleared after every call.
 */
package com.cydara.mytvsuper.atv.repository

import com.cydara.gone.model.FireStoreData
import com.cydara.mytvsuper.atv.model.HomeItem
import io.reactivex.subjects.BehaviorSubject
import io.swagger.client.model.RowItemObject
import io.swagger.client.model.V2HomepageRowItem
import kotlin.jvm.internal.Ref

internal class HomeRowsUpdater(
    private val homeData: List<V2HomepageRowItem>?,
    private val isInit: Ref.BooleanRef,
    private val documentId: String,
    private val fireStoreUpdatedSubject: BehaviorSubject<FireStoreData>,
    private val fireStoreItems: List<HomeItem>
) : (FireStoreData, List<RowItemObject>) -> Unit {

    override fun invoke(data: FireStoreData, adapterItems: List<RowItemObject>) {
        homeData?.filter { it.type == "editorial_pick" && it.ref.documentId == documentId }
            ?.forEach {
                it.items = adapterItems
                // Read fresh for each matching row and cleared inside the loop, so on a first call
                // with two matching rows the second row can emit.
                if (!isInit.element && adapterItems.isNotEmpty()) {
                    fireStoreUpdatedSubject.onNext(data)
                }

                isInit.element = false

                // Runs once per matching row, so with no match the Firestore items stay unloaded.
                for (item in fireStoreItems) {
                    item.items = adapterItems
                    item.isLoaded = true
                }
            }
        isInit.element = false
    }
}
