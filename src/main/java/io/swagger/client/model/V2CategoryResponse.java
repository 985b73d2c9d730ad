/*
 * Wraps the top-level list of V2CategoryObject entries found under the JSON key categories, so
 * each entry can carry its own nested categories. It parcels, compares, hashes and prints only
 * that one list. A null list stays null until it is set or until addCategoriesItem creates it.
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
 * V2CategoryResponse
 */
public class V2CategoryResponse implements Parcelable {
  @SerializedName("categories")
  private List<V2CategoryObject> categories = null;

  public V2CategoryResponse () {

  }

  /**
   * Reads the single list written by writeToParcel; the V2CategoryObject loader lets each element
   * be rebuilt through that class's own CREATOR.
   */
  V2CategoryResponse (Parcel in) {
    this.categories = (List<V2CategoryObject>) in.readValue(V2CategoryObject.class.getClassLoader());
  }

  public V2CategoryResponse categories(List<V2CategoryObject> categories) {
    this.categories = categories;
    return this;
  }

  /**
   * Appends to a lazily created ArrayList; an item added here is the same object the caller holds,
   * not a copy.
   */
  public V2CategoryResponse addCategoriesItem(V2CategoryObject categoriesItem) {
    if (this.categories == null) {
      this.categories = new ArrayList<V2CategoryObject>();
    }
    this.categories.add(categoriesItem);
    return this;
  }

   /**
   * Get categories
   * @return categories
  **/
  @Schema(description = "")
  public List<V2CategoryObject> getCategories() {
    return categories;
  }

  public void setCategories(List<V2CategoryObject> categories) {
    this.categories = categories;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    V2CategoryResponse v2CategoryResponse = (V2CategoryResponse) o;
    return Objects.equals(this.categories, v2CategoryResponse.categories);
  }

  @Override
  public int hashCode() {
    // Hash of the list alone; with a null list, Objects.hash(null) gives 31 (31 * 1 + 0).
    return Objects.hash(categories);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class V2CategoryResponse {\n");

    sb.append("    categories: ").append(toIndentedString(categories)).append("\n");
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
    dest.writeValue(categories);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<V2CategoryResponse> CREATOR = new Parcelable.Creator<V2CategoryResponse>() {
    @Override
    public V2CategoryResponse createFromParcel(Parcel in) {
      return new V2CategoryResponse(in);
    }

    @Override
    public V2CategoryResponse[] newArray(int size) {
      return new V2CategoryResponse[size];
    }
  };
}
