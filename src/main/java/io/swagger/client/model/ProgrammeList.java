/*
 * Holds a list of BasicProgrammeItem entries and a Boolean read from the JSON key has_more, and
 * Gson fills both fields by their serialized names. Code can also build or change an instance with
 * the chaining methods or the setters. Instances pass between Android components by writing both
 * fields to a Parcel and reading them back through CREATOR in the same order.
 */
package io.swagger.client.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ProgrammeList implements Parcelable {
  @SerializedName("items")
  private List<BasicProgrammeItem> items = null;

  @SerializedName("has_more")
  private Boolean hasMore = null;

  public ProgrammeList () {

  }

  /**
   * Reads items first and hasMore second, matching the order in writeToParcel. A change to one
   * side must be made to the other, or the casts fail.
   */
  ProgrammeList(Parcel in) {
    this.items = (List<BasicProgrammeItem>) in.readValue(BasicProgrammeItem.class.getClassLoader());
    this.hasMore = (Boolean) in.readValue(null);
  }

  public ProgrammeList items(List<BasicProgrammeItem> items) {
    this.items = items;
    return this;
  }

  /**
   * When items is null, this creates an ArrayList on first use, so two chained calls on a fresh
   * object give a two-element list.
   */
  public ProgrammeList addItemsItem(BasicProgrammeItem itemsItem) {
    if (this.items == null) {
      this.items = new ArrayList<BasicProgrammeItem>();
    }
    this.items.add(itemsItem);
    return this;
  }

   /**
   * Get items
   * @return items
  **/
  @Schema(description = "")
  public List<BasicProgrammeItem> getItems() {
    return items;
  }

  public void setItems(List<BasicProgrammeItem> items) {
    this.items = items;
  }

  public ProgrammeList hasMore(Boolean hasMore) {
    this.hasMore = hasMore;
    return this;
  }

   /**
   * Get hasMore
   * @return hasMore
  **/
  @Schema(description = "")
  public Boolean isHasMore() {
    return hasMore;
  }

  public void setHasMore(Boolean hasMore) {
    this.hasMore = hasMore;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // Comparing with getClass instead of instanceof means a subclass instance never equals a plain
    // ProgrammeList.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ProgrammeList programmeList = (ProgrammeList) o;
    return Objects.equals(this.items, programmeList.items) &&
        Objects.equals(this.hasMore, programmeList.hasMore);
  }

  @Override
  public int hashCode() {
    return Objects.hash(items, hasMore);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class ProgrammeList {\n");
    
    sb.append("    items: ").append(toIndentedString(items)).append("\n");
    sb.append("    hasMore: ").append(toIndentedString(hasMore)).append("\n");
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
    // For example "a\nb" becomes "a\n    b", so nested output lines up under its field label.
    return o.toString().replace("\n", "\n    ");
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeValue(items);
    dest.writeValue(hasMore);
  }

  @Override
  public int describeContents() {
    // Zero, because the written data holds no file descriptors.
    return 0;
  }

  public static final Creator<ProgrammeList> CREATOR = new Creator<ProgrammeList>() {
    @Override
    public ProgrammeList createFromParcel(Parcel in) {
      return new ProgrammeList(in);
    }

    @Override
    public ProgrammeList[] newArray(int size) {
      return new ProgrammeList[size];
    }
  };
}
