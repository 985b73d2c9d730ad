/*
 * Describes one series of profile icons: two series-name strings (TC and EN), a series icon
 * string, a list of ProfileIcons and a list of profile classes, all mapped from snake_case JSON
 * keys by Gson. The nested ProfileClassEnum turns each profile_class string into a constant
 * through its Gson Adapter, which reads with fromValue and writes with getValue. The add...Item
 * methods build the list fields lazily. All five fields feed equals, hashCode and toString, and
 * writeToParcel and the Parcel constructor use the same fixed field order.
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
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * ProfileIconListObject
 */


public class ProfileIconListObject implements Parcelable {
  @SerializedName("series_tc")
  private String seriesTc = null;

  @SerializedName("series_en")
  private String seriesEn = null;

  /**
   * Stored as plain text, with no format check in this class.
   */
  @SerializedName("series_icon")
  private String seriesIcon = null;

  @SerializedName("profile_icons")
  private List<ProfileIcons> profileIcons = null;

  /**
   * Gets or Sets profileClass
   */
  @JsonAdapter(ProfileClassEnum.Adapter.class)
  public enum ProfileClassEnum {
    /**
     * Each constant keeps the exact JSON text it maps to, and fromValue matches against these
     * strings case-sensitively.
     */
    GENERAL("general"),
    
    KIDS("kids");

    /**
     * The wire text for the constant, set once in the constructor and returned by both getValue
     * and toString.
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
      // Returns the wire text rather than the constant name, so a list prints as [general, kids],
      // not [GENERAL, KIDS].
      return String.valueOf(value);
    }

    /**
     * Scans the constants in declaration order and returns the first whose text equals the input;
     * unknown text, differently cased text such as "Kids", and null all return null instead of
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
        // Writes the wire text, e.g. KIDS becomes "kids", so the serialized output matches the
        // strings that fromValue accepts.
        jsonWriter.value(String.valueOf(enumeration.getValue()));
      }

      @Override
      public ProfileClassEnum read(final JsonReader jsonReader) throws IOException {
        // Reads the token as a string and maps it; an unrecognised value becomes a null element
        // rather than an error.
        Object value = jsonReader.nextString();
        return ProfileClassEnum.fromValue((String)(value));
      }
    }
  }

  /**
   * Each element passes through ProfileClassEnum.Adapter, so the list can hold null entries for
   * unknown strings.
   */
  @SerializedName("profile_class")
  private List<ProfileClassEnum> profileClass = null;

  public ProfileIconListObject() {
  }

  public ProfileIconListObject seriesTc(String seriesTc) {
    this.seriesTc = seriesTc;
    return this;
  }

   /**
   * Get seriesTc
   * @return seriesTc
  **/
  @Schema(description = "")
  public String getSeriesTc() {
    return seriesTc;
  }

  public void setSeriesTc(String seriesTc) {
    this.seriesTc = seriesTc;
  }

  public ProfileIconListObject seriesEn(String seriesEn) {
    this.seriesEn = seriesEn;
    return this;
  }

   /**
   * Get seriesEn
   * @return seriesEn
  **/
  @Schema(description = "")
  public String getSeriesEn() {
    return seriesEn;
  }

  public void setSeriesEn(String seriesEn) {
    this.seriesEn = seriesEn;
  }

  public ProfileIconListObject seriesIcon(String seriesIcon) {
    this.seriesIcon = seriesIcon;
    return this;
  }

   /**
   * Get seriesIcon
   * @return seriesIcon
  **/
  @Schema(description = "", example = "https://xxx.com/img.jpg")
  public String getSeriesIcon() {
    return seriesIcon;
  }

  public void setSeriesIcon(String seriesIcon) {
    this.seriesIcon = seriesIcon;
  }

  public ProfileIconListObject profileIcons(List<ProfileIcons> profileIcons) {
    this.profileIcons = profileIcons;
    return this;
  }

  public ProfileIconListObject addProfileIconsItem(ProfileIcons profileIconsItem) {
    if (this.profileIcons == null) {
      this.profileIcons = new ArrayList<ProfileIcons>();
    }
    this.profileIcons.add(profileIconsItem);
    return this;
  }

   /**
   * Get profileIcons
   * @return profileIcons
  **/
  @Schema(description = "")
  public List<ProfileIcons> getProfileIcons() {
    return profileIcons;
  }

  public void setProfileIcons(List<ProfileIcons> profileIcons) {
    this.profileIcons = profileIcons;
  }

  public ProfileIconListObject profileClass(List<ProfileClassEnum> profileClass) {
    this.profileClass = profileClass;
    return this;
  }

  /**
   * Creates the list lazily, then appends; e.g.
   * addProfileClassItem(GENERAL).addProfileClassItem(KIDS) on a fresh object yields [general,
   * kids] in that order.
   */
  public ProfileIconListObject addProfileClassItem(ProfileClassEnum profileClassItem) {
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


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ProfileIconListObject profileIconListObject = (ProfileIconListObject) o;
    // All five fields must match by Objects.equals, and the two lists compare element by element
    // in order.
    return Objects.equals(this.seriesTc, profileIconListObject.seriesTc) &&
        Objects.equals(this.seriesEn, profileIconListObject.seriesEn) &&
        Objects.equals(this.seriesIcon, profileIconListObject.seriesIcon) &&
        Objects.equals(this.profileIcons, profileIconListObject.profileIcons) &&
        Objects.equals(this.profileClass, profileIconListObject.profileClass);
  }

  @Override
  public int hashCode() {
    return Objects.hash(seriesTc, seriesEn, seriesIcon, profileIcons, profileClass);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class ProfileIconListObject {\n");
    sb.append("    seriesTc: ").append(toIndentedString(seriesTc)).append("\n");
    sb.append("    seriesEn: ").append(toIndentedString(seriesEn)).append("\n");
    sb.append("    seriesIcon: ").append(toIndentedString(seriesIcon)).append("\n");
    sb.append("    profileIcons: ").append(toIndentedString(profileIcons)).append("\n");
    sb.append("    profileClass: ").append(toIndentedString(profileClass)).append("\n");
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


    /**
     * Reads the five values in the exact order writeToParcel writes them; ProfileIcons' class
     * loader is passed for that list, while the string fields and the enum list use
     * readValue(null).
     */
    ProfileIconListObject(Parcel in) {
        seriesTc = (String) in.readValue(null);
        seriesEn = (String) in.readValue(null);
        seriesIcon = (String) in.readValue(null);
        profileIcons = (List<ProfileIcons>) in.readValue(ProfileIcons.class.getClassLoader());
        profileClass = (List<ProfileClassEnum>) in.readValue(null);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(seriesTc);
        dest.writeValue(seriesEn);
        dest.writeValue(seriesIcon);
        dest.writeValue(profileIcons);
        dest.writeValue(profileClass);
    }

    @Override
    public int describeContents() {
        // Zero means no file descriptors are written into the parcel.
        return 0;
    }

    public static final Parcelable.Creator<ProfileIconListObject> CREATOR = new Parcelable.Creator<ProfileIconListObject>() {
        @Override
        public ProfileIconListObject createFromParcel(Parcel in) {
            return new ProfileIconListObject(in);
        }

        @Override
        public ProfileIconListObject[] newArray(int size) {
            return new ProfileIconListObject[size];
        }
    };

}
