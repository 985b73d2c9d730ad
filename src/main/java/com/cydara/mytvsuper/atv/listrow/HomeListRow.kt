/*
 * List row that forwards every argument to the base row by position, so the parameter order must
 * match the base constructor; a header item is required.
 */
package com.cydara.mytvsuper.atv.listrow

import androidx.leanback.widget.HeaderItem
import androidx.leanback.widget.ObjectAdapter
import com.cydara.gone.model.V2CustomPageObject
import io.swagger.client.model.V2HomepageRowItem

class HomeListRow(rowIndex: Long, headerItem: HeaderItem, adapter: ObjectAdapter,
                  titleEn: String, modelType: String, v2HomepageRowItem: V2HomepageRowItem? = null,v2CustomPageObject: V2CustomPageObject? = null, type:String = "", documentId: String? = null):
        BaseListRow(rowIndex,headerItem,adapter,titleEn,modelType,v2HomepageRowItem,v2CustomPageObject,type,documentId)
{
}
