package io.swagger.client.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import io.swagger.v3.oas.annotations.media.Schema;
import java.math.BigDecimal;
import java.util.Objects;

/**
 * SearchClipsResponseClips
 */

public class SearchClipsResponseClips implements Parcelable {
  @SerializedName("clip_id")
  private BigDecimal clipId = null;

  @SerializedName("video_id")
  private BigDecimal videoId = null;

  @SerializedName("name_tc")
  private String nameTc = null;

  @SerializedName("name_en")
  private String nameEn = null;

  @SerializedName("image")
  private ImageListing image = null;

  public SearchClipsResponseClips() {
  }

  SearchClipsResponseClips(Parcel in) {
    clipId = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
    videoId = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
    nameTc = (String) in.readValue(null);
    nameEn = (String) in.readValue(null);
    image = (ImageListing) in.readValue(ImageListing.class.getClassLoader());
  }

  public SearchClipsResponseClips clipId(BigDecimal clipId) {
    this.clipId = clipId;
    return this;
  }

   /**
   * Get clipId
   * @return clipId
  **/
  @Schema(description = "")
  public BigDecimal getClipId() {
    return clipId;
  }

  public void setClipId(BigDecimal clipId) {
    this.clipId = clipId;
  }

  public SearchClipsResponseClips videoId(BigDecimal videoId) {
    this.videoId = videoId;
    return this;
  }

   /**
   * Get videoId
   * @return videoId
  **/
  @Schema(description = "")
  public BigDecimal getVideoId() {
    return videoId;
  }

  public void setVideoId(BigDecimal videoId) {
    this.videoId = videoId;
  }

  public SearchClipsResponseClips nameTc(String nameTc) {
    this.nameTc = nameTc;
    return this;
  }

   /**
   * Get nameTc
   * @return nameTc
  **/
  @Schema(description = "")
  public String getNameTc() {
    return nameTc;
  }

  public void setNameTc(String nameTc) {
    this.nameTc = nameTc;
  }

  public SearchClipsResponseClips nameEn(String nameEn) {
    this.nameEn = nameEn;
    return this;
  }

   /**
   * Get nameEn
   * @return nameEn
  **/
  @Schema(description = "")
  public String getNameEn() {
    return nameEn;
  }

  public void setNameEn(String nameEn) {
    this.nameEn = nameEn;
  }

  public SearchClipsResponseClips image(ImageListing image) {
    this.image = image;
    return this;
  }

   /**
   * Get image
   * @return image
  **/
  @Schema(description = "")
  public ImageListing getImage() {
    return image;
  }

  public void setImage(ImageListing image) {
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
    SearchClipsResponseClips searchClipsResponseClips = (SearchClipsResponseClips) o;
    return Objects.equals(this.clipId, searchClipsResponseClips.clipId) &&
        Objects.equals(this.videoId, searchClipsResponseClips.videoId) &&
        Objects.equals(this.nameTc, searchClipsResponseClips.nameTc) &&
        Objects.equals(this.nameEn, searchClipsResponseClips.nameEn) &&
        Objects.equals(this.image, searchClipsResponseClips.image);
  }

  @Override
  public int hashCode() {
    return Objects.hash(clipId, videoId, nameTc, nameEn, image);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class SearchClipsResponseClips {\n");
    sb.append("    clipId: ").append(toIndentedString(clipId)).append("\n");
    sb.append("    videoId: ").append(toIndentedString(videoId)).append("\n");
    sb.append("    nameTc: ").append(toIndentedString(nameTc)).append("\n");
    sb.append("    nameEn: ").append(toIndentedString(nameEn)).append("\n");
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
    dest.writeValue(clipId);
    dest.writeValue(videoId);
    dest.writeValue(nameTc);
    dest.writeValue(nameEn);
    dest.writeValue(image);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<SearchClipsResponseClips> CREATOR = new Parcelable.Creator<SearchClipsResponseClips>() {
    @Override
    public SearchClipsResponseClips createFromParcel(Parcel in) {
      return new SearchClipsResponseClips(in);
    }

    @Override
    public SearchClipsResponseClips[] newArray(int size) {
      return new SearchClipsResponseClips[size];
    }
  };
}
