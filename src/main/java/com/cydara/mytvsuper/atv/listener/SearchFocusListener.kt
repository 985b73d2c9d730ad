/*
 * Lets search views collapse or expand results, move focus, and set the search text.
 */
package com.cydara.mytvsuper.atv.listener

interface SearchFocusListener {
    fun collapseSearchResultUI()
    fun expandSearchResultUI()
    fun focusSearchBar()
    fun focusMenu()

    fun updateSearchEditText(keyword: String)
}
