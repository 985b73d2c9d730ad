/*
 * Holds one channel checkout result as a mutable bean whose fields map to JSON keys through Gson's
 * @SerializedName, and which can be passed between Android components as a Parcelable. Each field
 * can be set through a fluent method that returns this for chaining, or through a plain setter,
 * and getters return the stored references as they are. writeToParcel and the Parcel constructor
 * handle the fields in the same order, because Parcel values are read back by position and not by
 * name. equals, hashCode and toString all cover the same fifteen fields.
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

public class ChannelCheckoutResponse implements Parcelable {

	/**
	 * Starts as an empty ArrayList so addProfilesItem can append straight away; if profiles(...)
	 * or setProfiles is given null, a later addProfilesItem throws NullPointerException.
	 */
	@SerializedName("profiles")
	private List<CheckoutProfileObject> profiles = new ArrayList<CheckoutProfileObject>();

	/**
	 * This and the other non-list fields stay null until a setter, a fluent method or JSON data
	 * supplies a value.
	 */
	@SerializedName("drm")
	private String drm = null;

	@SerializedName("protocol")
	private String protocol = null;

	/**
	 * BigDecimal keeps the numeric value at arbitrary precision instead of rounding it to a
	 * double.
	 */
	@SerializedName("timeshift")
	private BigDecimal timeshift = null;

	/**
	 * The boxed Boolean lets null stand for an absent flag apart from false; unboxing a null into
	 * a boolean throws NullPointerException.
	 */
	@SerializedName("is_dtt")
	private Boolean isDtt = null;

	@SerializedName("is_4k")
	private Boolean is4k = null;

	@SerializedName("call_ad")
	private Boolean callAd = null;

	@SerializedName("has_flash_sync_u_wall")
	private Boolean hasFlashSyncUWall = null;

	@SerializedName("disclaimer_image")
	private String disclaimerImage = null;

	@SerializedName("content_id")
	private String contentId = null;

	@SerializedName("video_stage")
	private String videoStage = null;

	@SerializedName("ad_source_hybrid_priority")
	private String adSourceHybridPriority = null;

	@SerializedName("ad_source_hybrid_timeout")
	private String adSourceHybridTimeout = null;

	@SerializedName("channel_preview")
	private Boolean channelPreview = null;

	@SerializedName("is_hdr")
	private Boolean isHdr = null;

	public ChannelCheckoutResponse() {
	}

	/**
	 * Fluent form of setProfiles; returning this allows chains such as new
	 * ChannelCheckoutResponse().drm(a).protocol(b).
	 */
	public ChannelCheckoutResponse profiles(List<CheckoutProfileObject> profiles) {
		// Stores the caller's list itself, so later changes the caller makes to that list show
		// through this object.
		this.profiles = profiles;
		return this;
	}

	public ChannelCheckoutResponse addProfilesItem(CheckoutProfileObject profilesItem) {
		// Appends to whatever list is currently held; if an immutable list was passed in earlier,
		// add throws UnsupportedOperationException.
		this.profiles.add(profilesItem);
		return this;
	}

	/**
	 * Get profiles
	 * 
	 * @return profiles
	 **/
	@Schema(description = "", required = true)
	public List<CheckoutProfileObject> getProfiles() {
		// Returns the live list, not a copy, so a caller's changes alter this object and its
		// equals and hashCode results.
		return profiles;
	}

	public void setProfiles(List<CheckoutProfileObject> profiles) {
		this.profiles = profiles;
	}

	public ChannelCheckoutResponse drm(String drm) {
		this.drm = drm;
		return this;
	}

	/**
	 * Get drm
	 * 
	 * @return drm
	 **/
	@Schema(description = "", required = true)
	public String getDrm() {
		return drm;
	}

	public void setDrm(String drm) {
		this.drm = drm;
	}

	public ChannelCheckoutResponse protocol(String protocol) {
		this.protocol = protocol;
		return this;
	}

	/**
	 * Get protocol
	 * 
	 * @return protocol
	 **/
	@Schema(description = "", required = true)
	public String getProtocol() {
		return protocol;
	}

	public void setProtocol(String protocol) {
		this.protocol = protocol;
	}

	public ChannelCheckoutResponse timeshift(BigDecimal timeshift) {
		this.timeshift = timeshift;
		return this;
	}

	/**
	 * Get timeshift
	 * 
	 * @return timeshift
	 **/
	@Schema(description = "", required = true)
	public BigDecimal getTimeshift() {
		return timeshift;
	}

	public void setTimeshift(BigDecimal timeshift) {
		this.timeshift = timeshift;
	}

	/**
	 * Boolean properties get a fluent method named after the field, while the getter adds an "is"
	 * prefix, giving isIsDtt.
	 */
	public ChannelCheckoutResponse isDtt(Boolean isDtt) {
		this.isDtt = isDtt;
		return this;
	}

	/**
	 * Get isDtt
	 * 
	 * @return isDtt
	 **/
	@Schema(description = "", required = true)
	public Boolean isIsDtt() {
		// May return null when the flag was never set, so callers must check before unboxing.
		return isDtt;
	}

	public void setIsDtt(Boolean isDtt) {
		this.isDtt = isDtt;
	}

	public ChannelCheckoutResponse is4k(Boolean is4k) {
		this.is4k = is4k;
		return this;
	}

	/**
	 * Get is4k
	 * 
	 * @return is4k
	 **/
	@Schema(description = "", required = true)
	public Boolean isIs4k() {
		return is4k;
	}

	public void setIs4k(Boolean is4k) {
		this.is4k = is4k;
	}

	public ChannelCheckoutResponse callAd(Boolean callAd) {
		this.callAd = callAd;
		return this;
	}

	/**
	 * Get callAd
	 * 
	 * @return callAd
	 **/
	@Schema(description = "", required = true)
	public Boolean isCallAd() {
		return callAd;
	}

	public void setCallAd(Boolean callAd) {
		this.callAd = callAd;
	}

	public ChannelCheckoutResponse hasFlashSyncUWall(Boolean hasFlashSyncUWall) {
		this.hasFlashSyncUWall = hasFlashSyncUWall;
		return this;
	}

	/**
	 * Get hasFlashSyncUWall
	 * 
	 * @return hasFlashSyncUWall
	 **/
	@Schema(description = "", required = true)
	public Boolean isHasFlashSyncUWall() {
		return hasFlashSyncUWall;
	}

	public void setHasFlashSyncUWall(Boolean hasFlashSyncUWall) {
		this.hasFlashSyncUWall = hasFlashSyncUWall;
	}

	public ChannelCheckoutResponse disclaimerImage(String disclaimerImage) {
		this.disclaimerImage = disclaimerImage;
		return this;
	}

	/**
	 * Get disclaimerImage
	 * 
	 * @return disclaimerImage
	 **/
	@Schema(description = "", required = true)
	public String getDisclaimerImage() {
		return disclaimerImage;
	}

	public void setDisclaimerImage(String disclaimerImage) {
		this.disclaimerImage = disclaimerImage;
	}

	public ChannelCheckoutResponse contentId(String contentId) {
		this.contentId = contentId;
		return this;
	}

	/**
	 * Get contentId
	 * 
	 * @return contentId
	 **/
	@Schema(description = "", required = true)
	public String getContentId() {
		return contentId;
	}

	public void setContentId(String contentId) {
		this.contentId = contentId;
	}

	public ChannelCheckoutResponse videoStage(String videoStage) {
		this.videoStage = videoStage;
		return this;
	}

	/**
	 * Get videoStage
	 * 
	 * @return videoStage
	 **/
	@Schema(description = "", required = true)
	public String getVideoStage() {
		return videoStage;
	}

	public void setVideoStage(String videoStage) {
		this.videoStage = videoStage;
	}

	/**
	 * The schema description restricts this key to some platforms; where the key is absent from
	 * the JSON, the field stays null.
	 */
	public ChannelCheckoutResponse adSourceHybridPriority(String adSourceHybridPriority) {
		this.adSourceHybridPriority = adSourceHybridPriority;
		return this;
	}

	/**
	 * only exists in platform = &#39;ios&#39; | &#39;web&#39;
	 * 
	 * @return adSourceHybridPriority
	 **/
	@Schema(description = "only exists in platform = 'ios' | 'web'")
	public String getAdSourceHybridPriority() {
		return adSourceHybridPriority;
	}

	public void setAdSourceHybridPriority(String adSourceHybridPriority) {
		this.adSourceHybridPriority = adSourceHybridPriority;
	}

	public ChannelCheckoutResponse adSourceHybridTimeout(String adSourceHybridTimeout) {
		this.adSourceHybridTimeout = adSourceHybridTimeout;
		return this;
	}

	/**
	 * only exists in platform = &#39;ios&#39; | &#39;web&#39;
	 * 
	 * @return adSourceHybridTimeout
	 **/
	@Schema(description = "only exists in platform = 'ios' | 'web'")
	public String getAdSourceHybridTimeout() {
		return adSourceHybridTimeout;
	}

	public void setAdSourceHybridTimeout(String adSourceHybridTimeout) {
		this.adSourceHybridTimeout = adSourceHybridTimeout;
	}

	public ChannelCheckoutResponse channelPreview(Boolean channelPreview) {
		this.channelPreview = channelPreview;
		return this;
	}

	/**
	 * only exists in platform = &#39;android_tv&#39; | &#39;samsung_tv&#39; | &#39;lg_tv&#39;
	 * 
	 * @return channelPreview
	 **/
	@Schema(description = "only exists in platform = 'android_tv' | 'samsung_tv' | 'lg_tv'")
	public Boolean isChannelPreview() {
		return channelPreview;
	}

	public void setChannelPreview(Boolean channelPreview) {
		this.channelPreview = channelPreview;
	}

	public ChannelCheckoutResponse isHdr(Boolean isHdr) {
		this.isHdr = isHdr;
		return this;
	}

	/**
	 * Get isHdr
	 * 
	 * @return isHdr
	 **/
	@Schema(description = "")
	public Boolean isIsHdr() {
		return isHdr;
	}

	public void setIsHdr(Boolean isHdr) {
		this.isHdr = isHdr;
	}

	@Override
	public boolean equals(Object o) {
		// Identity short-circuit avoids comparing all fifteen fields when both references are the
		// same object.
		if (this == o) {
			return true;
		}
		// getClass comparison instead of instanceof means a subclass instance never equals a plain
		// ChannelCheckoutResponse, even with identical field values.
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		ChannelCheckoutResponse channelCheckoutResponse = (ChannelCheckoutResponse) o;
		// Objects.equals counts two nulls as equal; profiles are compared with List.equals,
		// element by element in order, so the result depends on the elements' own equals.
		return Objects.equals(this.profiles, channelCheckoutResponse.profiles) &&
				Objects.equals(this.drm, channelCheckoutResponse.drm) &&
				Objects.equals(this.protocol, channelCheckoutResponse.protocol) &&
				Objects.equals(this.timeshift, channelCheckoutResponse.timeshift) &&
				Objects.equals(this.isDtt, channelCheckoutResponse.isDtt) &&
				Objects.equals(this.is4k, channelCheckoutResponse.is4k) &&
				Objects.equals(this.callAd, channelCheckoutResponse.callAd) &&
				Objects.equals(this.hasFlashSyncUWall, channelCheckoutResponse.hasFlashSyncUWall) &&
				Objects.equals(this.disclaimerImage, channelCheckoutResponse.disclaimerImage) &&
				Objects.equals(this.contentId, channelCheckoutResponse.contentId) &&
				Objects.equals(this.videoStage, channelCheckoutResponse.videoStage) &&
				Objects.equals(this.adSourceHybridPriority, channelCheckoutResponse.adSourceHybridPriority) &&
				Objects.equals(this.adSourceHybridTimeout, channelCheckoutResponse.adSourceHybridTimeout) &&
				Objects.equals(this.channelPreview, channelCheckoutResponse.channelPreview) &&
				Objects.equals(this.isHdr, channelCheckoutResponse.isHdr);
	}

	@Override
	public int hashCode() {
		// Hashes exactly the fields equals compares, so equal objects give equal hashes; since the
		// fields are mutable, changing one after using the object as a HashMap key or HashSet
		// element leaves it stored under its old hash.
		return Objects.hash(profiles, drm, protocol, timeshift, isDtt, is4k, callAd, hasFlashSyncUWall, disclaimerImage,
				contentId, videoStage, adSourceHybridPriority, adSourceHybridTimeout, channelPreview, isHdr);
	}

	@Override
	public String toString() {
		// Builds a multi-line dump with each field on its own indented line; nested values go
		// through toIndentedString so their own line breaks keep the indentation.
		return "class ChannelCheckoutResponse {\n    profiles: " + toIndentedString(profiles) + "\n    drm: "
				+ toIndentedString(drm) + "\n    protocol: " + toIndentedString(protocol) + "\n    timeshift: "
				+ toIndentedString(timeshift) + "\n    isDtt: " + toIndentedString(isDtt) + "\n    is4k: "
				+ toIndentedString(is4k) + "\n    callAd: " + toIndentedString(callAd) + "\n    hasFlashSyncUWall: "
				+ toIndentedString(hasFlashSyncUWall) + "\n    disclaimerImage: " + toIndentedString(disclaimerImage)
				+ "\n    contentId: " + toIndentedString(contentId) + "\n    videoStage: "
				+ toIndentedString(videoStage) + "\n    adSourceHybridPriority: "
				+ toIndentedString(adSourceHybridPriority) + "\n    adSourceHybridTimeout: "
				+ toIndentedString(adSourceHybridTimeout) + "\n    channelPreview: " + toIndentedString(channelPreview)
				+ "\n    isHdr: " + toIndentedString(isHdr) + "\n}";
	}

	/**
	 * Convert the given object to string with each line indented by 4 spaces (except
	 * the first line).
	 */
	private String toIndentedString(Object o) {
		// A null field is printed as the literal text null.
		if (o == null) {
			return "null";
		}
		// For example, a value whose toString is "a\nb" becomes "a\n    b", so its later lines
		// line up under the field name.
		return o.toString().replace("\n", "\n    ");
	}

	public int describeContents() {
		// Zero declares that the parcelled contents hold no file descriptors.
		return 0;
	}

	public void writeToParcel(Parcel out, int flags) {
		// writeValue writes a type tag ahead of each value so readValue can rebuild it; each list
		// element must itself be a type writeValue accepts, or writing fails at runtime.
		out.writeValue(profiles);
		out.writeValue(drm);
		out.writeValue(protocol);
		// BigDecimal is not one of writeValue's special-cased types, so it is written as a
		// Serializable.
		out.writeValue(timeshift);
		out.writeValue(isDtt);
		out.writeValue(is4k);
		out.writeValue(callAd);
		out.writeValue(hasFlashSyncUWall);
		out.writeValue(disclaimerImage);
		out.writeValue(contentId);
		out.writeValue(videoStage);
		out.writeValue(adSourceHybridPriority);
		out.writeValue(adSourceHybridTimeout);
		out.writeValue(channelPreview);
		out.writeValue(isHdr);
	}

	/**
	 * Android finds this public static CREATOR field by name when unparcelling, so it has to stay
	 * with this exact name and modifiers.
	 */
	public static final Parcelable.Creator<ChannelCheckoutResponse> CREATOR = new Parcelable.Creator<ChannelCheckoutResponse>() {
		public ChannelCheckoutResponse createFromParcel(Parcel in) {
			return new ChannelCheckoutResponse(in);
		}

		// Returns an array of the requested size whose slots are all null.
		public ChannelCheckoutResponse[] newArray(int size) {
			return new ChannelCheckoutResponse[size];
		}
	};

	/**
	 * Reads the values back in the same order writeToParcel wrote them; adding, removing or
	 * reordering a field in only one of the two methods shifts every later value into the wrong
	 * field or fails with ClassCastException.
	 */
	ChannelCheckoutResponse(Parcel in) {
		// CheckoutProfileObject's class loader is passed so the list elements can be resolved when
		// read back; the cast to a generic List is unchecked.
		profiles = (List<CheckoutProfileObject>) in.readValue(CheckoutProfileObject.class.getClassLoader());
		// String and Boolean values are read back without a class loader, so null is passed.
		drm = (String) in.readValue(null);
		protocol = (String) in.readValue(null);
		// BigDecimal's own class loader is passed for reading its serialized form back.
		timeshift = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
		isDtt = (Boolean) in.readValue(null);
		is4k = (Boolean) in.readValue(null);
		callAd = (Boolean) in.readValue(null);
		hasFlashSyncUWall = (Boolean) in.readValue(null);
		disclaimerImage = (String) in.readValue(null);
		contentId = (String) in.readValue(null);
		videoStage = (String) in.readValue(null);
		adSourceHybridPriority = (String) in.readValue(null);
		adSourceHybridTimeout = (String) in.readValue(null);
		channelPreview = (Boolean) in.readValue(null);
		isHdr = (Boolean) in.readValue(null);
	}

}
