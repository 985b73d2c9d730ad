package com.cydara.media.info;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Interactive-live settings of a channel (bundle key "inter_active_bundle"): whether it is on and
 * which areas it offers.
 */
public class InteractiveBundle implements Parcelable {

    private boolean enable;

    private InteractiveMode interactiveMode;

    public InteractiveBundle(boolean enable, InteractiveMode interactiveMode) {
        this.enable = enable;
        this.interactiveMode = interactiveMode;
    }

    protected InteractiveBundle(Parcel in) {
        enable = in.readByte() != 0;
        int mode = in.readInt();
        interactiveMode = mode < 0 ? null : InteractiveMode.values()[mode];
    }

    public boolean isEnable() {
        return enable;
    }

    public InteractiveMode getInteractiveMode() {
        return interactiveMode;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (enable ? 1 : 0));
        dest.writeInt(interactiveMode == null ? -1 : interactiveMode.ordinal());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<InteractiveBundle> CREATOR = new Creator<InteractiveBundle>() {
        @Override
        public InteractiveBundle createFromParcel(Parcel in) {
            return new InteractiveBundle(in);
        }

        @Override
        public InteractiveBundle[] newArray(int size) {
            return new InteractiveBundle[size];
        }
    };
}
