/*
 * Holds six optional strings that Gson fills from the JSON keys named in SerializedName, and lets
 * Android pass them between components as a Parcel. A Parcel stores values by position with no
 * names, so the Parcel constructor and writeToParcel must handle the fields in the same order.
 * CREATOR is the hook Android calls to rebuild an instance.
 */
package com.cydara.gone.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class RegisterPromotion(
    @SerializedName("home_reg_row_icon_image_tc")
    var homeRegRowIconImageTc: String?,
    @SerializedName("home_reg_row_icon_image_en")
    var homeRegRowIconImageEn: String?,
    @SerializedName("home_reg_background_icon_image_tc")
    var homeRegBackgroundIconImageTc: String?,
    @SerializedName("home_reg_background_icon_image_en")
    var homeRegBackgroundIconImageEn: String?,
    @SerializedName("home_reg_title_tc")
    var homeRegTitleTc: String?,
    @SerializedName("home_reg_title_en")
    var homeRegTitleEn: String?,
) : Parcelable {
    /**
     * Reads the six strings in declaration order. A field written as null comes back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // This order must match the reads in the Parcel constructor. Swapping two lines here would
        // silently swap two values after a round trip.
        parcel.writeString(homeRegRowIconImageTc)
        parcel.writeString(homeRegRowIconImageEn)
        parcel.writeString(homeRegBackgroundIconImageTc)
        parcel.writeString(homeRegBackgroundIconImageEn)
        parcel.writeString(homeRegTitleTc)
        parcel.writeString(homeRegTitleEn)
    }

    /**
     * Returns 0 because no field is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RegisterPromotion> {
        override fun createFromParcel(parcel: Parcel): RegisterPromotion {
            return RegisterPromotion(parcel)
        }

        override fun newArray(size: Int): Array<RegisterPromotion?> {
            return arrayOfNulls(size)
        }
    }
}
