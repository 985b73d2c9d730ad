/*
 * Wraps the list of Statement records from a response, extends BossBaseResponse, and moves the
 * list through Parcels. The list is written as a presence flag, then a count, then each
 * Statement's own parcel form. The Creator reads the same layout and hands every element to
 * Statement.CREATOR.
 */
package com.cydara.gone.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class StatementResponse(
        @SerializedName("statements") val statements: List<Statement>?
): BossBaseResponse() {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StatementResponse> = Creator()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (statements == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count tells the reader how many Statements to rebuild. An empty list writes 1,
            // then 0, and comes back as an empty list rather than null.
            parcel.writeInt(statements.size)
            statements.forEach { it.writeToParcel(parcel, flags) }
        }
    }

    class Creator: Parcelable.Creator<StatementResponse> {
        override fun createFromParcel(parcel: Parcel): StatementResponse {
            return StatementResponse(
                    if (parcel.readInt() == 0) null else {
                        val size = parcel.readInt()
                        val list = ArrayList<Statement>(size)
                        repeat(size) {
                            list.add(Statement.CREATOR.createFromParcel(parcel))
                        }
                        list
                    }
            )
        }

        override fun newArray(size: Int): Array<StatementResponse?> {
            return arrayOfNulls(size)
        }
    }
}
