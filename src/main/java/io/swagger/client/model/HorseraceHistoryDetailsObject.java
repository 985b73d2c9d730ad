/*
 * Holds one past race record for a horse, parsed by Gson from JSON whose snake_case keys map onto
 * fields through SerializedName annotations, and carries it between Android components as a
 * Parcelable. Paired fields ending in V and H hold parallel values, namely clip ids, video ids and
 * tag lists, under keys ending in _v and _h. Each of the seventeen fields starts as null and is
 * set by a chained fluent method or a plain setter, and the two tag lists can also grow one item
 * at a time. writeToParcel and the Parcel constructor must walk the fields in the same order, and
 * equals, hashCode and toString cover all seventeen.
 */
package io.swagger.client.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import io.swagger.v3.oas.annotations.media.Schema;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.threeten.bp.OffsetDateTime;

/**
 * HorseraceHistoryDetailsObject
 */

public class HorseraceHistoryDetailsObject implements Parcelable {
  /**
   * year and yearRaceNo are BigDecimal, so JSON numbers keep their exact form; because BigDecimal
   * equality compares scale, 2020 and 2020.0 make two records unequal.
   */
  @SerializedName("year")
  private BigDecimal year = null;

  @SerializedName("year_race_no")
  private BigDecimal yearRaceNo = null;

  /**
   * raceDate stays a plain String, and this class does no date parsing on it.
   */
  @SerializedName("race_date")
  private String raceDate = null;

  @SerializedName("location")
  private String location = null;

  /**
   * The JSON key class maps to propertyClass because class is a reserved word in Java and cannot
   * name a field.
   */
  @SerializedName("class")
  private String propertyClass = null;

  @SerializedName("clip_id_v")
  private BigDecimal clipIdV = null;

  @SerializedName("clip_id_h")
  private BigDecimal clipIdH = null;

  @SerializedName("video_id_v")
  private BigDecimal videoIdV = null;

  @SerializedName("video_id_h")
  private BigDecimal videoIdH = null;

  /**
   * Both tag lists stay null until they are set or until the first add call creates them.
   */
  @SerializedName("clip_tags_v")
  private List<BasicTagObject> clipTagsV = null;

  @SerializedName("clip_tags_h")
  private List<BasicTagObject> clipTagsH = null;

  @SerializedName("result")
  private String result = null;

  @SerializedName("jockey_id")
  private String jockeyId = null;

  @SerializedName("jockey_name")
  private String jockeyName = null;

  @SerializedName("gate")
  private BigDecimal gate = null;

  @SerializedName("points")
  private BigDecimal points = null;

  /**
   * actualWeight is kept as text, unlike the numeric gate and points fields.
   */
  @SerializedName("actual_weight")
  private String actualWeight = null;

  public HorseraceHistoryDetailsObject() {
  }

  /**
   * Fluent setter: it stores the value and returns this so calls can chain; setYear does the same
   * store and returns nothing.
   */
  public HorseraceHistoryDetailsObject year(BigDecimal year) {
    this.year = year;
    return this;
  }

   /**
   * Get year
   * @return year
  **/
  @Schema(description = "")
  public BigDecimal getYear() {
    return year;
  }

  public void setYear(BigDecimal year) {
    this.year = year;
  }

  public HorseraceHistoryDetailsObject yearRaceNo(BigDecimal yearRaceNo) {
    this.yearRaceNo = yearRaceNo;
    return this;
  }

   /**
   * Get yearRaceNo
   * @return yearRaceNo
  **/
  @Schema(description = "")
  public BigDecimal getYearRaceNo() {
    return yearRaceNo;
  }

  public void setYearRaceNo(BigDecimal yearRaceNo) {
    this.yearRaceNo = yearRaceNo;
  }

  public HorseraceHistoryDetailsObject raceDate(String raceDate) {
    this.raceDate = raceDate;
    return this;
  }

   /**
   * Get raceDate
   * @return raceDate
  **/
  @Schema(description = "")
  public String getRaceDate() {
    return raceDate;
  }

  public void setRaceDate(String raceDate) {
    this.raceDate = raceDate;
  }

  public HorseraceHistoryDetailsObject location(String location) {
    this.location = location;
    return this;
  }

   /**
   * Get location
   * @return location
  **/
  @Schema(description = "")
  public String getLocation() {
    return location;
  }

  public void setLocation(String location) {
    this.location = location;
  }

  public HorseraceHistoryDetailsObject propertyClass(String propertyClass) {
    this.propertyClass = propertyClass;
    return this;
  }

   /**
   * Get propertyClass
   * @return propertyClass
  **/
  @Schema(description = "")
  public String getPropertyClass() {
    return propertyClass;
  }

  public void setPropertyClass(String propertyClass) {
    this.propertyClass = propertyClass;
  }

  public HorseraceHistoryDetailsObject clipIdV(BigDecimal clipIdV) {
    this.clipIdV = clipIdV;
    return this;
  }

   /**
   * Get clipIdV
   * @return clipIdV
  **/
  @Schema(description = "")
  public BigDecimal getClipIdV() {
    return clipIdV;
  }

  public void setClipIdV(BigDecimal clipIdV) {
    this.clipIdV = clipIdV;
  }

  public HorseraceHistoryDetailsObject clipIdH(BigDecimal clipIdH) {
    this.clipIdH = clipIdH;
    return this;
  }

   /**
   * Get clipIdH
   * @return clipIdH
  **/
  @Schema(description = "")
  public BigDecimal getClipIdH() {
    return clipIdH;
  }

  public void setClipIdH(BigDecimal clipIdH) {
    this.clipIdH = clipIdH;
  }

  public HorseraceHistoryDetailsObject videoIdV(BigDecimal videoIdV) {
    this.videoIdV = videoIdV;
    return this;
  }

   /**
   * Get videoIdV
   * @return videoIdV
  **/
  @Schema(description = "")
  public BigDecimal getVideoIdV() {
    return videoIdV;
  }

  public void setVideoIdV(BigDecimal videoIdV) {
    this.videoIdV = videoIdV;
  }

  public HorseraceHistoryDetailsObject videoIdH(BigDecimal videoIdH) {
    this.videoIdH = videoIdH;
    return this;
  }

   /**
   * Get videoIdH
   * @return videoIdH
  **/
  @Schema(description = "")
  public BigDecimal getVideoIdH() {
    return videoIdH;
  }

  public void setVideoIdH(BigDecimal videoIdH) {
    this.videoIdH = videoIdH;
  }

  /**
   * Stores the caller's list itself rather than a copy, so addClipTagsVItem later appends into
   * that same list.
   */
  public HorseraceHistoryDetailsObject clipTagsV(List<BasicTagObject> clipTagsV) {
    this.clipTagsV = clipTagsV;
    return this;
  }

  public HorseraceHistoryDetailsObject addClipTagsVItem(BasicTagObject clipTagsVItem) {
    // A null list is replaced by an empty ArrayList first, so the first call on a fresh object
    // yields a one-item list.
    if (this.clipTagsV == null) {
      this.clipTagsV = new ArrayList<BasicTagObject>();
    }
    this.clipTagsV.add(clipTagsVItem);
    return this;
  }

   /**
   * Get clipTagsV
   * @return clipTagsV
  **/
  @Schema(description = "")
  public List<BasicTagObject> getClipTagsV() {
    // Returns the live stored list, or null if it was never set or added to, so changes made
    // through it change this record.
    return clipTagsV;
  }

  public void setClipTagsV(List<BasicTagObject> clipTagsV) {
    this.clipTagsV = clipTagsV;
  }

  public HorseraceHistoryDetailsObject clipTagsH(List<BasicTagObject> clipTagsH) {
    this.clipTagsH = clipTagsH;
    return this;
  }

  public HorseraceHistoryDetailsObject addClipTagsHItem(BasicTagObject clipTagsHItem) {
    // Same lazy creation as for clipTagsV, but in a separate list, so adding to H never touches
    // the V list.
    if (this.clipTagsH == null) {
      this.clipTagsH = new ArrayList<BasicTagObject>();
    }
    this.clipTagsH.add(clipTagsHItem);
    return this;
  }

   /**
   * Get clipTagsH
   * @return clipTagsH
  **/
  @Schema(description = "")
  public List<BasicTagObject> getClipTagsH() {
    return clipTagsH;
  }

  public void setClipTagsH(List<BasicTagObject> clipTagsH) {
    this.clipTagsH = clipTagsH;
  }

  public HorseraceHistoryDetailsObject result(String result) {
    this.result = result;
    return this;
  }

   /**
   * Get result
   * @return result
  **/
  @Schema(description = "")
  public String getResult() {
    return result;
  }

  public void setResult(String result) {
    this.result = result;
  }

  public HorseraceHistoryDetailsObject jockeyId(String jockeyId) {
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

  public HorseraceHistoryDetailsObject jockeyName(String jockeyName) {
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

  public HorseraceHistoryDetailsObject gate(BigDecimal gate) {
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

  public HorseraceHistoryDetailsObject points(BigDecimal points) {
    this.points = points;
    return this;
  }

   /**
   * Get points
   * @return points
  **/
  @Schema(description = "")
  public BigDecimal getPoints() {
    return points;
  }

  public void setPoints(BigDecimal points) {
    this.points = points;
  }

  public HorseraceHistoryDetailsObject actualWeight(String actualWeight) {
    this.actualWeight = actualWeight;
    return this;
  }

   /**
   * Get actualWeight
   * @return actualWeight
  **/
  @Schema(description = "")
  public String getActualWeight() {
    return actualWeight;
  }

  public void setActualWeight(String actualWeight) {
    this.actualWeight = actualWeight;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // Comparing getClass instead of using instanceof means a subclass instance never equals an
    // instance of this class.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    HorseraceHistoryDetailsObject horseraceHistoryDetailsObject = (HorseraceHistoryDetailsObject) o;
    // Compares all seventeen fields with Objects.equals, which counts two nulls as equal; the tag
    // lists compare item by item in order.
    return Objects.equals(this.year, horseraceHistoryDetailsObject.year) &&
        Objects.equals(this.yearRaceNo, horseraceHistoryDetailsObject.yearRaceNo) &&
        Objects.equals(this.raceDate, horseraceHistoryDetailsObject.raceDate) &&
        Objects.equals(this.location, horseraceHistoryDetailsObject.location) &&
        Objects.equals(this.propertyClass, horseraceHistoryDetailsObject.propertyClass) &&
        Objects.equals(this.clipIdV, horseraceHistoryDetailsObject.clipIdV) &&
        Objects.equals(this.clipIdH, horseraceHistoryDetailsObject.clipIdH) &&
        Objects.equals(this.videoIdV, horseraceHistoryDetailsObject.videoIdV) &&
        Objects.equals(this.videoIdH, horseraceHistoryDetailsObject.videoIdH) &&
        Objects.equals(this.clipTagsV, horseraceHistoryDetailsObject.clipTagsV) &&
        Objects.equals(this.clipTagsH, horseraceHistoryDetailsObject.clipTagsH) &&
        Objects.equals(this.result, horseraceHistoryDetailsObject.result) &&
        Objects.equals(this.jockeyId, horseraceHistoryDetailsObject.jockeyId) &&
        Objects.equals(this.jockeyName, horseraceHistoryDetailsObject.jockeyName) &&
        Objects.equals(this.gate, horseraceHistoryDetailsObject.gate) &&
        Objects.equals(this.points, horseraceHistoryDetailsObject.points) &&
        Objects.equals(this.actualWeight, horseraceHistoryDetailsObject.actualWeight);
  }

  @Override
  public int hashCode() {
    // Must name the same fields as equals; adding a field to one without the other would let equal
    // records hash differently inside HashMap or HashSet.
    return Objects.hash(year, yearRaceNo, raceDate, location, propertyClass, clipIdV, clipIdH, videoIdV, videoIdH, clipTagsV, clipTagsH, result, jockeyId, jockeyName, gate, points, actualWeight);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class HorseraceHistoryDetailsObject {\n");
    
    // Each field goes on its own line under its Java name, so propertyClass prints as
    // propertyClass and not as class.
    sb.append("    year: ").append(toIndentedString(year)).append("\n");
    sb.append("    yearRaceNo: ").append(toIndentedString(yearRaceNo)).append("\n");
    sb.append("    raceDate: ").append(toIndentedString(raceDate)).append("\n");
    sb.append("    location: ").append(toIndentedString(location)).append("\n");
    sb.append("    propertyClass: ").append(toIndentedString(propertyClass)).append("\n");
    sb.append("    clipIdV: ").append(toIndentedString(clipIdV)).append("\n");
    sb.append("    clipIdH: ").append(toIndentedString(clipIdH)).append("\n");
    sb.append("    videoIdV: ").append(toIndentedString(videoIdV)).append("\n");
    sb.append("    videoIdH: ").append(toIndentedString(videoIdH)).append("\n");
    sb.append("    clipTagsV: ").append(toIndentedString(clipTagsV)).append("\n");
    sb.append("    clipTagsH: ").append(toIndentedString(clipTagsH)).append("\n");
    sb.append("    result: ").append(toIndentedString(result)).append("\n");
    sb.append("    jockeyId: ").append(toIndentedString(jockeyId)).append("\n");
    sb.append("    jockeyName: ").append(toIndentedString(jockeyName)).append("\n");
    sb.append("    gate: ").append(toIndentedString(gate)).append("\n");
    sb.append("    points: ").append(toIndentedString(points)).append("\n");
    sb.append("    actualWeight: ").append(toIndentedString(actualWeight)).append("\n");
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
    // Indents every line after the first of a nested value, so a tag list whose text is "x\ny"
    // prints as "x\n    y" under its label.
    return o.toString().replace("\n", "\n    ");
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    // This write order fixes the read order in the Parcel constructor, so a new field must go at
    // the same position in both methods.
    out.writeValue(year);
    out.writeValue(yearRaceNo);
    out.writeValue(raceDate);
    out.writeValue(location);
    out.writeValue(propertyClass);
    out.writeValue(clipIdV);
    out.writeValue(clipIdH);
    out.writeValue(videoIdV);
    out.writeValue(videoIdH);
    // Each tag list is written as its size followed by each element through writeValue.
    out.writeValue(clipTagsV);
    out.writeValue(clipTagsH);
    out.writeValue(result);
    out.writeValue(jockeyId);
    out.writeValue(jockeyName);
    out.writeValue(gate);
    out.writeValue(points);
    out.writeValue(actualWeight);
  }

  @Override
  public int describeContents() {
    // Zero flags that the parcel holds no special objects such as file descriptors.
    return 0;
  }

  /**
   * Reads the seventeen values back in the order they were written; each cast must match the type
   * written at that position, or it throws ClassCastException.
   */
  HorseraceHistoryDetailsObject(Parcel in) {
    year = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
    yearRaceNo = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
    raceDate = (String) in.readValue(OffsetDateTime.class.getClassLoader());
    location = (String) in.readValue(null);
    propertyClass = (String) in.readValue(null);
    clipIdV = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
    clipIdH = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
    videoIdV = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
    videoIdH = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
    // The BasicTagObject class loader resolves the element classes while each tag list is read
    // back, and the result is cast unchecked to List<BasicTagObject>.
    clipTagsV = (List<BasicTagObject>) in.readValue(BasicTagObject.class.getClassLoader());
    clipTagsH = (List<BasicTagObject>) in.readValue(BasicTagObject.class.getClassLoader());
    result = (String) in.readValue(null);
    jockeyId = (String) in.readValue(null);
    jockeyName = (String) in.readValue(null);
    gate = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
    points = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
    actualWeight = (String) in.readValue(null);
  }

  /**
   * Android finds this static field by the name CREATOR to rebuild records from a Parcel; newArray
   * only allocates an empty array of the requested size.
   */
  public static final Parcelable.Creator<HorseraceHistoryDetailsObject> CREATOR = new Parcelable.Creator<HorseraceHistoryDetailsObject>() {
    @Override
    public HorseraceHistoryDetailsObject createFromParcel(Parcel in) {
      return new HorseraceHistoryDetailsObject(in);
    }
    
    @Override
    public HorseraceHistoryDetailsObject[] newArray(int size) {
      return new HorseraceHistoryDetailsObject[size];
    }
  };

}
