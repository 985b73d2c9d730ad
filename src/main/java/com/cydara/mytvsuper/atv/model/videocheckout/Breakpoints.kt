/*
 * Gson maps one breakpoint record onto this class, turning snake_case JSON keys such as "video_id"
 * into camelCase properties; every field is nullable and null when absent.
 */
package com.cydara.mytvsuper.atv.model.videocheckout

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Breakpoints(

        @SerializedName("id") var id: Int? = null,
        @SerializedName("video_id") var videoId: Int? = null,
        @SerializedName("time") var time: Double? = null,
        @SerializedName("created_at") var createdAt: String? = null,
        @SerializedName("updated_at") var updatedAt: String? = null

) : Serializable
