/*
 * Holds a nullable status and a nullable reason, read from the JSON keys status and reason.
 */
package com.cydara.likesumshare.model

import com.google.gson.annotations.SerializedName

data class ServerCloseConnection (
    @SerializedName("status")
    var status: String?,
    @SerializedName("reason")
    var reason: String?
)
