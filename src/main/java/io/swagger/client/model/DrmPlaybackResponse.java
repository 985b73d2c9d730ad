package io.swagger.client.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import io.swagger.v3.oas.annotations.media.Schema;
import java.util.Objects;

/**
 * DrmPlaybackResponse
 */

public class DrmPlaybackResponse implements Parcelable {
  @SerializedName("license_url")
  private String licenseUrl = null;

  public DrmPlaybackResponse() {
  }

  DrmPlaybackResponse(Parcel in) {
    licenseUrl = (String) in.readValue(null);
  }

  public DrmPlaybackResponse licenseUrl(String licenseUrl) {
    this.licenseUrl = licenseUrl;
    return this;
  }

   /**
   * Get licenseUrl
   * @return licenseUrl
  **/
  @Schema(description = "")
  public String getLicenseUrl() {
    return licenseUrl;
  }

  public void setLicenseUrl(String licenseUrl) {
    this.licenseUrl = licenseUrl;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    DrmPlaybackResponse drmPlaybackResponse = (DrmPlaybackResponse) o;
    return Objects.equals(this.licenseUrl, drmPlaybackResponse.licenseUrl);
  }

  @Override
  public int hashCode() {
    return Objects.hash(licenseUrl);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class DrmPlaybackResponse {\n");
    sb.append("    licenseUrl: ").append(toIndentedString(licenseUrl)).append("\n");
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
    dest.writeValue(licenseUrl);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<DrmPlaybackResponse> CREATOR = new Parcelable.Creator<DrmPlaybackResponse>() {
    @Override
    public DrmPlaybackResponse createFromParcel(Parcel in) {
      return new DrmPlaybackResponse(in);
    }

    @Override
    public DrmPlaybackResponse[] newArray(int size) {
      return new DrmPlaybackResponse[size];
    }
  };
}
