/*
 * Holds one programme entry: a BigDecimal id, a path, an ImageListing, and names and long
 * descriptions, each as two strings keyed by a _tc or _en suffix. It is the element type of the
 * item lists in ProgrammeRecommendationResponse and ProgrammeSeriesList. When those parents are
 * parcelled, each entry is written through this class's writeToParcel and read back through its
 * CREATOR. Gson maps the seven fields by their keys. equals, hashCode, toString and the Parcel
 * code all walk the same seven fields in the same order.
 */
package io.swagger.client.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import io.swagger.v3.oas.annotations.media.Schema;

import java.math.BigDecimal;
import java.util.Objects;

public class ProgrammenRecomList implements Parcelable {
  /**
   * Null unless the JSON key is present or a setter runs; all seven fields default the same way.
   */
  @SerializedName("programme_id")
  private BigDecimal programmeId = null;

  @SerializedName("path")
  private String path = null;

  @SerializedName("name_tc")
  private String nameTc = null;

  @SerializedName("name_en")
  private String nameEn = null;

  @SerializedName("image")
  private ImageListing image = null;

  @SerializedName("long_desc_tc")
  private String longDescTc = null;

  @SerializedName("long_desc_en")
  private String longDescEn = null;

  public ProgrammenRecomList () {

  }

  /**
   * Seven reads in the order writeToParcel writes them: id, path, nameTc, nameEn, image,
   * longDescTc, longDescEn. Swapping two String reads here would not fail a cast but would
   * silently swap their values.
   */
  ProgrammenRecomList(Parcel in) {
    this.programmeId = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
    this.path = (String) in.readValue(null);
    this.nameTc = (String) in.readValue(null);
    this.nameEn = (String) in.readValue(null);
    // The id and image reads pass a class loader; the strings use the default because String is a
    // platform type.
    this.image = (ImageListing) in.readValue(ImageListing.class.getClassLoader());
    this.longDescTc = (String) in.readValue(null);
    this.longDescEn = (String) in.readValue(null);
  }

  /**
   * Each fluent setter stores the value and returns this, so a full entry can be built in one
   * chained expression.
   */
  public ProgrammenRecomList programmeId(BigDecimal programmeId) {
    this.programmeId = programmeId;
    return this;
  }

   /**
   * Get programmeId
   * @return programmeId
  **/
  @Schema(description = "")
  public BigDecimal getProgrammeId() {
    return programmeId;
  }

  public void setProgrammeId(BigDecimal programmeId) {
    this.programmeId = programmeId;
  }

  public ProgrammenRecomList path(String path) {
    this.path = path;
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

  public void setPath(String path) {
    this.path = path;
  }

  public ProgrammenRecomList nameTc(String nameTc) {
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

  public ProgrammenRecomList nameEn(String nameEn) {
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

  public ProgrammenRecomList image(ImageListing image) {
    this.image = image;
    return this;
  }

   /**
   * Get image
   * @return image
  **/
  @Schema(description = "")
  public ImageListing getImage() {
    return image;
  }

  public void setImage(ImageListing image) {
    this.image = image;
  }

  public ProgrammenRecomList longDescTc(String longDescTc) {
    this.longDescTc = longDescTc;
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

  public ProgrammenRecomList longDescEn(String longDescEn) {
    this.longDescEn = longDescEn;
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


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ProgrammenRecomList programmenRecomList = (ProgrammenRecomList) o;
    // Compares all seven fields in declaration order. The id is a BigDecimal, so 1 and 1.00 count
    // as different.
    return Objects.equals(this.programmeId, programmenRecomList.programmeId) &&
        Objects.equals(this.path, programmenRecomList.path) &&
        Objects.equals(this.nameTc, programmenRecomList.nameTc) &&
        Objects.equals(this.nameEn, programmenRecomList.nameEn) &&
        Objects.equals(this.image, programmenRecomList.image) &&
        Objects.equals(this.longDescTc, programmenRecomList.longDescTc) &&
        Objects.equals(this.longDescEn, programmenRecomList.longDescEn);
  }

  @Override
  public int hashCode() {
    // Hashes the same seven fields, so objects that are equal under equals share a hash, as
    // HashSet and HashMap require.
    return Objects.hash(programmeId, path, nameTc, nameEn, image, longDescTc, longDescEn);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class ProgrammenRecomList {\n");
    
    sb.append("    programmeId: ").append(toIndentedString(programmeId)).append("\n");
    sb.append("    path: ").append(toIndentedString(path)).append("\n");
    sb.append("    nameTc: ").append(toIndentedString(nameTc)).append("\n");
    sb.append("    nameEn: ").append(toIndentedString(nameEn)).append("\n");
    sb.append("    image: ").append(toIndentedString(image)).append("\n");
    sb.append("    longDescTc: ").append(toIndentedString(longDescTc)).append("\n");
    sb.append("    longDescEn: ").append(toIndentedString(longDescEn)).append("\n");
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
    // Only newlines are changed, so a two-line long description prints its second line four spaces
    // deeper.
    return o.toString().replace("\n", "\n    ");
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeValue(programmeId);
    dest.writeValue(path);
    dest.writeValue(nameTc);
    dest.writeValue(nameEn);
    dest.writeValue(image);
    dest.writeValue(longDescTc);
    dest.writeValue(longDescEn);
  }

  @Override
  public int describeContents() {
    // Zero, because the flattened data contains no file descriptors.
    return 0;
  }

  /**
   * A parent reading a list of these entries from a parcel reaches this field through the class
   * loader it passes in.
   */
  public static final Creator<ProgrammenRecomList> CREATOR = new Creator<ProgrammenRecomList>() {
    @Override
    public ProgrammenRecomList createFromParcel(Parcel in) {
      return new ProgrammenRecomList(in);
    }

    @Override
    public ProgrammenRecomList[] newArray(int size) {
      return new ProgrammenRecomList[size];
    }
  };
}
