/*
 * Request body pairing a numeric content id with a text value named cio, serialized by Gson under
 * the keys contentid and cio and passed between Android components as a Parcelable. Equality,
 * hashing and debug text use both fields, and the Parcel write and read steps must keep the same
 * order.
 */
package io.swagger.client.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import io.swagger.v3.oas.annotations.media.Schema;

import java.math.BigDecimal;
import java.util.Objects;

public class DrmPlaybackBody implements Parcelable {
  @SerializedName("contentid")
  private BigDecimal contentid = null;

  @SerializedName("cio")
  private String cio = null;

  public DrmPlaybackBody() {
  }

  @Schema(description = "")
  public BigDecimal getContentid() {
    return contentid;
  }

  public void setContentid(BigDecimal contentid) {
    this.contentid = contentid;
  }

  @Schema(description = "")
  public String getCio() {
    return cio;
  }

  public void setCio(String cio) {
    this.cio = cio;
  }


  /**
   * BigDecimal.equals also compares scale, so ids 1.0 and 1.00 make two bodies unequal even though
   * the numbers match.
   */
  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    DrmPlaybackBody drmPlaybackBody = (DrmPlaybackBody) o;
    return Objects.equals(this.contentid, drmPlaybackBody.contentid) &&
        Objects.equals(this.cio, drmPlaybackBody.cio);
  }

  @Override
  public int hashCode() {
    return Objects.hash(contentid, cio);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class DrmPlaybackBody {\n");
    
    sb.append("    contentid: ").append(toIndentedString(contentid)).append("\n");
    sb.append("    cio: ").append(toIndentedString(cio)).append("\n");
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

  /**
   * contentid goes first and cio second, and the Parcel constructor must read them back in that
   * order; writeValue stores the BigDecimal as a Serializable.
   */
  @Override
  public void writeToParcel(Parcel out, int flags) {
    out.writeValue(contentid);
    out.writeValue(cio);
  }

  public static final Parcelable.Creator<DrmPlaybackBody> CREATOR = new Parcelable.Creator<DrmPlaybackBody>() {
    public DrmPlaybackBody createFromParcel(Parcel in) {
      return new DrmPlaybackBody(in);
    }

    public DrmPlaybackBody[] newArray(int size) {
      return new DrmPlaybackBody[size];
    }
  };

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * The BigDecimal is restored through Java deserialization, so a class loader is passed for it,
   * while the String needs none.
   */
  DrmPlaybackBody(Parcel in) {
    contentid = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
    cio = (String) in.readValue(null);
  }

  /**
   * Chainable setters return this, as in new DrmPlaybackBody().contentid(new
   * BigDecimal(5)).cio("x").
   */
  public DrmPlaybackBody contentid(BigDecimal contentid){
    this.contentid = contentid;
    return this;
  }

  public DrmPlaybackBody cio(String cio){
    this.cio = cio;
    return this;
  }

}
