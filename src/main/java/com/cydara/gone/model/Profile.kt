/*
 * Holds one profile's fields, mapped by Gson from the JSON keys named in the annotations, and
 * flattens them into an Android Parcel and back. writeToParcel writes the fields in constructor
 * order, and CREATOR.createFromParcel reads them back in that same order, so the two must always
 * change together. A field added to only one of them shifts every later read. Int, Boolean and
 * list values get a presence flag before the value, while strings carry no flag.
 */
package com.cydara.gone.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/*
*   Profile APIs use this class to receive/send profile specific input/output.
* */

data class Profile(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("profile_name")
    var profileName: String? = null,
    @SerializedName("gender")
    var gender: String? = null,
    @SerializedName("month_of_birth")
    var monthOfBirth: Int? = null,
    @SerializedName("year_of_birth")
    var yearOfBirth: Int? = null,
    @SerializedName("profile_icon_id")
    var profileIconId: String? = null,
    @SerializedName("profile_class")
    var profileClass: String? = null,
    @SerializedName("profile_color")
    var profileColor: String? = null,
    @SerializedName("interested_genre")
    var interestedGenre: MutableList<Int?>? = null,
    @SerializedName("status")
    var status: String? = null,
    @SerializedName("is_default")
    var isDefault: Boolean? = null,
    @SerializedName("profile_number")
    var profileNumber: Int? = null
) : Parcelable {

    /**
     * No file descriptors are written, so the contents mask is 0.
     */
    override fun describeContents(): Int = 0

    // Every nullable value is preceded by a 0/1 flag telling whether it is present.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The var property is copied to a local so Kotlin can smart-cast it to non-null between
        // the check and the write.
        val id = id
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(id)
        }
        // Strings need no flag because Parcel.writeString records null itself and readString
        // returns it.
        dest.writeString(profileName)
        dest.writeString(gender)
        val monthOfBirth = monthOfBirth
        if (monthOfBirth == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(monthOfBirth)
        }
        val yearOfBirth = yearOfBirth
        if (yearOfBirth == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(yearOfBirth)
        }
        dest.writeString(profileIconId)
        dest.writeString(profileClass)
        dest.writeString(profileColor)
        // The list is written as a flag, then its size, then a flag and value for each element;
        // for example, [3, null] becomes 1, 2, 1, 3, 0.
        val interestedGenre = interestedGenre
        if (interestedGenre == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(interestedGenre.size)
            for (genre in interestedGenre) {
                if (genre == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    dest.writeInt(genre)
                }
            }
        }
        dest.writeString(status)
        val isDefault = isDefault
        if (isDefault == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The Boolean is stored as int 1 or 0, so true is written as 1, 1 and null as a lone
            // 0.
            dest.writeInt(if (isDefault) 1 else 0)
        }
        val profileNumber = profileNumber
        if (profileNumber == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(profileNumber)
        }
    }

    companion object CREATOR : Parcelable.Creator<Profile> {
        /**
         * Arguments are evaluated left to right, so each flag is read before the value it guards,
         * and a 0 flag skips the value read just as writeToParcel wrote none.
         */
        override fun createFromParcel(parcel: Parcel): Profile = Profile(
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else MutableList(parcel.readInt()) {
                // MutableList runs this block once per index in order, reading each element's flag
                // and then its value.
                if (parcel.readInt() == 0) null else parcel.readInt()
            },
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readInt()
        )

        /**
         * Returns an array of the given size with every slot null.
         */
        override fun newArray(size: Int): Array<Profile?> = arrayOfNulls(size)
    }
}
