/*
 * Holds the result of an offer-group retain call as Gson fields on top of BossBaseResponse.
 * writeToParcel writes the four fields declared here, and CREATOR reads them back in the same
 * order. Each nullable value carries a leading 0 or 1 int.
 */
package com.cydara.gone.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class OfferGroupRetainResponse(
        @SerializedName("success") val success: Boolean?,
        @SerializedName("cash_payment") val cashPayment: Boolean?,
        @SerializedName("cash_payment_amount") val cashPaymentAmount: Double?,
        @SerializedName("cash_payment_due_date") val cashPaymentDueDate: String?
) : BossBaseResponse() {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (success == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (success) 1 else 0)
        }
        if (cashPayment == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (cashPayment) 1 else 0)
        }
        // An amount of 12.5 writes 1 then the double, while null writes only 0, so no double is
        // read back.
        if (cashPaymentAmount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(cashPaymentAmount)
        }
        dest.writeString(cashPaymentDueDate)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OfferGroupRetainResponse> {
            override fun createFromParcel(parcel: Parcel): OfferGroupRetainResponse {
                return OfferGroupRetainResponse(
                        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                        if (parcel.readInt() != 0) parcel.readDouble() else null,
                        parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<OfferGroupRetainResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
