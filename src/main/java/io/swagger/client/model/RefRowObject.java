/*
 * Holds one reference row of four string fields (an id, two titles and a type), which Gson fills
 * from JSON using the keys in the SerializedName annotations. Callers set fields through chained
 * builder-style methods or plain setters, and read them through getters. Android passes instances
 * between components as a Parcel. writeToParcel writes the four fields in a fixed order, and the
 * package-private Parcel constructor, reached through CREATOR, reads them back in that same order.
 * equals, hashCode and toString all cover the same four fields.
 */
package io.swagger.client.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Objects;

/**
 * RefRowObject
 */

public class RefRowObject implements Parcelable
{
    @SerializedName("row_id")
    private String rowId = null;

    @SerializedName("title_tc")
    private String titleTc = null;

    @SerializedName("title_en")
    private String titleEn = null;

    @SerializedName("type")
    private String type = null;

    public RefRowObject() { }

    /**
     * Returns this so calls can be chained, e.g. new RefRowObject().rowId("a").type("b") sets two
     * fields in one expression.
     */
    public RefRowObject rowId(String rowId)
    {
        this.rowId = rowId;
        return this;
    }

    /**
     * Get rowId
     *
     * @return rowId
     **/
    @Schema(description = "")
    public String getRowId()
    {
        return rowId;
    }

    public void setRowId(String rowId)
    {
        this.rowId = rowId;
    }

    public RefRowObject titleTc(String titleTc)
    {
        this.titleTc = titleTc;
        return this;
    }

    /**
     * Get titleTc
     *
     * @return titleTc
     **/
    @Schema(description = "")
    public String getTitleTc()
    {
        return titleTc;
    }

    public void setTitleTc(String titleTc)
    {
        this.titleTc = titleTc;
    }

    public RefRowObject titleEn(String titleEn)
    {
        this.titleEn = titleEn;
        return this;
    }

    /**
     * Get titleEn
     *
     * @return titleEn
     **/
    @Schema(description = "")
    public String getTitleEn()
    {
        return titleEn;
    }

    public void setTitleEn(String titleEn)
    {
        this.titleEn = titleEn;
    }

    public RefRowObject type(String type)
    {
        this.type = type;
        return this;
    }

    /**
     * Get type
     *
     * @return type
     **/
    @Schema(description = "")
    public String getType()
    {
        return type;
    }

    public void setType(String type)
    {
        this.type = type;
    }

    @Override

    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        // Comparing getClass instead of using instanceof means an instance of a subclass never
        // equals a RefRowObject, which keeps equals symmetric.
        if (o == null || getClass() != o.getClass())
        {
            return false;
        }
        RefRowObject refRowObject = (RefRowObject) o;
        // Objects.equals treats two nulls as equal, so two new objects with no fields set are
        // equal.
        return Objects.equals(this.rowId, refRowObject.rowId) &&
                Objects.equals(this.titleTc, refRowObject.titleTc) &&
                Objects.equals(this.titleEn, refRowObject.titleEn) &&
                Objects.equals(this.type, refRowObject.type);
    }

    @Override
    public int hashCode()
    {
        // Built from the same four fields as equals, so objects that are equal field by field
        // always produce the same hash.
        return Objects.hash(rowId, titleTc, titleEn, type);
    }


    @Override
    public String toString()
    {

        StringBuilder sb = new StringBuilder();
        sb.append("class RefRowObject {\n");

        sb.append("    rowId: ").append(toIndentedString(rowId)).append("\n");
        sb.append("    titleTc: ").append(toIndentedString(titleTc)).append("\n");
        sb.append("    titleEn: ").append(toIndentedString(titleEn)).append("\n");
        sb.append("    type: ").append(toIndentedString(type)).append("\n");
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
        // Shifts every line after the first four spaces right so nested multi-line text lines up
        // under its field label; a null value prints as the word null.
        return o.toString().replace("\n", "\n    ");
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Parcel.writeValue tags each value with its type, so null fields come back as null; this
        // write order must match the reads in the Parcel constructor.
        out.writeValue(rowId);
        out.writeValue(titleTc);
        out.writeValue(titleEn);
        out.writeValue(type);
    }

    public static final Parcelable.Creator<RefRowObject> CREATOR
            = new Parcelable.Creator<RefRowObject>() {
        public RefRowObject createFromParcel(Parcel in) {
            return new RefRowObject(in);
        }

        public RefRowObject[] newArray(int size) {
            return new RefRowObject[size];
        }
    };

    RefRowObject(Parcel in) {
        // A null class loader is enough for strings, which the framework can rebuild on its own;
        // reading in a different order from writeToParcel would swap field values.
        rowId = (String)in.readValue(null);
        titleTc = (String)in.readValue(null);
        titleEn = (String)in.readValue(null);
        type = (String)in.readValue(null);
    }
}
