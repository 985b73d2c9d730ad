/*
 * Holds one homepage row as read by Gson from the JSON keys named in @SerializedName, and carries
 * it between Android components as a Parcelable. The superclass HomepageItemsObject writes and
 * reads its share of the Parcel first, then this class handles its ten fields in one fixed order.
 * The Parcel constructor must read in exactly the order writeToParcel writes, or values land in
 * the wrong fields or fail their casts. equals, hashCode and toString combine these fields with
 * the superclass results.
 */
package io.swagger.client.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Objects;

/**
 * Fields start as null and stay null until JSON, a setter, a fluent method or the Parcel
 * constructor fills them. The fluent methods assign the value and return this, so calls can be
 * chained.
 */
public class V2HomepageRowItem extends HomepageItemsObject implements Parcelable{
  @SerializedName("title_tc")
  private String titleTc = null;

  @SerializedName("title_en")
  private String titleEn = null;

  @SerializedName("type")
  private String type = null;

  @SerializedName("ref")
  private V2HomepageRowItemRef ref = null;

  @SerializedName("template")
  private V2HomepageRowItemTemplate template = null;

  @SerializedName("seo_desc_tc")
  private String seoDescTc = null;

  @SerializedName("seo_desc_en")
  private String seoDescEn = null;

  @SerializedName("params")
  private UniversalRowListingParams params = null;

  @SerializedName("row_id")
  private String rowId = null;

  @SerializedName("free_episodes_only")
  private Boolean freeEpisodesOnly = null;

  public V2HomepageRowItem() {
    super();
  }

  /**
   * Rebuilds an item from a Parcel: super(in) consumes the superclass data first, matching
   * writeToParcel, and then each field is read in write order. A null class loader is enough for
   * String and Boolean, which the platform resolves itself, while the nested model types pass
   * their own loader so their classes can be found.
   */
  V2HomepageRowItem(Parcel in) {
    super(in);
    setTitleTc((String) in.readValue(null));
    setTitleEn((String) in.readValue(null));
    setType((String) in.readValue(null));
    setRef((V2HomepageRowItemRef) in.readValue(V2HomepageRowItemRef.class.getClassLoader()));
    setTemplate((V2HomepageRowItemTemplate) in.readValue(V2HomepageRowItemTemplate.class.getClassLoader()));
    setSeoDescTc((String) in.readValue(null));
    setSeoDescEn((String) in.readValue(null));
    setParams((UniversalRowListingParams) in.readValue(UniversalRowListingParams.class.getClassLoader()));
    setRowId((String) in.readValue(null));
    setFreeEpisodesOnly((Boolean) in.readValue(null));
  }

  /**
   * Fluent form of setTitleTc; for example, new V2HomepageRowItem().titleTc(a).titleEn(b) sets
   * both titles in one expression.
   */
  public V2HomepageRowItem titleTc(String titleTc) {
    this.titleTc = titleTc;
    return this;
  }

   @Schema(description = "", required = true)
  public String getTitleTc() {
    return titleTc;
  }

  public void setTitleTc(String titleTc) {
    this.titleTc = titleTc;
  }

  public V2HomepageRowItem titleEn(String titleEn) {
    this.titleEn = titleEn;
    return this;
  }

   @Schema(description = "", required = true)
  public String getTitleEn() {
    return titleEn;
  }

  public void setTitleEn(String titleEn) {
    this.titleEn = titleEn;
  }

  public V2HomepageRowItem type(String type) {
    this.type = type;
    return this;
  }

   @Schema(description = "", required = true)
  public String getType() {
    return type;
  }

  public void setType(String type) {
    this.type = type;
  }

  public V2HomepageRowItem ref(V2HomepageRowItemRef ref) {
    this.ref = ref;
    return this;
  }

   @Schema(description = "", required = true)
  public V2HomepageRowItemRef getRef() {
    return ref;
  }

  public void setRef(V2HomepageRowItemRef ref) {
    this.ref = ref;
  }

  public V2HomepageRowItem template(V2HomepageRowItemTemplate template) {
    this.template = template;
    return this;
  }

   @Schema(description = "", required = true)
  public V2HomepageRowItemTemplate getTemplate() {
    return template;
  }

  public void setTemplate(V2HomepageRowItemTemplate template) {
    this.template = template;
  }

  public V2HomepageRowItem seoDescTc(String seoDescTc) {
    this.seoDescTc = seoDescTc;
    return this;
  }

   @Schema(description = "", required = true)
  public String getSeoDescTc() {
    return seoDescTc;
  }

  public void setSeoDescTc(String seoDescTc) {
    this.seoDescTc = seoDescTc;
  }

  public V2HomepageRowItem seoDescEn(String seoDescEn) {
    this.seoDescEn = seoDescEn;
    return this;
  }

   @Schema(description = "", required = true)
  public String getSeoDescEn() {
    return seoDescEn;
  }

  public void setSeoDescEn(String seoDescEn) {
    this.seoDescEn = seoDescEn;
  }

  public V2HomepageRowItem params(UniversalRowListingParams params) {
    this.params = params;
    return this;
  }

   @Schema(description = "", required = true)
  public UniversalRowListingParams getParams() {
    return params;
  }

  public void setParams(UniversalRowListingParams params) {
    this.params = params;
  }

  public V2HomepageRowItem rowId(String rowId) {
    this.rowId = rowId;
    return this;
  }

   @Schema(description = "", required = true)
  public String getRowId() {
    return rowId;
  }

  public void setRowId(String rowId) {
    this.rowId = rowId;
  }

  public V2HomepageRowItem freeEpisodesOnly(Boolean freeEpisodesOnly) {
    this.freeEpisodesOnly = freeEpisodesOnly;
    return this;
  }

   /**
    * Returns the boxed value, which is null when the key was absent from the JSON, so unboxing it
    * into a boolean without a check throws NullPointerException.
    */
   @Schema(description = "only exists if row type=programme_list")
  public Boolean isFreeEpisodesOnly() {
    return freeEpisodesOnly;
  }

  public void setFreeEpisodesOnly(Boolean freeEpisodesOnly) {
    this.freeEpisodesOnly = freeEpisodesOnly;
  }


  /**
   * Items are equal only when they have the same runtime class, every field here matches under
   * Objects.equals (null equals null), and super.equals agrees. Because of the getClass test, a
   * subclass instance never equals a plain V2HomepageRowItem.
   */
  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    V2HomepageRowItem v2HomepageRowItem = (V2HomepageRowItem) o;
    return Objects.equals(this.titleTc, v2HomepageRowItem.titleTc) &&
        Objects.equals(this.titleEn, v2HomepageRowItem.titleEn) &&
        Objects.equals(this.type, v2HomepageRowItem.type) &&
        Objects.equals(this.ref, v2HomepageRowItem.ref) &&
        Objects.equals(this.template, v2HomepageRowItem.template) &&
        Objects.equals(this.seoDescTc, v2HomepageRowItem.seoDescTc) &&
        Objects.equals(this.seoDescEn, v2HomepageRowItem.seoDescEn) &&
        Objects.equals(this.params, v2HomepageRowItem.params) &&
        Objects.equals(this.rowId, v2HomepageRowItem.rowId) &&
        Objects.equals(this.freeEpisodesOnly, v2HomepageRowItem.freeEpisodesOnly) &&
        super.equals(o);
  }

  @Override
  public int hashCode() {
    // Hashes the same fields that equals compares, plus super.hashCode, so equal items give equal
    // hashes; a field added to equals must be added here too.
    return Objects.hash(titleTc, titleEn, type, ref, template, seoDescTc, seoDescEn, params, rowId, freeEpisodesOnly, super.hashCode());
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class V2HomepageRowItem {\n");
    // The superclass text comes first and is indented like the fields, so its own line breaks stay
    // aligned under this object's header.
    sb.append("    ").append(toIndentedString(super.toString())).append("\n");
    sb.append("    titleTc: ").append(toIndentedString(titleTc)).append("\n");
    sb.append("    titleEn: ").append(toIndentedString(titleEn)).append("\n");
    sb.append("    type: ").append(toIndentedString(type)).append("\n");
    sb.append("    ref: ").append(toIndentedString(ref)).append("\n");
    sb.append("    template: ").append(toIndentedString(template)).append("\n");
    sb.append("    seoDescTc: ").append(toIndentedString(seoDescTc)).append("\n");
    sb.append("    seoDescEn: ").append(toIndentedString(seoDescEn)).append("\n");
    sb.append("    params: ").append(toIndentedString(params)).append("\n");
    sb.append("    rowId: ").append(toIndentedString(rowId)).append("\n");
    sb.append("    freeEpisodesOnly: ").append(toIndentedString(freeEpisodesOnly)).append("\n");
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
    // Puts four spaces after every line break, so a nested object printed over three lines has its
    // second and third lines shifted right to sit inside this block.
    return o.toString().replace("\n", "\n    ");
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
      // Superclass data must be written before this class's fields, because the Parcel constructor
      // reads it first through super(in).
      super.writeToParcel(dest, flags);
      dest.writeValue(titleTc);
      dest.writeValue(titleEn);
      dest.writeValue(type);
      // writeValue records a type tag before each value, so readValue can return the matching
      // type, or null for a null field.
      dest.writeValue(ref);
      dest.writeValue(template);
      dest.writeValue(seoDescTc);
      dest.writeValue(seoDescEn);
      dest.writeValue(params);
      dest.writeValue(rowId);
      dest.writeValue(freeEpisodesOnly);
  }

  @Override
  public int describeContents() {
      // Zero reports no special contents such as file descriptors.
      return 0;
  }

  /**
   * Android looks up this public static CREATOR field by name when unparcelling; newArray lets
   * whole arrays of items be read back.
   */
  public static final Parcelable.Creator<V2HomepageRowItem> CREATOR = new Parcelable.Creator<V2HomepageRowItem>() {
      public V2HomepageRowItem createFromParcel(Parcel in) {
          return new V2HomepageRowItem(in);
      }

      public V2HomepageRowItem[] newArray(int size) {
          return new V2HomepageRowItem[size];
      }
  };
}
