/*
 * Describes a customer's identity and two opt-in choices, sent under Gson names such as "id_type",
 * and moves them through a Parcel. The strings go first, then each Boolean as a presence int
 * optionally followed by a 0/1 value. createFromParcel reads in that same order, so each nullable
 * Boolean takes one or two ints.
 */
package com.cydara.gone.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class UpdateCustomer(
    @SerializedName("id_type")
    val idType: String?,
    @SerializedName("id_value")
    val idValue: String?,
    @SerializedName("accepts_promotional_info")
    val acceptsPromotionalInfo: Boolean?,
    @SerializedName("accepts_telemarketing")
    val acceptsTelemarketing: Boolean?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Parcel.writeString also stores null, so idType and idValue need no presence markers.
        parcel.writeString(idType)
        parcel.writeString(idValue)
        // Each nullable flag is preceded by an int marking its presence
        if (acceptsPromotionalInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (acceptsPromotionalInfo) 1 else 0)
        }
        if (acceptsTelemarketing == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (acceptsTelemarketing) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UpdateCustomer> {
        override fun createFromParcel(parcel: Parcel): UpdateCustomer {
            return UpdateCustomer(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<UpdateCustomer?> {
            return arrayOfNulls(size)
        }
    }
}
