/*
 * Handles replay or patrol clicks for a video id, whose tag list may be null.
 */
package com.cydara.mytvsuper.atv.listener

import io.swagger.client.model.BasicTagObject

interface RacingRecordListener {
    fun onClickReplay(videoId: Int, tags: List<BasicTagObject>?)

    fun onClickPatrol(videoId: Int, tags: List<BasicTagObject>?)
}
