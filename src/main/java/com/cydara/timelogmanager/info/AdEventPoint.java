package com.cydara.timelogmanager.info;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

/**
 * One preset ad event: its time in seconds (-1 marks an empty slot), the action keyword and the
 * extra custom parameters sent with the ad request. Travels inside AdBundle as a Parcelable.
 */
public class AdEventPoint implements Parcelable {
    private double time = -1;
    private String keyword;
    private HashMap<String, String> additionalCustParam;

    public AdEventPoint() {
    }

    public void init(double time, String keyword, HashMap<String, String> additionalCustParam) {
        this.time = time;
        this.keyword = keyword;
        this.additionalCustParam = additionalCustParam;
    }

    public double getTime() {
        return time;
    }

    public String getKeyword() {
        return keyword;
    }

    public HashMap<String, String> getAdditionalCustParam() {
        return additionalCustParam;
    }

    protected AdEventPoint(Parcel in) {
        time = in.readDouble();
        keyword = in.readString();
        additionalCustParam = (HashMap<String, String>) in.readSerializable();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(time);
        dest.writeString(keyword);
        dest.writeSerializable(additionalCustParam);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AdEventPoint> CREATOR = new Creator<AdEventPoint>() {
        @Override
        public AdEventPoint createFromParcel(Parcel in) {
            return new AdEventPoint(in);
        }

        @Override
        public AdEventPoint[] newArray(int size) {
            return new AdEventPoint[size];
        }
    };

    @Override
    public String toString() {
        return "AdEventPoint{" +
                "time=" + time +
                ", keyword='" + keyword + '\'' +
                ", additionalCustParam=" + additionalCustParam +
                '}';
    }
}
