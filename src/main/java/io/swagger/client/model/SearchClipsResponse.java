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
 * SearchClipsResponse
 */

public class SearchClipsResponse implements Parcelable {
  @SerializedName("clips")
  private List<SearchClipsResponseClips> clips = null;

  @SerializedName("total")
  private BigDecimal total = null;

  public SearchClipsResponse() {
  }

  SearchClipsResponse(Parcel in) {
    clips = (List<SearchClipsResponseClips>) in.readValue(SearchClipsResponseClips.class.getClassLoader());
    total = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
  }

  public SearchClipsResponse clips(List<SearchClipsResponseClips> clips) {
    this.clips = clips;
    return this;
  }

  public SearchClipsResponse addClipsItem(SearchClipsResponseClips clipsItem) {
    if (this.clips == null) {
      this.clips = new ArrayList<SearchClipsResponseClips>();
    }
    this.clips.add(clipsItem);
    return this;
  }

   /**
   * Get clips
   * @return clips
  **/
  @Schema(description = "")
  public List<SearchClipsResponseClips> getClips() {
    return clips;
  }

  public void setClips(List<SearchClipsResponseClips> clips) {
    this.clips = clips;
  }

  public SearchClipsResponse total(BigDecimal total) {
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
    SearchClipsResponse searchClipsResponse = (SearchClipsResponse) o;
    return Objects.equals(this.clips, searchClipsResponse.clips) &&
        Objects.equals(this.total, searchClipsResponse.total);
  }

  @Override
  public int hashCode() {
    return Objects.hash(clips, total);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class SearchClipsResponse {\n");
    sb.append("    clips: ").append(toIndentedString(clips)).append("\n");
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
    dest.writeValue(clips);
    dest.writeValue(total);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<SearchClipsResponse> CREATOR = new Parcelable.Creator<SearchClipsResponse>() {
    @Override
    public SearchClipsResponse createFromParcel(Parcel in) {
      return new SearchClipsResponse(in);
    }

    @Override
    public SearchClipsResponse[] newArray(int size) {
      return new SearchClipsResponse[size];
    }
  };
}
