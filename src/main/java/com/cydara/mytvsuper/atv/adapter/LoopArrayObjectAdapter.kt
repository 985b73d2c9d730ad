package com.cydara.mytvsuper.atv.adapter

import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.Presenter
import androidx.leanback.widget.PresenterSelector

class LoopArrayObjectAdapter: ArrayObjectAdapter {
    constructor(presenterSelector: PresenterSelector): super(presenterSelector)
    constructor(presenter: Presenter): super(presenter)

    // A non-empty adapter reports a practically endless size so that items wrap around.
    override fun size(): Int {
        return if (super.size() == 0)
            super.size()
        else
            Integer.MAX_VALUE
    }

    override fun get(index: Int): Any {
        // The index wraps modulo the real item count. With 3 items, index 7 maps to item 1.
        return super.get(index % super.size())
    }
}
