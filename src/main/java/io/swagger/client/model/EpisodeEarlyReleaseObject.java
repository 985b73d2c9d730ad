package io.swagger.client.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import io.swagger.v3.oas.annotations.media.Schema;
import java.util.Objects;

/**
 * EpisodeEarlyReleaseObject
 */

public class EpisodeEarlyReleaseObject implements Parcelable {
  @SerializedName("platform_group")
  private EpisodeEarlyReleaseObjectPlatformGroup platformGroup = null;

  @SerializedName("start_time")
  private String startTime = null;

  @SerializedName("end_time")
  private String endTime = null;

  public EpisodeEarlyReleaseObject() {
  }

  EpisodeEarlyReleaseObject(Parcel in) {
    platformGroup = (EpisodeEarlyReleaseObjectPlatformGroup) in.readValue(EpisodeEarlyReleaseObjectPlatformGroup.class.getClassLoader());
    startTime = (String) in.readValue(null);
    endTime = (String) in.readValue(null);
  }

  public EpisodeEarlyReleaseObject platformGroup(EpisodeEarlyReleaseObjectPlatformGroup platformGroup) {
    this.platformGroup = platformGroup;
    return this;
  }

   /**
   * Get platformGroup
   * @return platformGroup
  **/
  @Schema(description = "")
  public EpisodeEarlyReleaseObjectPlatformGroup getPlatformGroup() {
    return platformGroup;
  }

  public void setPlatformGroup(EpisodeEarlyReleaseObjectPlatformGroup platformGroup) {
    this.platformGroup = platformGroup;
  }

  public EpisodeEarlyReleaseObject startTime(String startTime) {
    this.startTime = startTime;
    return this;
  }

   /**
   * Get startTime
   * @return startTime
  **/
  @Schema(description = "")
  public String getStartTime() {
    return startTime;
  }

  public void setStartTime(String startTime) {
    this.startTime = startTime;
  }

  public EpisodeEarlyReleaseObject endTime(String endTime) {
    this.endTime = endTime;
    return this;
  }

   /**
   * Get endTime
   * @return endTime
  **/
  @Schema(description = "")
  public String getEndTime() {
    return endTime;
  }

  public void setEndTime(String endTime) {
    this.endTime = endTime;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    EpisodeEarlyReleaseObject episodeEarlyReleaseObject = (EpisodeEarlyReleaseObject) o;
    return Objects.equals(this.platformGroup, episodeEarlyReleaseObject.platformGroup) &&
        Objects.equals(this.startTime, episodeEarlyReleaseObject.startTime) &&
        Objects.equals(this.endTime, episodeEarlyReleaseObject.endTime);
  }

  @Override
  public int hashCode() {
    return Objects.hash(platformGroup, startTime, endTime);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class EpisodeEarlyReleaseObject {\n");
    sb.append("    platformGroup: ").append(toIndentedString(platformGroup)).append("\n");
    sb.append("    startTime: ").append(toIndentedString(startTime)).append("\n");
    sb.append("    endTime: ").append(toIndentedString(endTime)).append("\n");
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
    dest.writeValue(platformGroup);
    dest.writeValue(startTime);
    dest.writeValue(endTime);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<EpisodeEarlyReleaseObject> CREATOR = new Parcelable.Creator<EpisodeEarlyReleaseObject>() {
    @Override
    public EpisodeEarlyReleaseObject createFromParcel(Parcel in) {
      return new EpisodeEarlyReleaseObject(in);
    }

    @Override
    public EpisodeEarlyReleaseObject[] newArray(int size) {
      return new EpisodeEarlyReleaseObject[size];
    }
  };
}
