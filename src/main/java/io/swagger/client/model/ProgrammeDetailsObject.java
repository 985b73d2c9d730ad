/*
 * Holds the detailed record of one programme as it travels through Gson JSON and Android parcels.
 * Each field is bound to a snake_case JSON key by @SerializedName, and the class adds these fields
 * on top of those inherited from BasicProgrammeImage. Every field starts as null and can be filled
 * in three ways: by chainable methods that return this, by plain setters, or by add*Item methods
 * that create an ArrayList on first use. equals, hashCode, toString and the parcel methods each
 * cover all 23 fields of this class and then defer to the parent. The parcel write order must
 * match the read order in the Parcel constructor, parent first.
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

import org.threeten.bp.OffsetDateTime;

/**
 * Extends BasicProgrammeImage, so the parent's fields take part in equality, hashing, text output
 * and parcel data alongside the fields declared here. It implements Parcelable so that instances
 * can be passed between Android components through the CREATOR field below.
 */
public class ProgrammeDetailsObject extends BasicProgrammeImage implements Parcelable {

  /**
   * BigDecimal keeps the number exactly as sent, without floating-point rounding. The value stays
   * null when the key is missing from the JSON.
   */
  @SerializedName("num_of_episodes")
  private BigDecimal numOfEpisodes = null;

  @SerializedName("latest_episode_no")
  private BigDecimal latestEpisodeNo = null;

  /**
   * Every list field stays null until it is assigned or its add*Item method is first called. Null
   * and an empty list are not the same for equals: Objects.equals(null, new ArrayList()) is false,
   * so two objects that differ only in this way are unequal.
   */
  @SerializedName("tags")
  private List<ChannelObjectTags> tags = null;

  @SerializedName("artists")
  private List<ProgrammeDetailsObjectArtists> artists = null;

  /**
   * The Tc and En lists are kept separately and are never linked. Filling one leaves the other
   * null.
   */
  @SerializedName("directors_tc")
  private List<String> directorsTc = null;

  @SerializedName("directors_en")
  private List<String> directorsEn = null;

  @SerializedName("episode_groups")
  private List<ProgrammeDetailsObjectEpisodeGroups> episodeGroups = null;

  /**
   * Boolean wrappers here can hold three states. Null means the key was missing, which is not the
   * same as false. The is* getters return the wrapper, so unboxing a null straight into a boolean
   * throws NullPointerException.
   */
  @SerializedName("show_offshelf")
  private Boolean showOffshelf = null;

  @SerializedName("adunit")
  private String adunit = null;

  @SerializedName("adtarget_genre")
  private List<String> adtargetGenre = null;

  @SerializedName("adtarget_category")
  private List<String> adtargetCategory = null;

  @SerializedName("adtarget_sub_category")
  private List<String> adtargetSubCategory = null;

  @SerializedName("seo_desc_tc")
  private String seoDescTc = null;

  @SerializedName("seo_desc_en")
  private String seoDescEn = null;

  @SerializedName("short_clips")
  private List<ProgrammeDetailsObjectShortClips> shortClips = null;

  /**
   * This is a single nested object, not a list. Equality and hashing therefore depend on that
   * class's own equals and hashCode.
   */
  @SerializedName("ad_custom_params")
  private ProgrammeDetailsObjectAdCustomParams adCustomParams = null;

  @SerializedName("call_ad")
  private Boolean callAd = null;

  @SerializedName("recommend_other_title")
  private Boolean recommendOtherTitle = null;

  @SerializedName("gold_content")
  private Boolean goldContent = null;

  /**
   * startTime, endTime and modifiedAt are kept as the raw strings from the JSON. Nothing in this
   * class parses or checks them as dates.
   */
  @SerializedName("start_time")
  private String startTime = null;

  @SerializedName("end_time")
  private String endTime = null;

  @JsonAdapter(ProfileClassEnum.Adapter.class)
  public enum ProfileClassEnum {
    /**
     * GENERAL is read from and written as "general", and KIDS as "kids".
     */
    GENERAL("general"),
    
    KIDS("kids");

    /**
     * Holds the exact JSON text for this constant. getValue, toString, fromValue and the Adapter
     * all rely on it.
     */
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
     * Scans values() in declaration order and compares with case-sensitive equals. For example,
     * "kids" returns KIDS, while "Kids", an unknown word or null all fall through to return null.
     */
    public static ProfileClassEnum fromValue(String text) {
      for (ProfileClassEnum b : ProfileClassEnum.values()) {
        if (String.valueOf(b.value).equals(text)) {
          return b;
        }
      }
      return null;
    }

    /**
     * Gson serializer for the enum. It works in both directions using only the value string.
     */
    public static class Adapter extends TypeAdapter<ProfileClassEnum> {
      @Override
      public void write(final JsonWriter jsonWriter, final ProfileClassEnum enumeration) throws IOException {
        // Writes the constant's JSON text, so KIDS comes out as the JSON string "kids".
        jsonWriter.value(String.valueOf(enumeration.getValue()));
      }

      @Override
      public ProfileClassEnum read(final JsonReader jsonReader) throws IOException {
        // Reads the token as a string and resolves it through fromValue. Text that is not
        // recognised becomes a null list element instead of an exception.
        String value =  jsonReader.nextString();
        return ProfileClassEnum.fromValue(String.valueOf(value));
      }
    }
  }

  /**
   * Each element is converted by ProfileClassEnum.Adapter. A JSON array ["general","kids"]
   * therefore becomes [GENERAL, KIDS].
   */
  @SerializedName("profile_class")
  private List<ProfileClassEnum> profileClass = null;

  @SerializedName("modified_at")
  private String modifiedAt = null;

  /**
   * No-arg constructor that leaves every field of this class null. Gson can use it to create the
   * object before filling the fields from JSON.
   */
  public ProgrammeDetailsObject() {
  }

  /**
   * Chainable form: it assigns the field and returns this, so calls can be strung together, for
   * example new ProgrammeDetailsObject().numOfEpisodes(n).adunit(a).
   */
  public ProgrammeDetailsObject numOfEpisodes(BigDecimal numOfEpisodes) {
    this.numOfEpisodes = numOfEpisodes;
    return this;
  }

   /**
   * Get numOfEpisodes
   * @return numOfEpisodes
  **/
  @Schema(description = "")
  public BigDecimal getNumOfEpisodes() {
    return numOfEpisodes;
  }

  /**
   * Bean-style setter. It does the same assignment as the chainable method but returns nothing.
   */
  public void setNumOfEpisodes(BigDecimal numOfEpisodes) {
    this.numOfEpisodes = numOfEpisodes;
  }

  public ProgrammeDetailsObject latestEpisodeNo(BigDecimal latestEpisodeNo) {
    this.latestEpisodeNo = latestEpisodeNo;
    return this;
  }

   /**
   * Get latestEpisodeNo
   * @return latestEpisodeNo
  **/
  @Schema(description = "")
  public BigDecimal getLatestEpisodeNo() {
    return latestEpisodeNo;
  }

  public void setLatestEpisodeNo(BigDecimal latestEpisodeNo) {
    this.latestEpisodeNo = latestEpisodeNo;
  }

  /**
   * Keeps a reference to the caller's list as it is, with no copy. Later changes to that list show
   * up in this object, and add*Item calls change the caller's list.
   */
  public ProgrammeDetailsObject tags(List<ChannelObjectTags> tags) {
    this.tags = tags;
    return this;
  }

  /**
   * If tags is null, a new ArrayList is created before adding. Two calls on a fresh object give a
   * list of size 2, and adding the same tag twice stores it twice.
   */
  public ProgrammeDetailsObject addTagsItem(ChannelObjectTags tagsItem) {
    if (this.tags == null) {
      this.tags = new ArrayList<ChannelObjectTags>();
    }
    this.tags.add(tagsItem);
    return this;
  }

   /**
   * Get tags
   * @return tags
  **/
  @Schema(description = "")
  public List<ChannelObjectTags> getTags() {
    // Returns the live list, or null if nothing was set. Changing the returned list changes this
    // object and its hashCode.
    return tags;
  }

  public void setTags(List<ChannelObjectTags> tags) {
    this.tags = tags;
  }

  public ProgrammeDetailsObject artists(List<ProgrammeDetailsObjectArtists> artists) {
    this.artists = artists;
    return this;
  }

  /**
   * Same lazy creation as addTagsItem, for the artists list. Items are appended in call order.
   */
  public ProgrammeDetailsObject addArtistsItem(ProgrammeDetailsObjectArtists artistsItem) {
    if (this.artists == null) {
      this.artists = new ArrayList<ProgrammeDetailsObjectArtists>();
    }
    this.artists.add(artistsItem);
    return this;
  }

   /**
   * Get artists
   * @return artists
  **/
  @Schema(description = "")
  public List<ProgrammeDetailsObjectArtists> getArtists() {
    return artists;
  }

  public void setArtists(List<ProgrammeDetailsObjectArtists> artists) {
    this.artists = artists;
  }

  public ProgrammeDetailsObject directorsTc(List<String> directorsTc) {
    this.directorsTc = directorsTc;
    return this;
  }

  /**
   * Creates the Tc directors list on first use, then appends. The En list is left untouched.
   */
  public ProgrammeDetailsObject addDirectorsTcItem(String directorsTcItem) {
    if (this.directorsTc == null) {
      this.directorsTc = new ArrayList<String>();
    }
    this.directorsTc.add(directorsTcItem);
    return this;
  }

   /**
   * Get directorsTc
   * @return directorsTc
  **/
  @Schema(description = "")
  public List<String> getDirectorsTc() {
    return directorsTc;
  }

  public void setDirectorsTc(List<String> directorsTc) {
    this.directorsTc = directorsTc;
  }

  public ProgrammeDetailsObject directorsEn(List<String> directorsEn) {
    this.directorsEn = directorsEn;
    return this;
  }

  /**
   * Creates the En directors list on first use, then appends. Duplicates are kept.
   */
  public ProgrammeDetailsObject addDirectorsEnItem(String directorsEnItem) {
    if (this.directorsEn == null) {
      this.directorsEn = new ArrayList<String>();
    }
    this.directorsEn.add(directorsEnItem);
    return this;
  }

   /**
   * Get directorsEn
   * @return directorsEn
  **/
  @Schema(description = "")
  public List<String> getDirectorsEn() {
    return directorsEn;
  }

  public void setDirectorsEn(List<String> directorsEn) {
    this.directorsEn = directorsEn;
  }

  public ProgrammeDetailsObject episodeGroups(List<ProgrammeDetailsObjectEpisodeGroups> episodeGroups) {
    this.episodeGroups = episodeGroups;
    return this;
  }

  /**
   * Creates the episodeGroups list on first use. Each call appends one group at the end.
   */
  public ProgrammeDetailsObject addEpisodeGroupsItem(ProgrammeDetailsObjectEpisodeGroups episodeGroupsItem) {
    if (this.episodeGroups == null) {
      this.episodeGroups = new ArrayList<ProgrammeDetailsObjectEpisodeGroups>();
    }
    this.episodeGroups.add(episodeGroupsItem);
    return this;
  }

   /**
   * Get episodeGroups
   * @return episodeGroups
  **/
  @Schema(description = "")
  public List<ProgrammeDetailsObjectEpisodeGroups> getEpisodeGroups() {
    return episodeGroups;
  }

  public void setEpisodeGroups(List<ProgrammeDetailsObjectEpisodeGroups> episodeGroups) {
    this.episodeGroups = episodeGroups;
  }

  public ProgrammeDetailsObject showOffshelf(Boolean showOffshelf) {
    this.showOffshelf = showOffshelf;
    return this;
  }

  /**
   * Returns the stored wrapper, which may be null when show_offshelf was missing.
   */
  @Schema(description = "")
  public Boolean isShowOffshelf() {
    return showOffshelf;
  }

  public void setShowOffshelf(Boolean showOffshelf) {
    this.showOffshelf = showOffshelf;
  }

  public ProgrammeDetailsObject adunit(String adunit) {
    this.adunit = adunit;
    return this;
  }

  @Schema(description = "")
  public String getAdunit() {
    return adunit;
  }

  public void setAdunit(String adunit) {
    this.adunit = adunit;
  }

  public ProgrammeDetailsObject adtargetGenre(List<String> adtargetGenre) {
    this.adtargetGenre = adtargetGenre;
    return this;
  }

  /**
   * Creates the adtargetGenre list on first use, then appends the string.
   */
  public ProgrammeDetailsObject addAdtargetGenreItem(String adtargetGenreItem) {
    if (this.adtargetGenre == null) {
      this.adtargetGenre = new ArrayList<String>();
    }
    this.adtargetGenre.add(adtargetGenreItem);
    return this;
  }

  @Schema(description = "")
  public List<String> getAdtargetGenre() {
    return adtargetGenre;
  }

  public void setAdtargetGenre(List<String> adtargetGenre) {
    this.adtargetGenre = adtargetGenre;
  }

  public ProgrammeDetailsObject adtargetCategory(List<String> adtargetCategory) {
    this.adtargetCategory = adtargetCategory;
    return this;
  }

  /**
   * Creates the adtargetCategory list on first use, then appends the string.
   */
  public ProgrammeDetailsObject addAdtargetCategoryItem(String adtargetCategoryItem) {
    if (this.adtargetCategory == null) {
      this.adtargetCategory = new ArrayList<String>();
    }
    this.adtargetCategory.add(adtargetCategoryItem);
    return this;
  }

  @Schema(description = "")
  public List<String> getAdtargetCategory() {
    return adtargetCategory;
  }

  public void setAdtargetCategory(List<String> adtargetCategory) {
    this.adtargetCategory = adtargetCategory;
  }

  public ProgrammeDetailsObject adtargetSubCategory(List<String> adtargetSubCategory) {
    this.adtargetSubCategory = adtargetSubCategory;
    return this;
  }

  /**
   * Creates the adtargetSubCategory list on first use, then appends the string.
   */
  public ProgrammeDetailsObject addAdtargetSubCategoryItem(String adtargetSubCategoryItem) {
    if (this.adtargetSubCategory == null) {
      this.adtargetSubCategory = new ArrayList<String>();
    }
    this.adtargetSubCategory.add(adtargetSubCategoryItem);
    return this;
  }

  @Schema(description = "")
  public List<String> getAdtargetSubCategory() {
    return adtargetSubCategory;
  }

  public void setAdtargetSubCategory(List<String> adtargetSubCategory) {
    this.adtargetSubCategory = adtargetSubCategory;
  }

  public ProgrammeDetailsObject seoDescTc(String seoDescTc) {
    this.seoDescTc = seoDescTc;
    return this;
  }

  @Schema(description = "")
  public String getSeoDescTc() {
    return seoDescTc;
  }

  public void setSeoDescTc(String seoDescTc) {
    this.seoDescTc = seoDescTc;
  }

  public ProgrammeDetailsObject seoDescEn(String seoDescEn) {
    this.seoDescEn = seoDescEn;
    return this;
  }

   /**
   * Get seoDescEn
   * @return seoDescEn
  **/
  @Schema(description = "")
  public String getSeoDescEn() {
    return seoDescEn;
  }

  public void setSeoDescEn(String seoDescEn) {
    this.seoDescEn = seoDescEn;
  }

  public ProgrammeDetailsObject shortClips(List<ProgrammeDetailsObjectShortClips> shortClips) {
    this.shortClips = shortClips;
    return this;
  }

  /**
   * Creates the shortClips list on first use, then appends the clip.
   */
  public ProgrammeDetailsObject addShortClipsItem(ProgrammeDetailsObjectShortClips shortClipsItem) {
    if (this.shortClips == null) {
      this.shortClips = new ArrayList<ProgrammeDetailsObjectShortClips>();
    }
    this.shortClips.add(shortClipsItem);
    return this;
  }

   /**
   * Get shortClips
   * @return shortClips
  **/
  @Schema(description = "")
  public List<ProgrammeDetailsObjectShortClips> getShortClips() {
    return shortClips;
  }

  public void setShortClips(List<ProgrammeDetailsObjectShortClips> shortClips) {
    this.shortClips = shortClips;
  }

  public ProgrammeDetailsObject adCustomParams(ProgrammeDetailsObjectAdCustomParams adCustomParams) {
    this.adCustomParams = adCustomParams;
    return this;
  }

   /**
   * Get adCustomParams
   * @return adCustomParams
  **/
  @Schema(description = "")
  public ProgrammeDetailsObjectAdCustomParams getAdCustomParams() {
    return adCustomParams;
  }

  public void setAdCustomParams(ProgrammeDetailsObjectAdCustomParams adCustomParams) {
    this.adCustomParams = adCustomParams;
  }

  public ProgrammeDetailsObject callAd(Boolean callAd) {
    this.callAd = callAd;
    return this;
  }

  /**
   * Like the other is* getters, this returns the Boolean wrapper, which may be null.
   */
  @Schema(description = "")
  public Boolean isCallAd() {
    return callAd;
  }

  public void setCallAd(Boolean callAd) {
    this.callAd = callAd;
  }

  public ProgrammeDetailsObject recommendOtherTitle(Boolean recommendOtherTitle) {
    this.recommendOtherTitle = recommendOtherTitle;
    return this;
  }

  @Schema(description = "")
  public Boolean isRecommendOtherTitle() {
    return recommendOtherTitle;
  }

  public void setRecommendOtherTitle(Boolean recommendOtherTitle) {
    this.recommendOtherTitle = recommendOtherTitle;
  }

  public ProgrammeDetailsObject goldContent(Boolean goldContent) {
    this.goldContent = goldContent;
    return this;
  }

  @Schema(description = "")
  public Boolean isGoldContent() {
    return goldContent;
  }

  public void setGoldContent(Boolean goldContent) {
    this.goldContent = goldContent;
  }

  public ProgrammeDetailsObject startTime(String startTime) {
    this.startTime = startTime;
    return this;
  }

  @Schema(description = "")
  public String getStartTime() {
    return startTime;
  }

  public void setStartTime(String startTime) {
    this.startTime = startTime;
  }

  public ProgrammeDetailsObject endTime(String endTime) {
    this.endTime = endTime;
    return this;
  }

  @Schema(description = "")
  public String getEndTime() {
    return endTime;
  }

  public void setEndTime(String endTime) {
    this.endTime = endTime;
  }

  public ProgrammeDetailsObject profileClass(List<ProfileClassEnum> profileClass) {
    this.profileClass = profileClass;
    return this;
  }

  /**
   * Creates the profileClass list on first use. A null item can also be added, just as the Adapter
   * produces for unrecognised text.
   */
  public ProgrammeDetailsObject addProfileClassItem(ProfileClassEnum profileClassItem) {
    if (this.profileClass == null) {
      this.profileClass = new ArrayList<ProfileClassEnum>();
    }
    this.profileClass.add(profileClassItem);
    return this;
  }

  @Schema(description = "")
  public List<ProfileClassEnum> getProfileClass() {
    return profileClass;
  }

  public void setProfileClass(List<ProfileClassEnum> profileClass) {
    this.profileClass = profileClass;
  }

  public ProgrammeDetailsObject modifiedAt(String modifiedAt) {
    this.modifiedAt = modifiedAt;
    return this;
  }

  @Schema(description = "")
  public String getModifiedAt() {
    return modifiedAt;
  }

  public void setModifiedAt(String modifiedAt) {
    this.modifiedAt = modifiedAt;
  }


  /**
   * Equality covers every field of this class and the parent's equals. It also requires the exact
   * same runtime class.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Uses getClass rather than instanceof, so an instance of a subclass is never equal to a plain
    // ProgrammeDetailsObject.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    // The cast cannot fail here, because the class check above has already matched.
    ProgrammeDetailsObject programmeDetailsObject = (ProgrammeDetailsObject) o;
    // Compares each field with null-safe Objects.equals, and list fields compare element by
    // element in order. A new field must be added here, in hashCode and toString, and at the same
    // position in both writeToParcel and the Parcel constructor.
    return Objects.equals(this.numOfEpisodes, programmeDetailsObject.numOfEpisodes) &&
        Objects.equals(this.latestEpisodeNo, programmeDetailsObject.latestEpisodeNo) &&
        Objects.equals(this.tags, programmeDetailsObject.tags) &&
        Objects.equals(this.artists, programmeDetailsObject.artists) &&
        Objects.equals(this.directorsTc, programmeDetailsObject.directorsTc) &&
        Objects.equals(this.directorsEn, programmeDetailsObject.directorsEn) &&
        Objects.equals(this.episodeGroups, programmeDetailsObject.episodeGroups) &&
        Objects.equals(this.showOffshelf, programmeDetailsObject.showOffshelf) &&
        Objects.equals(this.adunit, programmeDetailsObject.adunit) &&
        Objects.equals(this.adtargetGenre, programmeDetailsObject.adtargetGenre) &&
        Objects.equals(this.adtargetCategory, programmeDetailsObject.adtargetCategory) &&
        Objects.equals(this.adtargetSubCategory, programmeDetailsObject.adtargetSubCategory) &&
        Objects.equals(this.seoDescTc, programmeDetailsObject.seoDescTc) &&
        Objects.equals(this.seoDescEn, programmeDetailsObject.seoDescEn) &&
        Objects.equals(this.shortClips, programmeDetailsObject.shortClips) &&
        Objects.equals(this.adCustomParams, programmeDetailsObject.adCustomParams) &&
        Objects.equals(this.callAd, programmeDetailsObject.callAd) &&
        Objects.equals(this.recommendOtherTitle, programmeDetailsObject.recommendOtherTitle) &&
        Objects.equals(this.goldContent, programmeDetailsObject.goldContent) &&
        Objects.equals(this.startTime, programmeDetailsObject.startTime) &&
        Objects.equals(this.endTime, programmeDetailsObject.endTime) &&
        Objects.equals(this.profileClass, programmeDetailsObject.profileClass) &&
        Objects.equals(this.modifiedAt, programmeDetailsObject.modifiedAt) &&
        super.equals(o);
  }

  @Override
  public int hashCode() {
    // Hashes the same fields as equals plus super.hashCode(), so objects that are equal get the
    // same hash. Because the lists are live, changing one after the object is used as a HashMap
    // key or HashSet element breaks later lookups.
    return Objects.hash(numOfEpisodes, latestEpisodeNo, tags, artists, directorsTc, directorsEn, episodeGroups, showOffshelf, adunit, adtargetGenre, adtargetCategory, adtargetSubCategory, seoDescTc, seoDescEn, shortClips, adCustomParams, callAd, recommendOtherTitle, goldContent, startTime, endTime, profileClass, modifiedAt, super.hashCode());
  }


  @Override
  public String toString() {
    // Builds labelled text with one line per field. The parent's text comes first, then each field
    // of this class in declaration order.
    StringBuilder sb = new StringBuilder();
    sb.append("class ProgrammeDetailsObject {\n");
    // The parent's toString output is indented as a block so its lines sit under this object's
    // header.
    sb.append("    ").append(toIndentedString(super.toString())).append("\n");
    sb.append("    numOfEpisodes: ").append(toIndentedString(numOfEpisodes)).append("\n");
    sb.append("    latestEpisodeNo: ").append(toIndentedString(latestEpisodeNo)).append("\n");
    sb.append("    tags: ").append(toIndentedString(tags)).append("\n");
    sb.append("    artists: ").append(toIndentedString(artists)).append("\n");
    sb.append("    directorsTc: ").append(toIndentedString(directorsTc)).append("\n");
    sb.append("    directorsEn: ").append(toIndentedString(directorsEn)).append("\n");
    sb.append("    episodeGroups: ").append(toIndentedString(episodeGroups)).append("\n");
    sb.append("    showOffshelf: ").append(toIndentedString(showOffshelf)).append("\n");
    sb.append("    adunit: ").append(toIndentedString(adunit)).append("\n");
    sb.append("    adtargetGenre: ").append(toIndentedString(adtargetGenre)).append("\n");
    sb.append("    adtargetCategory: ").append(toIndentedString(adtargetCategory)).append("\n");
    sb.append("    adtargetSubCategory: ").append(toIndentedString(adtargetSubCategory)).append("\n");
    sb.append("    seoDescTc: ").append(toIndentedString(seoDescTc)).append("\n");
    sb.append("    seoDescEn: ").append(toIndentedString(seoDescEn)).append("\n");
    sb.append("    shortClips: ").append(toIndentedString(shortClips)).append("\n");
    sb.append("    adCustomParams: ").append(toIndentedString(adCustomParams)).append("\n");
    sb.append("    callAd: ").append(toIndentedString(callAd)).append("\n");
    sb.append("    recommendOtherTitle: ").append(toIndentedString(recommendOtherTitle)).append("\n");
    sb.append("    goldContent: ").append(toIndentedString(goldContent)).append("\n");
    sb.append("    startTime: ").append(toIndentedString(startTime)).append("\n");
    sb.append("    endTime: ").append(toIndentedString(endTime)).append("\n");
    sb.append("    profileClass: ").append(toIndentedString(profileClass)).append("\n");
    sb.append("    modifiedAt: ").append(toIndentedString(modifiedAt)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    // A null field prints as the word null instead of causing an exception.
    if (o == null) {
      return "null";
    }
    // Adds four spaces after every newline so nested multi-line text stays aligned under its
    // label. For example, "a\nb" becomes "a\n    b". The first line is left as it is.
    return o.toString().replace("\n", "\n    ");
  }

  @Override
    public void writeToParcel(Parcel out, int flags) {
        // The parent writes its data first. The Parcel constructor calls super(in) first to read
        // it back in the same place.
        super.writeToParcel(out, flags);
        // writeValue records a type marker with each value, which lets readValue rebuild it
        // without knowing the type in advance. A null field is written as a null marker and read
        // back as null.
        out.writeValue(numOfEpisodes);
        out.writeValue(latestEpisodeNo);
        out.writeValue(tags);
        out.writeValue(artists);
        out.writeValue(directorsTc);
        out.writeValue(directorsEn);
        out.writeValue(episodeGroups);
        out.writeValue(showOffshelf);
        out.writeValue(adunit);
        out.writeValue(adtargetGenre);
        out.writeValue(adtargetCategory);
        out.writeValue(adtargetSubCategory);
        out.writeValue(seoDescTc);
        out.writeValue(seoDescEn);
        out.writeValue(shortClips);
        out.writeValue(adCustomParams);
        out.writeValue(callAd);
        out.writeValue(recommendOtherTitle);
        out.writeValue(goldContent);
        out.writeValue(startTime);
        out.writeValue(endTime);
        // Must stay at the same position as the profileClass read in the Parcel constructor. Each
        // field is read back purely by its position.
        out.writeValue(profileClass);
        out.writeValue(modifiedAt);
    }

    @Override
    public int describeContents() {
        // Returns 0, meaning no special objects such as file descriptors are in the parcel.
        return 0;
    }

    /**
     * Android looks up this public static CREATOR field to rebuild instances from a Parcel.
     * Without it, unmarshalling this type fails.
     */
    public static final Parcelable.Creator<ProgrammeDetailsObject> CREATOR = new Parcelable.Creator<ProgrammeDetailsObject>() {
        @Override
        public ProgrammeDetailsObject createFromParcel(Parcel in) {
            // Delegates to the Parcel constructor, which reads the fields in the same order they
            // were written.
            return new ProgrammeDetailsObject(in);
        }

        @Override
        public ProgrammeDetailsObject[] newArray(int size) {
            // Returns an array of the requested size with every entry null. Android fills it when
            // it reads arrays of this type.
            return new ProgrammeDetailsObject[size];
        }
    };

    /**
     * Reads the parent's data, then the 23 fields in exactly the order writeToParcel wrote them.
     * Swapping two reads would give fields the wrong values or cause a ClassCastException.
     */
    ProgrammeDetailsObject(Parcel in){
        super(in);
        // The class loader passed in is used to resolve classes inside the value. A null loader is
        // passed for plain strings, Booleans and string lists.
        this.numOfEpisodes = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
        this.latestEpisodeNo = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
        // The cast to a generic list is unchecked, so the element type is not verified at this
        // point. A wrong element type only shows up later, when an element is used.
        this.tags = (List<ChannelObjectTags>) in.readValue(ChannelObjectTags.class.getClassLoader());
        this.artists = (List<ProgrammeDetailsObjectArtists>) in.readValue(ProgrammeDetailsObjectArtists.class.getClassLoader());
        this.directorsTc = (List<String>) in.readValue(null);
        this.directorsEn = (List<String>) in.readValue(null);
        this.episodeGroups = (List<ProgrammeDetailsObjectEpisodeGroups>) in.readValue(ProgrammeDetailsObjectEpisodeGroups.class.getClassLoader());
        this.showOffshelf = (Boolean) in.readValue(null);
        this.adunit = (String) in.readValue(null);
        this.adtargetGenre = (List<String>) in.readValue(null);
        this.adtargetCategory = (List<String>) in.readValue(null);
        this.adtargetSubCategory = (List<String>) in.readValue(null);
        this.seoDescTc = (String) in.readValue(null);
        this.seoDescEn = (String) in.readValue(null);
        this.shortClips = (List<ProgrammeDetailsObjectShortClips>) in.readValue(ProgrammeDetailsObjectShortClips.class.getClassLoader());
        // A single nested object, read back with its own class's loader in the same position it
        // was written.
        this.adCustomParams = (ProgrammeDetailsObjectAdCustomParams) in.readValue(ProgrammeDetailsObjectAdCustomParams.class.getClassLoader());
        this.callAd = (Boolean) in.readValue(null);
        this.recommendOtherTitle = (Boolean) in.readValue(null);
        this.goldContent = (Boolean) in.readValue(null);
        this.startTime = (String) in.readValue(OffsetDateTime.class.getClassLoader());
        this.endTime = (String) in.readValue(OffsetDateTime.class.getClassLoader());
        this.profileClass = (List<ProfileClassEnum>) in.readValue(null);
        // Last read, matching the last writeValue. Any bytes left in the parcel after this point
        // are not read here.
        this.modifiedAt = (String) in.readValue(OffsetDateTime.class.getClassLoader());
    }
}
