/*
 * Extends the category description with a list of nested V2CategoryBasedObject entries stored
 * under the JSON key categories. Parceling chains to the parent: the parent's eight fields are
 * written and read first, then this list. equals, hashCode and toString each combine the parent's
 * result with the list.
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
 * V2CategoryObject
 */
public class V2CategoryObject extends V2CategoryBasedObject implements Parcelable {
  @SerializedName("categories")
  private List<V2CategoryBasedObject> categories = null;

  public V2CategoryObject () {

  }

  /**
   * super(in) must run first because writeToParcel writes the parent fields before categories; the
   * list elements are read with the V2CategoryBasedObject loader.
   */
  V2CategoryObject (Parcel in) {
    super(in);
    this.categories = (List<V2CategoryBasedObject>) in.readValue(V2CategoryBasedObject.class.getClassLoader());
  }

  public V2CategoryObject categories(List<V2CategoryBasedObject> categories) {
    this.categories = categories;
    return this;
  }

  public V2CategoryObject addCategoriesItem(V2CategoryBasedObject categoriesItem) {
    if (this.categories == null) {
      this.categories = new ArrayList<V2CategoryBasedObject>();
    }
    this.categories.add(categoriesItem);
    return this;
  }

   /**
   * Get categories
   * @return categories
  **/
  @Schema(description = "")
  public List<V2CategoryBasedObject> getCategories() {
    return categories;
  }

  public void setCategories(List<V2CategoryBasedObject> categories) {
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
    V2CategoryObject v2CategoryObject = (V2CategoryObject) o;
    // The class check above already holds, so super.equals repeats it and then compares the eight
    // inherited fields.
    return Objects.equals(this.categories, v2CategoryObject.categories) &&
        super.equals(o);
  }

  @Override
  public int hashCode() {
    return Objects.hash(categories, super.hashCode());
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class V2CategoryObject {\n");
    // Embeds the parent's whole toString output, indented, before the categories line.
    sb.append("    ").append(toIndentedString(super.toString())).append("\n");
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
    super.writeToParcel(dest, flags);
    dest.writeValue(categories);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Hides the parent's CREATOR, so parcels holding this type are rebuilt as V2CategoryObject and
   * keep their categories list.
   */
  public static final Parcelable.Creator<V2CategoryObject> CREATOR = new Parcelable.Creator<V2CategoryObject>() {
    @Override
    public V2CategoryObject createFromParcel(Parcel in) {
      return new V2CategoryObject(in);
    }

    @Override
    public V2CategoryObject[] newArray(int size) {
      return new V2CategoryObject[size];
    }
  };
}
