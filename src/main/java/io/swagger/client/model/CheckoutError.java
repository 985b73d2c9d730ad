package io.swagger.client.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import io.swagger.v3.oas.annotations.media.Schema;
import java.util.Objects;

/**
 * CheckoutError
 */

public class CheckoutError implements Parcelable {
  @SerializedName("error_code")
  private String errorCode = null;

  @SerializedName("error_message")
  private String errorMessage = null;

  public CheckoutError() {
  }

  CheckoutError(Parcel in) {
    errorCode = (String) in.readValue(null);
    errorMessage = (String) in.readValue(null);
  }

  public CheckoutError errorCode(String errorCode) {
    this.errorCode = errorCode;
    return this;
  }

   /**
   * Get errorCode
   * @return errorCode
  **/
  @Schema(description = "")
  public String getErrorCode() {
    return errorCode;
  }

  public void setErrorCode(String errorCode) {
    this.errorCode = errorCode;
  }

  public CheckoutError errorMessage(String errorMessage) {
    this.errorMessage = errorMessage;
    return this;
  }

   /**
   * Get errorMessage
   * @return errorMessage
  **/
  @Schema(description = "")
  public String getErrorMessage() {
    return errorMessage;
  }

  public void setErrorMessage(String errorMessage) {
    this.errorMessage = errorMessage;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    CheckoutError checkoutError = (CheckoutError) o;
    return Objects.equals(this.errorCode, checkoutError.errorCode) &&
        Objects.equals(this.errorMessage, checkoutError.errorMessage);
  }

  @Override
  public int hashCode() {
    return Objects.hash(errorCode, errorMessage);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class CheckoutError {\n");
    sb.append("    errorCode: ").append(toIndentedString(errorCode)).append("\n");
    sb.append("    errorMessage: ").append(toIndentedString(errorMessage)).append("\n");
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
    dest.writeValue(errorCode);
    dest.writeValue(errorMessage);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<CheckoutError> CREATOR = new Parcelable.Creator<CheckoutError>() {
    @Override
    public CheckoutError createFromParcel(Parcel in) {
      return new CheckoutError(in);
    }

    @Override
    public CheckoutError[] newArray(int size) {
      return new CheckoutError[size];
    }
  };
}
