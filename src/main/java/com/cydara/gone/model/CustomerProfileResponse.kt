/*
 * Wraps a CustomerProfile returned under the customer key and lets it cross component boundaries
 * in a Parcel. Only the profile is written, preceded by an int marker, and createFromParcel reads
 * that marker before deciding whether to delegate to CustomerProfile.CREATOR.
 */
package com.cydara.gone.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class CustomerProfileResponse (
    @SerializedName("customer") val customerProfile: CustomerProfile?
) : BossBaseResponse() {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // 0 marks a missing profile, otherwise 1 followed by the profile
        val customerProfile = this.customerProfile
        if (customerProfile == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The profile writes itself inline, so the reader must use CustomerProfile.CREATOR
            // rather than readParcelable.
            customerProfile.writeToParcel(parcel, flags)
        }
    }

    class Creator : Parcelable.Creator<CustomerProfileResponse> {
        override fun createFromParcel(parcel: Parcel): CustomerProfileResponse {
            return CustomerProfileResponse(
                if (parcel.readInt() == 0) null else CustomerProfile.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<CustomerProfileResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CustomerProfileResponse> = Creator()
    }

}
