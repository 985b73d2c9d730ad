/*
 * Wraps a single list of BulkDeleteObject items under the JSON key favourites, as a Gson-mapped
 * bean that can also travel as an Android Parcelable. The list stays null until it is set or until
 * the first addFavouritesItem call. equals, hashCode, toString and the parcel methods all work on
 * that one field.
 */
package io.swagger.client.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class FavouriteBulkdeleteBody implements Parcelable {
  @SerializedName("favourites")
  private List<BulkDeleteObject> favourites = null;

  public FavouriteBulkdeleteBody () {
  }

   FavouriteBulkdeleteBody(Parcel in) {
        // Rebuilds the list written by writeToParcel, loading its elements with the
        // BulkDeleteObject class loader. The cast is unchecked, so element types are not verified
        // here.
        favourites = (List<BulkDeleteObject>) in.readValue(BulkDeleteObject.class.getClassLoader());
  }

    public static final Parcelable.Creator<FavouriteBulkdeleteBody> CREATOR = new Parcelable.Creator<FavouriteBulkdeleteBody>() {
        @Override
        public FavouriteBulkdeleteBody createFromParcel(Parcel in) {
            return new FavouriteBulkdeleteBody(in);
        }

        @Override
        public FavouriteBulkdeleteBody[] newArray(int size) {
            return new FavouriteBulkdeleteBody[size];
        }
    };

  public FavouriteBulkdeleteBody favourites(List<BulkDeleteObject> favourites) {
    this.favourites = favourites;
    return this;
  }

  /**
   * Creates an empty ArrayList when no list is set yet, then appends. With a list already set, it
   * adds to that same list, which must support add.
   */
  public FavouriteBulkdeleteBody addFavouritesItem(BulkDeleteObject favouritesItem) {
    if (this.favourites == null) {
      this.favourites = new ArrayList<>();
    }
    this.favourites.add(favouritesItem);
    return this;
  }

  /**
   * Get favourites
   * @return favourites
  **/
  @Schema(description = "")
  public List<BulkDeleteObject> getFavourites() {
    return favourites;
  }

  public void setFavourites(List<BulkDeleteObject> favourites) {
    this.favourites = favourites;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    FavouriteBulkdeleteBody favouriteBulkdeleteBody = (FavouriteBulkdeleteBody) o;
    // Equality rests only on the list, compared element by element in order, so two bodies holding
    // the same items in a different order are not equal. Two null lists count as equal.
    return Objects.equals(this.favourites, favouriteBulkdeleteBody.favourites);
  }

  @Override
  public int hashCode() {
    return Objects.hash(favourites);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class FavouriteBulkdeleteBody {\n");
    
    sb.append("    favourites: ").append(toIndentedString(favourites)).append("\n");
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
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
   // A null list is written as null and read back as null. A non-null list needs elements that
   // Parcel.writeValue can write.
   dest.writeValue(favourites);
    }
}
