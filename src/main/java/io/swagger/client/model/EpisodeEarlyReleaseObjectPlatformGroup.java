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
 * EpisodeEarlyReleaseObjectPlatformGroup
 */

public class EpisodeEarlyReleaseObjectPlatformGroup implements Parcelable {
  @SerializedName("platform")
  private List<PlatformEnum> platform = null;

  @SerializedName("name")
  private String name = null;

  public EpisodeEarlyReleaseObjectPlatformGroup() {
  }

  EpisodeEarlyReleaseObjectPlatformGroup(Parcel in) {
    platform = (List<PlatformEnum>) in.readValue(null);
    name = (String) in.readValue(null);
  }

  public EpisodeEarlyReleaseObjectPlatformGroup platform(List<PlatformEnum> platform) {
    this.platform = platform;
    return this;
  }

  public EpisodeEarlyReleaseObjectPlatformGroup addPlatformItem(PlatformEnum platformItem) {
    if (this.platform == null) {
      this.platform = new ArrayList<PlatformEnum>();
    }
    this.platform.add(platformItem);
    return this;
  }

   /**
   * Get platform
   * @return platform
  **/
  @Schema(description = "")
  public List<PlatformEnum> getPlatform() {
    return platform;
  }

  public void setPlatform(List<PlatformEnum> platform) {
    this.platform = platform;
  }

  public EpisodeEarlyReleaseObjectPlatformGroup name(String name) {
    this.name = name;
    return this;
  }

   /**
   * Get name
   * @return name
  **/
  @Schema(description = "")
  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    EpisodeEarlyReleaseObjectPlatformGroup episodeEarlyReleaseObjectPlatformGroup = (EpisodeEarlyReleaseObjectPlatformGroup) o;
    return Objects.equals(this.platform, episodeEarlyReleaseObjectPlatformGroup.platform) &&
        Objects.equals(this.name, episodeEarlyReleaseObjectPlatformGroup.name);
  }

  @Override
  public int hashCode() {
    return Objects.hash(platform, name);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class EpisodeEarlyReleaseObjectPlatformGroup {\n");
    sb.append("    platform: ").append(toIndentedString(platform)).append("\n");
    sb.append("    name: ").append(toIndentedString(name)).append("\n");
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
    dest.writeValue(platform);
    dest.writeValue(name);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<EpisodeEarlyReleaseObjectPlatformGroup> CREATOR = new Parcelable.Creator<EpisodeEarlyReleaseObjectPlatformGroup>() {
    @Override
    public EpisodeEarlyReleaseObjectPlatformGroup createFromParcel(Parcel in) {
      return new EpisodeEarlyReleaseObjectPlatformGroup(in);
    }

    @Override
    public EpisodeEarlyReleaseObjectPlatformGroup[] newArray(int size) {
      return new EpisodeEarlyReleaseObjectPlatformGroup[size];
    }
  };

  /**
   * Gets or Sets PlatformEnum
   */
  @JsonAdapter(PlatformEnum.Adapter.class)
  public enum PlatformEnum {
    ANDROID_TV("android_tv"),
    ANDROID("android"),
    STB("stb");

    private String value;

    PlatformEnum(String value) {
      this.value = value;
    }

    public String getValue() {
      return value;
    }

    @Override
    public String toString() {
      return String.valueOf(value);
    }

    public static PlatformEnum fromValue(String text) {
      for (PlatformEnum b : PlatformEnum.values()) {
        if (String.valueOf(b.value).equals(text)) {
          return b;
        }
      }
      return null;
    }

    public static class Adapter extends TypeAdapter<PlatformEnum> {
      @Override
      public void write(final JsonWriter jsonWriter, final PlatformEnum enumeration) throws IOException {
        jsonWriter.value(enumeration.getValue());
      }

      @Override
      public PlatformEnum read(final JsonReader jsonReader) throws IOException {
        String value = jsonReader.nextString();
        return PlatformEnum.fromValue(String.valueOf(value));
      }
    }
  }
}
