/*
 * Models one race entry with a date string, a BigDecimal race number, a location, a class value
 * and a list of HorseraceHistoryComingRaceRaceCardObject race cards, mapped by Gson from
 * "race_date", "race_no", "location", "class" and "race_cards". Callers fill it through fluent
 * methods that return this, through setters, or through deserialisation, and addRaceCardsItem
 * grows the card list on demand. For Android parcelling, writeToParcel emits the five fields in
 * declaration order and the package-private constructor reads them back in exactly that order.
 * equals, hashCode and toString each cover all five fields.
 */
package io.swagger.client.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import io.swagger.v3.oas.annotations.media.Schema;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.threeten.bp.OffsetDateTime;

/**
 * HorseraceHistoryComingRaceObject
 */


public class HorseraceHistoryComingRaceObject implements Parcelable {
  /**
   * Held as text; no date parsing happens in this class.
   */
  @SerializedName("race_date")
  private String raceDate = null;

  /**
   * BigDecimal keeps the JSON number exactly, including its scale.
   */
  @SerializedName("race_no")
  private BigDecimal raceNo = null;

  @SerializedName("location")
  private String location = null;

  /**
   * The JSON key "class" cannot be a Java field name because class is a reserved word, so the
   * field takes another name and SerializedName maps it.
   */
  @SerializedName("class")
  private String propertyClass = null;

  /**
   * Null until set; only addRaceCardsItem creates a list on demand.
   */
  @SerializedName("race_cards")
  private List<HorseraceHistoryComingRaceRaceCardObject> raceCards = null;

  public HorseraceHistoryComingRaceObject() {
  }

  public HorseraceHistoryComingRaceObject raceDate(String raceDate) {
    this.raceDate = raceDate;
    return this;
  }

   /**
   * Get raceDate
   * @return raceDate
  **/
  @Schema(description = "")
  public String getRaceDate() {
    return raceDate;
  }

  public void setRaceDate(String raceDate) {
    this.raceDate = raceDate;
  }

  public HorseraceHistoryComingRaceObject raceNo(BigDecimal raceNo) {
    this.raceNo = raceNo;
    return this;
  }

   /**
   * Get raceNo
   * @return raceNo
  **/
  @Schema(description = "")
  public BigDecimal getRaceNo() {
    return raceNo;
  }

  public void setRaceNo(BigDecimal raceNo) {
    this.raceNo = raceNo;
  }

  public HorseraceHistoryComingRaceObject location(String location) {
    this.location = location;
    return this;
  }

   /**
   * Get location
   * @return location
  **/
  @Schema(description = "")
  public String getLocation() {
    return location;
  }

  public void setLocation(String location) {
    this.location = location;
  }

  public HorseraceHistoryComingRaceObject propertyClass(String propertyClass) {
    this.propertyClass = propertyClass;
    return this;
  }

   /**
   * Get propertyClass
   * @return propertyClass
  **/
  @Schema(description = "")
  public String getPropertyClass() {
    return propertyClass;
  }

  public void setPropertyClass(String propertyClass) {
    this.propertyClass = propertyClass;
  }

  public HorseraceHistoryComingRaceObject raceCards(List<HorseraceHistoryComingRaceRaceCardObject> raceCards) {
    this.raceCards = raceCards;
    return this;
  }

  /**
   * Works on a fresh object because the list is created on the first call; later calls append and
   * keep call order.
   */
  public HorseraceHistoryComingRaceObject addRaceCardsItem(HorseraceHistoryComingRaceRaceCardObject raceCardsItem) {
    if (this.raceCards == null) {
      this.raceCards = new ArrayList<HorseraceHistoryComingRaceRaceCardObject>();
    }
    this.raceCards.add(raceCardsItem);
    return this;
  }

   /**
   * Get raceCards
   * @return raceCards
  **/
  @Schema(description = "")
  public List<HorseraceHistoryComingRaceRaceCardObject> getRaceCards() {
    // Returns the stored list, so edits through it affect this object and its equals and hashCode
    // results.
    return raceCards;
  }

  public void setRaceCards(List<HorseraceHistoryComingRaceRaceCardObject> raceCards) {
    this.raceCards = raceCards;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    HorseraceHistoryComingRaceObject horseraceHistoryComingRaceObject = (HorseraceHistoryComingRaceObject) o;
    // A five-way match with nulls equal to nulls; raceNo uses BigDecimal.equals, so 7 and 7.00
    // differ.
    return Objects.equals(this.raceDate, horseraceHistoryComingRaceObject.raceDate) &&
        Objects.equals(this.raceNo, horseraceHistoryComingRaceObject.raceNo) &&
        Objects.equals(this.location, horseraceHistoryComingRaceObject.location) &&
        Objects.equals(this.propertyClass, horseraceHistoryComingRaceObject.propertyClass) &&
        Objects.equals(this.raceCards, horseraceHistoryComingRaceObject.raceCards);
  }

  @Override
  public int hashCode() {
    // Built from the same five fields as equals, so objects equal under equals share a hash code.
    return Objects.hash(raceDate, raceNo, location, propertyClass, raceCards);
  }


  @Override
  public String toString() {
    java.lang.StringBuilder sb = new java.lang.StringBuilder();
    sb.append("class HorseraceHistoryComingRaceObject {\n");
    
    sb.append("    raceDate: ").append(toIndentedString(raceDate)).append("\n");
    sb.append("    raceNo: ").append(toIndentedString(raceNo)).append("\n");
    sb.append("    location: ").append(toIndentedString(location)).append("\n");
    // Labelled with the Java field name, not the JSON key "class".
    sb.append("    propertyClass: ").append(toIndentedString(propertyClass)).append("\n");
    sb.append("    raceCards: ").append(toIndentedString(raceCards)).append("\n");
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
    // A null field prints as "null"; other values have every newline followed by four spaces.
    return o.toString().replace("\n", "\n    ");
  }

  public static final Parcelable.Creator<HorseraceHistoryComingRaceObject> CREATOR = new Parcelable.Creator<HorseraceHistoryComingRaceObject>() {
    @Override
    public HorseraceHistoryComingRaceObject createFromParcel(Parcel source) {
        return new HorseraceHistoryComingRaceObject(source);
    }

    @Override
    public HorseraceHistoryComingRaceObject[] newArray(int size) {
        return new HorseraceHistoryComingRaceObject[size];
    }
};

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeValue(this.raceDate);
    dest.writeValue(this.raceNo);
    dest.writeValue(this.location);
    dest.writeValue(this.propertyClass);
    // The race cards list goes last; Parcel.writeValue throws a RuntimeException for any element
    // type it cannot write.
    dest.writeValue(this.raceCards);
}

  HorseraceHistoryComingRaceObject(Parcel in) {
    // Reads the first value, written from raceDate, and casts it back to String.
    this.raceDate = (String) in.readValue(OffsetDateTime.class.getClassLoader());
    // Second value; a race number written as null comes back as null.
    this.raceNo = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
    this.location = (String) in.readValue(null);
    this.propertyClass = (String) in.readValue(null);
    // Last value; the class loader of the card type is handed over so the list's elements can be
    // rebuilt.
    this.raceCards = (List<HorseraceHistoryComingRaceRaceCardObject>) in.readValue(HorseraceHistoryComingRaceRaceCardObject.class.getClassLoader());
}

  @Override
  public int describeContents() {
      // 0 flags that the parcel carries no file descriptors.
      return 0;
}
}
