/*
 * Models a purchase result with four fields (success, a cash-payment flag, an amount and a due
 * date) and parcels them on top of BossBaseResponse. Each nullable value is written as a presence
 * int followed by the value, and the Parcel constructor reads them back in the same order.
 */
package com.cydara.gone.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class PurchaseResponse(
    @SerializedName("success") val success: Boolean?,
    @SerializedName("cash_payment") val cashPayment: Boolean?,
    @SerializedName("cash_payment_amount") val cashPaymentAmount: Double?,
    @SerializedName("cash_payment_due_date") val cashPaymentDueDate: String?
) : BossBaseResponse() {
    /**
     * takeIf yields null when the presence flag is 0, so let never reads a value. Otherwise let
     * reads the boolean int or the double that follows the flag.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readDouble() },
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (success == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (success) 1 else 0)
        }
        if (cashPayment == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (cashPayment) 1 else 0)
        }
        // The amount uses the same flag scheme with a double payload: 12.5 writes 1 then 12.5,
        // while null writes only 0.
        if (cashPaymentAmount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(cashPaymentAmount)
        }
        parcel.writeString(cashPaymentDueDate)
    }

    /**
     * CREATOR is the static field Android uses to rebuild a PurchaseResponse from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<PurchaseResponse> {
        override fun createFromParcel(parcel: Parcel): PurchaseResponse {
            return PurchaseResponse(parcel)
        }

        override fun newArray(size: Int): Array<PurchaseResponse?> {
            return arrayOfNulls(size)
        }
    }
}
