/*
 * Maps one statement record from JSON through Gson and moves it through Android Parcels.
 * writeToParcel and Creator.createFromParcel must handle the fields in the same order. Each
 * nullable Int gets a leading 0/1 presence flag, so null stays distinct from a real value.
 */
package com.cydara.gone.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Statement(
        @SerializedName("id") val id: Int?,
        @SerializedName("account_id") val accountId: Int?,
        @SerializedName("boss_id") val bossId: String?,
        @SerializedName("statement_date") val statementDate: String?
): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Statement> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Flag 0 means null, and no value follows. Flag 1 means the Int follows: an id of 42
        // writes 1, then 42.
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        if (accountId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(accountId)
        }
        parcel.writeString(bossId)
        parcel.writeString(statementDate)
    }

    class Creator: Parcelable.Creator<Statement> {
        override fun createFromParcel(parcel: Parcel): Statement {
            // Each nullable Int reads its flag first and reads the value only when the flag is
            // nonzero. Kotlin evaluates arguments left to right, which keeps the reads in step
            // with writeToParcel.
            return Statement(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Statement?> {
            return arrayOfNulls(size)
        }
    }
}
