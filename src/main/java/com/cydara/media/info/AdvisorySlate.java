package com.cydara.media.info;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An advisory slate shown before the main video (bundle key "advisoryslate"): its kind, the asset
 * to show and for how many seconds.
 */
public class AdvisorySlate implements Parcelable {

    public enum AdvisorySlateType {
        IMAGE,
        VIDEO
    }

    private AdvisorySlateType slateType;

    private String assetPath;

    private int displayingTime;

    public AdvisorySlate(AdvisorySlateType slateType, String assetPath, int displayingTime) {
        this.slateType = slateType;
        this.assetPath = assetPath;
        this.displayingTime = displayingTime;
    }

    protected AdvisorySlate(Parcel in) {
        int type = in.readInt();
        slateType = type < 0 ? null : AdvisorySlateType.values()[type];
        assetPath = in.readString();
        displayingTime = in.readInt();
    }

    public AdvisorySlateType getSlateType() {
        return slateType;
    }

    public String getAssetPath() {
        return assetPath;
    }

    /**
     * In seconds.
     */
    public int getDisplayingTime() {
        return displayingTime;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(slateType == null ? -1 : slateType.ordinal());
        dest.writeString(assetPath);
        dest.writeInt(displayingTime);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AdvisorySlate> CREATOR = new Creator<AdvisorySlate>() {
        @Override
        public AdvisorySlate createFromParcel(Parcel in) {
            return new AdvisorySlate(in);
        }

        @Override
        public AdvisorySlate[] newArray(int size) {
            return new AdvisorySlate[size];
        }
    };
}
