/*
 * Holds a page's list of rows together with two SEO description strings and a banner image string,
 * each mapped by Gson from the JSON key in its SerializedName. Fields are set through chained
 * methods that return the same object or through plain setters, and addRowsItem creates the rows
 * list on first use. equals, hashCode and toString cover all four fields. Parcelable support
 * writes and reads them in one fixed order so the page can pass between Android components.
 */
package io.swagger.client.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class PageListing implements Parcelable {
  /**
   * Stays null until it is set or deserialized; row order follows the JSON array.
   */
  @SerializedName("rows")
  private List<RowItem> rows = null;

  @SerializedName("seo_desc_tc")
  private String seoDescTc = null;

  @SerializedName("seo_desc_en")
  private String seoDescEn = null;

  @SerializedName("banner_image")
  private String bannerImage = null;

  public PageListing rows(List<RowItem> rows) {
    this.rows = rows;
    return this;
  }

  /**
   * Builds an ArrayList only while rows is null. After rows(list) or setRows(list), the given list
   * is appended to in place, so it must accept add.
   */
  public PageListing addRowsItem(RowItem rowsItem) {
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
    return rows;
  }

  public void setRows(List<RowItem> rows) {
    this.rows = rows;
  }

  public PageListing seoDescTc(String seoDescTc) {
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

  public PageListing seoDescEn(String seoDescEn) {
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

  public PageListing bannerImage(String bannerImage) {
    this.bannerImage = bannerImage;
    return this;
  }

   /**
   * Get bannerImage
   * @return bannerImage
  **/
  @Schema(description = "")
  public String getBannerImage() {
    return bannerImage;
  }

  public void setBannerImage(String bannerImage) {
    this.bannerImage = bannerImage;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    PageListing pageListing = (PageListing) o;
    // All four fields must match, with two nulls counting as equal and the rows compared element
    // by element in order.
    return Objects.equals(this.rows, pageListing.rows) &&
            Objects.equals(this.seoDescTc, pageListing.seoDescTc) &&
            Objects.equals(this.seoDescEn, pageListing.seoDescEn) &&
            Objects.equals(this.bannerImage, pageListing.bannerImage);
  }

  @Override
  public int hashCode() {
    return Objects.hash(rows, seoDescTc, seoDescEn, bannerImage);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class PageListing {\n");
    
    // Through toIndentedString, each nested row's own lines are indented four more spaces.
    sb.append("    rows: ").append(toIndentedString(rows)).append("\n");
    sb.append("    seoDescTc: ").append(toIndentedString(seoDescTc)).append("\n");
    sb.append("    seoDescEn: ").append(toIndentedString(seoDescEn)).append("\n");
    sb.append("    bannerImage: ").append(toIndentedString(bannerImage)).append("\n");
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
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written as rows, then the two descriptions, then the banner. The Parcel constructor
        // reads them in this same order, so a field added here must be read at the same position
        // there.
        dest.writeValue(this.rows);
        dest.writeValue(this.seoDescTc);
        dest.writeValue(this.seoDescEn);
        dest.writeValue(this.bannerImage);
    }

    public PageListing() {
    }

    PageListing(Parcel in) {
        // RowItem's class loader is passed so the rows can be re-created; the three strings need
        // no loader.
        this.rows = (List<RowItem>) in.readValue(RowItem.class.getClassLoader());
        this.seoDescTc = (String) in.readValue(null);
        this.seoDescEn = (String) in.readValue(null);
        this.bannerImage = (String) in.readValue(null);
    }

    public static final Creator<PageListing> CREATOR = new Creator<PageListing>() {
        @Override
        public PageListing createFromParcel(Parcel source) {
            return new PageListing(source);
        }

        @Override
        public PageListing[] newArray(int size) {
            return new PageListing[size];
        }
    };
}
