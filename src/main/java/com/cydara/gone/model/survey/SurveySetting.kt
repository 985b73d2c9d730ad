/*
 * Wraps one frequency cap number from the "frequency_cap" JSON key. It passes through a Parcel as
 * a single int, written by writeToParcel and read back by the Parcel constructor.
 */
package com.cydara.gone.model.survey

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SurveySetting(
    @SerializedName("frequency_cap")
    var frequencyCap: Int
) : Parcelable{
  constructor(parcel: Parcel) : this(
      parcel.readInt())

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeInt(frequencyCap)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<SurveySetting> {
    override fun createFromParcel(parcel: Parcel): SurveySetting {
      return SurveySetting(parcel)
    }

    override fun newArray(size: Int): Array<SurveySetting?> {
      return arrayOfNulls(size)
    }
  }
}
