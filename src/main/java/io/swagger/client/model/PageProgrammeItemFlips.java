/*
 * Holds a tag object and two lists of programme-info strings that Gson fills from the "tags",
 * "programme_info_tc" and "programme_info_en" JSON keys, and lets callers build the same data with
 * fluent calls. Every field starts null and stays null when its key is absent, and the add...Item
 * methods create a list only on first use. For Android Parcel support, writeToParcel writes the
 * three fields in a fixed order and the Parcel constructor, called by CREATOR, reads them back in
 * that same order.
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
 * PageProgrammeItemFlips
 */


public class PageProgrammeItemFlips implements Parcelable {
  @SerializedName("tags")
  private BasicTagObject tags = null;

  @SerializedName("programme_info_tc")
  private List<String> programmeInfoTc = null;

  @SerializedName("programme_info_en")
  private List<String> programmeInfoEn = null;

  public PageProgrammeItemFlips() {
  }

  /**
   * Fluent form of setTags: stores the reference and returns this so calls can be chained, e.g.
   * new PageProgrammeItemFlips().tags(t).addProgrammeInfoEnItem("x").
   */
  public PageProgrammeItemFlips tags(BasicTagObject tags) {
    this.tags = tags;
    return this;
  }

   /**
   * Get tags
   * @return tags
  **/
  @Schema(description = "")
  public BasicTagObject getTags() {
    return tags;
  }

  public void setTags(BasicTagObject tags) {
    this.tags = tags;
  }

  public PageProgrammeItemFlips programmeInfoTc(List<String> programmeInfoTc) {
    this.programmeInfoTc = programmeInfoTc;
    return this;
  }

  /**
   * Creates an ArrayList only while the field is still null; a list passed in earlier through the
   * setter or fluent method is appended to directly, so that list must accept add.
   */
  public PageProgrammeItemFlips addProgrammeInfoTcItem(String programmeInfoTcItem) {
    if (this.programmeInfoTc == null) {
      this.programmeInfoTc = new ArrayList<String>();
    }
    this.programmeInfoTc.add(programmeInfoTcItem);
    return this;
  }

   /**
   * Get programmeInfoTc
   * @return programmeInfoTc
  **/
  @Schema(description = "")
  public List<String> getProgrammeInfoTc() {
    // Returns the stored list itself, not a copy, so changes made through it show up in this
    // object and in equals and hashCode.
    return programmeInfoTc;
  }

  public void setProgrammeInfoTc(List<String> programmeInfoTc) {
    this.programmeInfoTc = programmeInfoTc;
  }

  public PageProgrammeItemFlips programmeInfoEn(List<String> programmeInfoEn) {
    this.programmeInfoEn = programmeInfoEn;
    return this;
  }

  public PageProgrammeItemFlips addProgrammeInfoEnItem(String programmeInfoEnItem) {
    if (this.programmeInfoEn == null) {
      this.programmeInfoEn = new ArrayList<String>();
    }
    this.programmeInfoEn.add(programmeInfoEnItem);
    return this;
  }

   /**
   * Get programmeInfoEn
   * @return programmeInfoEn
  **/
  @Schema(description = "")
  public List<String> getProgrammeInfoEn() {
    return programmeInfoEn;
  }

  public void setProgrammeInfoEn(List<String> programmeInfoEn) {
    this.programmeInfoEn = programmeInfoEn;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    PageProgrammeItemFlips pageProgrammeItemFlips = (PageProgrammeItemFlips) o;
    // Compares field by field with Objects.equals, so two nulls match, and lists match only when
    // they hold equal elements in the same order.
    return Objects.equals(this.tags, pageProgrammeItemFlips.tags) &&
        Objects.equals(this.programmeInfoTc, pageProgrammeItemFlips.programmeInfoTc) &&
        Objects.equals(this.programmeInfoEn, pageProgrammeItemFlips.programmeInfoEn);
  }

  @Override
  public int hashCode() {
    return Objects.hash(tags, programmeInfoTc, programmeInfoEn);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class PageProgrammeItemFlips {\n");
    sb.append("    tags: ").append(toIndentedString(tags)).append("\n");
    sb.append("    programmeInfoTc: ").append(toIndentedString(programmeInfoTc)).append("\n");
    sb.append("    programmeInfoEn: ").append(toIndentedString(programmeInfoEn)).append("\n");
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
    // Indents every line after the first by four spaces so a nested object's toString lines sit
    // under its field name; for the input "a\nb" it returns "a\n    b".
    return o.toString().replace("\n", "\n    ");
  }


    /**
     * Reads in exactly the order writeToParcel writes: tags, then the TC list, then the EN list;
     * reordering either side would put values in the wrong fields or fail the casts.
     */
    PageProgrammeItemFlips(Parcel in) {
        tags = (BasicTagObject) in.readValue(BasicTagObject.class.getClassLoader());
        programmeInfoTc = (List<String>) in.readValue(null);
        programmeInfoEn = (List<String>) in.readValue(null);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(tags);
        dest.writeValue(programmeInfoTc);
        dest.writeValue(programmeInfoEn);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<PageProgrammeItemFlips> CREATOR = new Parcelable.Creator<PageProgrammeItemFlips>() {
        @Override
        public PageProgrammeItemFlips createFromParcel(Parcel in) {
            return new PageProgrammeItemFlips(in);
        }

        @Override
        public PageProgrammeItemFlips[] newArray(int size) {
            return new PageProgrammeItemFlips[size];
        }
    };

}
