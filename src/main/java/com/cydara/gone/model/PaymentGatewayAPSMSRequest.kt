/*
 * Request body for a payment-gateway SMS call, holding a nullable send flag, phone fields, offer
 * and campaign codes and a tracking object that Gson serializes with snake_case keys.
 * writeToParcel and the Parcel constructor must keep the same field order, because a Parcel is
 * read back in the same order it was written.
 */
package com.cydara.gone.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PaymentGatewayAPSMSRequest(
    @SerializedName("send_out_sms")
    val sendOutSms: Boolean?,
    @SerializedName("area_code")
    val areaCode: String?,
    @SerializedName("mobile_number")
    val mobileNumber: String?,
    @SerializedName("offer_group_code")
    val offerGroupCode: String?,
    @SerializedName("campaign_code")
    val campaignCode: String?,
    @SerializedName("tracking_map")
    val trackingMap: Any?,

) : Parcelable {
    /**
     * A nullable Boolean uses a presence int. A 0 alone means null, and 1 followed by 1 or 0 means
     * true or false. The first readInt reads the presence int, and the second readInt runs only
     * when that value is nonzero.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(PaymentGatewayAPSMSRequest::class.java.classLoader)

    ) {

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // This writes the presence int, so null gives 0. For example, false writes the two ints 1
        // and 0.
        parcel.writeInt(sendOutSms.let { if (it == null) 0 else 1 })
        sendOutSms?.let { parcel.writeInt(if (it) 1 else 0) }
        parcel.writeString(areaCode)
        parcel.writeString(mobileNumber)
        parcel.writeString(offerGroupCode)
        parcel.writeString(campaignCode)
        // writeValue accepts only types that Parcel supports, so trackingMap must hold such a
        // value or writing will throw.
        parcel.writeValue(trackingMap)


    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PaymentGatewayAPSMSRequest> {
        override fun createFromParcel(parcel: Parcel): PaymentGatewayAPSMSRequest {
            return PaymentGatewayAPSMSRequest(parcel)
        }

        override fun newArray(size: Int): Array<PaymentGatewayAPSMSRequest?> {
            return arrayOfNulls(size)
        }
    }

}
