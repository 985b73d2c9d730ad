package io.swagger.client.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import io.swagger.v3.oas.annotations.media.Schema;
import java.util.Objects;

/**
 * BulkDeleteObject
 */

public class BulkDeleteObject implements Parcelable {
  @SerializedName("type")
  private String type = null;

  @SerializedName("ref")
  private Integer ref = null;

  public BulkDeleteObject() {
  }

  BulkDeleteObject(Parcel in) {
    type = (String) in.readValue(null);
    ref = (Integer) in.readValue(null);
  }

  public BulkDeleteObject type(String type) {
    this.type = type;
    return this;
  }

   /**
   * Get type
   * @return type
  **/
  @Schema(description = "")
  public String getType() {
    return type;
  }

  public void setType(String type) {
    this.type = type;
  }

  public BulkDeleteObject ref(Integer ref) {
    this.ref = ref;
    return this;
  }

   /**
   * Get ref
   * @return ref
  **/
  @Schema(description = "")
  public Integer getRef() {
    return ref;
  }

  public void setRef(Integer ref) {
    this.ref = ref;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    BulkDeleteObject bulkDeleteObject = (BulkDeleteObject) o;
    return Objects.equals(this.type, bulkDeleteObject.type) &&
        Objects.equals(this.ref, bulkDeleteObject.ref);
  }

  @Override
  public int hashCode() {
    return Objects.hash(type, ref);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class BulkDeleteObject {\n");
    sb.append("    type: ").append(toIndentedString(type)).append("\n");
    sb.append("    ref: ").append(toIndentedString(ref)).append("\n");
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
    dest.writeValue(type);
    dest.writeValue(ref);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<BulkDeleteObject> CREATOR = new Parcelable.Creator<BulkDeleteObject>() {
    @Override
    public BulkDeleteObject createFromParcel(Parcel in) {
      return new BulkDeleteObject(in);
    }

    @Override
    public BulkDeleteObject[] newArray(int size) {
      return new BulkDeleteObject[size];
    }
  };
}
