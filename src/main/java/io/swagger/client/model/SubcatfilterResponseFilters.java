/*
 * Represents one filter entry with a numeric tag_id and two name strings, which Gson fills by
 * their SerializedName keys. Each field has a fluent method that returns this for chaining, plus a
 * getter and a setter. None of them validate input, so any field may be null. writeToParcel and
 * the Parcel constructor move the fields in one fixed order: tagId, nameTc, nameEn. That order is
 * the only link between the two, so a new field must be added to both at the same position.
 * equals, hashCode and toString each cover all three fields.
 */
package io.swagger.client.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import io.swagger.v3.oas.annotations.media.Schema;

import java.math.BigDecimal;
import java.util.Objects;

/**
 * SubcatfilterResponseFilters
 */


public class SubcatfilterResponseFilters implements Parcelable {
  /**
   * BigDecimal keeps the JSON number exactly as written, including its scale, with no rounding
   * through double.
   */
  @SerializedName("tag_id")
  private BigDecimal tagId = null;

  @SerializedName("name_tc")
  private String nameTc = null;

  @SerializedName("name_en")
  private String nameEn = null;

  public SubcatfilterResponseFilters() {
  }

  /**
   * Returns this so setup can chain, for example new
   * SubcatfilterResponseFilters().tagId(id).nameEn(name).
   */
  public SubcatfilterResponseFilters tagId(BigDecimal tagId) {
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

  public SubcatfilterResponseFilters nameTc(String nameTc) {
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

  public SubcatfilterResponseFilters nameEn(String nameEn) {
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


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    SubcatfilterResponseFilters subcatfilterResponseFilters = (SubcatfilterResponseFilters) o;
    // BigDecimal.equals also compares scale. So a tag_id read as 5 and one read as 5.0 make two
    // filters unequal, even when both names match.
    return Objects.equals(this.tagId, subcatfilterResponseFilters.tagId) &&
        Objects.equals(this.nameTc, subcatfilterResponseFilters.nameTc) &&
        Objects.equals(this.nameEn, subcatfilterResponseFilters.nameEn);
  }

  @Override
  public int hashCode() {
    return Objects.hash(tagId, nameTc, nameEn);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class SubcatfilterResponseFilters {\n");
    
    sb.append("    tagId: ").append(toIndentedString(tagId)).append("\n");
    sb.append("    nameTc: ").append(toIndentedString(nameTc)).append("\n");
    sb.append("    nameEn: ").append(toIndentedString(nameEn)).append("\n");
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

  public void writeToParcel(Parcel out, int flags) {
      // Strings go into the Parcel directly, and BigDecimal through Parcel's Serializable path. A
      // null field is written as a null marker and reads back as null.
      out.writeValue(tagId);
      out.writeValue(nameTc);
      out.writeValue(nameEn);
  }

  public static final Parcelable.Creator<SubcatfilterResponseFilters> CREATOR
        = new Parcelable.Creator<SubcatfilterResponseFilters>() {
      public SubcatfilterResponseFilters createFromParcel(Parcel in) {
          return new SubcatfilterResponseFilters(in);
      }

      public SubcatfilterResponseFilters[] newArray(int size) {
          return new SubcatfilterResponseFilters[size];
      }
  };

  SubcatfilterResponseFilters(Parcel in) {
      // Reads must follow the write order exactly. Swapping the two String reads below would
      // exchange nameTc and nameEn without any error, because both have the same type.
      tagId = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
      // A String needs no class loader, so null is passed.
      nameTc = (String) in.readValue(null);
      nameEn = (String) in.readValue(null);
    }
}
