/*
 * Holds one channel record as it moves between JSON and Android components. Gson fills the fields
 * by the snake_case keys in the @SerializedName annotations, and callers read them through getters
 * or build instances with chained fluent setters. The Parcelable members flatten every field into
 * a Parcel and rebuild it in the same order. Every field starts as null, so a key missing from the
 * JSON stays null, and the Boolean fields carry three states rather than two. The nested lists
 * hold ChannelObjectInteractiveChannels, ChannelObjectTags and the nested ProfileClassEnum, whose
 * own Gson adapter maps its lowercase strings.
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

public class ChannelObject implements Parcelable {

    /**
     * Gson binds each field to the key in its annotation, not to the Java name. Renaming a field
     * is harmless, but changing a key string changes both what is parsed and what is written.
     */
    @SerializedName("network_code")
    private String networkCode = null;
    @SerializedName("network_code_for_ad")
    private String networkCodeForAd = null;
    /**
     * Held as BigDecimal, so equals also compares scale: 5 and 5.0 are unequal here. Two channels
     * that differ only in that way fail equals and usually hash differently.
     */
    @SerializedName("channel_no")
    private BigDecimal channelNo = null;
    @SerializedName("channel_display_no")
    private BigDecimal channelDisplayNo = null;
    @SerializedName("name_tc")
    private String nameTc = null;
    @SerializedName("name_en")
    private String nameEn = null;
    @SerializedName("timeshift")
    private BigDecimal timeshift = null;
    /**
     * The Boolean fields are wrappers, so null means no value was given. Unboxing isShowNum() into
     * a primitive boolean throws a NullPointerException when it is null.
     */
    @SerializedName("show_num")
    private Boolean showNum = null;
    @SerializedName("is_default")
    private Boolean isDefault = null;
    @SerializedName("path")
    private String path = null;
    /**
     * Stays null until it is set or until addProfileClassItem creates a list. An unrecognised JSON
     * string becomes a null element, as traced at ProfileClassEnum.fromValue.
     */
    @SerializedName("profile_class")
    private List<ProfileClassEnum> profileClass = null;
    @SerializedName("is_dtt")
    private Boolean isDtt = null;
    @SerializedName("show_with_subscription")
    private Boolean showWithSubscription = null;
    @SerializedName("is_interactive")
    private Boolean isInteractive = null;
    @SerializedName("interactive_channels")
    private List<ChannelObjectInteractiveChannels> interactiveChannels = null;
    @SerializedName("is_4k")
    private Boolean is4k = null;
    @SerializedName("is_hdr")
    private Boolean isHdr = null;
    @SerializedName("portrait_poster")
    private String portraitPoster = null;
    @SerializedName("landscape_poster")
    private String landscapePoster = null;
    @SerializedName("tags")
    private List<ChannelObjectTags> tags = null;
    @SerializedName("adunit")
    private String adunit = null;
    @SerializedName("has_im")
    private Boolean hasIm = null;
    @SerializedName("channel_preview")
    private Boolean channelPreview = null;

    /**
     * Leaves every field null. Gson can create instances through this constructor before filling
     * the fields it finds in the JSON.
     */
    public ChannelObject() {
    }

    /**
     * A fluent setter stores the value and returns this, so calls chain, as in new
     * ChannelObject().networkCode(a).channelNo(b). setNetworkCode does the same without returning
     * anything.
     */
    public ChannelObject networkCode(String networkCode) {
        this.networkCode = networkCode;
        return this;
    }

    /**
     * Get networkCode
     * @return networkCode
     **/
    @Schema(description = "")
    public String getNetworkCode() {
        // Returns the stored reference as is, which is null when nothing set it.
        return networkCode;
    }

    public void setNetworkCode(String networkCode) {
        this.networkCode = networkCode;
    }

    public ChannelObject networkCodeForAd(String networkCodeForAd) {
        this.networkCodeForAd = networkCodeForAd;
        return this;
    }

    /**
     * Get networkCodeForAd
     * @return networkCodeForAd
     **/
    @Schema(description = "")
    public String getNetworkCodeForAd() {
        return networkCodeForAd;
    }

    public void setNetworkCodeForAd(String networkCodeForAd) {
        this.networkCodeForAd = networkCodeForAd;
    }

    public ChannelObject channelNo(BigDecimal channelNo) {
        this.channelNo = channelNo;
        return this;
    }

    /**
     * Get channelNo
     * @return channelNo
     **/
    @Schema(description = "")
    public BigDecimal getChannelNo() {
        return channelNo;
    }

    public void setChannelNo(BigDecimal channelNo) {
        this.channelNo = channelNo;
    }

    public ChannelObject channelDisplayNo(BigDecimal channelDisplayNo) {
        this.channelDisplayNo = channelDisplayNo;
        return this;
    }

    /**
     * Get channelDisplayNo
     * @return channelDisplayNo
     **/
    @Schema(description = "")
    public BigDecimal getChannelDisplayNo() {
        return channelDisplayNo;
    }

    public void setChannelDisplayNo(BigDecimal channelDisplayNo) {
        this.channelDisplayNo = channelDisplayNo;
    }

    public ChannelObject nameTc(String nameTc) {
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

    public ChannelObject nameEn(String nameEn) {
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

    public ChannelObject timeshift(BigDecimal timeshift) {
        this.timeshift = timeshift;
        return this;
    }

    /**
     * Get timeshift
     * @return timeshift
     **/
    @Schema(description = "")
    public BigDecimal getTimeshift() {
        return timeshift;
    }

    public void setTimeshift(BigDecimal timeshift) {
        this.timeshift = timeshift;
    }

    public ChannelObject showNum(Boolean showNum) {
        this.showNum = showNum;
        return this;
    }

    /**
     * Get showNum
     * @return showNum
     **/
    @Schema(description = "")
    public Boolean isShowNum() {
        return showNum;
    }

    public void setShowNum(Boolean showNum) {
        this.showNum = showNum;
    }

    public ChannelObject isDefault(Boolean isDefault) {
        this.isDefault = isDefault;
        return this;
    }

    /**
     * Get isDefault
     * @return isDefault
     **/
    @Schema(description = "")
    public Boolean isIsDefault() {
        // Boolean getters use the is prefix, so a field already named isDefault gets the doubled
        // name isIsDefault.
        return isDefault;
    }

    public void setIsDefault(Boolean isDefault) {
        this.isDefault = isDefault;
    }

    public ChannelObject path(String path) {
        this.path = path;
        return this;
    }

    /**
     * Get path
     * @return path
     **/
    @Schema(description = "")
    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /**
     * Stores the caller's list itself, not a copy. Later changes to that list therefore show up in
     * this object, in equals and in hashCode.
     */
    public ChannelObject profileClass(List<ProfileClassEnum> profileClass) {
        this.profileClass = profileClass;
        return this;
    }

    /**
     * Creates an ArrayList on first use, then appends; duplicates and null items are accepted. If
     * a list was passed in through profileClass or setProfileClass, the item goes into that list,
     * which must then support add.
     */
    public ChannelObject addProfileClassItem(ProfileClassEnum profileClassItem) {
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
        // Returns the live list, so edits made through it change this object; it is null until
        // something sets it.
        return profileClass;
    }

    public void setProfileClass(List<ProfileClassEnum> profileClass) {
        this.profileClass = profileClass;
    }

    public ChannelObject isDtt(Boolean isDtt) {
        this.isDtt = isDtt;
        return this;
    }

    /**
     * Get isDtt
     * @return isDtt
     **/
    @Schema(description = "")
    public Boolean isIsDtt() {
        return isDtt;
    }

    public void setIsDtt(Boolean isDtt) {
        this.isDtt = isDtt;
    }

    public ChannelObject showWithSubscription(Boolean showWithSubscription) {
        this.showWithSubscription = showWithSubscription;
        return this;
    }

    /**
     * Get showWithSubscription
     * @return showWithSubscription
     **/
    @Schema(description = "")
    public Boolean isShowWithSubscription() {
        return showWithSubscription;
    }

    public void setShowWithSubscription(Boolean showWithSubscription) {
        this.showWithSubscription = showWithSubscription;
    }

    public ChannelObject isInteractive(Boolean isInteractive) {
        this.isInteractive = isInteractive;
        return this;
    }

    /**
     * Get isInteractive
     * @return isInteractive
     **/
    @Schema(description = "")
    public Boolean isIsInteractive() {
        return isInteractive;
    }

    public void setIsInteractive(Boolean isInteractive) {
        this.isInteractive = isInteractive;
    }

    public ChannelObject interactiveChannels(List<ChannelObjectInteractiveChannels> interactiveChannels) {
        this.interactiveChannels = interactiveChannels;
        return this;
    }

    /**
     * Same lazy create-then-append pattern as addProfileClassItem, growing whatever list Gson or
     * the caller supplied.
     */
    public ChannelObject addInteractiveChannelsItem(ChannelObjectInteractiveChannels interactiveChannelsItem) {
        if (this.interactiveChannels == null) {
            this.interactiveChannels = new ArrayList<ChannelObjectInteractiveChannels>();
        }
        this.interactiveChannels.add(interactiveChannelsItem);
        return this;
    }

    /**
     * Get interactiveChannels
     * @return interactiveChannels
     **/
    @Schema(description = "")
    public List<ChannelObjectInteractiveChannels> getInteractiveChannels() {
        return interactiveChannels;
    }

    public void setInteractiveChannels(List<ChannelObjectInteractiveChannels> interactiveChannels) {
        this.interactiveChannels = interactiveChannels;
    }

    public ChannelObject is4k(Boolean is4k) {
        this.is4k = is4k;
        return this;
    }

    /**
     * Get is4k
     * @return is4k
     **/
    @Schema(description = "")
    public Boolean isIs4k() {
        return is4k;
    }

    public void setIs4k(Boolean is4k) {
        this.is4k = is4k;
    }

    public ChannelObject isHdr(Boolean isHdr) {
        this.isHdr = isHdr;
        return this;
    }

    /**
     * Get isHdr
     * @return isHdr
     **/
    @Schema(description = "")
    public Boolean isIsHdr() {
        return isHdr;
    }

    public void setIsHdr(Boolean isHdr) {
        this.isHdr = isHdr;
    }

    public ChannelObject portraitPoster(String portraitPoster) {
        this.portraitPoster = portraitPoster;
        return this;
    }

    /**
     * Get portraitPoster
     * @return portraitPoster
     **/
    @Schema(description = "")
    public String getPortraitPoster() {
        return portraitPoster;
    }

    public void setPortraitPoster(String portraitPoster) {
        this.portraitPoster = portraitPoster;
    }

    public ChannelObject landscapePoster(String landscapePoster) {
        this.landscapePoster = landscapePoster;
        return this;
    }

    /**
     * Get landscapePoster
     * @return landscapePoster
     **/
    @Schema(description = "")
    public String getLandscapePoster() {
        return landscapePoster;
    }

    public void setLandscapePoster(String landscapePoster) {
        this.landscapePoster = landscapePoster;
    }

    public ChannelObject tags(List<ChannelObjectTags> tags) {
        this.tags = tags;
        return this;
    }

    /**
     * Same pattern for tags: an ArrayList is made only when the field is still null.
     */
    public ChannelObject addTagsItem(ChannelObjectTags tagsItem) {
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
        return tags;
    }

    public void setTags(List<ChannelObjectTags> tags) {
        this.tags = tags;
    }

    public ChannelObject adunit(String adunit) {
        this.adunit = adunit;
        return this;
    }

    /**
     * Get adunit
     * @return adunit
     **/
    @Schema(description = "")
    public String getAdunit() {
        return adunit;
    }

    public void setAdunit(String adunit) {
        this.adunit = adunit;
    }

    public ChannelObject hasIm(Boolean hasIm) {
        this.hasIm = hasIm;
        return this;
    }

    /**
     * Get hasIm
     * @return hasIm
     **/
    @Schema(description = "")
    public Boolean isHasIm() {
        return hasIm;
    }

    public void setHasIm(Boolean hasIm) {
        this.hasIm = hasIm;
    }

    public ChannelObject channelPreview(Boolean channelPreview) {
        this.channelPreview = channelPreview;
        return this;
    }

    /**
     * only exists in platform = 'android_tv' | 'samsung_tv' | 'lg_tv'
     * @return channelPreview
     **/
    @Schema(description = "only exists in platform = 'android_tv' | 'samsung_tv' | 'lg_tv'")
    public Boolean isChannelPreview() {
        return channelPreview;
    }

    public void setChannelPreview(Boolean channelPreview) {
        this.channelPreview = channelPreview;
    }


    /**
     * Two objects are equal only if they are of the same class and all 23 fields match under
     * Objects.equals, which treats two nulls as equal. Lists compare element by element in order,
     * so [GENERAL, KIDS] differs from [KIDS, GENERAL].
     */
    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        // Using getClass instead of instanceof keeps a subclass instance from equalling a plain
        // ChannelObject, which keeps equals symmetric.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ChannelObject channelObject = (ChannelObject) o;
        return Objects.equals(this.networkCode, channelObject.networkCode) &&
                Objects.equals(this.networkCodeForAd, channelObject.networkCodeForAd) &&
                Objects.equals(this.channelNo, channelObject.channelNo) &&
                Objects.equals(this.channelDisplayNo, channelObject.channelDisplayNo) &&
                Objects.equals(this.nameTc, channelObject.nameTc) &&
                Objects.equals(this.nameEn, channelObject.nameEn) &&
                Objects.equals(this.timeshift, channelObject.timeshift) &&
                Objects.equals(this.showNum, channelObject.showNum) &&
                Objects.equals(this.isDefault, channelObject.isDefault) &&
                Objects.equals(this.path, channelObject.path) &&
                Objects.equals(this.profileClass, channelObject.profileClass) &&
                Objects.equals(this.isDtt, channelObject.isDtt) &&
                Objects.equals(this.showWithSubscription, channelObject.showWithSubscription) &&
                Objects.equals(this.isInteractive, channelObject.isInteractive) &&
                Objects.equals(this.interactiveChannels, channelObject.interactiveChannels) &&
                Objects.equals(this.is4k, channelObject.is4k) &&
                Objects.equals(this.isHdr, channelObject.isHdr) &&
                Objects.equals(this.portraitPoster, channelObject.portraitPoster) &&
                Objects.equals(this.landscapePoster, channelObject.landscapePoster) &&
                Objects.equals(this.tags, channelObject.tags) &&
                Objects.equals(this.adunit, channelObject.adunit) &&
                Objects.equals(this.hasIm, channelObject.hasIm) &&
                Objects.equals(this.channelPreview, channelObject.channelPreview);
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields that equals compares, so equal objects share a hash. Because
        // the lists are live, changing one after the object has been stored as a HashMap key or
        // HashSet element changes its hash.
        return Objects.hash(networkCode, networkCodeForAd, channelNo, channelDisplayNo, nameTc, nameEn, timeshift, showNum, isDefault, path, profileClass, isDtt, showWithSubscription, isInteractive, interactiveChannels, is4k, isHdr, portraitPoster, landscapePoster, tags, adunit, hasIm, channelPreview);
    }


    @Override
    public String toString() {
        // Builds a multi-line dump with one field per line, each indented four spaces. Nested
        // values that print over several lines are pushed one level deeper by toIndentedString.
        StringBuilder sb = new StringBuilder();
        sb.append("class ChannelObject {\n");

        sb.append("    networkCode: ").append(toIndentedString(networkCode)).append("\n");
        sb.append("    networkCodeForAd: ").append(toIndentedString(networkCodeForAd)).append("\n");
        sb.append("    channelNo: ").append(toIndentedString(channelNo)).append("\n");
        sb.append("    channelDisplayNo: ").append(toIndentedString(channelDisplayNo)).append("\n");
        sb.append("    nameTc: ").append(toIndentedString(nameTc)).append("\n");
        sb.append("    nameEn: ").append(toIndentedString(nameEn)).append("\n");
        sb.append("    timeshift: ").append(toIndentedString(timeshift)).append("\n");
        sb.append("    showNum: ").append(toIndentedString(showNum)).append("\n");
        sb.append("    isDefault: ").append(toIndentedString(isDefault)).append("\n");
        sb.append("    path: ").append(toIndentedString(path)).append("\n");
        sb.append("    profileClass: ").append(toIndentedString(profileClass)).append("\n");
        sb.append("    isDtt: ").append(toIndentedString(isDtt)).append("\n");
        sb.append("    showWithSubscription: ").append(toIndentedString(showWithSubscription)).append("\n");
        sb.append("    isInteractive: ").append(toIndentedString(isInteractive)).append("\n");
        sb.append("    interactiveChannels: ").append(toIndentedString(interactiveChannels)).append("\n");
        sb.append("    is4k: ").append(toIndentedString(is4k)).append("\n");
        sb.append("    isHdr: ").append(toIndentedString(isHdr)).append("\n");
        sb.append("    portraitPoster: ").append(toIndentedString(portraitPoster)).append("\n");
        sb.append("    landscapePoster: ").append(toIndentedString(landscapePoster)).append("\n");
        sb.append("    tags: ").append(toIndentedString(tags)).append("\n");
        sb.append("    adunit: ").append(toIndentedString(adunit)).append("\n");
        sb.append("    hasIm: ").append(toIndentedString(hasIm)).append("\n");
        sb.append("    channelPreview: ").append(toIndentedString(channelPreview)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Null prints as the text null. Otherwise every newline in the value's text gets four spaces
     * after it, so a nested value printing as the lines "{", "a: 1", "}" has its last two lines
     * shifted right to sit under the field.
     */
    private String toIndentedString(java.lang.Object o) {
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }


    /**
     * Android looks up this static field by name to rebuild objects from a Parcel.
     * createFromParcel delegates to the Parcel constructor, and newArray only allocates an array
     * of nulls.
     */
    public static final Parcelable.Creator<ChannelObject> CREATOR = new Parcelable.Creator<ChannelObject>() {
        @Override
        public ChannelObject createFromParcel(Parcel source) {
            return new ChannelObject(source);
        }

        @Override
        public ChannelObject[] newArray(int size) {
            return new ChannelObject[size];
        }
    };

    /**
     * Reads the fields in exactly the order writeToParcel writes them, because a Parcel stores no
     * field names. Adding, removing or reordering a field on one side only shifts every later
     * value and breaks the casts.
     */
    ChannelObject(Parcel in) {
        this.networkCode = (String) in.readValue(null);
        this.networkCodeForAd = (String) in.readValue(null);
        // The class loader given to readValue is used to resolve the class of a stored object.
        // Strings and Booleans need none, so those reads pass null.
        this.channelNo = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
        this.channelDisplayNo = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
        this.nameTc = (String) in.readValue(null);
        this.nameEn = (String) in.readValue(null);
        this.timeshift = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
        this.showNum = (Boolean) in.readValue(null);
        this.isDefault = (Boolean) in.readValue(null);
        this.path = (String) in.readValue(null);
        // An unchecked cast: the element type is not verified, so whatever list was written comes
        // back typed as a list of ProfileClassEnum.
        this.profileClass = (List<ProfileClassEnum>) in.readValue(null);
        this.isDtt = (Boolean) in.readValue(null);
        this.showWithSubscription = (Boolean) in.readValue(null);
        this.isInteractive = (Boolean) in.readValue(null);
        // The element class's loader lets the Parcel resolve the ChannelObjectInteractiveChannels
        // items, which are themselves Parcelable.
        this.interactiveChannels = (List<ChannelObjectInteractiveChannels>) in.readValue(ChannelObjectInteractiveChannels.class.getClassLoader());
        this.is4k = (Boolean) in.readValue(null);
        this.isHdr = (Boolean) in.readValue(null);
        this.portraitPoster = (String) in.readValue(null);
        this.landscapePoster = (String) in.readValue(null);
        this.tags = (List<ChannelObjectTags>) in.readValue(ChannelObjectTags.class.getClassLoader());
        this.adunit = (String) in.readValue(null);
        this.hasIm = (Boolean) in.readValue(null);
        this.channelPreview = (Boolean) in.readValue(null);
    }

    /**
     * A value of 0 declares that the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue writes a type tag before each value, which is how readValue can restore nulls
        // and differing types without extra flags. The flags argument is not consulted.
        dest.writeValue(this.networkCode);
        dest.writeValue(this.networkCodeForAd);
        dest.writeValue(this.channelNo);
        dest.writeValue(this.channelDisplayNo);
        dest.writeValue(this.nameTc);
        dest.writeValue(this.nameEn);
        dest.writeValue(this.timeshift);
        dest.writeValue(this.showNum);
        dest.writeValue(this.isDefault);
        dest.writeValue(this.path);
        dest.writeValue(this.profileClass);
        dest.writeValue(this.isDtt);
        dest.writeValue(this.showWithSubscription);
        dest.writeValue(this.isInteractive);
        dest.writeValue(this.interactiveChannels);
        dest.writeValue(this.is4k);
        dest.writeValue(this.isHdr);
        dest.writeValue(this.portraitPoster);
        dest.writeValue(this.landscapePoster);
        dest.writeValue(this.tags);
        dest.writeValue(this.adunit);
        dest.writeValue(this.hasIm);
        dest.writeValue(this.channelPreview);
    }

    /**
     * A closed set of profile classes, each with its wire string. The annotation makes Gson use
     * the Adapter below wherever a ProfileClassEnum is read or written.
     */
    @JsonAdapter(ProfileClassEnum.Adapter.class)
    public enum ProfileClassEnum {
        GENERAL("general"),
        KIDS("kids");

        private String value;

        ProfileClassEnum(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        /**
         * Returns the wire string, so string concatenation shows kids rather than KIDS.
         */
        @Override
        public String toString() {
            return String.valueOf(value);
        }

        /**
         * A linear, case-sensitive scan: kids returns KIDS, while Kids or any unknown text returns
         * null instead of throwing, so callers must allow for null.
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
                // Writes the lowercase wire string, so KIDS is written as "kids".
                jsonWriter.value(String.valueOf(enumeration.getValue()));
            }

            @Override
            public ProfileClassEnum read(final JsonReader jsonReader) throws IOException {
                // Reads the token as a string and maps it through fromValue, so an unknown string
                // arrives as null rather than as an error.
                String value = jsonReader.nextString();
                return ProfileClassEnum.fromValue(String.valueOf(value));
            }
        }
    }
}
