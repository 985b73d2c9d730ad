package io.swagger.client.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import io.swagger.v3.oas.annotations.media.Schema;
import java.math.BigDecimal;
import java.util.Objects;

/**
 * EpisodeIdResponse
 */

public class EpisodeIdResponse extends EpisodeObject implements Parcelable {
  @SerializedName("programme_id")
  private BigDecimal programmeId = null;

  public EpisodeIdResponse() {
  }

  EpisodeIdResponse(Parcel in) {
    super(in);
    programmeId = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
  }

  public EpisodeIdResponse programmeId(BigDecimal programmeId) {
    this.programmeId = programmeId;
    return this;
  }

   /**
   * Get programmeId
   * @return programmeId
  **/
  @Schema(description = "")
  public BigDecimal getProgrammeId() {
    return programmeId;
  }

  public void setProgrammeId(BigDecimal programmeId) {
    this.programmeId = programmeId;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    EpisodeIdResponse episodeIdResponse = (EpisodeIdResponse) o;
    return Objects.equals(this.programmeId, episodeIdResponse.programmeId) &&
        super.equals(o);
  }

  @Override
  public int hashCode() {
    return Objects.hash(programmeId, super.hashCode());
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class EpisodeIdResponse {\n");
    sb.append("    ").append(toIndentedString(super.toString())).append("\n");
    sb.append("    programmeId: ").append(toIndentedString(programmeId)).append("\n");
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
    super.writeToParcel(dest, flags);
    dest.writeValue(programmeId);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<EpisodeIdResponse> CREATOR = new Parcelable.Creator<EpisodeIdResponse>() {
    @Override
    public EpisodeIdResponse createFromParcel(Parcel in) {
      return new EpisodeIdResponse(in);
    }

    @Override
    public EpisodeIdResponse[] newArray(int size) {
      return new EpisodeIdResponse[size];
    }
  };
}
