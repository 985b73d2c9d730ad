/*
 * Carries the fields of a purchase request, sent as JSON under the snake_case names in the
 * annotations, and carries them through an Android Parcel. Strings go straight into the parcel,
 * which accepts null. Each nullable Boolean is written as a presence flag plus a value. The Parcel
 * constructor reads in exactly the order writeToParcel writes, so the two must change together.
 */
package com.cydara.gone.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PurchaseRequest(
    @SerializedName("pin") val pin: String?,
    @SerializedName("pin_card") val pin_card: String?,
    @SerializedName("code") val code: String?,
    @SerializedName("skip_pin_checking") val skipPinChecking: Boolean?,
    @SerializedName("tvod_deducted_from_package") val tvodDeductedFromPackage: Boolean?,
    @SerializedName("id_type") val id_type: String?,
    @SerializedName("id_value") val id_value: String?,
    @SerializedName("paid_by_creditcard") val paidByCreditcard: Boolean?,
    @SerializedName("dry_run") val dryRun: Boolean?,
    @SerializedName("agent") val agent: String?

) : Parcelable {
    /**
     * Read order: three strings, two nullable booleans, id_type and id_value, two more nullable
     * booleans, then agent. Moving any single read out of place misaligns every field after it.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(pin)
        parcel.writeString(pin_card)
        parcel.writeString(code)
        // A nullable Boolean takes one or two ints. True writes 1,1, false writes 1,0 and null
        // writes a single 0. The constructor's takeIf turns that lone 0 back into null without
        // reading a second int.
        if (skipPinChecking == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (skipPinChecking) 1 else 0)
        }
        if (tvodDeductedFromPackage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (tvodDeductedFromPackage) 1 else 0)
        }
        // These two strings sit between the two pairs of booleans, and the constructor reads them
        // at the same position.
        parcel.writeString(id_type)
        parcel.writeString(id_value)
        if (paidByCreditcard == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (paidByCreditcard) 1 else 0)
        }
        if (dryRun == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (dryRun) 1 else 0)
        }
        // agent is written last, matching the final readString in the constructor.
        parcel.writeString(agent)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PurchaseRequest> {
        override fun createFromParcel(parcel: Parcel): PurchaseRequest {
            return PurchaseRequest(parcel)
        }

        override fun newArray(size: Int): Array<PurchaseRequest?> {
            return arrayOfNulls(size)
        }
    }
}
