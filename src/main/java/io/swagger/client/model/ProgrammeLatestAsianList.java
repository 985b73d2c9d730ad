package io.swagger.client.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import io.swagger.v3.oas.annotations.media.Schema;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * ProgrammeLatestAsianList
 */

public class ProgrammeLatestAsianList implements Parcelable {
  @SerializedName("programmes")
  private List<ProgrammeObject> programmes = null;

  public ProgrammeLatestAsianList() {
  }

  ProgrammeLatestAsianList(Parcel in) {
    programmes = (List<ProgrammeObject>) in.readValue(ProgrammeObject.class.getClassLoader());
  }

  public ProgrammeLatestAsianList programmes(List<ProgrammeObject> programmes) {
    this.programmes = programmes;
    return this;
  }

  public ProgrammeLatestAsianList addProgrammesItem(ProgrammeObject programmesItem) {
    if (this.programmes == null) {
      this.programmes = new ArrayList<ProgrammeObject>();
    }
    this.programmes.add(programmesItem);
    return this;
  }

   /**
   * Get programmes
   * @return programmes
  **/
  @Schema(description = "")
  public List<ProgrammeObject> getProgrammes() {
    return programmes;
  }

  public void setProgrammes(List<ProgrammeObject> programmes) {
    this.programmes = programmes;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ProgrammeLatestAsianList programmeLatestAsianList = (ProgrammeLatestAsianList) o;
    return Objects.equals(this.programmes, programmeLatestAsianList.programmes);
  }

  @Override
  public int hashCode() {
    return Objects.hash(programmes);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class ProgrammeLatestAsianList {\n");
    sb.append("    programmes: ").append(toIndentedString(programmes)).append("\n");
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
    dest.writeValue(programmes);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<ProgrammeLatestAsianList> CREATOR = new Parcelable.Creator<ProgrammeLatestAsianList>() {
    @Override
    public ProgrammeLatestAsianList createFromParcel(Parcel in) {
      return new ProgrammeLatestAsianList(in);
    }

    @Override
    public ProgrammeLatestAsianList[] newArray(int size) {
      return new ProgrammeLatestAsianList[size];
    }
  };
}
