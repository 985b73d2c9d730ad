package io.swagger.client.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import io.swagger.v3.oas.annotations.media.Schema;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * SearchAutoCompleteV2Response
 */

public class SearchAutoCompleteV2Response implements Parcelable {
  @SerializedName("suggestions")
  private List<String> suggestions = null;

  public SearchAutoCompleteV2Response() {
  }

  SearchAutoCompleteV2Response(Parcel in) {
    suggestions = (List<String>) in.readValue(null);
  }

  public SearchAutoCompleteV2Response suggestions(List<String> suggestions) {
    this.suggestions = suggestions;
    return this;
  }

  public SearchAutoCompleteV2Response addSuggestionsItem(String suggestionsItem) {
    if (this.suggestions == null) {
      this.suggestions = new ArrayList<String>();
    }
    this.suggestions.add(suggestionsItem);
    return this;
  }

   /**
   * Get suggestions
   * @return suggestions
  **/
  @Schema(description = "")
  public List<String> getSuggestions() {
    return suggestions;
  }

  public void setSuggestions(List<String> suggestions) {
    this.suggestions = suggestions;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    SearchAutoCompleteV2Response searchAutoCompleteV2Response = (SearchAutoCompleteV2Response) o;
    return Objects.equals(this.suggestions, searchAutoCompleteV2Response.suggestions);
  }

  @Override
  public int hashCode() {
    return Objects.hash(suggestions);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class SearchAutoCompleteV2Response {\n");
    sb.append("    suggestions: ").append(toIndentedString(suggestions)).append("\n");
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
    dest.writeValue(suggestions);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<SearchAutoCompleteV2Response> CREATOR = new Parcelable.Creator<SearchAutoCompleteV2Response>() {
    @Override
    public SearchAutoCompleteV2Response createFromParcel(Parcel in) {
      return new SearchAutoCompleteV2Response(in);
    }

    @Override
    public SearchAutoCompleteV2Response[] newArray(int size) {
      return new SearchAutoCompleteV2Response[size];
    }
  };
}
