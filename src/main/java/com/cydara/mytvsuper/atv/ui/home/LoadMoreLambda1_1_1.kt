/*
 * Casts each array element to HomeItem, keeping order; an element of another type throws
 * ClassCastException.
 */
package com.cydara.mytvsuper.atv.ui.home

import com.cydara.mytvsuper.atv.model.HomeItem

internal object LoadMoreLambda1_1_1 : (Array<Any>) -> List<HomeItem> {
    override fun invoke(it: Array<Any>) = it.map { it as HomeItem }
}
