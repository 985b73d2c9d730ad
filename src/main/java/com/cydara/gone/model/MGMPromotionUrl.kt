/*
 * Holds an agent, an optional language and an untyped tracking map under their JSON keys. It
 * parcels them as two strings followed by a generic value, and CREATOR reads them back in that
 * same order.
 */
package com.cydara.gone.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MGMPromotionUrl(
    @SerializedName("agent") val agent: String?,
    @SerializedName("language") val language: String? = null,
    @SerializedName("tracking_map") val trackingMap: Any? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(agent)
        parcel.writeString(language)
        // writeValue throws at runtime if trackingMap holds a type that Parcel cannot write.
        parcel.writeValue(trackingMap)
    }

    companion object CREATOR : Parcelable.Creator<MGMPromotionUrl> {
        override fun createFromParcel(parcel: Parcel) = MGMPromotionUrl(
            parcel.readString(),
            parcel.readString(),
            parcel.readValue(MGMPromotionUrl::class.java.classLoader)
        )

        override fun newArray(size: Int): Array<MGMPromotionUrl?> = arrayOfNulls(size)
    }
}
