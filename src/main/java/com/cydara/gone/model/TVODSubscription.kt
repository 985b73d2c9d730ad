/*
 * Holds a TVOD subscription record mapped from JSON keys such as "title_eng" and
 * "remaining_tvod_quota", and flattens it into a Parcel and back. writeToParcel and
 * createFromParcel must keep the same field order. Nullable ints carry a 0/1 presence marker
 * before their value, while strings are written directly.
 */
package com.cydara.gone.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TVODSubscription(
        @SerializedName("id")
        val id: Int?,

        @SerializedName("code")
        val code: String?,

        @SerializedName("title_eng")
        val titleEng: String?,

        @SerializedName("title_chi")
        val titleChi: String?,

        @SerializedName("long_description_eng")
        val longDescriptionEng: String?,

        @SerializedName("long_description_chi")
        val longDescriptionChi: String?,

        @SerializedName("contract_end")
        val contractEnd: String?,

        @SerializedName("remaining_tvod_quota")
        val remainingTvodQuota: Int?,

        @SerializedName("total_tvod_quota")
        val totalTvodQuota: Int?

) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // let returns Unit, which is non-null, so the elvis branch runs only when id is null; id 5
        // writes 1 then 5, while null writes just 0.
        id?.let {
            parcel.writeInt(1)
            parcel.writeInt(id)
        } ?: parcel.writeInt(0)

        // The six strings sit between the id and the two quotas, in exactly the order
        // createFromParcel reads them back.
        parcel.writeString(code)
        parcel.writeString(titleEng)
        parcel.writeString(titleChi)
        parcel.writeString(longDescriptionEng)
        parcel.writeString(longDescriptionChi)
        parcel.writeString(contractEnd)

        remainingTvodQuota?.let {
            parcel.writeInt(1)
            parcel.writeInt(remainingTvodQuota)
        } ?: parcel.writeInt(0)

        totalTvodQuota?.let {
            parcel.writeInt(1)
            parcel.writeInt(totalTvodQuota)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TVODSubscription> {
        override fun createFromParcel(parcel: Parcel): TVODSubscription {
            // Named arguments are evaluated in the order written, so these reads follow the write
            // order; each int field reads its marker and reads a value only when the marker is
            // nonzero.
            return TVODSubscription(
                    id = if(parcel.readInt() == 0) null else parcel.readInt(),
                    code = parcel.readString(),
                    titleEng = parcel.readString(),
                    titleChi = parcel.readString(),
                    longDescriptionEng = parcel.readString(),
                    longDescriptionChi = parcel.readString(),
                    contractEnd = parcel.readString(),
                    remainingTvodQuota = if(parcel.readInt() == 0) null else parcel.readInt(),
                    totalTvodQuota = if(parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<TVODSubscription?> {
            return arrayOfNulls(size)
        }
    }
}
