/*
 * Satisfies ProgramGuideGridView.ChildFocusListener with no behavior, so focus changes between
 * grid children are ignored.
 */
package com.cydara.mytvsuper.atv.ui.epg

import android.view.View

import com.cydara.mytvsuper.atv.ui.epg.view.ProgramGuideGridView

class EpgCellNewFragmentChildFocusListener : ProgramGuideGridView.ChildFocusListener {

    override fun onRequestChildFocus(oldFocus: View?, newFocus: View?) {
        // Intentionally empty.
    }

}
