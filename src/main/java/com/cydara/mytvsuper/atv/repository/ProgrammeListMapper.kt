/*
 * Converts a programme list into row items with one flip per programme, passes them and the
 * more-pages flag to a callback, and returns them.
 */
package com.cydara.mytvsuper.atv.repository

import io.swagger.client.model.BasicFlipitem
import io.swagger.client.model.ProgrammeList
import io.swagger.client.model.RowItemObject

class ProgrammeListMapper(
    private val mappingDataBlock: (List<RowItemObject>, Boolean) -> Unit
) : (ProgrammeList) -> List<RowItemObject> {

    override fun invoke(programmeList: ProgrammeList): List<RowItemObject> {
        return (programmeList.items?.map { basicProgrammeItem ->
            val flips = mutableListOf<BasicFlipitem>()
            flips.add(BasicFlipitem().also {
                it.ref = basicProgrammeItem.programmeId.toString()
                it.nameTc = basicProgrammeItem.nameTc
                it.nameEn = basicProgrammeItem.nameEn
                // Left empty here; the row updaters in this package share the callback's shape and
                // overwrite it with the row type.
                it.type = ""
                it.image = basicProgrammeItem.image
            })
            RowItemObject().also {
                it.flips = flips
            }
        } ?: emptyList<RowItemObject>()).also {
            mappingDataBlock.invoke(it, programmeList.isHasMore)
        }
    }
}
