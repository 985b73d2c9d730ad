/*
 * Holds a list of Survey results together with the two counts from the same JSON response. It
 * parcels them as a count-prefixed list of inline Survey records, followed by the two ints.
 */
package com.cydara.gone.model.survey

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Surveys(
    @SerializedName("results")
    var results: List<Survey>,

    @SerializedName("num_results")
    var numResults: Int,

    @SerializedName("num_returned")
    var numReturned: Int
) : Parcelable {
  /**
   * Reads in the order of writeToParcel: first the list length, then that many Survey records
   * through Survey.CREATOR, then numResults and numReturned. If any Survey field is written and
   * read in different orders, every value after it is read wrongly.
   */
  constructor(parcel: Parcel) : this(
      List(parcel.readInt()) { Survey.CREATOR.createFromParcel(parcel) },
      parcel.readInt(),
      parcel.readInt()) {
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeInt(results.size)
    for (survey in results) {
      survey.writeToParcel(parcel, flags)
    }
    parcel.writeInt(numResults)
    parcel.writeInt(numReturned)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<Surveys> {
    override fun createFromParcel(parcel: Parcel): Surveys {
      return Surveys(parcel)
    }

    override fun newArray(size: Int): Array<Surveys?> {
      return arrayOfNulls(size)
    }
  }
}
