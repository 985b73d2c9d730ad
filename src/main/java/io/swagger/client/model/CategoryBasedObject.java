/*
 * Describes one category with its id, two names, a path, a list of numeric tag ids, an adunit
 * string and three string lists for ad targeting, each filled by Gson from the JSON key in its
 * @SerializedName. Scalar fields are set by chaining methods or setters, and each list can also be
 * grown one item at a time by an add…Item method that creates the list on first use. equals,
 * hashCode, toString and the Parcel round trip all walk the same nine fields in one order.
 * CategoryObject extends this class and relies on its writeToParcel and Parcel constructor to
 * handle these fields first.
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
 * CategoryBasedObject
 */

public class CategoryBasedObject implements Parcelable {
  @SerializedName("category_id")
  private BigDecimal categoryId = null;

  @SerializedName("name_tc")
  private String nameTc = null;

  @SerializedName("name_en")
  private String nameEn = null;

  @SerializedName("path")
  private String path = null;

  /**
   * Starts as null, not empty: a category with no tags in the JSON keeps null, and callers of
   * getTags must allow for that.
   */
  @SerializedName("tags")
  private List<BigDecimal> tags = null;

  @SerializedName("adunit")
  private String adunit = null;

  @SerializedName("adtarget_genre")
  private List<String> adtargetGenre = null;

  @SerializedName("adtarget_category")
  private List<String> adtargetCategory = null;

  @SerializedName("adtarget_sub_category")
  private List<String> adtargetSubCategory = null;

  public CategoryBasedObject() {
  }

  public CategoryBasedObject categoryId(BigDecimal categoryId) {
    this.categoryId = categoryId;
    return this;
  }

   /**
   * Get categoryId
   * @return categoryId
  **/
  @Schema(description = "")
  public BigDecimal getCategoryId() {
    return categoryId;
  }

  public void setCategoryId(BigDecimal categoryId) {
    this.categoryId = categoryId;
  }

  public CategoryBasedObject nameTc(String nameTc) {
    this.nameTc = nameTc;
    return this;
  }

   /**
   * Get nameTc
   * @return nameTc
  **/
  @Schema(description = "")
  public String getNameTc() {
    return nameTc;
  }

  public void setNameTc(String nameTc) {
    this.nameTc = nameTc;
  }

  public CategoryBasedObject nameEn(String nameEn) {
    this.nameEn = nameEn;
    return this;
  }

   /**
   * Get nameEn
   * @return nameEn
  **/
  @Schema(description = "")
  public String getNameEn() {
    return nameEn;
  }

  public void setNameEn(String nameEn) {
    this.nameEn = nameEn;
  }

  public CategoryBasedObject path(String path) {
    this.path = path;
    return this;
  }

   /**
   * Get path
   * @return path
  **/
  @Schema(description = "")
  public String getPath() {
    return path;
  }

  public void setPath(String path) {
    this.path = path;
  }

  /**
   * Stores the caller's list itself, so later changes the caller makes to that list show up here,
   * and addTagsItem will add into it.
   */
  public CategoryBasedObject tags(List<BigDecimal> tags) {
    this.tags = tags;
    return this;
  }

  public CategoryBasedObject addTagsItem(BigDecimal tagsItem) {
    // Creates the list lazily on the first add, so addTagsItem(a).addTagsItem(b) on a fresh object
    // yields [a, b] instead of failing on null.
    if (this.tags == null) {
      this.tags = new ArrayList<BigDecimal>();
    }
    this.tags.add(tagsItem);
    return this;
  }

   /**
   * Get tags
   * @return tags
  **/
  @Schema(description = "")
  public List<BigDecimal> getTags() {
    // Returns the held list itself, so a caller that modifies it changes this object's state and
    // its equals and hashCode results.
    return tags;
  }

  public void setTags(List<BigDecimal> tags) {
    this.tags = tags;
  }

  public CategoryBasedObject adunit(String adunit) {
    this.adunit = adunit;
    return this;
  }

   /**
   * Get adunit
   * @return adunit
  **/
  @Schema(description = "")
  public String getAdunit() {
    return adunit;
  }

  public void setAdunit(String adunit) {
    this.adunit = adunit;
  }

  public CategoryBasedObject adtargetGenre(List<String> adtargetGenre) {
    this.adtargetGenre = adtargetGenre;
    return this;
  }

  public CategoryBasedObject addAdtargetGenreItem(String adtargetGenreItem) {
    // Uses the same lazy creation as addTagsItem; the two other ad-targeting lists follow this
    // pattern.
    if (this.adtargetGenre == null) {
      this.adtargetGenre = new ArrayList<String>();
    }
    this.adtargetGenre.add(adtargetGenreItem);
    return this;
  }

   /**
   * Get adtargetGenre
   * @return adtargetGenre
  **/
  @Schema(description = "")
  public List<String> getAdtargetGenre() {
    return adtargetGenre;
  }

  public void setAdtargetGenre(List<String> adtargetGenre) {
    this.adtargetGenre = adtargetGenre;
  }

  public CategoryBasedObject adtargetCategory(List<String> adtargetCategory) {
    this.adtargetCategory = adtargetCategory;
    return this;
  }

  public CategoryBasedObject addAdtargetCategoryItem(String adtargetCategoryItem) {
    if (this.adtargetCategory == null) {
      this.adtargetCategory = new ArrayList<String>();
    }
    this.adtargetCategory.add(adtargetCategoryItem);
    return this;
  }

   /**
   * Get adtargetCategory
   * @return adtargetCategory
  **/
  @Schema(description = "")
  public List<String> getAdtargetCategory() {
    return adtargetCategory;
  }

  public void setAdtargetCategory(List<String> adtargetCategory) {
    this.adtargetCategory = adtargetCategory;
  }

  public CategoryBasedObject adtargetSubCategory(List<String> adtargetSubCategory) {
    this.adtargetSubCategory = adtargetSubCategory;
    return this;
  }

  public CategoryBasedObject addAdtargetSubCategoryItem(String adtargetSubCategoryItem) {
    if (this.adtargetSubCategory == null) {
      this.adtargetSubCategory = new ArrayList<String>();
    }
    this.adtargetSubCategory.add(adtargetSubCategoryItem);
    return this;
  }

   /**
   * Get adtargetSubCategory
   * @return adtargetSubCategory
  **/
  @Schema(description = "")
  public List<String> getAdtargetSubCategory() {
    return adtargetSubCategory;
  }

  public void setAdtargetSubCategory(List<String> adtargetSubCategory) {
    this.adtargetSubCategory = adtargetSubCategory;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // Requires the exact same class, which also matters for CategoryObject: its equals calls this
    // one with the same object, and the check passes because both sides are CategoryObject.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    CategoryBasedObject categoryBasedObject = (CategoryBasedObject) o;
    // List fields compare by element order and content through List.equals, so [a, b] and [b, a]
    // differ, and a null list is not equal to an empty list.
    return Objects.equals(this.categoryId, categoryBasedObject.categoryId) &&
        Objects.equals(this.nameTc, categoryBasedObject.nameTc) &&
        Objects.equals(this.nameEn, categoryBasedObject.nameEn) &&
        Objects.equals(this.path, categoryBasedObject.path) &&
        Objects.equals(this.tags, categoryBasedObject.tags) &&
        Objects.equals(this.adunit, categoryBasedObject.adunit) &&
        Objects.equals(this.adtargetGenre, categoryBasedObject.adtargetGenre) &&
        Objects.equals(this.adtargetCategory, categoryBasedObject.adtargetCategory) &&
        Objects.equals(this.adtargetSubCategory, categoryBasedObject.adtargetSubCategory);
  }

  @Override
  public int hashCode() {
    // Hashes the same nine fields that equals compares, so equal categories share one hash code.
    return Objects.hash(categoryId, nameTc, nameEn, path, tags, adunit, adtargetGenre, adtargetCategory, adtargetSubCategory);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class CategoryBasedObject {\n");
    
    sb.append("    categoryId: ").append(toIndentedString(categoryId)).append("\n");
    sb.append("    nameTc: ").append(toIndentedString(nameTc)).append("\n");
    sb.append("    nameEn: ").append(toIndentedString(nameEn)).append("\n");
    sb.append("    path: ").append(toIndentedString(path)).append("\n");
    sb.append("    tags: ").append(toIndentedString(tags)).append("\n");
    sb.append("    adunit: ").append(toIndentedString(adunit)).append("\n");
    sb.append("    adtargetGenre: ").append(toIndentedString(adtargetGenre)).append("\n");
    sb.append("    adtargetCategory: ").append(toIndentedString(adtargetCategory)).append("\n");
    sb.append("    adtargetSubCategory: ").append(toIndentedString(adtargetSubCategory)).append("\n");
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
    // Lists print through their own toString, e.g. [1, 2]; only embedded line breaks are
    // re-indented, so multi-line nested values stay aligned.
    return o.toString().replace("\n", "\n    ");
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
	  // Writes all nine fields by position; writeValue handles both the scalars and the lists and
	  // tags each one so null survives. CategoryObject calls this first and then appends its own
	  // field, so adding a field here shifts what the subclass reads.
	  dest.writeValue(categoryId);
	  dest.writeValue(nameTc);
	  dest.writeValue(nameEn);
	  dest.writeValue(path);
	  dest.writeValue(tags);
	  dest.writeValue(adunit);
	  dest.writeValue(adtargetGenre);
	  dest.writeValue(adtargetCategory);
	  dest.writeValue(adtargetSubCategory);
  }

  /**
   * Static creator used to create instances of this class from a {@link Parcel}.
   */
  public static final Creator<CategoryBasedObject> CREATOR = new Creator<CategoryBasedObject>() {
	  @Override
	  public CategoryBasedObject createFromParcel(final Parcel in) {
		  return new CategoryBasedObject(in);
	  }

	  @Override
	  public CategoryBasedObject[] newArray(final int size) {
		  return new CategoryBasedObject[size];
	  }
  };

  /**
   * Constructor used by {@link #CREATOR}.
   *
   * @param in A parcel containing the state of a {@link CategoryBasedObject}.
   */
  CategoryBasedObject(final Parcel in) {
	  // Reads the nine values in the exact order writeToParcel wrote them; a mismatch would cast a
	  // value to the wrong type and throw ClassCastException, or fill the wrong field.
	  categoryId = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
	  nameTc = (String) in.readValue(null);
	  nameEn = (String) in.readValue(null);
	  path = (String) in.readValue(null);
	  // The cast is unchecked, so Java does not verify the element types when the list is read
	  // back.
	  tags = (List<BigDecimal>) in.readValue(BigDecimal.class.getClassLoader());
	  adunit = (String) in.readValue(null);
	  adtargetGenre = (List<String>) in.readValue(null);
	  adtargetCategory = (List<String>) in.readValue(null);
	  adtargetSubCategory = (List<String>) in.readValue(null);
  }

  @Override
  public int describeContents() {
	  // No special objects/descriptors.
	  return 0;
  }
}
