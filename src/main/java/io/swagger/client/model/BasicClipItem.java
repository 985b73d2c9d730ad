/*
 * Describes one clip with an id, names under the JSON keys name_tc and name_en, and a nested
 * ImageListing, mapped by Gson from JSON. It can also be passed between Android components as a
 * Parcelable. Instances are filled through setters or the chainable clipId/nameTc/nameEn/image
 * methods, which return this. The Parcel constructor reads the fields in the same order
 * writeToParcel writes them: clipId, nameTc, nameEn, image.
 */
package io.swagger.client.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import io.swagger.v3.oas.annotations.media.Schema;

import java.math.BigDecimal;
import java.util.Objects;

public class BasicClipItem implements Parcelable {
  
  @SerializedName("clip_id")
  private BigDecimal clipId = null;

  @SerializedName("name_tc")
  private String nameTc = null;

  @SerializedName("name_en")
  private String nameEn = null;

  @SerializedName("image")
  private ImageListing image = null;

  public BasicClipItem () {}

  /**
   * Order must match writeToParcel. Strings are read with a null loader; the BigDecimal id and the
   * ImageListing get their own class loaders so readValue can rebuild them.
   */
  BasicClipItem(Parcel in) {
    clipId = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
    nameTc = (String) in.readValue(null);
    nameEn = (String) in.readValue(null);
    image = (ImageListing) in.readValue(ImageListing.class.getClassLoader());
  }
 /**
   * Clip ID
   * @return clipId
  **/
  @Schema(description = "")
  public BigDecimal getClipId() {
    // Returns null until set, because no field has a default and nothing checks for a missing id.
    return clipId;
  }

  public void setClipId(BigDecimal clipId) {
    this.clipId = clipId;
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

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Compares with getClass rather than instanceof, so subclasses never compare equal.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    BasicClipItem basicClipItem = (BasicClipItem) o;
    // Equality also depends on ImageListing.equals and on the BigDecimal scale of clipId, so ids
    // of 7 and 7.0 do not match.
    return Objects.equals(this.clipId, basicClipItem.clipId) &&
        Objects.equals(this.nameTc, basicClipItem.nameTc) &&
        Objects.equals(this.nameEn, basicClipItem.nameEn) &&
        Objects.equals(this.image, basicClipItem.image);
  }

  public BasicClipItem clipId(BigDecimal clipId) {
    this.clipId = clipId;
    return this;
  }

  public BasicClipItem nameTc(String nameTc) {
    this.nameTc = nameTc;
    return this;
  }

  public BasicClipItem nameEn(String nameEn) {
    this.nameEn = nameEn;
    return this;
  }

  public BasicClipItem image(ImageListing image) {
    this.image = image;
    return this;
  }

  @Override
  public int hashCode() {
    // Hashes the same four fields that equals compares, so equal objects get equal hashes.
    return Objects.hash(clipId, nameTc, nameEn, image);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class BasicClipItem {\n");
    
    sb.append("    clipId: ").append(toIndentedString(clipId)).append("\n");
    sb.append("    nameTc: ").append(toIndentedString(nameTc)).append("\n");
    sb.append("    nameEn: ").append(toIndentedString(nameEn)).append("\n");
    // The nested image's multi-line toString is shifted by toIndentedString, so its lines stay
    // four spaces in.
    sb.append("    image: ").append(toIndentedString(image)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

   @Override
   public void writeToParcel(Parcel out, int flags) {
	// Field order here is the contract the Parcel constructor relies on; changing one side alone
	// breaks reading.
	out.writeValue(clipId);
	out.writeValue(nameTc);
	out.writeValue(nameEn);
	out.writeValue(image);
  }

  @Override
  public int describeContents() {
	return 0;
  }

  public static final Parcelable.Creator<BasicClipItem> CREATOR = new Parcelable.Creator<BasicClipItem>() {
	@Override
	public BasicClipItem createFromParcel(Parcel in) {
	  // Rebuilds an instance through the package-private Parcel constructor.
	  return new BasicClipItem(in);
	}

	@Override
	public BasicClipItem[] newArray(int size) {
	  return new BasicClipItem[size];
	}
  };
}
