/*
 * Mutable content record with six optional strings and an untyped tracking map, which Gson
 * serializes under the annotated keys. The strings are parcelled in declared order and the map
 * goes last as a generic value.
 */
package com.cydara.gone.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Content(
    @SerializedName("action")
    var action: String? = null,
    @SerializedName("platform")
    var platform: String? = null,
    @SerializedName("cid")
    var cid: String? = null,
    @SerializedName("email")
    var email: String? = null,
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("lang")
    var lang: String? = null,
    @SerializedName("tracking_map")
    val trackingMap: Any? = null) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(action)
        parcel.writeString(platform)
        parcel.writeString(cid)
        parcel.writeString(email)
        parcel.writeString(title)
        parcel.writeString(lang)
        // writeValue stores a type tag ahead of the data so readValue can rebuild it, and it
        // throws if the value's type is one Parcel cannot write.
        parcel.writeValue(trackingMap)
    }

    companion object CREATOR : Parcelable.Creator<Content> {
        override fun createFromParcel(parcel: Parcel): Content {
            return Content(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString(), parcel.readValue(Content::class.java.classLoader))
        }

        override fun newArray(size: Int): Array<Content?> {
            return arrayOfNulls(size)
        }
    }
}
