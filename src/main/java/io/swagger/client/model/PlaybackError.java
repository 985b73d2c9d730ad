/*
 * Carries the two string fields "result" and "resultcode" of a playback error payload, which Gson
 * reads through @SerializedName and callers can set with fluent or plain setters. Both stay null
 * when their keys are absent. The same two fields drive equals, hashCode, toString and the Parcel
 * round trip, where writeToParcel and the Parcel constructor must keep result first and resultcode
 * second.
 */
package io.swagger.client.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Objects;

/**
 * PlaybackError
 */


public class PlaybackError implements Parcelable {
  @SerializedName("result")
  private String result = null;

  @SerializedName("resultcode")
  private String resultcode = null;

  public PlaybackError() {
  }

  public PlaybackError result(String result) {
    this.result = result;
    return this;
  }

   /**
   * Get result
   * @return result
  **/
  @Schema(description = "")
  public String getResult() {
    return result;
  }

  public void setResult(String result) {
    this.result = result;
  }

  /**
   * Holds the code as a String, not a number, so a value such as "001" keeps its leading zeros and
   * comparisons are textual.
   */
  public PlaybackError resultcode(String resultcode) {
    this.resultcode = resultcode;
    return this;
  }

   /**
   * Get resultcode
   * @return resultcode
  **/
  @Schema(description = "")
  public String getResultcode() {
    return resultcode;
  }

  public void setResultcode(String resultcode) {
    this.resultcode = resultcode;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    PlaybackError playbackError = (PlaybackError) o;
    // Both fields must match; e.g. if result is equal but one resultcode is null and the other is
    // set, the result is false.
    return Objects.equals(this.result, playbackError.result) &&
        Objects.equals(this.resultcode, playbackError.resultcode);
  }

  @Override
  public int hashCode() {
    return Objects.hash(result, resultcode);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class PlaybackError {\n");
    sb.append("    result: ").append(toIndentedString(result)).append("\n");
    sb.append("    resultcode: ").append(toIndentedString(resultcode)).append("\n");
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
    // Only line breaks inside the value are indented; a single-line string is returned unchanged.
    return o.toString().replace("\n", "\n    ");
  }


    /**
     * readValue(null) uses the default class loader, which is enough for String values, and yields
     * null wherever writeValue stored null.
     */
    PlaybackError(Parcel in) {
        result = (String) in.readValue(null);
        resultcode = (String) in.readValue(null);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(result);
        dest.writeValue(resultcode);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<PlaybackError> CREATOR = new Parcelable.Creator<PlaybackError>() {
        @Override
        public PlaybackError createFromParcel(Parcel in) {
            return new PlaybackError(in);
        }

        @Override
        public PlaybackError[] newArray(int size) {
            return new PlaybackError[size];
        }
    };

}
