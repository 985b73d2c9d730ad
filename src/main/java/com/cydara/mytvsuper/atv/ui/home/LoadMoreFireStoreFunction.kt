/*
 * Builds the second stage of a load-more pass. It takes the combined Firestore items and zips them
 * with the universal and other row sources of a LoadMoreZip. LoadMoreMergeFunction then merges all
 * three into one list.
 */
package com.cydara.mytvsuper.atv.ui.home

import com.cydara.mytvsuper.atv.model.HomeItem

import io.reactivex.Observable
import io.reactivex.ObservableSource

internal class LoadMoreFireStoreFunction(
    private val loadMoreZip: HomeViewModel.LoadMoreZip,
    private val model: HomeViewModel
) : Function1<List<HomeItem>, ObservableSource<out ArrayList<HomeItem>>> {


    override fun invoke(fireStoreItems: List<HomeItem>): ObservableSource<out ArrayList<HomeItem>> {
        val result = ArrayList<HomeItem>()
        // Only the first universal observable is used. An empty list is replaced by a single
        // emptyHomeItem so the outer zip still emits.
        val universalItemsOb = if (loadMoreZip.universalObservables.isNotEmpty()) {
            loadMoreZip.universalObservables[0]
        } else Observable.just(arrayListOf(model.emptyHomeItem))
        // Other sources are zipped into one array. With none, a one-item array of emptyHomeItem is
        // used, because zipping an empty source list completes without emitting.
        val otherObservables = if (loadMoreZip.otherObservables.isNotEmpty()) {
            Observable.zip(
                loadMoreZip.otherObservables,
                IdentityArrayFunction
            )
        } else Observable.just(arrayOf(model.emptyHomeItem))

        val function = LoadMoreMergeFunction(
            result,
            fireStoreItems,
            model
        )
        return Observable.zip(
            universalItemsOb, otherObservables,
            function
        )
    }
}
