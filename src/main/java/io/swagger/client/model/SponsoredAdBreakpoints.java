package io.swagger.client.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import io.swagger.v3.oas.annotations.media.Schema;
import java.math.BigDecimal;
import java.util.Objects;

/**
 * SponsoredAdBreakpoints
 */

public class SponsoredAdBreakpoints implements Parcelable {
  @SerializedName("time")
  private BigDecimal time = null;

  @SerializedName("action")
  private String action = null;

  @SerializedName("ad_type")
  private String adType = null;

  public SponsoredAdBreakpoints() {
  }

  SponsoredAdBreakpoints(Parcel in) {
    time = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
    action = (String) in.readValue(null);
    adType = (String) in.readValue(null);
  }

  public SponsoredAdBreakpoints time(BigDecimal time) {
    this.time = time;
    return this;
  }

   /**
   * Get time
   * @return time
  **/
  @Schema(description = "")
  public BigDecimal getTime() {
    return time;
  }

  public void setTime(BigDecimal time) {
    this.time = time;
  }

  public SponsoredAdBreakpoints action(String action) {
    this.action = action;
    return this;
  }

   /**
   * Get action
   * @return action
  **/
  @Schema(description = "")
  public String getAction() {
    return action;
  }

  public void setAction(String action) {
    this.action = action;
  }

  public SponsoredAdBreakpoints adType(String adType) {
    this.adType = adType;
    return this;
  }

   /**
   * Get adType
   * @return adType
  **/
  @Schema(description = "")
  public String getAdType() {
    return adType;
  }

  public void setAdType(String adType) {
    this.adType = adType;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    SponsoredAdBreakpoints sponsoredAdBreakpoints = (SponsoredAdBreakpoints) o;
    return Objects.equals(this.time, sponsoredAdBreakpoints.time) &&
        Objects.equals(this.action, sponsoredAdBreakpoints.action) &&
        Objects.equals(this.adType, sponsoredAdBreakpoints.adType);
  }

  @Override
  public int hashCode() {
    return Objects.hash(time, action, adType);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class SponsoredAdBreakpoints {\n");
    sb.append("    time: ").append(toIndentedString(time)).append("\n");
    sb.append("    action: ").append(toIndentedString(action)).append("\n");
    sb.append("    adType: ").append(toIndentedString(adType)).append("\n");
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
    dest.writeValue(time);
    dest.writeValue(action);
    dest.writeValue(adType);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<SponsoredAdBreakpoints> CREATOR = new Parcelable.Creator<SponsoredAdBreakpoints>() {
    @Override
    public SponsoredAdBreakpoints createFromParcel(Parcel in) {
      return new SponsoredAdBreakpoints(in);
    }

    @Override
    public SponsoredAdBreakpoints[] newArray(int size) {
      return new SponsoredAdBreakpoints[size];
    }
  };
}
