/*
 * Setting option that pairs an id with up to four nullable enum choices; each secondary
 * constructor fills exactly one of them. writeToParcel and Creator.createFromParcel must stay in
 * step. Each enum is written as a presence int, followed only when it is 1 by the constant's name,
 * and reading walks the same sequence. Adding, removing or reordering a field means changing both
 * methods together.
 */
package com.cydara.mytvsuper.atv.model

import android.os.Parcel
import android.os.Parcelable
import com.cydara.mytvsuper.atv.enum_.AutoPlay
import com.cydara.mytvsuper.atv.enum_.Channel
import com.cydara.mytvsuper.atv.enum_.Language
import com.cydara.mytvsuper.atv.enum_.Quality

data class SettingListItem(
    val id: Int,
    val quality: Quality? = null,
    val language: Language? = null,
    val autoPlay: AutoPlay? = null,
    val channel: Channel? = null
) : Parcelable {
    /**
     * Each overload sets one enum and leaves the other three null, and the call picks the overload
     * from the argument's type.
     */
    constructor(id: Int, quality: Quality) : this(id, quality, null, null, null)
    constructor(id: Int, language: Language) : this(id, null, language, null, null)
    constructor(id: Int, autoPlay: AutoPlay) : this(id, null, null, autoPlay, null)
    constructor(id: Int, channel: Channel) : this(id, null, null, null, channel)

    override fun describeContents(): Int {
        return 0
    }

    /**
     * For example, an item with only language set writes id, 0, 1, the language name, 0, 0, so the
     * number of values written varies with how many enums are present.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        if (quality == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(quality.name)
        }
        if (language == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(language.name)
        }
        if (autoPlay == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(autoPlay.name)
        }
        if (channel == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(channel.name)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SettingListItem> = Creator()
    }

    class Creator : Parcelable.Creator<SettingListItem> {
        override fun createFromParcel(parcel: Parcel): SettingListItem {
            // Named arguments are evaluated in source order here, so the reads follow the write
            // order. valueOf throws IllegalArgumentException if a stored name no longer matches
            // any constant of its enum.
            return SettingListItem(
                id = parcel.readInt(),
                quality = if (parcel.readInt() == 0) null else Quality.valueOf(parcel.readString()!!),
                language = if (parcel.readInt() == 0) null else Language.valueOf(parcel.readString()!!),
                autoPlay = if (parcel.readInt() == 0) null else AutoPlay.valueOf(parcel.readString()!!),
                channel = if (parcel.readInt() == 0) null else Channel.valueOf(parcel.readString()!!),
            )
        }

        override fun newArray(size: Int): Array<SettingListItem?> {
            return arrayOfNulls(size)
        }

    }
}
