/*
 * Groups a list of per-episode watch records with an ad path string and a list of profile class
 * names, matching the JSON keys items, ad_path and profile_class. Each list can be set whole or
 * grown item by item, and the first add creates it. Parceling writes items, adPath and
 * profileClass in that order, and the Parcel constructor reads them back in the same order. Only
 * items is read with a specific class loader; the other two hold plain Strings.
 */
package io.swagger.client.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * HistoryEpisodeLastseen
 */

public class HistoryEpisodeLastseen implements Parcelable {
  @SerializedName("items")
  private List<HistoryEpisodeLastseenItems> items = null;

  @SerializedName("ad_path")
  private String adPath = null;

  @SerializedName("profile_class")
  private List<String> profileClass = null;

  public HistoryEpisodeLastseen () {

  }

  HistoryEpisodeLastseen(Parcel in) {
    // The HistoryEpisodeLastseenItems loader is passed so the list's elements of that type can be
    // resolved while reading.
    items = (List<HistoryEpisodeLastseenItems>) in.readValue(HistoryEpisodeLastseenItems.class.getClassLoader());
    adPath = (String) in.readValue(null);
    // A list of Strings needs no custom loader, hence null.
    profileClass = (List<String>) in.readValue(null);
  }

  public HistoryEpisodeLastseen items(List<HistoryEpisodeLastseenItems> items) {
    this.items = items;
    return this;
  }

  /**
   * A fresh object has a null list, so the first call creates it. For example, two calls leave a
   * list of size 2 in call order.
   */
  public HistoryEpisodeLastseen addItemsItem(HistoryEpisodeLastseenItems itemsItem) {
    if (this.items == null) {
      this.items = new ArrayList<HistoryEpisodeLastseenItems>();
    }
    this.items.add(itemsItem);
    return this;
  }

   /**
   * Get items
   * @return items
  **/
  @Schema(description = "")
  public List<HistoryEpisodeLastseenItems> getItems() {
    return items;
  }

  public void setItems(List<HistoryEpisodeLastseenItems> items) {
    this.items = items;
  }

  public HistoryEpisodeLastseen adPath(String adPath) {
    this.adPath = adPath;
    return this;
  }

   /**
   * Get adPath
   * @return adPath
  **/
  @Schema(description = "")
  public String getAdPath() {
    return adPath;
  }

  public void setAdPath(String adPath) {
    this.adPath = adPath;
  }

  public HistoryEpisodeLastseen profileClass(List<String> profileClass) {
    this.profileClass = profileClass;
    return this;
  }

  /**
   * Duplicates are kept because nothing checks for them; adding "kids" twice stores it twice.
   */
  public HistoryEpisodeLastseen addProfileClassItem(String profileClassItem) {
    if (this.profileClass == null) {
      this.profileClass = new ArrayList<String>();
    }
    this.profileClass.add(profileClassItem);
    return this;
  }

   /**
   * Get profileClass
   * @return profileClass
  **/
  @Schema(description = "")
  public List<String> getProfileClass() {
    return profileClass;
  }

  public void setProfileClass(List<String> profileClass) {
    this.profileClass = profileClass;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    HistoryEpisodeLastseen historyEpisodeLastseen = (HistoryEpisodeLastseen) o;
    // All three fields must match. Lists compare element by element in order, and two null fields
    // count as equal.
    return Objects.equals(this.items, historyEpisodeLastseen.items) &&
        Objects.equals(this.adPath, historyEpisodeLastseen.adPath) &&
        Objects.equals(this.profileClass, historyEpisodeLastseen.profileClass);
  }

  @Override
  public int hashCode() {
    return Objects.hash(items, adPath, profileClass);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class HistoryEpisodeLastseen {\n");
    
    sb.append("    items: ").append(toIndentedString(items)).append("\n");
    sb.append("    adPath: ").append(toIndentedString(adPath)).append("\n");
    sb.append("    profileClass: ").append(toIndentedString(profileClass)).append("\n");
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
   * The write order here must match the read order in the Parcel constructor; swapping adPath and
   * profileClass on one side would cast a List to String on reading.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
      dest.writeValue(items);
      dest.writeValue(adPath);
      dest.writeValue(profileClass);
  }
  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<HistoryEpisodeLastseen> CREATOR = new Parcelable.Creator<HistoryEpisodeLastseen>() {
    @Override
    public HistoryEpisodeLastseen createFromParcel(Parcel in) {
      return new HistoryEpisodeLastseen(in);
    }

    @Override
    public HistoryEpisodeLastseen[] newArray(int size) {
      return new HistoryEpisodeLastseen[size];
    }
  };}
