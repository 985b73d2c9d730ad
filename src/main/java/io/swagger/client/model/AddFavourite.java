/*
 * Holds a favourite request whose three fields Gson maps to and from the JSON keys type, ref and
 * ad_path, and which can also be passed between Android components as a Parcelable. Fields are set
 * through the plain setters or through the chainable type/ref/adPath methods, which return the
 * same instance. writeToParcel and the Parcel constructor must handle the fields in the same
 * order, because a Parcel is read back by position.
 */
package io.swagger.client.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import io.swagger.v3.oas.annotations.media.Schema;

import java.math.BigDecimal;
import java.util.Objects;

public class AddFavourite implements Parcelable {
  
  @SerializedName("type")
  private String type = null;

  @SerializedName("ref")
  private BigDecimal ref = null;

  @SerializedName("ad_path")
  private String adPath = null;

  public AddFavourite () {}

  /**
   * Reads the fields in the order writeToParcel wrote them. Strings need no class loader, so null
   * is passed; BigDecimal's loader is given so the Serializable ref can be rebuilt.
   */
  AddFavourite(Parcel in) {
    type = (String) in.readValue(null);
    ref = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
    adPath = (String) in.readValue(null);
  }
 /**
   * Get type
   * @return type
  **/
  @Schema(description = "", required = true)
  public String getType() {
    // Returns null until set; required in @Schema is only metadata, and nothing in this class
    // rejects a null type.
    return type;
  }

  public void setType(String type) {
    this.type = type;
  }

 /**
   * Get ref
   * @return ref
  **/
  @Schema(description = "", required = true)
  public BigDecimal getRef() {
    return ref;
  }

  public void setRef(BigDecimal ref) {
    this.ref = ref;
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

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Compares with getClass rather than instanceof, so an instance of a subclass never equals an
    // AddFavourite.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    AddFavourite addFavourite = (AddFavourite) o;
    // BigDecimal.equals also compares scale, so refs of 1.0 and 1.00 make two otherwise identical
    // objects unequal.
    return Objects.equals(this.type, addFavourite.type) &&
        Objects.equals(this.ref, addFavourite.ref) &&
        Objects.equals(this.adPath, addFavourite.adPath);
  }

  public AddFavourite type(String type) {
    this.type = type;
    return this;
  }

  public AddFavourite ref(BigDecimal ref) {
    this.ref = ref;
    return this;
  }

  public AddFavourite adPath(String adPath) {
    this.adPath = adPath;
    return this;
  }

  @Override
  public int hashCode() {
    // Hashes the same three fields that equals compares, so equal objects get equal hashes.
    return Objects.hash(type, ref, adPath);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class AddFavourite {\n");
    
    sb.append("    type: ").append(toIndentedString(type)).append("\n");
    sb.append("    ref: ").append(toIndentedString(ref)).append("\n");
    sb.append("    adPath: ").append(toIndentedString(adPath)).append("\n");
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
    // For example, a value of "a\nb" becomes "a\n    b", so later lines line up under the field
    // label.
    return o.toString().replace("\n", "\n    ");
  }

   @Override
   public void writeToParcel(Parcel out, int flags) {
	out.writeValue(type);
	out.writeValue(ref);
	out.writeValue(adPath);
  }

  @Override
  public int describeContents() {
	return 0;
  }

  public static final Parcelable.Creator<AddFavourite> CREATOR = new Parcelable.Creator<AddFavourite>() {
	@Override
	public AddFavourite createFromParcel(Parcel in) {
	  return new AddFavourite(in);
	}

	@Override
	public AddFavourite[] newArray(int size) {
	  return new AddFavourite[size];
	}
  };
}
