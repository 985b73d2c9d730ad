/*
 * Wraps a required JSON list under the key items, each entry a PageRowItemObject, mapped by Gson
 * through its SerializedName. The list starts as an empty ArrayList, so a new object already has a
 * list to add to. equals, hashCode and toString work on that one list. Parcelable support writes
 * and reads the list so the wrapper can pass between Android components.
 */
package io.swagger.client.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class PageItemsObject implements Parcelable {
  /**
   * Starts empty rather than null, so getItems on a fresh object returns an empty list and
   * addItemsItem can append at once.
   */
  @SerializedName("items")
  private List<PageRowItemObject> items = new ArrayList<PageRowItemObject>();

  public PageItemsObject items(List<PageRowItemObject> items) {
    this.items = items;
    return this;
  }

  /**
   * Appends without a null check, so it relies on items not having been set to null through items
   * or setItems; in that case it throws NullPointerException.
   */
  public PageItemsObject addItemsItem(PageRowItemObject itemsItem) {
    this.items.add(itemsItem);
    return this;
  }

   /**
   * Get items
   * @return items
  **/
  @Schema(required = true, description = "")
  public List<PageRowItemObject> getItems() {
    return items;
  }

  public void setItems(List<PageRowItemObject> items) {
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
    PageItemsObject pageItemsObject = (PageItemsObject) o;
    return Objects.equals(this.items, pageItemsObject.items);
  }

  @Override
  public int hashCode() {
    return Objects.hash(items);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class PageItemsObject {\n");
    
    sb.append("    items: ").append(toIndentedString(items)).append("\n");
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
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.items);
    }

    public PageItemsObject() {
    }

    PageItemsObject(Parcel in) {
        // Reads back whatever was written: an empty list comes back empty, and a null list comes
        // back null rather than as the empty default. PageRowItemObject's loader is passed so the
        // entries can be re-created.
        this.items = (List<PageRowItemObject>) in.readValue(PageRowItemObject.class.getClassLoader());
    }

    public static final Creator<PageItemsObject> CREATOR = new Creator<PageItemsObject>() {
        @Override
        public PageItemsObject createFromParcel(Parcel source) {
            return new PageItemsObject(source);
        }

        @Override
        public PageItemsObject[] newArray(int size) {
            return new PageItemsObject[size];
        }
    };
}
