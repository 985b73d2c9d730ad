/*
 * Holds one race card entry that Gson reads from JSON, with each field mapped to a snake_case key
 * by its SerializedName annotation, and carries it between Android components as a Parcelable.
 * Values are set through the no-argument constructor plus plain setters or the chained fluent
 * methods, and every field stays null until it is set. writeToParcel and the Parcel constructor
 * must handle the six fields in the same order, horseNo first and gate last, because Parcel values
 * carry no names. equals, hashCode and toString all cover the same six fields.
 */
package io.swagger.client.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import io.swagger.v3.oas.annotations.media.Schema;

import java.math.BigDecimal;
import java.util.Objects;

/**
 * HorseraceHistoryComingRaceRaceCardObject
 */

public class HorseraceHistoryComingRaceRaceCardObject implements Parcelable {
  /**
   * Numeric fields use BigDecimal, so a JSON number is kept exactly as written; BigDecimal
   * equality also compares scale, so 3 and 3.0 count as different in equals below.
   */
  @SerializedName("horse_no")
  private BigDecimal horseNo = null;

  @SerializedName("horse_id")
  private String horseId = null;

  @SerializedName("horse_name")
  private String horseName = null;

  @SerializedName("jockey_id")
  private String jockeyId = null;

  @SerializedName("jockey_name")
  private String jockeyName = null;

  @SerializedName("gate")
  private BigDecimal gate = null;

  public HorseraceHistoryComingRaceRaceCardObject() {
  }

  /**
   * Fluent setter: it stores the value and returns this so calls can chain, as in new
   * HorseraceHistoryComingRaceRaceCardObject().horseNo(n).gate(g); setHorseNo does the same store
   * and returns nothing.
   */
  public HorseraceHistoryComingRaceRaceCardObject horseNo(BigDecimal horseNo) {
    this.horseNo = horseNo;
    return this;
  }

   /**
   * Get horseNo
   * @return horseNo
  **/
  @Schema(description = "")
  public BigDecimal getHorseNo() {
    return horseNo;
  }

  public void setHorseNo(BigDecimal horseNo) {
    this.horseNo = horseNo;
  }

  public HorseraceHistoryComingRaceRaceCardObject horseId(String horseId) {
    this.horseId = horseId;
    return this;
  }

   /**
   * Get horseId
   * @return horseId
  **/
  @Schema(description = "")
  public String getHorseId() {
    return horseId;
  }

  public void setHorseId(String horseId) {
    this.horseId = horseId;
  }

  public HorseraceHistoryComingRaceRaceCardObject horseName(String horseName) {
    this.horseName = horseName;
    return this;
  }

   /**
   * Get horseName
   * @return horseName
  **/
  @Schema(description = "")
  public String getHorseName() {
    return horseName;
  }

  public void setHorseName(String horseName) {
    this.horseName = horseName;
  }

  public HorseraceHistoryComingRaceRaceCardObject jockeyId(String jockeyId) {
    this.jockeyId = jockeyId;
    return this;
  }

   /**
   * Get jockeyId
   * @return jockeyId
  **/
  @Schema(description = "")
  public String getJockeyId() {
    return jockeyId;
  }

  public void setJockeyId(String jockeyId) {
    this.jockeyId = jockeyId;
  }

  public HorseraceHistoryComingRaceRaceCardObject jockeyName(String jockeyName) {
    this.jockeyName = jockeyName;
    return this;
  }

   /**
   * Get jockeyName
   * @return jockeyName
  **/
  @Schema(description = "")
  public String getJockeyName() {
    return jockeyName;
  }

  public void setJockeyName(String jockeyName) {
    this.jockeyName = jockeyName;
  }

  public HorseraceHistoryComingRaceRaceCardObject gate(BigDecimal gate) {
    this.gate = gate;
    return this;
  }

   /**
   * Get gate
   * @return gate
  **/
  @Schema(description = "")
  public BigDecimal getGate() {
    return gate;
  }

  public void setGate(BigDecimal gate) {
    this.gate = gate;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // Comparing getClass instead of using instanceof means a subclass instance never equals an
    // instance of this class, which keeps equals symmetric.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    HorseraceHistoryComingRaceRaceCardObject horseraceHistoryComingRaceRaceCardObject = (HorseraceHistoryComingRaceRaceCardObject) o;
    // Objects.equals treats two null fields as equal, so two fresh objects with nothing set
    // compare equal.
    return Objects.equals(this.horseNo, horseraceHistoryComingRaceRaceCardObject.horseNo) &&
        Objects.equals(this.horseId, horseraceHistoryComingRaceRaceCardObject.horseId) &&
        Objects.equals(this.horseName, horseraceHistoryComingRaceRaceCardObject.horseName) &&
        Objects.equals(this.jockeyId, horseraceHistoryComingRaceRaceCardObject.jockeyId) &&
        Objects.equals(this.jockeyName, horseraceHistoryComingRaceRaceCardObject.jockeyName) &&
        Objects.equals(this.gate, horseraceHistoryComingRaceRaceCardObject.gate);
  }

  @Override
  public int hashCode() {
    // Hashes exactly the fields that equals compares, so equal objects always give equal hash
    // codes.
    return Objects.hash(horseNo, horseId, horseName, jockeyId, jockeyName, gate);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class HorseraceHistoryComingRaceRaceCardObject {\n");
    
    sb.append("    horseNo: ").append(toIndentedString(horseNo)).append("\n");
    sb.append("    horseId: ").append(toIndentedString(horseId)).append("\n");
    sb.append("    horseName: ").append(toIndentedString(horseName)).append("\n");
    sb.append("    jockeyId: ").append(toIndentedString(jockeyId)).append("\n");
    sb.append("    jockeyName: ").append(toIndentedString(jockeyName)).append("\n");
    sb.append("    gate: ").append(toIndentedString(gate)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    // A null field prints as the word null instead of throwing.
    if (o == null) {
      return "null";
    }
    // Indents every line after the first of a nested value, so "a\nb" becomes "a\n    b" and a
    // multi-line value stays under its label.
    return o.toString().replace("\n", "\n    ");
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    // writeValue puts a type tag before each value, so a null field survives the round trip and
    // readValue can rebuild the right kind of object.
    out.writeValue(horseNo);
    out.writeValue(horseId);
    out.writeValue(horseName);
    out.writeValue(jockeyId);
    out.writeValue(jockeyName);
    out.writeValue(gate);
  }

  @Override
  public int describeContents() {
    // Zero flags that the parcel holds no special objects such as file descriptors.
    return 0;
  }

  /**
   * Reads the fields back in exactly the order writeToParcel wrote them; reordering either side
   * would put values into the wrong fields or make the casts fail.
   */
  HorseraceHistoryComingRaceRaceCardObject(Parcel in) {
    horseNo = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
    horseId = (String) in.readValue(null);
    horseName = (String) in.readValue(null);
    jockeyId = (String) in.readValue(null);
    jockeyName = (String) in.readValue(null);
    gate = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
  }

  /**
   * Android finds this static field by the name CREATOR to rebuild objects from a Parcel; newArray
   * only allocates an empty array of the requested size.
   */
  public static final Parcelable.Creator<HorseraceHistoryComingRaceRaceCardObject> CREATOR = new Parcelable.Creator<HorseraceHistoryComingRaceRaceCardObject>() {
    @Override
    public HorseraceHistoryComingRaceRaceCardObject createFromParcel(Parcel in) {
      return new HorseraceHistoryComingRaceRaceCardObject(in);
    }
    
    @Override
    public HorseraceHistoryComingRaceRaceCardObject[] newArray(int size) {
      return new HorseraceHistoryComingRaceRaceCardObject[size];
    }
  };

}
