package io.swagger.client.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import io.swagger.v3.oas.annotations.media.Schema;
import java.util.Objects;

/**
 * ProfileIcons
 */

public class ProfileIcons implements Parcelable {
  @SerializedName("_id")
  private String id = null;

  @SerializedName("icon_id")
  private String iconId = null;

  @SerializedName("image")
  private ProfileIconsImage image = null;

  public ProfileIcons() {
  }

  ProfileIcons(Parcel in) {
    id = (String) in.readValue(null);
    iconId = (String) in.readValue(null);
    image = (ProfileIconsImage) in.readValue(ProfileIconsImage.class.getClassLoader());
  }

  public ProfileIcons id(String id) {
    this.id = id;
    return this;
  }

   /**
   * Get id
   * @return id
  **/
  @Schema(description = "")
  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public ProfileIcons iconId(String iconId) {
    this.iconId = iconId;
    return this;
  }

   /**
   * Get iconId
   * @return iconId
  **/
  @Schema(description = "")
  public String getIconId() {
    return iconId;
  }

  public void setIconId(String iconId) {
    this.iconId = iconId;
  }

  public ProfileIcons image(ProfileIconsImage image) {
    this.image = image;
    return this;
  }

   /**
   * Get image
   * @return image
  **/
  @Schema(description = "")
  public ProfileIconsImage getImage() {
    return image;
  }

  public void setImage(ProfileIconsImage image) {
    this.image = image;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ProfileIcons profileIcons = (ProfileIcons) o;
    return Objects.equals(this.id, profileIcons.id) &&
        Objects.equals(this.iconId, profileIcons.iconId) &&
        Objects.equals(this.image, profileIcons.image);
  }

  @Override
  public int hashCode() {
    return Objects.hash(id, iconId, image);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class ProfileIcons {\n");
    sb.append("    id: ").append(toIndentedString(id)).append("\n");
    sb.append("    iconId: ").append(toIndentedString(iconId)).append("\n");
    sb.append("    image: ").append(toIndentedString(image)).append("\n");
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
    dest.writeValue(id);
    dest.writeValue(iconId);
    dest.writeValue(image);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<ProfileIcons> CREATOR = new Parcelable.Creator<ProfileIcons>() {
    @Override
    public ProfileIcons createFromParcel(Parcel in) {
      return new ProfileIcons(in);
    }

    @Override
    public ProfileIcons[] newArray(int size) {
      return new ProfileIcons[size];
    }
  };
}
