package io.swagger.client.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import io.swagger.v3.oas.annotations.media.Schema;
import java.math.BigDecimal;
import java.util.Objects;

/**
 * RowItemTemplate
 */

public class RowItemTemplate implements Parcelable {
  @SerializedName("_id")
  private String id = null;

  @SerializedName("num_of_columns")
  private BigDecimal numOfColumns = null;

  @SerializedName("num_of_rows")
  private BigDecimal numOfRows = null;

  @SerializedName("name")
  private String name = null;

  public RowItemTemplate() {
  }

  RowItemTemplate(Parcel in) {
    id = (String) in.readValue(null);
    numOfColumns = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
    numOfRows = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
    name = (String) in.readValue(null);
  }

  public RowItemTemplate id(String id) {
    this.id = id;
    return this;
  }

   /**
   * Get id
   * @return id
  **/
  @Schema(description = "")
  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public RowItemTemplate numOfColumns(BigDecimal numOfColumns) {
    this.numOfColumns = numOfColumns;
    return this;
  }

   /**
   * Get numOfColumns
   * @return numOfColumns
  **/
  @Schema(description = "")
  public BigDecimal getNumOfColumns() {
    return numOfColumns;
  }

  public void setNumOfColumns(BigDecimal numOfColumns) {
    this.numOfColumns = numOfColumns;
  }

  public RowItemTemplate numOfRows(BigDecimal numOfRows) {
    this.numOfRows = numOfRows;
    return this;
  }

   /**
   * Get numOfRows
   * @return numOfRows
  **/
  @Schema(description = "")
  public BigDecimal getNumOfRows() {
    return numOfRows;
  }

  public void setNumOfRows(BigDecimal numOfRows) {
    this.numOfRows = numOfRows;
  }

  public RowItemTemplate name(String name) {
    this.name = name;
    return this;
  }

   /**
   * Get name
   * @return name
  **/
  @Schema(description = "")
  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    RowItemTemplate rowItemTemplate = (RowItemTemplate) o;
    return Objects.equals(this.id, rowItemTemplate.id) &&
        Objects.equals(this.numOfColumns, rowItemTemplate.numOfColumns) &&
        Objects.equals(this.numOfRows, rowItemTemplate.numOfRows) &&
        Objects.equals(this.name, rowItemTemplate.name);
  }

  @Override
  public int hashCode() {
    return Objects.hash(id, numOfColumns, numOfRows, name);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class RowItemTemplate {\n");
    sb.append("    id: ").append(toIndentedString(id)).append("\n");
    sb.append("    numOfColumns: ").append(toIndentedString(numOfColumns)).append("\n");
    sb.append("    numOfRows: ").append(toIndentedString(numOfRows)).append("\n");
    sb.append("    name: ").append(toIndentedString(name)).append("\n");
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
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeValue(id);
    dest.writeValue(numOfColumns);
    dest.writeValue(numOfRows);
    dest.writeValue(name);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<RowItemTemplate> CREATOR = new Parcelable.Creator<RowItemTemplate>() {
    @Override
    public RowItemTemplate createFromParcel(Parcel in) {
      return new RowItemTemplate(in);
    }

    @Override
    public RowItemTemplate[] newArray(int size) {
      return new RowItemTemplate[size];
    }
  };
}
