/*
 * Handles one batch of loaded rows. Each row with items fills the first matching placeholder in
 * model.homeRows. Placeholders are counted in count and collected in addItems, and both persist
 * across batches. When enough are filled, or none remain pending, ad rows are added, the result is
 * posted to _pendingHomeItems and the subject completes. Otherwise the next batch is emitted.
 */
package com.cydara.mytvsuper.atv.ui.home

import com.cydara.mytvsuper.atv.extension.isSameTags
import com.cydara.mytvsuper.atv.extension.isSubcatTemplate
import com.cydara.mytvsuper.atv.extension.findRef
import com.cydara.mytvsuper.atv.model.HomeItem

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.swagger.client.model.V2HomepageRowItem

import kotlin.jvm.internal.Ref

import timber.log.Timber

internal class LoadMoreResultCallback(
    private val count: Ref.IntRef,
    private val model: HomeViewModel,
    private val addItems: ArrayList<V2HomepageRowItem>,
    private val resultPublishSubject: PublishSubject<Observable<HomeViewModel.LoadMoreZip>>
) : Function1<ArrayList<HomeItem>?, Unit> {
    override fun invoke(list: ArrayList<HomeItem>?) {
        list?.forEach {
            val homeRows = it.items
            // Rows with null or empty items are skipped and never fill a placeholder.
            if (homeRows != null && homeRows.isNotEmpty()) {
                // Three matches are tried: same type, ref and English title; ref alone when both
                // are recom_universal; or equal tags for programme lists and subcat templates.
                model.homeRows?.find { each ->
                    (it.type == each.type
                            && it.ref == each.ref.findRef()
                            && it.titleEn == each.titleEn)
                            || (it.type == "recom_universal"
                            && each.type == "recom_universal"
                            && it.ref == each.ref.findRef()
                            ) || ((it.type == "programme_list"
                            || it.template.isSubcatTemplate())
                            && each.ref.isSameTags(it.tags))
                }?.let { emptyItem ->
                    count.element++

                    emptyItem.titleTc = it.titleTc
                    emptyItem.titleEn = it.titleEn
                    // The loaded ref is copied into all three ref fields of the placeholder.
                    emptyItem.ref.documentId = it.ref
                    emptyItem.ref.programmeId = it.ref
                    emptyItem.ref.ref = it.ref
                    emptyItem.items = homeRows
                    addItems.add(emptyItem)
                }
            }
        }
        // The count accumulates across batches. With loadMoreCount 5, three fills in one batch and
        // two in the next publish on the second batch.
        if (count.element >= model.loadMoreCount) {
            model.updateLoading(false)
            // add ad items
            val addAdItems = model.addAdRow(addItems, model.rowsWithAd)
            model.rowsWithAd.addAll(addAdItems)
            model._pendingHomeItems.value = addAdItems
            Timber.d("pending loading success ===> \n" +
                    addAdItems.map {
                        "(${it.type}, ${it.ref}, ${it.titleTc})"
                    }.joinToString("\n", transform = PendingLogTransform)
            )
            resultPublishSubject.onComplete()
        } else {
            // Requests the next batch of placeholders. A remainingCount of zero means none are
            // left, so insertLastRows are appended before publishing.
            val (remainingCount, nextObservable) = model.getPendingEmptyItemsObservable(model.loadMoreCount)
            if (remainingCount == 0) {
                model.updateLoading(false)
                addItems.addAll(model.insertLastRows)
                // add ad items
                val addAdItems = model.addAdRow(addItems, model.rowsWithAd)
                model.rowsWithAd.addAll(addAdItems)
                model._pendingHomeItems.value = addAdItems
                Timber.d("complete loading all items ===> \n " +
                        addAdItems.map {
                            "(${it.type}, ${it.ref}, ${it.titleTc})"
                        }.joinToString("\n", transform = CompleteLogTransform)
                )
                resultPublishSubject.onComplete()
            } else {
                // Too few rows so far: the next batch is emitted for loading, reusing the same
                // count and addItems.
                resultPublishSubject.onNext(nextObservable)
            }
        }
    }
}
