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
 * SearchProgrammeResponse
 */

public class SearchProgrammeResponse implements Parcelable {
  @SerializedName("programmes")
  private List<SearchProgrammeObject> programmes = null;

  @SerializedName("total")
  private BigDecimal total = null;

  public SearchProgrammeResponse() {
  }

  SearchProgrammeResponse(Parcel in) {
    programmes = (List<SearchProgrammeObject>) in.readValue(SearchProgrammeObject.class.getClassLoader());
    total = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
  }

  public SearchProgrammeResponse programmes(List<SearchProgrammeObject> programmes) {
    this.programmes = programmes;
    return this;
  }

  public SearchProgrammeResponse addProgrammesItem(SearchProgrammeObject programmesItem) {
    if (this.programmes == null) {
      this.programmes = new ArrayList<SearchProgrammeObject>();
    }
    this.programmes.add(programmesItem);
    return this;
  }

   /**
   * Get programmes
   * @return programmes
  **/
  @Schema(description = "")
  public List<SearchProgrammeObject> getProgrammes() {
    return programmes;
  }

  public void setProgrammes(List<SearchProgrammeObject> programmes) {
    this.programmes = programmes;
  }

  public SearchProgrammeResponse total(BigDecimal total) {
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
    SearchProgrammeResponse searchProgrammeResponse = (SearchProgrammeResponse) o;
    return Objects.equals(this.programmes, searchProgrammeResponse.programmes) &&
        Objects.equals(this.total, searchProgrammeResponse.total);
  }

  @Override
  public int hashCode() {
    return Objects.hash(programmes, total);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class SearchProgrammeResponse {\n");
    sb.append("    programmes: ").append(toIndentedString(programmes)).append("\n");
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
    dest.writeValue(programmes);
    dest.writeValue(total);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<SearchProgrammeResponse> CREATOR = new Parcelable.Creator<SearchProgrammeResponse>() {
    @Override
    public SearchProgrammeResponse createFromParcel(Parcel in) {
      return new SearchProgrammeResponse(in);
    }

    @Override
    public SearchProgrammeResponse[] newArray(int size) {
      return new SearchProgrammeResponse[size];
    }
  };
}
