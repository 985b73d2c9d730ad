package com.cydara.mytvsuper.atv.repository

import com.cydara.mytvsuper.atv.model.HomeItem

internal class EpisodeRowFallback(private val episodeItem: HomeItem) : (Throwable) -> HomeItem {
    /**
     * Any error returns the given item unchanged, so failures never propagate.
     */
    override fun invoke(it: Throwable): HomeItem {
        // ignore episode row if error happened
        return episodeItem
    }
}
