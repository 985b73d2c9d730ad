/*
 * Extends HistoryObject with an episode's last-seen state: its id, two display message strings,
 * the playback position, a list of profile classes limited to general and kids, and an ad path.
 * Gson maps these from snake_case JSON keys, and the nested ProfileClassEnum adapter turns profile
 * class strings into constants. Parceling writes the parent's state first through
 * super.writeToParcel, then the six own fields. The Parcel constructor mirrors this by calling
 * super(in) before reading those fields in the same order. equals, hashCode and toString likewise
 * combine the parent's results with the own fields.
 */
package io.swagger.client.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import io.swagger.v3.oas.annotations.media.Schema;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * HistoryLastseen
 */

public class HistoryLastseen extends HistoryObject implements Parcelable {
  @SerializedName("episode_id")
  private BigDecimal episodeId = null;

  @SerializedName("display_message_tc")
  private String displayMessageTc = null;

  @SerializedName("display_message_en")
  private String displayMessageEn = null;

  @SerializedName("playback_time")
  private BigDecimal playbackTime = null;

  /**
   * Gets or Sets profileClass
   */
  @JsonAdapter(ProfileClassEnum.Adapter.class)
  public enum ProfileClassEnum {
    /**
     * JSON strings map one to one: "general" to GENERAL and "kids" to KIDS.
     */
    GENERAL("general"),
    
    KIDS("kids");

    private String value;

    ProfileClassEnum(String value) {
      this.value = value;
    }

    public String getValue() {
      return value;
    }

    @Override
    public String toString() {
      return String.valueOf(value);
    }

    /**
     * Matching is exact and case-sensitive, so "Kids", "KIDS" or null all return null rather than
     * throwing.
     */
    public static ProfileClassEnum fromValue(String text) {
      for (ProfileClassEnum b : ProfileClassEnum.values()) {
        if (String.valueOf(b.value).equals(text)) {
          return b;
        }
      }
      return null;
    }


    public static class Adapter extends TypeAdapter<ProfileClassEnum> {
      @Override
      public void write(final JsonWriter jsonWriter, final ProfileClassEnum enumeration) throws IOException {
        // Writes the lowercase string value, not the constant name, so KIDS goes out as "kids".
        jsonWriter.value(String.valueOf(enumeration.getValue()));
      }

      @Override
      public ProfileClassEnum read(final JsonReader jsonReader) throws IOException {
        // A string that matches no constant makes fromValue return null, so that entry in
        // profileClass is null after parsing.
        String value = jsonReader.nextString();
        return ProfileClassEnum.fromValue((value));
      }
    }
  }  @SerializedName("profile_class")
  private List<ProfileClassEnum> profileClass = null;

  @SerializedName("ad_path")
  private String adPath = null;

  public HistoryLastseen () {

  }

  HistoryLastseen(Parcel in) {
    // Parent state comes first because writeToParcel calls super.writeToParcel before its own
    // writes. Both sides must keep this order, or every field read here would be shifted.
    super(in);
    episodeId = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
    displayMessageTc = (String) in.readValue(null);
    displayMessageEn = (String) in.readValue(null);
    playbackTime = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
    // The cast is unchecked; the Parcel returns a plain List whose elements are the values written
    // from profileClass.
    profileClass = (List<ProfileClassEnum>) in.readValue(null);
    adPath = (String) in.readValue(null);
  }

  /**
   * Returns this so calls chain with the parent's own setters only if those are called first,
   * since those return the parent type.
   */
  public HistoryLastseen episodeId(BigDecimal episodeId) {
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

  public HistoryLastseen displayMessageTc(String displayMessageTc) {
    this.displayMessageTc = displayMessageTc;
    return this;
  }

   /**
   * Get displayMessageTc
   * @return displayMessageTc
  **/
  @Schema(description = "")
  public String getDisplayMessageTc() {
    return displayMessageTc;
  }

  public void setDisplayMessageTc(String displayMessageTc) {
    this.displayMessageTc = displayMessageTc;
  }

  public HistoryLastseen displayMessageEn(String displayMessageEn) {
    this.displayMessageEn = displayMessageEn;
    return this;
  }

   /**
   * Get displayMessageEn
   * @return displayMessageEn
  **/
  @Schema(description = "")
  public String getDisplayMessageEn() {
    return displayMessageEn;
  }

  public void setDisplayMessageEn(String displayMessageEn) {
    this.displayMessageEn = displayMessageEn;
  }

  public HistoryLastseen playbackTime(BigDecimal playbackTime) {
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

  public HistoryLastseen profileClass(List<ProfileClassEnum> profileClass) {
    this.profileClass = profileClass;
    return this;
  }

  /**
   * Creates the list on first use. Appending KIDS to a fresh object gives [KIDS], and a list set
   * earlier is appended to in place.
   */
  public HistoryLastseen addProfileClassItem(ProfileClassEnum profileClassItem) {
    if (this.profileClass == null) {
      this.profileClass = new ArrayList<ProfileClassEnum>();
    }
    this.profileClass.add(profileClassItem);
    return this;
  }

   /**
   * Get profileClass
   * @return profileClass
  **/
  @Schema(description = "")
  public List<ProfileClassEnum> getProfileClass() {
    return profileClass;
  }

  public void setProfileClass(List<ProfileClassEnum> profileClass) {
    this.profileClass = profileClass;
  }

  public HistoryLastseen adPath(String adPath) {
    this.adPath = adPath;
    return this;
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
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    HistoryLastseen historyLastseen = (HistoryLastseen) o;
    // Own fields are compared first and super.equals last, so the parent's part must match as
    // well. The getClass test keeps a plain HistoryObject from ever equaling a HistoryLastseen.
    return Objects.equals(this.episodeId, historyLastseen.episodeId) &&
        Objects.equals(this.displayMessageTc, historyLastseen.displayMessageTc) &&
        Objects.equals(this.displayMessageEn, historyLastseen.displayMessageEn) &&
        Objects.equals(this.playbackTime, historyLastseen.playbackTime) &&
        Objects.equals(this.profileClass, historyLastseen.profileClass) &&
        Objects.equals(this.adPath, historyLastseen.adPath) &&
        super.equals(o);
  }

  @Override
  public int hashCode() {
    // The parent's hash is fed in as a seventh value, so the hash covers the same state that
    // equals compares.
    return Objects.hash(episodeId, displayMessageTc, displayMessageEn, playbackTime, profileClass, adPath, super.hashCode());
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class HistoryLastseen {\n");
    // The parent's toString is nested first and indented four spaces, so its lines sit inside this
    // block.
    sb.append("    ").append(toIndentedString(super.toString())).append("\n");
    sb.append("    episodeId: ").append(toIndentedString(episodeId)).append("\n");
    sb.append("    displayMessageTc: ").append(toIndentedString(displayMessageTc)).append("\n");
    sb.append("    displayMessageEn: ").append(toIndentedString(displayMessageEn)).append("\n");
    sb.append("    playbackTime: ").append(toIndentedString(playbackTime)).append("\n");
    // An unknown profile class parsed to null shows up here as the word null inside the list text.
    sb.append("    profileClass: ").append(toIndentedString(profileClass)).append("\n");
    sb.append("    adPath: ").append(toIndentedString(adPath)).append("\n");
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
      // The parent writes first so the super(in) call in the Parcel constructor finds its data at
      // the start.
      super.writeToParcel(dest, flags);
      dest.writeValue(episodeId);
      dest.writeValue(displayMessageTc);
      dest.writeValue(displayMessageEn);
      dest.writeValue(playbackTime);
      dest.writeValue(profileClass);
      dest.writeValue(adPath);
  }
  @Override
  public int describeContents() {
    // Reports no file descriptors for this object, regardless of what the parent returns.
    return 0;
  }

  /**
   * Declared on this class so that unparceling a HistoryLastseen rebuilds this subclass, including
   * the parent part, rather than a plain HistoryObject.
   */
  public static final Parcelable.Creator<HistoryLastseen> CREATOR = new Parcelable.Creator<HistoryLastseen>() {
    @Override
    public HistoryLastseen createFromParcel(Parcel in) {
      return new HistoryLastseen(in);
    }

    @Override
    public HistoryLastseen[] newArray(int size) {
      return new HistoryLastseen[size];
    }
  };}
