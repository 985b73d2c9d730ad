/*
 * Holds the parsed result of a video checkout call: Gson fills the sixteen fields from the JSON
 * keys named in each @SerializedName, and the object can be handed between Android components as a
 * Parcelable. Each field has a fluent method that assigns and returns this, plus a plain getter
 * and setter over the same field, and the list fields also get an add…Item method that appends to
 * the current list. The equals, hashCode and toString methods walk the same sixteen fields.
 * writeToParcel and the Parcel constructor must visit them in one identical order, since a Parcel
 * carries no field names.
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
 * VideoCheckoutResponse
 */
public class VideoCheckoutResponse implements Parcelable {
  
  /**
   * Lists start as empty ArrayLists rather than null, so a freshly constructed instance can take
   * add…Item calls straight away.
   */
  @SerializedName("profiles")
  private List<CheckoutProfileObject> profiles = new ArrayList<CheckoutProfileObject>();

  @SerializedName("drm")
  private String drm = null;

  @SerializedName("protocol")
  private String protocol = null;

  @SerializedName("breakpoints")
  private List<Breakpoint> breakpoints = new ArrayList<Breakpoint>();

  @SerializedName("subtitles")
  private List<Subtitle> subtitles = new ArrayList<Subtitle>();

  /**
   * Boxed Double, so an unset duration stays null instead of reading as 0.0.
   */
  @SerializedName("duration")
  private Double duration = null;

  /**
   * Boxed Boolean: null means never set, which is distinct from false, and unboxing a null value
   * in a condition throws NullPointerException.
   */
  @SerializedName("call_ad")
  private Boolean callAd = null;

  @SerializedName("content_id")
  private String contentId = null;

  /**
   * BigDecimal keeps the identifier's numeric value exactly, without the rounding a double could
   * bring to large values.
   */
  @SerializedName("programme_id")
  private BigDecimal programmeId = null;

  @SerializedName("episode_id")
  private BigDecimal episodeId = null;

  @SerializedName("is_4k")
  private Boolean is4k = null;

  @SerializedName("sponsored_ad_breakpoints")
  private List<SponsoredAdBreakpoints> sponsoredAdBreakpoints = new ArrayList<SponsoredAdBreakpoints>();

  @SerializedName("video_stage")
  private String videoStage = null;

  @SerializedName("eventpoints")
  private Eventpoints eventpoints = null;

  @SerializedName("ad_source_hybrid_priority")
  private String adSourceHybridPriority = null;

  @SerializedName("ad_source_hybrid_timeout")
  private String adSourceHybridTimeout = null;

  /**
   * Leaves every scalar field null and every list empty, so callers fill in only what they need
   * through the fluent methods or setters.
   */
  public VideoCheckoutResponse() {
    
  }

  /**
   * Stores the given list itself, not a copy, so later changes the caller makes to that list show
   * up here; passing null makes the next addProfilesItem throw NullPointerException.
   */
  public VideoCheckoutResponse profiles(List<CheckoutProfileObject> profiles) {
    this.profiles = profiles;
    return this;
  }

   /**
    * Appends to whatever list profiles currently holds; if an unmodifiable list was supplied
    * through profiles or setProfiles, this throws UnsupportedOperationException.
    */
   public VideoCheckoutResponse addProfilesItem(CheckoutProfileObject profilesItem) {
    this.profiles.add(profilesItem);
    return this;
  }

   /**
   * Get profiles
   * @return profiles
  **/
  @Schema(description = "", required = true)
  public List<CheckoutProfileObject> getProfiles() {
    // Returns the live list, so adding to the result changes this object and therefore its equals
    // and hashCode.
    return profiles;
  }

  /**
   * Same assignment as profiles(...), but returns nothing, for bean-style callers.
   */
  public void setProfiles(List<CheckoutProfileObject> profiles) {
    this.profiles = profiles;
  }

  /**
   * Chains with the other fluent methods: new VideoCheckoutResponse().drm(d).protocol(p) sets two
   * fields and returns the same instance.
   */
  public VideoCheckoutResponse drm(String drm) {
    this.drm = drm;
    return this;
  }

   /**
   * Get drm
   * @return drm
  **/
  @Schema(description = "", required = true)
  public String getDrm() {
    return drm;
  }

  public void setDrm(String drm) {
    this.drm = drm;
  }

  public VideoCheckoutResponse protocol(String protocol) {
    this.protocol = protocol;
    return this;
  }

   /**
   * Get protocol
   * @return protocol
  **/
  @Schema(description = "", required = true)
  public String getProtocol() {
    return protocol;
  }

  public void setProtocol(String protocol) {
    this.protocol = protocol;
  }

  public VideoCheckoutResponse breakpoints(List<Breakpoint> breakpoints) {
    this.breakpoints = breakpoints;
    return this;
  }

   /**
    * Like addProfilesItem, this needs breakpoints to hold a non-null, modifiable list.
    */
   public VideoCheckoutResponse addBreakpointsItem(Breakpoint breakpointsItem) {
    this.breakpoints.add(breakpointsItem);
    return this;
  }

   /**
   * Get breakpoints
   * @return breakpoints
  **/
  @Schema(description = "", required = true)
  public List<Breakpoint> getBreakpoints() {
    return breakpoints;
  }

  public void setBreakpoints(List<Breakpoint> breakpoints) {
    this.breakpoints = breakpoints;
  }

  public VideoCheckoutResponse subtitles(List<Subtitle> subtitles) {
    this.subtitles = subtitles;
    return this;
  }

   public VideoCheckoutResponse addSubtitlesItem(Subtitle subtitlesItem) {
    this.subtitles.add(subtitlesItem);
    return this;
  }

   /**
   * Get subtitles
   * @return subtitles
  **/
  @Schema(description = "", required = true)
  public List<Subtitle> getSubtitles() {
    return subtitles;
  }

  public void setSubtitles(List<Subtitle> subtitles) {
    this.subtitles = subtitles;
  }

  /**
   * Accepts null, which clears the value back to unset.
   */
  public VideoCheckoutResponse duration(Double duration) {
    this.duration = duration;
    return this;
  }

   /**
   * duration of video in second
   * @return duration
  **/
  @Schema(description = "duration of video in second", required = true)
  public Double getDuration() {
    return duration;
  }

  public void setDuration(Double duration) {
    this.duration = duration;
  }

  public VideoCheckoutResponse callAd(Boolean callAd) {
    this.callAd = callAd;
    return this;
  }

   /**
   * Get callAd
   * @return callAd
  **/
  @Schema(description = "", required = true)
  public Boolean isCallAd() {
    // Returns the boxed value, which can be null; guard it before using it in a condition.
    return callAd;
  }

  public void setCallAd(Boolean callAd) {
    this.callAd = callAd;
  }

  public VideoCheckoutResponse contentId(String contentId) {
    this.contentId = contentId;
    return this;
  }

   /**
   * Get contentId
   * @return contentId
  **/
  @Schema(description = "", required = true)
  public String getContentId() {
    return contentId;
  }

  public void setContentId(String contentId) {
    this.contentId = contentId;
  }

  public VideoCheckoutResponse programmeId(BigDecimal programmeId) {
    this.programmeId = programmeId;
    return this;
  }

   /**
   * Get programmeId
   * @return programmeId
  **/
  @Schema(description = "", required = true)
  public BigDecimal getProgrammeId() {
    return programmeId;
  }

  public void setProgrammeId(BigDecimal programmeId) {
    this.programmeId = programmeId;
  }

  public VideoCheckoutResponse episodeId(BigDecimal episodeId) {
    this.episodeId = episodeId;
    return this;
  }

   /**
   * Get episodeId
   * @return episodeId
  **/
  @Schema(description = "", required = true)
  public BigDecimal getEpisodeId() {
    return episodeId;
  }

  public void setEpisodeId(BigDecimal episodeId) {
    this.episodeId = episodeId;
  }

  public VideoCheckoutResponse is4k(Boolean is4k) {
    this.is4k = is4k;
    return this;
  }

   /**
   * Get is4k
   * @return is4k
  **/
  @Schema(description = "", required = true)
  public Boolean isIs4k() {
    return is4k;
  }

  public void setIs4k(Boolean is4k) {
    this.is4k = is4k;
  }

  public VideoCheckoutResponse sponsoredAdBreakpoints(List<SponsoredAdBreakpoints> sponsoredAdBreakpoints) {
    this.sponsoredAdBreakpoints = sponsoredAdBreakpoints;
    return this;
  }

   /**
    * Appends to the current sponsoredAdBreakpoints list under the same non-null, modifiable
    * precondition as the other add…Item methods.
    */
   public VideoCheckoutResponse addSponsoredAdBreakpointsItem(SponsoredAdBreakpoints sponsoredAdBreakpointsItem) {
    this.sponsoredAdBreakpoints.add(sponsoredAdBreakpointsItem);
    return this;
  }

   /**
   * Get sponsoredAdBreakpoints
   * @return sponsoredAdBreakpoints
  **/
  @Schema(description = "", required = true)
  public List<SponsoredAdBreakpoints> getSponsoredAdBreakpoints() {
    return sponsoredAdBreakpoints;
  }

  public void setSponsoredAdBreakpoints(List<SponsoredAdBreakpoints> sponsoredAdBreakpoints) {
    this.sponsoredAdBreakpoints = sponsoredAdBreakpoints;
  }

  public VideoCheckoutResponse videoStage(String videoStage) {
    this.videoStage = videoStage;
    return this;
  }

   /**
   * Get videoStage
   * @return videoStage
  **/
  @Schema(description = "", required = true)
  public String getVideoStage() {
    return videoStage;
  }

  public void setVideoStage(String videoStage) {
    this.videoStage = videoStage;
  }

  public VideoCheckoutResponse eventpoints(Eventpoints eventpoints) {
    this.eventpoints = eventpoints;
    return this;
  }

   /**
   * Get eventpoints
   * @return eventpoints
  **/
  @Schema(description = "", required = true)
  public Eventpoints getEventpoints() {
    return eventpoints;
  }

  public void setEventpoints(Eventpoints eventpoints) {
    this.eventpoints = eventpoints;
  }

  public VideoCheckoutResponse adSourceHybridPriority(String adSourceHybridPriority) {
    this.adSourceHybridPriority = adSourceHybridPriority;
    return this;
  }

   /**
   * only exists in platform &#x3D; &#39;ios&#39; | &#39;web&#39;
   * @return adSourceHybridPriority
  **/
  @Schema(description = "only exists in platform = 'ios' | 'web'")
  public String getAdSourceHybridPriority() {
    // Its @Schema omits required = true, unlike all fourteen other getters; nothing in this class
    // enforces either flag, so any getter can return null.
    return adSourceHybridPriority;
  }

  public void setAdSourceHybridPriority(String adSourceHybridPriority) {
    this.adSourceHybridPriority = adSourceHybridPriority;
  }

  public VideoCheckoutResponse adSourceHybridTimeout(String adSourceHybridTimeout) {
    this.adSourceHybridTimeout = adSourceHybridTimeout;
    return this;
  }

   /**
   * only exists in platform &#x3D; &#39;ios&#39; | &#39;web&#39;
   * @return adSourceHybridTimeout
  **/
  @Schema(description = "only exists in platform = 'ios' | 'web'")
  public String getAdSourceHybridTimeout() {
    return adSourceHybridTimeout;
  }

  public void setAdSourceHybridTimeout(String adSourceHybridTimeout) {
    this.adSourceHybridTimeout = adSourceHybridTimeout;
  }


  /**
   * Requires the exact same runtime class, so a VideoDownloadResponse never equals a
   * VideoCheckoutResponse even with matching fields; lists compare element by element in order,
   * and BigDecimal values use BigDecimal.equals, where 1.0 and 1.00 differ.
   */
  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    VideoCheckoutResponse videoCheckoutResponse = (VideoCheckoutResponse) o;
    return Objects.equals(this.profiles, videoCheckoutResponse.profiles) &&
        Objects.equals(this.drm, videoCheckoutResponse.drm) &&
        Objects.equals(this.protocol, videoCheckoutResponse.protocol) &&
        Objects.equals(this.breakpoints, videoCheckoutResponse.breakpoints) &&
        Objects.equals(this.subtitles, videoCheckoutResponse.subtitles) &&
        Objects.equals(this.duration, videoCheckoutResponse.duration) &&
        Objects.equals(this.callAd, videoCheckoutResponse.callAd) &&
        Objects.equals(this.contentId, videoCheckoutResponse.contentId) &&
        Objects.equals(this.programmeId, videoCheckoutResponse.programmeId) &&
        Objects.equals(this.episodeId, videoCheckoutResponse.episodeId) &&
        Objects.equals(this.is4k, videoCheckoutResponse.is4k) &&
        Objects.equals(this.sponsoredAdBreakpoints, videoCheckoutResponse.sponsoredAdBreakpoints) &&
        Objects.equals(this.videoStage, videoCheckoutResponse.videoStage) &&
        Objects.equals(this.eventpoints, videoCheckoutResponse.eventpoints) &&
        Objects.equals(this.adSourceHybridPriority, videoCheckoutResponse.adSourceHybridPriority) &&
        Objects.equals(this.adSourceHybridTimeout, videoCheckoutResponse.adSourceHybridTimeout);
  }

  /**
   * Hashes the same sixteen fields that equals compares, so equal objects get equal hashes;
   * because the lists are live, mutating one after storing the object in a HashSet or as a HashMap
   * key changes its hash.
   */
  @Override
  public int hashCode() {
    return Objects.hash(profiles, drm, protocol, breakpoints, subtitles, duration, callAd, contentId, programmeId, episodeId, is4k, sponsoredAdBreakpoints, videoStage, eventpoints, adSourceHybridPriority, adSourceHybridTimeout);
  }


  /**
   * Builds one line per field, name then value, inside a class VideoCheckoutResponse { … } block,
   * passing every value through toIndentedString so nested multi-line output stays under its
   * field.
   */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class VideoCheckoutResponse {\n");
    
    sb.append("    profiles: ").append(toIndentedString(profiles)).append("\n");
    sb.append("    drm: ").append(toIndentedString(drm)).append("\n");
    sb.append("    protocol: ").append(toIndentedString(protocol)).append("\n");
    sb.append("    breakpoints: ").append(toIndentedString(breakpoints)).append("\n");
    sb.append("    subtitles: ").append(toIndentedString(subtitles)).append("\n");
    sb.append("    duration: ").append(toIndentedString(duration)).append("\n");
    sb.append("    callAd: ").append(toIndentedString(callAd)).append("\n");
    sb.append("    contentId: ").append(toIndentedString(contentId)).append("\n");
    sb.append("    programmeId: ").append(toIndentedString(programmeId)).append("\n");
    sb.append("    episodeId: ").append(toIndentedString(episodeId)).append("\n");
    sb.append("    is4k: ").append(toIndentedString(is4k)).append("\n");
    sb.append("    sponsoredAdBreakpoints: ").append(toIndentedString(sponsoredAdBreakpoints)).append("\n");
    sb.append("    videoStage: ").append(toIndentedString(videoStage)).append("\n");
    sb.append("    eventpoints: ").append(toIndentedString(eventpoints)).append("\n");
    sb.append("    adSourceHybridPriority: ").append(toIndentedString(adSourceHybridPriority)).append("\n");
    sb.append("    adSourceHybridTimeout: ").append(toIndentedString(adSourceHybridTimeout)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    // Prints a null field as the text null rather than throwing.
    if (o == null) {
      return "null";
    }
    // A value printing as a, newline, b comes out as a, newline, four spaces, b; the first line
    // gets no extra indent because the caller already placed it after the field label.
    return o.toString().replace("\n", "\n    ");
  }

  /**
   * writeValue tags each value with its type, so nulls and boxed values survive the round trip.
   * This order is the contract with the Parcel constructor: adding, removing or reordering a field
   * on one side only shifts every later read onto the wrong value.
   */
  @Override
  public void writeToParcel(Parcel out, int flags) {
    out.writeValue(profiles);
    out.writeValue(drm);
    out.writeValue(protocol);
    out.writeValue(breakpoints);
    out.writeValue(subtitles);
    out.writeValue(duration);
    out.writeValue(callAd);
    out.writeValue(contentId);
    // BigDecimal is not one of Parcel's dedicated types, so writeValue stores these two values
    // through Java serialization.
    out.writeValue(programmeId);
    out.writeValue(episodeId);
    out.writeValue(is4k);
    out.writeValue(sponsoredAdBreakpoints);
    out.writeValue(videoStage);
    out.writeValue(eventpoints);
    out.writeValue(adSourceHybridPriority);
    out.writeValue(adSourceHybridTimeout);
  }

  /**
   * Android looks up this public static field by name to rebuild instances from a Parcel; newArray
   * only allocates the typed array, filled with nulls.
   */
  public static final Parcelable.Creator<VideoCheckoutResponse> CREATOR = new Parcelable.Creator<VideoCheckoutResponse>() {
    @Override
    public VideoCheckoutResponse createFromParcel(Parcel in) {
      return new VideoCheckoutResponse(in);
    }

    @Override
    public VideoCheckoutResponse[] newArray(int size) {
      return new VideoCheckoutResponse[size];
    }
  };

  /**
   * Package-private, so outside code rebuilds instances through CREATOR; the unchecked casts are
   * needed because readValue returns Object and the list element type is erased at runtime.
   */
  @SuppressWarnings("unchecked")
  VideoCheckoutResponse(Parcel in) {
    // Passes the element class's loader so list elements can be instantiated; the built-in types
    // such as String, Double and Boolean read without one, hence null.
    this.profiles = (List<CheckoutProfileObject>) in.readValue(CheckoutProfileObject.class.getClassLoader());
    this.drm = (String) in.readValue(null);
    this.protocol = (String) in.readValue(null);
    this.breakpoints = (List<Breakpoint>) in.readValue(Breakpoint.class.getClassLoader());
    this.subtitles = (List<Subtitle>) in.readValue(Subtitle.class.getClassLoader());
    this.duration = (Double) in.readValue(null);
    this.callAd = (Boolean) in.readValue(null);
    this.contentId = (String) in.readValue(null);
    this.programmeId = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
    this.episodeId = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
    this.is4k = (Boolean) in.readValue(null);
    this.sponsoredAdBreakpoints = (List<SponsoredAdBreakpoints>) in.readValue(SponsoredAdBreakpoints.class.getClassLoader());
    this.videoStage = (String) in.readValue(null);
    this.eventpoints = (Eventpoints) in.readValue(Eventpoints.class.getClassLoader());
    this.adSourceHybridPriority = (String) in.readValue(null);
    this.adSourceHybridTimeout = (String) in.readValue(null);
  }

  /**
   * Returns no flags, declaring that nothing written to the Parcel is a file descriptor needing
   * special handling.
   */
  @Override
  public int describeContents() {
    return 0;
  }
}
