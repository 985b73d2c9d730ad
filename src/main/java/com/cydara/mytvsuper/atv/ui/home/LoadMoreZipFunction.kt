/*
 * Turns a LoadMoreZip into a stream of merged rows. Firestore sources are zipped first, then
 * flatMap hands their combined list to LoadMoreFireStoreFunction.
 */
package com.cydara.mytvsuper.atv.ui.home

import com.cydara.mytvsuper.atv.model.HomeItem

import io.reactivex.Observable
import io.reactivex.ObservableSource

internal class LoadMoreZipFunction(
    private val model: HomeViewModel
) : Function1<HomeViewModel.LoadMoreZip, ObservableSource<out ArrayList<HomeItem>>> {


    override fun invoke(loadMoreZip: HomeViewModel.LoadMoreZip): ObservableSource<out ArrayList<HomeItem>> {
        // With no Firestore sources, one emptyHomeItem source is zipped so the chain still emits.
        val fireStoreItemsOb =
            Observable.zip(
                if (loadMoreZip.fireStoreObservables.isEmpty()) arrayListOf(Observable.just(model.emptyHomeItem))
                else loadMoreZip.fireStoreObservables,
                LoadMoreFireStoreZipFunction
            )

        val function =
            LoadMoreFireStoreFunction(
                loadMoreZip,
                model
            )
        return fireStoreItemsOb.flatMap(function::invoke)
    }
}
