/*
 * Holds a customer record that Gson fills from the JSON keys named in each @SerializedName, and
 * lets that record travel between Android components as a Parcelable. writeToParcel flattens the
 * fields in declaration order, and CREATOR.createFromParcel reads them back in exactly that order.
 * Both methods must change together whenever a field is added, removed or moved. Strings go
 * through writeString/readString, while each nullable Boolean is stored as a presence int
 * followed, only when non-null, by a value int.
 */
package com.cydara.gone.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CheckCustomer(
    @SerializedName("id")
    val id: String?,

    @SerializedName("sales_channel")
    val salesChannel: String?,

    @SerializedName("customer_stage")
    val customerStage: String?,

    @SerializedName("acceptance_of_eu_cookies_policy")
    val acceptanceOfEUCookiesPolicy: Boolean?,

    @SerializedName("acceptance_of_eu_privacy_notice")
    val acceptanceOfEUPrivacyNotice: Boolean?,

    @SerializedName("acceptance_of_eu_third_party_promo")
    val acceptanceOfEUThirdPartyPromo: Boolean?,

    @SerializedName("need_acceptance_of_eu_third_party_promo")
    val needAcceptanceOfEUThirdPartyPromo: Boolean?,

    @SerializedName("current_ui_customer_description_chi")
    val currentUICustomerDescriptionChi: String?,

    @SerializedName("current_ui_customer_description_eng")
    val currentUICustomerDescriptionEng: String?,

    @SerializedName("temp_login_token")
    val tempLoginToken: String?
) : Parcelable {
    /**
     * Returns 0 because no field holds a file descriptor, so the parcel needs no special content
     * flags.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(salesChannel)
        parcel.writeString(customerStage)
        // A null Boolean writes a single 0, and a present one writes 1 then its bit, so false
        // becomes 1,0 and true becomes 1,1. The reader relies on this leading flag to know whether
        // a second int follows.
        if (acceptanceOfEUCookiesPolicy == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (acceptanceOfEUCookiesPolicy) 1 else 0)
        }
        if (acceptanceOfEUPrivacyNotice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (acceptanceOfEUPrivacyNotice) 1 else 0)
        }
        if (acceptanceOfEUThirdPartyPromo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (acceptanceOfEUThirdPartyPromo) 1 else 0)
        }
        if (needAcceptanceOfEUThirdPartyPromo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (needAcceptanceOfEUThirdPartyPromo) 1 else 0)
        }
        parcel.writeString(currentUICustomerDescriptionChi)
        parcel.writeString(currentUICustomerDescriptionEng)
        parcel.writeString(tempLoginToken)
    }

    companion object CREATOR : Parcelable.Creator<CheckCustomer> {
        override fun createFromParcel(parcel: Parcel): CheckCustomer {
            // Kotlin evaluates these arguments left to right, which keeps the reads in
            // writeToParcel's order. For each Boolean the flag is read first and the value int
            // only when the flag is nonzero, so a null uses up one int and a value uses up two.
            return CheckCustomer(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CheckCustomer?> {
            return arrayOfNulls(size)
        }
    }
}
