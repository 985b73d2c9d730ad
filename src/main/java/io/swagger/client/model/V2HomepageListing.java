/*
 * Carries a list of V2HomepageRowItem rows plus two SEO description strings, bound to the JSON
 * keys rows, seo_desc_tc and seo_desc_en. The rows list is either supplied whole or grown one item
 * at a time by addRowsItem. Parcel writing and reading go rows, seoDescTc, seoDescEn, in that
 * order. equals, hashCode and toString cover the same three fields.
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
 * V2HomepageListing
 */
public class V2HomepageListing implements Parcelable {
  @SerializedName("rows")
  private List<V2HomepageRowItem> rows = null;

  @SerializedName("seo_desc_tc")
  private String seoDescTc = null;

  @SerializedName("seo_desc_en")
  private String seoDescEn = null;

  public V2HomepageListing () {

  }

  /**
   * Reads back in writeToParcel order; the row item class loader is needed for the list elements,
   * while the two strings need none.
   */
  V2HomepageListing (Parcel in) {
    this.rows = (List<V2HomepageRowItem>) in.readValue(V2HomepageRowItem.class.getClassLoader());
    this.seoDescTc = (String) in.readValue(null);
    this.seoDescEn = (String) in.readValue(null);
  }

  public V2HomepageListing rows(List<V2HomepageRowItem> rows) {
    this.rows = rows;
    return this;
  }

  /**
   * Creates the ArrayList on the first call, so a listing built with no rows can still be appended
   * to; row order follows call order.
   */
  public V2HomepageListing addRowsItem(V2HomepageRowItem rowsItem) {
    if (this.rows == null) {
      this.rows = new ArrayList<V2HomepageRowItem>();
    }
    this.rows.add(rowsItem);
    return this;
  }

   /**
   * Get rows
   * @return rows
  **/
  @Schema(description = "")
  public List<V2HomepageRowItem> getRows() {
    // Returns the stored list itself, so changes made through it alter this listing and its
    // equality.
    return rows;
  }

  public void setRows(List<V2HomepageRowItem> rows) {
    this.rows = rows;
  }

  public V2HomepageListing seoDescTc(String seoDescTc) {
    this.seoDescTc = seoDescTc;
    return this;
  }

   /**
   * Get seoDescTc
   * @return seoDescTc
  **/
  @Schema(description = "")
  public String getSeoDescTc() {
    return seoDescTc;
  }

  public void setSeoDescTc(String seoDescTc) {
    this.seoDescTc = seoDescTc;
  }

  public V2HomepageListing seoDescEn(String seoDescEn) {
    this.seoDescEn = seoDescEn;
    return this;
  }

   /**
   * Get seoDescEn
   * @return seoDescEn
  **/
  @Schema(description = "")
  public String getSeoDescEn() {
    return seoDescEn;
  }

  public void setSeoDescEn(String seoDescEn) {
    this.seoDescEn = seoDescEn;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    V2HomepageListing v2HomepageListing = (V2HomepageListing) o;
    // Rows compare as lists, so two listings holding the same rows in a different order are not
    // equal.
    return Objects.equals(this.rows, v2HomepageListing.rows) &&
        Objects.equals(this.seoDescTc, v2HomepageListing.seoDescTc) &&
        Objects.equals(this.seoDescEn, v2HomepageListing.seoDescEn);
  }

  @Override
  public int hashCode() {
    return Objects.hash(rows, seoDescTc, seoDescEn);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class V2HomepageListing {\n");

    // Each field is printed on its own line, e.g. a null rows list prints as "    rows: null".
    sb.append("    rows: ").append(toIndentedString(rows)).append("\n");
    sb.append("    seoDescTc: ").append(toIndentedString(seoDescTc)).append("\n");
    sb.append("    seoDescEn: ").append(toIndentedString(seoDescEn)).append("\n");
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
    dest.writeValue(rows);
    dest.writeValue(seoDescTc);
    dest.writeValue(seoDescEn);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<V2HomepageListing> CREATOR = new Parcelable.Creator<V2HomepageListing>() {
    @Override
    public V2HomepageListing createFromParcel(Parcel in) {
      return new V2HomepageListing(in);
    }

    @Override
    public V2HomepageListing[] newArray(int size) {
      return new V2HomepageListing[size];
    }
  };
}
