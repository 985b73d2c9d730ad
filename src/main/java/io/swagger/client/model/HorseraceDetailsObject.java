/*
 * Carries one detail entry made of a race number held as BigDecimal and two strings for an image
 * type and an image URL, mapped by Gson from "race_no", "image_type" and "image_url". The three
 * fields are written to a Parcel in the order raceNo, imageType, imageUrl and read back in that
 * order by the package-private constructor, which CREATOR calls. equals, hashCode and toString all
 * cover the same three fields. No field is checked here, so any of them may be null.
 */
package io.swagger.client.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import io.swagger.v3.oas.annotations.media.Schema;

import java.math.BigDecimal;
import java.util.Objects;

/**
 * HorseraceDetailsObject
 */


public class HorseraceDetailsObject implements Parcelable {
  /**
   * BigDecimal keeps the number exactly as the JSON gave it, fractional or whole, without passing
   * through a double.
   */
  @SerializedName("race_no")
  private BigDecimal raceNo = null;

  @SerializedName("image_type")
  private String imageType = null;

  @SerializedName("image_url")
  private String imageUrl = null;

  public HorseraceDetailsObject() {
  }

  /**
   * Returns this so calls can be chained, e.g. new HorseraceDetailsObject().raceNo(n).imageUrl(u).
   */
  public HorseraceDetailsObject raceNo(BigDecimal raceNo) {
    this.raceNo = raceNo;
    return this;
  }

   /**
   * Get raceNo
   * @return raceNo
  **/
  @Schema(description = "")
  public BigDecimal getRaceNo() {
    return raceNo;
  }

  public void setRaceNo(BigDecimal raceNo) {
    this.raceNo = raceNo;
  }

  public HorseraceDetailsObject imageType(String imageType) {
    this.imageType = imageType;
    return this;
  }

   /**
   * Get imageType
   * @return imageType
  **/
  @Schema(description = "")
  public String getImageType() {
    return imageType;
  }

  public void setImageType(String imageType) {
    this.imageType = imageType;
  }

  public HorseraceDetailsObject imageUrl(String imageUrl) {
    this.imageUrl = imageUrl;
    return this;
  }

   /**
   * Get imageUrl
   * @return imageUrl
  **/
  @Schema(description = "")
  public String getImageUrl() {
    return imageUrl;
  }

  public void setImageUrl(String imageUrl) {
    this.imageUrl = imageUrl;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    HorseraceDetailsObject horseraceDetailsObject = (HorseraceDetailsObject) o;
    // raceNo is compared with BigDecimal.equals, which also compares scale, so 1 and 1.0 are not
    // equal here.
    return Objects.equals(this.raceNo, horseraceDetailsObject.raceNo) &&
        Objects.equals(this.imageType, horseraceDetailsObject.imageType) &&
        Objects.equals(this.imageUrl, horseraceDetailsObject.imageUrl);
  }

  @Override
  public int hashCode() {
    // Stays consistent with equals because BigDecimal.hashCode also depends on scale.
    return Objects.hash(raceNo, imageType, imageUrl);
  }


  @Override
  public String toString() {
    java.lang.StringBuilder sb = new java.lang.StringBuilder();
    sb.append("class HorseraceDetailsObject {\n");
    
    sb.append("    raceNo: ").append(toIndentedString(raceNo)).append("\n");
    sb.append("    imageType: ").append(toIndentedString(imageType)).append("\n");
    sb.append("    imageUrl: ").append(toIndentedString(imageUrl)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private java.lang.String toIndentedString(java.lang.Object o) {
    if (o == null) {
      return "null";
    }
    // A null field prints as "null" instead of throwing.
    return o.toString().replace("\n", "\n    ");
  }

  public static final Parcelable.Creator<HorseraceDetailsObject> CREATOR = new Parcelable.Creator<HorseraceDetailsObject>() {
    @Override
    public HorseraceDetailsObject createFromParcel(Parcel source) {
        return new HorseraceDetailsObject(source);
    }

    @Override
    public HorseraceDetailsObject[] newArray(int size) {
        return new HorseraceDetailsObject[size];
    }
};

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // writeValue tags each value with its type so readValue can restore it; a BigDecimal goes
    // through the Serializable path.
    dest.writeValue(this.raceNo);
    dest.writeValue(this.imageType);
    dest.writeValue(this.imageUrl);
}

  HorseraceDetailsObject(Parcel in) {
    // The BigDecimal class loader is passed to resolve the first value written.
    this.raceNo = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
    // Strings need no class loader, so null is passed.
    this.imageType = (String) in.readValue(null);
    this.imageUrl = (String) in.readValue(null);
}

  @Override
  public int describeContents() {
      // 0 means the parcel holds no file descriptors.
      return 0;
}
}
