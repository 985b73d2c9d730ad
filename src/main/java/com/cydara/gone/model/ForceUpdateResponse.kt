/*
 * Models the reply to an upgrade check: needUpgrade must be passed in, and version, message and
 * url default to null.
 */
package com.cydara.gone.model

import com.google.gson.annotations.SerializedName

data class ForceUpdateResponse(
        @SerializedName("need_upgrade")
        val needUpgrade: Boolean?,
        @SerializedName("version")
        val version: String? = null,
        @SerializedName("message")
        val message: String? = null,
        @SerializedName("url")
        val url: String? = null

)
