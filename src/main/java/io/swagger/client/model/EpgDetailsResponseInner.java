/*
 * One entry of a details response: a network code string and an untyped item list, mapped by Gson
 * to network_code and item. Both start null; addItemItem creates the list on demand, while item()
 * and setItem replace it. The two fields drive equality, hashing and debug text, and they are
 * written to and read from a Parcel in the order networkCode, then item.
 */
package io.swagger.client.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class EpgDetailsResponseInner implements Parcelable {
  @SerializedName("network_code")
  private String networkCode = null;

  @SerializedName("item")
  private List<Object> item = null;

  public EpgDetailsResponseInner() {
  }

  public EpgDetailsResponseInner networkCode(String networkCode) {
    this.networkCode = networkCode;
    return this;
  }

  @Schema(description = "")
  public String getNetworkCode() {
    return networkCode;
  }

  public void setNetworkCode(String networkCode) {
    this.networkCode = networkCode;
  }

  public EpgDetailsResponseInner item(List<Object> item) {
    this.item = item;
    return this;
  }

  /**
   * Creates the list on demand, so calling this on a new instance with one value yields a list of
   * size 1 rather than a NullPointerException.
   */
  public EpgDetailsResponseInner addItemItem(Object itemItem) {
    if (this.item == null) {
      this.item = new ArrayList<Object>();
    }
    this.item.add(itemItem);
    return this;
  }

  @Schema(description = "")
  public List<Object> getItem() {
    return item;
  }

  public void setItem(List<Object> item) {
    this.item = item;
  }


  /**
   * Compares networkCode first and checks item only if that matched, both null-safe through
   * Objects.equals.
   */
  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    EpgDetailsResponseInner epgDetailsResponseInner = (EpgDetailsResponseInner) o;
    return Objects.equals(this.networkCode, epgDetailsResponseInner.networkCode) &&
        Objects.equals(this.item, epgDetailsResponseInner.item);
  }

  @Override
  public int hashCode() {
    return Objects.hash(networkCode, item);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class EpgDetailsResponseInner {\n");
    
    sb.append("    networkCode: ").append(toIndentedString(networkCode)).append("\n");
    sb.append("    item: ").append(toIndentedString(item)).append("\n");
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
   * Each element of item must be a type Parcel can marshal, such as a String, Map or List, or
   * writeValue throws.
   */
  @Override
  public void writeToParcel(Parcel out, int flags) {
    out.writeValue(networkCode);
    out.writeValue(item);
  }

  public static final Parcelable.Creator<EpgDetailsResponseInner> CREATOR = new Parcelable.Creator<EpgDetailsResponseInner>() {
    public EpgDetailsResponseInner createFromParcel(Parcel in) {
      return new EpgDetailsResponseInner(in);
    }

    public EpgDetailsResponseInner[] newArray(int size) {
      return new EpgDetailsResponseInner[size];
    }
  };

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Reads networkCode, then item, mirroring writeToParcel; the list cast is unchecked, so element
   * types are whatever the Parcel held.
   */
  EpgDetailsResponseInner(Parcel in) {
    networkCode = (String) in.readValue(null);
    item = (List<Object>) in.readValue(null);
  }

}
