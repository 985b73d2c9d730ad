/*
 * Represents a listing with a reference string and a list of RowItemObject rows, bound by Gson to
 * the JSON keys "ref" and "items", that can be parcelled for Android. Every field can be set
 * through a chainable method or a plain setter, and items can also grow one element at a time. The
 * parcel layout is ref followed by items, and the Parcel constructor reads in that same order;
 * changing one side alone would assign values to the wrong fields.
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
 * HomePagePersonalisedListing
 */


public class HomePagePersonalisedListing implements Parcelable {
  @SerializedName("ref")
  private String ref = null;

  /**
   * Left null by the constructor; getItems returns null until a list is set or added to.
   */
  @SerializedName("items")
  private List<RowItemObject> items = null;

  public HomePagePersonalisedListing() {
  }

  public HomePagePersonalisedListing ref(String ref) {
    this.ref = ref;
    return this;
  }

   /**
   * Get ref
   * @return ref
  **/
  @Schema(description = "")
  public String getRef() {
    return ref;
  }

  public void setRef(String ref) {
    this.ref = ref;
  }

  public HomePagePersonalisedListing items(List<RowItemObject> items) {
    this.items = items;
    return this;
  }

  /**
   * If no list exists yet, a new ArrayList is made first, so adding to a fresh object never meets
   * a null list.
   */
  public HomePagePersonalisedListing addItemsItem(RowItemObject itemsItem) {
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
    // Hands back the stored list itself, so edits through it change this object.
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
    HomePagePersonalisedListing homePagePersonalisedListing = (HomePagePersonalisedListing) o;
    // Nulls compare equal to nulls, and lists match only with equal elements in the same order.
    return Objects.equals(this.ref, homePagePersonalisedListing.ref) &&
        Objects.equals(this.items, homePagePersonalisedListing.items);
  }

  @Override
  public int hashCode() {
    return Objects.hash(ref, items);
  }


  @Override
  public String toString() {
    java.lang.StringBuilder sb = new java.lang.StringBuilder();
    sb.append("class HomePagePersonalisedListing {\n");
    
    sb.append("    ref: ").append(toIndentedString(ref)).append("\n");
    sb.append("    items: ").append(toIndentedString(items)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private java.lang.String toIndentedString(java.lang.Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

  public static final Parcelable.Creator<HomePagePersonalisedListing> CREATOR = new Parcelable.Creator<HomePagePersonalisedListing>() {
    @Override
    public HomePagePersonalisedListing createFromParcel(Parcel source) {
        return new HomePagePersonalisedListing(source);
    }

    @Override
    public HomePagePersonalisedListing[] newArray(int size) {
        return new HomePagePersonalisedListing[size];
    }
};

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeValue(this.ref);
    dest.writeValue(this.items);
}

  HomePagePersonalisedListing(Parcel in) {
    this.ref = (String) in.readValue(null);
    // The class loader of RowItemObject lets elements of that type be recreated.
    this.items = (List<RowItemObject>) in.readValue(RowItemObject.class.getClassLoader());
}

  @Override
  public int describeContents() {
      return 0;
}
}
