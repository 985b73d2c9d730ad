/*
 * Common parent of the app's list rows: rowIndex becomes the ListRow id, and the remaining
 * read-only fields hold row metadata that subclasses forward.
 */
package com.cydara.mytvsuper.atv.listrow

import androidx.leanback.widget.HeaderItem
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.ObjectAdapter
import com.cydara.gone.model.V2CustomPageObject
import io.swagger.client.model.V2HomepageRowItem

/**
 * Metadata defaults to empty strings or null.
 */
open class BaseListRow(
        rowIndex: Long, headerItem: HeaderItem?,
        adapter: ObjectAdapter,
        val titleEn: String = "",
        val modelType: String = "",
        val v2HomepageRowItem: V2HomepageRowItem? = null,
        val v2CustomPageObject: V2CustomPageObject? = null,
        val type: String = "",
        val documentId : String? = null):
        ListRow(rowIndex,headerItem,adapter)
{
}
