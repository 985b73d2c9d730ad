/*
 * Sealed base for profile menu entries that carry only a title string.
 */
package com.cydara.mytvsuper.atv.model

sealed class SimpleMenuProfileItem(val title: String): BaseMenuProfileItem
