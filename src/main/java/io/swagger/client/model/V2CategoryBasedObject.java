/*
 * Describes a category by a decimal id, names in traditional Chinese and English (as the getters'
 * docs state), a list of decimal tags, an ad unit string and three string lists for ad targeting,
 * each bound to a JSON key through Gson. Every field starts null and is filled by the fluent
 * methods, the setters, the add...Item helpers or Gson; only the helpers create lists on their
 * own. writeToParcel and the Parcel constructor move all eight fields in one fixed order, which
 * V2CategoryObject relies on when it parcels its own extra field after them. equals and hashCode
 * cover all eight fields.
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
 * V2CategoryBasedObject
 */
public class V2CategoryBasedObject implements Parcelable {
  @SerializedName("category_id")
  private BigDecimal categoryId = null;

  @SerializedName("name_tc")
  private String nameTc = null;

  @SerializedName("name_en")
  private String nameEn = null;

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

  public V2CategoryBasedObject () {

  }

  /**
   * Must read in the same order writeToParcel writes: categoryId, nameTc, nameEn, tags, adunit,
   * then the three ad target lists. Strings and string lists take a null loader, while the decimal
   * values use the BigDecimal loader. A subclass calls this first and then reads its own fields,
   * so adding a field here shifts what the subclass reads unless writeToParcel changes the same
   * way.
   */
  V2CategoryBasedObject (Parcel in) {
    this.categoryId = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
    this.nameTc = (String) in.readValue(null);
    this.nameEn = (String) in.readValue(null);
    this.tags = (List<BigDecimal>) in.readValue(BigDecimal.class.getClassLoader());
    this.adunit = (String) in.readValue(null);
    this.adtargetGenre = (List<String>) in.readValue(null);
    this.adtargetCategory = (List<String>) in.readValue(null);
    this.adtargetSubCategory = (List<String>) in.readValue(null);
  }

  /**
   * Fluent setters like this one return the same instance so calls can be chained, e.g. new
   * V2CategoryBasedObject().categoryId(x).nameEn(y).
   */
  public V2CategoryBasedObject categoryId(BigDecimal categoryId) {
    this.categoryId = categoryId;
    return this;
  }

   /**
   * 分類編號
   * @return categoryId
  **/
  @Schema(description = "")
  public BigDecimal getCategoryId() {
    return categoryId;
  }

  public void setCategoryId(BigDecimal categoryId) {
    this.categoryId = categoryId;
  }

  public V2CategoryBasedObject nameTc(String nameTc) {
    this.nameTc = nameTc;
    return this;
  }

   /**
   * 繁體名稱
   * @return nameTc
  **/
  @Schema(description = "")
  public String getNameTc() {
    return nameTc;
  }

  public void setNameTc(String nameTc) {
    this.nameTc = nameTc;
  }

  public V2CategoryBasedObject nameEn(String nameEn) {
    this.nameEn = nameEn;
    return this;
  }

   /**
   * 英文名稱
   * @return nameEn
  **/
  @Schema(description = "")
  public String getNameEn() {
    return nameEn;
  }

  public void setNameEn(String nameEn) {
    this.nameEn = nameEn;
  }

  /**
   * Keeps the passed list by reference, and the getter hands back that same list, so edits on
   * either side change this object and its equals and hashCode results.
   */
  public V2CategoryBasedObject tags(List<BigDecimal> tags) {
    this.tags = tags;
    return this;
  }

  /**
   * Creates the list lazily on the first add; the same pattern repeats for the three ad target
   * lists below. Duplicates are kept because the backing list is an ArrayList.
   */
  public V2CategoryBasedObject addTagsItem(BigDecimal tagsItem) {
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
    return tags;
  }

  public void setTags(List<BigDecimal> tags) {
    this.tags = tags;
  }

  public V2CategoryBasedObject adunit(String adunit) {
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

  public V2CategoryBasedObject adtargetGenre(List<String> adtargetGenre) {
    this.adtargetGenre = adtargetGenre;
    return this;
  }

  public V2CategoryBasedObject addAdtargetGenreItem(String adtargetGenreItem) {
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

  public V2CategoryBasedObject adtargetCategory(List<String> adtargetCategory) {
    this.adtargetCategory = adtargetCategory;
    return this;
  }

  public V2CategoryBasedObject addAdtargetCategoryItem(String adtargetCategoryItem) {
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

  public V2CategoryBasedObject adtargetSubCategory(List<String> adtargetSubCategory) {
    this.adtargetSubCategory = adtargetSubCategory;
    return this;
  }

  public V2CategoryBasedObject addAdtargetSubCategoryItem(String adtargetSubCategoryItem) {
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


  /**
   * Two objects are equal only when they share the exact runtime class, so a V2CategoryObject
   * never equals a plain V2CategoryBasedObject even when the base fields match. Lists compare
   * element by element, in order.
   */
  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    V2CategoryBasedObject v2CategoryBasedObject = (V2CategoryBasedObject) o;
    return Objects.equals(this.categoryId, v2CategoryBasedObject.categoryId) &&
        Objects.equals(this.nameTc, v2CategoryBasedObject.nameTc) &&
        Objects.equals(this.nameEn, v2CategoryBasedObject.nameEn) &&
        Objects.equals(this.tags, v2CategoryBasedObject.tags) &&
        Objects.equals(this.adunit, v2CategoryBasedObject.adunit) &&
        Objects.equals(this.adtargetGenre, v2CategoryBasedObject.adtargetGenre) &&
        Objects.equals(this.adtargetCategory, v2CategoryBasedObject.adtargetCategory) &&
        Objects.equals(this.adtargetSubCategory, v2CategoryBasedObject.adtargetSubCategory);
  }

  @Override
  public int hashCode() {
    // Built from the same eight fields as equals, so equal objects always produce equal hashes.
    return Objects.hash(categoryId, nameTc, nameEn, tags, adunit, adtargetGenre, adtargetCategory, adtargetSubCategory);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class V2CategoryBasedObject {\n");

    // Each field goes on its own line, and nested objects and lists pass through toIndentedString
    // so their line breaks keep the four-space indent.
    sb.append("    categoryId: ").append(toIndentedString(categoryId)).append("\n");
    sb.append("    nameTc: ").append(toIndentedString(nameTc)).append("\n");
    sb.append("    nameEn: ").append(toIndentedString(nameEn)).append("\n");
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
    return o.toString().replace("\n", "\n    ");
  }

  /**
   * Writes the eight fields in the order the Parcel constructor reads them back. writeValue tags
   * each value with its type, so a null field survives the round trip as null.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeValue(categoryId);
    dest.writeValue(nameTc);
    dest.writeValue(nameEn);
    dest.writeValue(tags);
    dest.writeValue(adunit);
    dest.writeValue(adtargetGenre);
    dest.writeValue(adtargetCategory);
    dest.writeValue(adtargetSubCategory);
  }

  /**
   * Returns 0, declaring no special contents such as file descriptors in the parcel.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Android calls createFromParcel to rebuild an instance through the package-private Parcel
   * constructor, and newArray to allocate typed arrays of it.
   */
  public static final Parcelable.Creator<V2CategoryBasedObject> CREATOR = new Parcelable.Creator<V2CategoryBasedObject>() {
    @Override
    public V2CategoryBasedObject createFromParcel(Parcel in) {
      return new V2CategoryBasedObject(in);
    }

    @Override
    public V2CategoryBasedObject[] newArray(int size) {
      return new V2CategoryBasedObject[size];
    }
  };
}
