/*
 * Holds a watch-history request whose six fields Gson maps to and from JSON keys such as
 * episode_id, playback_time and video_duration, and which can also be passed between Android
 * components as a Parcelable. Callers fill it through the setters or the chainable methods named
 * after each field, which return this, so calls can be strung together. Equality, hashing and
 * toString all cover the same six fields. writeToParcel and the Parcel constructor must keep the
 * same field order, because a Parcel is read back by position, and any new field has to be added
 * to both at the same place.
 */
package io.swagger.client.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import io.swagger.v3.oas.annotations.media.Schema;

import java.math.BigDecimal;
import java.util.Objects;

public class AddHistory implements Parcelable {
  
  @SerializedName("type")
  private String type = null;

  @SerializedName("ref")
  private BigDecimal ref = null;

  @SerializedName("episode_id")
  private BigDecimal episodeId = null;

  @SerializedName("playback_time")
  private BigDecimal playbackTime = null;

  @SerializedName("video_duration")
  private BigDecimal videoDuration = null;

  @SerializedName("ad_path")
  private String adPath = null;

  public AddHistory () {}

  /**
   * Mirrors writeToParcel order exactly: type, ref, episodeId, playbackTime, videoDuration,
   * adPath. Reading in any other order would cast a value to the wrong type and fail with a
   * ClassCastException.
   */
  AddHistory(Parcel in) {
    type = (String) in.readValue(null);
    ref = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
    episodeId = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
    playbackTime = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
    videoDuration = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
    adPath = (String) in.readValue(null);
  }
 /**
   * Get type
   * @return type
  **/
  @Schema(description = "", required = true)
  public String getType() {
    // Returns null until set; the required flags in @Schema are only metadata, and no field here
    // is checked before it is serialized or parcelled.
    return type;
  }

  public void setType(String type) {
    this.type = type;
  }

 /**
   * Get ref
   * @return ref
  **/
  @Schema(description = "", required = true)
  public BigDecimal getRef() {
    return ref;
  }

  public void setRef(BigDecimal ref) {
    this.ref = ref;
  }

 /**
   * Episode ID
   * @return episodeId
  **/
  @Schema(description = "", required = true)
  public BigDecimal getEpisodeId() {
    return episodeId;
  }

  public void setEpisodeId(BigDecimal episodeId) {
    this.episodeId = episodeId;
  }

 /**
   * playback time in millisecond
   * @return playbackTime
  **/
  @Schema(description = "playback time in millisecond", required = true)
  public BigDecimal getPlaybackTime() {
    return playbackTime;
  }

  public void setPlaybackTime(BigDecimal playbackTime) {
    this.playbackTime = playbackTime;
  }

 /**
   * video duration in millisecond
   * @return videoDuration
  **/
  @Schema(description = "video duration in millisecond")
  public BigDecimal getVideoDuration() {
    return videoDuration;
  }

  public void setVideoDuration(BigDecimal videoDuration) {
    // Stored as given; nothing checks that playbackTime stays within videoDuration or that either
    // value is non-negative.
    this.videoDuration = videoDuration;
  }

 /**
   * Get adPath
   * @return adPath
  **/
  @Schema(description = "")
  public String getAdPath() {
    return adPath;
  }

  public void setAdPath(String adPath) {
    this.adPath = adPath;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Compares with getClass rather than instanceof, so a subclass instance never equals an
    // AddHistory.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    AddHistory addHistory = (AddHistory) o;
    // BigDecimal.equals also compares scale, so a playbackTime of 5000 and one of 5000.0 make the
    // objects unequal.
    return Objects.equals(this.type, addHistory.type) &&
        Objects.equals(this.ref, addHistory.ref) &&
        Objects.equals(this.episodeId, addHistory.episodeId) &&
        Objects.equals(this.playbackTime, addHistory.playbackTime) &&
        Objects.equals(this.videoDuration, addHistory.videoDuration) &&
        Objects.equals(this.adPath, addHistory.adPath);
  }

  public AddHistory type(String type) {
    this.type = type;
    return this;
  }

  public AddHistory ref(BigDecimal ref) {
    this.ref = ref;
    return this;
  }

  public AddHistory episodeId(BigDecimal episodeId) {
    this.episodeId = episodeId;
    return this;
  }

  public AddHistory playbackTime(BigDecimal playbackTime) {
    this.playbackTime = playbackTime;
    return this;
  }

  public AddHistory videoDuration(BigDecimal videoDuration) {
    this.videoDuration = videoDuration;
    return this;
  }

  public AddHistory adPath(String adPath) {
    this.adPath = adPath;
    return this;
  }

  @Override
  public int hashCode() {
    // Hashes the same six fields that equals compares, so equal objects get equal hashes.
    return Objects.hash(type, ref, episodeId, playbackTime, videoDuration, adPath);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class AddHistory {\n");
    
    sb.append("    type: ").append(toIndentedString(type)).append("\n");
    sb.append("    ref: ").append(toIndentedString(ref)).append("\n");
    sb.append("    episodeId: ").append(toIndentedString(episodeId)).append("\n");
    sb.append("    playbackTime: ").append(toIndentedString(playbackTime)).append("\n");
    sb.append("    videoDuration: ").append(toIndentedString(videoDuration)).append("\n");
    sb.append("    adPath: ").append(toIndentedString(adPath)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    // For example, "a\nb" becomes "a\n    b", so any following lines of a nested value stay
    // indented under its label.
    return o.toString().replace("\n", "\n    ");
  }

   @Override
   public void writeToParcel(Parcel out, int flags) {
	// BigDecimal fields go through writeValue as Serializable values, and any field may be null;
	// readValue returns null for those.
	out.writeValue(type);
	out.writeValue(ref);
	out.writeValue(episodeId);
	out.writeValue(playbackTime);
	out.writeValue(videoDuration);
	out.writeValue(adPath);
  }

  @Override
  public int describeContents() {
	// Returns 0 because no field holds a file descriptor.
	return 0;
  }

  /**
   * Used by Android to rebuild instances from a Parcel; newArray only allocates an array of nulls
   * of the requested size.
   */
  public static final Parcelable.Creator<AddHistory> CREATOR = new Parcelable.Creator<AddHistory>() {
	@Override
	public AddHistory createFromParcel(Parcel in) {
	  return new AddHistory(in);
	}

	@Override
	public AddHistory[] newArray(int size) {
	  return new AddHistory[size];
	}
  };
}
