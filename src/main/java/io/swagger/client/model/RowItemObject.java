/*
 * Wraps a single list of BasicFlipitem entries that Gson fills from the JSON key flips. The list
 * can be replaced as a whole through flips or setFlips, or built one entry at a time through
 * addFlipsItem, which creates it on first use. equals, hashCode and toString all go through the
 * list, so their results follow its elements. For Android parceling, the whole list is written as
 * one value and read back with BasicFlipitem's class loader so its elements can be rebuilt.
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
 * RowItemObject
 */

public class RowItemObject implements Parcelable
{
    /**
     * Stays null until it is set or addFlipsItem first runs, so callers reading getFlips must
     * handle null as well as an empty list.
     */
    @SerializedName("flips")
    private List<BasicFlipitem> flips = null;

    public RowItemObject() { }

    public RowItemObject flips(List<BasicFlipitem> flips)
    {
        // Keeps the caller's list itself rather than a copy, so later changes to that list show up
        // here and changes here show up in the caller's list.
        this.flips = flips;
        return this;
    }

    public RowItemObject addFlipsItem(BasicFlipitem flipsItem)
    {
        // Creates the list only when the first item arrives, so a row with no flips stays null.
        // Later calls append to the same ArrayList, and a null item is appended like any other.
        if (this.flips == null)
        {
            this.flips = new ArrayList<BasicFlipitem>();
        }
        this.flips.add(flipsItem);
        return this;
    }

    /**
     * Get flips
     *
     * @return flips
     **/
    @Schema(description = "", example = "[{\"type\":\"programme\",\"ref\":132233,\"name_tc\":\"string\",\"name_en\":\"string\",\"image\":{\"portrait_small\":\"string\",\"portrait_medium\":\"string\",\"portrait_large\":\"string\",\"landscape_small\":\"string\",\"landscape_medium\":\"string\",\"landscape_large\":\"string\"},\"tags\":[{\"tag_id\":1,\"name_en\":\"string\",\"name_tc\":\"string\",\"type\":\"string\"}],\"programme_info_tc\":[\"string\"],\"programme_info_en\":[\"string\"],\"path\":\"twinkletwinklesinglestar_132233\",\"profile_class\":[\"general\",\"kids\"],\"labelling_group\":[{\"type\":\"TVOD\",\"value\":1},{\"type\":\"catch_up\",\"value\":1},{\"type\":\"free_episode\",\"value\":1}]},{\"type\":\"live\",\"ref\":\"C18\",\"name_tc\":\"string\",\"name_en\":\"string\",\"image\":{\"portrait_small\":\"string\",\"portrait_medium\":\"string\",\"portrait_large\":\"string\",\"landscape_small\":\"string\",\"landscape_medium\":\"string\",\"landscape_large\":\"string\"},\"tags\":[{\"tag_id\":1,\"name_en\":\"string\",\"name_tc\":\"string\",\"type\":\"string\"}],\"programme_info_tc\":[\"string\"],\"programme_info_en\":[\"string\"],\"is_live\":true,\"path\":\"chmytvsuper18\"},{\"type\":\"vodlive\",\"ref\":\"C18\",\"name_tc\":\"string\",\"name_en\":\"string\",\"image\":{\"portrait_small\":\"string\",\"portrait_medium\":\"string\",\"portrait_large\":\"string\",\"landscape_small\":\"string\",\"landscape_medium\":\"string\",\"landscape_large\":\"string\"},\"tags\":[{\"tag_id\":1,\"name_en\":\"string\",\"name_tc\":\"string\",\"type\":\"string\"}],\"programme_info_tc\":[\"string\"],\"programme_info_en\":[\"string\"],\"is_live\":true,\"start_time\":\"2022-02-11T11:09:59.441Z\",\"end_time\":\"2022-02-11T11:09:59.441Z\",\"path\":\"chmytvsuper18\"},{\"type\":\"horse_tips\",\"ref\":\"\",\"name_tc\":\"string\",\"name_en\":\"string\",\"image\":{\"portrait_small\":\"string\",\"portrait_medium\":\"string\",\"portrait_large\":\"string\",\"landscape_small\":\"string\",\"landscape_medium\":\"string\",\"landscape_large\":\"string\"},\"programme_info_tc\":[\"string\"],\"programme_info_en\":[\"string\"]},{\"type\":\"horse_racecard\",\"ref\":\"\",\"name_tc\":\"string\",\"name_en\":\"string\",\"image\":{\"portrait_small\":\"string\",\"portrait_medium\":\"string\",\"portrait_large\":\"string\",\"landscape_small\":\"string\",\"landscape_medium\":\"string\",\"landscape_large\":\"string\"},\"programme_info_tc\":[\"string\"],\"programme_info_en\":[\"string\"]},{\"type\":\"horse_history\",\"ref\":\"\",\"name_tc\":\"string\",\"name_en\":\"string\",\"image\":{\"portrait_small\":\"string\",\"portrait_medium\":\"string\",\"portrait_large\":\"string\",\"landscape_small\":\"string\",\"landscape_medium\":\"string\",\"landscape_large\":\"string\"},\"programme_info_tc\":[\"string\"],\"programme_info_en\":[\"string\"]},{\"type\":\"page\",\"ref\":\"6112301d6bd1e07d2b57ef6b\",\"name_tc\":\"string\",\"name_en\":\"string\",\"image\":{\"portrait_small\":\"string\",\"portrait_medium\":\"string\",\"portrait_large\":\"string\",\"landscape_small\":\"string\",\"landscape_medium\":\"string\",\"landscape_large\":\"string\"},\"programme_info_tc\":[\"string\"],\"programme_info_en\":[\"string\"]},{\"type\":\"clip\",\"ref\":156498,\"name_tc\":\"string\",\"name_en\":\"string\",\"image\":{\"portrait_small\":\"string\",\"portrait_medium\":\"string\",\"portrait_large\":\"string\",\"landscape_small\":\"string\",\"landscape_medium\":\"string\",\"landscape_large\":\"string\"},\"tags\":[{\"tag_id\":1,\"name_en\":\"string\",\"name_tc\":\"string\",\"type\":\"string\"}],\"programme_info_tc\":[\"string\"],\"programme_info_en\":[\"string\"]},{\"type\":\"episode\",\"ref\":156498,\"name_tc\":\"string\",\"name_en\":\"string\",\"image\":{\"portrait_small\":\"string\",\"portrait_medium\":\"string\",\"portrait_large\":\"string\",\"landscape_small\":\"string\",\"landscape_medium\":\"string\",\"landscape_large\":\"string\"},\"tags\":[{\"tag_id\":1,\"name_en\":\"string\",\"name_tc\":\"string\",\"type\":\"string\"}],\"programme_info_tc\":[\"string\"],\"programme_info_en\":[\"string\"],\"free_start_time\":\"2022-02-11T11:09:59.441Z\",\"free_end_time\":\"2022-02-11T11:09:59.441Z\",\"pay_start_time\":\"2022-02-11T11:09:59.441Z\",\"pay_end_time\":\"2022-02-11T11:09:59.441Z\",\"is_preview\":true}]")
    public List<BasicFlipitem> getFlips()
    {
        // Returns the held list itself, so changes made through it alter this object. The example
        // in the Schema annotation only documents a sample payload for API tooling and plays no
        // part in Gson parsing.
        return flips;
    }

    public void setFlips(List<BasicFlipitem> flips)
    {
        this.flips = flips;
    }

    @Override

    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        if (o == null || getClass() != o.getClass())
        {
            return false;
        }
        RowItemObject rowItemObject = (RowItemObject) o;
        // List.equals compares the size and then each element in order using its equals, so the
        // same flips in a different order make two objects unequal; two null lists count as equal.
        return Objects.equals(this.flips, rowItemObject.flips);
    }

    @Override
    public int hashCode()
    {
        // Objects.hash wraps the list in a one-element array, so a null list hashes to 31 and any
        // other list to 31 plus the list's own hash; an empty list, for example, gives 31 + 1 =
        // 32.
        return Objects.hash(flips);
    }


    @Override
    public String toString()
    {

        StringBuilder sb = new StringBuilder();
        sb.append("class RowItemObject {\n");

        sb.append("    flips: ").append(toIndentedString(flips)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    private String toIndentedString(Object o)
    {
        if (o == null)
        {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // writeValue stores the list with a list tag and then writes each element through
        // writeValue, so every element must be a type Parcel can write, such as a Parcelable; a
        // null list is written as null.
        out.writeValue(flips);
    }

    public static final Parcelable.Creator<RowItemObject> CREATOR
            = new Parcelable.Creator<RowItemObject>() {
        public RowItemObject createFromParcel(Parcel in) {
            return new RowItemObject(in);
        }

        public RowItemObject[] newArray(int size) {
            return new RowItemObject[size];
        }
    };

    RowItemObject(Parcel in) {
        // readValue rebuilds the list as an ArrayList and uses BasicFlipitem's class loader to
        // find the element class. The cast to List<BasicFlipitem> is unchecked, so the element
        // type depends on what writeToParcel stored.
        flips = (List<BasicFlipitem>)in.readValue(BasicFlipitem.class.getClassLoader());
    }
}
