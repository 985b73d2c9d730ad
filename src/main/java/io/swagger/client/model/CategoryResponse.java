/*
 * Wraps the top-level list of categories in a response, each entry a CategoryObject that may carry
 * its own child categories, filled by Gson from the categories key. The list can be set whole,
 * grown with addCategoriesItem, and passed between Android components as a Parcelable holding that
 * single field.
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
 * CategoryResponse
 */

public class CategoryResponse implements Parcelable {
  @SerializedName("categories")
  private List<CategoryObject> categories = null;

  public CategoryResponse() {
  }

  public CategoryResponse categories(List<CategoryObject> categories) {
    this.categories = categories;
    return this;
  }

  /**
   * Creates the list lazily, so adding to a fresh response gives a one-element list rather than a
   * null error.
   */
  public CategoryResponse addCategoriesItem(CategoryObject categoriesItem) {
    if (this.categories == null) {
      this.categories = new ArrayList<CategoryObject>();
    }
    this.categories.add(categoriesItem);
    return this;
  }

   /**
   * Get categories
   * @return categories
  **/
  @Schema(description = "")
  public List<CategoryObject> getCategories() {
    return categories;
  }

  public void setCategories(List<CategoryObject> categories) {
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
    CategoryResponse categoryResponse = (CategoryResponse) o;
    // Two responses are equal when their lists hold equal CategoryObject entries in the same
    // order, or when both lists are null.
    return Objects.equals(this.categories, categoryResponse.categories);
  }

  @Override
  public int hashCode() {
    return Objects.hash(categories);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class CategoryResponse {\n");
    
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
	  // The whole list, including each entry's nested categories, goes through writeValue as one
	  // value, so the constructor reads back exactly one value.
	  dest.writeValue(categories);
  }

  /**
   * Static creator used to create instances of this class from a {@link Parcel}.
   */
  public static final Creator<CategoryResponse> CREATOR = new Creator<CategoryResponse>() {
	  @Override
	  public CategoryResponse createFromParcel(final Parcel in) {
		  return new CategoryResponse(in);
	  }

	  @Override
	  public CategoryResponse[] newArray(final int size) {
		  return new CategoryResponse[size];
	  }
  };

  /**
   * Constructor used by {@link #CREATOR}.
   *
   * @param in A parcel containing the state of a {@link CategoryResponse}.
   */
  CategoryResponse(final Parcel in) {
	  // The CategoryObject loader lets readValue find the entries' class when restoring them; a
	  // response written with a null list reads back as null.
	  categories = (List<CategoryObject>) in.readValue(CategoryObject.class.getClassLoader());
  }

  @Override
  public int describeContents() {
	  // No special objects/descriptors.
	  return 0;
  }
}
