/*
 * Base data model for a history entry, with two name strings, a type string and a numeric ref,
 * extended by HistoryListItem. Gson maps the fields by their JSON keys. Subclasses call this
 * class's writeToParcel and Parcel constructor before handling their own fields, so its four
 * values open every subclass Parcel as well. Changing their order or adding a field therefore
 * changes the layout for the whole chain.
 */
package io.swagger.client.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import io.swagger.v3.oas.annotations.media.Schema;

import java.math.BigDecimal;
import java.util.Objects;

/**
 * HistoryObject
 */

public class HistoryObject implements Parcelable {
  @SerializedName("name_tc")
  private String nameTc = null;

  @SerializedName("name_en")
  private String nameEn = null;

  @SerializedName("type")
  private String type = null;

  @SerializedName("ref")
  private BigDecimal ref = null;

  public HistoryObject () {
  }
  /**
   * Reads the four values in the order writeToParcel writes them. Subclasses reach this
   * constructor through super(in), so it must consume exactly these four values.
   */
  HistoryObject(Parcel in) {
    this.nameTc = (String)in.readValue(null);
    this.nameEn = (String)in.readValue(null);
    this.type = (String)in.readValue(null);
    this.ref = (BigDecimal)in.readValue(BigDecimal.class.getClassLoader());
  }

  public HistoryObject nameTc(String nameTc) {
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

  public HistoryObject nameEn(String nameEn) {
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

  public HistoryObject type(String type) {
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

  public HistoryObject ref(BigDecimal ref) {
    this.ref = ref;
    return this;
  }

   /**
   * Get ref
   * @return ref
  **/
  @Schema(description = "")
  public BigDecimal getRef() {
    return ref;
  }

  public void setRef(BigDecimal ref) {
    this.ref = ref;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // When subclasses call super.equals, this check passes only if both sides share the same
    // runtime class, which the subclass's own check has already required.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    HistoryObject historyObject = (HistoryObject) o;
    return Objects.equals(this.nameTc, historyObject.nameTc) &&
        Objects.equals(this.nameEn, historyObject.nameEn) &&
        Objects.equals(this.type, historyObject.type) &&
        Objects.equals(this.ref, historyObject.ref);
  }

  @Override
  public int hashCode() {
    // Hashes the same four fields that equals compares, so equal objects get equal hashes.
    return Objects.hash(nameTc, nameEn, type, ref);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class HistoryObject {\n");
    
    sb.append("    nameTc: ").append(toIndentedString(nameTc)).append("\n");
    sb.append("    nameEn: ").append(toIndentedString(nameEn)).append("\n");
    sb.append("    type: ").append(toIndentedString(type)).append("\n");
    sb.append("    ref: ").append(toIndentedString(ref)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    // A null field prints as the word null; otherwise line breaks are indented four spaces so
    // nested text stays aligned.
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

@Override
  public void writeToParcel(Parcel dest, int flags) {
    // These four values also begin every subclass Parcel, and subclass values follow them.
    dest.writeValue(nameTc);
    dest.writeValue(nameEn);
    dest.writeValue(type);
    dest.writeValue(ref);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Rebuilds only a plain HistoryObject; subclasses declare their own CREATOR.
   */
  public static final Parcelable.Creator<HistoryObject> CREATOR
      = new Parcelable.Creator<HistoryObject>() {
    @Override
    public HistoryObject createFromParcel(Parcel in) {
      return new HistoryObject(in);
    }

    @Override
    public HistoryObject[] newArray(int size) {
      return new HistoryObject[size];
    }
  };
}
