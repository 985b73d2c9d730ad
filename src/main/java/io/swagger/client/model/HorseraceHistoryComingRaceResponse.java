/*
 * Wraps a background string and a list of race objects that Gson parses from the JSON keys
 * background and races, and passes them between Android components as a Parcelable. The list
 * starts as null and is created only when the first item goes through addRacesItem. Parceling
 * writes background and then races, and the Parcel constructor reads them back in that same order.
 */
package io.swagger.client.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * HorseraceHistoryComingRaceResponse
 */

public class HorseraceHistoryComingRaceResponse implements Parcelable {
  @SerializedName("background")
  private String background = null;

  @SerializedName("races")
  private List<HorseraceHistoryComingRaceObject> races = null;

  public HorseraceHistoryComingRaceResponse() {
  }

  public HorseraceHistoryComingRaceResponse background(String background) {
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

  /**
   * Stores the caller's list reference as it is, so later changes to that list show up here and
   * addRacesItem appends into it.
   */
  public HorseraceHistoryComingRaceResponse races(List<HorseraceHistoryComingRaceObject> races) {
    this.races = races;
    return this;
  }

  public HorseraceHistoryComingRaceResponse addRacesItem(HorseraceHistoryComingRaceObject racesItem) {
    // Lazy creation: a null list becomes an empty ArrayList before the add, so the first call on a
    // fresh object leaves a list of one item.
    if (this.races == null) {
      this.races = new ArrayList<HorseraceHistoryComingRaceObject>();
    }
    this.races.add(racesItem);
    return this;
  }

   /**
   * Get races
   * @return races
  **/
  @Schema(description = "")
  public List<HorseraceHistoryComingRaceObject> getRaces() {
    // Returns the stored list itself, or null when nothing was set or added, so callers must check
    // for null before iterating.
    return races;
  }

  public void setRaces(List<HorseraceHistoryComingRaceObject> races) {
    this.races = races;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    HorseraceHistoryComingRaceResponse horseraceHistoryComingRaceResponse = (HorseraceHistoryComingRaceResponse) o;
    return Objects.equals(this.background, horseraceHistoryComingRaceResponse.background) &&
        Objects.equals(this.races, horseraceHistoryComingRaceResponse.races);
  }

  @Override
  public int hashCode() {
    return Objects.hash(background, races);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class HorseraceHistoryComingRaceResponse {\n");
    
    sb.append("    background: ").append(toIndentedString(background)).append("\n");
    sb.append("    races: ").append(toIndentedString(races)).append("\n");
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
  public void writeToParcel(Parcel out, int flags) {
    out.writeValue(background);
    // The list is written as its size followed by each element, and each element goes through
    // writeValue.
    out.writeValue(races);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  HorseraceHistoryComingRaceResponse(Parcel in) {
    background = (String) in.readValue(null);
    // The given class loader resolves the element classes while the list is read back; the result
    // is cast unchecked to the element type.
    races = (List<HorseraceHistoryComingRaceObject>) in.readValue(HorseraceHistoryComingRaceObject.class.getClassLoader());
  }

  public static final Parcelable.Creator<HorseraceHistoryComingRaceResponse> CREATOR = new Parcelable.Creator<HorseraceHistoryComingRaceResponse>() {
    @Override
    public HorseraceHistoryComingRaceResponse createFromParcel(Parcel in) {
      return new HorseraceHistoryComingRaceResponse(in);
    }
    
    @Override
    public HorseraceHistoryComingRaceResponse[] newArray(int size) {
      return new HorseraceHistoryComingRaceResponse[size];
    }
  };

}
