/*
 * Extends the history list item with two string lists and three numeric fields for the last seen
 * episode: its id, its playback time and its video duration. Gson maps each field by its
 * @SerializedName key, and an instance can be built in code through the fluent methods, the
 * add...Item helpers or the setters. For parcelling, the class sits on a chain: writeToParcel
 * calls HistoryListItem, which calls HistoryObject, and only then appends its own five values. The
 * Parcel constructor reads back along the same chain in the same order. equals, hashCode and
 * toString likewise fold in the parent results.
 */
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
 * HistoryListItemWithLastSeenEpisode
 */

public class HistoryListItemWithLastSeenEpisode extends HistoryListItem implements Parcelable {
  /**
   * Both programme_info lists hold plain strings and start null. They stay null until they are set
   * or until the first add...Item call.
   */
  @SerializedName("programme_info_tc")
  private List<String> programmeInfoTc = null;

  @SerializedName("programme_info_en")
  private List<String> programmeInfoEn = null;

  @SerializedName("last_seen_episode_id")
  private BigDecimal lastSeenEpisodeId = null;

  /**
   * Playback time and duration are held as BigDecimal. For example, a playback time of 30000
   * against a duration of 60000 is the halfway point.
   */
  @SerializedName("last_seen_episode_playback_time")
  private BigDecimal lastSeenEpisodePlaybackTime = null;

  @SerializedName("last_seen_episode_video_duration")
  private BigDecimal lastSeenEpisodeVideoDuration = null;

  public HistoryListItemWithLastSeenEpisode () {
  }
  /**
   * super(in) first consumes everything that HistoryObject and HistoryListItem wrote. The five
   * reads below must then match the order of the writeValue calls in this class's writeToParcel.
   */
  HistoryListItemWithLastSeenEpisode(Parcel in) {
    super(in);
    this.programmeInfoTc = (List)in.readValue(null);
    this.programmeInfoEn = (List)in.readValue(null);
    // The BigDecimal values are read with BigDecimal's class loader; the two string lists are read
    // without one.
    this.lastSeenEpisodeId = (BigDecimal)in.readValue(BigDecimal.class.getClassLoader());
    this.lastSeenEpisodePlaybackTime = (BigDecimal)in.readValue(BigDecimal.class.getClassLoader());
    this.lastSeenEpisodeVideoDuration = (BigDecimal)in.readValue(BigDecimal.class.getClassLoader());
  }

  public HistoryListItemWithLastSeenEpisode programmeInfoTc(List<String> programmeInfoTc) {
    this.programmeInfoTc = programmeInfoTc;
    return this;
  }

  /**
   * Creates the list lazily on first use. For example, two calls with "a" and "b" on a fresh
   * instance leave a two-element ArrayList; a list assigned earlier is appended to in place.
   */
  public HistoryListItemWithLastSeenEpisode addProgrammeInfoTcItem(String programmeInfoTcItem) {
    if (this.programmeInfoTc == null) {
      this.programmeInfoTc = new ArrayList<String>();
    }
    this.programmeInfoTc.add(programmeInfoTcItem);
    return this;
  }

   /**
   * Get programmeInfoTc
   * @return programmeInfoTc
  **/
  @Schema(description = "")
  public List<String> getProgrammeInfoTc() {
    return programmeInfoTc;
  }

  public void setProgrammeInfoTc(List<String> programmeInfoTc) {
    this.programmeInfoTc = programmeInfoTc;
  }

  public HistoryListItemWithLastSeenEpisode programmeInfoEn(List<String> programmeInfoEn) {
    this.programmeInfoEn = programmeInfoEn;
    return this;
  }

  /**
   * Uses the same lazy creation as addProgrammeInfoTcItem, but for the other list.
   */
  public HistoryListItemWithLastSeenEpisode addProgrammeInfoEnItem(String programmeInfoEnItem) {
    if (this.programmeInfoEn == null) {
      this.programmeInfoEn = new ArrayList<String>();
    }
    this.programmeInfoEn.add(programmeInfoEnItem);
    return this;
  }

   /**
   * Get programmeInfoEn
   * @return programmeInfoEn
  **/
  @Schema(description = "")
  public List<String> getProgrammeInfoEn() {
    return programmeInfoEn;
  }

  public void setProgrammeInfoEn(List<String> programmeInfoEn) {
    this.programmeInfoEn = programmeInfoEn;
  }

  public HistoryListItemWithLastSeenEpisode lastSeenEpisodeId(BigDecimal lastSeenEpisodeId) {
    this.lastSeenEpisodeId = lastSeenEpisodeId;
    return this;
  }

   /**
   * Get lastSeenEpisodeId
   * @return lastSeenEpisodeId
  **/
  @Schema(description = "")
  public BigDecimal getLastSeenEpisodeId() {
    return lastSeenEpisodeId;
  }

  public void setLastSeenEpisodeId(BigDecimal lastSeenEpisodeId) {
    this.lastSeenEpisodeId = lastSeenEpisodeId;
  }

  public HistoryListItemWithLastSeenEpisode lastSeenEpisodePlaybackTime(BigDecimal lastSeenEpisodePlaybackTime) {
    this.lastSeenEpisodePlaybackTime = lastSeenEpisodePlaybackTime;
    return this;
  }

   /**
   * last_seen_episode_playback_time in millisecond
   * @return lastSeenEpisodePlaybackTime
  **/
  @Schema(description = "last_seen_episode_playback_time in millisecond")
  public BigDecimal getLastSeenEpisodePlaybackTime() {
    return lastSeenEpisodePlaybackTime;
  }

  public void setLastSeenEpisodePlaybackTime(BigDecimal lastSeenEpisodePlaybackTime) {
    this.lastSeenEpisodePlaybackTime = lastSeenEpisodePlaybackTime;
  }

  public HistoryListItemWithLastSeenEpisode lastSeenEpisodeVideoDuration(BigDecimal lastSeenEpisodeVideoDuration) {
    this.lastSeenEpisodeVideoDuration = lastSeenEpisodeVideoDuration;
    return this;
  }

   /**
   * last_seen_episode_video_duration in millisecond
   * @return lastSeenEpisodeVideoDuration
  **/
  @Schema(description = "last_seen_episode_video_duration in millisecond")
  public BigDecimal getLastSeenEpisodeVideoDuration() {
    return lastSeenEpisodeVideoDuration;
  }

  public void setLastSeenEpisodeVideoDuration(BigDecimal lastSeenEpisodeVideoDuration) {
    this.lastSeenEpisodeVideoDuration = lastSeenEpisodeVideoDuration;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // The classes must match exactly, so this object never equals a plain HistoryListItem.
    // super.equals then checks the parent and grandparent fields through their own equals.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    HistoryListItemWithLastSeenEpisode historyListItemWithLastSeenEpisode = (HistoryListItemWithLastSeenEpisode) o;
    return Objects.equals(this.programmeInfoTc, historyListItemWithLastSeenEpisode.programmeInfoTc) &&
        Objects.equals(this.programmeInfoEn, historyListItemWithLastSeenEpisode.programmeInfoEn) &&
        Objects.equals(this.lastSeenEpisodeId, historyListItemWithLastSeenEpisode.lastSeenEpisodeId) &&
        Objects.equals(this.lastSeenEpisodePlaybackTime, historyListItemWithLastSeenEpisode.lastSeenEpisodePlaybackTime) &&
        Objects.equals(this.lastSeenEpisodeVideoDuration, historyListItemWithLastSeenEpisode.lastSeenEpisodeVideoDuration) &&
        super.equals(o);
  }

  @Override
  public int hashCode() {
    // The parent hash is one input to Objects.hash, so a change in any inherited field also
    // changes this hash.
    return Objects.hash(programmeInfoTc, programmeInfoEn, lastSeenEpisodeId, lastSeenEpisodePlaybackTime, lastSeenEpisodeVideoDuration, super.hashCode());
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class HistoryListItemWithLastSeenEpisode {\n");
    // Embeds the parent's text, which in turn embeds HistoryObject's text, each level indented a
    // further four spaces.
    sb.append("    ").append(toIndentedString(super.toString())).append("\n");
    sb.append("    programmeInfoTc: ").append(toIndentedString(programmeInfoTc)).append("\n");
    sb.append("    programmeInfoEn: ").append(toIndentedString(programmeInfoEn)).append("\n");
    sb.append("    lastSeenEpisodeId: ").append(toIndentedString(lastSeenEpisodeId)).append("\n");
    sb.append("    lastSeenEpisodePlaybackTime: ").append(toIndentedString(lastSeenEpisodePlaybackTime)).append("\n");
    sb.append("    lastSeenEpisodeVideoDuration: ").append(toIndentedString(lastSeenEpisodeVideoDuration)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    // Null prints as null; otherwise each line break is followed by four spaces so that nested
    // output stays aligned.
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

@Override
  public void writeToParcel(Parcel dest, int flags) {
    // Parent fields are written before this class's own, mirroring super(in) in the Parcel
    // constructor; reordering either side breaks the round trip.
    super.writeToParcel(dest, flags);

    dest.writeValue(programmeInfoTc);
    dest.writeValue(programmeInfoEn);
    dest.writeValue(lastSeenEpisodeId);
    dest.writeValue(lastSeenEpisodePlaybackTime);
    dest.writeValue(lastSeenEpisodeVideoDuration);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Rebuilds this concrete type through its package-private constructor. The parent's CREATOR
   * would create a HistoryListItem instead and lose these five fields.
   */
  public static final Parcelable.Creator<HistoryListItemWithLastSeenEpisode> CREATOR
      = new Parcelable.Creator<HistoryListItemWithLastSeenEpisode>() {
    @Override
    public HistoryListItemWithLastSeenEpisode createFromParcel(Parcel in) {
      return new HistoryListItemWithLastSeenEpisode(in);
    }

    @Override
    public HistoryListItemWithLastSeenEpisode[] newArray(int size) {
      return new HistoryListItemWithLastSeenEpisode[size];
    }
  };
}
