/*
 * Holds four numeric values (opening start and end, closing start and end) as a mutable bean that
 * Gson fills from JSON and that Android can pass around as a Parcelable. Each value is a
 * BigDecimal that stays null when its key is missing, and nothing here checks that a start comes
 * before its end. The Parcel constructor and writeToParcel must keep the same field order, and
 * equals, hashCode and toString each list all four fields.
 */
package io.swagger.client.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import io.swagger.v3.oas.annotations.media.Schema;

import java.math.BigDecimal;
import java.util.Objects;

public class Eventpoints implements Parcelable {
  /**
   * Kept as BigDecimal, so Gson keeps the JSON number's digits as written. No unit or range is
   * enforced here.
   */
  @SerializedName("opening_start_at")
  private BigDecimal openingStartAt = null;

  @SerializedName("opening_end_at")
  private BigDecimal openingEndAt = null;

  @SerializedName("closing_start_at")
  private BigDecimal closingStartAt = null;

  @SerializedName("closing_end_at")
  private BigDecimal closingEndAt = null;

  public Eventpoints () {
  }

   /**
    * Reads the four values back in the order writeToParcel writes them: opening start, opening
    * end, closing start, closing end. Swapping two lines here without swapping them there would
    * silently swap the values, because all four are BigDecimal and the casts still succeed.
    */
   Eventpoints(Parcel in) {
        openingStartAt = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
        openingEndAt = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
        closingStartAt = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
        closingEndAt = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
  }

    /**
     * Android looks up this static CREATOR field to rebuild instances from a Parcel. It delegates
     * to the package-private Parcel constructor.
     */
    public static final Parcelable.Creator<Eventpoints> CREATOR = new Parcelable.Creator<Eventpoints>() {
        @Override
        public Eventpoints createFromParcel(Parcel in) {
            return new Eventpoints(in);
        }

        @Override
        public Eventpoints[] newArray(int size) {
            return new Eventpoints[size];
        }
    };

  /**
   * Fluent setter that returns this, so the four values can be set in one chain. The getters and
   * plain setters below read and write the same fields.
   */
  public Eventpoints openingStartAt(BigDecimal openingStartAt) {
    this.openingStartAt = openingStartAt;
    return this;
  }

  /**
   * Get openingStartAt
   * @return openingStartAt
  **/
  @Schema(description = "")
  public BigDecimal getOpeningStartAt() {
    return openingStartAt;
  }

  public void setOpeningStartAt(BigDecimal openingStartAt) {
    this.openingStartAt = openingStartAt;
  }

  public Eventpoints openingEndAt(BigDecimal openingEndAt) {
    this.openingEndAt = openingEndAt;
    return this;
  }

  /**
   * Get openingEndAt
   * @return openingEndAt
  **/
  @Schema(description = "")
  public BigDecimal getOpeningEndAt() {
    return openingEndAt;
  }

  public void setOpeningEndAt(BigDecimal openingEndAt) {
    this.openingEndAt = openingEndAt;
  }

  public Eventpoints closingStartAt(BigDecimal closingStartAt) {
    this.closingStartAt = closingStartAt;
    return this;
  }

  /**
   * Get closingStartAt
   * @return closingStartAt
  **/
  @Schema(description = "")
  public BigDecimal getClosingStartAt() {
    return closingStartAt;
  }

  public void setClosingStartAt(BigDecimal closingStartAt) {
    this.closingStartAt = closingStartAt;
  }

  public Eventpoints closingEndAt(BigDecimal closingEndAt) {
    this.closingEndAt = closingEndAt;
    return this;
  }

  /**
   * Get closingEndAt
   * @return closingEndAt
  **/
  @Schema(description = "")
  public BigDecimal getClosingEndAt() {
    return closingEndAt;
  }

  public void setClosingEndAt(BigDecimal closingEndAt) {
    this.closingEndAt = closingEndAt;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    Eventpoints eventpoints = (Eventpoints) o;
    // Compares all four values with Objects.equals, so null matches null. BigDecimal also compares
    // scale, so an openingStartAt of 5 and one of 5.0 make two instances unequal.
    return Objects.equals(this.openingStartAt, eventpoints.openingStartAt) &&
        Objects.equals(this.openingEndAt, eventpoints.openingEndAt) &&
        Objects.equals(this.closingStartAt, eventpoints.closingStartAt) &&
        Objects.equals(this.closingEndAt, eventpoints.closingEndAt);
  }

  @Override
  public int hashCode() {
    // Hashes the same four fields as equals, so equal instances give equal hash codes.
    return Objects.hash(openingStartAt, openingEndAt, closingStartAt, closingEndAt);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class Eventpoints {\n");
    
    sb.append("    openingStartAt: ").append(toIndentedString(openingStartAt)).append("\n");
    sb.append("    openingEndAt: ").append(toIndentedString(openingEndAt)).append("\n");
    sb.append("    closingStartAt: ").append(toIndentedString(closingStartAt)).append("\n");
    sb.append("    closingEndAt: ").append(toIndentedString(closingEndAt)).append("\n");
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
    // Indents every following line of a value's text by four spaces. BigDecimal text has no line
    // breaks, so here this only changes how null prints, as the word null.
    return o.toString().replace("\n", "\n    ");
  }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
   // Writes in the same order the Parcel constructor reads. Each BigDecimal goes through
   // writeValue, which also handles a null field.
   dest.writeValue(openingStartAt);
        dest.writeValue(openingEndAt);
        dest.writeValue(closingStartAt);
        dest.writeValue(closingEndAt);
    }
}
