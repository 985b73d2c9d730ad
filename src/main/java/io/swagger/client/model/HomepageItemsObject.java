/*
 * Wraps a required list of RowItemObject rows, read by Gson from the JSON key "items", and carries
 * it between Android components as a Parcelable by writing and reading that single value. Unlike
 * the neighbouring listing models, the list starts out empty rather than null.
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
 * HomepageItemsObject
 */


public class HomepageItemsObject implements Parcelable {
  /**
   * Starts as an empty ArrayList so addItemsItem can append at once; a deserialised "items" value
   * replaces it.
   */
  @SerializedName("items")
  private List<RowItemObject> items = new ArrayList<RowItemObject>();

  public HomepageItemsObject() {
  }

  public HomepageItemsObject items(List<RowItemObject> items) {
    this.items = items;
    return this;
  }

  /**
   * Appends without a null check, so after items(null) or setItems(null) this call throws
   * NullPointerException.
   */
  public HomepageItemsObject addItemsItem(RowItemObject itemsItem) {
    this.items.add(itemsItem);
    return this;
  }

   /**
   * Get items
   * @return items
  **/
  @Schema(description = "", required = true)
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
    HomepageItemsObject homepageItemsObject = (HomepageItemsObject) o;
    // Two objects are equal when their lists hold equal elements in the same order, or when both
    // lists are null.
    return Objects.equals(this.items, homepageItemsObject.items);
  }

  @Override
  public int hashCode() {
    // Uses the same single field as equals, so equal objects share a hash code.
    return Objects.hash(items);
  }


  @Override
  public String toString() {
    java.lang.StringBuilder sb = new java.lang.StringBuilder();
    sb.append("class HomepageItemsObject {\n");
    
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

  public static final Parcelable.Creator<HomepageItemsObject> CREATOR = new Parcelable.Creator<HomepageItemsObject>() {
    @Override
    public HomepageItemsObject createFromParcel(Parcel source) {
        return new HomepageItemsObject(source);
    }

    @Override
    public HomepageItemsObject[] newArray(int size) {
        return new HomepageItemsObject[size];
    }
};

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeValue(this.items);
}

  HomepageItemsObject(Parcel in) {
    // Reads back the one value writeToParcel wrote; a null list written there comes back as null,
    // overriding the empty default.
    this.items = (List<RowItemObject>) in.readValue(RowItemObject.class.getClassLoader());
}

  @Override
  public int describeContents() {
      // Returns 0 because no file descriptors are written.
      return 0;
}
}
