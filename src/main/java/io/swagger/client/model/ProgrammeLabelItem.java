/*
 * Carries label data for one programme: its id, a list of episode ids, two Boolean flags, and two
 * lists of platform values from a fixed set. Gson maps the snake_case JSON keys onto the fields.
 * Each platform string becomes an enum constant through that enum's own TypeAdapter, which matches
 * the lowercase wire value rather than the constant name. Instances are built with chainable
 * setters, and the add...Item methods create each list on first use. equals, hashCode and toString
 * cover all six fields, and the Parcelable part writes and reads them in one matching order.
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
 * ProgrammeLabelItem
 */

public class ProgrammeLabelItem implements Parcelable {
  @SerializedName("programme_id")
  private BigDecimal programmeId = null;

  /**
   * Null and an empty list are different states, and equals treats them as unequal.
   */
  @SerializedName("episode_id")
  private List<BigDecimal> episodeId = null;

  /**
   * A boxed Boolean has three states: true, false, or null when the key is absent.
   */
  @SerializedName("is_early_gold")
  private Boolean isEarlyGold = null;

  @SerializedName("preview_all_episodes")
  private Boolean previewAllEpisodes = null;

  /**
   * Gets or Sets limitedPlatform
   */
  @JsonAdapter(LimitedPlatformEnum.Adapter.class)
  public enum LimitedPlatformEnum {
    /**
     * Each constant is paired with its exact JSON string; for example, ANDROID_TV is sent and
     * received as android_tv.
     */
    IOS("ios"),
    
    ANDROID("android"),
    
    STB("stb"),
    
    WEB("web"),
    
    ANDROID_TV("android_tv"),
    
    LG_TV("lg_tv"),
    
    SAMSUNG_TV("samsung_tv");

    private String value;

    LimitedPlatformEnum(String value) {
      this.value = value;
    }

    public String getValue() {
      return value;
    }

    @Override
    public String toString() {
      // Returns the wire value, so printing a list shows something like [ios, web] rather than
      // constant names.
      return String.valueOf(value);
    }

    /**
     * Scans the seven constants and compares with equals, so matching is case-sensitive. "ios"
     * gives IOS, while "IOS" or an unknown string gives null.
     */
    public static LimitedPlatformEnum fromValue(String text) {
      for (LimitedPlatformEnum b : LimitedPlatformEnum.values()) {
        if (String.valueOf(b.value).equals(text)) {
          return b;
        }
      }
      return null;
    }

    /**
     * The JsonAdapter annotation on the enum makes Gson use this adapter for every element of the
     * list field.
     */
    public static class Adapter extends TypeAdapter<LimitedPlatformEnum> {
      @Override
      public void write(final JsonWriter jsonWriter, final LimitedPlatformEnum enumeration) throws IOException {
        // Writes the lowercase wire value, which is the form fromValue accepts when reading it
        // back.
        jsonWriter.value(String.valueOf(enumeration.getValue()));
      }

      @Override
      public LimitedPlatformEnum read(final JsonReader jsonReader) throws IOException {
        // An unrecognised platform string produces a null element in the list rather than a parse
        // error.
        String value = jsonReader.nextString();
        return LimitedPlatformEnum.fromValue(String.valueOf(value));
      }
    }
  }

  @SerializedName("limited_platform")
  private List<LimitedPlatformEnum> limitedPlatform = null;

  /**
   * Gets or Sets earlyRelease
   */
  @JsonAdapter(EarlyReleaseEnum.Adapter.class)
  public enum EarlyReleaseEnum {
    /**
     * Has the same seven wire values as LimitedPlatformEnum but is a separate type, so constants
     * of one cannot be added to the other's list.
     */
    IOS("ios"),
    
    ANDROID("android"),
    
    STB("stb"),
    
    WEB("web"),
    
    ANDROID_TV("android_tv"),
    
    LG_TV("lg_tv"),
    
    SAMSUNG_TV("samsung_tv");

    private String value;

    EarlyReleaseEnum(String value) {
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
     * Uses the same case-sensitive lookup as LimitedPlatformEnum.fromValue and returns null when
     * nothing matches.
     */
    public static EarlyReleaseEnum fromValue(String text) {
      for (EarlyReleaseEnum b : EarlyReleaseEnum.values()) {
        if (String.valueOf(b.value).equals(text)) {
          return b;
        }
      }
      return null;
    }

    public static class Adapter extends TypeAdapter<EarlyReleaseEnum> {
      @Override
      public void write(final JsonWriter jsonWriter, final EarlyReleaseEnum enumeration) throws IOException {
        jsonWriter.value(String.valueOf(enumeration.getValue()));
      }

      @Override
      public EarlyReleaseEnum read(final JsonReader jsonReader) throws IOException {
        // An unknown value here likewise becomes a null entry in earlyRelease.
        String value = jsonReader.nextString();
        return EarlyReleaseEnum.fromValue(String.valueOf(value));
      }
    }
  }

  @SerializedName("early_release")
  private List<EarlyReleaseEnum> earlyRelease = null;

  public ProgrammeLabelItem() {
  }

  /**
   * Assigns and returns this so calls chain, as in new
   * ProgrammeLabelItem().programmeId(id).isEarlyGold(true).
   */
  public ProgrammeLabelItem programmeId(BigDecimal programmeId) {
    this.programmeId = programmeId;
    return this;
  }

   /**
   * Get programmeId
   * @return programmeId
  **/
  @Schema(description = "")
  public BigDecimal getProgrammeId() {
    return programmeId;
  }

  public void setProgrammeId(BigDecimal programmeId) {
    this.programmeId = programmeId;
  }

  public ProgrammeLabelItem episodeId(List<BigDecimal> episodeId) {
    this.episodeId = episodeId;
    return this;
  }

  /**
   * Creates an ArrayList when episodeId is null, then appends. A list set earlier is appended to
   * in place, so it must support add.
   */
  public ProgrammeLabelItem addEpisodeIdItem(BigDecimal episodeIdItem) {
    if (this.episodeId == null) {
      this.episodeId = new ArrayList<BigDecimal>();
    }
    this.episodeId.add(episodeIdItem);
    return this;
  }

   /**
   * Get episodeId
   * @return episodeId
  **/
  @Schema(description = "")
  public List<BigDecimal> getEpisodeId() {
    return episodeId;
  }

  public void setEpisodeId(List<BigDecimal> episodeId) {
    this.episodeId = episodeId;
  }

  public ProgrammeLabelItem isEarlyGold(Boolean isEarlyGold) {
    this.isEarlyGold = isEarlyGold;
    return this;
  }

   /**
   * Get isEarlyGold
   * @return isEarlyGold
  **/
  @Schema(description = "")
  public Boolean isIsEarlyGold() {
    // Returns the boxed value, which may be null; unboxing it directly into a boolean would throw
    // a NullPointerException.
    return isEarlyGold;
  }

  public void setIsEarlyGold(Boolean isEarlyGold) {
    this.isEarlyGold = isEarlyGold;
  }

  public ProgrammeLabelItem previewAllEpisodes(Boolean previewAllEpisodes) {
    this.previewAllEpisodes = previewAllEpisodes;
    return this;
  }

   /**
   * Get previewAllEpisodes
   * @return previewAllEpisodes
  **/
  @Schema(description = "")
  public Boolean isPreviewAllEpisodes() {
    return previewAllEpisodes;
  }

  public void setPreviewAllEpisodes(Boolean previewAllEpisodes) {
    this.previewAllEpisodes = previewAllEpisodes;
  }

  public ProgrammeLabelItem limitedPlatform(List<LimitedPlatformEnum> limitedPlatform) {
    this.limitedPlatform = limitedPlatform;
    return this;
  }

  /**
   * Same lazy creation as addEpisodeIdItem; items are appended in call order, and duplicates are
   * kept.
   */
  public ProgrammeLabelItem addLimitedPlatformItem(LimitedPlatformEnum limitedPlatformItem) {
    if (this.limitedPlatform == null) {
      this.limitedPlatform = new ArrayList<LimitedPlatformEnum>();
    }
    this.limitedPlatform.add(limitedPlatformItem);
    return this;
  }

   /**
   * Get limitedPlatform
   * @return limitedPlatform
  **/
  @Schema(description = "")
  public List<LimitedPlatformEnum> getLimitedPlatform() {
    return limitedPlatform;
  }

  public void setLimitedPlatform(List<LimitedPlatformEnum> limitedPlatform) {
    this.limitedPlatform = limitedPlatform;
  }

  public ProgrammeLabelItem earlyRelease(List<EarlyReleaseEnum> earlyRelease) {
    this.earlyRelease = earlyRelease;
    return this;
  }

  /**
   * Same lazy creation as addEpisodeIdItem; items are appended in call order.
   */
  public ProgrammeLabelItem addEarlyReleaseItem(EarlyReleaseEnum earlyReleaseItem) {
    if (this.earlyRelease == null) {
      this.earlyRelease = new ArrayList<EarlyReleaseEnum>();
    }
    this.earlyRelease.add(earlyReleaseItem);
    return this;
  }

   /**
   * Get earlyRelease
   * @return earlyRelease
  **/
  @Schema(description = "")
  public List<EarlyReleaseEnum> getEarlyRelease() {
    return earlyRelease;
  }

  public void setEarlyRelease(List<EarlyReleaseEnum> earlyRelease) {
    this.earlyRelease = earlyRelease;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ProgrammeLabelItem programmeLabelItem = (ProgrammeLabelItem) o;
    // Lists compare element by element in order, so the same platforms in a different order make
    // two items unequal.
    return Objects.equals(this.programmeId, programmeLabelItem.programmeId) &&
        Objects.equals(this.episodeId, programmeLabelItem.episodeId) &&
        Objects.equals(this.isEarlyGold, programmeLabelItem.isEarlyGold) &&
        Objects.equals(this.previewAllEpisodes, programmeLabelItem.previewAllEpisodes) &&
        Objects.equals(this.limitedPlatform, programmeLabelItem.limitedPlatform) &&
        Objects.equals(this.earlyRelease, programmeLabelItem.earlyRelease);
  }

  @Override
  public int hashCode() {
    // Built from the same six fields as equals, so equal items get equal hashes.
    return Objects.hash(programmeId, episodeId, isEarlyGold, previewAllEpisodes, limitedPlatform, earlyRelease);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class ProgrammeLabelItem {\n");
    
    sb.append("    programmeId: ").append(toIndentedString(programmeId)).append("\n");
    sb.append("    episodeId: ").append(toIndentedString(episodeId)).append("\n");
    sb.append("    isEarlyGold: ").append(toIndentedString(isEarlyGold)).append("\n");
    sb.append("    previewAllEpisodes: ").append(toIndentedString(previewAllEpisodes)).append("\n");
    // Enum elements print as their wire values because the enums override toString.
    sb.append("    limitedPlatform: ").append(toIndentedString(limitedPlatform)).append("\n");
    sb.append("    earlyRelease: ").append(toIndentedString(earlyRelease)).append("\n");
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

  // 하기는 Parcelable에서 필요한 메쏘드 구현
  ProgrammeLabelItem(Parcel in) {
    // Reads in the order writeToParcel writes: programmeId, episodeId, isEarlyGold,
    // previewAllEpisodes, limitedPlatform, earlyRelease.
    programmeId = (BigDecimal)in.readValue(BigDecimal.class.getClassLoader());
    episodeId = (List<BigDecimal>)in.readValue(BigDecimal.class.getClassLoader());
    isEarlyGold = (Boolean)in.readValue(null);
    previewAllEpisodes = (Boolean)in.readValue(null);
    // Cast to the enum list type because writeToParcel stored limitedPlatform at this position.
    limitedPlatform = (List<LimitedPlatformEnum>)in.readValue(null);
    earlyRelease = (List<EarlyReleaseEnum>)in.readValue(null);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeValue(programmeId);
    dest.writeValue(episodeId);
    dest.writeValue(isEarlyGold);
    dest.writeValue(previewAllEpisodes);
    dest.writeValue(limitedPlatform);
    // This must stay the last write, matching the last read in the Parcel constructor.
    dest.writeValue(earlyRelease);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Android rebuilds instances from a Parcel through this static CREATOR, which delegates to the
   * package-private constructor.
   */
  public static final Parcelable.Creator<ProgrammeLabelItem> CREATOR = new Parcelable.Creator<ProgrammeLabelItem>() {
    @Override
    public ProgrammeLabelItem createFromParcel(Parcel in) {
      return new ProgrammeLabelItem(in);
    }

    @Override
    public ProgrammeLabelItem[] newArray(int size) {
      return new ProgrammeLabelItem[size];
    }
  };
  // Parcelable 구현부 끝
}
