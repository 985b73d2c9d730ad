/*
 * Describes a page as a list of RowItem rows plus two description strings, keyed "seo_desc_tc" and
 * "seo_desc_en" in JSON, and lets the whole structure travel between Android components as a
 * Parcelable. Each field has a fluent method that returns this for chaining and a plain setter;
 * rows can also grow through addRowsItem. The parcel layout is rows, seoDescTc, seoDescEn, and the
 * Parcel constructor reads them in that same order.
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
 * HomepageListing
 */


public class HomepageListing implements Parcelable {
  /**
   * Null until set; addRowsItem is the only method here that creates a list on demand.
   */
  @SerializedName("rows")
  private List<RowItem> rows = null;

  @SerializedName("seo_desc_tc")
  private String seoDescTc = null;

  @SerializedName("seo_desc_en")
  private String seoDescEn = null;

  public HomepageListing() {
  }

  public HomepageListing rows(List<RowItem> rows) {
    this.rows = rows;
    return this;
  }

  /**
   * Lazily creates the ArrayList, so on a fresh object addRowsItem(a).addRowsItem(b) yields a
   * two-row list in call order.
   */
  public HomepageListing addRowsItem(RowItem rowsItem) {
    if (this.rows == null) {
      this.rows = new ArrayList<RowItem>();
    }
    this.rows.add(rowsItem);
    return this;
  }

   /**
   * Get rows
   * @return rows
  **/
  @Schema(description = "")
  public List<RowItem> getRows() {
    // Returns the live list rather than a copy, so changes through it alter equals and hashCode
    // results.
    return rows;
  }

  public void setRows(List<RowItem> rows) {
    this.rows = rows;
  }

  public HomepageListing seoDescTc(String seoDescTc) {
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

  public HomepageListing seoDescEn(String seoDescEn) {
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
    HomepageListing homepageListing = (HomepageListing) o;
    // All three fields must match; Objects.equals treats two nulls as equal, and the rows lists
    // are compared element by element in order.
    return Objects.equals(this.rows, homepageListing.rows) &&
        Objects.equals(this.seoDescTc, homepageListing.seoDescTc) &&
        Objects.equals(this.seoDescEn, homepageListing.seoDescEn);
  }

  @Override
  public int hashCode() {
    // Hashes the same three fields that equals compares, so equal objects give equal hash codes.
    return Objects.hash(rows, seoDescTc, seoDescEn);
  }


  @Override
  public String toString() {
    java.lang.StringBuilder sb = new java.lang.StringBuilder();
    sb.append("class HomepageListing {\n");
    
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
  private java.lang.String toIndentedString(java.lang.Object o) {
    if (o == null) {
      return "null";
    }
    // Strings without a newline come back unchanged.
    return o.toString().replace("\n", "\n    ");
  }

  public static final Parcelable.Creator<HomepageListing> CREATOR = new Parcelable.Creator<HomepageListing>() {
    @Override
    public HomepageListing createFromParcel(Parcel source) {
        return new HomepageListing(source);
    }

    @Override
    public HomepageListing[] newArray(int size) {
        return new HomepageListing[size];
    }
};

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Order matters: swapping any two writes would make the Parcel constructor assign values to
    // the wrong fields or fail on a cast.
    dest.writeValue(this.rows);
    dest.writeValue(this.seoDescTc);
    dest.writeValue(this.seoDescEn);
}

  HomepageListing(Parcel in) {
    // The RowItem class loader lets the list's elements be rebuilt.
    this.rows = (List<RowItem>) in.readValue(RowItem.class.getClassLoader());
    // Null is passed as the class loader since a String needs none.
    this.seoDescTc = (String) in.readValue(null);
    this.seoDescEn = (String) in.readValue(null);
}

  @Override
  public int describeContents() {
      return 0;
}
}
