/*
 * Models one row entry as a subclass of ItemsObject. It adds two titles, a type, a free-form ref
 * value, a RowItemTemplate and two SEO descriptions, and Gson maps each of them from JSON through
 * its SerializedName key. Fields are set through chained methods or setters and read through
 * getters. equals, hashCode and toString include the ItemsObject part by calling the superclass.
 * Parceling writes the superclass fields first and then the seven local fields, and the Parcel
 * constructor reads them in the same order after super(in), so the two sides must change together.
 */
package io.swagger.client.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Objects;

/**
 * RowItem
 */

public class RowItem extends ItemsObject implements Parcelable
{
    @SerializedName("title_tc")
    private String titleTc = null;

    @SerializedName("title_en")
    private String titleEn = null;

    @SerializedName("type")
    private String type = null;

    /**
     * Declared as Object because its shape varies by row. After Gson parsing it holds whatever
     * JSON form the value had, such as a string, number, list or map, so readers must check its
     * runtime type before casting.
     */
    @SerializedName("ref")
    private Object ref = null;

    @SerializedName("template")
    private RowItemTemplate template = null;

    @SerializedName("seo_desc_tc")
    private String seoDescTc = null;

    @SerializedName("seo_desc_en")
    private String seoDescEn = null;

    public RowItem() { }

    public RowItem titleTc(String titleTc)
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

    public RowItem titleEn(String titleEn)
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

    public RowItem type(String type)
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

    /**
     * Stores the value as given, with no copy, so later changes to a mutable value show through
     * this row.
     */
    public RowItem ref(Object ref)
    {
        this.ref = ref;
        return this;
    }

    /**
     * Get ref
     *
     * @return ref
     **/
    @Schema(description = "different data types depends on row type")
    public Object getRef()
    {
        return ref;
    }

    public void setRef(Object ref)
    {
        this.ref = ref;
    }

    public RowItem template(RowItemTemplate template)
    {
        this.template = template;
        return this;
    }

    /**
     * Get template
     *
     * @return template
     **/
    @Schema(description = "")
    public RowItemTemplate getTemplate()
    {
        return template;
    }

    public void setTemplate(RowItemTemplate template)
    {
        this.template = template;
    }

    public RowItem seoDescTc(String seoDescTc)
    {
        this.seoDescTc = seoDescTc;
        return this;
    }

    /**
     * Get seoDescTc
     *
     * @return seoDescTc
     **/
    @Schema(description = "")
    public String getSeoDescTc()
    {
        return seoDescTc;
    }

    public void setSeoDescTc(String seoDescTc)
    {
        this.seoDescTc = seoDescTc;
    }

    public RowItem seoDescEn(String seoDescEn)
    {
        this.seoDescEn = seoDescEn;
        return this;
    }

    /**
     * Get seoDescEn
     *
     * @return seoDescEn
     **/
    @Schema(description = "")
    public String getSeoDescEn()
    {
        return seoDescEn;
    }

    public void setSeoDescEn(String seoDescEn)
    {
        this.seoDescEn = seoDescEn;
    }

    @Override

    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        // Because of the getClass comparison, a RowItem never equals a plain ItemsObject or
        // another subclass, even when the shared fields match.
        if (o == null || getClass() != o.getClass())
        {
            return false;
        }
        RowItem rowItem = (RowItem) o;
        // Compares the local fields first, then calls super.equals to check the inherited ones.
        // ref is compared with its own equals, so the result depends on its runtime type.
        return Objects.equals(this.titleTc, rowItem.titleTc) &&
                Objects.equals(this.titleEn, rowItem.titleEn) &&
                Objects.equals(this.type, rowItem.type) &&
                Objects.equals(this.ref, rowItem.ref) &&
                Objects.equals(this.template, rowItem.template) &&
                Objects.equals(this.seoDescTc, rowItem.seoDescTc) &&
                Objects.equals(this.seoDescEn, rowItem.seoDescEn) &&
                super.equals(o);
    }

    @Override
    public int hashCode()
    {
        // Adds super.hashCode as one more element, so rows that differ only in inherited fields
        // can hash differently, and hashCode stays consistent with equals.
        return Objects.hash(titleTc, titleEn, type, ref, template, seoDescTc, seoDescEn, super.hashCode());
    }


    @Override
    public String toString()
    {

        StringBuilder sb = new StringBuilder();
        sb.append("class RowItem {\n");
        // Prints the superclass text without a label as the first entry of the block, with its own
        // lines indented so they nest inside.
        sb.append("    ").append(toIndentedString(super.toString())).append("\n");
        sb.append("    titleTc: ").append(toIndentedString(titleTc)).append("\n");
        sb.append("    titleEn: ").append(toIndentedString(titleEn)).append("\n");
        sb.append("    type: ").append(toIndentedString(type)).append("\n");
        sb.append("    ref: ").append(toIndentedString(ref)).append("\n");
        sb.append("    template: ").append(toIndentedString(template)).append("\n");
        sb.append("    seoDescTc: ").append(toIndentedString(seoDescTc)).append("\n");
        sb.append("    seoDescEn: ").append(toIndentedString(seoDescEn)).append("\n");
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
        // Must come first: the Parcel constructor calls super(in) before it reads the local
        // fields, so the superclass data has to sit at the front of the stream.
        super.writeToParcel(out, flags);
        out.writeValue(titleTc);
        out.writeValue(titleEn);
        out.writeValue(type);
        // writeValue handles only the types it knows, such as strings, boxed numbers, maps, lists
        // and Parcelables, so ref must hold one of these or writing throws at runtime.
        out.writeValue(ref);
        out.writeValue(template);
        out.writeValue(seoDescTc);
        out.writeValue(seoDescEn);
    }

    public static final Parcelable.Creator<RowItem> CREATOR
            = new Parcelable.Creator<RowItem>() {
        public RowItem createFromParcel(Parcel in) {
            return new RowItem(in);
        }

        public RowItem[] newArray(int size) {
            return new RowItem[size];
        }
    };

    RowItem(Parcel in) {
        super(in);
        titleTc = (String)in.readValue(null);
        titleEn = (String)in.readValue(null);
        type = (String)in.readValue(null);
        ref = (Object)in.readValue(null);
        // Reads the template with RowItemTemplate's own class loader so the framework can find
        // that class when rebuilding it; the string fields use the default loader.
        template = (RowItemTemplate)in.readValue(RowItemTemplate.class.getClassLoader());
        seoDescTc = (String)in.readValue(null);
        seoDescEn = (String)in.readValue(null);
    }
}
