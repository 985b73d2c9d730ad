package io.swagger.client.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import io.swagger.v3.oas.annotations.media.Schema;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * ChannelResponse
 */

public class ChannelResponse implements Parcelable {
  @SerializedName("channels")
  private List<ChannelObject> channels = null;

  public ChannelResponse() {
  }

  ChannelResponse(Parcel in) {
    channels = (List<ChannelObject>) in.readValue(ChannelObject.class.getClassLoader());
  }

  public ChannelResponse channels(List<ChannelObject> channels) {
    this.channels = channels;
    return this;
  }

  public ChannelResponse addChannelsItem(ChannelObject channelsItem) {
    if (this.channels == null) {
      this.channels = new ArrayList<ChannelObject>();
    }
    this.channels.add(channelsItem);
    return this;
  }

   /**
   * Get channels
   * @return channels
  **/
  @Schema(description = "")
  public List<ChannelObject> getChannels() {
    return channels;
  }

  public void setChannels(List<ChannelObject> channels) {
    this.channels = channels;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ChannelResponse channelResponse = (ChannelResponse) o;
    return Objects.equals(this.channels, channelResponse.channels);
  }

  @Override
  public int hashCode() {
    return Objects.hash(channels);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class ChannelResponse {\n");
    sb.append("    channels: ").append(toIndentedString(channels)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeValue(channels);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<ChannelResponse> CREATOR = new Parcelable.Creator<ChannelResponse>() {
    @Override
    public ChannelResponse createFromParcel(Parcel in) {
      return new ChannelResponse(in);
    }

    @Override
    public ChannelResponse[] newArray(int size) {
      return new ChannelResponse[size];
    }
  };
}
