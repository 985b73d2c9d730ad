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
 * SearchProgrammeObject
 */

public class SearchProgrammeObject implements Parcelable {
  @SerializedName("programme_id")
  private BigDecimal programmeId = null;

  @SerializedName("path")
  private String path = null;

  @SerializedName("name_tc")
  private String nameTc = null;

  @SerializedName("name_en")
  private String nameEn = null;

  @SerializedName("short_desc_tc")
  private String shortDescTc = null;

  @SerializedName("short_desc_en")
  private String shortDescEn = null;

  @SerializedName("first_time_onair")
  private String firstTimeOnair = null;

  @SerializedName("image")
  private ImageListing image = null;

  @SerializedName("match_fields")
  private List<String> matchFields = null;

  public SearchProgrammeObject() {
  }

  SearchProgrammeObject(Parcel in) {
    programmeId = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
    path = (String) in.readValue(null);
    nameTc = (String) in.readValue(null);
    nameEn = (String) in.readValue(null);
    shortDescTc = (String) in.readValue(null);
    shortDescEn = (String) in.readValue(null);
    firstTimeOnair = (String) in.readValue(null);
    image = (ImageListing) in.readValue(ImageListing.class.getClassLoader());
    matchFields = (List<String>) in.readValue(null);
  }

  public SearchProgrammeObject programmeId(BigDecimal programmeId) {
    this.programmeId = programmeId;
    return this;
  }

   /**
   * Get programmeId
   * @return programmeId
  **/
  @Schema(description = "")
  public BigDecimal getProgrammeId() {
    return programmeId;
  }

  public void setProgrammeId(BigDecimal programmeId) {
    this.programmeId = programmeId;
  }

  public SearchProgrammeObject path(String path) {
    this.path = path;
    return this;
  }

   /**
   * Get path
   * @return path
  **/
  @Schema(description = "")
  public String getPath() {
    return path;
  }

  public void setPath(String path) {
    this.path = path;
  }

  public SearchProgrammeObject nameTc(String nameTc) {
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

  public SearchProgrammeObject nameEn(String nameEn) {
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

  public SearchProgrammeObject shortDescTc(String shortDescTc) {
    this.shortDescTc = shortDescTc;
    return this;
  }

   /**
   * Get shortDescTc
   * @return shortDescTc
  **/
  @Schema(description = "")
  public String getShortDescTc() {
    return shortDescTc;
  }

  public void setShortDescTc(String shortDescTc) {
    this.shortDescTc = shortDescTc;
  }

  public SearchProgrammeObject shortDescEn(String shortDescEn) {
    this.shortDescEn = shortDescEn;
    return this;
  }

   /**
   * Get shortDescEn
   * @return shortDescEn
  **/
  @Schema(description = "")
  public String getShortDescEn() {
    return shortDescEn;
  }

  public void setShortDescEn(String shortDescEn) {
    this.shortDescEn = shortDescEn;
  }

  public SearchProgrammeObject firstTimeOnair(String firstTimeOnair) {
    this.firstTimeOnair = firstTimeOnair;
    return this;
  }

   /**
   * Get firstTimeOnair
   * @return firstTimeOnair
  **/
  @Schema(description = "")
  public String getFirstTimeOnair() {
    return firstTimeOnair;
  }

  public void setFirstTimeOnair(String firstTimeOnair) {
    this.firstTimeOnair = firstTimeOnair;
  }

  public SearchProgrammeObject image(ImageListing image) {
    this.image = image;
    return this;
  }

   /**
   * Get image
   * @return image
  **/
  @Schema(description = "")
  public ImageListing getImage() {
    return image;
  }

  public void setImage(ImageListing image) {
    this.image = image;
  }

  public SearchProgrammeObject matchFields(List<String> matchFields) {
    this.matchFields = matchFields;
    return this;
  }

  public SearchProgrammeObject addMatchFieldsItem(String matchFieldsItem) {
    if (this.matchFields == null) {
      this.matchFields = new ArrayList<String>();
    }
    this.matchFields.add(matchFieldsItem);
    return this;
  }

   /**
   * Get matchFields
   * @return matchFields
  **/
  @Schema(description = "")
  public List<String> getMatchFields() {
    return matchFields;
  }

  public void setMatchFields(List<String> matchFields) {
    this.matchFields = matchFields;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    SearchProgrammeObject searchProgrammeObject = (SearchProgrammeObject) o;
    return Objects.equals(this.programmeId, searchProgrammeObject.programmeId) &&
        Objects.equals(this.path, searchProgrammeObject.path) &&
        Objects.equals(this.nameTc, searchProgrammeObject.nameTc) &&
        Objects.equals(this.nameEn, searchProgrammeObject.nameEn) &&
        Objects.equals(this.shortDescTc, searchProgrammeObject.shortDescTc) &&
        Objects.equals(this.shortDescEn, searchProgrammeObject.shortDescEn) &&
        Objects.equals(this.firstTimeOnair, searchProgrammeObject.firstTimeOnair) &&
        Objects.equals(this.image, searchProgrammeObject.image) &&
        Objects.equals(this.matchFields, searchProgrammeObject.matchFields);
  }

  @Override
  public int hashCode() {
    return Objects.hash(programmeId, path, nameTc, nameEn, shortDescTc, shortDescEn, firstTimeOnair, image, matchFields);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class SearchProgrammeObject {\n");
    sb.append("    programmeId: ").append(toIndentedString(programmeId)).append("\n");
    sb.append("    path: ").append(toIndentedString(path)).append("\n");
    sb.append("    nameTc: ").append(toIndentedString(nameTc)).append("\n");
    sb.append("    nameEn: ").append(toIndentedString(nameEn)).append("\n");
    sb.append("    shortDescTc: ").append(toIndentedString(shortDescTc)).append("\n");
    sb.append("    shortDescEn: ").append(toIndentedString(shortDescEn)).append("\n");
    sb.append("    firstTimeOnair: ").append(toIndentedString(firstTimeOnair)).append("\n");
    sb.append("    image: ").append(toIndentedString(image)).append("\n");
    sb.append("    matchFields: ").append(toIndentedString(matchFields)).append("\n");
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
    dest.writeValue(programmeId);
    dest.writeValue(path);
    dest.writeValue(nameTc);
    dest.writeValue(nameEn);
    dest.writeValue(shortDescTc);
    dest.writeValue(shortDescEn);
    dest.writeValue(firstTimeOnair);
    dest.writeValue(image);
    dest.writeValue(matchFields);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<SearchProgrammeObject> CREATOR = new Parcelable.Creator<SearchProgrammeObject>() {
    @Override
    public SearchProgrammeObject createFromParcel(Parcel in) {
      return new SearchProgrammeObject(in);
    }

    @Override
    public SearchProgrammeObject[] newArray(int size) {
      return new SearchProgrammeObject[size];
    }
  };
}
