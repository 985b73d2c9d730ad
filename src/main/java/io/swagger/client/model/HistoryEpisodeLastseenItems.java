/*
 * Holds one episode's watch progress: an episode id, the playback position and the video length,
 * all as BigDecimal, from the JSON keys episode_id, playback_time and video_duration. Nothing ties
 * the values together. A playbackTime larger than videoDuration, a negative value or a null is
 * stored as given. Instances travel through a Parcel with the three values written and read in the
 * same fixed order.
 */
package io.swagger.client.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import io.swagger.v3.oas.annotations.media.Schema;

import java.math.BigDecimal;
import java.util.Objects;

/**
 * HistoryEpisodeLastseenItems
 */

public class HistoryEpisodeLastseenItems implements Parcelable {
  @SerializedName("episode_id")
  private BigDecimal episodeId = null;

  @SerializedName("playback_time")
  private BigDecimal playbackTime = null;

  @SerializedName("video_duration")
  private BigDecimal videoDuration = null;

  public HistoryEpisodeLastseenItems () {

  }

  HistoryEpisodeLastseenItems(Parcel in) {
    // The read order must mirror writeToParcel: episodeId, then playbackTime, then videoDuration.
    episodeId = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
    playbackTime = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
    videoDuration = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
  }

  /**
   * Returns this for chaining, e.g. episodeId(new BigDecimal(42)).playbackTime(new
   * BigDecimal(90000)) records a position of 90000 ms.
   */
  public HistoryEpisodeLastseenItems episodeId(BigDecimal episodeId) {
    this.episodeId = episodeId;
    return this;
  }

   /**
   * Get episodeId
   * @return episodeId
  **/
  @Schema(description = "")
  public BigDecimal getEpisodeId() {
    return episodeId;
  }

  public void setEpisodeId(BigDecimal episodeId) {
    this.episodeId = episodeId;
  }

  /**
   * No check against videoDuration is made, so a position past the end of the video is accepted as
   * is.
   */
  public HistoryEpisodeLastseenItems playbackTime(BigDecimal playbackTime) {
    this.playbackTime = playbackTime;
    return this;
  }

   /**
   * playback_time in millisecond
   * @return playbackTime
  **/
  @Schema(description = "playback_time in millisecond")
  public BigDecimal getPlaybackTime() {
    return playbackTime;
  }

  public void setPlaybackTime(BigDecimal playbackTime) {
    this.playbackTime = playbackTime;
  }

  /**
   * Any BigDecimal is accepted, including zero or null.
   */
  public HistoryEpisodeLastseenItems videoDuration(BigDecimal videoDuration) {
    this.videoDuration = videoDuration;
    return this;
  }

   /**
   * video_duration in millisecond
   * @return videoDuration
  **/
  @Schema(description = "video_duration in millisecond")
  public BigDecimal getVideoDuration() {
    return videoDuration;
  }

  public void setVideoDuration(BigDecimal videoDuration) {
    this.videoDuration = videoDuration;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    HistoryEpisodeLastseenItems historyEpisodeLastseenItems = (HistoryEpisodeLastseenItems) o;
    // Objects.equals delegates to BigDecimal.equals, which also compares scale. Items holding
    // 90000 and 90000.0 for playbackTime are therefore not equal, even though compareTo would call
    // the numbers the same.
    return Objects.equals(this.episodeId, historyEpisodeLastseenItems.episodeId) &&
        Objects.equals(this.playbackTime, historyEpisodeLastseenItems.playbackTime) &&
        Objects.equals(this.videoDuration, historyEpisodeLastseenItems.videoDuration);
  }

  @Override
  public int hashCode() {
    // BigDecimal hashCode depends on scale too, so this stays consistent with equals for values
    // like 1.0 and 1.00.
    return Objects.hash(episodeId, playbackTime, videoDuration);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class HistoryEpisodeLastseenItems {\n");
    
    // BigDecimal toString may use exponent notation for some scales, so the printed form can
    // differ from the JSON text.
    sb.append("    episodeId: ").append(toIndentedString(episodeId)).append("\n");
    sb.append("    playbackTime: ").append(toIndentedString(playbackTime)).append("\n");
    sb.append("    videoDuration: ").append(toIndentedString(videoDuration)).append("\n");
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
      // Writes the three values in declaration order; the Parcel constructor depends on exactly
      // this sequence.
      dest.writeValue(episodeId);
      dest.writeValue(playbackTime);
      dest.writeValue(videoDuration);
  }
  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<HistoryEpisodeLastseenItems> CREATOR = new Parcelable.Creator<HistoryEpisodeLastseenItems>() {
    @Override
    public HistoryEpisodeLastseenItems createFromParcel(Parcel in) {
      return new HistoryEpisodeLastseenItems(in);
    }

    @Override
    public HistoryEpisodeLastseenItems[] newArray(int size) {
      return new HistoryEpisodeLastseenItems[size];
    }
  };}
