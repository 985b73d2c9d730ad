/*
 * Carries a list of BulkDeleteObject entries under the JSON key histories. A caller either passes
 * a whole list or appends entries one at a time. The list reference is stored without copying, so
 * later changes the caller makes to that list show up here. The list round-trips through a Parcel
 * as a single value and is read back with the BulkDeleteObject class loader.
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
 * HistoryBulkdeleteBody
 */

public class HistoryBulkdeleteBody implements Parcelable {
  @SerializedName("histories")
  private List<BulkDeleteObject> histories = null;

  public HistoryBulkdeleteBody () {

  }

  HistoryBulkdeleteBody(Parcel in) {
    // The cast is unchecked because the Parcel returns a plain List. The loader given is the one
    // used to resolve the element classes while reading.
    histories = (List<BulkDeleteObject>) in.readValue(BulkDeleteObject.class.getClassLoader());
  }

  public HistoryBulkdeleteBody histories(List<BulkDeleteObject> histories) {
    this.histories = histories;
    return this;
  }

  /**
   * Creates an ArrayList on first use, so calling this on a fresh body gives a one-item list.
   * After histories(list) or setHistories(list), it appends to that caller's list instead.
   */
  public HistoryBulkdeleteBody addHistoriesItem(BulkDeleteObject historiesItem) {
    if (this.histories == null) {
      this.histories = new ArrayList<BulkDeleteObject>();
    }
    this.histories.add(historiesItem);
    return this;
  }

   /**
   * Get histories
   * @return histories
  **/
  @Schema(description = "")
  public List<BulkDeleteObject> getHistories() {
    return histories;
  }

  public void setHistories(List<BulkDeleteObject> histories) {
    this.histories = histories;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    HistoryBulkdeleteBody historyBulkdeleteBody = (HistoryBulkdeleteBody) o;
    // List equality runs element by element in order, so the same entries in a different order are
    // not equal.
    return Objects.equals(this.histories, historyBulkdeleteBody.histories);
  }

  @Override
  public int hashCode() {
    return Objects.hash(histories);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class HistoryBulkdeleteBody {\n");
    
    sb.append("    histories: ").append(toIndentedString(histories)).append("\n");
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
      // The whole list is written as one value, which the Parcel constructor reads back in a
      // single readValue call.
      dest.writeValue(histories);
  }
  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<HistoryBulkdeleteBody> CREATOR = new Parcelable.Creator<HistoryBulkdeleteBody>() {
    @Override
    public HistoryBulkdeleteBody createFromParcel(Parcel in) {
      return new HistoryBulkdeleteBody(in);
    }

    @Override
    public HistoryBulkdeleteBody[] newArray(int size) {
      return new HistoryBulkdeleteBody[size];
    }
  };}
