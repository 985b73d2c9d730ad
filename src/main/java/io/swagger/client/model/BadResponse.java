/*
 * Wraps an error reply made of a SearchHeader and a BadResponseError, which Gson fills from the
 * JSON keys header and error. It can also be passed between Android components as a Parcelable.
 * The nested objects are parcelled whole with writeValue and read back with their own class
 * loaders, in the same header-then-error order.
 */
package io.swagger.client.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Objects;

public class BadResponse implements Parcelable {
  
  @SerializedName("header")
  private SearchHeader header = null;

  @SerializedName("error")
  private BadResponseError error = null;

  public BadResponse () {}

  /**
   * Reads header first and then error, matching writeToParcel; each nested type's class loader is
   * passed so readValue can find the class to rebuild.
   */
  BadResponse(Parcel in) {
    header = (SearchHeader) in.readValue(SearchHeader.class.getClassLoader());
    error = (BadResponseError) in.readValue(BadResponseError.class.getClassLoader());
  }
 /**
   * Get header
   * @return header
  **/
  @Schema(description = "")
  public SearchHeader getHeader() {
    return header;
  }

  public void setHeader(SearchHeader header) {
    this.header = header;
  }

 /**
   * Get error
   * @return error
  **/
  @Schema(description = "")
  public BadResponseError getError() {
    return error;
  }

  public void setError(BadResponseError error) {
    this.error = error;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    BadResponse badResponse = (BadResponse) o;
    // Delegates to the nested objects' own equals, so the result depends on how SearchHeader and
    // BadResponseError define equality.
    return Objects.equals(this.header, badResponse.header) &&
        Objects.equals(this.error, badResponse.error);
  }

  public BadResponse header(SearchHeader header) {
    this.header = header;
    return this;
  }

  public BadResponse error(BadResponseError error) {
    this.error = error;
    return this;
  }

  @Override
  public int hashCode() {
    return Objects.hash(header, error);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class BadResponse {\n");
    
    sb.append("    header: ").append(toIndentedString(header)).append("\n");
    sb.append("    error: ").append(toIndentedString(error)).append("\n");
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
    // Indents each line after the first of a nested object's toString by four spaces, so its body
    // sits below the header or error label.
    return o.toString().replace("\n", "\n    ");
  }

   @Override
   public void writeToParcel(Parcel out, int flags) {
	// The order here must match the Parcel constructor: header, then error.
	out.writeValue(header);
	out.writeValue(error);
  }

  @Override
  public int describeContents() {
	return 0;
  }

  public static final Parcelable.Creator<BadResponse> CREATOR = new Parcelable.Creator<BadResponse>() {
	@Override
	public BadResponse createFromParcel(Parcel in) {
	  return new BadResponse(in);
	}

	@Override
	public BadResponse[] newArray(int size) {
	  return new BadResponse[size];
	}
  };
}
