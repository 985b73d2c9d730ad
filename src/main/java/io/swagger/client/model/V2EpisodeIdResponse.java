/*
 * Holds a decimal programme id together with three EpisodeObject values under the JSON keys
 * programme_id, prevEpisode, currEpisode and nextEpisode. Each field can be null on its own, and
 * equals, hashCode, toString and the parcel methods all treat null as an ordinary value. Writing
 * and reading a Parcel must follow the same field order: programmeId first, then the three
 * episodes.
 */
package io.swagger.client.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import io.swagger.v3.oas.annotations.media.Schema;

import java.math.BigDecimal;
import java.util.Objects;

/**
 * V2EpisodeIdResponse
 */
public class V2EpisodeIdResponse implements Parcelable {
  @SerializedName("programme_id")
  private BigDecimal programmeId = null;

  @SerializedName("prevEpisode")
  private EpisodeObject prevEpisode = null;

  @SerializedName("currEpisode")
  private EpisodeObject currEpisode = null;

  @SerializedName("nextEpisode")
  private EpisodeObject nextEpisode = null;

  public V2EpisodeIdResponse () {

  }

  /**
   * The order here mirrors writeToParcel. Swapping two episode reads would silently swap those
   * episodes, because all three share one type and no cast would fail to reveal it.
   */
  V2EpisodeIdResponse (Parcel in) {
    this.programmeId = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
    this.prevEpisode = (EpisodeObject) in.readValue(EpisodeObject.class.getClassLoader());
    this.currEpisode = (EpisodeObject) in.readValue(EpisodeObject.class.getClassLoader());
    this.nextEpisode = (EpisodeObject) in.readValue(EpisodeObject.class.getClassLoader());
  }

  public V2EpisodeIdResponse programmeId(BigDecimal programmeId) {
    this.programmeId = programmeId;
    return this;
  }

   /**
   * 節目編號
   * @return programmeId
  **/
  @Schema(description = "")
  public BigDecimal getProgrammeId() {
    return programmeId;
  }

  public void setProgrammeId(BigDecimal programmeId) {
    this.programmeId = programmeId;
  }

  /**
   * Stores the given episode as is; the three episode fields are set independently of one another
   * and of programmeId.
   */
  public V2EpisodeIdResponse prevEpisode(EpisodeObject prevEpisode) {
    this.prevEpisode = prevEpisode;
    return this;
  }

   /**
   * Get prevEpisode
   * @return prevEpisode
  **/
  @Schema(description = "")
  public EpisodeObject getPrevEpisode() {
    return prevEpisode;
  }

  public void setPrevEpisode(EpisodeObject prevEpisode) {
    this.prevEpisode = prevEpisode;
  }

  public V2EpisodeIdResponse currEpisode(EpisodeObject currEpisode) {
    this.currEpisode = currEpisode;
    return this;
  }

   /**
   * Get currEpisode
   * @return currEpisode
  **/
  @Schema(description = "")
  public EpisodeObject getCurrEpisode() {
    return currEpisode;
  }

  public void setCurrEpisode(EpisodeObject currEpisode) {
    this.currEpisode = currEpisode;
  }

  public V2EpisodeIdResponse nextEpisode(EpisodeObject nextEpisode) {
    this.nextEpisode = nextEpisode;
    return this;
  }

   /**
   * Get nextEpisode
   * @return nextEpisode
  **/
  @Schema(description = "")
  public EpisodeObject getNextEpisode() {
    return nextEpisode;
  }

  public void setNextEpisode(EpisodeObject nextEpisode) {
    this.nextEpisode = nextEpisode;
  }


  /**
   * Objects.equals compares each EpisodeObject through that type's own equals method, so the
   * result depends on how EpisodeObject defines equality.
   */
  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    V2EpisodeIdResponse v2EpisodeIdResponse = (V2EpisodeIdResponse) o;
    return Objects.equals(this.programmeId, v2EpisodeIdResponse.programmeId) &&
        Objects.equals(this.prevEpisode, v2EpisodeIdResponse.prevEpisode) &&
        Objects.equals(this.currEpisode, v2EpisodeIdResponse.currEpisode) &&
        Objects.equals(this.nextEpisode, v2EpisodeIdResponse.nextEpisode);
  }

  /**
   * Uses the same four fields as equals so that equal responses hash alike.
   */
  @Override
  public int hashCode() {
    return Objects.hash(programmeId, prevEpisode, currEpisode, nextEpisode);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class V2EpisodeIdResponse {\n");

    sb.append("    programmeId: ").append(toIndentedString(programmeId)).append("\n");
    // Nested episodes print through their own toString, with each of their lines shifted four
    // spaces to sit under this object's fields.
    sb.append("    prevEpisode: ").append(toIndentedString(prevEpisode)).append("\n");
    sb.append("    currEpisode: ").append(toIndentedString(currEpisode)).append("\n");
    sb.append("    nextEpisode: ").append(toIndentedString(nextEpisode)).append("\n");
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
   * Each episode is passed to writeValue, which records its type along with it, so the constructor
   * above can pass the EpisodeObject loader to resolve it.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeValue(programmeId);
    dest.writeValue(prevEpisode);
    dest.writeValue(currEpisode);
    dest.writeValue(nextEpisode);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Entry point Android uses to rebuild this response from a Parcel or to allocate a typed array
   * of it.
   */
  public static final Parcelable.Creator<V2EpisodeIdResponse> CREATOR = new Parcelable.Creator<V2EpisodeIdResponse>() {
    @Override
    public V2EpisodeIdResponse createFromParcel(Parcel in) {
      return new V2EpisodeIdResponse(in);
    }

    @Override
    public V2EpisodeIdResponse[] newArray(int size) {
      return new V2EpisodeIdResponse[size];
    }
  };
}
