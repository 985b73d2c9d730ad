/*
 * Wraps a single JSON list under the key items, each entry a RowItemObject, mapped by Gson through
 * its SerializedName. The list stays null until it is set, deserialized or created by
 * addItemsItem. Parcelable support writes and reads that one list so the wrapper can pass between
 * Android components.
 */
package io.swagger.client.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ItemsObject implements Parcelable {
  @SerializedName("items")
  private List<RowItemObject> items = null;

  public ItemsObject items(List<RowItemObject> items) {
    this.items = items;
    return this;
  }

  /**
   * Builds an ArrayList on the first call when the list is null, so three calls on a fresh object
   * give a three-entry list in call order.
   */
  public ItemsObject addItemsItem(RowItemObject itemsItem) {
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
    ItemsObject itemsObject = (ItemsObject) o;
    // A null list and an empty list are not equal here, so an object never given items differs
    // from one given an empty list.
    return Objects.equals(this.items, itemsObject.items);
  }

  @Override
  public int hashCode() {
    return Objects.hash(items);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class ItemsObject {\n");
    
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

    public ItemsObject() {
    }

    ItemsObject(Parcel in) {
        // RowItemObject's class loader is passed so the list entries can be re-created when read
        // back.
        this.items = (List<RowItemObject>) in.readValue(RowItemObject.class.getClassLoader());
    }

    public static final Creator<ItemsObject> CREATOR = new Creator<ItemsObject>() {
        @Override
        public ItemsObject createFromParcel(Parcel source) {
            return new ItemsObject(source);
        }

        @Override
        public ItemsObject[] newArray(int size) {
            return new ItemsObject[size];
        }
    };
}
