/*
 * Models one address that Gson maps from snake_case JSON keys and that travels through an Android
 * Parcel. The Parcel constructor reads values in exactly the order writeToParcel writes them.
 * CREATOR calls that constructor when the framework rebuilds an Address.
 */
package com.cydara.gone.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class Address(
    @SerializedName("id")
    val id: Int?,

    @SerializedName("kind")
    val kind: String?,

    @SerializedName("flat_key")
    val flatKey: String?,

    @SerializedName("flat")
    val flat: String?,

    @SerializedName("floor")
    val floor: String?,

    @SerializedName("block_key")
    val blockKey: String?,

    @SerializedName("block")
    val block: String?,

    @SerializedName("building")
    val building: String?,

    @SerializedName("estate")
    val estate: String?,

    @SerializedName("street_number")
    val streetNumber: String?,

    @SerializedName("street")
    val street: String?,

    @SerializedName("lot")
    val lot: String?,

    @SerializedName("district")
    val district: String?,

    @SerializedName("territory")
    val territory: String?,

    @SerializedName("country")
    val country: String?,
    ) : Parcelable {

    /**
     * Arguments are evaluated left to right, so the reads follow the write order. The first int is
     * a presence flag for id, and a second int is read only when that flag is nonzero.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A nullable Int needs a flag because writeInt takes no null: id 7 writes 1 then 7, while
        // null writes only 0.
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        // writeString accepts null itself, so strings need no flag. Reordering any of these
        // without also reordering the constructor would shift values into the wrong fields.
        parcel.writeString(kind)
        parcel.writeString(flatKey)
        parcel.writeString(flat)
        parcel.writeString(floor)
        parcel.writeString(blockKey)
        parcel.writeString(block)
        parcel.writeString(building)
        parcel.writeString(estate)
        parcel.writeString(streetNumber)
        parcel.writeString(street)
        parcel.writeString(lot)
        parcel.writeString(district)
        parcel.writeString(territory)
        parcel.writeString(country)
    }

    /**
     * 0 means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Address> {
        override fun createFromParcel(parcel: Parcel): Address {
            return Address(parcel)
        }

        override fun newArray(size: Int): Array<Address?> {
            return arrayOfNulls(size)
        }
    }
}
