/*
 * Holds six independent string values named for portrait and landscape in small, medium and large,
 * each mapped by Gson from the JSON key in its SerializedName and null when that key is absent.
 * Each field has a chained setter that returns the same object, a getter and a plain setter, and
 * none of them touches another field. equals and hashCode cover all six fields, and toString
 * prints them one per line. Parcelable support writes and reads the six values in one fixed order
 * so the object can pass between Android components.
 */
package io.swagger.client.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Objects;

public class ImageListing implements Parcelable {
  @SerializedName("portrait_small")
  private String portraitSmall = null;

  @SerializedName("portrait_medium")
  private String portraitMedium = null;

  @SerializedName("portrait_large")
  private String portraitLarge = null;

  @SerializedName("landscape_small")
  private String landscapeSmall = null;

  @SerializedName("landscape_medium")
  private String landscapeMedium = null;

  @SerializedName("landscape_large")
  private String landscapeLarge = null;

  /**
   * Returns this so calls can be chained; for example new
   * ImageListing().portraitSmall(a).landscapeLarge(b) sets two fields and leaves the other four
   * null.
   */
  public ImageListing portraitSmall(String portraitSmall) {
    this.portraitSmall = portraitSmall;
    return this;
  }

   /**
   * Get portraitSmall
   * @return portraitSmall
  **/
  @Schema(description = "")
  public String getPortraitSmall() {
    return portraitSmall;
  }

  public void setPortraitSmall(String portraitSmall) {
    this.portraitSmall = portraitSmall;
  }

  public ImageListing portraitMedium(String portraitMedium) {
    this.portraitMedium = portraitMedium;
    return this;
  }

   /**
   * Get portraitMedium
   * @return portraitMedium
  **/
  @Schema(description = "")
  public String getPortraitMedium() {
    return portraitMedium;
  }

  public void setPortraitMedium(String portraitMedium) {
    this.portraitMedium = portraitMedium;
  }

  public ImageListing portraitLarge(String portraitLarge) {
    this.portraitLarge = portraitLarge;
    return this;
  }

   /**
   * Get portraitLarge
   * @return portraitLarge
  **/
  @Schema(description = "")
  public String getPortraitLarge() {
    return portraitLarge;
  }

  public void setPortraitLarge(String portraitLarge) {
    this.portraitLarge = portraitLarge;
  }

  public ImageListing landscapeSmall(String landscapeSmall) {
    this.landscapeSmall = landscapeSmall;
    return this;
  }

   /**
   * Get landscapeSmall
   * @return landscapeSmall
  **/
  @Schema(description = "")
  public String getLandscapeSmall() {
    return landscapeSmall;
  }

  public void setLandscapeSmall(String landscapeSmall) {
    this.landscapeSmall = landscapeSmall;
  }

  public ImageListing landscapeMedium(String landscapeMedium) {
    this.landscapeMedium = landscapeMedium;
    return this;
  }

   /**
   * Get landscapeMedium
   * @return landscapeMedium
  **/
  @Schema(description = "")
  public String getLandscapeMedium() {
    return landscapeMedium;
  }

  public void setLandscapeMedium(String landscapeMedium) {
    this.landscapeMedium = landscapeMedium;
  }

  public ImageListing landscapeLarge(String landscapeLarge) {
    this.landscapeLarge = landscapeLarge;
    return this;
  }

   /**
   * Get landscapeLarge
   * @return landscapeLarge
  **/
  @Schema(description = "")
  public String getLandscapeLarge() {
    return landscapeLarge;
  }

  public void setLandscapeLarge(String landscapeLarge) {
    this.landscapeLarge = landscapeLarge;
  }


  /**
   * Two listings are equal only when they are of exactly the same class and all six fields match,
   * with two nulls counting as equal. Because getClass is used, a subclass instance never equals
   * this type.
   */
  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ImageListing imageListing = (ImageListing) o;
    return Objects.equals(this.portraitSmall, imageListing.portraitSmall) &&
            Objects.equals(this.portraitMedium, imageListing.portraitMedium) &&
            Objects.equals(this.portraitLarge, imageListing.portraitLarge) &&
            Objects.equals(this.landscapeSmall, imageListing.landscapeSmall) &&
            Objects.equals(this.landscapeMedium, imageListing.landscapeMedium) &&
            Objects.equals(this.landscapeLarge, imageListing.landscapeLarge);
  }

  /**
   * Hashes the same six fields that equals compares, so equal listings hash alike. Changing a
   * field after the object is placed in a hash-based collection changes its hash.
   */
  @Override
  public int hashCode() {
    return Objects.hash(portraitSmall, portraitMedium, portraitLarge, landscapeSmall, landscapeMedium, landscapeLarge);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    // Each field goes on its own line, indented four spaces, and a missing value is shown as null.
    sb.append("class ImageListing {\n");
    
    sb.append("    portraitSmall: ").append(toIndentedString(portraitSmall)).append("\n");
    sb.append("    portraitMedium: ").append(toIndentedString(portraitMedium)).append("\n");
    sb.append("    portraitLarge: ").append(toIndentedString(portraitLarge)).append("\n");
    sb.append("    landscapeSmall: ").append(toIndentedString(landscapeSmall)).append("\n");
    sb.append("    landscapeMedium: ").append(toIndentedString(landscapeMedium)).append("\n");
    sb.append("    landscapeLarge: ").append(toIndentedString(landscapeLarge)).append("\n");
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
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The six values are written in this exact order. The Parcel constructor reads them by
        // position, so swapping two lines here without the matching change there would put each
        // value into the wrong field.
        dest.writeValue(this.portraitSmall);
        dest.writeValue(this.portraitMedium);
        dest.writeValue(this.portraitLarge);
        dest.writeValue(this.landscapeSmall);
        dest.writeValue(this.landscapeMedium);
        dest.writeValue(this.landscapeLarge);
    }

    public ImageListing() {
    }

    ImageListing(Parcel in) {
        // Strings need no custom class loader, so null is passed for each read.
        this.portraitSmall = (String) in.readValue(null);
        this.portraitMedium = (String) in.readValue(null);
        this.portraitLarge = (String) in.readValue(null);
        this.landscapeSmall = (String) in.readValue(null);
        this.landscapeMedium = (String) in.readValue(null);
        this.landscapeLarge = (String) in.readValue(null);
    }

    /**
     * Android finds this static field by name to rebuild an ImageListing from a Parcel; newArray
     * supplies typed arrays when arrays of listings are unparcelled.
     */
    public static final Creator<ImageListing> CREATOR = new Creator<ImageListing>() {
        @Override
        public ImageListing createFromParcel(Parcel source) {
            return new ImageListing(source);
        }

        @Override
        public ImageListing[] newArray(int size) {
            return new ImageListing[size];
        }
    };
}
