/*
 * Data model for a page of history entries. It holds a list of items with last seen episode
 * details together with a has-more flag, an offset and a total. Gson maps the four fields by their
 * JSON keys, and Android parcelling writes and reads them in the fixed order items, hasMore,
 * offset, total. The class has no superclass state, so equals, hashCode and toString cover only
 * these four fields.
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

/**
 * HistoryListWithLastSeenEpisode
 */

public class HistoryListWithLastSeenEpisode implements Parcelable {
  /**
   * Stays null until set or added to. With Gson, an empty JSON array gives an empty list while a
   * missing key leaves null, so callers see two different states.
   */
  @SerializedName("items")
  private List<HistoryListItemWithLastSeenEpisode> items = null;

  @SerializedName("has_more")
  private Boolean hasMore = null;

  /**
   * hasMore, offset and total are nullable wrapper types, so a missing JSON key leaves them null
   * and callers must check before unboxing or comparing.
   */
  @SerializedName("offset")
  private BigDecimal offset = null;

  @SerializedName("total")
  private BigDecimal total = null;

  public HistoryListWithLastSeenEpisode () {
  }
  /**
   * Reads the fields in exactly the order writeToParcel writes them. The item class loader is
   * passed so the list's Parcelable elements can be resolved and rebuilt.
   */
  HistoryListWithLastSeenEpisode(Parcel in) {
    this.items = (List)in.readValue(HistoryListItemWithLastSeenEpisode.class.getClassLoader());
    this.hasMore = (Boolean)in.readValue(null);
    this.offset = (BigDecimal)in.readValue(BigDecimal.class.getClassLoader());
    this.total = (BigDecimal)in.readValue(BigDecimal.class.getClassLoader());
  }

  public HistoryListWithLastSeenEpisode items(List<HistoryListItemWithLastSeenEpisode> items) {
    this.items = items;
    return this;
  }

  /**
   * Creates the list on the first add, so chained addItemsItem calls on a new instance build the
   * page one entry at a time.
   */
  public HistoryListWithLastSeenEpisode addItemsItem(HistoryListItemWithLastSeenEpisode itemsItem) {
    if (this.items == null) {
      this.items = new ArrayList<HistoryListItemWithLastSeenEpisode>();
    }
    this.items.add(itemsItem);
    return this;
  }

   /**
   * Get items
   * @return items
  **/
  @Schema(description = "")
  public List<HistoryListItemWithLastSeenEpisode> getItems() {
    return items;
  }

  public void setItems(List<HistoryListItemWithLastSeenEpisode> items) {
    this.items = items;
  }

  public HistoryListWithLastSeenEpisode hasMore(Boolean hasMore) {
    this.hasMore = hasMore;
    return this;
  }

   /**
   * Get hasMore
   * @return hasMore
  **/
  @Schema(description = "")
  public Boolean isHasMore() {
    // Returns the wrapper as stored, which is null when the key was absent; using it directly in
    // an if condition then throws NullPointerException on unboxing.
    return hasMore;
  }

  public void setHasMore(Boolean hasMore) {
    this.hasMore = hasMore;
  }

  public HistoryListWithLastSeenEpisode offset(BigDecimal offset) {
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

  public HistoryListWithLastSeenEpisode total(BigDecimal total) {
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
    // Requires the exact class and then compares field by field. Items are compared with
    // List.equals, which calls each item's equals in order, so two pages match only when every
    // entry, including its inherited fields, matches at the same position.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    HistoryListWithLastSeenEpisode historyListWithLastSeenEpisode = (HistoryListWithLastSeenEpisode) o;
    return Objects.equals(this.items, historyListWithLastSeenEpisode.items) &&
        Objects.equals(this.hasMore, historyListWithLastSeenEpisode.hasMore) &&
        Objects.equals(this.offset, historyListWithLastSeenEpisode.offset) &&
        Objects.equals(this.total, historyListWithLastSeenEpisode.total);
  }

  @Override
  public int hashCode() {
    // The list's hash combines its item hashes in order, so reordering the entries changes the
    // result.
    return Objects.hash(items, hasMore, offset, total);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class HistoryListWithLastSeenEpisode {\n");
    
    // Items print through List.toString, and toIndentedString then indents the inner lines of each
    // item's multi-line text.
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
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

@Override
  public void writeToParcel(Parcel dest, int flags) {
    // The write order defines the Parcel layout that the Parcel constructor reads back: items,
    // hasMore, offset, total.
    dest.writeValue(items);
    dest.writeValue(hasMore);
    dest.writeValue(offset);
    dest.writeValue(total);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<HistoryListWithLastSeenEpisode> CREATOR
      = new Parcelable.Creator<HistoryListWithLastSeenEpisode>() {
    @Override
    public HistoryListWithLastSeenEpisode createFromParcel(Parcel in) {
      return new HistoryListWithLastSeenEpisode(in);
    }

    @Override
    public HistoryListWithLastSeenEpisode[] newArray(int size) {
      return new HistoryListWithLastSeenEpisode[size];
    }
  };
}
