/*
 * Describes what a homepage row points to: numeric tags, a document or programme id, a ref string,
 * and a list of RefRowObject rows. Gson fills the fields from the JSON keys in @SerializedName,
 * and the object travels between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor handle the five fields in the same order and must stay in step. The add methods
 * create a list on first use, so callers can build the lists one item at a time.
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

public class V2HomepageRowItemRef implements Parcelable {
  @SerializedName("tags")
  private List<BigDecimal> tags = null;

  @SerializedName("document_id")
  private String documentId = null;

  @SerializedName("programme_id")
  private String programmeId = null;

  @SerializedName("ref")
  private String ref = null;

  @SerializedName("row")
  private List<RefRowObject> row = null;

  public V2HomepageRowItemRef() {}

  /**
   * Reads the fields in writeToParcel order. The lists come back from readValue as raw lists and
   * are cast without a check; the BigDecimal and RefRowObject class loaders let their elements be
   * rebuilt.
   */
  V2HomepageRowItemRef(Parcel in) {
    setTags((List<BigDecimal>) in.readValue(BigDecimal.class.getClassLoader()));
    setDocumentId((String) in.readValue(null));
    setProgrammeId((String) in.readValue(null));
    setRef((String) in.readValue(null));
    setRow((List<RefRowObject>) in.readValue(RefRowObject.class.getClassLoader()));
  }

  public V2HomepageRowItemRef tags(List<BigDecimal> tags) {
    this.tags = tags;
    return this;
  }

  /**
   * Appends to the current tags list and creates an ArrayList when none exists; for example, two
   * calls on a fresh object give a list of two. A list passed in through tags or setTags is stored
   * as is, so this method appends into that same list.
   */
  public V2HomepageRowItemRef addTagsItem(BigDecimal tagsItem) {
    if (this.tags == null) {
      this.tags = new ArrayList<BigDecimal>();
    }
    this.tags.add(tagsItem);
    return this;
  }

   @Schema(description = "")
  public List<BigDecimal> getTags() {
    return tags;
  }

  public void setTags(List<BigDecimal> tags) {
    this.tags = tags;
  }

  public V2HomepageRowItemRef documentId(String documentId) {
    this.documentId = documentId;
    return this;
  }

   @Schema(description = "")
  public String getDocumentId() {
    return documentId;
  }

  public void setDocumentId(String documentId) {
    this.documentId = documentId;
  }

  public V2HomepageRowItemRef programmeId(String programmeId) {
    this.programmeId = programmeId;
    return this;
  }

   @Schema(description = "")
  public String getProgrammeId() {
    return programmeId;
  }

  public void setProgrammeId(String programmeId) {
    this.programmeId = programmeId;
  }

  public V2HomepageRowItemRef ref(String ref) {
    this.ref = ref;
    return this;
  }

   @Schema(description = "")
  public String getRef() {
    return ref;
  }

  public void setRef(String ref) {
    this.ref = ref;
  }

  public V2HomepageRowItemRef row(List<RefRowObject> row) {
    this.row = row;
    return this;
  }

  /**
   * Creates the row list on first use in the same way as addTagsItem.
   */
  public V2HomepageRowItemRef addRowItem(RefRowObject rowItem) {
    if (this.row == null) {
      this.row = new ArrayList<RefRowObject>();
    }
    this.row.add(rowItem);
    return this;
  }

   @Schema(description = "")
  public List<RefRowObject> getRow() {
    return row;
  }

  public void setRow(List<RefRowObject> row) {
    this.row = row;
  }


  /**
   * Checks that both objects have the same class, then compares each field. Lists compare element
   * by element in order, so the same tags in a different order are not equal.
   */
  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    V2HomepageRowItemRef v2HomepageRowItemRef = (V2HomepageRowItemRef) o;
    return Objects.equals(this.tags, v2HomepageRowItemRef.tags) &&
        Objects.equals(this.documentId, v2HomepageRowItemRef.documentId) &&
        Objects.equals(this.programmeId, v2HomepageRowItemRef.programmeId) &&
        Objects.equals(this.ref, v2HomepageRowItemRef.ref) &&
        Objects.equals(this.row, v2HomepageRowItemRef.row);
  }

  @Override
  public int hashCode() {
    return Objects.hash(tags, documentId, programmeId, ref, row);
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class V2HomepageRowItemRef {\n");
    sb.append("    tags: ").append(toIndentedString(tags)).append("\n");
    sb.append("    documentId: ").append(toIndentedString(documentId)).append("\n");
    sb.append("    programmeId: ").append(toIndentedString(programmeId)).append("\n");
    sb.append("    ref: ").append(toIndentedString(ref)).append("\n");
    sb.append("    row: ").append(toIndentedString(row)).append("\n");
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
   * This order defines the Parcel layout that the Parcel constructor reads back; reordering only
   * one side corrupts every later field.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
      dest.writeValue(tags);
      dest.writeValue(documentId);
      dest.writeValue(programmeId);
      dest.writeValue(ref);
      dest.writeValue(row);
  }

  @Override
  public int describeContents() {
      return 0;
  }

  /**
   * Android finds this CREATOR by name when unparcelling this type, for example as the ref of a
   * V2HomepageRowItem.
   */
  public static final Parcelable.Creator<V2HomepageRowItemRef> CREATOR = new Parcelable.Creator<V2HomepageRowItemRef>() {
      public V2HomepageRowItemRef createFromParcel(Parcel in) {
          return new V2HomepageRowItemRef(in);
      }

      public V2HomepageRowItemRef[] newArray(int size) {
          return new V2HomepageRowItemRef[size];
      }
  };
}
