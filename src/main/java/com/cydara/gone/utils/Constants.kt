/*
 * Shared string constants: API error codes, the content provider location and column used to read
 * a device serial number, and names of recommendation types.
 */
package com.cydara.gone.utils

object Constants {
    /** API Error code **/
    const val NETWORK_ERROR = "G_00000010"
    const val SERVER_ERROR = "G_00000011"
    const val INVALID_RESPONSE_ERROR = "G_00000012"
    const val CONNECTION_ERROR = "G_00000014"

    /** Getting DeviceId **/
    const val CONTENT_URI = "content://com.cydara.mytvsuper.atv.launcher.provider/serialNumber"
    /**
     * Utils.getDeviceId reads this column from each row the provider at CONTENT_URI returns.
     */
    const val COL_SERIAL_NUMBER = "serial_number"

    /** Recommendation Type **/
    const val TYPE_RECOM_TRENDY = "recom_trendy"
    const val TYPE_RECOM_UNIVERSAL = "recom_universal"
    const val TYPE_RECOM_FREE_PREVIEW = "recom_free_preview"
    const val TYPE_RECOM_LATEST = "latest"
    const val TYPE_RECOM_PERSONLISED = "recom_personalised"
    const val TYPE_HISTORY = "history"
    const val TYPE_EPISODE_LIST = "episode_list"
    const val TYPE_PROGRAMME_LIST = "programme_list"
    const val TYPE_EDITORIAL_PICK = "editorial_pick"
}
