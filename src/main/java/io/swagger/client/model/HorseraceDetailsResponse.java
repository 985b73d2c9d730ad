/*
 * Groups a background string, a match-day string and a list of HorseraceDetailsObject entries,
 * read by Gson from "background", "match_day" and "detail". The nested entries are parcelled as
 * part of the list, so the whole response can be passed in one Parcel and rebuilt through CREATOR.
 * writeToParcel and the Parcel constructor both follow the order background, matchDay, detail.
 * Equality and hashing span all three fields, with the detail list compared element by element
 * through HorseraceDetailsObject.equals.
 */
package io.swagger.client.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.threeten.bp.OffsetDateTime;

/**
 * HorseraceDetailsResponse
 */


public class HorseraceDetailsResponse implements Parcelable {
  @SerializedName("background")
  private String background = null;

  /**
   * Kept as raw text; no date is parsed from it in this class.
   */
  @SerializedName("match_day")
  private String matchDay = null;

  /**
   * Null until set; addDetailItem creates it on the first add.
   */
  @SerializedName("detail")
  private List<HorseraceDetailsObject> detail = null;

  public HorseraceDetailsResponse() {
  }

  public HorseraceDetailsResponse background(String background) {
    this.background = background;
    return this;
  }

   /**
   * Get background
   * @return background
  **/
  @Schema(description = "")
  public String getBackground() {
    return background;
  }

  public void setBackground(String background) {
    this.background = background;
  }

  public HorseraceDetailsResponse matchDay(String matchDay) {
    this.matchDay = matchDay;
    return this;
  }

   /**
   * Get matchDay
   * @return matchDay
  **/
  @Schema(description = "")
  public String getMatchDay() {
    return matchDay;
  }

  public void setMatchDay(String matchDay) {
    this.matchDay = matchDay;
  }

  public HorseraceDetailsResponse detail(List<HorseraceDetailsObject> detail) {
    this.detail = detail;
    return this;
  }

  /**
   * On a fresh object, two calls leave detail as an ArrayList of size 2 holding both entries in
   * call order.
   */
  public HorseraceDetailsResponse addDetailItem(HorseraceDetailsObject detailItem) {
    if (this.detail == null) {
      this.detail = new ArrayList<HorseraceDetailsObject>();
    }
    this.detail.add(detailItem);
    return this;
  }

   /**
   * Get detail
   * @return detail
  **/
  @Schema(description = "")
  public List<HorseraceDetailsObject> getDetail() {
    // The caller gets the live list, not a copy.
    return detail;
  }

  public void setDetail(List<HorseraceDetailsObject> detail) {
    this.detail = detail;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    HorseraceDetailsResponse horseraceDetailsResponse = (HorseraceDetailsResponse) o;
    // Because entries compare through their own equals, a detail whose raceNo is 1 does not match
    // one whose raceNo is 1.0.
    return Objects.equals(this.background, horseraceDetailsResponse.background) &&
        Objects.equals(this.matchDay, horseraceDetailsResponse.matchDay) &&
        Objects.equals(this.detail, horseraceDetailsResponse.detail);
  }

  @Override
  public int hashCode() {
    // Built from the same three fields as equals, so equal responses share a hash code.
    return Objects.hash(background, matchDay, detail);
  }


  @Override
  public String toString() {
    java.lang.StringBuilder sb = new java.lang.StringBuilder();
    sb.append("class HorseraceDetailsResponse {\n");
    
    sb.append("    background: ").append(toIndentedString(background)).append("\n");
    sb.append("    matchDay: ").append(toIndentedString(matchDay)).append("\n");
    // The list prints through its own toString, and every line after the first in that whole text
    // is then shifted four spaces by toIndentedString.
    sb.append("    detail: ").append(toIndentedString(detail)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private java.lang.String toIndentedString(java.lang.Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

  public static final Parcelable.Creator<HorseraceDetailsResponse> CREATOR = new Parcelable.Creator<HorseraceDetailsResponse>() {
    @Override
    public HorseraceDetailsResponse createFromParcel(Parcel source) {
        return new HorseraceDetailsResponse(source);
    }

    @Override
    public HorseraceDetailsResponse[] newArray(int size) {
        return new HorseraceDetailsResponse[size];
    }
};

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeValue(this.background);
    dest.writeValue(this.matchDay);
    // Written last so it is read last; each nested HorseraceDetailsObject is written through its
    // own writeToParcel.
    dest.writeValue(this.detail);
}

  HorseraceDetailsResponse(Parcel in) {
    this.background = (String) in.readValue(null);
    // Reads the second value written and casts it to String, matching the String that
    // writeToParcel stored.
    this.matchDay = (String) in.readValue(OffsetDateTime.class.getClassLoader());
    // The HorseraceDetailsObject class loader lets the nested entries be rebuilt through their
    // CREATOR.
    this.detail = (List<HorseraceDetailsObject>) in.readValue(HorseraceDetailsObject.class.getClassLoader());
}

  @Override
  public int describeContents() {
      // 0 signals that no file descriptors are in the parcel.
      return 0;
}
}
