package com.cydara.media.info;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A chapter mark of a video (bundle key "chapter_mark_list"): its title and where it starts, in
 * milliseconds.
 */
public class ChapterMarkInfo implements Parcelable {

    private String title;

    private int time;

    public ChapterMarkInfo(String title, int time) {
        this.title = title;
        this.time = time;
    }

    protected ChapterMarkInfo(Parcel in) {
        title = in.readString();
        time = in.readInt();
    }

    public String getTitle() {
        return title;
    }

    public int getTime() {
        return time;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeInt(time);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ChapterMarkInfo> CREATOR = new Creator<ChapterMarkInfo>() {
        @Override
        public ChapterMarkInfo createFromParcel(Parcel in) {
            return new ChapterMarkInfo(in);
        }

        @Override
        public ChapterMarkInfo[] newArray(int size) {
            return new ChapterMarkInfo[size];
        }
    };
}
