/*
 * Carries one response that pairs a horse's id and name with a list of history detail entries, and
 * Gson maps each field from the JSON key in its SerializedName. Fields are filled either by the
 * chained methods, which set a value and return the same object, or by the plain setters. equals,
 * hashCode and toString cover all three fields. Parcelable support lets the object pass between
 * Android components, with writeToParcel and the Parcel constructor handling the fields in the
 * same order.
 */
package io.swagger.client.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class HorseraceHistoryDetailsResponse implements Parcelable {
  @SerializedName("horse_id")
  private String horseId = null;

  @SerializedName("horse_name")
  private String horseName = null;

  @SerializedName("history")
  private List<HorseraceHistoryDetailsObject> history = null;

  public HorseraceHistoryDetailsResponse horseId(String horseId) {
    this.horseId = horseId;
    return this;
  }

   /**
   * Get horseId
   * @return horseId
  **/
  @Schema(description = "")
  public String getHorseId() {
    return horseId;
  }

  public void setHorseId(String horseId) {
    this.horseId = horseId;
  }

  public HorseraceHistoryDetailsResponse horseName(String horseName) {
    this.horseName = horseName;
    return this;
  }

   /**
   * Get horseName
   * @return horseName
  **/
  @Schema(description = "")
  public String getHorseName() {
    return horseName;
  }

  public void setHorseName(String horseName) {
    this.horseName = horseName;
  }

  public HorseraceHistoryDetailsResponse history(List<HorseraceHistoryDetailsObject> history) {
    this.history = history;
    return this;
  }

  /**
   * Creates an ArrayList only while the list is null, so two calls on a fresh object leave two
   * entries. A list given through history or setHistory is appended to directly, so it must accept
   * add.
   */
  public HorseraceHistoryDetailsResponse addHistoryItem(HorseraceHistoryDetailsObject historyItem) {
    if (this.history == null) {
      this.history = new ArrayList<HorseraceHistoryDetailsObject>();
    }
    this.history.add(historyItem);
    return this;
  }

   /**
   * Get history
   * @return history
  **/
  @Schema(description = "")
  public List<HorseraceHistoryDetailsObject> getHistory() {
    // Returns the stored list itself, not a copy, so changes made through it change this object
    // and its hashCode.
    return history;
  }

  public void setHistory(List<HorseraceHistoryDetailsObject> history) {
    this.history = history;
  }


  /**
   * Uses getClass rather than instanceof, so a subclass instance never equals this type.
   * Objects.equals treats two null fields as equal, and the lists are compared element by element
   * in order.
   */
  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    HorseraceHistoryDetailsResponse horseraceHistoryDetailsResponse = (HorseraceHistoryDetailsResponse) o;
    return Objects.equals(this.horseId, horseraceHistoryDetailsResponse.horseId) &&
            Objects.equals(this.horseName, horseraceHistoryDetailsResponse.horseName) &&
            Objects.equals(this.history, horseraceHistoryDetailsResponse.history);
  }

  @Override
  public int hashCode() {
    return Objects.hash(horseId, horseName, history);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class HorseraceHistoryDetailsResponse {\n");
    
    sb.append("    horseId: ").append(toIndentedString(horseId)).append("\n");
    sb.append("    horseName: ").append(toIndentedString(horseName)).append("\n");
    sb.append("    history: ").append(toIndentedString(history)).append("\n");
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
    // For example "a\nb" becomes "a\n    b", which keeps a nested object's lines under its field
    // label.
    return o.toString().replace("\n", "\n    ");
  }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in this order and read back in the same order by the Parcel
        // constructor, so adding or reordering a field means changing both.
        dest.writeValue(this.horseId);
        dest.writeValue(this.horseName);
        dest.writeValue(this.history);
    }

    public HorseraceHistoryDetailsResponse() {
    }

    HorseraceHistoryDetailsResponse(Parcel in) {
        this.horseId = (String) in.readValue(null);
        this.horseName = (String) in.readValue(null);
        // The element class's loader is passed so the list entries can be re-created; the strings
        // need no loader, so null is passed for them.
        this.history = (List<HorseraceHistoryDetailsObject>) in.readValue(HorseraceHistoryDetailsObject.class.getClassLoader());
    }

    public static final Creator<HorseraceHistoryDetailsResponse> CREATOR = new Creator<HorseraceHistoryDetailsResponse>() {
        @Override
        public HorseraceHistoryDetailsResponse createFromParcel(Parcel source) {
            return new HorseraceHistoryDetailsResponse(source);
        }

        @Override
        public HorseraceHistoryDetailsResponse[] newArray(int size) {
            return new HorseraceHistoryDetailsResponse[size];
        }
    };
}
