/*
 * List row that requires a header item and adds an optional image listing; unlike the base row,
 * titleEn and modelType have no defaults here.
 */
package com.cydara.mytvsuper.atv.listrow

import androidx.leanback.widget.HeaderItem
import androidx.leanback.widget.ObjectAdapter
import io.swagger.client.model.ImageListing
import io.swagger.client.model.V2HomepageRowItem

class BannerListRow(rowIndex: Long, headerItem: HeaderItem, adapter: ObjectAdapter, titleEn: String, modelType: String, val imageListing:ImageListing?,v2HomepageRowItem:V2HomepageRowItem?=null, type:String = "", documentId: String? = null):
        BaseListRow(rowIndex,headerItem,adapter,titleEn,modelType,v2HomepageRowItem = v2HomepageRowItem, type = type, documentId = documentId)
