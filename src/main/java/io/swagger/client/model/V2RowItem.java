/*
 * Holds one row of a page listing, extending PageItemsObject with titles, a type string, nested
 * ref, template and params objects, SEO descriptions, a row id and a free-episodes flag. Gson
 * fills the fields by their JSON keys, and callers use getters, setters or chained fluent methods.
 * equals, hashCode, toString and the Parcel read and write each combine this class's fields with
 * the superclass's own result. When parcelling, the superclass state comes first, followed by
 * these ten fields in a fixed order.
 */
package io.swagger.client.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Objects;

/**
 * V2RowItem
 */

public class V2RowItem extends PageItemsObject implements Parcelable {
  @SerializedName("title_tc")
  private String titleTc = null;

  @SerializedName("title_en")
  private String titleEn = null;

  @SerializedName("type")
  private String type = null;

  /**
   * ref, template and params are nested model objects; they are parcelled with writeValue and read
   * back with their own class loaders.
   */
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

  /**
   * A nullable Boolean, so absent, true and false are three distinct states; unbox it only after a
   * null check.
   */
  @SerializedName("free_episodes_only")
  private Boolean freeEpisodesOnly = null;

  public V2RowItem () {

  }

  /**
   * super(in) must run first because writeToParcel writes the parent's data before these fields.
   * The ten reads then follow the write order exactly, and any mismatch gives later fields the
   * wrong value or causes a ClassCastException.
   */
  V2RowItem(Parcel in) {
    super(in);
    titleTc = (String) in.readValue(null);
    titleEn = (String) in.readValue(null);
    type = (String) in.readValue(null);
    ref = (V2HomepageRowItemRef) in.readValue(V2HomepageRowItemRef.class.getClassLoader());
    template = (V2HomepageRowItemTemplate) in.readValue(V2HomepageRowItemTemplate.class.getClassLoader());
    seoDescTc = (String) in.readValue(null);
    seoDescEn = (String) in.readValue(null);
    params = (UniversalRowListingParams) in.readValue(UniversalRowListingParams.class.getClassLoader());
    rowId = (String) in.readValue(null);
    freeEpisodesOnly = (Boolean) in.readValue(null);
  }

  /**
   * Declared here so the parcel rebuilds a V2RowItem rather than a bare PageItemsObject.
   */
  public static final Creator<V2RowItem> CREATOR = new Creator<V2RowItem>() {
    @Override
    public V2RowItem createFromParcel(Parcel in) {
      return new V2RowItem(in);
    }

    @Override
    public V2RowItem[] newArray(int size) {
      return new V2RowItem[size];
    }
  };

  public V2RowItem titleTc(String titleTc) {
    this.titleTc = titleTc;
    return this;
  }

   /**
   * Get titleTc
   * @return titleTc
  **/
  @Schema(description = "", required = true)
  public String getTitleTc() {
    return titleTc;
  }

  public void setTitleTc(String titleTc) {
    this.titleTc = titleTc;
  }

  public V2RowItem titleEn(String titleEn) {
    this.titleEn = titleEn;
    return this;
  }

   /**
   * Get titleEn
   * @return titleEn
  **/
  @Schema(description = "", required = true)
  public String getTitleEn() {
    return titleEn;
  }

  public void setTitleEn(String titleEn) {
    this.titleEn = titleEn;
  }

  public V2RowItem type(String type) {
    this.type = type;
    return this;
  }

   /**
   * Get type
   * @return type
  **/
  @Schema(description = "", required = true)
  public String getType() {
    return type;
  }

  public void setType(String type) {
    this.type = type;
  }

  public V2RowItem ref(V2HomepageRowItemRef ref) {
    this.ref = ref;
    return this;
  }

   /**
   * Get ref
   * @return ref
  **/
  @Schema(description = "", required = true)
  public V2HomepageRowItemRef getRef() {
    return ref;
  }

  public void setRef(V2HomepageRowItemRef ref) {
    this.ref = ref;
  }

  public V2RowItem template(V2HomepageRowItemTemplate template) {
    this.template = template;
    return this;
  }

   /**
   * Get template
   * @return template
  **/
  @Schema(description = "", required = true)
  public V2HomepageRowItemTemplate getTemplate() {
    return template;
  }

  public void setTemplate(V2HomepageRowItemTemplate template) {
    this.template = template;
  }

  public V2RowItem seoDescTc(String seoDescTc) {
    this.seoDescTc = seoDescTc;
    return this;
  }

   /**
   * Get seoDescTc
   * @return seoDescTc
  **/
  @Schema(description = "", required = true)
  public String getSeoDescTc() {
    return seoDescTc;
  }

  public void setSeoDescTc(String seoDescTc) {
    this.seoDescTc = seoDescTc;
  }

  public V2RowItem seoDescEn(String seoDescEn) {
    this.seoDescEn = seoDescEn;
    return this;
  }

   /**
   * Get seoDescEn
   * @return seoDescEn
  **/
  @Schema(description = "", required = true)
  public String getSeoDescEn() {
    return seoDescEn;
  }

  public void setSeoDescEn(String seoDescEn) {
    this.seoDescEn = seoDescEn;
  }

  public V2RowItem params(UniversalRowListingParams params) {
    this.params = params;
    return this;
  }

   /**
   * Get params
   * @return params
  **/
  @Schema(description = "", required = true)
  public UniversalRowListingParams getParams() {
    return params;
  }

  public void setParams(UniversalRowListingParams params) {
    this.params = params;
  }

  public V2RowItem rowId(String rowId) {
    this.rowId = rowId;
    return this;
  }

   /**
   * Get rowId
   * @return rowId
  **/
  @Schema(description = "", required = true)
  public String getRowId() {
    return rowId;
  }

  public void setRowId(String rowId) {
    this.rowId = rowId;
  }

  public V2RowItem freeEpisodesOnly(Boolean freeEpisodesOnly) {
    this.freeEpisodesOnly = freeEpisodesOnly;
    return this;
  }

   /**
   * Only exists if row type=programme_list
   * @return freeEpisodesOnly
  **/
  @Schema(description = "only exists if row type=programme_list")
  public Boolean isFreeEpisodesOnly() {
    return freeEpisodesOnly;
  }

  public void setFreeEpisodesOnly(Boolean freeEpisodesOnly) {
    this.freeEpisodesOnly = freeEpisodesOnly;
  }


  /**
   * Checks the class first, then compares the ten own fields, and calls super.equals(o) only when
   * all of them match, so the parent's fields also have to agree.
   */
  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    V2RowItem v2RowItem = (V2RowItem) o;
    return Objects.equals(this.titleTc, v2RowItem.titleTc) &&
        Objects.equals(this.titleEn, v2RowItem.titleEn) &&
        Objects.equals(this.type, v2RowItem.type) &&
        Objects.equals(this.ref, v2RowItem.ref) &&
        Objects.equals(this.template, v2RowItem.template) &&
        Objects.equals(this.seoDescTc, v2RowItem.seoDescTc) &&
        Objects.equals(this.seoDescEn, v2RowItem.seoDescEn) &&
        Objects.equals(this.params, v2RowItem.params) &&
        Objects.equals(this.rowId, v2RowItem.rowId) &&
        Objects.equals(this.freeEpisodesOnly, v2RowItem.freeEpisodesOnly) &&
        super.equals(o);
  }

  /**
   * Folds super.hashCode() in with the ten own fields, keeping it consistent with equals, which
   * also consults the parent.
   */
  @Override
  public int hashCode() {
    return Objects.hash(titleTc, titleEn, type, ref, template, seoDescTc, seoDescEn, params, rowId, freeEpisodesOnly, super.hashCode());
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class V2RowItem {\n");
    // Embeds the parent's toString output as the first entry, indented so its lines sit inside
    // this object's braces.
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
    // Adds four spaces after each newline, e.g. "x\ny" becomes "x\n    y", so multi-line nested
    // output stays aligned.
    return o.toString().replace("\n", "\n    ");
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Writes the parent's state first, which the Parcel constructor's super(in) call depends on;
    // the ten writes below must keep their order.
    super.writeToParcel(dest, flags);
    dest.writeValue(titleTc);
    dest.writeValue(titleEn);
    dest.writeValue(type);
    dest.writeValue(ref);
    dest.writeValue(template);
    dest.writeValue(seoDescTc);
    dest.writeValue(seoDescEn);
    dest.writeValue(params);
    dest.writeValue(rowId);
    dest.writeValue(freeEpisodesOnly);
  }

  /**
   * Returns 0 because no field holds a file descriptor.
   */
  @Override
  public int describeContents() {
    return 0;
  }

}
