/*
 * Adds a single string field, read by Gson from download_expiry_time, on top of every checkout
 * response field. Each override handles the parent's part by calling the parent method first and
 * then its own field. The Parcel layout is therefore the parent's sixteen values followed by this
 * one.
 */
package io.swagger.client.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Objects;

/**
 * VideoDownloadResponse
 */
public class VideoDownloadResponse extends VideoCheckoutResponse implements Parcelable {
  
  @SerializedName("download_expiry_time")
  private String downloadExpiryTime = null;

  public VideoDownloadResponse() {
    super();
  }

  public VideoDownloadResponse downloadExpiryTime(String downloadExpiryTime) {
    this.downloadExpiryTime = downloadExpiryTime;
    return this;
  }

   /**
   * Get downloadExpiryTime
   * @return downloadExpiryTime
  **/
  @Schema(description = "")
  public String getDownloadExpiryTime() {
    return downloadExpiryTime;
  }

  public void setDownloadExpiryTime(String downloadExpiryTime) {
    this.downloadExpiryTime = downloadExpiryTime;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    VideoDownloadResponse videoDownloadResponse = (VideoDownloadResponse) o;
    // super.equals passes its own getClass check here, because both objects are already known to
    // be VideoDownloadResponse.
    return Objects.equals(this.downloadExpiryTime, videoDownloadResponse.downloadExpiryTime) &&
        super.equals(o);
  }

  @Override
  public int hashCode() {
    // Folds the parent's hash in as one more input, matching equals, which compares both parts.
    return Objects.hash(downloadExpiryTime, super.hashCode());
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class VideoDownloadResponse {\n");
    // Nests the parent's whole block, indented four spaces, above the extra field.
    sb.append("    ").append(toIndentedString(super.toString())).append("\n");
    sb.append("    downloadExpiryTime: ").append(toIndentedString(downloadExpiryTime)).append("\n");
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
  public void writeToParcel(Parcel out, int flags) {
    // Parent fields go first, then this one; the constructor below reads in the same order.
    super.writeToParcel(out, flags);
    out.writeValue(downloadExpiryTime);
  }

  /**
   * Hides the parent's CREATOR, so unparcelling through this class yields a VideoDownloadResponse
   * that includes the extra field.
   */
  public static final Parcelable.Creator<VideoDownloadResponse> CREATOR = new Parcelable.Creator<VideoDownloadResponse>() {
    @Override
    public VideoDownloadResponse createFromParcel(Parcel in) {
      return new VideoDownloadResponse(in);
    }

    @Override
    public VideoDownloadResponse[] newArray(int size) {
      return new VideoDownloadResponse[size];
    }
  };

  VideoDownloadResponse(Parcel in) {
    super(in);
    // super(in) has already consumed the sixteen parent values, so this read lands on the expiry
    // time; moving it before super(in) is impossible, and any change to the parent's order shifts
    // it.
    this.downloadExpiryTime = (String) in.readValue(null);
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
