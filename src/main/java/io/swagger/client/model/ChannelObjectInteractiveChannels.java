/*
 * Holds one entry of a channel's interactive_channels list. It has four nullable fields that Gson
 * binds to snake_case JSON keys, plus chained or plain setters and value equality over those
 * fields. Its Parcel support lets the entries travel inside a parceled ChannelObject list, with
 * writeToParcel and the Parcel constructor keeping the same field order.
 */
package io.swagger.client.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import io.swagger.v3.oas.annotations.media.Schema;

import java.math.BigDecimal;
import java.util.Objects;

public class ChannelObjectInteractiveChannels implements Parcelable {

    @SerializedName("network_code")
    private String networkCode = null;
    /**
     * As a BigDecimal, 5 and 5.0 count as different values in equals.
     */
    @SerializedName("channel_no")
    private BigDecimal channelNo = null;
    @SerializedName("name_tc")
    private String nameTc = null;
    @SerializedName("name_en")
    private String nameEn = null;

    /**
     * Leaves all four fields null; Gson and fluent building start from this state.
     */
    public ChannelObjectInteractiveChannels() {
    }

    /**
     * Returns this so that calls chain; setNetworkCode is the plain, void form.
     */
    public ChannelObjectInteractiveChannels networkCode(String networkCode) {
        this.networkCode = networkCode;
        return this;
    }

    /**
     * Get networkCode
     * @return networkCode
     **/
    @Schema(description = "")
    public String getNetworkCode() {
        return networkCode;
    }

    public void setNetworkCode(String networkCode) {
        this.networkCode = networkCode;
    }

    public ChannelObjectInteractiveChannels channelNo(BigDecimal channelNo) {
        this.channelNo = channelNo;
        return this;
    }

    /**
     * Get channelNo
     * @return channelNo
     **/
    @Schema(description = "")
    public BigDecimal getChannelNo() {
        return channelNo;
    }

    public void setChannelNo(BigDecimal channelNo) {
        this.channelNo = channelNo;
    }

    public ChannelObjectInteractiveChannels nameTc(String nameTc) {
        this.nameTc = nameTc;
        return this;
    }

    /**
     * Get nameTc
     * @return nameTc
     **/
    @Schema(description = "")
    public String getNameTc() {
        return nameTc;
    }

    public void setNameTc(String nameTc) {
        this.nameTc = nameTc;
    }

    public ChannelObjectInteractiveChannels nameEn(String nameEn) {
        this.nameEn = nameEn;
        return this;
    }

    /**
     * Get nameEn
     * @return nameEn
     **/
    @Schema(description = "")
    public String getNameEn() {
        return nameEn;
    }

    public void setNameEn(String nameEn) {
        this.nameEn = nameEn;
    }


    /**
     * Two entries are equal only if they are of the same class and all four fields match under
     * Objects.equals, which treats two nulls as equal.
     */
    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ChannelObjectInteractiveChannels channelObjectInteractiveChannels = (ChannelObjectInteractiveChannels) o;
        return Objects.equals(this.networkCode, channelObjectInteractiveChannels.networkCode) &&
                Objects.equals(this.channelNo, channelObjectInteractiveChannels.channelNo) &&
                Objects.equals(this.nameTc, channelObjectInteractiveChannels.nameTc) &&
                Objects.equals(this.nameEn, channelObjectInteractiveChannels.nameEn);
    }

    @Override
    public int hashCode() {
        // Uses the same four fields as equals, so equal entries share a hash.
        return Objects.hash(networkCode, channelNo, nameTc, nameEn);
    }


    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class ChannelObjectInteractiveChannels {\n");

        sb.append("    networkCode: ").append(toIndentedString(networkCode)).append("\n");
        sb.append("    channelNo: ").append(toIndentedString(channelNo)).append("\n");
        sb.append("    nameTc: ").append(toIndentedString(nameTc)).append("\n");
        sb.append("    nameEn: ").append(toIndentedString(nameEn)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Null prints as null, and every embedded newline gets four spaces after it so multi-line
     * values stay indented.
     */
    private String toIndentedString(java.lang.Object o) {
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }


    /**
     * Android finds this static field by name when it unparcels entries, for example as elements
     * of ChannelObject's list.
     */
    public static final Parcelable.Creator<ChannelObjectInteractiveChannels> CREATOR = new Parcelable.Creator<ChannelObjectInteractiveChannels>() {
        @Override
        public ChannelObjectInteractiveChannels createFromParcel(Parcel source) {
            return new ChannelObjectInteractiveChannels(source);
        }

        @Override
        public ChannelObjectInteractiveChannels[] newArray(int size) {
            return new ChannelObjectInteractiveChannels[size];
        }
    };

    /**
     * Must read in the order writeToParcel writes: network code, channel number, then the two
     * names. A mismatch shifts the values and breaks the casts.
     */
    ChannelObjectInteractiveChannels(Parcel in) {
        this.networkCode = (String) in.readValue(null);
        this.channelNo = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
        this.nameTc = (String) in.readValue(null);
        this.nameEn = (String) in.readValue(null);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags each value with its type, so null fields survive the round trip.
        dest.writeValue(this.networkCode);
        dest.writeValue(this.channelNo);
        dest.writeValue(this.nameTc);
        dest.writeValue(this.nameEn);
    }
}
