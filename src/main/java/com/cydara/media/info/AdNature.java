/*
 * Enumerates the kinds of ad placement and makes them Parcelable by writing each constant as its
 * ordinal and reading it back by indexing values().
 */
package com.cydara.media.info;

import android.os.Parcel;
import android.os.Parcelable;

public enum AdNature implements Parcelable{
    InStreamAd,
    InStreamAdMAI,
    AdInsertionAtMidroll,
    AdInsertionAtLive,
    AdInsertionAtMidrollMAI,
    AdInsertionAtLiveMAI,
    AdInsertionAtRevertedLiveProg,
    Uwall,
    KeyUp,
    PresetUwall,
    PresetRoll,
    PresetRollMAI,
    FlashSyncUwall,
    ;

    public static final Creator<AdNature> CREATOR = new Creator<AdNature>() {
        @Override
        public AdNature createFromParcel(Parcel in) {
            // Works only while both sides share the same declaration order: reordering or
            // inserting constants remaps ordinals, and an out-of-range int throws
            // ArrayIndexOutOfBoundsException.
            return AdNature.values()[in.readInt()];
        }

        @Override
        public AdNature[] newArray(int size) {
            return new AdNature[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ordinal());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
