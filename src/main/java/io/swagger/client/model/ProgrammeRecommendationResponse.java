/*
 * Carries a response made of a list of ProgrammenRecomList entries, two strings from the
 * model_name and tracking_id keys, and a list of BigDecimal values from recom_item_list. Gson
 * fills the fields by those keys. Code can also assemble one with the chaining methods, and the
 * add variants create their list on first use. To move between Android components, it writes the
 * four fields to a Parcel in a fixed order, and CREATOR rebuilds it with the Parcel constructor
 * reading that same order.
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

public class ProgrammeRecommendationResponse implements Parcelable {
  /**
   * Each list field stays null, not empty, until JSON or a caller supplies it, so callers of
   * getItems must allow for null.
   */
  @SerializedName("items")
  private List<ProgrammenRecomList> items = null;

  @SerializedName("model_name")
  private String modelName = null;

  @SerializedName("tracking_id")
  private String trackingId = null;

  @SerializedName("recom_item_list")
  private List<BigDecimal> recomItemList = null;

  public ProgrammeRecommendationResponse () {

  }

  /**
   * Four reads in the order items, modelName, trackingId, recomItemList, mirroring writeToParcel.
   * The list reads get a class loader so their elements can be resolved, while the strings use the
   * default.
   */
  ProgrammeRecommendationResponse(Parcel in) {
    this.items = (List<ProgrammenRecomList>) in.readValue(ProgrammenRecomList.class.getClassLoader());
    this.modelName = (String) in.readValue(null);
    this.trackingId = (String) in.readValue(null);
    this.recomItemList = (List<BigDecimal>) in.readValue(BigDecimal.class.getClassLoader());
  }

  public ProgrammeRecommendationResponse items(List<ProgrammenRecomList> items) {
    this.items = items;
    return this;
  }

  /**
   * If items was set from outside, the new entry goes into that same list object, since setItems
   * and items keep the reference they are given.
   */
  public ProgrammeRecommendationResponse addItemsItem(ProgrammenRecomList itemsItem) {
    if (this.items == null) {
      this.items = new ArrayList<ProgrammenRecomList>();
    }
    this.items.add(itemsItem);
    return this;
  }

   /**
   * Get items
   * @return items
  **/
  @Schema(description = "")
  public List<ProgrammenRecomList> getItems() {
    return items;
  }

  public void setItems(List<ProgrammenRecomList> items) {
    this.items = items;
  }

  public ProgrammeRecommendationResponse modelName(String modelName) {
    this.modelName = modelName;
    return this;
  }

   /**
   * Get modelName
   * @return modelName
  **/
  @Schema(description = "")
  public String getModelName() {
    return modelName;
  }

  public void setModelName(String modelName) {
    this.modelName = modelName;
  }

  public ProgrammeRecommendationResponse trackingId(String trackingId) {
    this.trackingId = trackingId;
    return this;
  }

   /**
   * Get trackingId
   * @return trackingId
  **/
  @Schema(description = "")
  public String getTrackingId() {
    return trackingId;
  }

  public void setTrackingId(String trackingId) {
    this.trackingId = trackingId;
  }

  public ProgrammeRecommendationResponse recomItemList(List<BigDecimal> recomItemList) {
    this.recomItemList = recomItemList;
    return this;
  }

  /**
   * Uses the same lazy creation as addItemsItem: on a fresh object, adding 5 and then 7 leaves
   * recomItemList as [5, 7].
   */
  public ProgrammeRecommendationResponse addRecomItemListItem(BigDecimal recomItemListItem) {
    if (this.recomItemList == null) {
      this.recomItemList = new ArrayList<BigDecimal>();
    }
    this.recomItemList.add(recomItemListItem);
    return this;
  }

   /**
   * Get recomItemList
   * @return recomItemList
  **/
  @Schema(description = "")
  public List<BigDecimal> getRecomItemList() {
    return recomItemList;
  }

  public void setRecomItemList(List<BigDecimal> recomItemList) {
    this.recomItemList = recomItemList;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ProgrammeRecommendationResponse programmeRecommendationResponse = (ProgrammeRecommendationResponse) o;
    // All four fields must match. A null list equals only a null list, so an empty list and an
    // absent one compare unequal.
    return Objects.equals(this.items, programmeRecommendationResponse.items) &&
        Objects.equals(this.modelName, programmeRecommendationResponse.modelName) &&
        Objects.equals(this.trackingId, programmeRecommendationResponse.trackingId) &&
        Objects.equals(this.recomItemList, programmeRecommendationResponse.recomItemList);
  }

  @Override
  public int hashCode() {
    // Built from the same four fields as equals, so equal objects always have equal hashes.
    return Objects.hash(items, modelName, trackingId, recomItemList);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class ProgrammeRecommendationResponse {\n");
    
    sb.append("    items: ").append(toIndentedString(items)).append("\n");
    sb.append("    modelName: ").append(toIndentedString(modelName)).append("\n");
    sb.append("    trackingId: ").append(toIndentedString(trackingId)).append("\n");
    sb.append("    recomItemList: ").append(toIndentedString(recomItemList)).append("\n");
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
    // Multi-line values, such as a nested entry's own toString, get four extra spaces after each
    // newline.
    return o.toString().replace("\n", "\n    ");
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeValue(items);
    dest.writeValue(modelName);
    dest.writeValue(trackingId);
    dest.writeValue(recomItemList);
  }

  @Override
  public int describeContents() {
    // No file descriptors are flattened here.
    return 0;
  }

  public static final Creator<ProgrammeRecommendationResponse> CREATOR = new Creator<ProgrammeRecommendationResponse>() {
    @Override
    public ProgrammeRecommendationResponse createFromParcel(Parcel in) {
      return new ProgrammeRecommendationResponse(in);
    }

    @Override
    public ProgrammeRecommendationResponse[] newArray(int size) {
      return new ProgrammeRecommendationResponse[size];
    }
  };
}
