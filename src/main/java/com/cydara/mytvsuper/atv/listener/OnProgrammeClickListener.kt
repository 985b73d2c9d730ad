/*
 * Reports the id of a clicked programme.
 */
package com.cydara.mytvsuper.atv.listener

interface OnProgrammeClickListener {
    fun onProgrammeClick(programmeId: Int)
}
