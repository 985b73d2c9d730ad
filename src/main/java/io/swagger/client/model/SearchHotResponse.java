package io.swagger.client.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import io.swagger.v3.oas.annotations.media.Schema;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * SearchHotResponse
 */

public class SearchHotResponse implements Parcelable {
  @SerializedName("keywords")
  private List<String> keywords = null;

  public SearchHotResponse() {
  }

  SearchHotResponse(Parcel in) {
    keywords = (List<String>) in.readValue(null);
  }

  public SearchHotResponse keywords(List<String> keywords) {
    this.keywords = keywords;
    return this;
  }

  public SearchHotResponse addKeywordsItem(String keywordsItem) {
    if (this.keywords == null) {
      this.keywords = new ArrayList<String>();
    }
    this.keywords.add(keywordsItem);
    return this;
  }

   /**
   * Get keywords
   * @return keywords
  **/
  @Schema(description = "")
  public List<String> getKeywords() {
    return keywords;
  }

  public void setKeywords(List<String> keywords) {
    this.keywords = keywords;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    SearchHotResponse searchHotResponse = (SearchHotResponse) o;
    return Objects.equals(this.keywords, searchHotResponse.keywords);
  }

  @Override
  public int hashCode() {
    return Objects.hash(keywords);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class SearchHotResponse {\n");
    sb.append("    keywords: ").append(toIndentedString(keywords)).append("\n");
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
    dest.writeValue(keywords);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<SearchHotResponse> CREATOR = new Parcelable.Creator<SearchHotResponse>() {
    @Override
    public SearchHotResponse createFromParcel(Parcel in) {
      return new SearchHotResponse(in);
    }

    @Override
    public SearchHotResponse[] newArray(int size) {
      return new SearchHotResponse[size];
    }
  };
}
