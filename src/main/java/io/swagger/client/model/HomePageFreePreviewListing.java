/*
 * Holds a listing made of a reference string and a list of RowItemObject rows, filled by Gson from
 * the JSON keys "ref" and "items" and handed between Android components as a Parcelable. Fields
 * are set through the fluent methods, which return this for chaining, through plain setters, or by
 * deserialisation. writeToParcel and the package-private Parcel constructor must handle the fields
 * in one order, ref then items, because a Parcel is read back by position.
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
 * HomePageFreePreviewListing
 */


public class HomePageFreePreviewListing implements Parcelable {
  @SerializedName("ref")
  private String ref = null;

  /**
   * Null until set or until addItemsItem first runs, so readers of getItems must allow for null.
   */
  @SerializedName("items")
  private List<RowItemObject> items = null;

  public HomePageFreePreviewListing() {
  }

  public HomePageFreePreviewListing ref(String ref) {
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

  public HomePageFreePreviewListing items(List<RowItemObject> items) {
    this.items = items;
    return this;
  }

  /**
   * Creates the ArrayList on the first call, so new
   * HomePageFreePreviewListing().addItemsItem(a).addItemsItem(b) ends with two items.
   */
  public HomePageFreePreviewListing addItemsItem(RowItemObject itemsItem) {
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
    // Comparing getClass instead of using instanceof means an instance of a subclass is never
    // equal to an instance of this class.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    HomePageFreePreviewListing homePageFreePreviewListing = (HomePageFreePreviewListing) o;
    return Objects.equals(this.ref, homePageFreePreviewListing.ref) &&
        Objects.equals(this.items, homePageFreePreviewListing.items);
  }

  @Override
  public int hashCode() {
    return Objects.hash(ref, items);
  }


  @Override
  public String toString() {
    java.lang.StringBuilder sb = new java.lang.StringBuilder();
    sb.append("class HomePageFreePreviewListing {\n");
    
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
    // Indents every later line by four spaces, e.g. "a\nb" becomes "a\n    b", so nested text sits
    // inside the braces.
    return o.toString().replace("\n", "\n    ");
  }

  public static final Parcelable.Creator<HomePageFreePreviewListing> CREATOR = new Parcelable.Creator<HomePageFreePreviewListing>() {
    @Override
    public HomePageFreePreviewListing createFromParcel(Parcel source) {
        return new HomePageFreePreviewListing(source);
    }

    @Override
    public HomePageFreePreviewListing[] newArray(int size) {
        return new HomePageFreePreviewListing[size];
    }
};

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeValue(this.ref);
    dest.writeValue(this.items);
}

  HomePageFreePreviewListing(Parcel in) {
    this.ref = (String) in.readValue(null);
    // The RowItemObject class loader is passed so the list's elements can be rebuilt.
    this.items = (List<RowItemObject>) in.readValue(RowItemObject.class.getClassLoader());
}

  @Override
  public int describeContents() {
      // Zero says the parcel holds no file descriptors.
      return 0;
}
}
