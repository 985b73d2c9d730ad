/*
 * Reports which search result programme object was clicked.
 */
package com.cydara.mytvsuper.atv.listener

import io.swagger.client.model.SearchProgrammeObject

interface OnSearchProgrammeClickListener {
    fun onSearchProgrammeClick(programme: SearchProgrammeObject)
}
