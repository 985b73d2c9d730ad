/*
 * Holds a JSON object whose "filters" array Gson maps, through the SerializedName key, into a list
 * of SubcatfilterResponseFilters. The object can also be passed between Android components as a
 * Parcel. The list can come from Gson, from the fluent or plain setters, or from the Parcel
 * constructor. writeToParcel and the Parcel constructor must move the single field in the same
 * way. equals, hashCode and toString are all derived from that one list.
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
 * SubcatFilterResponse
 */


public class SubcatFilterResponse implements Parcelable {
  /**
   * Starts as null and stays null when the JSON has no "filters" key, so callers must tell a
   * missing list apart from an empty one.
   */
  @SerializedName("filters")
  private List<SubcatfilterResponseFilters> filters = null;

  public SubcatFilterResponse() {
  }

  public SubcatFilterResponse filters(List<SubcatfilterResponseFilters> filters) {
    this.filters = filters;
    return this;
  }

  /**
   * The first call creates an ArrayList so an item can be added to a null field. Later calls
   * append to the stored list itself, so a list given earlier to filters() or setFilters() is
   * changed in place and must support add.
   */
  public SubcatFilterResponse addFiltersItem(SubcatfilterResponseFilters filtersItem) {
    if (this.filters == null) {
      this.filters = new ArrayList<SubcatfilterResponseFilters>();
    }
    this.filters.add(filtersItem);
    return this;
  }

   /**
   * Get filters
   * @return filters
  **/
  @Schema(description = "")
  public List<SubcatfilterResponseFilters> getFilters() {
    return filters;
  }

  public void setFilters(List<SubcatfilterResponseFilters> filters) {
    this.filters = filters;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    SubcatFilterResponse subcatFilterResponse = (SubcatFilterResponse) o;
    // List.equals compares element by element in order, so two responses are equal only when each
    // filter equals its counterpart at the same index.
    return Objects.equals(this.filters, subcatFilterResponse.filters);
  }

  @Override
  public int hashCode() {
    return Objects.hash(filters);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class SubcatFilterResponse {\n");
    
    sb.append("    filters: ").append(toIndentedString(filters)).append("\n");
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
      // The whole list goes in as one value, with each element written in turn. The Parcel
      // constructor must read it back as one value at the same position.
      out.writeValue(filters);
  }

  public static final Parcelable.Creator<SubcatFilterResponse> CREATOR
        = new Parcelable.Creator<SubcatFilterResponse>() {
      public SubcatFilterResponse createFromParcel(Parcel in) {
          return new SubcatFilterResponse(in);
      }

      public SubcatFilterResponse[] newArray(int size) {
          return new SubcatFilterResponse[size];
      }
  };

  SubcatFilterResponse(Parcel in) {
      // The element class's loader lets readValue resolve the class of each stored element while
      // it rebuilds the list; the cast is unchecked.
      filters = (List<SubcatfilterResponseFilters>) in.readValue(SubcatfilterResponseFilters.class.getClassLoader());
    }
}
