/*
 * Holds a list of profiles together with two counts and an update_profile_class flag, on top of
 * BossBaseResponse. writeToParcel writes each nullable field as a presence flag followed by its
 * value, in constructor order. createFromParcel reads them back in that same order. The list is
 * written as a size followed by each profile's fields inline, with no per-element flag, since the
 * element type is non-null.
 */
package com.cydara.gone.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/*
*   Response that lists the profiles together with the profile counts.
* */
class ProfilesResponse(
    @SerializedName("max_profile_count")
    val maxProfileCount: Int?,
    @SerializedName("current_profile_count")
    val currentProfileCount: Int?,
    @SerializedName("update_profile_class")
    val updateProfileClass: Boolean?,
    @SerializedName("profiles")
    val profiles: MutableList<Profile>?
) : BossBaseResponse() {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val maxProfileCount = maxProfileCount
        if (maxProfileCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(maxProfileCount)
        }
        val currentProfileCount = currentProfileCount
        if (currentProfileCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(currentProfileCount)
        }
        val updateProfileClass = updateProfileClass
        if (updateProfileClass == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // After the flag, the Boolean is written as int 1 or 0 and decoded on read by
            // comparing it with 0.
            parcel.writeInt(if (updateProfileClass) 1 else 0)
        }
        val profiles = profiles
        if (profiles == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // For two profiles the parcel holds 1, 2, then the first profile's fields, then the
            // second's.
            parcel.writeInt(profiles.size)
            for (profile in profiles) {
                profile.writeToParcel(parcel, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<ProfilesResponse> {
        override fun createFromParcel(parcel: Parcel): ProfilesResponse {
            return ProfilesResponse(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else MutableList(parcel.readInt()) {
                    // Each call reads one whole profile and leaves the parcel at the start of the
                    // next, so list order is kept.
                    Profile.CREATOR.createFromParcel(parcel)
                }
            )
        }

        override fun newArray(size: Int): Array<ProfilesResponse?> {
            return arrayOfNulls(size)
        }
    }
}
