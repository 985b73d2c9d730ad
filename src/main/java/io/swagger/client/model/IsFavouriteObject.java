/*
 * Holds a Boolean favourite flag, an ad path string and a list of profile class strings, each
 * mapped by Gson from the JSON key in its SerializedName. Values are set through chained methods
 * that return the same object or through plain setters, and addProfileClassItem builds the list on
 * first use. equals, hashCode and toString cover all three fields. Parcelable support writes and
 * reads the three fields in one fixed order.
 */
package io.swagger.client.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class IsFavouriteObject implements Parcelable {
  /**
   * A boxed Boolean, so a missing key stays null and is kept apart from false.
   */
  @SerializedName("is_favourite")
  private Boolean isFavourite = null;

  @SerializedName("ad_path")
  private String adPath = null;

  @SerializedName("profile_class")
  private List<String> profileClass = null;

  public IsFavouriteObject isFavourite(Boolean isFavourite) {
    this.isFavourite = isFavourite;
    return this;
  }

   /**
   * Get isFavourite
   * @return isFavourite
  **/
  @Schema(description = "")
  public Boolean isIsFavourite() {
    // May return null as well as true or false, so unboxing the result directly can throw
    // NullPointerException.
    return isFavourite;
  }

  public void setIsFavourite(Boolean isFavourite) {
    this.isFavourite = isFavourite;
  }

  public IsFavouriteObject adPath(String adPath) {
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

  public IsFavouriteObject profileClass(List<String> profileClass) {
    this.profileClass = profileClass;
    return this;
  }

  /**
   * Creates an ArrayList only while the list is null, so adding "a" and then "b" to a fresh object
   * gives [a, b]. A list supplied earlier is appended to in place.
   */
  public IsFavouriteObject addProfileClassItem(String profileClassItem) {
    if (this.profileClass == null) {
      this.profileClass = new ArrayList<String>();
    }
    this.profileClass.add(profileClassItem);
    return this;
  }

   /**
   * Get profileClass
   * @return profileClass
  **/
  @Schema(description = "")
  public List<String> getProfileClass() {
    return profileClass;
  }

  public void setProfileClass(List<String> profileClass) {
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
    IsFavouriteObject isFavouriteObject = (IsFavouriteObject) o;
    // The lists are compared element by element in order, so the same strings in a different order
    // make the objects unequal.
    return Objects.equals(this.isFavourite, isFavouriteObject.isFavourite) &&
            Objects.equals(this.adPath, isFavouriteObject.adPath) &&
            Objects.equals(this.profileClass, isFavouriteObject.profileClass);
  }

  @Override
  public int hashCode() {
    return Objects.hash(isFavourite, adPath, profileClass);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class IsFavouriteObject {\n");
    
    sb.append("    isFavourite: ").append(toIndentedString(isFavourite)).append("\n");
    sb.append("    adPath: ").append(toIndentedString(adPath)).append("\n");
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


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the reads in the Parcel constructor: flag, then ad path, then
        // list.
        dest.writeValue(this.isFavourite);
        dest.writeValue(this.adPath);
        dest.writeValue(this.profileClass);
    }

    public IsFavouriteObject() {
    }

    IsFavouriteObject(Parcel in) {
        this.isFavourite = (Boolean) in.readValue(null);
        this.adPath = (String) in.readValue(null);
        // The list holds only strings, so no custom class loader is needed and null is passed.
        this.profileClass = (List<String>) in.readValue(null);
    }

    public static final Creator<IsFavouriteObject> CREATOR = new Creator<IsFavouriteObject>() {
        @Override
        public IsFavouriteObject createFromParcel(Parcel source) {
            return new IsFavouriteObject(source);
        }

        @Override
        public IsFavouriteObject[] newArray(int size) {
            return new IsFavouriteObject[size];
        }
    };
}
