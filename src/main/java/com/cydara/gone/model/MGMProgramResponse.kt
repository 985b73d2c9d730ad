/*
 * Holds the program list that Gson fills from the "mgm_programs" key and carries it across a
 * Parcel. writeToParcel writes a presence flag, then a count, then each program in turn, and
 * createFromParcel reads them back in exactly that order, so the two must change together.
 */
package com.cydara.gone.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MGMProgramResponse(
    @SerializedName("mgm_programs") val mgmPrograms: List<MGMProgram>?
) : BossBaseResponse() {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val programs = mgmPrograms
        // A leading 0/1 marks whether the list is present, followed by its size and items
        if (programs == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(programs.size)
            for (program in programs) {
                program.writeToParcel(parcel, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<MGMProgramResponse> {
        override fun createFromParcel(parcel: Parcel): MGMProgramResponse {
            // A 0 flag gives back null, while an empty list writes 1 then 0 and reads back as an
            // empty list, so null and empty stay distinct after a round trip.
            val programs = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<MGMProgram>(size)
                for (i in 0 until size) {
                    // Each item must be read with the same creator whose writeToParcel produced
                    // it.
                    list.add(MGMProgram.CREATOR.createFromParcel(parcel))
                }
                list
            }
            return MGMProgramResponse(programs)
        }

        override fun newArray(size: Int): Array<MGMProgramResponse?> = arrayOfNulls(size)
    }
}
