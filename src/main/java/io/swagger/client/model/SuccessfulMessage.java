package io.swagger.client.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import io.swagger.v3.oas.annotations.media.Schema;
import java.util.Objects;

/**
 * SuccessfulMessage
 */

public class SuccessfulMessage implements Parcelable {
  @SerializedName("Message")
  private String message = null;

  public SuccessfulMessage() {
  }

  SuccessfulMessage(Parcel in) {
    message = (String) in.readValue(null);
  }

  public SuccessfulMessage message(String message) {
    this.message = message;
    return this;
  }

   /**
   * Get message
   * @return message
  **/
  @Schema(description = "")
  public String getMessage() {
    return message;
  }

  public void setMessage(String message) {
    this.message = message;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    SuccessfulMessage successfulMessage = (SuccessfulMessage) o;
    return Objects.equals(this.message, successfulMessage.message);
  }

  @Override
  public int hashCode() {
    return Objects.hash(message);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class SuccessfulMessage {\n");
    sb.append("    message: ").append(toIndentedString(message)).append("\n");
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
    dest.writeValue(message);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<SuccessfulMessage> CREATOR = new Parcelable.Creator<SuccessfulMessage>() {
    @Override
    public SuccessfulMessage createFromParcel(Parcel in) {
      return new SuccessfulMessage(in);
    }

    @Override
    public SuccessfulMessage[] newArray(int size) {
      return new SuccessfulMessage[size];
    }
  };
}
