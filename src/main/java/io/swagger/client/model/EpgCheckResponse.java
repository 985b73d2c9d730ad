/*
 * Response holding one list of strings, table_value, which Gson reads from JSON and which can also
 * pass between Android components as a Parcelable. The list starts null, is created on demand by
 * addTableValueItem, and is the only input to equality, hashing and the debug text.
 */
package io.swagger.client.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class EpgCheckResponse implements Parcelable {
  @SerializedName("table_value")
  private List<String> tableValue = null;

  public EpgCheckResponse() {
  }

  public EpgCheckResponse tableValue(List<String> tableValue) {
    this.tableValue = tableValue;
    return this;
  }

  /**
   * Creates an ArrayList on the first call while tableValue is null, then appends, so a new
   * instance given "x" ends with the one-element list ["x"].
   */
  public EpgCheckResponse addTableValueItem(String tableValueItem) {
    if (this.tableValue == null) {
      this.tableValue = new ArrayList<String>();
    }
    this.tableValue.add(tableValueItem);
    return this;
  }

  @Schema(example = "[\"    code | 1201 | 1202 | 1203 | 1204 | 1205 | 1206 | 1207\",\"     ABC | 1    | 1    | 1    | 1    | 1    | 1    | 1   \",\"     DEF | 0    | 1    | 1    | 1    | 1    | 1    | 1   \"]", description = "")
  public List<String> getTableValue() {
    return tableValue;
  }

  public void setTableValue(List<String> tableValue) {
    this.tableValue = tableValue;
  }


  /**
   * Two responses are equal when their lists hold equal elements in the same order, or both lists
   * are null; a null list and an empty list are not equal.
   */
  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    EpgCheckResponse epgCheckResponse = (EpgCheckResponse) o;
    return Objects.equals(this.tableValue, epgCheckResponse.tableValue);
  }

  @Override
  public int hashCode() {
    return Objects.hash(tableValue);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class EpgCheckResponse {\n");
    
    sb.append("    tableValue: ").append(toIndentedString(tableValue)).append("\n");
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

  /**
   * writeValue stores a List of Strings that readValue returns as an ArrayList, so the round trip
   * keeps element order and null entries.
   */
  @Override
  public void writeToParcel(Parcel out, int flags) {
    out.writeValue(tableValue);
  }

  public static final Parcelable.Creator<EpgCheckResponse> CREATOR = new Parcelable.Creator<EpgCheckResponse>() {
    public EpgCheckResponse createFromParcel(Parcel in) {
      return new EpgCheckResponse(in);
    }

    public EpgCheckResponse[] newArray(int size) {
      return new EpgCheckResponse[size];
    }
  };

  @Override
  public int describeContents() {
    return 0;
  }

  EpgCheckResponse(Parcel in) {
    tableValue = (List<String>) in.readValue(null);
  }

}
