/*
 * Models one page of profile-icon groups: a list of ProfileIconListObject items plus a hasMore
 * flag, mapped from the "items" and "has_more" JSON keys. Callers fill it through Gson or through
 * the fluent items, addItemsItem and hasMore methods. Both fields take part in equals, hashCode
 * and toString, and the Parcel constructor reads items then hasMore, matching the order in which
 * writeToParcel writes them.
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
 * ProfileIconList
 */


public class ProfileIconList implements Parcelable {
  @SerializedName("items")
  private List<ProfileIconListObject> items = null;

  /**
   * A Boolean rather than a boolean, so it can be null when the key is missing; unboxing that null
   * into a boolean throws NullPointerException.
   */
  @SerializedName("has_more")
  private Boolean hasMore = null;

  public ProfileIconList() {
  }

  public ProfileIconList items(List<ProfileIconListObject> items) {
    this.items = items;
    return this;
  }

  /**
   * Starts a new ArrayList on the first call when items is null, then appends, and returns this
   * for chaining.
   */
  public ProfileIconList addItemsItem(ProfileIconListObject itemsItem) {
    if (this.items == null) {
      this.items = new ArrayList<ProfileIconListObject>();
    }
    this.items.add(itemsItem);
    return this;
  }

   /**
   * Get items
   * @return items
  **/
  @Schema(description = "")
  public List<ProfileIconListObject> getItems() {
    return items;
  }

  public void setItems(List<ProfileIconListObject> items) {
    this.items = items;
  }

  public ProfileIconList hasMore(Boolean hasMore) {
    this.hasMore = hasMore;
    return this;
  }

   /**
   * Get hasMore
   * @return hasMore
  **/
  @Schema(description = "")
  public Boolean isHasMore() {
    // May return null, which is distinct from false; callers should test for null before treating
    // the result as a boolean.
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
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ProfileIconList profileIconList = (ProfileIconList) o;
    return Objects.equals(this.items, profileIconList.items) &&
        Objects.equals(this.hasMore, profileIconList.hasMore);
  }

  @Override
  public int hashCode() {
    return Objects.hash(items, hasMore);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class ProfileIconList {\n");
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


    ProfileIconList(Parcel in) {
        // Uses ProfileIconListObject's class loader so each list element can be rebuilt; the
        // unchecked cast relies on the parcel holding that list.
        items = (List<ProfileIconListObject>) in.readValue(ProfileIconListObject.class.getClassLoader());
        hasMore = (Boolean) in.readValue(null);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order matters: items first, then hasMore, exactly as the Parcel constructor reads them.
        dest.writeValue(items);
        dest.writeValue(hasMore);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ProfileIconList> CREATOR = new Parcelable.Creator<ProfileIconList>() {
        @Override
        public ProfileIconList createFromParcel(Parcel in) {
            return new ProfileIconList(in);
        }

        @Override
        public ProfileIconList[] newArray(int size) {
            return new ProfileIconList[size];
        }
    };

}
