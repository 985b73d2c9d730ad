/*
 * Holds a model type string and a list of decimal numbers, mapped to the JSON keys model_type and
 * recom_item_list through Gson annotations, and lets Android pass the pair between components in a
 * Parcel. Values arrive through the fluent methods, the setters or Gson. writeToParcel and the
 * Parcel constructor must handle the two fields in the same order, and CREATOR is the entry point
 * Android uses to rebuild an instance. equals, hashCode and toString all read both fields and
 * treat null as an ordinary value.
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

/**
 * UniversalRowListingParams
 */
public class UniversalRowListingParams implements Parcelable {
  @SerializedName("model_type")
  private String modelType = null;

  @SerializedName("recom_item_list")
  private List<BigDecimal> recomItemList = null;

  public UniversalRowListingParams () {

  }

  /**
   * Reads the fields in the exact order writeToParcel wrote them, modelType then recomItemList;
   * reordering either side would swap values or fail the casts. The BigDecimal class loader is
   * passed so the list elements can be resolved.
   */
  UniversalRowListingParams (Parcel in) {
    this.modelType = (String) in.readValue(null);
    this.recomItemList = (List<BigDecimal>) in.readValue(BigDecimal.class.getClassLoader());
  }

  public UniversalRowListingParams modelType(String modelType) {
    this.modelType = modelType;
    return this;
  }

   /**
   * Get modelType
   * @return modelType
  **/
  @Schema(description = "")
  public String getModelType() {
    return modelType;
  }

  public void setModelType(String modelType) {
    this.modelType = modelType;
  }

  /**
   * Stores the given list itself, not a copy, so later changes by the caller show up here, and
   * addRecomItemListItem appends to the caller's list.
   */
  public UniversalRowListingParams recomItemList(List<BigDecimal> recomItemList) {
    this.recomItemList = recomItemList;
    return this;
  }

  /**
   * Creates an ArrayList on first use, so items can be added to a fresh instance or after the list
   * was set to null; returns this for chaining.
   */
  public UniversalRowListingParams addRecomItemListItem(BigDecimal recomItemListItem) {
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
    UniversalRowListingParams universalRowListingParams = (UniversalRowListingParams) o;
    return Objects.equals(this.modelType, universalRowListingParams.modelType) &&
        Objects.equals(this.recomItemList, universalRowListingParams.recomItemList);
  }

  @Override
  public int hashCode() {
    return Objects.hash(modelType, recomItemList);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class UniversalRowListingParams {\n");

    sb.append("    modelType: ").append(toIndentedString(modelType)).append("\n");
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
    // Indents every line after the first by four spaces so nested output lines up, e.g. "a\nb"
    // becomes "a\n    b".
    return o.toString().replace("\n", "\n    ");
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeValue(modelType);
    dest.writeValue(recomItemList);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<UniversalRowListingParams> CREATOR = new Parcelable.Creator<UniversalRowListingParams>() {
    @Override
    public UniversalRowListingParams createFromParcel(Parcel in) {
      return new UniversalRowListingParams(in);
    }

    @Override
    public UniversalRowListingParams[] newArray(int size) {
      return new UniversalRowListingParams[size];
    }
  };
}
