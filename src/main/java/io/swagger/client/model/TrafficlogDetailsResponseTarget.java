/*
 * Holds one "target" traffic-log entry. It has three strings (action, ad_type, dfn) and two
 * numbers (event_time, part_no) kept as BigDecimal. Gson fills the fields by their SerializedName
 * keys, and code can build an instance with the chained fluent methods or the plain setters. The
 * five fields pass through a Parcel in one fixed order: action, adType, dfn, eventTime, partNo.
 * writeToParcel and the Parcel constructor must keep that order identical. equals, hashCode and
 * toString each cover all five fields.
 */
package io.swagger.client.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import io.swagger.v3.oas.annotations.media.Schema;

import java.math.BigDecimal;
import java.util.Objects;

/**
 * TrafficlogDetailsResponseTarget
 */


public class TrafficlogDetailsResponseTarget implements Parcelable {
  @SerializedName("action")
  private String action = null;

  @SerializedName("ad_type")
  private String adType = null;

  @SerializedName("dfn")
  private String dfn = null;

  /**
   * BigDecimal keeps the JSON number exactly. A large integer is not rounded the way it could be
   * as a double.
   */
  @SerializedName("event_time")
  private BigDecimal eventTime = null;

  @SerializedName("part_no")
  private BigDecimal partNo = null;

  public TrafficlogDetailsResponseTarget() {
  }

  /**
   * Each fluent method returns this, for example new
   * TrafficlogDetailsResponseTarget().action(a).dfn(d).partNo(n).
   */
  public TrafficlogDetailsResponseTarget action(String action) {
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

  public TrafficlogDetailsResponseTarget adType(String adType) {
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

  public TrafficlogDetailsResponseTarget dfn(String dfn) {
    this.dfn = dfn;
    return this;
  }

   /**
   * Get dfn
   * @return dfn
  **/
  @Schema(description = "")
  public String getDfn() {
    return dfn;
  }

  public void setDfn(String dfn) {
    this.dfn = dfn;
  }

  public TrafficlogDetailsResponseTarget eventTime(BigDecimal eventTime) {
    this.eventTime = eventTime;
    return this;
  }

   /**
   * Get eventTime
   * @return eventTime
  **/
  @Schema(description = "")
  public BigDecimal getEventTime() {
    return eventTime;
  }

  public void setEventTime(BigDecimal eventTime) {
    this.eventTime = eventTime;
  }

  public TrafficlogDetailsResponseTarget partNo(BigDecimal partNo) {
    this.partNo = partNo;
    return this;
  }

   /**
   * Get partNo
   * @return partNo
  **/
  @Schema(description = "")
  public BigDecimal getPartNo() {
    return partNo;
  }

  public void setPartNo(BigDecimal partNo) {
    this.partNo = partNo;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    TrafficlogDetailsResponseTarget trafficlogDetailsResponseTarget = (TrafficlogDetailsResponseTarget) o;
    // BigDecimal fields compare scale as well as value. So an event_time of 10 and one of 10.00
    // make two otherwise identical targets unequal.
    return Objects.equals(this.action, trafficlogDetailsResponseTarget.action) &&
        Objects.equals(this.adType, trafficlogDetailsResponseTarget.adType) &&
        Objects.equals(this.dfn, trafficlogDetailsResponseTarget.dfn) &&
        Objects.equals(this.eventTime, trafficlogDetailsResponseTarget.eventTime) &&
        Objects.equals(this.partNo, trafficlogDetailsResponseTarget.partNo);
  }

  @Override
  public int hashCode() {
    // The hash uses the same five fields as equals, so equal targets get equal hashes.
    // BigDecimal.hashCode also depends on scale, which matches its equals.
    return Objects.hash(action, adType, dfn, eventTime, partNo);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class TrafficlogDetailsResponseTarget {\n");
    
    // A field that was never set prints as "null". An object with only action set to "x" prints
    // "action: x" followed by four lines ending in null.
    sb.append("    action: ").append(toIndentedString(action)).append("\n");
    sb.append("    adType: ").append(toIndentedString(adType)).append("\n");
    sb.append("    dfn: ").append(toIndentedString(dfn)).append("\n");
    sb.append("    eventTime: ").append(toIndentedString(eventTime)).append("\n");
    sb.append("    partNo: ").append(toIndentedString(partNo)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

  public int describeContents() {
        return 0;
  }

  /**
   * The three Strings are written first and the two BigDecimals after them. The Parcel constructor
   * relies on this exact sequence.
   */
  public void writeToParcel(Parcel out, int flags) {
      out.writeValue(action);
      out.writeValue(adType);
      out.writeValue(dfn);
      out.writeValue(eventTime);
      out.writeValue(partNo);
  }

  public static final Parcelable.Creator<TrafficlogDetailsResponseTarget> CREATOR
        = new Parcelable.Creator<TrafficlogDetailsResponseTarget>() {
      public TrafficlogDetailsResponseTarget createFromParcel(Parcel in) {
          return new TrafficlogDetailsResponseTarget(in);
      }

      public TrafficlogDetailsResponseTarget[] newArray(int size) {
          return new TrafficlogDetailsResponseTarget[size];
      }
  };

  TrafficlogDetailsResponseTarget(Parcel in) {
      // The reads mirror the write order. A reordered String read swaps values silently, while a
      // String landing in a BigDecimal slot fails at the cast with a ClassCastException.
      action = (String) in.readValue(null);
      adType = (String) in.readValue(null);
      dfn = (String) in.readValue(null);
      // BigDecimal comes back through Parcel's Serializable path, so the value and scale that were
      // written are restored.
      eventTime = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
      partNo = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
    }
}
