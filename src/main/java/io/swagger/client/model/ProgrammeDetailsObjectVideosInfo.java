/*
 * Describes one video entry in a programme's details. It holds a numeric id and duration as
 * BigDecimal, _tc and _en names and descriptions, availability and expiry values kept as plain
 * strings, and a nested ProgrammeDetailsObjectImage. Gson fills the fields from snake_case JSON
 * keys through SerializedName, while code can build instances with the chainable setters. equals,
 * hashCode and toString each cover all nine fields, and the nested image joins in through its own
 * implementations. The Parcelable part writes and reads the nine fields in one fixed order, which
 * the Parcel constructor and writeToParcel must keep in step.
 */
package io.swagger.client.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import io.swagger.v3.oas.annotations.media.Schema;

import java.math.BigDecimal;
import java.util.Objects;

import org.threeten.bp.OffsetDateTime;

/**
 * ProgrammeDetailsObjectVideosInfo
 */

public class ProgrammeDetailsObjectVideosInfo implements Parcelable {
  /**
   * BigDecimal keeps the JSON number as written, such as 12345 or 12.5, without going through
   * double.
   */
  @SerializedName("video_id")
  private BigDecimal videoId = null;

  @SerializedName("name_tc")
  private String nameTc = null;

  @SerializedName("name_en")
  private String nameEn = null;

  @SerializedName("desc_tc")
  private String descTc = null;

  @SerializedName("desc_en")
  private String descEn = null;

  /**
   * Holds the number exactly as the JSON gives it; nothing in this class converts it or checks its
   * range.
   */
  @SerializedName("duration")
  private BigDecimal duration = null;

  /**
   * Kept as the raw JSON text, and nothing here parses it into a date. Equality and hashing
   * therefore compare the text, not the instant it may denote.
   */
  @SerializedName("available_at")
  private String availableAt = null;

  /**
   * Kept as raw text, like availableAt.
   */
  @SerializedName("expire_at")
  private String expireAt = null;

  /**
   * Nested image object; it stays null when the JSON has no image key.
   */
  @SerializedName("image")
  private ProgrammeDetailsObjectImage image = null;

  public ProgrammeDetailsObjectVideosInfo() {
  }

  /**
   * Assigns and returns this so setters can be chained into one expression.
   */
  public ProgrammeDetailsObjectVideosInfo videoId(BigDecimal videoId) {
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

  public ProgrammeDetailsObjectVideosInfo nameTc(String nameTc) {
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

  public ProgrammeDetailsObjectVideosInfo nameEn(String nameEn) {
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

  public ProgrammeDetailsObjectVideosInfo descTc(String descTc) {
    this.descTc = descTc;
    return this;
  }

   /**
   * Get descTc
   * @return descTc
  **/
  @Schema(description = "")
  public String getDescTc() {
    return descTc;
  }

  public void setDescTc(String descTc) {
    this.descTc = descTc;
  }

  public ProgrammeDetailsObjectVideosInfo descEn(String descEn) {
    this.descEn = descEn;
    return this;
  }

   /**
   * Get descEn
   * @return descEn
  **/
  @Schema(description = "")
  public String getDescEn() {
    return descEn;
  }

  public void setDescEn(String descEn) {
    this.descEn = descEn;
  }

  public ProgrammeDetailsObjectVideosInfo duration(BigDecimal duration) {
    this.duration = duration;
    return this;
  }

   /**
   * Get duration
   * @return duration
  **/
  @Schema(description = "")
  public BigDecimal getDuration() {
    return duration;
  }

  public void setDuration(BigDecimal duration) {
    this.duration = duration;
  }

  public ProgrammeDetailsObjectVideosInfo availableAt(String availableAt) {
    this.availableAt = availableAt;
    return this;
  }

   /**
   * Get availableAt
   * @return availableAt
  **/
  @Schema(description = "")
  public String getAvailableAt() {
    return availableAt;
  }

  public void setAvailableAt(String availableAt) {
    this.availableAt = availableAt;
  }

  public ProgrammeDetailsObjectVideosInfo expireAt(String expireAt) {
    this.expireAt = expireAt;
    return this;
  }

   /**
   * Get expireAt
   * @return expireAt
  **/
  @Schema(description = "")
  public String getExpireAt() {
    return expireAt;
  }

  public void setExpireAt(String expireAt) {
    this.expireAt = expireAt;
  }

  /**
   * Stores the given image by reference, so changes made to it later are visible through this
   * entry.
   */
  public ProgrammeDetailsObjectVideosInfo image(ProgrammeDetailsObjectImage image) {
    this.image = image;
    return this;
  }

   /**
   * Get image
   * @return image
  **/
  @Schema(description = "")
  public ProgrammeDetailsObjectImage getImage() {
    return image;
  }

  public void setImage(ProgrammeDetailsObjectImage image) {
    this.image = image;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // Exact class match is required; a subclass instance is never equal to an instance of this
    // class.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ProgrammeDetailsObjectVideosInfo programmeDetailsObjectVideosInfo = (ProgrammeDetailsObjectVideosInfo) o;
    // BigDecimal.equals includes scale, so a duration of 60 and one of 60.0 make two entries
    // unequal even though the numbers match.
    return Objects.equals(this.videoId, programmeDetailsObjectVideosInfo.videoId) &&
        Objects.equals(this.nameTc, programmeDetailsObjectVideosInfo.nameTc) &&
        Objects.equals(this.nameEn, programmeDetailsObjectVideosInfo.nameEn) &&
        Objects.equals(this.descTc, programmeDetailsObjectVideosInfo.descTc) &&
        Objects.equals(this.descEn, programmeDetailsObjectVideosInfo.descEn) &&
        Objects.equals(this.duration, programmeDetailsObjectVideosInfo.duration) &&
        Objects.equals(this.availableAt, programmeDetailsObjectVideosInfo.availableAt) &&
        Objects.equals(this.expireAt, programmeDetailsObjectVideosInfo.expireAt) &&
        Objects.equals(this.image, programmeDetailsObjectVideosInfo.image);
  }

  @Override
  public int hashCode() {
    // Uses the same nine fields as equals. BigDecimal's hash also depends on scale, so the 60
    // versus 60.0 case hashes differently too.
    return Objects.hash(videoId, nameTc, nameEn, descTc, descEn, duration, availableAt, expireAt, image);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class ProgrammeDetailsObjectVideosInfo {\n");
    
    sb.append("    videoId: ").append(toIndentedString(videoId)).append("\n");
    sb.append("    nameTc: ").append(toIndentedString(nameTc)).append("\n");
    sb.append("    nameEn: ").append(toIndentedString(nameEn)).append("\n");
    sb.append("    descTc: ").append(toIndentedString(descTc)).append("\n");
    sb.append("    descEn: ").append(toIndentedString(descEn)).append("\n");
    sb.append("    duration: ").append(toIndentedString(duration)).append("\n");
    sb.append("    availableAt: ").append(toIndentedString(availableAt)).append("\n");
    sb.append("    expireAt: ").append(toIndentedString(expireAt)).append("\n");
    // The image's own multi-line toString is indented by toIndentedString so it nests under this
    // block.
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
    // Prefixes four spaces after every newline, so "x\ny" becomes "x\n    y".
    return o.toString().replace("\n", "\n    ");
  }

  // 하기는 Parcelable에서 필요한 메쏘드 구현
  ProgrammeDetailsObjectVideosInfo(Parcel in) {
    // Reads in exactly the order writeToParcel writes: videoId, the four text fields, duration,
    // availableAt, expireAt, image. Any mismatch shifts values into the wrong fields or fails a
    // cast.
    videoId = (BigDecimal)in.readValue(BigDecimal.class.getClassLoader());
    nameTc = (String)in.readValue(null);
    nameEn = (String)in.readValue(null);
    descTc = (String)in.readValue(null);
    descEn = (String)in.readValue(null);
    duration = (BigDecimal)in.readValue(BigDecimal.class.getClassLoader());
    // Cast to String because writeToParcel stores the String field availableAt at this position.
    availableAt = (String)in.readValue(OffsetDateTime.class.getClassLoader());
    expireAt = (String)in.readValue(OffsetDateTime.class.getClassLoader());
    // Uses the image class's loader so the nested Parcelable can be recreated.
    image = (ProgrammeDetailsObjectImage)in.readValue(ProgrammeDetailsObjectImage.class.getClassLoader());
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Each writeValue records a type tag together with the value, which lets readValue restore
    // nulls and the right types on the other side.
    dest.writeValue(videoId);
    dest.writeValue(nameTc);
    dest.writeValue(nameEn);
    dest.writeValue(descTc);
    dest.writeValue(descEn);
    dest.writeValue(duration);
    dest.writeValue(availableAt);
    dest.writeValue(expireAt);
    dest.writeValue(image);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Android finds this static CREATOR to rebuild instances from a Parcel, and it delegates to the
   * Parcel constructor.
   */
  public static final Parcelable.Creator<ProgrammeDetailsObjectVideosInfo> CREATOR = new Parcelable.Creator<ProgrammeDetailsObjectVideosInfo>() {
    @Override
    public ProgrammeDetailsObjectVideosInfo createFromParcel(Parcel in) {
      return new ProgrammeDetailsObjectVideosInfo(in);
    }

    @Override
    public ProgrammeDetailsObjectVideosInfo[] newArray(int size) {
      // Returns an array of nulls of the requested size for Android to fill.
      return new ProgrammeDetailsObjectVideosInfo[size];
    }
  };
  // Parcelable 구현부 끝
}
