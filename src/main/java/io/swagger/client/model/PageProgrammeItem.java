/*
 * Wraps a single JSON list under the key flips, each entry a PageProgrammeItemFlips, mapped by
 * Gson through its SerializedName. The list stays null until it is set, deserialized or created by
 * addFlipsItem. equals, hashCode, toString and the Parcelable methods all work on that one list.
 */
package io.swagger.client.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class PageProgrammeItem implements Parcelable {
  @SerializedName("flips")
  private List<PageProgrammeItemFlips> flips = null;

  public PageProgrammeItem flips(List<PageProgrammeItemFlips> flips) {
    this.flips = flips;
    return this;
  }

  /**
   * Creates an ArrayList only when flips is null, so two calls on a fresh object give two entries
   * in call order. A list passed in earlier is appended to in place.
   */
  public PageProgrammeItem addFlipsItem(PageProgrammeItemFlips flipsItem) {
    if (this.flips == null) {
      this.flips = new ArrayList<PageProgrammeItemFlips>();
    }
    this.flips.add(flipsItem);
    return this;
  }

   /**
   * Get flips
   * @return flips
  **/
  @Schema(description = "")
  public List<PageProgrammeItemFlips> getFlips() {
    // Returns the stored list, not a copy, so edits made through it change this object.
    return flips;
  }

  public void setFlips(List<PageProgrammeItemFlips> flips) {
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
    PageProgrammeItem pageProgrammeItem = (PageProgrammeItem) o;
    return Objects.equals(this.flips, pageProgrammeItem.flips);
  }

  @Override
  public int hashCode() {
    return Objects.hash(flips);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class PageProgrammeItem {\n");
    
    sb.append("    flips: ").append(toIndentedString(flips)).append("\n");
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
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null list is written as a null value, and the Parcel constructor reads it back as
        // null.
        dest.writeValue(this.flips);
    }

    public PageProgrammeItem() {
    }

    PageProgrammeItem(Parcel in) {
        // PageProgrammeItemFlips's class loader is passed so the list entries can be re-created.
        this.flips = (List<PageProgrammeItemFlips>) in.readValue(PageProgrammeItemFlips.class.getClassLoader());
    }

    public static final Creator<PageProgrammeItem> CREATOR = new Creator<PageProgrammeItem>() {
        @Override
        public PageProgrammeItem createFromParcel(Parcel source) {
            return new PageProgrammeItem(source);
        }

        @Override
        public PageProgrammeItem[] newArray(int size) {
            return new PageProgrammeItem[size];
        }
    };
}
