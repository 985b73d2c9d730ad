/*
 * Appends built programme rows directly to the fragment's rows and advances the shared row index
 * past any extra rows.
 */
package com.cydara.mytvsuper.atv.ui.home

import com.cydara.mytvsuper.atv.listrow.MultilineRow
import kotlin.jvm.internal.Ref

internal class ProgrammeRowsAdder(
    private val rowIndex: Ref.IntRef,
    private val fragment: HomeFragment
) : (List<MultilineRow>) -> Unit {
    override fun invoke(result: List<MultilineRow>) {
        if (result.size > 1) rowIndex.element += result.size - 1
        fragment.rows.addAll(result)
    }
}
