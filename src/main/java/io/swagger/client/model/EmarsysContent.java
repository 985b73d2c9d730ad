/*
 * Wraps a single JSON array, content, whose entries are typed only as Object, so under Gson's
 * default handling JSON objects become maps and numbers become Double. The list starts null and is
 * created on the first addContentItem call, while content() and setContent replace it wholesale.
 * Equality, hashing, debug text and the Parcelable round trip all work on that one list.
 */
package io.swagger.client.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class EmarsysContent implements Parcelable {
  @SerializedName("content")
  private List<Object> content = null;

  public EmarsysContent() {
  }

  public EmarsysContent content(List<Object> content) {
    this.content = content;
    return this;
  }

  /**
   * Creates an empty ArrayList on the first call while content is still null, then appends; two
   * calls on a new instance therefore leave a list of size 2.
   */
  public EmarsysContent addContentItem(Object contentItem) {
    if (this.content == null) {
      this.content = new ArrayList<Object>();
    }
    this.content.add(contentItem);
    return this;
  }

  /**
   * Returns the stored list itself, so changes made through it also change this object's equals
   * and hashCode results.
   */
  @Schema(example = "[{\"member_id\":\"dummy1\",\"recommend_latestbrandmytvsuperoriginal_1_title\":\"DummyPro\",\"recommend_latestbrandmytvsuperoriginal_1_image\":\"http://xxx.jpg\",\"recommend_latestbrandmytvsuperoriginal_1_url\":\"https://xxx\",\"recommend_latestbrandmytvsuperoriginal_10_title\":\"yyy\"},{\"member_id\":\"dummy2\",\"dummy_field\":\"dummy3\",\"recommend_latestbrandmytvsuperoriginal_1_title\":\"DummyPro\",\"recommend_latestbrandmytvsuperoriginal_1_image\":\"http://xxx.jpg\",\"recommend_latestbrandmytvsuperoriginal_1_url\":\"https://xxx\",\"recommend_latestbrandmytvsuperoriginal_10_title\":\"yyy\"}]", description = "")
  public List<Object> getContent() {
    return content;
  }

  public void setContent(List<Object> content) {
    this.content = content;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    EmarsysContent emarsysContent = (EmarsysContent) o;
    return Objects.equals(this.content, emarsysContent.content);
  }

  @Override
  public int hashCode() {
    return Objects.hash(content);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class EmarsysContent {\n");
    
    sb.append("    content: ").append(toIndentedString(content)).append("\n");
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
   * writeValue writes the list element by element, and each element must be a type Parcel can
   * marshal, such as String, Map or List, or the write throws.
   */
  @Override
  public void writeToParcel(Parcel out, int flags) {
    out.writeValue(content);
  }

  public static final Parcelable.Creator<EmarsysContent> CREATOR = new Parcelable.Creator<EmarsysContent>() {
    public EmarsysContent createFromParcel(Parcel in) {
      return new EmarsysContent(in);
    }

    public EmarsysContent[] newArray(int size) {
      return new EmarsysContent[size];
    }
  };

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * readValue rebuilds the list as an ArrayList; the cast is unchecked, so element types are not
   * verified here.
   */
  EmarsysContent(Parcel in) {
    content = (List<Object>) in.readValue(null);
  }

}
