/*
 * Extends a category with a list of nested child categories, so one object can describe a category
 * together with its sub-categories. Each method first lets CategoryBasedObject handle the
 * inherited fields and then deals with the categories list. equals and hashCode combine with the
 * parent's results, toString nests the parent's output, and the Parcel code writes and reads the
 * parent's fields before this list.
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
 * CategoryObject
 */

public class CategoryObject extends CategoryBasedObject implements Parcelable {
  @SerializedName("categories")
  private List<CategoryBasedObject> categories = null;

  public CategoryObject() {
  }

  public CategoryObject categories(List<CategoryBasedObject> categories) {
    this.categories = categories;
    return this;
  }

  /**
   * Creates the list on first use, so a new object can be built with addCategoriesItem calls
   * alone.
   */
  public CategoryObject addCategoriesItem(CategoryBasedObject categoriesItem) {
    if (this.categories == null) {
      this.categories = new ArrayList<CategoryBasedObject>();
    }
    this.categories.add(categoriesItem);
    return this;
  }

   /**
   * Get categories
   * @return categories
  **/
  @Schema(description = "")
  public List<CategoryBasedObject> getCategories() {
    return categories;
  }

  public void setCategories(List<CategoryBasedObject> categories) {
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
    CategoryObject categoryObject = (CategoryObject) o;
    // Compares the child list, then defers to CategoryBasedObject.equals for the nine inherited
    // fields; both must match.
    return Objects.equals(this.categories, categoryObject.categories) &&
        super.equals(o);
  }

  @Override
  public int hashCode() {
    return Objects.hash(categories, super.hashCode());
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class CategoryObject {\n");
    // Indents the parent's multi-line output as one block under this class header.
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
	  // Parent fields go first, then categories; the Parcel constructor calls super(in) before
	  // reading categories so it reads them back in that order.
	  super.writeToParcel(dest, flags);

	  dest.writeValue(categories);
  }

  /**
   * Static creator used to create instances of this class from a {@link Parcel}.
   */
  public static final Creator<CategoryObject> CREATOR = new Creator<CategoryObject>() {
	  @Override
	  public CategoryObject createFromParcel(final Parcel in) {
		  return new CategoryObject(in);
	  }

	  @Override
	  public CategoryObject[] newArray(final int size) {
		  return new CategoryObject[size];
	  }
  };

  /**
   * Constructor used by {@link #CREATOR}.
   *
   * @param in A parcel containing the state of a {@link CategoryObject}.
   */
  CategoryObject(final Parcel in) {
	  super(in);

	  // Each child is rebuilt from the parcel as a CategoryBasedObject, using that class's loader
	  // to find its type.
	  categories = (List<CategoryBasedObject>) in.readValue(CategoryBasedObject.class.getClassLoader());
  }

  @Override
  public int describeContents() {
	  // No special objects/descriptors.
	  return 0;
  }
}
