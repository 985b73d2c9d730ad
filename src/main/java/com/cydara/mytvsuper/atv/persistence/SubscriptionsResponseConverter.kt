/*
 * Lets Room store a list of SubscriptionsResponse as one JSON text column, encoding and decoding
 * it with the injected Moshi.
 */
package com.cydara.mytvsuper.atv.persistence

import androidx.room.TypeConverter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.cydara.mytvsuper.atv.model.Customer.SubscriptionsResponse

import javax.inject.Inject

class SubscriptionsResponseConverter @Inject constructor(private val moshi: Moshi) {

    @TypeConverter
    fun fromString(value: String): List<SubscriptionsResponse>? {
        // Moshi needs the full List<SubscriptionsResponse> type built with
        // Types.newParameterizedType, because the element type is erased at runtime and
        // List::class.java alone would not carry it.
        val type = Types.newParameterizedType(List::class.java, SubscriptionsResponse::class.java)
        val adapter = moshi.adapter<List<SubscriptionsResponse>>(type)
        return adapter.fromJson(value)
    }

    @TypeConverter
    fun fromSubscriptions(type: List<SubscriptionsResponse>?): String {
        val listType = Types.newParameterizedType(List::class.java, SubscriptionsResponse::class.java)
        val adapter = moshi.adapter<List<SubscriptionsResponse>>(listType)
        return adapter.toJson(type)
    }
}
