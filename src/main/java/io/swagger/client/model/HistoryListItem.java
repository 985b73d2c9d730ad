/*
 * Data model for one entry in a history list. It adds a path, an on-shelf flag, an image, an ad
 * path and a list of profile classes to the fields inherited from HistoryObject. Gson fills and
 * writes each field through its @SerializedName key, and the nested ProfileClassEnum maps to and
 * from its string through its own type adapter. For Android parcelling, writeToParcel lets
 * HistoryObject write its fields first and then appends five values, and the Parcel constructor
 * reads them back in the same order. equals, hashCode and toString each combine these fields with
 * the superclass result.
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
 * HistoryListItem
 */

public class HistoryListItem extends HistoryObject implements Parcelable {
  @SerializedName("path")
  private String path = null;

  @SerializedName("is_onshelf")
  private Boolean isOnshelf = null;

  @SerializedName("image")
  private ImageListing image = null;

  @SerializedName("ad_path")
  private String adPath = null;

  /**
   * Gets or Sets profileClass
   */
  @JsonAdapter(ProfileClassEnum.Adapter.class)
  public enum ProfileClassEnum {
    /**
     * Each constant carries the exact string used in JSON, and Adapter reads and writes that
     * string rather than the constant name, so "kids" maps to KIDS.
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
     * Linear search comparing each constant's string to text; an unmatched or null text returns
     * null instead of throwing, so an unknown JSON value becomes a null element in profileClass.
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
        // Writes the constant's string, for example KIDS becomes the JSON string "kids".
        jsonWriter.value(String.valueOf(enumeration.getValue()));
      }

      @Override
      public ProfileClassEnum read(final JsonReader jsonReader) throws IOException {
        // Reads the token as a string and hands it to fromValue, so "general" yields GENERAL and
        // any other text yields null.
        String value = String.valueOf(jsonReader.nextString());
        return ProfileClassEnum.fromValue((String)(value));
      }
    }
  }  @SerializedName("profile_class")
  private List<ProfileClassEnum> profileClass = null;

  public HistoryListItem () {
  }
  /**
   * Restores an instance from a Parcel. super(in) consumes the HistoryObject fields first, and the
   * five reads below must stay in the same order as the writeValue calls in writeToParcel, or a
   * value would land in the wrong field or fail its cast.
   */
  HistoryListItem(Parcel in) {
    super(in);
    this.path = (String)in.readValue(null);
    this.isOnshelf = (Boolean)in.readValue(null);
    // A class loader is given for the nested ImageListing value; the String and Boolean reads need
    // none.
    this.image = (ImageListing)in.readValue(ImageListing.class.getClassLoader());
    this.adPath = (String)in.readValue(null);
    this.profileClass = (List)in.readValue(null);
  }

  /**
   * Fluent setter that assigns the field and returns this so calls can be chained; the other
   * field-named methods here work the same way.
   */
  public HistoryListItem path(String path) {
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

  public HistoryListItem isOnshelf(Boolean isOnshelf) {
    this.isOnshelf = isOnshelf;
    return this;
  }

   /**
   * Get isOnshelf
   * @return isOnshelf
  **/
  @Schema(description = "")
  public Boolean isIsOnshelf() {
    return isOnshelf;
  }

  public void setIsOnshelf(Boolean isOnshelf) {
    this.isOnshelf = isOnshelf;
  }

  public HistoryListItem image(ImageListing image) {
    this.image = image;
    return this;
  }

   /**
   * Get image
   * @return image
  **/
  @Schema(description = "")
  public ImageListing getImage() {
    return image;
  }

  public void setImage(ImageListing image) {
    this.image = image;
  }

  public HistoryListItem adPath(String adPath) {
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

  public HistoryListItem profileClass(List<ProfileClassEnum> profileClass) {
    this.profileClass = profileClass;
    return this;
  }

  /**
   * Creates the list lazily on the first add, so an instance built only by chaining gets a
   * non-null list. A list passed in earlier through profileClass or setProfileClass is appended to
   * in place.
   */
  public HistoryListItem addProfileClassItem(ProfileClassEnum profileClassItem) {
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
    // The runtime classes must match exactly, so a HistoryListItem never equals a plain
    // HistoryObject or a subclass instance, even with matching fields; super.equals then compares
    // the inherited fields.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    HistoryListItem historyListItem = (HistoryListItem) o;
    return Objects.equals(this.path, historyListItem.path) &&
        Objects.equals(this.isOnshelf, historyListItem.isOnshelf) &&
        Objects.equals(this.image, historyListItem.image) &&
        Objects.equals(this.adPath, historyListItem.adPath) &&
        Objects.equals(this.profileClass, historyListItem.profileClass) &&
        super.equals(o);
  }

  @Override
  public int hashCode() {
    // super.hashCode() is one input, so the inherited fields affect the hash in the same way they
    // affect equals.
    return Objects.hash(path, isOnshelf, image, adPath, profileClass, super.hashCode());
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class HistoryListItem {\n");
    // Nests the superclass's multi-line text, with its inner lines indented four spaces.
    sb.append("    ").append(toIndentedString(super.toString())).append("\n");
    sb.append("    path: ").append(toIndentedString(path)).append("\n");
    sb.append("    isOnshelf: ").append(toIndentedString(isOnshelf)).append("\n");
    sb.append("    image: ").append(toIndentedString(image)).append("\n");
    sb.append("    adPath: ").append(toIndentedString(adPath)).append("\n");
    sb.append("    profileClass: ").append(toIndentedString(profileClass)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    // A null field prints as the word null; otherwise every line break gains four spaces, so
    // "a\nb" becomes "a\n    b".
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

@Override
  public void writeToParcel(Parcel dest, int flags) {
    // Superclass fields are written first, matching the super(in) call in the Parcel constructor.
    super.writeToParcel(dest, flags);

    dest.writeValue(path);
    dest.writeValue(isOnshelf);
    dest.writeValue(image);
    dest.writeValue(adPath);
    dest.writeValue(profileClass);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Android uses this static CREATOR to rebuild instances; it delegates to the package-private
   * Parcel constructor.
   */
  public static final Parcelable.Creator<HistoryListItem> CREATOR
      = new Parcelable.Creator<HistoryListItem>() {
    @Override
    public HistoryListItem createFromParcel(Parcel in) {
      return new HistoryListItem(in);
    }

    @Override
    public HistoryListItem[] newArray(int size) {
      return new HistoryListItem[size];
    }
  };
}
