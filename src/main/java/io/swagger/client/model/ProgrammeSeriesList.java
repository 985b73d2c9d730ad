/*
 * Pairs a list of ProgrammenRecomList entries with a Boolean from the has_more key. It has the
 * same shape as ProgrammeList but a different element type. Gson fills both fields by key, and the
 * chaining methods and setters let code build or change it. Parcel support writes items and then
 * hasMore, so CREATOR can read them back in that order.
 */
package io.swagger.client.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ProgrammeSeriesList  implements Parcelable {
  /**
   * Null until set; addItemsItem replaces null with a new ArrayList before adding.
   */
  @SerializedName("items")
  private List<ProgrammenRecomList> items = null;

  @SerializedName("has_more")
  private Boolean hasMore = null;

  public ProgrammeSeriesList () {

  }

  /**
   * The order must match writeToParcel: items first, then hasMore. The ProgrammenRecomList loader
   * is passed so list elements of that type can be rebuilt.
   */
  ProgrammeSeriesList(Parcel in) {
    this.items = (List<ProgrammenRecomList>) in.readValue(ProgrammenRecomList.class.getClassLoader());
    this.hasMore = (Boolean) in.readValue(null);
  }

  public ProgrammeSeriesList items(List<ProgrammenRecomList> items) {
    this.items = items;
    return this;
  }

  public ProgrammeSeriesList addItemsItem(ProgrammenRecomList itemsItem) {
    if (this.items == null) {
      this.items = new ArrayList<ProgrammenRecomList>();
    }
    this.items.add(itemsItem);
    return this;
  }

   /**
   * Get items
   * @return items
  **/
  @Schema(description = "")
  public List<ProgrammenRecomList> getItems() {
    return items;
  }

  public void setItems(List<ProgrammenRecomList> items) {
    this.items = items;
  }

  public ProgrammeSeriesList hasMore(Boolean hasMore) {
    this.hasMore = hasMore;
    return this;
  }

   /**
   * Get hasMore
   * @return hasMore
  **/
  @Schema(description = "")
  public Boolean isHasMore() {
    // Returns the boxed value. A caller that uses it directly as a condition gets a
    // NullPointerException when the key was absent.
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
    // The getClass comparison means a subclass instance never equals an instance of this class.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ProgrammeSeriesList programmeSeriesList = (ProgrammeSeriesList) o;
    return Objects.equals(this.items, programmeSeriesList.items) &&
        Objects.equals(this.hasMore, programmeSeriesList.hasMore);
  }

  @Override
  public int hashCode() {
    // Derived from the same two fields as equals.
    return Objects.hash(items, hasMore);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class ProgrammeSeriesList {\n");
    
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
    return o.toString().replace("\n", "\n    ");
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeValue(items);
    dest.writeValue(hasMore);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Required by the Parcelable contract. newArray returns an array of the given size that holds
   * only nulls.
   */
  public static final Creator<ProgrammeSeriesList> CREATOR = new Creator<ProgrammeSeriesList>() {
    @Override
    public ProgrammeSeriesList createFromParcel(Parcel in) {
      return new ProgrammeSeriesList(in);
    }

    @Override
    public ProgrammeSeriesList[] newArray(int size) {
      return new ProgrammeSeriesList[size];
    }
  };
}
