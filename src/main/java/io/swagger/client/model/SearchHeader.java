package io.swagger.client.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import io.swagger.v3.oas.annotations.media.Schema;
import java.math.BigDecimal;
import java.util.Objects;

/**
 * SearchHeader
 */

public class SearchHeader implements Parcelable {
  @SerializedName("keyword")
  private String keyword = null;

  @SerializedName("total")
  private BigDecimal total = null;

  public SearchHeader() {
  }

  SearchHeader(Parcel in) {
    keyword = (String) in.readValue(null);
    total = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
  }

  public SearchHeader keyword(String keyword) {
    this.keyword = keyword;
    return this;
  }

   /**
   * Get keyword
   * @return keyword
  **/
  @Schema(description = "")
  public String getKeyword() {
    return keyword;
  }

  public void setKeyword(String keyword) {
    this.keyword = keyword;
  }

  public SearchHeader total(BigDecimal total) {
    this.total = total;
    return this;
  }

   /**
   * Get total
   * @return total
  **/
  @Schema(description = "")
  public BigDecimal getTotal() {
    return total;
  }

  public void setTotal(BigDecimal total) {
    this.total = total;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    SearchHeader searchHeader = (SearchHeader) o;
    return Objects.equals(this.keyword, searchHeader.keyword) &&
        Objects.equals(this.total, searchHeader.total);
  }

  @Override
  public int hashCode() {
    return Objects.hash(keyword, total);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class SearchHeader {\n");
    sb.append("    keyword: ").append(toIndentedString(keyword)).append("\n");
    sb.append("    total: ").append(toIndentedString(total)).append("\n");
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
    dest.writeValue(keyword);
    dest.writeValue(total);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<SearchHeader> CREATOR = new Parcelable.Creator<SearchHeader>() {
    @Override
    public SearchHeader createFromParcel(Parcel in) {
      return new SearchHeader(in);
    }

    @Override
    public SearchHeader[] newArray(int size) {
      return new SearchHeader[size];
    }
  };
}
