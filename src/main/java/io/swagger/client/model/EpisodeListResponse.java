package io.swagger.client.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import io.swagger.v3.oas.annotations.media.Schema;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * EpisodeListResponse
 */

public class EpisodeListResponse implements Parcelable {
  @SerializedName("items")
  private List<EpisodeObject> items = null;

  public EpisodeListResponse() {
  }

  EpisodeListResponse(Parcel in) {
    items = (List<EpisodeObject>) in.readValue(EpisodeObject.class.getClassLoader());
  }

  public EpisodeListResponse items(List<EpisodeObject> items) {
    this.items = items;
    return this;
  }

  public EpisodeListResponse addItemsItem(EpisodeObject itemsItem) {
    if (this.items == null) {
      this.items = new ArrayList<EpisodeObject>();
    }
    this.items.add(itemsItem);
    return this;
  }

   /**
   * Get items
   * @return items
  **/
  @Schema(description = "")
  public List<EpisodeObject> getItems() {
    return items;
  }

  public void setItems(List<EpisodeObject> items) {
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
    EpisodeListResponse episodeListResponse = (EpisodeListResponse) o;
    return Objects.equals(this.items, episodeListResponse.items);
  }

  @Override
  public int hashCode() {
    return Objects.hash(items);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class EpisodeListResponse {\n");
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

  public static final Parcelable.Creator<EpisodeListResponse> CREATOR = new Parcelable.Creator<EpisodeListResponse>() {
    @Override
    public EpisodeListResponse createFromParcel(Parcel in) {
      return new EpisodeListResponse(in);
    }

    @Override
    public EpisodeListResponse[] newArray(int size) {
      return new EpisodeListResponse[size];
    }
  };
}
