/*
 * Wraps one optional profile under the "profile" JSON key and parcels it as a presence flag
 * followed by the profile's own fields written inline.
 */
package com.cydara.gone.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/*
*   Request body that wraps the profile to send.
* */
data class ProfileRequest(
    @SerializedName("profile")
    val profile: Profile?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val profile = profile
        if (profile == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The profile's fields are inlined, so createFromParcel must call Profile.CREATOR
            // right after reading the flag.
            profile.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ProfileRequest> {
        override fun createFromParcel(parcel: Parcel): ProfileRequest = ProfileRequest(
            if (parcel.readInt() == 0) null else Profile.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<ProfileRequest?> = arrayOfNulls(size)
    }
}
