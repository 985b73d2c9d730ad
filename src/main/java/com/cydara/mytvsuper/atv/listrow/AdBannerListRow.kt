/*
 * Leanback list row with no header item, carrying a mutable visibility value.
 */
package com.cydara.mytvsuper.atv.listrow

import androidx.leanback.widget.ObjectAdapter

class AdBannerListRow(rowIndex: Long, adapter: ObjectAdapter, var visibility: Int = 0,type: String = ""):
        BaseListRow(rowIndex,null, adapter,type= type)
{
}
