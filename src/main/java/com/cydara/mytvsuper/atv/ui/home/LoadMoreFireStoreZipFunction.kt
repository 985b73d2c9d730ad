package com.cydara.mytvsuper.atv.ui.home

import com.cydara.mytvsuper.atv.model.HomeItem

/**
 * Zip combiner for the load-more Firestore rows: one HomeItem per source, in source order.
 */
internal object LoadMoreFireStoreZipFunction : Function1<Array<Any>, List<HomeItem>> {
    override fun invoke(array: Array<Any>): List<HomeItem> = array.map { it as HomeItem }
}
