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
 * ClipDetailsResponse
 */

public class ClipDetailsResponse implements Parcelable {
  @SerializedName("clip_id")
  private Integer clipId = null;

  @SerializedName("type")
  private String type = null;

  @SerializedName("reference_id")
  private BigDecimal referenceId = null;

  @SerializedName("video_id")
  private Integer videoId = null;

  @SerializedName("image")
  private ImageListing image = null;

  @SerializedName("tags")
  private List<BasicTagObject> tags = null;

  @SerializedName("utm_tracking")
  private String utmTracking = null;

  public ClipDetailsResponse() {
  }

  ClipDetailsResponse(Parcel in) {
    clipId = (Integer) in.readValue(null);
    type = (String) in.readValue(null);
    referenceId = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
    videoId = (Integer) in.readValue(null);
    image = (ImageListing) in.readValue(ImageListing.class.getClassLoader());
    tags = (List<BasicTagObject>) in.readValue(BasicTagObject.class.getClassLoader());
    utmTracking = (String) in.readValue(null);
  }

  public ClipDetailsResponse clipId(Integer clipId) {
    this.clipId = clipId;
    return this;
  }

   /**
   * Get clipId
   * @return clipId
  **/
  @Schema(description = "")
  public Integer getClipId() {
    return clipId;
  }

  public void setClipId(Integer clipId) {
    this.clipId = clipId;
  }

  public ClipDetailsResponse type(String type) {
    this.type = type;
    return this;
  }

   /**
   * Get type
   * @return type
  **/
  @Schema(description = "")
  public String getType() {
    return type;
  }

  public void setType(String type) {
    this.type = type;
  }

  public ClipDetailsResponse referenceId(BigDecimal referenceId) {
    this.referenceId = referenceId;
    return this;
  }

   /**
   * Get referenceId
   * @return referenceId
  **/
  @Schema(description = "")
  public BigDecimal getReferenceId() {
    return referenceId;
  }

  public void setReferenceId(BigDecimal referenceId) {
    this.referenceId = referenceId;
  }

  public ClipDetailsResponse videoId(Integer videoId) {
    this.videoId = videoId;
    return this;
  }

   /**
   * Get videoId
   * @return videoId
  **/
  @Schema(description = "")
  public Integer getVideoId() {
    return videoId;
  }

  public void setVideoId(Integer videoId) {
    this.videoId = videoId;
  }

  public ClipDetailsResponse image(ImageListing image) {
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

  public ClipDetailsResponse tags(List<BasicTagObject> tags) {
    this.tags = tags;
    return this;
  }

  public ClipDetailsResponse addTagsItem(BasicTagObject tagsItem) {
    if (this.tags == null) {
      this.tags = new ArrayList<BasicTagObject>();
    }
    this.tags.add(tagsItem);
    return this;
  }

   /**
   * Get tags
   * @return tags
  **/
  @Schema(description = "")
  public List<BasicTagObject> getTags() {
    return tags;
  }

  public void setTags(List<BasicTagObject> tags) {
    this.tags = tags;
  }

  public ClipDetailsResponse utmTracking(String utmTracking) {
    this.utmTracking = utmTracking;
    return this;
  }

   /**
   * Get utmTracking
   * @return utmTracking
  **/
  @Schema(description = "")
  public String getUtmTracking() {
    return utmTracking;
  }

  public void setUtmTracking(String utmTracking) {
    this.utmTracking = utmTracking;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ClipDetailsResponse clipDetailsResponse = (ClipDetailsResponse) o;
    return Objects.equals(this.clipId, clipDetailsResponse.clipId) &&
        Objects.equals(this.type, clipDetailsResponse.type) &&
        Objects.equals(this.referenceId, clipDetailsResponse.referenceId) &&
        Objects.equals(this.videoId, clipDetailsResponse.videoId) &&
        Objects.equals(this.image, clipDetailsResponse.image) &&
        Objects.equals(this.tags, clipDetailsResponse.tags) &&
        Objects.equals(this.utmTracking, clipDetailsResponse.utmTracking);
  }

  @Override
  public int hashCode() {
    return Objects.hash(clipId, type, referenceId, videoId, image, tags, utmTracking);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class ClipDetailsResponse {\n");
    sb.append("    clipId: ").append(toIndentedString(clipId)).append("\n");
    sb.append("    type: ").append(toIndentedString(type)).append("\n");
    sb.append("    referenceId: ").append(toIndentedString(referenceId)).append("\n");
    sb.append("    videoId: ").append(toIndentedString(videoId)).append("\n");
    sb.append("    image: ").append(toIndentedString(image)).append("\n");
    sb.append("    tags: ").append(toIndentedString(tags)).append("\n");
    sb.append("    utmTracking: ").append(toIndentedString(utmTracking)).append("\n");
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
    dest.writeValue(type);
    dest.writeValue(referenceId);
    dest.writeValue(videoId);
    dest.writeValue(image);
    dest.writeValue(tags);
    dest.writeValue(utmTracking);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<ClipDetailsResponse> CREATOR = new Parcelable.Creator<ClipDetailsResponse>() {
    @Override
    public ClipDetailsResponse createFromParcel(Parcel in) {
      return new ClipDetailsResponse(in);
    }

    @Override
    public ClipDetailsResponse[] newArray(int size) {
      return new ClipDetailsResponse[size];
    }
  };
}
