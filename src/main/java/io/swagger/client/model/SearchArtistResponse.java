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
 * SearchArtistResponse
 */

public class SearchArtistResponse implements Parcelable {
  @SerializedName("artists")
  private List<ProgrammeDetailsObjectArtists> artists = null;

  @SerializedName("total")
  private BigDecimal total = null;

  public SearchArtistResponse() {
  }

  SearchArtistResponse(Parcel in) {
    artists = (List<ProgrammeDetailsObjectArtists>) in.readValue(ProgrammeDetailsObjectArtists.class.getClassLoader());
    total = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
  }

  public SearchArtistResponse artists(List<ProgrammeDetailsObjectArtists> artists) {
    this.artists = artists;
    return this;
  }

  public SearchArtistResponse addArtistsItem(ProgrammeDetailsObjectArtists artistsItem) {
    if (this.artists == null) {
      this.artists = new ArrayList<ProgrammeDetailsObjectArtists>();
    }
    this.artists.add(artistsItem);
    return this;
  }

   /**
   * Get artists
   * @return artists
  **/
  @Schema(description = "")
  public List<ProgrammeDetailsObjectArtists> getArtists() {
    return artists;
  }

  public void setArtists(List<ProgrammeDetailsObjectArtists> artists) {
    this.artists = artists;
  }

  public SearchArtistResponse total(BigDecimal total) {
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
    SearchArtistResponse searchArtistResponse = (SearchArtistResponse) o;
    return Objects.equals(this.artists, searchArtistResponse.artists) &&
        Objects.equals(this.total, searchArtistResponse.total);
  }

  @Override
  public int hashCode() {
    return Objects.hash(artists, total);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class SearchArtistResponse {\n");
    sb.append("    artists: ").append(toIndentedString(artists)).append("\n");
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
    dest.writeValue(artists);
    dest.writeValue(total);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<SearchArtistResponse> CREATOR = new Parcelable.Creator<SearchArtistResponse>() {
    @Override
    public SearchArtistResponse createFromParcel(Parcel in) {
      return new SearchArtistResponse(in);
    }

    @Override
    public SearchArtistResponse[] newArray(int size) {
      return new SearchArtistResponse[size];
    }
  };
}
