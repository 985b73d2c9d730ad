/*
 * Generic click callback carrying the clicked item of type T.
 */
package com.cydara.mytvsuper.atv.listener

interface OnItemClickListener<T> {
    fun onItemClick(item: T)
}
