/*
 * List row that adds read-only part and size counts to the base metadata; nothing here computes
 * from them.
 */
package com.cydara.mytvsuper.atv.listrow

import androidx.leanback.widget.HeaderItem
import androidx.leanback.widget.ObjectAdapter
import com.cydara.gone.model.V2CustomPageObject
import io.swagger.client.model.V2HomepageRowItem

/**
 * The header item and adapter come before rowIndex in this constructor, but base arguments are
 * still forwarded in base order.
 */
class MultilineRow(
        headerItem: HeaderItem,
        adapter: ObjectAdapter,
        rowIndex:Long,
        titleEn: String,
        modelType: String,
        val partIndex:Int,
        val numOfRows:Int,
        val numOfColumns:Int,
        val numOfParts:Int,
        v2HomepageRowItem: V2HomepageRowItem? = null,
        v2CustomPageObject: V2CustomPageObject? = null,
        type:String = "",
        documentId: String? = null)
    :
        BaseListRow(
                rowIndex,headerItem,adapter,titleEn,modelType,v2HomepageRowItem,v2CustomPageObject,type,documentId)
{

}
