package com.cydara.mytvsuper.atv.helper

/**
 * value holds each field's lowercase snake_case key string in a concurrent document.
 */
enum class DocumentField(val value : String) {
    CHANNEL_NUMBER("channel_number"),
    USER_ID("user_id"),
    DEVICE_ID("device_id"),
    DEVICE_TYPE("device_type"),
    MAX_CONCURRENT_COUNT("max_concurrent_count"),
    STATUS("status"),
    CONTENT_ID("content_id"),
    CONTENT_TYPE("content_type"),
    TITLE_EN("title_en"),
    TITLE_TC("title_tc"),
    START_TIME("start_time"),
    UPDATE_TIME("update_time"),
    WATCHING_DEVICES("watching_devices"),
}
