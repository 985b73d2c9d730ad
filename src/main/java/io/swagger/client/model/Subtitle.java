package io.swagger.client.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import io.swagger.v3.oas.annotations.media.Schema;
import java.util.Objects;

/**
 * Subtitle
 */

public class Subtitle implements Parcelable {
  @SerializedName("language")
  private String language = null;

  @SerializedName("path")
  private String path = null;

  public Subtitle() {
  }

  Subtitle(Parcel in) {
    language = (String) in.readValue(null);
    path = (String) in.readValue(null);
  }

  public Subtitle language(String language) {
    this.language = language;
    return this;
  }

   /**
   * Get language
   * @return language
  **/
  @Schema(description = "")
  public String getLanguage() {
    return language;
  }

  public void setLanguage(String language) {
    this.language = language;
  }

  public Subtitle path(String path) {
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


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    Subtitle subtitle = (Subtitle) o;
    return Objects.equals(this.language, subtitle.language) &&
        Objects.equals(this.path, subtitle.path);
  }

  @Override
  public int hashCode() {
    return Objects.hash(language, path);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class Subtitle {\n");
    sb.append("    language: ").append(toIndentedString(language)).append("\n");
    sb.append("    path: ").append(toIndentedString(path)).append("\n");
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
    dest.writeValue(language);
    dest.writeValue(path);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<Subtitle> CREATOR = new Parcelable.Creator<Subtitle>() {
    @Override
    public Subtitle createFromParcel(Parcel in) {
      return new Subtitle(in);
    }

    @Override
    public Subtitle[] newArray(int size) {
      return new Subtitle[size];
    }
  };
}
