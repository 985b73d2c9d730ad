package com.cydara.media.api.dataobject;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A sidecar subtitle of a video (bundle key "subtitle_list"): its language and the URL of its file.
 */
public class SubtitleItemObject implements Parcelable {

    private final String language;

    private final String url;

    public SubtitleItemObject(String language, String url) {
        this.language = language;
        this.url = url;
    }

    protected SubtitleItemObject(Parcel in) {
        language = in.readString();
        url = in.readString();
    }

    public String getLanguage() {
        return language;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(language);
        dest.writeString(url);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SubtitleItemObject> CREATOR = new Creator<SubtitleItemObject>() {
        @Override
        public SubtitleItemObject createFromParcel(Parcel in) {
            return new SubtitleItemObject(in);
        }

        @Override
        public SubtitleItemObject[] newArray(int size) {
            return new SubtitleItemObject[size];
        }
    };
}
