/*
 * Wraps the list of ProgrammeLabelItem entries that Gson reads from the JSON key programmeLabels,
 * which is camelCase, unlike the snake_case keys inside each item. The list can be set whole or
 * grown item by item, and equals, hashCode and toString all defer to it. As a Parcelable it writes
 * the one list and reads it back with ProgrammeLabelItem's class loader, so each item can be
 * rebuilt.
 */
package io.swagger.client.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * ProgrammeLabelList
 */

public class ProgrammeLabelList implements Parcelable {
  /**
   * Stays null when the key is absent, and a null list differs from an empty one under equals.
   */
  @SerializedName("programmeLabels")
  private List<ProgrammeLabelItem> programmeLabels = null;

  public ProgrammeLabelList() {
  }

  public ProgrammeLabelList programmeLabels(List<ProgrammeLabelItem> programmeLabels) {
    this.programmeLabels = programmeLabels;
    return this;
  }

  /**
   * Creates an ArrayList on first use, then appends in call order; a list set earlier is appended
   * to in place.
   */
  public ProgrammeLabelList addProgrammeLabelsItem(ProgrammeLabelItem programmeLabelsItem) {
    if (this.programmeLabels == null) {
      this.programmeLabels = new ArrayList<ProgrammeLabelItem>();
    }
    this.programmeLabels.add(programmeLabelsItem);
    return this;
  }

   /**
   * Get programmeLabels
   * @return programmeLabels
  **/
  @Schema(description = "")
  public List<ProgrammeLabelItem> getProgrammeLabels() {
    return programmeLabels;
  }

  public void setProgrammeLabels(List<ProgrammeLabelItem> programmeLabels) {
    this.programmeLabels = programmeLabels;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ProgrammeLabelList programmeLabelList = (ProgrammeLabelList) o;
    // Two wrappers are equal when their lists hold equal items in the same order, or when both
    // lists are null.
    return Objects.equals(this.programmeLabels, programmeLabelList.programmeLabels);
  }

  @Override
  public int hashCode() {
    return Objects.hash(programmeLabels);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class ProgrammeLabelList {\n");
    
    // Each item's multi-line toString is indented so it nests under this field.
    sb.append("    programmeLabels: ").append(toIndentedString(programmeLabels)).append("\n");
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

  // 하기는 Parcelable에서 필요한 메쏘드 구현
  ProgrammeLabelList(Parcel in) {
    // The item class's loader lets each ProgrammeLabelItem in the list be recreated from the
    // Parcel.
    programmeLabels = (List<ProgrammeLabelItem>)in.readValue(ProgrammeLabelItem.class.getClassLoader());
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeValue(programmeLabels);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Android uses this static CREATOR to rebuild the wrapper, and it delegates to the Parcel
   * constructor.
   */
  public static final Parcelable.Creator<ProgrammeLabelList> CREATOR = new Parcelable.Creator<ProgrammeLabelList>() {
    @Override
    public ProgrammeLabelList createFromParcel(Parcel in) {
      return new ProgrammeLabelList(in);
    }

    @Override
    public ProgrammeLabelList[] newArray(int size) {
      return new ProgrammeLabelList[size];
    }
  };
  // Parcelable 구현부 끝
}
