package io.swagger.client.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import io.swagger.v3.oas.annotations.media.Schema;
import java.util.Objects;

/**
 * CheckoutProfileObject
 */

public class CheckoutProfileObject implements Parcelable {
  @SerializedName("quality")
  private String quality = null;

  @SerializedName("streaming_path")
  private String streamingPath = null;

  public CheckoutProfileObject() {
  }

  CheckoutProfileObject(Parcel in) {
    quality = (String) in.readValue(null);
    streamingPath = (String) in.readValue(null);
  }

  public CheckoutProfileObject quality(String quality) {
    this.quality = quality;
    return this;
  }

   /**
   * Get quality
   * @return quality
  **/
  @Schema(description = "")
  public String getQuality() {
    return quality;
  }

  public void setQuality(String quality) {
    this.quality = quality;
  }

  public CheckoutProfileObject streamingPath(String streamingPath) {
    this.streamingPath = streamingPath;
    return this;
  }

   /**
   * Get streamingPath
   * @return streamingPath
  **/
  @Schema(description = "")
  public String getStreamingPath() {
    return streamingPath;
  }

  public void setStreamingPath(String streamingPath) {
    this.streamingPath = streamingPath;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    CheckoutProfileObject checkoutProfileObject = (CheckoutProfileObject) o;
    return Objects.equals(this.quality, checkoutProfileObject.quality) &&
        Objects.equals(this.streamingPath, checkoutProfileObject.streamingPath);
  }

  @Override
  public int hashCode() {
    return Objects.hash(quality, streamingPath);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class CheckoutProfileObject {\n");
    sb.append("    quality: ").append(toIndentedString(quality)).append("\n");
    sb.append("    streamingPath: ").append(toIndentedString(streamingPath)).append("\n");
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
    dest.writeValue(quality);
    dest.writeValue(streamingPath);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<CheckoutProfileObject> CREATOR = new Parcelable.Creator<CheckoutProfileObject>() {
    @Override
    public CheckoutProfileObject createFromParcel(Parcel in) {
      return new CheckoutProfileObject(in);
    }

    @Override
    public CheckoutProfileObject[] newArray(int size) {
      return new CheckoutProfileObject[size];
    }
  };
}
