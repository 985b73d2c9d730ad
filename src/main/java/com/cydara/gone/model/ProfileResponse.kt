/*
 * Carries one optional profile under the "profile" key on top of BossBaseResponse, and parcels it
 * as a presence flag followed by the profile's fields written inline.
 */
package com.cydara.gone.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/*
*   Response that carries a single profile.
* */
class ProfileResponse(
    @SerializedName("profile")
    val profile: Profile?
) : BossBaseResponse() {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val profile = profile
        if (profile == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            profile.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<ProfileResponse> {
        override fun createFromParcel(parcel: Parcel): ProfileResponse {
            // A 0 flag yields a null profile without reading further; otherwise Profile.CREATOR
            // reads exactly the fields writeToParcel wrote.
            return ProfileResponse(if (parcel.readInt() == 0) null else Profile.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<ProfileResponse?> {
            return arrayOfNulls(size)
        }
    }
}
