package io.swagger.client.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import io.swagger.v3.oas.annotations.media.Schema;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * ProgrammeSitemapList
 */

public class ProgrammeSitemapList implements Parcelable {
  @SerializedName("items")
  private List<ProgrammeSitemapItem> items = null;

  public ProgrammeSitemapList() {
  }

  ProgrammeSitemapList(Parcel in) {
    items = (List<ProgrammeSitemapItem>) in.readValue(ProgrammeSitemapItem.class.getClassLoader());
  }

  public ProgrammeSitemapList items(List<ProgrammeSitemapItem> items) {
    this.items = items;
    return this;
  }

  public ProgrammeSitemapList addItemsItem(ProgrammeSitemapItem itemsItem) {
    if (this.items == null) {
      this.items = new ArrayList<ProgrammeSitemapItem>();
    }
    this.items.add(itemsItem);
    return this;
  }

   /**
   * Get items
   * @return items
  **/
  @Schema(description = "")
  public List<ProgrammeSitemapItem> getItems() {
    return items;
  }

  public void setItems(List<ProgrammeSitemapItem> items) {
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
    ProgrammeSitemapList programmeSitemapList = (ProgrammeSitemapList) o;
    return Objects.equals(this.items, programmeSitemapList.items);
  }

  @Override
  public int hashCode() {
    return Objects.hash(items);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class ProgrammeSitemapList {\n");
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
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeValue(items);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<ProgrammeSitemapList> CREATOR = new Parcelable.Creator<ProgrammeSitemapList>() {
    @Override
    public ProgrammeSitemapList createFromParcel(Parcel in) {
      return new ProgrammeSitemapList(in);
    }

    @Override
    public ProgrammeSitemapList[] newArray(int size) {
      return new ProgrammeSitemapList[size];
    }
  };
}
