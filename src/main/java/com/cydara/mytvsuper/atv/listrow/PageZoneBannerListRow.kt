/*
 * List row tied to a custom page object, with an optional banner image string; it always passes a
 * null homepage row item to the base row.
 */
package com.cydara.mytvsuper.atv.listrow

import androidx.leanback.widget.HeaderItem
import androidx.leanback.widget.ObjectAdapter
import com.cydara.gone.model.V2CustomPageObject

class PageZoneBannerListRow(rowIndex: Long, headerItem: HeaderItem, adapter: ObjectAdapter,
                            titleEn: String, modelType: String, v2CustomPageObject: V2CustomPageObject? = null, val bannerImage: String?, type:String = "", documentId: String? = null):
        BaseListRow(rowIndex,headerItem,adapter,titleEn,modelType,v2HomepageRowItem = null,v2CustomPageObject = v2CustomPageObject, type = type, documentId = documentId)
{
}
