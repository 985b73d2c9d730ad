/*
 * Extends BasicFlipitem with one extra BigDecimal read from the JSON key ref. Each value-based
 * method builds on the parent's version. The Parcel constructor reads the parent's fields first
 * through super(in), and writeToParcel writes them first through super.writeToParcel. equals,
 * hashCode and toString each fold in the parent's result.
 */
package io.swagger.client.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import io.swagger.v3.oas.annotations.media.Schema;

import java.math.BigDecimal;
import java.util.Objects;

public class ProgrammeObject extends BasicFlipitem  implements Parcelable {
  @SerializedName("ref")
  private BigDecimal programmeObjectRef = null;

  public ProgrammeObject () {

  }

  /**
   * super(in) must run first because writeToParcel writes the parent's data before
   * programmeObjectRef. Reading the ref first would consume a parent value instead.
   */
  ProgrammeObject(Parcel in) {
    super(in);
    this.programmeObjectRef = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
  }

  public ProgrammeObject programmeObjectRef(BigDecimal programmeObjectRef) {
    this.programmeObjectRef = programmeObjectRef;
    return this;
  }

   /**
   * Get programmeObjectRef
   * @return programmeObjectRef
  **/
  @Schema(description = "")
  public BigDecimal getProgrammeObjectRef() {
    return programmeObjectRef;
  }

  public void setProgrammeObjectRef(BigDecimal programmeObjectRef) {
    this.programmeObjectRef = programmeObjectRef;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ProgrammeObject programmeObject = (ProgrammeObject) o;
    // The field check runs first, so super.equals is reached only when the refs match.
    return Objects.equals(this.programmeObjectRef, programmeObject.programmeObjectRef) &&
        super.equals(o);
  }

  @Override
  public int hashCode() {
    return Objects.hash(programmeObjectRef, super.hashCode());
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class ProgrammeObject {\n");
    // Nests the parent's text, indented by four spaces, before this class's own field.
    sb.append("    ").append(toIndentedString(super.toString())).append("\n");
    sb.append("    programmeObjectRef: ").append(toIndentedString(programmeObjectRef)).append("\n");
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
    return o.toString().replace("\n", "\n    ");
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
    dest.writeValue(programmeObjectRef);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Android rebuilds ProgrammeObject instances through this field, so the parcel carries the
   * subclass's extra value as well as the parent's.
   */
  public static final Creator<ProgrammeObject> CREATOR = new Creator<ProgrammeObject>() {
    @Override
    public ProgrammeObject createFromParcel(Parcel in) {
      return new ProgrammeObject(in);
    }

    @Override
    public ProgrammeObject[] newArray(int size) {
      return new ProgrammeObject[size];
    }
  };
}
