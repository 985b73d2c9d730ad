/*
 * Holds one page listing as read from JSON by Gson: rows of V2RowItem, paired tc/en titles, SEO
 * descriptions and zone images, an ad flag with its target path, a modification string and a list
 * of profile classes. Callers read and change fields through getters, setters or fluent methods
 * that return this, so calls can be chained. For Parcelable support, writeToParcel writes the
 * eleven fields in a fixed order, and the Parcel constructor, reached through CREATOR, reads them
 * back in that same order. The nested ProfileClassEnum maps its two constants to JSON strings
 * through its own Gson adapter.
 */
package io.swagger.client.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import io.swagger.v3.oas.annotations.media.Schema;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.threeten.bp.OffsetDateTime;

/**
 * V2PageListing
 */

public class V2PageListing implements Parcelable {
  /**
   * Stays null until it is set or addRowsItem is first called, so callers must check for null
   * before iterating.
   */
  @SerializedName("rows")
  private List<V2RowItem> rows = null;

  @SerializedName("seo_desc_tc")
  private String seoDescTc = null;

  @SerializedName("seo_desc_en")
  private String seoDescEn = null;

  @SerializedName("zoneimage_tc")
  private String zoneimageTc = null;

  @SerializedName("zoneimage_en")
  private String zoneimageEn = null;

  /**
   * A Boolean object rather than a primitive, so it can be null as well as true or false; a caller
   * that unboxes isCallAd() must check for null first.
   */
  @SerializedName("call_ad")
  private Boolean callAd = null;

  /**
   * Kept as the raw JSON string and never parsed into a date by this class.
   */
  @SerializedName("modified_at")
  private String modifiedAt = null;

  @SerializedName("ad_target_path")
  private String adTargetPath = null;

  @SerializedName("title_tc")
  private String titleTc = null;

  @SerializedName("title_en")
  private String titleEn = null;

  /**
   * Entries come through ProfileClassEnum.Adapter, so a JSON value other than "general" or "kids"
   * becomes a null entry in this list.
   */
  @SerializedName("profile_class")
  private List<ProfileClassEnum> profileClass = null;

  public V2PageListing () {

  }

  /**
   * Reads the eleven values in exactly the order writeToParcel writes them; if either side is
   * reordered, every later field receives the wrong value and the casts fail with
   * ClassCastException. The V2RowItem class loader lets the parcel rebuild row objects, while
   * strings and booleans need no loader.
   */
  V2PageListing(Parcel in) {
    rows = (List<V2RowItem>) in.readValue(V2RowItem.class.getClassLoader());
    seoDescTc = (String) in.readValue(null);
    seoDescEn = (String) in.readValue(null);
    zoneimageTc = (String) in.readValue(null);
    zoneimageEn = (String) in.readValue(null);
    callAd = (Boolean) in.readValue(null);
    modifiedAt = (String) in.readValue(OffsetDateTime.class.getClassLoader());
    adTargetPath = (String) in.readValue(null);
    titleTc = (String) in.readValue(null);
    titleEn = (String) in.readValue(null);
    profileClass = (List<ProfileClassEnum>) in.readValue(null);
  }

  /**
   * The Parcelable contract requires this static field, and the platform uses it to rebuild single
   * instances and to size arrays of them.
   */
  public static final Creator<V2PageListing> CREATOR = new Creator<V2PageListing>() {
    @Override
    public V2PageListing createFromParcel(Parcel in) {
      return new V2PageListing(in);
    }

    @Override
    public V2PageListing[] newArray(int size) {
      return new V2PageListing[size];
    }
  };

  /**
   * Replaces the whole list with the caller's reference, without copying it, and returns this,
   * e.g. new V2PageListing().rows(list).titleEn("x").
   */
  public V2PageListing rows(List<V2RowItem> rows) {
    this.rows = rows;
    return this;
  }

  /**
   * Creates the list on first use, so adding to a fresh object gives a one-element list; if rows
   * was set to a caller's list, the item is added to that same list.
   */
  public V2PageListing addRowsItem(V2RowItem rowsItem) {
    if (this.rows == null) {
      this.rows = new ArrayList<V2RowItem>();
    }
    this.rows.add(rowsItem);
    return this;
  }

   /**
   * Get rows
   * @return rows
  **/
  @Schema(description = "")
  public List<V2RowItem> getRows() {
    return rows;
  }

  /**
   * Stores the given reference, so later changes the caller makes to the list show up here.
   */
  public void setRows(List<V2RowItem> rows) {
    this.rows = rows;
  }

  public V2PageListing seoDescTc(String seoDescTc) {
    this.seoDescTc = seoDescTc;
    return this;
  }

   /**
   * Get seoDescTc
   * @return seoDescTc
  **/
  @Schema(description = "")
  public String getSeoDescTc() {
    return seoDescTc;
  }

  public void setSeoDescTc(String seoDescTc) {
    this.seoDescTc = seoDescTc;
  }

  public V2PageListing seoDescEn(String seoDescEn) {
    this.seoDescEn = seoDescEn;
    return this;
  }

   /**
   * Get seoDescEn
   * @return seoDescEn
  **/
  @Schema(description = "")
  public String getSeoDescEn() {
    return seoDescEn;
  }

  public void setSeoDescEn(String seoDescEn) {
    this.seoDescEn = seoDescEn;
  }

  public V2PageListing zoneimageTc(String zoneimageTc) {
    this.zoneimageTc = zoneimageTc;
    return this;
  }

   /**
   * Get zoneimageTc
   * @return zoneimageTc
  **/
  @Schema(description = "")
  public String getZoneimageTc() {
    return zoneimageTc;
  }

  public void setZoneimageTc(String zoneimageTc) {
    this.zoneimageTc = zoneimageTc;
  }

  public V2PageListing zoneimageEn(String zoneimageEn) {
    this.zoneimageEn = zoneimageEn;
    return this;
  }

   /**
   * Get zoneimageEn
   * @return zoneimageEn
  **/
  @Schema(description = "")
  public String getZoneimageEn() {
    return zoneimageEn;
  }

  public void setZoneimageEn(String zoneimageEn) {
    this.zoneimageEn = zoneimageEn;
  }

  public V2PageListing callAd(Boolean callAd) {
    this.callAd = callAd;
    return this;
  }

   /**
   * Get callAd
   * @return callAd
  **/
  @Schema(description = "")
  public Boolean isCallAd() {
    return callAd;
  }

  public void setCallAd(Boolean callAd) {
    this.callAd = callAd;
  }

  public V2PageListing modifiedAt(String modifiedAt) {
    this.modifiedAt = modifiedAt;
    return this;
  }

   /**
   * Get modifiedAt
   * @return modifiedAt
  **/
  @Schema(description = "")
  public String getModifiedAt() {
    return modifiedAt;
  }

  public void setModifiedAt(String modifiedAt) {
    this.modifiedAt = modifiedAt;
  }

  public V2PageListing adTargetPath(String adTargetPath) {
    this.adTargetPath = adTargetPath;
    return this;
  }

   /**
   * Get adTargetPath
   * @return adTargetPath
  **/
  @Schema(description = "")
  public String getAdTargetPath() {
    return adTargetPath;
  }

  public void setAdTargetPath(String adTargetPath) {
    this.adTargetPath = adTargetPath;
  }

  public V2PageListing titleTc(String titleTc) {
    this.titleTc = titleTc;
    return this;
  }

   /**
   * Get titleTc
   * @return titleTc
  **/
  @Schema(description = "")
  public String getTitleTc() {
    return titleTc;
  }

  public void setTitleTc(String titleTc) {
    this.titleTc = titleTc;
  }

  public V2PageListing titleEn(String titleEn) {
    this.titleEn = titleEn;
    return this;
  }

   /**
   * Get titleEn
   * @return titleEn
  **/
  @Schema(description = "")
  public String getTitleEn() {
    return titleEn;
  }

  public void setTitleEn(String titleEn) {
    this.titleEn = titleEn;
  }

  /**
   * Like rows(), this keeps the caller's list itself rather than a copy.
   */
  public V2PageListing profileClass(List<ProfileClassEnum> profileClass) {
    this.profileClass = profileClass;
    return this;
  }

  /**
   * Creates the list lazily, the same way addRowsItem does.
   */
  public V2PageListing addProfileClassItem(ProfileClassEnum profileClassItem) {
    if (this.profileClass == null) {
      this.profileClass = new ArrayList<ProfileClassEnum>();
    }
    this.profileClass.add(profileClassItem);
    return this;
  }

   /**
   * Get profileClass
   * @return profileClass
  **/
  @Schema(description = "")
  public List<ProfileClassEnum> getProfileClass() {
    return profileClass;
  }

  public void setProfileClass(List<ProfileClassEnum> profileClass) {
    this.profileClass = profileClass;
  }


  /**
   * Compares all eleven fields with Objects.equals, so two null fields count as equal; the
   * getClass check means an instance of a subclass is never equal to a V2PageListing.
   */
  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    V2PageListing v2PageListing = (V2PageListing) o;
    return Objects.equals(this.rows, v2PageListing.rows) &&
        Objects.equals(this.seoDescTc, v2PageListing.seoDescTc) &&
        Objects.equals(this.seoDescEn, v2PageListing.seoDescEn) &&
        Objects.equals(this.zoneimageTc, v2PageListing.zoneimageTc) &&
        Objects.equals(this.zoneimageEn, v2PageListing.zoneimageEn) &&
        Objects.equals(this.callAd, v2PageListing.callAd) &&
        Objects.equals(this.modifiedAt, v2PageListing.modifiedAt) &&
        Objects.equals(this.adTargetPath, v2PageListing.adTargetPath) &&
        Objects.equals(this.titleTc, v2PageListing.titleTc) &&
        Objects.equals(this.titleEn, v2PageListing.titleEn) &&
        Objects.equals(this.profileClass, v2PageListing.profileClass);
  }

  /**
   * Hashes the same eleven fields that equals compares, so equal objects always give equal hash
   * codes.
   */
  @Override
  public int hashCode() {
    return Objects.hash(rows, seoDescTc, seoDescEn, zoneimageTc, zoneimageEn, callAd, modifiedAt, adTargetPath, titleTc, titleEn, profileClass);
  }


  /**
   * Produces a multi-line dump with one field per line; nested objects are indented by
   * toIndentedString.
   */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class V2PageListing {\n");
    
    sb.append("    rows: ").append(toIndentedString(rows)).append("\n");
    sb.append("    seoDescTc: ").append(toIndentedString(seoDescTc)).append("\n");
    sb.append("    seoDescEn: ").append(toIndentedString(seoDescEn)).append("\n");
    sb.append("    zoneimageTc: ").append(toIndentedString(zoneimageTc)).append("\n");
    sb.append("    zoneimageEn: ").append(toIndentedString(zoneimageEn)).append("\n");
    sb.append("    callAd: ").append(toIndentedString(callAd)).append("\n");
    sb.append("    modifiedAt: ").append(toIndentedString(modifiedAt)).append("\n");
    sb.append("    adTargetPath: ").append(toIndentedString(adTargetPath)).append("\n");
    sb.append("    titleTc: ").append(toIndentedString(titleTc)).append("\n");
    sb.append("    titleEn: ").append(toIndentedString(titleEn)).append("\n");
    sb.append("    profileClass: ").append(toIndentedString(profileClass)).append("\n");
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
    // Indents every line after the first, e.g. "a\nb" becomes "a\n    b", so nested toString
    // output lines up under its field name.
    return o.toString().replace("\n", "\n    ");
  }

  /**
   * The order here must match the Parcel constructor one for one; flags are not used.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeValue(rows);
    dest.writeValue(seoDescTc);
    dest.writeValue(seoDescEn);
    dest.writeValue(zoneimageTc);
    dest.writeValue(zoneimageEn);
    dest.writeValue(callAd);
    dest.writeValue(modifiedAt);
    dest.writeValue(adTargetPath);
    dest.writeValue(titleTc);
    dest.writeValue(titleEn);
    dest.writeValue(profileClass);
  }

  /**
   * Returns 0 because no field holds a file descriptor.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Gets or Sets profileClass
   */
  @JsonAdapter(ProfileClassEnum.Adapter.class)
  public enum ProfileClassEnum {
    
    /**
     * The string in parentheses is the JSON wire value; the constant name is never written.
     */
    GENERAL("general"),
    
    KIDS("kids");

    private String value;

    ProfileClassEnum(String value) {
      this.value = value;
    }

    public String getValue() {
      return value;
    }

    @Override
    public String toString() {
      return String.valueOf(value);
    }

    /**
     * Scans the constants for an exact, case-sensitive match, e.g. "kids" gives KIDS but "KIDS"
     * gives null; null or unknown text also gives null.
     */
    public static ProfileClassEnum fromValue(String text) {
      for (ProfileClassEnum b : ProfileClassEnum.values()) {
        if (b.value.equals(text)) {
          return b;
        }
      }
      return null;
    }

    public static class Adapter extends TypeAdapter<ProfileClassEnum> {
      @Override
      public void write(final JsonWriter jsonWriter, final ProfileClassEnum enumeration) throws IOException {
        // Writes the wire string, such as "general", not the constant name.
        jsonWriter.value(String.valueOf(enumeration.getValue()));
      }

      @Override
      public ProfileClassEnum read(final JsonReader jsonReader) throws IOException {
        // Reads a JSON string and maps it through fromValue, so an unrecognized value becomes null
        // instead of raising an error.
        String value =  jsonReader.nextString();
        return ProfileClassEnum.fromValue(String.valueOf(value));
      }
    }
  }
}
