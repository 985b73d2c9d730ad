/*
 * Holds thirteen optional text attributes of a programme that travel as one JSON object, each tied
 * to its JSON key by a SerializedName annotation and read back through a getter. Each attribute
 * can be set by a fluent method that returns this, so calls chain, or by a plain void setter; both
 * simply overwrite the field. equals, hashCode and toString all visit the same thirteen fields, so
 * adding a field means updating each of them. For Android Parcel transport, writeToParcel writes
 * the fields in a fixed order, the Parcel constructor reads them back in that same order, and
 * CREATOR is the entry point the platform calls.
 */
package io.swagger.client.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Objects;

public class ProgrammeDetailsObjectAdCustomParams implements Parcelable
{
  /**
   * Every field starts null, meaning absent. Null passes through equals, hashCode, toString and
   * the parcel round trip without special handling.
   */
  @SerializedName("brand")
  private String brand = null;

  @SerializedName("channel")
  private String channel = null;

  @SerializedName("contentrelated")
  private String contentrelated = null;

  @SerializedName("countryoforigin")
  private String countryoforigin = null;

  @SerializedName("decade")
  private String decade = null;

  @SerializedName("familycode")
  private String familycode = null;

  @SerializedName("othercat")
  private String othercat = null;

  @SerializedName("prodyear")
  private String prodyear = null;

  @SerializedName("programmetemplate")
  private String programmetemplate = null;

  @SerializedName("seasonal")
  private String seasonal = null;

  @SerializedName("shootinglocation")
  private String shootinglocation = null;

  @SerializedName("topical")
  private String topical = null;

  @SerializedName("versiontype")
  private String versiontype = null;

  /**
   * Assigns and returns this so several attributes can be filled in one expression, for example
   * new ProgrammeDetailsObjectAdCustomParams().brand(a).channel(b); each of the other twelve
   * fluent methods follows the same pattern.
   */
  public ProgrammeDetailsObjectAdCustomParams brand( String brand )
  {
    this.brand = brand;
    return this;
  }

  /**
   * Returns the stored reference as is, which is null unless a value was set or deserialized into
   * it.
   */
  @Schema(description = "")
  public String getBrand()
  {
    return brand;
  }

  /**
   * Same assignment as brand(), but returns nothing, so it cannot be chained.
   */
  public void setBrand( String brand )
  {
    this.brand = brand;
  }

  public ProgrammeDetailsObjectAdCustomParams channel( String channel )
  {
    this.channel = channel;
    return this;
  }

  @Schema(description = "")
  public String getChannel()
  {
    return channel;
  }

  public void setChannel( String channel )
  {
    this.channel = channel;
  }

  public ProgrammeDetailsObjectAdCustomParams contentrelated( String contentrelated )
  {
    this.contentrelated = contentrelated;
    return this;
  }

  /**
   * Content Related
   * @return contentrelated
   **/
  @Schema(description = "")
  public String getContentrelated()
  {
    return contentrelated;
  }

  public void setContentrelated( String contentrelated )
  {
    this.contentrelated = contentrelated;
  }

  public ProgrammeDetailsObjectAdCustomParams countryoforigin( String countryoforigin )
  {
    this.countryoforigin = countryoforigin;
    return this;
  }

  /**
   * Country of Origin
   * @return countryoforigin
   **/
  @Schema(example = "unitedstatesofamerica", description = "")
  public String getCountryoforigin()
  {
    return countryoforigin;
  }

  public void setCountryoforigin( String countryoforigin )
  {
    this.countryoforigin = countryoforigin;
  }

  /**
   * No value is validated or normalised; decade and the other attributes are stored exactly as
   * passed, including empty strings.
   */
  public ProgrammeDetailsObjectAdCustomParams decade( String decade )
  {
    this.decade = decade;
    return this;
  }

  /**
   * Decade
   * @return decade
   **/
  @Schema(example = "2000_2009", description = "")
  public String getDecade()
  {
    return decade;
  }

  public void setDecade( String decade )
  {
    this.decade = decade;
  }

  public ProgrammeDetailsObjectAdCustomParams familycode( String familycode )
  {
    this.familycode = familycode;
    return this;
  }

  @Schema(description = "")
  public String getFamilycode()
  {
    return familycode;
  }

  public void setFamilycode( String familycode )
  {
    this.familycode = familycode;
  }

  public ProgrammeDetailsObjectAdCustomParams othercat( String othercat )
  {
    this.othercat = othercat;
    return this;
  }

  /**
   * Other Categories
   * @return othercat
   **/
  @Schema(description = "")
  public String getOthercat()
  {
    return othercat;
  }

  public void setOthercat( String othercat )
  {
    this.othercat = othercat;
  }

  /**
   * Held as a String rather than a number, so String.compareTo orders two values by characters,
   * placing "999" after "2003".
   */
  public ProgrammeDetailsObjectAdCustomParams prodyear( String prodyear )
  {
    this.prodyear = prodyear;
    return this;
  }

  /**
   * Production Year
   * @return prodyear
   **/
  @Schema(example = "2003", description = "")
  public String getProdyear()
  {
    return prodyear;
  }

  public void setProdyear( String prodyear )
  {
    this.prodyear = prodyear;
  }

  public ProgrammeDetailsObjectAdCustomParams programmetemplate( String programmetemplate )
  {
    this.programmetemplate = programmetemplate;
    return this;
  }

  @Schema(example = "programme", description = "")
  public String getProgrammetemplate()
  {
    return programmetemplate;
  }

  public void setProgrammetemplate( String programmetemplate )
  {
    this.programmetemplate = programmetemplate;
  }

  public ProgrammeDetailsObjectAdCustomParams seasonal( String seasonal )
  {
    this.seasonal = seasonal;
    return this;
  }

  /**
   * Seasonal
   * @return seasonal
   **/
  @Schema(description = "")
  public String getSeasonal()
  {
    return seasonal;
  }

  public void setSeasonal( String seasonal )
  {
    this.seasonal = seasonal;
  }

  public ProgrammeDetailsObjectAdCustomParams shootinglocation( String shootinglocation )
  {
    this.shootinglocation = shootinglocation;
    return this;
  }

  /**
   * Shooting Location
   * @return shootinglocation
   **/
  @Schema(description = "")
  public String getShootinglocation()
  {
    return shootinglocation;
  }

  public void setShootinglocation( String shootinglocation )
  {
    this.shootinglocation = shootinglocation;
  }

  public ProgrammeDetailsObjectAdCustomParams topical( String topical )
  {
    this.topical = topical;
    return this;
  }

  /**
   * Topical
   * @return topical
   **/
  @Schema(description = "")
  public String getTopical()
  {
    return topical;
  }

  public void setTopical( String topical )
  {
    this.topical = topical;
  }

  public ProgrammeDetailsObjectAdCustomParams versiontype( String versiontype )
  {
    this.versiontype = versiontype;
    return this;
  }

  /**
   * Version Type
   * @return versiontype
   **/
  @Schema(description = "")
  public String getVersiontype()
  {
    return versiontype;
  }

  public void setVersiontype( String versiontype )
  {
    this.versiontype = versiontype;
  }

  /**
   * Same-instance shortcut, which also makes equals reflexive without comparing any fields.
   */
  @Override public boolean equals( java.lang.Object o )
  {
    if ( this == o )
    {
      return true;
    }
    // Comparing getClass rather than using instanceof means a subclass instance is never equal to
    // this class, even with identical fields.
    if ( o == null || getClass() != o.getClass() )
    {
      return false;
    }
    ProgrammeDetailsObjectAdCustomParams programmeDetailsObjectAdCustomParams = ( ProgrammeDetailsObjectAdCustomParams ) o;
    // Objects.equals treats two nulls as equal and a null against a non-null as unequal; String
    // comparison is case-sensitive, so "Programme" and "programme" differ.
    return Objects.equals( this.brand, programmeDetailsObjectAdCustomParams.brand ) && Objects.equals( this.channel, programmeDetailsObjectAdCustomParams.channel ) && Objects.equals( this.contentrelated, programmeDetailsObjectAdCustomParams.contentrelated ) && Objects.equals( this.countryoforigin, programmeDetailsObjectAdCustomParams.countryoforigin ) && Objects.equals( this.decade, programmeDetailsObjectAdCustomParams.decade ) && Objects.equals( this.familycode, programmeDetailsObjectAdCustomParams.familycode ) && Objects.equals( this.othercat, programmeDetailsObjectAdCustomParams.othercat ) && Objects.equals( this.prodyear, programmeDetailsObjectAdCustomParams.prodyear ) && Objects.equals( this.programmetemplate, programmeDetailsObjectAdCustomParams.programmetemplate ) && Objects.equals( this.seasonal, programmeDetailsObjectAdCustomParams.seasonal ) && Objects.equals( this.shootinglocation, programmeDetailsObjectAdCustomParams.shootinglocation ) && Objects.equals( this.topical, programmeDetailsObjectAdCustomParams.topical ) && Objects.equals( this.versiontype, programmeDetailsObjectAdCustomParams.versiontype );
  }

  @Override public int hashCode()
  {
    // Hashes exactly the fields equals compares, so equal objects get equal hashes; a field
    // present in one method but not the other would break HashMap and HashSet lookups.
    return Objects.hash( brand, channel, contentrelated, countryoforigin, decade, familycode, othercat, prodyear, programmetemplate, seasonal, shootinglocation, topical, versiontype );
  }

  @Override
  public String toString()
  {
    // Builds a multi-line description: a header line, one "    name: value" line per field in
    // declaration order, then a closing brace.
    StringBuilder sb = new StringBuilder();
    sb.append( "class ProgrammeDetailsObjectAdCustomParams {\n" );

    // toIndentedString prints a missing value as the word null, so the output does not distinguish
    // it from the text "null".
    sb.append( "    brand: " ).append( toIndentedString( brand ) ).append( "\n" );
    sb.append( "    channel: " ).append( toIndentedString( channel ) ).append( "\n" );
    sb.append( "    contentrelated: " ).append( toIndentedString( contentrelated ) ).append( "\n" );
    sb.append( "    countryoforigin: " ).append( toIndentedString( countryoforigin ) ).append( "\n" );
    sb.append( "    decade: " ).append( toIndentedString( decade ) ).append( "\n" );
    sb.append( "    familycode: " ).append( toIndentedString( familycode ) ).append( "\n" );
    sb.append( "    othercat: " ).append( toIndentedString( othercat ) ).append( "\n" );
    sb.append( "    prodyear: " ).append( toIndentedString( prodyear ) ).append( "\n" );
    sb.append( "    programmetemplate: " ).append( toIndentedString( programmetemplate ) ).append( "\n" );
    sb.append( "    seasonal: " ).append( toIndentedString( seasonal ) ).append( "\n" );
    sb.append( "    shootinglocation: " ).append( toIndentedString( shootinglocation ) ).append( "\n" );
    sb.append( "    topical: " ).append( toIndentedString( topical ) ).append( "\n" );
    sb.append( "    versiontype: " ).append( toIndentedString( versiontype ) ).append( "\n" );
    sb.append( "}" );
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString( java.lang.Object o )
  {
    // Avoids calling toString on a missing field, which would throw NullPointerException.
    if ( o == null )
    {
      return "null";
    }
    // Indents every line after the first by four spaces so a multi-line value stays inside the
    // block; for example "a\nb" becomes "a\n    b", and a value with no newline comes back
    // unchanged.
    return o.toString().replace( "\n", "\n    " );
  }

  @Override
  public void writeToParcel( Parcel dest, int flags )
  {
    // writeValue records a type tag before each value, so null fields are written as a null marker
    // and read back as null. This write order is the wire format and must match the reading order
    // in the Parcel constructor; swapping two lines would load one field's value into another.
    dest.writeValue( brand );
    dest.writeValue( channel );
    dest.writeValue( contentrelated );
    dest.writeValue( countryoforigin );
    dest.writeValue( decade );
    dest.writeValue( familycode );
    dest.writeValue( othercat );
    dest.writeValue( prodyear );
    dest.writeValue( programmetemplate );
    dest.writeValue( seasonal );
    dest.writeValue( shootinglocation );
    dest.writeValue( topical );
    dest.writeValue( versiontype );
  }

  /**
   * Leaves every field null so the object can be filled through setters or fluent methods.
   */
  public ProgrammeDetailsObjectAdCustomParams()
  {
  }

  /**
   * Package-private and reached through CREATOR. It reads the thirteen values in exactly the order
   * writeToParcel wrote them; a null class loader is enough because String is a type Parcel
   * handles natively.
   */
  ProgrammeDetailsObjectAdCustomParams( Parcel in )
  {
    this.brand = ( String ) in.readValue( null );
    this.channel = ( String ) in.readValue( null );
    this.contentrelated = ( String ) in.readValue( null );
    this.countryoforigin = ( String ) in.readValue( null );
    this.decade = ( String ) in.readValue( null );
    this.familycode = ( String ) in.readValue( null );
    this.othercat = ( String ) in.readValue( null );
    this.prodyear = ( String ) in.readValue( null );
    this.programmetemplate = ( String ) in.readValue( null );
    this.seasonal = ( String ) in.readValue( null );
    this.shootinglocation = ( String ) in.readValue( null );
    this.topical = ( String ) in.readValue( null );
    this.versiontype = ( String ) in.readValue( null );
  }

  /**
   * Returns 0 because no file descriptors are written into the parcel.
   */
  @Override
  public int describeContents()
  {
    return 0;
  }

  /**
   * Parcelable requires a public static field named CREATOR; the platform looks it up to rebuild
   * instances from a parcel.
   */
  public static final Parcelable.Creator<ProgrammeDetailsObjectAdCustomParams> CREATOR = new Parcelable.Creator<ProgrammeDetailsObjectAdCustomParams>()
  {
    @Override
    public ProgrammeDetailsObjectAdCustomParams createFromParcel( Parcel source )
    {
      return new ProgrammeDetailsObjectAdCustomParams( source );
    }

    @Override
    public ProgrammeDetailsObjectAdCustomParams[] newArray( int size )
    {
      return new ProgrammeDetailsObjectAdCustomParams[ size ];
    }
  };
}
