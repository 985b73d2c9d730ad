/*
 * Holds one group of short clips from a programme's details. Gson fills it from the JSON keys
 * type, name_tc, name_en and videos_info, and it can be passed between Android components as a
 * Parcelable. Fields are set either through chainable builder methods, which return the same
 * object, or through plain setters, and addVideosInfoItem creates the list on first use. equals,
 * hashCode and toString cover the four fields together, and the nested
 * ProgrammeDetailsObjectVideosInfo entries take part through their own implementations.
 * writeToParcel and the Parcel constructor must handle the fields in the same order.
 */
package io.swagger.client.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * ProgrammeDetailsObjectShortClips
 */

public class ProgrammeDetailsObjectShortClips implements Parcelable {
  /**
   * Every field starts as null, so a JSON object without a key leaves that field null rather than
   * empty.
   */
  @SerializedName("type")
  private String type = null;

  @SerializedName("name_tc")
  private String nameTc = null;

  @SerializedName("name_en")
  private String nameEn = null;

  /**
   * Stays null until it is set or until the first addVideosInfoItem call. A list passed in is
   * stored by reference, so later changes through the caller's reference show up here too.
   */
  @SerializedName("videos_info")
  private List<ProgrammeDetailsObjectVideosInfo> videosInfo = null;

  public ProgrammeDetailsObjectShortClips() {
  }

  /**
   * Assigns and returns this, so calls chain, as in new
   * ProgrammeDetailsObjectShortClips().type(t).nameTc(n).
   */
  public ProgrammeDetailsObjectShortClips type(String type) {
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

  public ProgrammeDetailsObjectShortClips nameTc(String nameTc) {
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

  public ProgrammeDetailsObjectShortClips nameEn(String nameEn) {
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

  public ProgrammeDetailsObjectShortClips videosInfo(List<ProgrammeDetailsObjectVideosInfo> videosInfo) {
    this.videosInfo = videosInfo;
    return this;
  }

  /**
   * Creates an ArrayList when the list is null, then appends to it. A list stored earlier through
   * videosInfo or setVideosInfo is appended to directly, so that list must support add.
   */
  public ProgrammeDetailsObjectShortClips addVideosInfoItem(ProgrammeDetailsObjectVideosInfo videosInfoItem) {
    if (this.videosInfo == null) {
      this.videosInfo = new ArrayList<ProgrammeDetailsObjectVideosInfo>();
    }
    this.videosInfo.add(videosInfoItem);
    return this;
  }

   /**
   * Get videosInfo
   * @return videosInfo
  **/
  @Schema(description = "")
  public List<ProgrammeDetailsObjectVideosInfo> getVideosInfo() {
    // Returns the stored list itself, or null if nothing was set or added.
    return videosInfo;
  }

  public void setVideosInfo(List<ProgrammeDetailsObjectVideosInfo> videosInfo) {
    this.videosInfo = videosInfo;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // Compares with getClass rather than instanceof, so a subclass instance never equals an
    // instance of this class.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ProgrammeDetailsObjectShortClips programmeDetailsObjectShortClips = (ProgrammeDetailsObjectShortClips) o;
    // Objects.equals treats two nulls as equal, so two freshly built objects compare equal. Lists
    // compare element by element, in order.
    return Objects.equals(this.type, programmeDetailsObjectShortClips.type) &&
        Objects.equals(this.nameTc, programmeDetailsObjectShortClips.nameTc) &&
        Objects.equals(this.nameEn, programmeDetailsObjectShortClips.nameEn) &&
        Objects.equals(this.videosInfo, programmeDetailsObjectShortClips.videosInfo);
  }

  @Override
  public int hashCode() {
    // Uses the same four fields as equals, so equal objects get equal hashes.
    return Objects.hash(type, nameTc, nameEn, videosInfo);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class ProgrammeDetailsObjectShortClips {\n");
    
    sb.append("    type: ").append(toIndentedString(type)).append("\n");
    sb.append("    nameTc: ").append(toIndentedString(nameTc)).append("\n");
    sb.append("    nameEn: ").append(toIndentedString(nameEn)).append("\n");
    // The list's own toString runs through toIndentedString, so each clip's multi-line block sits
    // one level deeper.
    sb.append("    videosInfo: ").append(toIndentedString(videosInfo)).append("\n");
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
    // For example, "a\nb" becomes "a\n    b", which keeps nested output aligned under its field
    // name.
    return o.toString().replace("\n", "\n    ");
  }

  // 하기는 Parcelable에서 필요한 메쏘드 구현
  ProgrammeDetailsObjectShortClips(Parcel in) {
    // Reads in the order writeToParcel wrote: type, nameTc, nameEn, videosInfo. Reordering either
    // side would put values into the wrong fields or make the casts fail.
    type = (String)in.readValue(null);
    nameTc = (String)in.readValue(null);
    nameEn = (String)in.readValue(null);
    // Passes the video entry class's loader so the Parcelable elements of the list can be
    // recreated.
    videosInfo = (List<ProgrammeDetailsObjectVideosInfo>)in.readValue(ProgrammeDetailsObjectVideosInfo.class.getClassLoader());
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeValue(type);
    dest.writeValue(nameTc);
    dest.writeValue(nameEn);
    dest.writeValue(videosInfo);
  }

  @Override
  public int describeContents() {
    // No file descriptors are among the contents, so no special content flags are reported.
    return 0;
  }

  /**
   * Android rebuilds instances from a Parcel through this static CREATOR, which delegates to the
   * package-private Parcel constructor.
   */
  public static final Parcelable.Creator<ProgrammeDetailsObjectShortClips> CREATOR = new Parcelable.Creator<ProgrammeDetailsObjectShortClips>() {
    @Override
    public ProgrammeDetailsObjectShortClips createFromParcel(Parcel in) {
      return new ProgrammeDetailsObjectShortClips(in);
    }

    @Override
    public ProgrammeDetailsObjectShortClips[] newArray(int size) {
      return new ProgrammeDetailsObjectShortClips[size];
    }
  };
  // Parcelable 구현부 끝
}
