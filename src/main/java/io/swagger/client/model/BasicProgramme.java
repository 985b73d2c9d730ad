/*
 * Holds one record decoded by Gson from JSON, using the keys in each @SerializedName, and passes
 * it between Android components as a Parcelable. All sixteen fields are nullable and start null,
 * so a key missing from the JSON stays null. Each field has a getter, a plain setter and a
 * chaining method that returns the same object; there are no list fields, so there are no
 * add...Item helpers. equals, hashCode, toString and the parcel read and write all walk the same
 * sixteen fields, and the read and the write must keep one order.
 */
package io.swagger.client.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import io.swagger.v3.oas.annotations.media.Schema;

import java.math.BigDecimal;
import java.util.Objects;

import org.threeten.bp.OffsetDateTime;

public class BasicProgramme  implements Parcelable {
  
  /**
   * BigDecimal keeps the JSON number exactly as written, including its scale, so ids written as
   * 12.0 and 12 are held as different values.
   */
  @SerializedName("programme_id")
  private BigDecimal programmeId = null;
  @SerializedName("path")
  private String path = null;
  @SerializedName("name_tc")
  private String nameTc = null;
  @SerializedName("name_en")
  private String nameEn = null;
  @SerializedName("long_desc_tc")
  private String longDescTc = null;
  @SerializedName("long_desc_en")
  private String longDescEn = null;
  @SerializedName("version_type")
  private String versionType = null;
  /**
   * Boxed so an absent parental_lock stays null; isParentalLock can then return null, and unboxing
   * that into a boolean throws NullPointerException.
   */
  @SerializedName("parental_lock")
  private Boolean parentalLock = null;
  /**
   * Has the same three states as parentalLock: true, false, or null when the key is missing or the
   * field was never set.
   */
  @SerializedName("enabled")
  private Boolean enabled = null;
  @SerializedName("short_desc_tc")
  private String shortDescTc = null;
  @SerializedName("short_desc_en")
  private String shortDescEn = null;
  /**
   * Kept as the unparsed JSON string; nothing in this class checks that it holds a time or that a
   * start comes before its end.
   */
  @SerializedName("pay_start_time")
  private String payStartTime = null;
  @SerializedName("pay_end_time")
  private String payEndTime = null;
  @SerializedName("free_start_time")
  private String freeStartTime = null;
  @SerializedName("free_end_time")
  private String freeEndTime = null;
  @SerializedName("display_epi_title_only")
  private Boolean displayEpiTitleOnly = null;

  public BasicProgramme() {
  }

   /**
   * Get programmeId
   * @return programmeId
  **/
  @Schema(description = "")
  public BigDecimal getProgrammeId() {
    // Returns the stored BigDecimal; BigDecimal is immutable, so handing out the reference cannot
    // change this object.
    return programmeId;
  }

  public void setProgrammeId(BigDecimal programmeId) {
    this.programmeId = programmeId;
  }

  /**
   * Chaining form of setProgrammeId: it assigns the value and returns this, so new
   * BasicProgramme().programmeId(id).path(p) builds and fills one object in a single expression.
   */
  public BasicProgramme programmeId(BigDecimal programmeId) {
    this.programmeId = programmeId;
    return this;
  }

   /**
   * Get path
   * @return path
  **/
  @Schema(description = "")
  public String getPath() {
    return path;
  }

  /**
   * Stores the given string as is, null included; no format or length check is made.
   */
  public void setPath(String path) {
    this.path = path;
  }

  public BasicProgramme path(String path) {
    this.path = path;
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

  public BasicProgramme nameTc(String nameTc) {
    this.nameTc = nameTc;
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

  public BasicProgramme nameEn(String nameEn) {
    this.nameEn = nameEn;
    return this;
  }

   /**
   * Get longDescTc
   * @return longDescTc
  **/
  @Schema(description = "")
  public String getLongDescTc() {
    return longDescTc;
  }

  public void setLongDescTc(String longDescTc) {
    this.longDescTc = longDescTc;
  }

  public BasicProgramme longDescTc(String longDescTc) {
    this.longDescTc = longDescTc;
    return this;
  }

   /**
   * Get longDescEn
   * @return longDescEn
  **/
  @Schema(description = "")
  public String getLongDescEn() {
    return longDescEn;
  }

  public void setLongDescEn(String longDescEn) {
    this.longDescEn = longDescEn;
  }

  public BasicProgramme longDescEn(String longDescEn) {
    this.longDescEn = longDescEn;
    return this;
  }

   /**
   * Get versionType
   * @return versionType
  **/
  @Schema(description = "")
  public String getVersionType() {
    return versionType;
  }

  public void setVersionType(String versionType) {
    this.versionType = versionType;
  }

  public BasicProgramme versionType(String versionType) {
    this.versionType = versionType;
    return this;
  }

   /**
   * Get parentalLock
   * @return parentalLock
  **/
  @Schema(description = "")
  public Boolean isParentalLock() {
    return parentalLock;
  }

  public void setParentalLock(Boolean parentalLock) {
    this.parentalLock = parentalLock;
  }

  public BasicProgramme parentalLock(Boolean parentalLock) {
    this.parentalLock = parentalLock;
    return this;
  }

   /**
   * Get enabled
   * @return enabled
  **/
  @Schema(description = "")
  public Boolean isEnabled() {
    return enabled;
  }

  public void setEnabled(Boolean enabled) {
    this.enabled = enabled;
  }

  public BasicProgramme enabled(Boolean enabled) {
    this.enabled = enabled;
    return this;
  }

   /**
   * Get shortDescTc
   * @return shortDescTc
  **/
  @Schema(description = "")
  public String getShortDescTc() {
    return shortDescTc;
  }

  public void setShortDescTc(String shortDescTc) {
    this.shortDescTc = shortDescTc;
  }

  public BasicProgramme shortDescTc(String shortDescTc) {
    this.shortDescTc = shortDescTc;
    return this;
  }

   /**
   * Get shortDescEn
   * @return shortDescEn
  **/
  @Schema(description = "")
  public String getShortDescEn() {
    return shortDescEn;
  }

  public void setShortDescEn(String shortDescEn) {
    this.shortDescEn = shortDescEn;
  }

  public BasicProgramme shortDescEn(String shortDescEn) {
    this.shortDescEn = shortDescEn;
    return this;
  }

   /**
   * Get payStartTime
   * @return payStartTime
  **/
  @Schema(description = "")
  public String getPayStartTime() {
    return payStartTime;
  }

  public void setPayStartTime(String payStartTime) {
    this.payStartTime = payStartTime;
  }

  public BasicProgramme payStartTime(String payStartTime) {
    this.payStartTime = payStartTime;
    return this;
  }

   /**
   * Get payEndTime
   * @return payEndTime
  **/
  @Schema(description = "")
  public String getPayEndTime() {
    return payEndTime;
  }

  public void setPayEndTime(String payEndTime) {
    this.payEndTime = payEndTime;
  }

  public BasicProgramme payEndTime(String payEndTime) {
    this.payEndTime = payEndTime;
    return this;
  }

   /**
   * Get freeStartTime
   * @return freeStartTime
  **/
  @Schema(description = "")
  public String getFreeStartTime() {
    return freeStartTime;
  }

  public void setFreeStartTime(String freeStartTime) {
    this.freeStartTime = freeStartTime;
  }

  public BasicProgramme freeStartTime(String freeStartTime) {
    this.freeStartTime = freeStartTime;
    return this;
  }

   /**
   * Get freeEndTime
   * @return freeEndTime
  **/
  @Schema(description = "")
  public String getFreeEndTime() {
    return freeEndTime;
  }

  public void setFreeEndTime(String freeEndTime) {
    this.freeEndTime = freeEndTime;
  }

  public BasicProgramme freeEndTime(String freeEndTime) {
    this.freeEndTime = freeEndTime;
    return this;
  }

   /**
   * Get displayEpiTitleOnly
   * @return displayEpiTitleOnly
  **/
  @Schema(description = "")
  public Boolean isDisplayEpiTitleOnly() {
    return displayEpiTitleOnly;
  }

  public void setDisplayEpiTitleOnly(Boolean displayEpiTitleOnly) {
    this.displayEpiTitleOnly = displayEpiTitleOnly;
  }

  public BasicProgramme displayEpiTitleOnly(Boolean displayEpiTitleOnly) {
    this.displayEpiTitleOnly = displayEpiTitleOnly;
    return this;
  }


  /**
   * Compares all sixteen fields null-safely. programmeId uses BigDecimal.equals, which also
   * compares scale, so ids of 5 and 5.0 make two objects unequal even though compareTo calls the
   * numbers the same. The getClass check means a subclass instance never equals a BasicProgramme.
   */
  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    BasicProgramme basicProgramme = (BasicProgramme) o;
    return Objects.equals(this.programmeId, basicProgramme.programmeId) &&
        Objects.equals(this.path, basicProgramme.path) &&
        Objects.equals(this.nameTc, basicProgramme.nameTc) &&
        Objects.equals(this.nameEn, basicProgramme.nameEn) &&
        Objects.equals(this.longDescTc, basicProgramme.longDescTc) &&
        Objects.equals(this.longDescEn, basicProgramme.longDescEn) &&
        Objects.equals(this.versionType, basicProgramme.versionType) &&
        Objects.equals(this.parentalLock, basicProgramme.parentalLock) &&
        Objects.equals(this.enabled, basicProgramme.enabled) &&
        Objects.equals(this.shortDescTc, basicProgramme.shortDescTc) &&
        Objects.equals(this.shortDescEn, basicProgramme.shortDescEn) &&
        Objects.equals(this.payStartTime, basicProgramme.payStartTime) &&
        Objects.equals(this.payEndTime, basicProgramme.payEndTime) &&
        Objects.equals(this.freeStartTime, basicProgramme.freeStartTime) &&
        Objects.equals(this.freeEndTime, basicProgramme.freeEndTime) &&
        Objects.equals(this.displayEpiTitleOnly, basicProgramme.displayEpiTitleOnly);
  }

  /**
   * Built from the same fields as equals, so equal objects hash alike; BigDecimal's hash also
   * depends on scale, which matches how equals treats 5 and 5.0.
   */
  @Override
  public int hashCode() {
    return Objects.hash(programmeId, path, nameTc, nameEn, longDescTc, longDescEn, versionType, parentalLock, enabled, shortDescTc, shortDescEn, payStartTime, payEndTime, freeStartTime, freeEndTime, displayEpiTitleOnly);
  }

  /**
   * Writes one line per field for logs, and passes each value through toIndentedString so any line
   * breaks in a description are indented to stay inside this object's block.
   */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class BasicProgramme {\n");
    
    sb.append("    programmeId: ").append(toIndentedString(programmeId)).append("\n");
    sb.append("    path: ").append(toIndentedString(path)).append("\n");
    sb.append("    nameTc: ").append(toIndentedString(nameTc)).append("\n");
    sb.append("    nameEn: ").append(toIndentedString(nameEn)).append("\n");
    sb.append("    longDescTc: ").append(toIndentedString(longDescTc)).append("\n");
    sb.append("    longDescEn: ").append(toIndentedString(longDescEn)).append("\n");
    sb.append("    versionType: ").append(toIndentedString(versionType)).append("\n");
    sb.append("    parentalLock: ").append(toIndentedString(parentalLock)).append("\n");
    sb.append("    enabled: ").append(toIndentedString(enabled)).append("\n");
    sb.append("    shortDescTc: ").append(toIndentedString(shortDescTc)).append("\n");
    sb.append("    shortDescEn: ").append(toIndentedString(shortDescEn)).append("\n");
    sb.append("    payStartTime: ").append(toIndentedString(payStartTime)).append("\n");
    sb.append("    payEndTime: ").append(toIndentedString(payEndTime)).append("\n");
    sb.append("    freeStartTime: ").append(toIndentedString(freeStartTime)).append("\n");
    sb.append("    freeEndTime: ").append(toIndentedString(freeEndTime)).append("\n");
    sb.append("    displayEpiTitleOnly: ").append(toIndentedString(displayEpiTitleOnly)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    // Prints null as text, so unset fields show up in the dump instead of throwing.
    if (o == null) {
      return "null";
    }
    // Example: a longDescEn of Line1, newline, Line2 is written as Line1, newline, four spaces,
    // Line2.
    return o.toString().replace("\n", "\n    ");
  }
  

  /**
   * Android rebuilds objects through this static field: createFromParcel hands the parcel to the
   * package-private constructor, and newArray returns an array of nulls of the given size.
   */
  public static final Parcelable.Creator<BasicProgramme> CREATOR = new Parcelable.Creator<BasicProgramme>() {
    @Override
    public BasicProgramme createFromParcel(Parcel in) {
      return new BasicProgramme(in);
    }

    @Override
    public BasicProgramme[] newArray(int size) {
      return new BasicProgramme[size];
    }
  };

  /**
   * Reads values in the order writeToParcel wrote them. readValue carries no field names, so
   * adding, removing or reordering a field on only one side shifts every later value into the
   * wrong field or fails a cast.
   */
  BasicProgramme(Parcel in) {
    // BigDecimal has no dedicated parcel type, so writeValue stores it as a Serializable; this
    // read deserialises it and uses BigDecimal's class loader to resolve the class.
    programmeId = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
    path = (String) in.readValue(null);
    nameTc = (String) in.readValue(null);
    nameEn = (String) in.readValue(null);
    longDescTc = (String) in.readValue(null);
    longDescEn = (String) in.readValue(null);
    versionType = (String) in.readValue(null);
    parentalLock = (Boolean) in.readValue(null);
    enabled = (Boolean) in.readValue(null);
    shortDescTc = (String) in.readValue(null);
    shortDescEn = (String) in.readValue(null);
    payStartTime = (String) in.readValue(OffsetDateTime.class.getClassLoader());
    payEndTime = (String) in.readValue(OffsetDateTime.class.getClassLoader());
    freeStartTime = (String) in.readValue(OffsetDateTime.class.getClassLoader());
    freeEndTime = (String) in.readValue(OffsetDateTime.class.getClassLoader());
    displayEpiTitleOnly = (Boolean) in.readValue(null);
  }

  /**
   * Zero means nothing written to the parcel holds a file descriptor.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Each writeValue records a type tag with the value, so null fields survive the round trip and
   * come back null; the order of these writes is the contract with the Parcel constructor.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeValue(programmeId);
    dest.writeValue(path);
    dest.writeValue(nameTc);
    dest.writeValue(nameEn);
    dest.writeValue(longDescTc);
    dest.writeValue(longDescEn);
    dest.writeValue(versionType);
    dest.writeValue(parentalLock);
    dest.writeValue(enabled);
    dest.writeValue(shortDescTc);
    dest.writeValue(shortDescEn);
    dest.writeValue(payStartTime);
    dest.writeValue(payEndTime);
    dest.writeValue(freeStartTime);
    dest.writeValue(freeEndTime);
    dest.writeValue(displayEpiTitleOnly);
  }
}
