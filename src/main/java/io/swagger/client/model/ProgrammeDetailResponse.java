package io.swagger.client.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import io.swagger.v3.oas.annotations.media.Schema;
import java.util.Objects;

/**
 * ProgrammeDetailResponse
 */

public class ProgrammeDetailResponse extends ProgrammeDetailsObject implements Parcelable {
  public ProgrammeDetailResponse() {
  }

  ProgrammeDetailResponse(Parcel in) {
    super(in);
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ProgrammeDetailResponse programmeDetailResponse = (ProgrammeDetailResponse) o;
    return super.equals(o);
  }

  @Override
  public int hashCode() {
    return Objects.hash(super.hashCode());
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class ProgrammeDetailResponse {\n");
    sb.append("    ").append(toIndentedString(super.toString())).append("\n");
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
    super.writeToParcel(dest, flags);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<ProgrammeDetailResponse> CREATOR = new Parcelable.Creator<ProgrammeDetailResponse>() {
    @Override
    public ProgrammeDetailResponse createFromParcel(Parcel in) {
      return new ProgrammeDetailResponse(in);
    }

    @Override
    public ProgrammeDetailResponse[] newArray(int size) {
      return new ProgrammeDetailResponse[size];
    }
  };
}
