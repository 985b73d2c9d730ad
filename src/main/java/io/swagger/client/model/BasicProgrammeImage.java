package io.swagger.client.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Objects;

/**
 * BasicProgrammeImage
 */

public class BasicProgrammeImage extends BasicProgramme implements Parcelable {
  /**
   * Adds one image to the fields inherited from BasicProgramme. Gson fills it from the JSON key
   * "image", and it stays null when that key is missing.
   */
  @SerializedName("image")
  private ImageListing image = null;

  public BasicProgrammeImage() {
  }

  /**
   * Returns this, so it can be chained with the inherited fluent setters.
   */
  public BasicProgrammeImage image(ImageListing image) {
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


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // getClass() is used rather than instanceof, so a plain BasicProgramme with the same inherited
    // fields is never equal to this subclass.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    BasicProgrammeImage basicProgrammeImage = (BasicProgrammeImage) o;
    return Objects.equals(this.image, basicProgrammeImage.image) &&
        super.equals(o);
  }

  @Override
  public int hashCode() {
    // Mixes in super.hashCode() so the hash covers the same fields that equals compares.
    return Objects.hash(image, super.hashCode());
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class BasicProgrammeImage {\n");
    sb.append("    ").append(toIndentedString(super.toString())).append("\n");
    sb.append("    image: ").append(toIndentedString(image)).append("\n");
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
	  // Parent fields go first. The Parcel constructor calls super(in) before it reads image, and
	  // the two orders must match or every later read is shifted.
	  super.writeToParcel(dest, flags);

	  dest.writeValue(image);
  }

  /**
   * Static creator used to create instances of this class from a {@link Parcel}.
   */
  public static final Creator<BasicProgrammeImage> CREATOR = new Creator<BasicProgrammeImage>() {
	  @Override
	  public BasicProgrammeImage createFromParcel(final Parcel in) {
		  return new BasicProgrammeImage(in);
	  }

	  @Override
	  public BasicProgrammeImage[] newArray(final int size) {
		  return new BasicProgrammeImage[size];
	  }
  };

  /**
   * Constructor used by {@link #CREATOR}.
   *
   * @param in A parcel containing the state of a {@link BasicProgrammeImage}.
   */
  BasicProgrammeImage(final Parcel in) {
	  super(in);

	  image = (ImageListing) in.readValue(ImageListing.class.getClassLoader());
  }

  @Override
  public int describeContents() {
	  // No special objects/descriptors.
	  return 0;
  }
}
