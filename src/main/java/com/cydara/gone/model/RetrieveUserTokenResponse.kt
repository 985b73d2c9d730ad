/*
 * A response holding an optional TemporaryTokenMapping read from the JSON key
 * temporary_token_mapping. Its Parcel form is an int flag, either 0 for null or 1 followed by the
 * mapping's own data. CREATOR rebuilds it by reading that flag and handing the rest to
 * TemporaryTokenMapping.CREATOR.
 */
package com.cydara.gone.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class RetrieveUserTokenResponse(
    @SerializedName("temporary_token_mapping")
    val temporaryTokenMapping: TemporaryTokenMapping?,
): BossBaseResponse() {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if(temporaryTokenMapping == null){
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            temporaryTokenMapping?.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<RetrieveUserTokenResponse> {
        override fun createFromParcel(parcel: Parcel): RetrieveUserTokenResponse {
            // Any value other than 0 is treated as a mapping that follows.
            return if(parcel.readInt() == 0) {
                RetrieveUserTokenResponse(null)
            } else {
                RetrieveUserTokenResponse(TemporaryTokenMapping.CREATOR.createFromParcel(parcel))
            }
        }

        override fun newArray(size: Int): Array<RetrieveUserTokenResponse?> {
            return arrayOfNulls(size)
        }
    }
}
