/*
 * Holds an optional PIN card that Gson fills from the "pin_card" key and that moves between
 * Android components as a Parcelable.
 */
package com.cydara.gone.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class CheckPinCardWithAccountResponse(
        @SerializedName("pin_card")
        val pin_card: PinCard?):BossBaseResponse() {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading int marks presence, 0 for null and 1 for a card, and createFromParcel reads
        // that int before handing the rest of the parcel to the card's creator.
        if (pin_card == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            pin_card.writeToParcel(parcel, flags)
        }
    }
    companion object CREATOR : Parcelable.Creator<CheckPinCardWithAccountResponse> {
        override fun createFromParcel(parcel: Parcel): CheckPinCardWithAccountResponse {
            return CheckPinCardWithAccountResponse(
                if (parcel.readInt() == 0) null else PinCard.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<CheckPinCardWithAccountResponse?> {
            return arrayOfNulls(size)
        }
    }

}
