/*
 * Holds one item decoded by Gson from JSON, using the key named in each @SerializedName, and
 * passes it between Android components as a Parcelable. Every field starts null, so a key missing
 * from the JSON stays null rather than taking a default. Values come in through plain setters,
 * through chaining methods that return the same object, or through add...Item methods that create
 * a list on first use, and the getters hand back the stored references. equals, hashCode and
 * toString all cover the same eighteen fields, and writeToParcel and the Parcel constructor must
 * visit them in one shared order.
 */
package io.swagger.client.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.threeten.bp.OffsetDateTime;

public class BasicFlipitem implements Parcelable {
  
  @SerializedName("type")
  private String type = null;
  /**
   * Declared as Object, so Gson fills it with whatever shape the JSON value has (a map, list,
   * string, number or boolean); callers must check the runtime type before casting.
   */
  @SerializedName("ref")
  private Object ref = null;
  @SerializedName("name_tc")
  private String nameTc = null;
  @SerializedName("name_en")
  private String nameEn = null;
  @SerializedName("image")
  private ImageListing image = null;
  /**
   * Null until it is set or until addTagsItem is first called; an empty JSON array gives an empty
   * list instead, so null and empty mean different things here.
   */
  @SerializedName("tags")
  private List<BasicTagObject> tags = null;
  @SerializedName("programme_info_tc")
  private List<String> programmeInfoTc = null;
  @SerializedName("programme_info_en")
  private List<String> programmeInfoEn = null;
  /**
   * Boxed so there are three states: true, false, and null when is_live was absent from the JSON
   * or never set.
   */
  @SerializedName("is_live")
  private Boolean isLive = null;
  /**
   * Times are kept as the raw JSON strings with no parsing, so equals compares them as text and
   * the same instant written with different offsets counts as a different value.
   */
  @SerializedName("start_time")
  private String startTime = null;
  @SerializedName("end_time")
  private String endTime = null;
  @SerializedName("path")
  private String path = null;
  @SerializedName("free_start_time")
  private String freeStartTime = null;
  @SerializedName("free_end_time")
  private String freeEndTime = null;
  @SerializedName("pay_start_time")
  private String payStartTime = null;
  @SerializedName("pay_end_time")
  private String payEndTime = null;
  @SerializedName("is_preview")
  private Boolean isPreview = null;
  @SerializedName("clip_type")
  private String clipType = null;

  public BasicFlipitem() {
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

  /**
   * Chaining form of setType: it assigns the value and returns this, so new
   * BasicFlipitem().type(t).path(p) builds and fills one object in a single expression.
   */
  public BasicFlipitem type(String type) {
    this.type = type;
    return this;
  }

   /**
   * different data types depends on item type
   * @return ref
  **/
  @Schema(description = "different data types depends on item type")
  public Object getRef() {
    return ref;
  }

  public void setRef(Object ref) {
    this.ref = ref;
  }

  public BasicFlipitem ref(Object ref) {
    this.ref = ref;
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

  public BasicFlipitem nameTc(String nameTc) {
    this.nameTc = nameTc;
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

  public BasicFlipitem nameEn(String nameEn) {
    this.nameEn = nameEn;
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

  public BasicFlipitem image(ImageListing image) {
    this.image = image;
    return this;
  }

   /**
   * Get tags
   * @return tags
  **/
  @Schema(description = "")
  public List<BasicTagObject> getTags() {
    // Returns the stored list itself, not a copy, so changes a caller makes to it show up in this
    // object and in its equals and hashCode.
    return tags;
  }

  /**
   * Keeps the caller's list by reference; passing null resets the field, so a later addTagsItem
   * starts a fresh list.
   */
  public void setTags(List<BasicTagObject> tags) {
    this.tags = tags;
  }

  public BasicFlipitem tags(List<BasicTagObject> tags) {
    this.tags = tags;
    return this;
  }

  /**
   * Creates an ArrayList on the first call when tags is null, then appends. If a list was passed
   * to setTags, the item goes into that caller's list, and an unmodifiable list there makes add
   * throw.
   */
  public BasicFlipitem addTagsItem(BasicTagObject tagsItem) {
    if (this.tags == null) {
      this.tags = new ArrayList<>();
    }
    this.tags.add(tagsItem);
    return this;
  }

   /**
   * Get programmeInfoTc
   * @return programmeInfoTc
  **/
  @Schema(description = "")
  public List<String> getProgrammeInfoTc() {
    return programmeInfoTc;
  }

  public void setProgrammeInfoTc(List<String> programmeInfoTc) {
    this.programmeInfoTc = programmeInfoTc;
  }

  public BasicFlipitem programmeInfoTc(List<String> programmeInfoTc) {
    this.programmeInfoTc = programmeInfoTc;
    return this;
  }

  /**
   * Uses the same lazy creation as addTagsItem: the first call on a null list starts an ArrayList
   * holding one element, and null items are accepted and stored.
   */
  public BasicFlipitem addProgrammeInfoTcItem(String programmeInfoTcItem) {
    if (this.programmeInfoTc == null) {
      this.programmeInfoTc = new ArrayList<>();
    }
    this.programmeInfoTc.add(programmeInfoTcItem);
    return this;
  }

   /**
   * Get programmeInfoEn
   * @return programmeInfoEn
  **/
  @Schema(description = "")
  public List<String> getProgrammeInfoEn() {
    return programmeInfoEn;
  }

  public void setProgrammeInfoEn(List<String> programmeInfoEn) {
    this.programmeInfoEn = programmeInfoEn;
  }

  public BasicFlipitem programmeInfoEn(List<String> programmeInfoEn) {
    this.programmeInfoEn = programmeInfoEn;
    return this;
  }

  /**
   * Works like addProgrammeInfoTcItem but on programmeInfoEn; the two lists are independent, so
   * they can differ in length.
   */
  public BasicFlipitem addProgrammeInfoEnItem(String programmeInfoEnItem) {
    if (this.programmeInfoEn == null) {
      this.programmeInfoEn = new ArrayList<>();
    }
    this.programmeInfoEn.add(programmeInfoEnItem);
    return this;
  }

   /**
   * Get isLive
   * @return isLive
  **/
  @Schema(description = "")
  public Boolean isIsLive() {
    // Returns the boxed value, so a caller writing if (item.isIsLive()) gets a
    // NullPointerException when the field is null.
    return isLive;
  }

  public void setIsLive(Boolean isLive) {
    this.isLive = isLive;
  }

  public BasicFlipitem isLive(Boolean isLive) {
    this.isLive = isLive;
    return this;
  }

   /**
   * Get startTime
   * @return startTime
  **/
  @Schema(description = "")
  public String getStartTime() {
    return startTime;
  }

  public void setStartTime(String startTime) {
    this.startTime = startTime;
  }

  public BasicFlipitem startTime(String startTime) {
    this.startTime = startTime;
    return this;
  }

   /**
   * Get endTime
   * @return endTime
  **/
  @Schema(description = "")
  public String getEndTime() {
    return endTime;
  }

  public void setEndTime(String endTime) {
    this.endTime = endTime;
  }

  public BasicFlipitem endTime(String endTime) {
    this.endTime = endTime;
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

  public BasicFlipitem path(String path) {
    this.path = path;
    return this;
  }

   /**
   * Get freeStartTime
   * @return freeStartTime
  **/
  @Schema(description = "")
  public String getFreeStartTime() {
    return freeStartTime;
  }

  public void setFreeStartTime(String freeStartTime) {
    this.freeStartTime = freeStartTime;
  }

  public BasicFlipitem freeStartTime(String freeStartTime) {
    this.freeStartTime = freeStartTime;
    return this;
  }

   /**
   * Get freeEndTime
   * @return freeEndTime
  **/
  @Schema(description = "")
  public String getFreeEndTime() {
    return freeEndTime;
  }

  public void setFreeEndTime(String freeEndTime) {
    this.freeEndTime = freeEndTime;
  }

  public BasicFlipitem freeEndTime(String freeEndTime) {
    this.freeEndTime = freeEndTime;
    return this;
  }

   /**
   * Get payStartTime
   * @return payStartTime
  **/
  @Schema(description = "")
  public String getPayStartTime() {
    return payStartTime;
  }

  public void setPayStartTime(String payStartTime) {
    this.payStartTime = payStartTime;
  }

  public BasicFlipitem payStartTime(String payStartTime) {
    this.payStartTime = payStartTime;
    return this;
  }

   /**
   * Get payEndTime
   * @return payEndTime
  **/
  @Schema(description = "")
  public String getPayEndTime() {
    return payEndTime;
  }

  public void setPayEndTime(String payEndTime) {
    this.payEndTime = payEndTime;
  }

  public BasicFlipitem payEndTime(String payEndTime) {
    this.payEndTime = payEndTime;
    return this;
  }

   /**
   * Get isPreview
   * @return isPreview
  **/
  @Schema(description = "")
  public Boolean isIsPreview() {
    return isPreview;
  }

  public void setIsPreview(Boolean isPreview) {
    this.isPreview = isPreview;
  }

  public BasicFlipitem isPreview(Boolean isPreview) {
    this.isPreview = isPreview;
    return this;
  }

   /**
   * Get clipType
   * @return clipType
  **/
  @Schema(description = "")
  public String getClipType() {
    return clipType;
  }

  public void setClipType(String clipType) {
    this.clipType = clipType;
  }

  public BasicFlipitem clipType(String clipType) {
    this.clipType = clipType;
    return this;
  }


  /**
   * Compares all eighteen fields with Objects.equals, which treats two nulls as equal. The
   * getClass test, rather than instanceof, means a subclass instance never equals a BasicFlipitem.
   * ref and image compare by their own equals, and the lists compare element by element in order.
   */
  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    BasicFlipitem basicFlipitem = (BasicFlipitem) o;
    return Objects.equals(this.type, basicFlipitem.type) &&
        Objects.equals(this.ref, basicFlipitem.ref) &&
        Objects.equals(this.nameTc, basicFlipitem.nameTc) &&
        Objects.equals(this.nameEn, basicFlipitem.nameEn) &&
        Objects.equals(this.image, basicFlipitem.image) &&
        Objects.equals(this.tags, basicFlipitem.tags) &&
        Objects.equals(this.programmeInfoTc, basicFlipitem.programmeInfoTc) &&
        Objects.equals(this.programmeInfoEn, basicFlipitem.programmeInfoEn) &&
        Objects.equals(this.isLive, basicFlipitem.isLive) &&
        Objects.equals(this.startTime, basicFlipitem.startTime) &&
        Objects.equals(this.endTime, basicFlipitem.endTime) &&
        Objects.equals(this.path, basicFlipitem.path) &&
        Objects.equals(this.freeStartTime, basicFlipitem.freeStartTime) &&
        Objects.equals(this.freeEndTime, basicFlipitem.freeEndTime) &&
        Objects.equals(this.payStartTime, basicFlipitem.payStartTime) &&
        Objects.equals(this.payEndTime, basicFlipitem.payEndTime) &&
        Objects.equals(this.isPreview, basicFlipitem.isPreview) &&
        Objects.equals(this.clipType, basicFlipitem.clipType);
  }

  /**
   * Hashes the same fields as equals, so equal objects give equal hashes. The lists are stored by
   * reference, so changing one after using this object as a HashSet element or HashMap key changes
   * its hash and the collection can no longer find it.
   */
  @Override
  public int hashCode() {
    return Objects.hash(type, ref, nameTc, nameEn, image, tags, programmeInfoTc, programmeInfoEn, isLive, startTime, endTime, path, freeStartTime, freeEndTime, payStartTime, payEndTime, isPreview, clipType);
  }

  /**
   * Builds a multi-line dump with one field per line for logs and debugging; nested values pass
   * through toIndentedString so their own lines stay under this object's indentation.
   */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class BasicFlipitem {\n");
    
    sb.append("    type: ").append(toIndentedString(type)).append("\n");
    sb.append("    ref: ").append(toIndentedString(ref)).append("\n");
    sb.append("    nameTc: ").append(toIndentedString(nameTc)).append("\n");
    sb.append("    nameEn: ").append(toIndentedString(nameEn)).append("\n");
    sb.append("    image: ").append(toIndentedString(image)).append("\n");
    sb.append("    tags: ").append(toIndentedString(tags)).append("\n");
    sb.append("    programmeInfoTc: ").append(toIndentedString(programmeInfoTc)).append("\n");
    sb.append("    programmeInfoEn: ").append(toIndentedString(programmeInfoEn)).append("\n");
    sb.append("    isLive: ").append(toIndentedString(isLive)).append("\n");
    sb.append("    startTime: ").append(toIndentedString(startTime)).append("\n");
    sb.append("    endTime: ").append(toIndentedString(endTime)).append("\n");
    sb.append("    path: ").append(toIndentedString(path)).append("\n");
    sb.append("    freeStartTime: ").append(toIndentedString(freeStartTime)).append("\n");
    sb.append("    freeEndTime: ").append(toIndentedString(freeEndTime)).append("\n");
    sb.append("    payStartTime: ").append(toIndentedString(payStartTime)).append("\n");
    sb.append("    payEndTime: ").append(toIndentedString(payEndTime)).append("\n");
    sb.append("    isPreview: ").append(toIndentedString(isPreview)).append("\n");
    sb.append("    clipType: ").append(toIndentedString(clipType)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    // Null prints as the text null instead of failing on a toString call.
    if (o == null) {
      return "null";
    }
    // Example: a nested value that prints as a, newline, b becomes a, newline, four spaces, b, so
    // its later lines line up with the field lines.
    return o.toString().replace("\n", "\n    ");
  }
  

  /**
   * Android rebuilds parcelled objects through this public static field. createFromParcel
   * delegates to the Parcel constructor, and newArray only allocates an array of nulls of the
   * requested size.
   */
  public static final Parcelable.Creator<BasicFlipitem> CREATOR = new Parcelable.Creator<BasicFlipitem>() {
    @Override
    public BasicFlipitem createFromParcel(Parcel in) {
      return new BasicFlipitem(in);
    }

    @Override
    public BasicFlipitem[] newArray(int size) {
      return new BasicFlipitem[size];
    }
  };

  /**
   * Must read in exactly the order writeToParcel writes, because readValue takes entries one after
   * another with no field names. Swapping two lines, or adding a field to only one side, shifts
   * every later value and ends in a ClassCastException or in data landing in the wrong field.
   */
  BasicFlipitem(Parcel in) {
    type = (String) in.readValue(null);
    ref = (Object) in.readValue(null);
    nameTc = (String) in.readValue(null);
    nameEn = (String) in.readValue(null);
    // The ImageListing class loader lets readValue find that class when it rebuilds the nested
    // value; a null loader is passed only for values of platform types.
    image = (ImageListing) in.readValue(ImageListing.class.getClassLoader());
    // The list comes back as a new list whose elements are rebuilt with BasicTagObject's class
    // loader. An empty list stays empty and a null field stays null, because writeValue records
    // null as its own tag.
    tags = (List<BasicTagObject>) in.readValue(BasicTagObject.class.getClassLoader());
    programmeInfoTc = (List<String>) in.readValue(null);
    programmeInfoEn = (List<String>) in.readValue(null);
    isLive = (Boolean) in.readValue(null);
    startTime = (String) in.readValue(OffsetDateTime.class.getClassLoader());
    endTime = (String) in.readValue(OffsetDateTime.class.getClassLoader());
    path = (String) in.readValue(null);
    freeStartTime = (String) in.readValue(OffsetDateTime.class.getClassLoader());
    freeEndTime = (String) in.readValue(OffsetDateTime.class.getClassLoader());
    payStartTime = (String) in.readValue(OffsetDateTime.class.getClassLoader());
    payEndTime = (String) in.readValue(OffsetDateTime.class.getClassLoader());
    isPreview = (Boolean) in.readValue(null);
    clipType = (String) in.readValue(null);
  }

  /**
   * Zero means the parcelled data holds no file descriptors.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * writeValue writes a type tag before each value, which is how the constructor restores nulls
   * and tells types apart. ref must hold a type that writeValue supports, such as String, Double,
   * Boolean, Map or List, or the write throws a RuntimeException.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeValue(type);
    dest.writeValue(ref);
    dest.writeValue(nameTc);
    dest.writeValue(nameEn);
    dest.writeValue(image);
    dest.writeValue(tags);
    dest.writeValue(programmeInfoTc);
    dest.writeValue(programmeInfoEn);
    dest.writeValue(isLive);
    dest.writeValue(startTime);
    dest.writeValue(endTime);
    dest.writeValue(path);
    dest.writeValue(freeStartTime);
    dest.writeValue(freeEndTime);
    dest.writeValue(payStartTime);
    dest.writeValue(payEndTime);
    dest.writeValue(isPreview);
    dest.writeValue(clipType);
  }
}
