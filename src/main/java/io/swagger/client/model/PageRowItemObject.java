/*
 * Wraps the single "flips" JSON array as a list of BasicFlipitem entries, which Gson fills or
 * callers build with the flips and addFlipsItem fluent calls. The schema example on getFlips shows
 * the list mixing entries of several "type" values; each entry carries its own "ref", names and
 * image set, and some types carry extra fields. equals, hashCode and toString depend only on that
 * one list, and the Parcel constructor restores it from the single value that writeToParcel
 * writes.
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
 * PageRowItemObject
 */


public class PageRowItemObject implements Parcelable {
  /**
   * Stays null, not empty, when the JSON has no "flips" key, so callers must check for null before
   * iterating.
   */
  @SerializedName("flips")
  private List<BasicFlipitem> flips = null;

  public PageRowItemObject() {
  }

  public PageRowItemObject flips(List<BasicFlipitem> flips) {
    this.flips = flips;
    return this;
  }

  /**
   * Creates the list lazily on the first call; e.g. two calls on a fresh object leave a
   * two-element ArrayList in insertion order.
   */
  public PageRowItemObject addFlipsItem(BasicFlipitem flipsItem) {
    if (this.flips == null) {
      this.flips = new ArrayList<BasicFlipitem>();
    }
    this.flips.add(flipsItem);
    return this;
  }

   /**
   * Get flips
   * @return flips
  **/
  @Schema(description = "", example = "[{\"type\":\"programme\",\"ref\":132233,\"name_tc\":\"string\",\"name_en\":\"string\",\"image\":{\"portrait_small\":\"string\",\"portrait_medium\":\"string\",\"portrait_large\":\"string\",\"landscape_small\":\"string\",\"landscape_medium\":\"string\",\"landscape_large\":\"string\"},\"tags\":[{\"tag_id\":1,\"name_en\":\"string\",\"name_tc\":\"string\",\"type\":\"string\"}],\"programme_info_tc\":[\"string\"],\"programme_info_en\":[\"string\"],\"path\":\"twinkletwinklesinglestar_132233\",\"profile_class\":[\"general\",\"kids\"],\"labelling_group\":[{\"type\":\"TVOD\",\"value\":1},{\"type\":\"catch_up\",\"value\":1},{\"type\":\"free_episode\",\"value\":1}]},{\"type\":\"live\",\"ref\":\"C18\",\"name_tc\":\"string\",\"name_en\":\"string\",\"image\":{\"portrait_small\":\"string\",\"portrait_medium\":\"string\",\"portrait_large\":\"string\",\"landscape_small\":\"string\",\"landscape_medium\":\"string\",\"landscape_large\":\"string\"},\"tags\":[{\"tag_id\":1,\"name_en\":\"string\",\"name_tc\":\"string\",\"type\":\"string\"}],\"programme_info_tc\":[\"string\"],\"programme_info_en\":[\"string\"],\"is_live\":true,\"path\":\"chmytvsuper18\"},{\"type\":\"vodlive\",\"ref\":\"C18\",\"name_tc\":\"string\",\"name_en\":\"string\",\"image\":{\"portrait_small\":\"string\",\"portrait_medium\":\"string\",\"portrait_large\":\"string\",\"landscape_small\":\"string\",\"landscape_medium\":\"string\",\"landscape_large\":\"string\"},\"tags\":[{\"tag_id\":1,\"name_en\":\"string\",\"name_tc\":\"string\",\"type\":\"string\"}],\"programme_info_tc\":[\"string\"],\"programme_info_en\":[\"string\"],\"is_live\":true,\"start_time\":\"2022-02-11T11:09:59.441Z\",\"end_time\":\"2022-02-11T11:09:59.441Z\",\"path\":\"chmytvsuper18\"},{\"type\":\"horse_tips\",\"ref\":\"\",\"name_tc\":\"string\",\"name_en\":\"string\",\"image\":{\"portrait_small\":\"string\",\"portrait_medium\":\"string\",\"portrait_large\":\"string\",\"landscape_small\":\"string\",\"landscape_medium\":\"string\",\"landscape_large\":\"string\"},\"programme_info_tc\":[\"string\"],\"programme_info_en\":[\"string\"]},{\"type\":\"horse_racecard\",\"ref\":\"\",\"name_tc\":\"string\",\"name_en\":\"string\",\"image\":{\"portrait_small\":\"string\",\"portrait_medium\":\"string\",\"portrait_large\":\"string\",\"landscape_small\":\"string\",\"landscape_medium\":\"string\",\"landscape_large\":\"string\"},\"programme_info_tc\":[\"string\"],\"programme_info_en\":[\"string\"]},{\"type\":\"horse_history\",\"ref\":\"\",\"name_tc\":\"string\",\"name_en\":\"string\",\"image\":{\"portrait_small\":\"string\",\"portrait_medium\":\"string\",\"portrait_large\":\"string\",\"landscape_small\":\"string\",\"landscape_medium\":\"string\",\"landscape_large\":\"string\"},\"programme_info_tc\":[\"string\"],\"programme_info_en\":[\"string\"]},{\"type\":\"page\",\"ref\":\"6112301d6bd1e07d2b57ef6b\",\"name_tc\":\"string\",\"name_en\":\"string\",\"image\":{\"portrait_small\":\"string\",\"portrait_medium\":\"string\",\"portrait_large\":\"string\",\"landscape_small\":\"string\",\"landscape_medium\":\"string\",\"landscape_large\":\"string\"},\"programme_info_tc\":[\"string\"],\"programme_info_en\":[\"string\"]},{\"type\":\"clip\",\"ref\":156498,\"name_tc\":\"string\",\"name_en\":\"string\",\"image\":{\"portrait_small\":\"string\",\"portrait_medium\":\"string\",\"portrait_large\":\"string\",\"landscape_small\":\"string\",\"landscape_medium\":\"string\",\"landscape_large\":\"string\"},\"tags\":[{\"tag_id\":1,\"name_en\":\"string\",\"name_tc\":\"string\",\"type\":\"string\"}],\"programme_info_tc\":[\"string\"],\"programme_info_en\":[\"string\"]},{\"type\":\"episode\",\"ref\":156498,\"name_tc\":\"string\",\"name_en\":\"string\",\"image\":{\"portrait_small\":\"string\",\"portrait_medium\":\"string\",\"portrait_large\":\"string\",\"landscape_small\":\"string\",\"landscape_medium\":\"string\",\"landscape_large\":\"string\"},\"tags\":[{\"tag_id\":1,\"name_en\":\"string\",\"name_tc\":\"string\",\"type\":\"string\"}],\"programme_info_tc\":[\"string\"],\"programme_info_en\":[\"string\"],\"free_start_time\":\"2022-02-11T11:09:59.441Z\",\"free_end_time\":\"2022-02-11T11:09:59.441Z\",\"pay_start_time\":\"2022-02-11T11:09:59.441Z\",\"pay_end_time\":\"2022-02-11T11:09:59.441Z\",\"is_preview\":true}]")
  public List<BasicFlipitem> getFlips() {
    // Returns the live list, so adding or removing through it changes this object's equality and
    // hash.
    return flips;
  }

  /**
   * Keeps the caller's list reference without copying; later changes the caller makes to that list
   * show here, and passing null clears the field.
   */
  public void setFlips(List<BasicFlipitem> flips) {
    this.flips = flips;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    PageRowItemObject pageRowItemObject = (PageRowItemObject) o;
    // Delegates to List.equals, which compares size and each element pair in order, so the same
    // flips in a different order are not equal.
    return Objects.equals(this.flips, pageRowItemObject.flips);
  }

  @Override
  public int hashCode() {
    // Objects.hash over one field wraps it in an array, so a null list hashes to 31 rather than 0;
    // this stays consistent with equals.
    return Objects.hash(flips);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class PageRowItemObject {\n");
    // The list's own toString supplies the element strings, and toIndentedString then shifts any
    // line breaks inside them four spaces to the right.
    sb.append("    flips: ").append(toIndentedString(flips)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    // A null field prints as the text null instead of throwing on toString.
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }


    /**
     * Passes BasicFlipitem's class loader so Parcel.readValue can rebuild each list element of
     * that type; the cast is unchecked.
     */
    PageRowItemObject(Parcel in) {
        flips = (List<BasicFlipitem>) in.readValue(BasicFlipitem.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the list as one value, which the Parcel constructor reads back as its only value.
        dest.writeValue(flips);
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors or other special objects.
        return 0;
    }

    /**
     * Android looks up this static CREATOR field by name when unparcelling; createFromParcel hands
     * the parcel to the package-private constructor.
     */
    public static final Parcelable.Creator<PageRowItemObject> CREATOR = new Parcelable.Creator<PageRowItemObject>() {
        @Override
        public PageRowItemObject createFromParcel(Parcel in) {
            return new PageRowItemObject(in);
        }

        @Override
        public PageRowItemObject[] newArray(int size) {
            // Returns an array of the requested size filled with nulls; the platform uses it when
            // unparcelling arrays of this type.
            return new PageRowItemObject[size];
        }
    };

}
