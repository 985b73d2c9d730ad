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
 * ProfilePreferenceList
 */

public class ProfilePreferenceList implements Parcelable {
  @SerializedName("tags")
  private List<BasicTagObject> tags = null;

  public ProfilePreferenceList() {
  }

  ProfilePreferenceList(Parcel in) {
    tags = (List<BasicTagObject>) in.readValue(BasicTagObject.class.getClassLoader());
  }

  public ProfilePreferenceList tags(List<BasicTagObject> tags) {
    this.tags = tags;
    return this;
  }

  public ProfilePreferenceList addTagsItem(BasicTagObject tagsItem) {
    if (this.tags == null) {
      this.tags = new ArrayList<BasicTagObject>();
    }
    this.tags.add(tagsItem);
    return this;
  }

   /**
   * Get tags
   * @return tags
  **/
  @Schema(description = "")
  public List<BasicTagObject> getTags() {
    return tags;
  }

  public void setTags(List<BasicTagObject> tags) {
    this.tags = tags;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ProfilePreferenceList profilePreferenceList = (ProfilePreferenceList) o;
    return Objects.equals(this.tags, profilePreferenceList.tags);
  }

  @Override
  public int hashCode() {
    return Objects.hash(tags);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class ProfilePreferenceList {\n");
    sb.append("    tags: ").append(toIndentedString(tags)).append("\n");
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

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeValue(tags);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<ProfilePreferenceList> CREATOR = new Parcelable.Creator<ProfilePreferenceList>() {
    @Override
    public ProfilePreferenceList createFromParcel(Parcel in) {
      return new ProfilePreferenceList(in);
    }

    @Override
    public ProfilePreferenceList[] newArray(int size) {
      return new ProfilePreferenceList[size];
    }
  };

  /**
   * Gets or Sets ProfileClassEnum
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

    @Override
    public String toString() {
      return String.valueOf(value);
    }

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
        jsonWriter.value(enumeration.getValue());
      }

      @Override
      public ProfileClassEnum read(final JsonReader jsonReader) throws IOException {
        String value = jsonReader.nextString();
        return ProfileClassEnum.fromValue(String.valueOf(value));
      }
    }
  }
}
