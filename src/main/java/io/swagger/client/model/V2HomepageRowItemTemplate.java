/*
 * Describes how a homepage row is laid out: an id, column and row counts, image orientation, size,
 * a cursor lock flag, a layout and a name. Gson fills the fields from JSON, and the object is
 * carried as a Parcelable. Orientation and size are enums whose nested Gson adapters map each
 * constant to and from its lowercase JSON string, while imageOrientationApp stays a free string.
 * writeToParcel and the Parcel constructor handle the nine fields in one fixed order that both
 * must keep.
 */
package io.swagger.client.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import io.swagger.v3.oas.annotations.media.Schema;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.Objects;

public class V2HomepageRowItemTemplate implements Parcelable {
  /**
   * The JSON key _id maps to this field, which is exposed through getId, setId and the fluent _id
   * method; toString still labels it _id.
   */
  @SerializedName("_id")
  private String _id = null;

  /**
   * The counts are BigDecimal, so a JSON number such as 3 or 3.0 is kept as written.
   * BigDecimal.equals takes scale into account, so 3 and 3.0 are not equal.
   */
  @SerializedName("num_of_columns")
  private BigDecimal numOfColumns = null;

  @SerializedName("num_of_rows")
  private BigDecimal numOfRows = null;

  @JsonAdapter(ImageOrientationEnum.Adapter.class)
  public enum ImageOrientationEnum {
    LANDSCAPE("landscape"),
    
    PORTRAIT("portrait");

    private String value;

    ImageOrientationEnum(String value) {
      this.value = value;
    }

    public String getValue() {
      return value;
    }

    @Override
    public String toString() {
      return String.valueOf(value);
    }

    /**
     * Scans the constants in order and compares each stored value with text exactly. Case matters:
     * "landscape" gives LANDSCAPE, while "Landscape" or null gives null.
     */
    public static ImageOrientationEnum fromValue(String text) {
      for (ImageOrientationEnum b : ImageOrientationEnum.values()) {
        if (String.valueOf(b.value).equals(text)) {
          return b;
        }
      }
      return null;
    }

    public static class Adapter extends TypeAdapter<ImageOrientationEnum> {
      @Override
      public void write(final JsonWriter jsonWriter, final ImageOrientationEnum enumeration) throws IOException {
        // Writes the constant's value string; for example, PORTRAIT becomes "portrait".
        jsonWriter.value(String.valueOf(enumeration.getValue()));
      }

      @Override
      public ImageOrientationEnum read(final JsonReader jsonReader) throws IOException {
        // An unrecognised string becomes a null field rather than an error, because fromValue
        // returns null when nothing matches.
        String value = jsonReader.nextString();
        return ImageOrientationEnum.fromValue(String.valueOf(value));
      }
    }
  }

  @SerializedName("image_orientation")
  private ImageOrientationEnum imageOrientation = null;

  /**
   * Orientation for the app as a plain string with no enum check, so any text from the JSON is
   * kept.
   */
  @SerializedName("image_orientation_app")
  private String imageOrientationApp = null;

  /**
   * Follows the same pattern as ImageOrientationEnum: the adapter maps medium and large to MEDIUM
   * and LARGE, and any other string to null.
   */
  @JsonAdapter(SizeEnum.Adapter.class)
  public enum SizeEnum {
    MEDIUM("medium"),
    
    LARGE("large");

    private String value;

    SizeEnum(String value) {
      this.value = value;
    }

    public String getValue() {
      return value;
    }

    @Override
    public String toString() {
      return String.valueOf(value);
    }

    public static SizeEnum fromValue(String text) {
      for (SizeEnum b : SizeEnum.values()) {
        if (String.valueOf(b.value).equals(text)) {
          return b;
        }
      }
      return null;
    }

    public static class Adapter extends TypeAdapter<SizeEnum> {
      @Override
      public void write(final JsonWriter jsonWriter, final SizeEnum enumeration) throws IOException {
        jsonWriter.value(String.valueOf(enumeration.getValue()));
      }

      @Override
      public SizeEnum read(final JsonReader jsonReader) throws IOException {
        String value = jsonReader.nextString();
        return SizeEnum.fromValue(String.valueOf(value));
      }
    }
  }

  /**
   * Size as parsed by SizeEnum.Adapter. It is null both when the key is missing and when its value
   * is neither medium nor large.
   */
  @SerializedName("size")
  private SizeEnum size = null;

  @SerializedName("cursor_lock")
  private Boolean cursorLock = null;

  @SerializedName("layout")
  private String layout = null;

  @SerializedName("name")
  private String name = null;

  public V2HomepageRowItemTemplate() {}

  /**
   * Reads the nine fields in writeToParcel order. The enums, strings and Boolean come back through
   * readValue with a null class loader, and the two counts use BigDecimal's loader.
   */
  V2HomepageRowItemTemplate(Parcel in) {
    setId((String) in.readValue(null));
    setNumOfColumns((BigDecimal) in.readValue(BigDecimal.class.getClassLoader()));
    setNumOfRows((BigDecimal) in.readValue(BigDecimal.class.getClassLoader()));
    setImageOrientation((ImageOrientationEnum) in.readValue(null));
    setImageOrientationApp((String) in.readValue(null));
    setSize((SizeEnum) in.readValue(null));
    setCursorLock((Boolean) in.readValue(null));
    setLayout((String) in.readValue(null));
    setName((String) in.readValue(null));
  }

  /**
   * Fluent setter for the _id field; its name follows the JSON key, while the plain setter is
   * called setId.
   */
  public V2HomepageRowItemTemplate _id(String id) {
    this._id = id;
    return this;
  }

   @Schema(description = "")
  public String getId() {
    return _id;
  }

  public void setId(String id) {
    this._id = id;
  }

  public V2HomepageRowItemTemplate numOfColumns(BigDecimal numOfColumns) {
    this.numOfColumns = numOfColumns;
    return this;
  }

   @Schema(description = "")
  public BigDecimal getNumOfColumns() {
    return numOfColumns;
  }

  public void setNumOfColumns(BigDecimal numOfColumns) {
    this.numOfColumns = numOfColumns;
  }

  public V2HomepageRowItemTemplate numOfRows(BigDecimal numOfRows) {
    this.numOfRows = numOfRows;
    return this;
  }

   @Schema(description = "")
  public BigDecimal getNumOfRows() {
    return numOfRows;
  }

  public void setNumOfRows(BigDecimal numOfRows) {
    this.numOfRows = numOfRows;
  }

  public V2HomepageRowItemTemplate imageOrientation(ImageOrientationEnum imageOrientation) {
    this.imageOrientation = imageOrientation;
    return this;
  }

   @Schema(description = "")
  public ImageOrientationEnum getImageOrientation() {
    return imageOrientation;
  }

  public void setImageOrientation(ImageOrientationEnum imageOrientation) {
    this.imageOrientation = imageOrientation;
  }

  public V2HomepageRowItemTemplate imageOrientationApp(String imageOrientationApp) {
    this.imageOrientationApp = imageOrientationApp;
    return this;
  }

   @Schema(description = "")
  public String getImageOrientationApp() {
    return imageOrientationApp;
  }

  public void setImageOrientationApp(String imageOrientationApp) {
    this.imageOrientationApp = imageOrientationApp;
  }

  public V2HomepageRowItemTemplate size(SizeEnum size) {
    this.size = size;
    return this;
  }

   @Schema(description = "")
  public SizeEnum getSize() {
    return size;
  }

  public void setSize(SizeEnum size) {
    this.size = size;
  }

  public V2HomepageRowItemTemplate cursorLock(Boolean cursorLock) {
    this.cursorLock = cursorLock;
    return this;
  }

   /**
    * Returns the boxed Boolean, which is null when cursor_lock was absent from the JSON.
    */
   @Schema(description = "")
  public Boolean isCursorLock() {
    return cursorLock;
  }

  public void setCursorLock(Boolean cursorLock) {
    this.cursorLock = cursorLock;
  }

  public V2HomepageRowItemTemplate layout(String layout) {
    this.layout = layout;
    return this;
  }

   @Schema(description = "")
  public String getLayout() {
    return layout;
  }

  public void setLayout(String layout) {
    this.layout = layout;
  }

  public V2HomepageRowItemTemplate name(String name) {
    this.name = name;
    return this;
  }

   @Schema(description = "")
  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }


  /**
   * Templates are equal only when they have the same runtime class and all nine fields are equal
   * under Objects.equals. Enums compare by identity, and BigDecimals by value and scale.
   */
  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    V2HomepageRowItemTemplate v2HomepageRowItemTemplate = (V2HomepageRowItemTemplate) o;
    return Objects.equals(this._id, v2HomepageRowItemTemplate._id) &&
        Objects.equals(this.numOfColumns, v2HomepageRowItemTemplate.numOfColumns) &&
        Objects.equals(this.numOfRows, v2HomepageRowItemTemplate.numOfRows) &&
        Objects.equals(this.imageOrientation, v2HomepageRowItemTemplate.imageOrientation) &&
        Objects.equals(this.imageOrientationApp, v2HomepageRowItemTemplate.imageOrientationApp) &&
        Objects.equals(this.size, v2HomepageRowItemTemplate.size) &&
        Objects.equals(this.cursorLock, v2HomepageRowItemTemplate.cursorLock) &&
        Objects.equals(this.layout, v2HomepageRowItemTemplate.layout) &&
        Objects.equals(this.name, v2HomepageRowItemTemplate.name);
  }

  @Override
  public int hashCode() {
    // Uses the same nine fields as equals, so equal templates hash alike.
    return Objects.hash(_id, numOfColumns, numOfRows, imageOrientation, imageOrientationApp, size, cursorLock, layout, name);
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class V2HomepageRowItemTemplate {\n");
    sb.append("    _id: ").append(toIndentedString(_id)).append("\n");
    sb.append("    numOfColumns: ").append(toIndentedString(numOfColumns)).append("\n");
    sb.append("    numOfRows: ").append(toIndentedString(numOfRows)).append("\n");
    sb.append("    imageOrientation: ").append(toIndentedString(imageOrientation)).append("\n");
    sb.append("    imageOrientationApp: ").append(toIndentedString(imageOrientationApp)).append("\n");
    sb.append("    size: ").append(toIndentedString(size)).append("\n");
    sb.append("    cursorLock: ").append(toIndentedString(cursorLock)).append("\n");
    sb.append("    layout: ").append(toIndentedString(layout)).append("\n");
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

  /**
   * Writes the fields in the layout the Parcel constructor expects; a new field must be added at
   * the same position on both sides.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
      dest.writeValue(_id);
      dest.writeValue(numOfColumns);
      dest.writeValue(numOfRows);
      dest.writeValue(imageOrientation);
      dest.writeValue(imageOrientationApp);
      dest.writeValue(size);
      dest.writeValue(cursorLock);
      dest.writeValue(layout);
      dest.writeValue(name);
  }

  @Override
  public int describeContents() {
      // Zero reports no file descriptors or other special contents.
      return 0;
  }

  /**
   * Android finds this CREATOR by name to rebuild templates, including those nested inside a
   * V2HomepageRowItem parcel.
   */
  public static final Parcelable.Creator<V2HomepageRowItemTemplate> CREATOR = new Parcelable.Creator<V2HomepageRowItemTemplate>() {
      public V2HomepageRowItemTemplate createFromParcel(Parcel in) {
          return new V2HomepageRowItemTemplate(in);
      }

      public V2HomepageRowItemTemplate[] newArray(int size) {
          return new V2HomepageRowItemTemplate[size];
      }
  };
}
