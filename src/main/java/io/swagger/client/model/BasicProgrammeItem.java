/*
 * Holds one programme entry read from JSON by Gson, where each @SerializedName key such as
 * programme_id or labelling_group fills the field below it, and lets that entry pass between
 * Android components as a Parcelable. Every field starts null and is filled by Gson, by the
 * chaining methods that return this, or by the plain setters. equals, hashCode and toString all
 * cover the same six fields. writeToParcel and the Parcel constructor must handle those fields in
 * one fixed order, because Parcel values are read back by position rather than by name.
 */
package io.swagger.client.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import io.swagger.v3.oas.annotations.media.Schema;

import java.math.BigDecimal;
import java.util.Objects;

/**
 * BasicProgrammeItem
 */

public class BasicProgrammeItem implements Parcelable {
  @SerializedName("programme_id")
  private BigDecimal programmeId = null;

  @SerializedName("name_tc")
  private String nameTc = null;

  @SerializedName("name_en")
  private String nameEn = null;

  @SerializedName("path")
  private String path = null;

  @SerializedName("image")
  private ImageListing image = null;

  @SerializedName("labelling_group")
  private LabellingGroup labellingGroup = null;

  public BasicProgrammeItem() {
  }

  /**
   * Fluent setter: it stores the value and returns this so calls can be chained, e.g. new
   * BasicProgrammeItem().programmeId(id).nameEn("x"); the other fluent methods below follow the
   * same pattern.
   */
  public BasicProgrammeItem programmeId(BigDecimal programmeId) {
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

  public BasicProgrammeItem nameTc(String nameTc) {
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

  public BasicProgrammeItem nameEn(String nameEn) {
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

  public BasicProgrammeItem path(String path) {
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

  /**
   * writeToParcel passes this nested object and labellingGroup to writeValue, which accepts them
   * only if their types are ones Parcel can write, such as Parcelable.
   */
  public BasicProgrammeItem image(ImageListing image) {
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

  public BasicProgrammeItem labellingGroup(LabellingGroup labellingGroup) {
    this.labellingGroup = labellingGroup;
    return this;
  }

   /**
   * Get labellingGroup
   * @return labellingGroup
  **/
  @Schema(description = "")
  public LabellingGroup getLabellingGroup() {
    return labellingGroup;
  }

  public void setLabellingGroup(LabellingGroup labellingGroup) {
    this.labellingGroup = labellingGroup;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // getClass is used rather than instanceof, so a subclass instance never equals a plain
    // BasicProgrammeItem even with the same fields; Objects.equals treats two null fields as
    // equal.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    BasicProgrammeItem basicProgrammeItem = (BasicProgrammeItem) o;
    return Objects.equals(this.programmeId, basicProgrammeItem.programmeId) &&
        Objects.equals(this.nameTc, basicProgrammeItem.nameTc) &&
        Objects.equals(this.nameEn, basicProgrammeItem.nameEn) &&
        Objects.equals(this.path, basicProgrammeItem.path) &&
        Objects.equals(this.image, basicProgrammeItem.image) &&
        Objects.equals(this.labellingGroup, basicProgrammeItem.labellingGroup);
  }

  @Override
  public int hashCode() {
    // Hashes the same six fields that equals compares, so equal items share a hash code as
    // hash-based collections require.
    return Objects.hash(programmeId, nameTc, nameEn, path, image, labellingGroup);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class BasicProgrammeItem {\n");
    
    sb.append("    programmeId: ").append(toIndentedString(programmeId)).append("\n");
    sb.append("    nameTc: ").append(toIndentedString(nameTc)).append("\n");
    sb.append("    nameEn: ").append(toIndentedString(nameEn)).append("\n");
    sb.append("    path: ").append(toIndentedString(path)).append("\n");
    sb.append("    image: ").append(toIndentedString(image)).append("\n");
    sb.append("    labellingGroup: ").append(toIndentedString(labellingGroup)).append("\n");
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
    // Indents nested lines so a child's multi-line toString sits under its field label, e.g.
    // "a\nb" becomes "a\n    b".
    return o.toString().replace("\n", "\n    ");
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
	  // writeValue tags each entry with its type, so null fields survive the round trip; this
	  // order must match the reads in the Parcel constructor.
	  dest.writeValue(programmeId);
	  dest.writeValue(nameTc);
	  dest.writeValue(nameEn);
	  dest.writeValue(path);
	  dest.writeValue(image);
	  dest.writeValue(labellingGroup);
  }

  /**
   * Static creator used to create instances of this class from a {@link Parcel}.
   */
  public static final Creator<BasicProgrammeItem> CREATOR = new Creator<BasicProgrammeItem>() {
	  @Override
	  public BasicProgrammeItem createFromParcel(final Parcel in) {
		  return new BasicProgrammeItem(in);
	  }

	  @Override
	  public BasicProgrammeItem[] newArray(final int size) {
		  return new BasicProgrammeItem[size];
	  }
  };

  /**
   * Constructor used by {@link #CREATOR}.
   *
   * @param in A parcel containing the state of a {@link BasicProgrammeItem}.
   */
  BasicProgrammeItem(final Parcel in) {
	  // Reads the fields back in exactly the order writeToParcel wrote them; swapping two lines
	  // would put, for example, the nameEn string into nameTc. The class loader lets readValue
	  // rebuild the typed value, while the string fields pass null.
	  programmeId = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
	  nameTc = (String) in.readValue(null);
	  nameEn = (String) in.readValue(null);
	  path = (String) in.readValue(null);
	  image = (ImageListing) in.readValue(ImageListing.class.getClassLoader());
	  labellingGroup = (LabellingGroup) in.readValue(LabellingGroup.class.getClassLoader());
  }

  @Override
  public int describeContents() {
	  // No special objects/descriptors.
	  return 0;
  }
}
