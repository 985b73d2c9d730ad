package io.swagger.client.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import io.swagger.v3.oas.annotations.media.Schema;
import java.util.Objects;

/**
 * LabellingGroup
 */

public class LabellingGroup implements Parcelable {
  @SerializedName("type")
  private String type = null;

  @SerializedName("value")
  private Integer value = null;

  public LabellingGroup() {
  }

  LabellingGroup(Parcel in) {
    type = (String) in.readValue(null);
    value = (Integer) in.readValue(null);
  }

  public LabellingGroup type(String type) {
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

  public LabellingGroup value(Integer value) {
    this.value = value;
    return this;
  }

   /**
   * Get value
   * @return value
  **/
  @Schema(description = "")
  public Integer getValue() {
    return value;
  }

  public void setValue(Integer value) {
    this.value = value;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    LabellingGroup labellingGroup = (LabellingGroup) o;
    return Objects.equals(this.type, labellingGroup.type) &&
        Objects.equals(this.value, labellingGroup.value);
  }

  @Override
  public int hashCode() {
    return Objects.hash(type, value);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class LabellingGroup {\n");
    sb.append("    type: ").append(toIndentedString(type)).append("\n");
    sb.append("    value: ").append(toIndentedString(value)).append("\n");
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
    dest.writeValue(value);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<LabellingGroup> CREATOR = new Parcelable.Creator<LabellingGroup>() {
    @Override
    public LabellingGroup createFromParcel(Parcel in) {
      return new LabellingGroup(in);
    }

    @Override
    public LabellingGroup[] newArray(int size) {
      return new LabellingGroup[size];
    }
  };
}
