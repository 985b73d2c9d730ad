/*
 * Handles a programme click, passing its id, name, on-shelf flag and type.
 */
package com.cydara.mytvsuper.atv.listener

interface OnFavHisProgrammeClickListener {
    fun onProgrammeClick(
        programmeId: Int,
        programmeName: String,
        onShelf: Boolean,
        programmeType: String
    )
}
