/*
 * Holds one episode record as a mutable bean that Gson fills from JSON, using the keys in the
 * SerializedName annotations, and that Android can pass between components as a Parcelable. Every
 * field starts null and stays null when its key is missing, so callers must treat each value as
 * optional. Data comes in through Gson, the fluent methods or the setters, and leaves through the
 * getters, writeToParcel or toString. The Parcel constructor and writeToParcel share one fixed
 * field order, and equals, hashCode and toString each cover all eighteen fields, so adding a field
 * means touching all five places.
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

import org.threeten.bp.OffsetDateTime;

/**
 * Defines properties for an episode object
 */
public class EpisodeObject implements Parcelable {
  /**
   * Gson writes the JSON value under this key straight into the field, and a missing or null key
   * leaves it null. The numeric fields are BigDecimal, so the decoded number keeps the digits it
   * had in the JSON text.
   */
  @SerializedName("episode_id")
  private BigDecimal episodeId = null;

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

  @SerializedName("episode_no")
  private BigDecimal episodeNo = null;

  /**
   * Boxed Boolean keeps three states: true, false, and null when the key is absent. Unboxing the
   * getter's result into a plain boolean throws a NullPointerException in the null case.
   */
  @SerializedName("allow_download")
  private Boolean allowDownload = null;

  /**
   * The six start and end times are kept as raw strings as they arrive in JSON. Nothing in this
   * class parses or compares them, so any format or ordering check falls to the caller.
   */
  @SerializedName("pay_start_time")
  private String payStartTime = null;

  @SerializedName("pay_end_time")
  private String payEndTime = null;

  @SerializedName("free_start_time")
  private String freeStartTime = null;

  @SerializedName("free_end_time")
  private String freeEndTime = null;

  @SerializedName("gold_start_time")
  private String goldStartTime = null;

  @SerializedName("gold_end_time")
  private String goldEndTime = null;

  /**
   * Stays null, not empty, when the key is missing, so callers must check for null before
   * iterating. An empty JSON array gives an empty list instead.
   */
  @SerializedName("early_release")
  private List<EpisodeEarlyReleaseObject> earlyRelease = null;

  @SerializedName("is_preview")
  private Boolean isPreview = null;

  @SerializedName("image")
  private EpisodeImageObject image = null;

  @SerializedName("duration")
  private Double duration = null;

  public EpisodeObject () {
  }

   /**
    * Rebuilds an instance by reading the eighteen values in exactly the order writeToParcel wrote
    * them. readValue carries no field names, so a change in order would put values into the wrong
    * fields or fail the casts. The constructor is package-private, so outside callers go through
    * CREATOR.
    */
   EpisodeObject(Parcel in) {
        episodeId = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
        videoId = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
        nameTc = (String) in.readValue(null);
        nameEn = (String) in.readValue(null);
        descTc = (String) in.readValue(null);
        descEn = (String) in.readValue(null);
        episodeNo = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
        allowDownload = (Boolean) in.readValue(null);
        payStartTime = (String) in.readValue(OffsetDateTime.class.getClassLoader());
        payEndTime = (String) in.readValue(OffsetDateTime.class.getClassLoader());
        freeStartTime = (String) in.readValue(OffsetDateTime.class.getClassLoader());
        freeEndTime = (String) in.readValue(OffsetDateTime.class.getClassLoader());
        goldStartTime = (String) in.readValue(OffsetDateTime.class.getClassLoader());
        goldEndTime = (String) in.readValue(OffsetDateTime.class.getClassLoader());
        // readValue rebuilds the written list and uses the given class loader for its elements.
        // The cast to a typed list is unchecked, so the element type is not verified here.
        earlyRelease = (List<EpisodeEarlyReleaseObject>) in.readValue(EpisodeEarlyReleaseObject.class.getClassLoader());
        isPreview = (Boolean) in.readValue(null);
        image = (EpisodeImageObject) in.readValue(EpisodeImageObject.class.getClassLoader());
        duration = (Double) in.readValue(null);
  }

    /**
     * Android looks this public static field up by the name CREATOR when unparcelling, so the name
     * must stay. newArray only allocates an array of nulls of the requested size.
     */
    public static final Parcelable.Creator<EpisodeObject> CREATOR = new Parcelable.Creator<EpisodeObject>() {
        @Override
        public EpisodeObject createFromParcel(Parcel in) {
            return new EpisodeObject(in);
        }

        @Override
        public EpisodeObject[] newArray(int size) {
            return new EpisodeObject[size];
        }
    };

  /**
   * Fluent setter that assigns the field and returns this so calls can chain, for example new
   * EpisodeObject().episodeId(id).nameEn(name). Every field below follows the same pattern. The
   * argument is stored as given, with no copy or check.
   */
  public EpisodeObject episodeId(BigDecimal episodeId) {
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

  public EpisodeObject videoId(BigDecimal videoId) {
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

  public EpisodeObject nameTc(String nameTc) {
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

  public EpisodeObject nameEn(String nameEn) {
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

  public EpisodeObject descTc(String descTc) {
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

  public EpisodeObject descEn(String descEn) {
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

  public EpisodeObject episodeNo(BigDecimal episodeNo) {
    this.episodeNo = episodeNo;
    return this;
  }

  /**
   * Get episodeNo
   * @return episodeNo
  **/
  @Schema(description = "")
  public BigDecimal getEpisodeNo() {
    return episodeNo;
  }

  public void setEpisodeNo(BigDecimal episodeNo) {
    this.episodeNo = episodeNo;
  }

  public EpisodeObject allowDownload(Boolean allowDownload) {
    this.allowDownload = allowDownload;
    return this;
  }

  /**
   * Get allowDownload
   * @return allowDownload
  **/
  @Schema(description = "")
  public Boolean isAllowDownload() {
    return allowDownload;
  }

  public void setAllowDownload(Boolean allowDownload) {
    this.allowDownload = allowDownload;
  }

  public EpisodeObject payStartTime(String payStartTime) {
    this.payStartTime = payStartTime;
    return this;
  }

  /**
   * Get payStartTime
   * @return payStartTime
  **/
  @Schema(description = "")
  public String getPayStartTime() {
    return payStartTime;
  }

  public void setPayStartTime(String payStartTime) {
    this.payStartTime = payStartTime;
  }

  public EpisodeObject payEndTime(String payEndTime) {
    this.payEndTime = payEndTime;
    return this;
  }

  /**
   * Get payEndTime
   * @return payEndTime
  **/
  @Schema(description = "")
  public String getPayEndTime() {
    return payEndTime;
  }

  public void setPayEndTime(String payEndTime) {
    this.payEndTime = payEndTime;
  }

  public EpisodeObject freeStartTime(String freeStartTime) {
    this.freeStartTime = freeStartTime;
    return this;
  }

  /**
   * Get freeStartTime
   * @return freeStartTime
  **/
  @Schema(description = "")
  public String getFreeStartTime() {
    return freeStartTime;
  }

  public void setFreeStartTime(String freeStartTime) {
    this.freeStartTime = freeStartTime;
  }

  public EpisodeObject freeEndTime(String freeEndTime) {
    this.freeEndTime = freeEndTime;
    return this;
  }

  /**
   * Get freeEndTime
   * @return freeEndTime
  **/
  @Schema(description = "")
  public String getFreeEndTime() {
    return freeEndTime;
  }

  public void setFreeEndTime(String freeEndTime) {
    this.freeEndTime = freeEndTime;
  }

  public EpisodeObject goldStartTime(String goldStartTime) {
    this.goldStartTime = goldStartTime;
    return this;
  }

  /**
   * Get goldStartTime
   * @return goldStartTime
  **/
  @Schema(description = "")
  public String getGoldStartTime() {
    return goldStartTime;
  }

  public void setGoldStartTime(String goldStartTime) {
    this.goldStartTime = goldStartTime;
  }

  public EpisodeObject goldEndTime(String goldEndTime) {
    this.goldEndTime = goldEndTime;
    return this;
  }

  /**
   * Get goldEndTime
   * @return goldEndTime
  **/
  @Schema(description = "")
  public String getGoldEndTime() {
    return goldEndTime;
  }

  public void setGoldEndTime(String goldEndTime) {
    this.goldEndTime = goldEndTime;
  }

  /**
   * Stores the caller's list reference itself, so later changes the caller makes to that list show
   * through this object, and the reverse.
   */
  public EpisodeObject earlyRelease(List<EpisodeEarlyReleaseObject> earlyRelease) {
    this.earlyRelease = earlyRelease;
    return this;
  }

  /**
   * Creates an ArrayList on first use when the list is null, then appends, so items can be added
   * without setting a list first. If a list was set through earlyRelease or the setter, items go
   * into that list, and adding fails if that list does not support add.
   */
  public EpisodeObject addEarlyReleaseItem(EpisodeEarlyReleaseObject earlyReleaseItem) {
    if (this.earlyRelease == null) {
      this.earlyRelease = new ArrayList<>();
    }
    this.earlyRelease.add(earlyReleaseItem);
    return this;
  }

  /**
   * Get earlyRelease
   * @return earlyRelease
  **/
  @Schema(description = "")
  public List<EpisodeEarlyReleaseObject> getEarlyRelease() {
    return earlyRelease;
  }

  public void setEarlyRelease(List<EpisodeEarlyReleaseObject> earlyRelease) {
    this.earlyRelease = earlyRelease;
  }

  public EpisodeObject isPreview(Boolean isPreview) {
    this.isPreview = isPreview;
    return this;
  }

  /**
   * Get isPreview
   * @return isPreview
  **/
  @Schema(description = "")
  public Boolean isIsPreview() {
    return isPreview;
  }

  public void setIsPreview(Boolean isPreview) {
    this.isPreview = isPreview;
  }

  public EpisodeObject image(EpisodeImageObject image) {
    this.image = image;
    return this;
  }

  /**
   * Get image
   * @return image
  **/
  @Schema(description = "")
  public EpisodeImageObject getImage() {
    return image;
  }

  public void setImage(EpisodeImageObject image) {
    this.image = image;
  }

  public EpisodeObject duration(Double duration) {
    this.duration = duration;
    return this;
  }

  /**
   * duration of video in second
   * @return duration
  **/
  @Schema(description = "duration of video in second")
  public Double getDuration() {
    return duration;
  }

  public void setDuration(Double duration) {
    this.duration = duration;
  }


  /**
   * Two instances are equal only when they have exactly the same class and all eighteen fields
   * match under Objects.equals, where two nulls count as equal. Because of the getClass test, a
   * subclass instance never equals an EpisodeObject. BigDecimal fields compare value and scale, so
   * an episodeId of 1.0 does not equal one of 1.00.
   */
  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    EpisodeObject episodeObject = (EpisodeObject) o;
    return Objects.equals(this.episodeId, episodeObject.episodeId) &&
        Objects.equals(this.videoId, episodeObject.videoId) &&
        Objects.equals(this.nameTc, episodeObject.nameTc) &&
        Objects.equals(this.nameEn, episodeObject.nameEn) &&
        Objects.equals(this.descTc, episodeObject.descTc) &&
        Objects.equals(this.descEn, episodeObject.descEn) &&
        Objects.equals(this.episodeNo, episodeObject.episodeNo) &&
        Objects.equals(this.allowDownload, episodeObject.allowDownload) &&
        Objects.equals(this.payStartTime, episodeObject.payStartTime) &&
        Objects.equals(this.payEndTime, episodeObject.payEndTime) &&
        Objects.equals(this.freeStartTime, episodeObject.freeStartTime) &&
        Objects.equals(this.freeEndTime, episodeObject.freeEndTime) &&
        Objects.equals(this.goldStartTime, episodeObject.goldStartTime) &&
        Objects.equals(this.goldEndTime, episodeObject.goldEndTime) &&
        Objects.equals(this.earlyRelease, episodeObject.earlyRelease) &&
        Objects.equals(this.isPreview, episodeObject.isPreview) &&
        Objects.equals(this.image, episodeObject.image) &&
        Objects.equals(this.duration, episodeObject.duration);
  }

  @Override
  public int hashCode() {
    // Hashes the same eighteen fields that equals compares, so equal instances get equal hash
    // codes. Changing a field after the object is placed in a HashSet, or used as a HashMap key,
    // changes its hash and makes it unfindable there.
    return Objects.hash(episodeId, videoId, nameTc, nameEn, descTc, descEn, episodeNo, allowDownload, payStartTime, payEndTime, freeStartTime, freeEndTime, goldStartTime, goldEndTime, earlyRelease, isPreview, image, duration);
  }

  @Override
  public String toString() {
    // Builds a multi-line dump with one field per line. Each value passes through
    // toIndentedString, so nested objects and lists stay indented under their field name.
    StringBuilder sb = new StringBuilder();
    sb.append("class EpisodeObject {\n");
    
    sb.append("    episodeId: ").append(toIndentedString(episodeId)).append("\n");
    sb.append("    videoId: ").append(toIndentedString(videoId)).append("\n");
    sb.append("    nameTc: ").append(toIndentedString(nameTc)).append("\n");
    sb.append("    nameEn: ").append(toIndentedString(nameEn)).append("\n");
    sb.append("    descTc: ").append(toIndentedString(descTc)).append("\n");
    sb.append("    descEn: ").append(toIndentedString(descEn)).append("\n");
    sb.append("    episodeNo: ").append(toIndentedString(episodeNo)).append("\n");
    sb.append("    allowDownload: ").append(toIndentedString(allowDownload)).append("\n");
    sb.append("    payStartTime: ").append(toIndentedString(payStartTime)).append("\n");
    sb.append("    payEndTime: ").append(toIndentedString(payEndTime)).append("\n");
    sb.append("    freeStartTime: ").append(toIndentedString(freeStartTime)).append("\n");
    sb.append("    freeEndTime: ").append(toIndentedString(freeEndTime)).append("\n");
    sb.append("    goldStartTime: ").append(toIndentedString(goldStartTime)).append("\n");
    sb.append("    goldEndTime: ").append(toIndentedString(goldEndTime)).append("\n");
    sb.append("    earlyRelease: ").append(toIndentedString(earlyRelease)).append("\n");
    sb.append("    isPreview: ").append(toIndentedString(isPreview)).append("\n");
    sb.append("    image: ").append(toIndentedString(image)).append("\n");
    sb.append("    duration: ").append(toIndentedString(duration)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    // A null field prints as the word null instead of throwing. Otherwise every line break in the
    // value's own text gains four spaces, so text 'a', newline, 'b' comes out as 'a', newline,
    // four spaces, 'b'.
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

    @Override
    public int describeContents() {
        // Returning 0 reports no special contents, such as file descriptors, in this object's
        // parcel form.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
   // Writes the eighteen fields in declaration order with writeValue, which tags each value with
   // its type so nulls and boxed values survive the round trip. The Parcel constructor reads back
   // in this same order, so the two lists must change together.
   dest.writeValue(episodeId);
        dest.writeValue(videoId);
        dest.writeValue(nameTc);
        dest.writeValue(nameEn);
        dest.writeValue(descTc);
        dest.writeValue(descEn);
        dest.writeValue(episodeNo);
        dest.writeValue(allowDownload);
        dest.writeValue(payStartTime);
        dest.writeValue(payEndTime);
        dest.writeValue(freeStartTime);
        dest.writeValue(freeEndTime);
        dest.writeValue(goldStartTime);
        dest.writeValue(goldEndTime);
        // The list and the image object also go through writeValue. That only succeeds when the
        // image and each list element are types Parcel can write, such as Parcelable or
        // Serializable objects; otherwise writing throws at runtime.
        dest.writeValue(earlyRelease);
        dest.writeValue(isPreview);
        dest.writeValue(image);
        dest.writeValue(duration);
    }
}
