/*
 * A ProfileCell holding two nullable, mutable series title strings.
 */
package com.cydara.mytvsuper.atv.model

class HeaderCell(
    var seriesTc: String?,
    var seriesEn: String?
) : ProfileCell()
