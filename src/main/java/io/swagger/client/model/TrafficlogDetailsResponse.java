/*
 * Groups two JSON arrays, "target" and "general", into lists of TrafficlogDetailsResponseTarget
 * and TrafficlogDetailsResponseGeneral, which Gson fills by their SerializedName keys. Both lists
 * start null. A whole list can be set through the fluent or plain setters, or elements can be
 * added one at a time with the add methods, which create the list on demand. writeToParcel writes
 * target and then general, and the Parcel constructor reads them back in that order, each with its
 * element class's loader. equals and hashCode compare both lists, so element order matters.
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
 * TrafficlogDetailsResponse
 */


public class TrafficlogDetailsResponse implements Parcelable {
  /**
   * Null and an empty list are different states here. equals treats them as unequal, and toString
   * prints "null" for one and "[]" for the other.
   */
  @SerializedName("target")
  private List<TrafficlogDetailsResponseTarget> target = null;

  @SerializedName("general")
  private List<TrafficlogDetailsResponseGeneral> general = null;

  public TrafficlogDetailsResponse() {
  }

  public TrafficlogDetailsResponse target(List<TrafficlogDetailsResponseTarget> target) {
    this.target = target;
    return this;
  }

  /**
   * On a fresh object the first call creates a one-element ArrayList, and a second call makes its
   * size 2. A list passed earlier through target() or setTarget() is appended to directly, so it
   * must accept add.
   */
  public TrafficlogDetailsResponse addTargetItem(TrafficlogDetailsResponseTarget targetItem) {
    if (this.target == null) {
      this.target = new ArrayList<TrafficlogDetailsResponseTarget>();
    }
    this.target.add(targetItem);
    return this;
  }

   /**
   * Get target
   * @return target
  **/
  @Schema(description = "")
  public List<TrafficlogDetailsResponseTarget> getTarget() {
    return target;
  }

  public void setTarget(List<TrafficlogDetailsResponseTarget> target) {
    this.target = target;
  }

  public TrafficlogDetailsResponse general(List<TrafficlogDetailsResponseGeneral> general) {
    this.general = general;
    return this;
  }

  /**
   * Works like addTargetItem, but on the general list.
   */
  public TrafficlogDetailsResponse addGeneralItem(TrafficlogDetailsResponseGeneral generalItem) {
    if (this.general == null) {
      this.general = new ArrayList<TrafficlogDetailsResponseGeneral>();
    }
    this.general.add(generalItem);
    return this;
  }

   /**
   * Get general
   * @return general
  **/
  @Schema(description = "")
  public List<TrafficlogDetailsResponseGeneral> getGeneral() {
    return general;
  }

  public void setGeneral(List<TrafficlogDetailsResponseGeneral> general) {
    this.general = general;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    TrafficlogDetailsResponse trafficlogDetailsResponse = (TrafficlogDetailsResponse) o;
    // Both lists must match element by element, in the same order, for two responses to be equal.
    return Objects.equals(this.target, trafficlogDetailsResponse.target) &&
        Objects.equals(this.general, trafficlogDetailsResponse.general);
  }

  @Override
  public int hashCode() {
    return Objects.hash(target, general);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class TrafficlogDetailsResponse {\n");
    
    // toIndentedString adds four spaces after each line break in a list's text, so multi-line
    // element output prints one level deeper than this class's own fields.
    sb.append("    target: ").append(toIndentedString(target)).append("\n");
    sb.append("    general: ").append(toIndentedString(general)).append("\n");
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
    return o.toString().replace("\n", "\n    ");
  }

  public int describeContents() {
        return 0;
  }

  public void writeToParcel(Parcel out, int flags) {
      // The write order here is the read order in the Parcel constructor below. Each call writes a
      // whole list, or a null marker when the field is null.
      out.writeValue(target);
      out.writeValue(general);
  }

  public static final Parcelable.Creator<TrafficlogDetailsResponse> CREATOR
        = new Parcelable.Creator<TrafficlogDetailsResponse>() {
      public TrafficlogDetailsResponse createFromParcel(Parcel in) {
          return new TrafficlogDetailsResponse(in);
      }

      public TrafficlogDetailsResponse[] newArray(int size) {
          return new TrafficlogDetailsResponse[size];
      }
  };

  TrafficlogDetailsResponse(Parcel in) {
      // The casts are unchecked. If the write and read orders ever diverged, the wrong element
      // type would show up only later, as a ClassCastException when an element is used.
      target = (List<TrafficlogDetailsResponseTarget>) in.readValue(TrafficlogDetailsResponseTarget.class.getClassLoader());
      general = (List<TrafficlogDetailsResponseGeneral>) in.readValue(TrafficlogDetailsResponseGeneral.class.getClassLoader());
    }
}
