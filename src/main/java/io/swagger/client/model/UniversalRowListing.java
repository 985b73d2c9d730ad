/*
 * Describes one listing row: titles under title_en and title_tc, a ref string, a list of
 * RowItemObject entries, a UniversalRowListingParams object and a list of numeric tags. Gson fills
 * all of them from the matching JSON keys. Every field has a fluent method and a plain setter, and
 * the two lists also have add methods that create an ArrayList on first use. writeToParcel and the
 * Parcel constructor move the six fields in one fixed order, which is the only link between them.
 * equals and hashCode use all six fields and compare nested values through their own equals.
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
 * UniversalRowListing
 */


public class UniversalRowListing implements Parcelable {
  @SerializedName("title_en")
  private String titleEn = null;

  @SerializedName("title_tc")
  private String titleTc = null;

  @SerializedName("ref")
  private String ref = null;

  /**
   * Null until JSON or a setter supplies a list, or addItemsItem creates one. An absent "items"
   * key leaves it null rather than empty.
   */
  @SerializedName("items")
  private List<RowItemObject> items = null;

  @SerializedName("params")
  private UniversalRowListingParams params = null;

  /**
   * Each tag is kept as a BigDecimal, so a JSON array [3, 7] becomes a two-element list of exact
   * numbers.
   */
  @SerializedName("tags")
  private List<BigDecimal> tags = null;

  public UniversalRowListing() {
  }

  public UniversalRowListing titleEn(String titleEn) {
    this.titleEn = titleEn;
    return this;
  }

   /**
   * Get titleEn
   * @return titleEn
  **/
  @Schema(description = "")
  public String getTitleEn() {
    return titleEn;
  }

  public void setTitleEn(String titleEn) {
    this.titleEn = titleEn;
  }

  public UniversalRowListing titleTc(String titleTc) {
    this.titleTc = titleTc;
    return this;
  }

   /**
   * Get titleTc
   * @return titleTc
  **/
  @Schema(description = "")
  public String getTitleTc() {
    return titleTc;
  }

  public void setTitleTc(String titleTc) {
    this.titleTc = titleTc;
  }

  public UniversalRowListing ref(String ref) {
    this.ref = ref;
    return this;
  }

   /**
   * Get ref
   * @return ref
  **/
  @Schema(description = "")
  public String getRef() {
    return ref;
  }

  public void setRef(String ref) {
    this.ref = ref;
  }

  public UniversalRowListing items(List<RowItemObject> items) {
    this.items = items;
    return this;
  }

  /**
   * Creates an ArrayList on the first call. Afterwards it appends to whatever list is stored,
   * including one supplied through items() or setItems(), which is changed in place.
   */
  public UniversalRowListing addItemsItem(RowItemObject itemsItem) {
    if (this.items == null) {
      this.items = new ArrayList<RowItemObject>();
    }
    this.items.add(itemsItem);
    return this;
  }

   /**
   * Get items
   * @return items
  **/
  @Schema(description = "")
  public List<RowItemObject> getItems() {
    return items;
  }

  public void setItems(List<RowItemObject> items) {
    this.items = items;
  }

  public UniversalRowListing params(UniversalRowListingParams params) {
    this.params = params;
    return this;
  }

   /**
   * Get params
   * @return params
  **/
  @Schema(description = "")
  public UniversalRowListingParams getParams() {
    return params;
  }

  public void setParams(UniversalRowListingParams params) {
    this.params = params;
  }

  public UniversalRowListing tags(List<BigDecimal> tags) {
    this.tags = tags;
    return this;
  }

  /**
   * Starting from a null field, addTagsItem(a) followed by addTagsItem(b) leaves tags as [a, b].
   * Insertion order is kept and counts toward equals.
   */
  public UniversalRowListing addTagsItem(BigDecimal tagsItem) {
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


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    UniversalRowListing universalRowListing = (UniversalRowListing) o;
    // Lists are compared element by element and params through its own equals. A tag of 3 versus
    // 3.0 makes two rows unequal, because BigDecimal compares scale.
    return Objects.equals(this.titleEn, universalRowListing.titleEn) &&
        Objects.equals(this.titleTc, universalRowListing.titleTc) &&
        Objects.equals(this.ref, universalRowListing.ref) &&
        Objects.equals(this.items, universalRowListing.items) &&
        Objects.equals(this.params, universalRowListing.params) &&
        Objects.equals(this.tags, universalRowListing.tags);
  }

  @Override
  public int hashCode() {
    // The hash covers the same six fields that equals compares, so equal rows hash alike.
    return Objects.hash(titleEn, titleTc, ref, items, params, tags);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class UniversalRowListing {\n");
    
    sb.append("    titleEn: ").append(toIndentedString(titleEn)).append("\n");
    sb.append("    titleTc: ").append(toIndentedString(titleTc)).append("\n");
    sb.append("    ref: ").append(toIndentedString(ref)).append("\n");
    sb.append("    items: ").append(toIndentedString(items)).append("\n");
    // Nested output from params and the item lists is indented four more spaces by
    // toIndentedString, so it reads as part of this row.
    sb.append("    params: ").append(toIndentedString(params)).append("\n");
    sb.append("    tags: ").append(toIndentedString(tags)).append("\n");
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

  public int describeContents() {
        return 0;
  }

  /**
   * Writes the fields in the order titleEn, titleTc, ref, items, params, tags. Each list goes in
   * as one value, and null fields are written as null markers.
   */
  public void writeToParcel(Parcel out, int flags) {
      out.writeValue(titleEn);
      out.writeValue(titleTc);
      out.writeValue(ref);
      out.writeValue(items);
      out.writeValue(params);
      out.writeValue(tags);
  }

  public static final Parcelable.Creator<UniversalRowListing> CREATOR
        = new Parcelable.Creator<UniversalRowListing>() {
      public UniversalRowListing createFromParcel(Parcel in) {
          return new UniversalRowListing(in);
      }

      public UniversalRowListing[] newArray(int size) {
          return new UniversalRowListing[size];
      }
  };

  UniversalRowListing(Parcel in) {
      titleEn = (String) in.readValue(null);
      titleTc = (String) in.readValue(null);
      ref = (String) in.readValue(null);
      // Each read passes the class loader of the type it expects, so readValue can resolve the
      // classes of stored elements. The casts are unchecked and depend on the write order above.
      items = (List<RowItemObject>) in.readValue(RowItemObject.class.getClassLoader());
      params = (UniversalRowListingParams) in.readValue(UniversalRowListingParams.class.getClassLoader());
      // Tags come back as a list of BigDecimal values restored through the Serializable path, with
      // their scale intact.
      tags = (List<BigDecimal>) in.readValue(BigDecimal.class.getClassLoader());
    }
}
