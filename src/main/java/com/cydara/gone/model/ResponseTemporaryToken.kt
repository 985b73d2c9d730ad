/*
 * Carries an optional QrCodeSearch under the JSON key temporary_token_mapping, which defaults to
 * null when it is omitted. Its Parcel form starts with an int flag: 0 means null and nothing more
 * is written, while 1 means the QrCodeSearch's own data follows.
 */
package com.cydara.gone.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ResponseTemporaryToken(
    @SerializedName("temporary_token_mapping")
    val temporaryTokenMapping: QrCodeSearch? = null
): BossBaseResponse() {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (temporaryTokenMapping == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            temporaryTokenMapping.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<ResponseTemporaryToken> {
        override fun createFromParcel(parcel: Parcel): ResponseTemporaryToken {
            // The flag must be read before anything else, so that the Parcel position sits at
            // QrCodeSearch's first value when its CREATOR runs.
            return ResponseTemporaryToken(
                if(parcel.readInt() == 0){
                    null}
                else {
                    QrCodeSearch.CREATOR.createFromParcel(parcel)
                }
            )
        }

        override fun newArray(size: Int): Array<ResponseTemporaryToken?> {
            return arrayOfNulls(size)
        }
    }
}
