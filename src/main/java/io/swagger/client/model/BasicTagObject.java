/*
 * Carries one tag, made of a numeric id, two name strings and a type string, as parsed by Gson
 * from the JSON keys in each @SerializedName, and moves it between Android components as a
 * Parcelable. Values arrive through Gson, the chaining methods that return this, or the setters.
 * equals, hashCode and toString all cover the same four fields, and writeToParcel and the Parcel
 * constructor must agree on field order.
 */
package io.swagger.client.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import io.swagger.v3.oas.annotations.media.Schema;

import java.math.BigDecimal;
import java.util.Objects;

/**
 * BasicTagObject
 */

public class BasicTagObject implements Parcelable {
  @SerializedName("tag_id")
  private BigDecimal tagId = null;

  @SerializedName("name_en")
  private String nameEn = null;

  @SerializedName("name_tc")
  private String nameTc = null;

  @SerializedName("type")
  private String type = null;

  public BasicTagObject() {
  }

  /**
   * Stores the id and returns this for chaining; BigDecimal keeps the JSON number exact rather
   * than rounding it to a double.
   */
  public BasicTagObject tagId(BigDecimal tagId) {
    this.tagId = tagId;
    return this;
  }

   /**
   * Get tagId
   * @return tagId
  **/
  @Schema(description = "")
  public BigDecimal getTagId() {
    return tagId;
  }

  public void setTagId(BigDecimal tagId) {
    this.tagId = tagId;
  }

  public BasicTagObject nameEn(String nameEn) {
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

  public BasicTagObject nameTc(String nameTc) {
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

  public BasicTagObject type(String type) {
    this.type = type;
    return this;
  }

   /**
   * Get type
   * @return type
  **/
  @Schema(description = "")
  public String getType() {
    return type;
  }

  public void setType(String type) {
    this.type = type;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // Requires an exact class match, so a subclass instance never compares equal; null fields
    // compare equal to null fields.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    BasicTagObject basicTagObject = (BasicTagObject) o;
    return Objects.equals(this.tagId, basicTagObject.tagId) &&
        Objects.equals(this.nameEn, basicTagObject.nameEn) &&
        Objects.equals(this.nameTc, basicTagObject.nameTc) &&
        Objects.equals(this.type, basicTagObject.type);
  }

  @Override
  public int hashCode() {
    // Uses the same four fields as equals, so equal tags share one hash code.
    return Objects.hash(tagId, nameEn, nameTc, type);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class BasicTagObject {\n");
    
    sb.append("    tagId: ").append(toIndentedString(tagId)).append("\n");
    sb.append("    nameEn: ").append(toIndentedString(nameEn)).append("\n");
    sb.append("    nameTc: ").append(toIndentedString(nameTc)).append("\n");
    sb.append("    type: ").append(toIndentedString(type)).append("\n");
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
    // Pushes each embedded line break 4 spaces right so a multi-line value lines up under its
    // label; null prints as "null".
    return o.toString().replace("\n", "\n    ");
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
	  // Writes in the order tagId, nameEn, nameTc, type; nameEn comes before nameTc here, the
	  // reverse of BasicProgrammeItem, and the constructor reads in this same order.
	  dest.writeValue(tagId);
	  dest.writeValue(nameEn);
	  dest.writeValue(nameTc);
	  dest.writeValue(type);
  }

  /**
   * Static creator used to create instances of this class from a {@link Parcel}.
   */
  public static final Creator<BasicTagObject> CREATOR = new Creator<BasicTagObject>() {
	  @Override
	  public BasicTagObject createFromParcel(final Parcel in) {
		  return new BasicTagObject(in);
	  }

	  @Override
	  public BasicTagObject[] newArray(final int size) {
		  return new BasicTagObject[size];
	  }
  };

  /**
   * Constructor used by {@link #CREATOR}.
   *
   * @param in A parcel containing the state of a {@link BasicTagObject}.
   */
  BasicTagObject(final Parcel in) {
	  // Positional reads that mirror writeToParcel; readValue returns null for a field that was
	  // null when written, so absent JSON values stay null.
	  tagId = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
	  nameEn = (String) in.readValue(null);
	  nameTc = (String) in.readValue(null);
	  type = (String) in.readValue(null);
  }

  @Override
  public int describeContents() {
	  // No special objects/descriptors.
	  return 0;
  }
}
