package io.swagger.client.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import io.swagger.v3.oas.annotations.media.Schema;
import java.util.Objects;

/**
 * ProfileIconsImage
 */

public class ProfileIconsImage implements Parcelable {
  @SerializedName("small")
  private String small = null;

  @SerializedName("medium")
  private String medium = null;

  @SerializedName("large")
  private String large = null;

  public ProfileIconsImage() {
  }

  ProfileIconsImage(Parcel in) {
    small = (String) in.readValue(null);
    medium = (String) in.readValue(null);
    large = (String) in.readValue(null);
  }

  public ProfileIconsImage small(String small) {
    this.small = small;
    return this;
  }

   /**
   * Get small
   * @return small
  **/
  @Schema(description = "")
  public String getSmall() {
    return small;
  }

  public void setSmall(String small) {
    this.small = small;
  }

  public ProfileIconsImage medium(String medium) {
    this.medium = medium;
    return this;
  }

   /**
   * Get medium
   * @return medium
  **/
  @Schema(description = "")
  public String getMedium() {
    return medium;
  }

  public void setMedium(String medium) {
    this.medium = medium;
  }

  public ProfileIconsImage large(String large) {
    this.large = large;
    return this;
  }

   /**
   * Get large
   * @return large
  **/
  @Schema(description = "")
  public String getLarge() {
    return large;
  }

  public void setLarge(String large) {
    this.large = large;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ProfileIconsImage profileIconsImage = (ProfileIconsImage) o;
    return Objects.equals(this.small, profileIconsImage.small) &&
        Objects.equals(this.medium, profileIconsImage.medium) &&
        Objects.equals(this.large, profileIconsImage.large);
  }

  @Override
  public int hashCode() {
    return Objects.hash(small, medium, large);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class ProfileIconsImage {\n");
    sb.append("    small: ").append(toIndentedString(small)).append("\n");
    sb.append("    medium: ").append(toIndentedString(medium)).append("\n");
    sb.append("    large: ").append(toIndentedString(large)).append("\n");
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
    dest.writeValue(small);
    dest.writeValue(medium);
    dest.writeValue(large);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<ProfileIconsImage> CREATOR = new Parcelable.Creator<ProfileIconsImage>() {
    @Override
    public ProfileIconsImage createFromParcel(Parcel in) {
      return new ProfileIconsImage(in);
    }

    @Override
    public ProfileIconsImage[] newArray(int size) {
      return new ProfileIconsImage[size];
    }
  };
}
