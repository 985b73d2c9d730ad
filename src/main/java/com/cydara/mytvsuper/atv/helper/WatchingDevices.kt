/*
 * Pairs each constant with the snake_case field name string held in value.
 */
package com.cydara.mytvsuper.atv.helper

enum class WatchingDevices(val value : String) {
    CHANNEL_NUMBER("channel_number"),
    CONTENT_TYPE("content_type"),
    DEVICE_TYPE("device_type"),
    EPISODE_NUMBER("episode_number"),
    TITLE_EN("title_en"),
    TITLE_TC("title_tc"),
}
