/*
 * Holds the list of BulkDeleteObject entries that Gson maps to the key "histories", and lets the
 * request travel inside an Android Parcel. The Parcel constructor and writeToParcel share one
 * layout: a presence flag, a count, then each item as a Parcelable. CREATOR rebuilds instances
 * through that constructor.
 */
package com.cydara.gone.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import io.swagger.client.model.BulkDeleteObject

data class HistoryBulkDeleteRequest(
    @SerializedName("histories")
    var historyBulkDeleteBody: List<BulkDeleteObject>? = null
): Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null
        else List(parcel.readInt()) {
            parcel.readParcelable<BulkDeleteObject>(HistoryBulkDeleteRequest::class.java.classLoader)
        } as List<BulkDeleteObject>) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val body = historyBulkDeleteBody
        // A null list writes only the flag 0, while an empty list writes 1 then 0, so null and
        // empty stay distinct after a round trip.
        if (body == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(body.size)
            for (item in body) {
                parcel.writeParcelable(item, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HistoryBulkDeleteRequest> {
        override fun createFromParcel(parcel: Parcel): HistoryBulkDeleteRequest {
            return HistoryBulkDeleteRequest(parcel)
        }

        override fun newArray(size: Int): Array<HistoryBulkDeleteRequest?> {
            return arrayOfNulls(size)
        }
    }

}
