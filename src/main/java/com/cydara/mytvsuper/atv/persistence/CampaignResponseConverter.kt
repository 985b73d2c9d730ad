/*
 * Converts a CampaignResponse to and from JSON text with the injected Moshi, so Room can keep it
 * in one string column; each call builds its own adapter.
 */
package com.cydara.mytvsuper.atv.persistence

import androidx.room.TypeConverter
import com.squareup.moshi.Moshi
import com.cydara.mytvsuper.atv.model.Customer.CampaignResponse

import javax.inject.Inject

class CampaignResponseConverter @Inject constructor(private val moshi: Moshi) {

    @TypeConverter
    fun fromString(value: String): CampaignResponse? {
        // fromJson gives null for a JSON null and throws on malformed text, which would surface
        // from the Room read of that row.
        val adapter = moshi.adapter(CampaignResponse::class.java)
        return adapter.fromJson(value)
    }

    @TypeConverter
    fun fromCampaign(type: CampaignResponse?): String {
        val adapter = moshi.adapter(CampaignResponse::class.java)
        return adapter.toJson(type)
    }
}
