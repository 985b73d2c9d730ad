/*
 * Holds one programme-guide entry that Gson fills from JSON and that Android components pass
 * around as a Parcelable. writeToParcel writes the fields in a fixed order, and
 * CREATOR.createFromParcel reads them back in that same order, so the two must change together.
 * CustomEpgDetailsItem also writes and reads this entry inline, with no class marker, so any
 * change to the layout affects those parcels as well.
 */
package com.cydara.gone.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CustomEpg(
    @SerializedName("start_datetime")
    val startDateTime: String?,
    @SerializedName("programme_title_tc")
    val programmeTitleTc: String?,
    @SerializedName("programme_title_en")
    val programmeTitleEn: String?,
    @SerializedName("episode_no")
    val episodeNo: String?,
    @SerializedName("episode_synopsis_tc")
    val episodeSynopsisTc: String?,
    @SerializedName("episode_synopsis_en")
    val episodeSynopsisEn: String?,
    @SerializedName("onair_codes")
    val onAirCodes: String?,
    @SerializedName("programme_id")
    val programmeId: Int?,
    @SerializedName("programme_path")
    val programmePath: String?,

    var networkCode:String,
    var endDateTime:String
): Parcelable {

    /**
     * Strings are written even when null, because Parcel.writeString accepts null and readString
     * returns it, so nullable strings need no presence flag.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(startDateTime)
        parcel.writeString(programmeTitleTc)
        parcel.writeString(programmeTitleEn)
        parcel.writeString(episodeNo)
        parcel.writeString(episodeSynopsisTc)
        parcel.writeString(episodeSynopsisEn)
        parcel.writeString(onAirCodes)
        // presence flag, followed by the value only when present
        if (programmeId == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(programmeId)
        }
        parcel.writeString(programmePath)

        // The reader unwraps these two with !!, which matches their non-null types.
        parcel.writeString(networkCode)
        parcel.writeString(endDateTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CustomEpg> {
        override fun createFromParcel(parcel: Parcel): CustomEpg {
            // Arguments are positional and follow the write order. For programmeId, a leading 0
            // gives null and reads one int, while a 1 followed by 42 gives 42.
            return CustomEpg(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<CustomEpg?> {
            return arrayOfNulls(size)
        }
    }
}
