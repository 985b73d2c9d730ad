/*
 * Response from the payment-gateway SMS call, giving a nullable success flag and a URL, and it
 * extends BossBaseResponse. When written to a Parcel, only success and url are written, so
 * base-class fields are not carried across.
 */
package com.cydara.gone.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class PaymentGatewayAPSMSResponse(
    @SerializedName("success")
    val success: Boolean?,
    @SerializedName("url")
    val url:String?
) : BossBaseResponse(), Parcelable {
    /**
     * Mirrors writeToParcel. A presence int of 0 means success was null. Otherwise a second int
     * follows and is read as true when nonzero.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(success.let { if (it == null) 0 else 1 })
        // The value int is written only when success is not null. The constructor relies on the
        // presence int to know whether to read it.
        success?.let { parcel.writeInt(if (it) 1 else 0) }
        parcel.writeString(url)
    }


    companion object CREATOR : Parcelable.Creator<PaymentGatewayAPSMSResponse> {
        override fun createFromParcel(parcel: Parcel): PaymentGatewayAPSMSResponse {
            return PaymentGatewayAPSMSResponse(parcel)
        }

        override fun newArray(size: Int): Array<PaymentGatewayAPSMSResponse?> {
            return arrayOfNulls(size)
        }
    }
}
