/*
 * Request body with an agent, an optional language and an untyped tracking map. Language and
 * tracking map default to null when the request is built in Kotlin, and CREATOR rebuilds all three
 * positionally from a Parcel.
 */
package com.cydara.gone.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MGMPromotionUrlRequest(
    @SerializedName("agent") val agent: String?,
    @SerializedName("language") val language: String? = null,
    @SerializedName("tracking_map") val trackingMap: Any? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(agent)
        parcel.writeString(language)
        parcel.writeValue(trackingMap)
    }

    companion object CREATOR : Parcelable.Creator<MGMPromotionUrlRequest> {
        override fun createFromParcel(parcel: Parcel) = MGMPromotionUrlRequest(
            parcel.readString(),
            parcel.readString(),
            parcel.readValue(MGMPromotionUrlRequest::class.java.classLoader)
        )

        override fun newArray(size: Int): Array<MGMPromotionUrlRequest?> = arrayOfNulls(size)
    }
}
