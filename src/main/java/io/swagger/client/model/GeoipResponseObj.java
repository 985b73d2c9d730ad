/*
 * Holds a geo-IP lookup result: a country code, a region and a Europe flag. Gson fills it from the
 * JSON keys country_code, region and is_europe, or code builds it through chained setters that
 * each return this. Region is a set of four numbered constants, and their nested adapter maps them
 * to and from JSON. The object crosses Android component boundaries as a Parcelable: writeToParcel
 * writes the three fields, and the Parcel constructor, reached through CREATOR, reads them back in
 * the same order. Every field starts as null, so null means the value was absent.
 */
package io.swagger.client.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import io.swagger.v3.oas.annotations.media.Schema;

import java.io.IOException;
import java.util.Objects;

/**
 * GeoipResponseObj
 */

public class GeoipResponseObj implements Parcelable {
  @SerializedName("country_code")
  private String countryCode = null;

  /**
   * Gets or Sets region
   */
  @JsonAdapter(RegionEnum.Adapter.class)
  public enum RegionEnum {
    /**
     * Each constant carries its JSON number, so NUMBER_1 holds 1 and its toString gives "1".
     */
    NUMBER_1(1),
    
    NUMBER_2(2),
    
    NUMBER_3(3),
    
    NUMBER_4(4);

    private Integer value;

    RegionEnum(Integer value) {
      this.value = value;
    }

    public Integer getValue() {
      return value;
    }

    @Override
    public String toString() {
      return String.valueOf(value);
    }

    /**
     * Scans the four constants and compares boxed values with equals. fromValue(3) returns
     * NUMBER_3, while fromValue(7) or fromValue(null) finds no match and returns null instead of
     * throwing.
     */
    public static RegionEnum fromValue(Integer text) {
      for (RegionEnum b : RegionEnum.values()) {
        if (b.value.equals(text)) {
          return b;
        }
      }
      return null;
    }


    public static class Adapter extends TypeAdapter<RegionEnum> {
      @Override
      public void write(final JsonWriter jsonWriter, final RegionEnum enumeration) throws IOException {
        // Writes the number as a JSON string, so NUMBER_2 becomes "2" rather than 2.
        jsonWriter.value(String.valueOf(enumeration.getValue()));
      }

      @Override
      public RegionEnum read(final JsonReader jsonReader) throws IOException {
        // Reads the token as an int; a number outside 1 to 4 passes through fromValue and leaves
        // region null.
        Integer value = jsonReader.nextInt();
        return RegionEnum.fromValue((value));
      }
    }
  }  @SerializedName("region")
  private RegionEnum region = null;

  @SerializedName("is_europe")
  private Boolean isEurope = null;

  public GeoipResponseObj () {

  }

  /**
   * This constructor is package-private and is reached through CREATOR. Parcel values carry no
   * field names, so reads must follow the exact order writeToParcel uses; reordering either side
   * shifts every later field.
   */
  GeoipResponseObj(Parcel in) {
    countryCode = (String) in.readValue(null);
    region = (RegionEnum) in.readValue(null);
    isEurope = (Boolean) in.readValue(null);
  }

  public GeoipResponseObj countryCode(String countryCode) {
    this.countryCode = countryCode;
    return this;
  }

   /**
   * Get countryCode
   * @return countryCode
  **/
  @Schema(example = "HK", description = "")
  public String getCountryCode() {
    return countryCode;
  }

  public void setCountryCode(String countryCode) {
    this.countryCode = countryCode;
  }

  public GeoipResponseObj region(RegionEnum region) {
    this.region = region;
    return this;
  }

   /**
   * Get region
   * @return region
  **/
  @Schema(example = "1", description = "")
  public RegionEnum getRegion() {
    return region;
  }

  public void setRegion(RegionEnum region) {
    this.region = region;
  }

  /**
   * Returns this so calls chain, e.g. new GeoipResponseObj().countryCode("HK").isEurope(false)
   * sets two fields in one expression.
   */
  public GeoipResponseObj isEurope(Boolean isEurope) {
    this.isEurope = isEurope;
    return this;
  }

   /**
   * Get isEurope
   * @return isEurope
  **/
  @Schema(example = "false", description = "")
  public Boolean isIsEurope() {
    return isEurope;
  }

  public void setIsEurope(Boolean isEurope) {
    this.isEurope = isEurope;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // Comparing getClass rather than using instanceof keeps equality symmetric if subclasses
    // exist. The Objects.equals calls below treat two null fields as equal.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    GeoipResponseObj geoipResponseObj = (GeoipResponseObj) o;
    return Objects.equals(this.countryCode, geoipResponseObj.countryCode) &&
        Objects.equals(this.region, geoipResponseObj.region) &&
        Objects.equals(this.isEurope, geoipResponseObj.isEurope);
  }

  @Override
  public int hashCode() {
    // Hashes the same three fields that equals compares, so equal objects get equal hashes.
    return Objects.hash(countryCode, region, isEurope);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class GeoipResponseObj {\n");
    
    sb.append("    countryCode: ").append(toIndentedString(countryCode)).append("\n");
    sb.append("    region: ").append(toIndentedString(region)).append("\n");
    sb.append("    isEurope: ").append(toIndentedString(isEurope)).append("\n");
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
    // Indents continuation lines of nested values. A value whose text is a, newline, b comes back
    // as a, newline, four spaces, b, so it lines up under its field label.
    return o.toString().replace("\n", "\n    ");
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
      dest.writeValue(countryCode);
      dest.writeValue(region);
      dest.writeValue(isEurope);
  }
  @Override
  public int describeContents() {
    // No file descriptors are written, so no content flags are reported.
    return 0;
  }

  /**
   * Android looks up this public static field by name to rebuild instances; newArray supplies
   * typed arrays of the requested size.
   */
  public static final Parcelable.Creator<GeoipResponseObj> CREATOR = new Parcelable.Creator<GeoipResponseObj>() {
    @Override
    public GeoipResponseObj createFromParcel(Parcel in) {
      return new GeoipResponseObj(in);
    }

    @Override
    public GeoipResponseObj[] newArray(int size) {
      return new GeoipResponseObj[size];
    }
  };}
