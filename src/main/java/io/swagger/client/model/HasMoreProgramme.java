/*
 * Wraps a single nullable Boolean flag, read from the JSON key programme, that can also be passed
 * between Android components as a Parcelable. writeToParcel stores the flag, and the Parcel
 * constructor, reached through CREATOR, reads it back. A null flag survives the round trip as
 * null.
 */
package io.swagger.client.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Objects;

/**
 * HasMoreProgramme
 */

public class HasMoreProgramme implements Parcelable {
  @SerializedName("programme")
  private Boolean programme = null;

  public HasMoreProgramme () {

  }

  HasMoreProgramme(Parcel in) {
    programme = (Boolean) in.readValue(null);
  }

  /**
   * Returns this for chaining; null is accepted and means the flag is absent.
   */
  public HasMoreProgramme programme(Boolean programme) {
    this.programme = programme;
    return this;
  }

   /**
   * Get programme
   * @return programme
  **/
  @Schema(description = "")
  public Boolean isProgramme() {
    return programme;
  }

  public void setProgramme(Boolean programme) {
    this.programme = programme;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    HasMoreProgramme hasMoreProgramme = (HasMoreProgramme) o;
    // Two instances with null flags compare equal, but a null flag and a false flag do not.
    return Objects.equals(this.programme, hasMoreProgramme.programme);
  }

  @Override
  public int hashCode() {
    return Objects.hash(programme);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class HasMoreProgramme {\n");
    
    sb.append("    programme: ").append(toIndentedString(programme)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    // Returns the text "null" for a missing value instead of throwing on the toString call.
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
      dest.writeValue(programme);
  }
  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Android finds this field by name when it unparcels a HasMoreProgramme; newArray builds typed
   * arrays.
   */
  public static final Parcelable.Creator<HasMoreProgramme> CREATOR = new Parcelable.Creator<HasMoreProgramme>() {
    @Override
    public HasMoreProgramme createFromParcel(Parcel in) {
      return new HasMoreProgramme(in);
    }

    @Override
    public HasMoreProgramme[] newArray(int size) {
      return new HasMoreProgramme[size];
    }
  };}
