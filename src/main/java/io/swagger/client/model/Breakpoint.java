package io.swagger.client.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import io.swagger.v3.oas.annotations.media.Schema;
import java.math.BigDecimal;
import java.util.Objects;

/**
 * Breakpoint
 */

public class Breakpoint implements Parcelable {
  @SerializedName("time")
  private BigDecimal time = null;

  public Breakpoint() {
  }

  Breakpoint(Parcel in) {
    time = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
  }

  public Breakpoint time(BigDecimal time) {
    this.time = time;
    return this;
  }

   /**
   * Get time
   * @return time
  **/
  @Schema(description = "")
  public BigDecimal getTime() {
    return time;
  }

  public void setTime(BigDecimal time) {
    this.time = time;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    Breakpoint breakpoint = (Breakpoint) o;
    return Objects.equals(this.time, breakpoint.time);
  }

  @Override
  public int hashCode() {
    return Objects.hash(time);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class Breakpoint {\n");
    sb.append("    time: ").append(toIndentedString(time)).append("\n");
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
    dest.writeValue(time);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<Breakpoint> CREATOR = new Parcelable.Creator<Breakpoint>() {
    @Override
    public Breakpoint createFromParcel(Parcel in) {
      return new Breakpoint(in);
    }

    @Override
    public Breakpoint[] newArray(int size) {
      return new Breakpoint[size];
    }
  };
}
