/*
 * Data model wrapping a single list of RowItemObject entries under the JSON key items. Gson fills
 * the list, and callers can replace it or append to it with addItemsItem. Android parcelling
 * carries the whole list as one value, written in writeToParcel and read in the Parcel
 * constructor. equals and hashCode both defer entirely to the list.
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
 * HomePageEditorialPickListing
 */

public class HomePageEditorialPickListing implements Parcelable {
  @SerializedName("items")
  private List<RowItemObject> items = null;

  public HomePageEditorialPickListing () {
  }
  HomePageEditorialPickListing(Parcel in) {
    // The RowItemObject class loader is passed so the list elements written by writeValue can be
    // resolved on read; a null list is written and read back as null.
    this.items = (List)in.readValue(RowItemObject.class.getClassLoader());
  }

  public HomePageEditorialPickListing items(List<RowItemObject> items) {
    this.items = items;
    return this;
  }

  /**
   * Creates the list lazily, so the first call on a new instance yields a one-element list and
   * later calls append to it.
   */
  public HomePageEditorialPickListing addItemsItem(RowItemObject itemsItem) {
    if (this.items == null) {
      this.items = new ArrayList<RowItemObject>();
    }
    this.items.add(itemsItem);
    return this;
  }

   /**
   * Get items
   * @return items
  **/
  @Schema(description = "")
  public List<RowItemObject> getItems() {
    return items;
  }

  public void setItems(List<RowItemObject> items) {
    this.items = items;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    HomePageEditorialPickListing homePageEditorialPickListing = (HomePageEditorialPickListing) o;
    // Two listings are equal only when their lists hold equal items in the same order, or when
    // both lists are null.
    return Objects.equals(this.items, homePageEditorialPickListing.items);
  }

  @Override
  public int hashCode() {
    return Objects.hash(items);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class HomePageEditorialPickListing {\n");
    
    sb.append("    items: ").append(toIndentedString(items)).append("\n");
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

@Override
  public void writeToParcel(Parcel dest, int flags) {
    // This single value is the whole Parcel layout for the class, and it must match the single
    // read in the Parcel constructor.
    dest.writeValue(items);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<HomePageEditorialPickListing> CREATOR
      = new Parcelable.Creator<HomePageEditorialPickListing>() {
    @Override
    public HomePageEditorialPickListing createFromParcel(Parcel in) {
      return new HomePageEditorialPickListing(in);
    }

    @Override
    public HomePageEditorialPickListing[] newArray(int size) {
      return new HomePageEditorialPickListing[size];
    }
  };
}
