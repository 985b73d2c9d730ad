/*
 * Copies Firestore row items into each editorial_pick row of the custom page whose ref matches
 * documentId, and emits the Firestore data on the subject only when the call is not the first and
 * the items are non-empty. The shared isInit flag is cleared on every call, even when nothing
 * matches.
 */
package com.cydara.mytvsuper.atv.repository

import com.cydara.gone.model.FireStoreData
import com.cydara.gone.model.V2CustomPageResponse
import io.reactivex.subjects.BehaviorSubject
import io.swagger.client.model.RowItemObject
import kotlin.jvm.internal.Ref

internal class CustomPageRowsUpdater(
    private val customPageResponse: V2CustomPageResponse?,
    private val isInit : Ref.BooleanRef,
    private val documentId: String,
    private val fireStoreUpdatedSubject: BehaviorSubject<FireStoreData>
) : (FireStoreData, List<RowItemObject>) -> Unit {
    override fun invoke(fireStoreData: FireStoreData, rowItems: List<RowItemObject>) {
        // Read once, so every matching row in this call sees the same flag even though the loop
        // clears isInit.
        val wasInit = isInit.element
        customPageResponse?.let { cpr ->
            cpr.rows?.filter { it.type == "editorial_pick" && it.ref?.documentId == documentId }?.forEach {
                it.items = rowItems
                if (!wasInit && rowItems.isNotEmpty()) {
                    fireStoreUpdatedSubject.onNext(fireStoreData)
                }
                isInit.element = false
            }
        }
        isInit.element = false
    }
}
