/*
 * Describes one programme with a BigDecimal id, two names from the keys name_tc and name_en, an
 * ImageListing, a path, and a modified_at value kept as a plain String. Gson fills each field by
 * its key, and code can chain the fluent methods, each returning this, or call the setters. The
 * six fields travel through a Parcel in one fixed order: writeToParcel writes them and the Parcel
 * constructor reads them back through CREATOR. equals, hashCode and toString all cover the same
 * six fields.
 */
package io.swagger.client.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import io.swagger.v3.oas.annotations.media.Schema;

import java.math.BigDecimal;
import java.util.Objects;

public class ProgrammeSitemapItem  implements Parcelable {
  /**
   * Held as a BigDecimal, so equals compares scale too. Ids 5 and 5.0 are different values and
   * make two items unequal.
   */
  @SerializedName("programme_id")
  private BigDecimal programmeId = null;

  @SerializedName("name_tc")
  private String nameTc = null;

  @SerializedName("name_en")
  private String nameEn = null;

  @SerializedName("image")
  private ImageListing image = null;

  @SerializedName("path")
  private String path = null;

  /**
   * Kept as the raw string from JSON; nothing here parses or checks its format.
   */
  @SerializedName("modified_at")
  private String modifiedAt = null;

  public ProgrammeSitemapItem () {

  }

  /**
   * Reads id, nameTc, nameEn, image, path and modifiedAt in exactly the order writeToParcel writes
   * them. A new field must be added at the same position in both methods.
   */
  ProgrammeSitemapItem(Parcel in) {
    this.programmeId = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
    this.nameTc = (String) in.readValue(null);
    this.nameEn = (String) in.readValue(null);
    // The ImageListing loader lets the platform find that class when it rebuilds the image.
    this.image = (ImageListing) in.readValue(ImageListing.class.getClassLoader());
    this.path = (String) in.readValue(null);
    this.modifiedAt = (String) in.readValue(null);
  }

  /**
   * Returns this so calls can chain, for example new
   * ProgrammeSitemapItem().programmeId(id).path(p).
   */
  public ProgrammeSitemapItem programmeId(BigDecimal programmeId) {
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

  public ProgrammeSitemapItem nameTc(String nameTc) {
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

  public ProgrammeSitemapItem nameEn(String nameEn) {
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

  public ProgrammeSitemapItem image(ImageListing image) {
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

  public ProgrammeSitemapItem path(String path) {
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

  public ProgrammeSitemapItem modifiedAt(String modifiedAt) {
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


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ProgrammeSitemapItem programmeSitemapItem = (ProgrammeSitemapItem) o;
    // All six fields must match. The comparison stops at the first difference, so image's own
    // equals runs only when the id and both names already match.
    return Objects.equals(this.programmeId, programmeSitemapItem.programmeId) &&
        Objects.equals(this.nameTc, programmeSitemapItem.nameTc) &&
        Objects.equals(this.nameEn, programmeSitemapItem.nameEn) &&
        Objects.equals(this.image, programmeSitemapItem.image) &&
        Objects.equals(this.path, programmeSitemapItem.path) &&
        Objects.equals(this.modifiedAt, programmeSitemapItem.modifiedAt);
  }

  @Override
  public int hashCode() {
    // Uses the same six fields as equals, so equal items hash alike.
    return Objects.hash(programmeId, nameTc, nameEn, image, path, modifiedAt);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class ProgrammeSitemapItem {\n");
    
    sb.append("    programmeId: ").append(toIndentedString(programmeId)).append("\n");
    sb.append("    nameTc: ").append(toIndentedString(nameTc)).append("\n");
    sb.append("    nameEn: ").append(toIndentedString(nameEn)).append("\n");
    sb.append("    image: ").append(toIndentedString(image)).append("\n");
    sb.append("    path: ").append(toIndentedString(path)).append("\n");
    sb.append("    modifiedAt: ").append(toIndentedString(modifiedAt)).append("\n");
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
    // For example, a two-line image description prints its second line indented four spaces under
    // the image label.
    return o.toString().replace("\n", "\n    ");
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeValue(programmeId);
    dest.writeValue(nameTc);
    dest.writeValue(nameEn);
    dest.writeValue(image);
    dest.writeValue(path);
    dest.writeValue(modifiedAt);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Android uses this public static field to rebuild a ProgrammeSitemapItem from a parcel.
   */
  public static final Creator<ProgrammeSitemapItem> CREATOR = new Creator<ProgrammeSitemapItem>() {
    @Override
    public ProgrammeSitemapItem createFromParcel(Parcel in) {
      return new ProgrammeSitemapItem(in);
    }

    @Override
    public ProgrammeSitemapItem[] newArray(int size) {
      return new ProgrammeSitemapItem[size];
    }
  };
}
