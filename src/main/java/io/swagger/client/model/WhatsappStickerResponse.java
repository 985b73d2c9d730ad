/*
 * Carries four strings for one sticker entry, a link, an icon link and two title strings, read by
 * Gson from the JSON keys in each @SerializedName. Each field has a fluent method returning this,
 * plus a getter and setter over the same field. The equals, hashCode and toString methods cover
 * all four fields. The Parcel write and read below move them in one fixed order.
 */
package io.swagger.client.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Objects;

/**
 * Whatsapp Sticker url and title
 */
public class WhatsappStickerResponse implements Parcelable {
  
  /**
   * Every field starts null, and the no-argument constructor sets nothing, so anything never
   * assigned stays null.
   */
  @SerializedName("url")
  private String url = null;

  @SerializedName("icon_url")
  private String iconUrl = null;

  @SerializedName("title_tc")
  private String titleTc = null;

  @SerializedName("title_en")
  private String titleEn = null;

  public WhatsappStickerResponse() {
    
  }

  /**
   * For chaining, new WhatsappStickerResponse().url(u).titleEn(t) fills two fields and leaves the
   * other two null.
   */
  public WhatsappStickerResponse url(String url) {
    this.url = url;
    return this;
  }

   /**
   * Get url
   * @return url
  **/
  @Schema(example = "https://xxx.com", description = "")
  public String getUrl() {
    return url;
  }

  public void setUrl(String url) {
    this.url = url;
  }

  public WhatsappStickerResponse iconUrl(String iconUrl) {
    this.iconUrl = iconUrl;
    return this;
  }

   /**
   * Get iconUrl
   * @return iconUrl
  **/
  @Schema(example = "https://yyy.com", description = "")
  public String getIconUrl() {
    return iconUrl;
  }

  public void setIconUrl(String iconUrl) {
    this.iconUrl = iconUrl;
  }

  public WhatsappStickerResponse titleTc(String titleTc) {
    this.titleTc = titleTc;
    return this;
  }

   /**
   * Get titleTc
   * @return titleTc
  **/
  @Schema(example = "some title", description = "")
  public String getTitleTc() {
    return titleTc;
  }

  public void setTitleTc(String titleTc) {
    this.titleTc = titleTc;
  }

  public WhatsappStickerResponse titleEn(String titleEn) {
    this.titleEn = titleEn;
    return this;
  }

   /**
   * Get titleEn
   * @return titleEn
  **/
  @Schema(example = "title", description = "")
  public String getTitleEn() {
    return titleEn;
  }

  public void setTitleEn(String titleEn) {
    this.titleEn = titleEn;
  }


  /**
   * Requires the exact class and all four fields equal, with null matching null through
   * Objects.equals; two stickers with the same strings are equal whatever object they came from.
   */
  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    WhatsappStickerResponse whatsappStickerResponse = (WhatsappStickerResponse) o;
    return Objects.equals(this.url, whatsappStickerResponse.url) &&
        Objects.equals(this.iconUrl, whatsappStickerResponse.iconUrl) &&
        Objects.equals(this.titleTc, whatsappStickerResponse.titleTc) &&
        Objects.equals(this.titleEn, whatsappStickerResponse.titleEn);
  }

  @Override
  public int hashCode() {
    // Uses the same four fields as equals, so equal stickers hash alike and collapse to one entry
    // in a HashSet.
    return Objects.hash(url, iconUrl, titleTc, titleEn);
  }


  /**
   * Writes one line per field, and a null field prints as the text null.
   */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class WhatsappStickerResponse {\n");
    
    sb.append("    url: ").append(toIndentedString(url)).append("\n");
    sb.append("    iconUrl: ").append(toIndentedString(iconUrl)).append("\n");
    sb.append("    titleTc: ").append(toIndentedString(titleTc)).append("\n");
    sb.append("    titleEn: ").append(toIndentedString(titleEn)).append("\n");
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
    // This only matters for multi-line text: a title containing a newline continues four spaces
    // in.
    return o.toString().replace("\n", "\n    ");
  }

  /**
   * The Parcel constructor must read these four writeValue calls back in the same order; each
   * string is type-tagged, so null comes back as null rather than as an empty string.
   */
  @Override
  public void writeToParcel(Parcel out, int flags) {
    out.writeValue(url);
    out.writeValue(iconUrl);
    out.writeValue(titleTc);
    out.writeValue(titleEn);
  }

  /**
   * Android looks up this field by name to rebuild stickers from a Parcel; newArray only allocates
   * a null-filled array.
   */
  public static final Parcelable.Creator<WhatsappStickerResponse> CREATOR = new Parcelable.Creator<WhatsappStickerResponse>() {
    @Override
    public WhatsappStickerResponse createFromParcel(Parcel in) {
      return new WhatsappStickerResponse(in);
    }

    @Override
    public WhatsappStickerResponse[] newArray(int size) {
      return new WhatsappStickerResponse[size];
    }
  };

  /**
   * Reads url, iconUrl, titleTc and titleEn in write order; because all four are strings, swapping
   * two lines would silently exchange values instead of failing a cast.
   */
  WhatsappStickerResponse(Parcel in) {
    this.url = (String) in.readValue(null);
    this.iconUrl = (String) in.readValue(null);
    this.titleTc = (String) in.readValue(null);
    this.titleEn = (String) in.readValue(null);
  }

  /**
   * Returns no flags, declaring that the Parcel holds no file descriptors.
   */
  @Override
  public int describeContents() {
    return 0;
  }
}
