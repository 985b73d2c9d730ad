/*
 * Request parameters made of an untyped list of parameter objects, a list of field names and an
 * integer limit, mapped by Gson to the keys parameters, fields and limit. Both lists begin as
 * empty ArrayLists rather than null, so the add methods can append straight away, while limit
 * begins null. Equality, hashing, debug text and the Parcel write and read all cover the same
 * three fields in the same order.
 */
package io.swagger.client.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class EmarsysParams implements Parcelable {
  @SerializedName("parameters")
  private List<Object> parameters = new ArrayList<Object>();

  @SerializedName("fields")
  private List<String> fields = new ArrayList<String>();

  @SerializedName("limit")
  private Integer limit = null;

  public EmarsysParams() {
  }

  public EmarsysParams parameters(List<Object> parameters) {
    this.parameters = parameters;
    return this;
  }

  /**
   * Appends to the current list with no null check, so it relies on parameters being non-null, as
   * it is from construction until parameters(null) or setParameters(null) stores null.
   */
  public EmarsysParams addParametersItem(Object parametersItem) {
    this.parameters.add(parametersItem);
    return this;
  }

  @Schema(example = "[{\"member_id\":\"dummy1\"},{\"member_id\":\"dummy2\",\"dummy_field\":\"dummy3\"},{\"dummy_field\":\"dummy4\"}]", required = true, description = "")
  public List<Object> getParameters() {
    return parameters;
  }

  public void setParameters(List<Object> parameters) {
    this.parameters = parameters;
  }

  public EmarsysParams fields(List<String> fields) {
    this.fields = fields;
    return this;
  }

  /**
   * Same precondition as addParametersItem: fields must not have been set to null.
   */
  public EmarsysParams addFieldsItem(String fieldsItem) {
    this.fields.add(fieldsItem);
    return this;
  }

  @Schema(example = "[\"recommend_latestbrandmytvsuperoriginal_1_title\",\"recommend_latestbrandmytvsuperoriginal_1_image\",\"recommend_latestbrandmytvsuperoriginal_1_url\",\"recommend_latestbrandmytvsuperoriginal_10_title\"]", required = true, description = "")
  public List<String> getFields() {
    return fields;
  }

  public void setFields(List<String> fields) {
    this.fields = fields;
  }

  /**
   * limit is a boxed Integer, so an unset value stays null and can be told apart from 0.
   */
  public EmarsysParams limit(Integer limit) {
    this.limit = limit;
    return this;
  }

  @Schema(example = "2", required = true, description = "")
  public Integer getLimit() {
    return limit;
  }

  public void setLimit(Integer limit) {
    this.limit = limit;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    EmarsysParams emarsysParams = (EmarsysParams) o;
    return Objects.equals(this.parameters, emarsysParams.parameters) &&
        Objects.equals(this.fields, emarsysParams.fields) &&
        Objects.equals(this.limit, emarsysParams.limit);
  }

  @Override
  public int hashCode() {
    return Objects.hash(parameters, fields, limit);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class EmarsysParams {\n");
    
    sb.append("    parameters: ").append(toIndentedString(parameters)).append("\n");
    sb.append("    fields: ").append(toIndentedString(fields)).append("\n");
    sb.append("    limit: ").append(toIndentedString(limit)).append("\n");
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
   * Writes parameters, then fields, then limit, and the Parcel constructor reads them in that
   * order; a null list or limit is written as a null marker and read back as null.
   */
  @Override
  public void writeToParcel(Parcel out, int flags) {
    out.writeValue(parameters);
    out.writeValue(fields);
    out.writeValue(limit);
  }

  public static final Parcelable.Creator<EmarsysParams> CREATOR = new Parcelable.Creator<EmarsysParams>() {
    public EmarsysParams createFromParcel(Parcel in) {
      return new EmarsysParams(in);
    }

    public EmarsysParams[] newArray(int size) {
      return new EmarsysParams[size];
    }
  };

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Field initializers run before this body, so the empty lists are created first and then
   * replaced by whatever was read, null included.
   */
  EmarsysParams(Parcel in) {
    parameters = (List<Object>) in.readValue(null);
    fields = (List<String>) in.readValue(null);
    limit = (Integer) in.readValue(null);
  }

}
