/*
 * Reports the id of a clicked search tab.
 */
package com.cydara.mytvsuper.atv.listener

interface OnSearchTabClickListener {
    fun onSearchTabClick(
        tabId: Int
    )
}
