package io.swagger.client.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import io.swagger.v3.oas.annotations.media.Schema;
import java.math.BigDecimal;
import java.util.Objects;

/**
 * ChannelObjectTags
 */

public class ChannelObjectTags implements Parcelable {
  @SerializedName("type")
  private String type = null;

  @SerializedName("tag_id")
  private BigDecimal tagId = null;

  @SerializedName("name_tc")
  private String nameTc = null;

  @SerializedName("name_en")
  private String nameEn = null;

  public ChannelObjectTags() {
  }

  ChannelObjectTags(Parcel in) {
    type = (String) in.readValue(null);
    tagId = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
    nameTc = (String) in.readValue(null);
    nameEn = (String) in.readValue(null);
  }

  public ChannelObjectTags type(String type) {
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

  public ChannelObjectTags tagId(BigDecimal tagId) {
    this.tagId = tagId;
    return this;
  }

   /**
   * Get tagId
   * @return tagId
  **/
  @Schema(description = "")
  public BigDecimal getTagId() {
    return tagId;
  }

  public void setTagId(BigDecimal tagId) {
    this.tagId = tagId;
  }

  public ChannelObjectTags nameTc(String nameTc) {
    this.nameTc = nameTc;
    return this;
  }

   /**
   * Get nameTc
   * @return nameTc
  **/
  @Schema(description = "")
  public String getNameTc() {
    return nameTc;
  }

  public void setNameTc(String nameTc) {
    this.nameTc = nameTc;
  }

  public ChannelObjectTags nameEn(String nameEn) {
    this.nameEn = nameEn;
    return this;
  }

   /**
   * Get nameEn
   * @return nameEn
  **/
  @Schema(description = "")
  public String getNameEn() {
    return nameEn;
  }

  public void setNameEn(String nameEn) {
    this.nameEn = nameEn;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ChannelObjectTags channelObjectTags = (ChannelObjectTags) o;
    return Objects.equals(this.type, channelObjectTags.type) &&
        Objects.equals(this.tagId, channelObjectTags.tagId) &&
        Objects.equals(this.nameTc, channelObjectTags.nameTc) &&
        Objects.equals(this.nameEn, channelObjectTags.nameEn);
  }

  @Override
  public int hashCode() {
    return Objects.hash(type, tagId, nameTc, nameEn);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class ChannelObjectTags {\n");
    sb.append("    type: ").append(toIndentedString(type)).append("\n");
    sb.append("    tagId: ").append(toIndentedString(tagId)).append("\n");
    sb.append("    nameTc: ").append(toIndentedString(nameTc)).append("\n");
    sb.append("    nameEn: ").append(toIndentedString(nameEn)).append("\n");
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
    dest.writeValue(tagId);
    dest.writeValue(nameTc);
    dest.writeValue(nameEn);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<ChannelObjectTags> CREATOR = new Parcelable.Creator<ChannelObjectTags>() {
    @Override
    public ChannelObjectTags createFromParcel(Parcel in) {
      return new ChannelObjectTags(in);
    }

    @Override
    public ChannelObjectTags[] newArray(int size) {
      return new ChannelObjectTags[size];
    }
  };
}
