/*
 * Carries a list of HistoryListItem entries together with a hasMore flag and BigDecimal offset and
 * total values, mapped from JSON by Gson and passable as an Android Parcelable. The class never
 * derives hasMore, offset or total from the list; each holds whatever was set or decoded, and all
 * four stay null when their keys are missing. The Parcel constructor and writeToParcel share one
 * field order, which must be kept in step.
 */
package io.swagger.client.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import io.swagger.v3.oas.annotations.media.Schema;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class FavouriteList implements Parcelable {
  /**
   * Stays null rather than empty when the JSON has no items key, so callers should check for null
   * before looping.
   */
  @SerializedName("items")
  private List<HistoryListItem> items = null;

  /**
   * Boxed Boolean that is null when the key is absent, so unboxing the result of isHasMore into a
   * plain boolean would throw a NullPointerException.
   */
  @SerializedName("has_more")
  private Boolean hasMore = null;

  /**
   * Both offset and total are stored exactly as decoded. Nothing here checks them against each
   * other or against the size of items.
   */
  @SerializedName("offset")
  private BigDecimal offset = null;

  @SerializedName("total")
  private BigDecimal total = null;

  public FavouriteList () {
  }

   FavouriteList(Parcel in) {
        // Reads items, hasMore, offset and total in exactly the order writeToParcel writes them.
        // The list cast is unchecked, and its elements are loaded with the HistoryListItem class
        // loader.
        items = (List<HistoryListItem>) in.readValue(HistoryListItem.class.getClassLoader());
        hasMore = (Boolean) in.readValue(null);
        offset = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
        total = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
  }

    public static final Parcelable.Creator<FavouriteList> CREATOR = new Parcelable.Creator<FavouriteList>() {
        @Override
        public FavouriteList createFromParcel(Parcel in) {
            return new FavouriteList(in);
        }

        @Override
        public FavouriteList[] newArray(int size) {
            return new FavouriteList[size];
        }
    };

  public FavouriteList items(List<HistoryListItem> items) {
    this.items = items;
    return this;
  }

  /**
   * Creates the list on first add when it is null, so entries can be appended without calling
   * items or setItems first. Otherwise it adds to the stored list, which is the caller's own list
   * if one was passed in.
   */
  public FavouriteList addItemsItem(HistoryListItem itemsItem) {
    if (this.items == null) {
      this.items = new ArrayList<>();
    }
    this.items.add(itemsItem);
    return this;
  }

  /**
   * Get items
   * @return items
  **/
  @Schema(description = "")
  public List<HistoryListItem> getItems() {
    return items;
  }

  public void setItems(List<HistoryListItem> items) {
    this.items = items;
  }

  public FavouriteList hasMore(Boolean hasMore) {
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

  public FavouriteList offset(BigDecimal offset) {
    this.offset = offset;
    return this;
  }

  /**
   * Get offset
   * @return offset
  **/
  @Schema(description = "")
  public BigDecimal getOffset() {
    return offset;
  }

  public void setOffset(BigDecimal offset) {
    this.offset = offset;
  }

  public FavouriteList total(BigDecimal total) {
    this.total = total;
    return this;
  }

  /**
   * Get total
   * @return total
  **/
  @Schema(description = "")
  public BigDecimal getTotal() {
    return total;
  }

  public void setTotal(BigDecimal total) {
    this.total = total;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    FavouriteList favouriteList = (FavouriteList) o;
    // Equal only for exactly the same class with matching list, flag, offset and total. The list
    // compares in order, and BigDecimal compares scale, so a total of 10 differs from one of 10.0.
    return Objects.equals(this.items, favouriteList.items) &&
        Objects.equals(this.hasMore, favouriteList.hasMore) &&
        Objects.equals(this.offset, favouriteList.offset) &&
        Objects.equals(this.total, favouriteList.total);
  }

  @Override
  public int hashCode() {
    return Objects.hash(items, hasMore, offset, total);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class FavouriteList {\n");
    
    sb.append("    items: ").append(toIndentedString(items)).append("\n");
    sb.append("    hasMore: ").append(toIndentedString(hasMore)).append("\n");
    sb.append("    offset: ").append(toIndentedString(offset)).append("\n");
    sb.append("    total: ").append(toIndentedString(total)).append("\n");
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
   // Writes the four fields in the order the Parcel constructor reads them, so a change here needs
   // the same change there.
   dest.writeValue(items);
        dest.writeValue(hasMore);
        dest.writeValue(offset);
        dest.writeValue(total);
    }
}
