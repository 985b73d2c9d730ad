/*
 * Reports the id of a clicked favorite tab.
 */
package com.cydara.mytvsuper.atv.listener

interface OnFavoriteTabClickListener {
    fun onFavoriteTabClick(
        tabId: Int
    )
}
