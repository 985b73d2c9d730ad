/*
 * Holds one home row: its type, ref, titles, template and items. Items and tags start null, and
 * the three flags start false.
 */
package com.cydara.mytvsuper.atv.model

import io.swagger.client.model.RowItemObject
import io.swagger.client.model.V2HomepageRowItemTemplate

data class HomeItem(
    val type: String?,
    val ref: String?,
    var titleTc: String?,
    var titleEn: String?,
    var template: V2HomepageRowItemTemplate?,
    var items: List<RowItemObject>? = null,
    var isLoaded: Boolean = false,
    var hasMore: Boolean = false,
    var isFreeEpisodesOnly: Boolean = false,
    var tags: List<Int>? = null
)
