/*
 * Reports the keyword string that was clicked.
 */
package com.cydara.mytvsuper.atv.listener

interface OnKeywordClickListener {
    fun onKeywordClick(keyword: String)
}
