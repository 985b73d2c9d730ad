/*
 * Request body that names a statement by id, with an optional print flag, for Gson and Android
 * Parcels. Each nullable field is written as a presence Int followed by its value, so null stays
 * distinct from false or a real id.
 */
package com.cydara.gone.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class StatementDetailRequest(
        @SerializedName("statement_id") val statementId: Int?,
        @SerializedName("print") val print: Boolean?
): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StatementDetailRequest> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (statementId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(statementId)
        }
        if (print == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // print is stored as an Int: true writes 1 and false writes 0. The reader treats any
            // nonzero value as true.
            parcel.writeInt(if (print) 1 else 0)
        }
    }

    class Creator: Parcelable.Creator<StatementDetailRequest> {
        /**
         * Reads in the order written: flag, id, flag, print. For example, the Ints 1, 7, 0 rebuild
         * statementId 7 with print null.
         */
        override fun createFromParcel(parcel: Parcel): StatementDetailRequest {
            return StatementDetailRequest(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<StatementDetailRequest?> {
            return arrayOfNulls(size)
        }
    }
}
