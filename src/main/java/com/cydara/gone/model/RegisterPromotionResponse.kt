/*
 * Wraps an optional RegisterPromotion in a BossBaseResponse subtype and parcels it behind a
 * presence flag. writeToParcel writes 0 for null, or 1 followed by the nested object's own fields.
 * CREATOR reads that flag first to decide whether to decode a RegisterPromotion from the same
 * Parcel.
 */
package com.cydara.gone.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class RegisterPromotionResponse(
    @SerializedName("register_promotion")
    var registerPromotion: RegisterPromotion?
): BossBaseResponse() {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (registerPromotion == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            registerPromotion?.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<RegisterPromotionResponse> {
        override fun createFromParcel(parcel: Parcel): RegisterPromotionResponse {
            // Any nonzero flag is taken to mean nested data follows.
            return if(parcel.readInt() == 0) {
                RegisterPromotionResponse(null)
            } else {
                RegisterPromotionResponse(RegisterPromotion.CREATOR.createFromParcel(parcel))
            }
        }

        override fun newArray(size: Int): Array<RegisterPromotionResponse?> {
            return arrayOfNulls(size)
        }
    }
}
