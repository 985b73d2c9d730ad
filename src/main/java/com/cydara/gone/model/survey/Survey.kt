/*
 * Holds one survey's settings as read by Gson from snake_case JSON keys, and passes them between
 * Android components as a Parcelable. A parcel has no field names, so writeToParcel and the Parcel
 * constructor must handle every field in exactly the same order. Booleans travel as 1 or 0 ints.
 * Nested Platform, Popup and Trigger values are written inline through their own writeToParcel and
 * read back through their creators.
 */
package com.cydara.gone.model.survey

import android.os.Parcel
import kotlinx.parcelize.parcelableCreator
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Survey(
    @SerializedName("must_do")
    var mustDo: Boolean,

    @SerializedName("retry_after")
    var retryAfter: Int,

    @SerializedName("platforms")
    var platforms: List<Platform>,

    @SerializedName("pop_up_button_right")
    var popupButtonRight: Popup,

    @SerializedName("id")
    var id: Int,

    @SerializedName("remind_after")
    var remindAfter: Int,

    @SerializedName("name")
    var name: String,

    @SerializedName("priority")
    var priority: Int,

    @SerializedName("triggers_new")
    var triggers: List<Trigger>,

    @SerializedName("disable_pop_up")
    var disablePopup: Boolean,

    @SerializedName("pop_up_button_left")
    var popupButtonLeft: Popup,

    @SerializedName("frequency_cap")
    var frequencyCap: Boolean,

    @SerializedName("reset_after")
    var resetAfter: Int,

    @SerializedName("pop_up_probability")
    var popupProbability: Double,

    @SerializedName("remind_times")
    var remindTimes: Int,

    @SerializedName("drawable")
    var drawable: Boolean,

    @SerializedName("survey_id")
    var surveyId: Int,

    @SerializedName("pop_up_message")
    var popupMessage: Popup

) : Parcelable {
  // Lists are stored as a count followed by the bare elements
  constructor(parcel: Parcel) : this(
      parcel.readInt() != 0,
      parcel.readInt(),
      List(parcel.readInt()) { parcelableCreator<Platform>().createFromParcel(parcel) },
      parcelableCreator<Popup>().createFromParcel(parcel),
      parcel.readInt(),
      parcel.readInt(),
      parcel.readString()!!,
      parcel.readInt(),
      List(parcel.readInt()) { Trigger.CREATOR.createFromParcel(parcel) },
      parcel.readInt() != 0,
      parcelableCreator<Popup>().createFromParcel(parcel),
      parcel.readInt() != 0,
      parcel.readInt(),
      parcel.readDouble(),
      parcel.readInt(),
      parcel.readInt() != 0,
      parcel.readInt(),
      parcelableCreator<Popup>().createFromParcel(parcel))

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    // The constructor reads any non-zero int as true, so 1 gives true and 0 gives false.
    parcel.writeInt(if (mustDo) 1 else 0)
    parcel.writeInt(retryAfter)
    // An empty list writes only 0, and the constructor then builds an empty list without reading
    // anything more for it.
    parcel.writeInt(platforms.size)
    for (platform in platforms) {
      // Each Platform is written with no type header or null marker, which is why the constructor
      // reads it through parcelableCreator<Platform>() rather than readParcelable.
      platform.writeToParcel(parcel, flags)
    }
    popupButtonRight.writeToParcel(parcel, flags)
    parcel.writeInt(id)
    parcel.writeInt(remindAfter)
    // The constructor reads this with readString()!!, so a null here would make it throw on read.
    parcel.writeString(name)
    parcel.writeInt(priority)
    parcel.writeInt(triggers.size)
    for (trigger in triggers) {
      trigger.writeToParcel(parcel, flags)
    }
    parcel.writeInt(if (disablePopup) 1 else 0)
    popupButtonLeft.writeToParcel(parcel, flags)
    parcel.writeInt(if (frequencyCap) 1 else 0)
    parcel.writeInt(resetAfter)
    // This is the only Double, so it must be read with readDouble at this same position.
    parcel.writeDouble(popupProbability)
    parcel.writeInt(remindTimes)
    parcel.writeInt(if (drawable) 1 else 0)
    parcel.writeInt(surveyId)
    // This is the last write. Adding a field needs a matching write here and a read at the same
    // position in the constructor.
    popupMessage.writeToParcel(parcel, flags)
  }

  override fun describeContents(): Int {
    return 0
  }

  /**
   * Naming the companion CREATOR exposes it as the static CREATOR field that Parcelable needs.
   * Surveys also calls it directly to read each element.
   */
  companion object CREATOR : Parcelable.Creator<Survey> {
    override fun createFromParcel(parcel: Parcel): Survey {
      return Survey(parcel)
    }

    /**
     * Returns an array filled with nulls, so size 3 gives [null, null, null].
     */
    override fun newArray(size: Int): Array<Survey?> {
      return arrayOfNulls(size)
    }
  }
}
