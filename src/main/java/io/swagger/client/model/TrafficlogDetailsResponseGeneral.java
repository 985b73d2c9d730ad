/*
 * Holds one "general" traffic-log entry: a dfn string and a cust_param value typed only as Object.
 * Gson fills both fields. Because custParam is declared as Object, its runtime type follows the
 * JSON: a JSON object arrives as a Map, an array as a List, and a number as a Double.
 * writeToParcel and the Parcel constructor pass the two fields in the same fixed order.
 */
package io.swagger.client.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Objects;

/**
 * TrafficlogDetailsResponseGeneral
 */


public class TrafficlogDetailsResponseGeneral implements Parcelable {
  @SerializedName("dfn")
  private String dfn = null;

  /**
   * Declared as Object, so callers must check its runtime type before using it as anything more
   * specific.
   */
  @SerializedName("cust_param")
  private Object custParam = null;

  public TrafficlogDetailsResponseGeneral() {
  }

  public TrafficlogDetailsResponseGeneral dfn(String dfn) {
    this.dfn = dfn;
    return this;
  }

   /**
   * Get dfn
   * @return dfn
  **/
  @Schema(description = "")
  public String getDfn() {
    return dfn;
  }

  public void setDfn(String dfn) {
    this.dfn = dfn;
  }

  public TrafficlogDetailsResponseGeneral custParam(Object custParam) {
    this.custParam = custParam;
    return this;
  }

   /**
   * Get custParam
   * @return custParam
  **/
  @Schema(description = "")
  public Object getCustParam() {
    return custParam;
  }

  public void setCustParam(Object custParam) {
    this.custParam = custParam;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    TrafficlogDetailsResponseGeneral trafficlogDetailsResponseGeneral = (TrafficlogDetailsResponseGeneral) o;
    // Objects.equals uses custParam's own equals, so Gson-built maps and lists are compared by
    // their contents.
    return Objects.equals(this.dfn, trafficlogDetailsResponseGeneral.dfn) &&
        Objects.equals(this.custParam, trafficlogDetailsResponseGeneral.custParam);
  }

  @Override
  public int hashCode() {
    // The hash combines dfn with custParam's own hashCode, which matches how equals compares the
    // two fields.
    return Objects.hash(dfn, custParam);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class TrafficlogDetailsResponseGeneral {\n");
    
    sb.append("    dfn: ").append(toIndentedString(dfn)).append("\n");
    sb.append("    custParam: ").append(toIndentedString(custParam)).append("\n");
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
      out.writeValue(dfn);
      // Parcel.writeValue accepts only the types it knows, such as Strings, boxed numbers, Maps,
      // Lists, Parcelables and Serializables. It throws a RuntimeException for anything else, so
      // custParam must hold one of these when the object is parcelled.
      out.writeValue(custParam);
  }

  public static final Parcelable.Creator<TrafficlogDetailsResponseGeneral> CREATOR
        = new Parcelable.Creator<TrafficlogDetailsResponseGeneral>() {
      public TrafficlogDetailsResponseGeneral createFromParcel(Parcel in) {
          return new TrafficlogDetailsResponseGeneral(in);
      }

      public TrafficlogDetailsResponseGeneral[] newArray(int size) {
          return new TrafficlogDetailsResponseGeneral[size];
      }
  };

  TrafficlogDetailsResponseGeneral(Parcel in) {
      dfn = (String) in.readValue(null);
      // With a null loader, a Map comes back as a HashMap and a List as an ArrayList. These may
      // not be the types Gson produced, and a map's entry order may change, but equals still
      // compares contents.
      custParam = in.readValue(null);
    }
}
