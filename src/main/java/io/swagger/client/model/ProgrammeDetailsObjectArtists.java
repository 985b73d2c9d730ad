/*
 * Represents one artist reference from a programme's JSON: a numeric id, a type string and two
 * name strings, each bound to its JSON key. Fluent methods and setters overwrite single fields,
 * and equals, hashCode and toString all cover all four fields. For Parcel transport, refId,
 * refType, nameTc and nameEn are written in that order and the Parcel constructor reads them back
 * in the same order.
 */
package io.swagger.client.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import io.swagger.v3.oas.annotations.media.Schema;

import java.math.BigDecimal;
import java.util.Objects;

public class ProgrammeDetailsObjectArtists implements Parcelable
{
  /**
   * BigDecimal keeps the id exact at any size or number of decimals, but its equality depends on
   * scale, so 5 and 5.0 are different values here.
   */
  @SerializedName("ref_id")
  private BigDecimal refId = null;

  @SerializedName("ref_type")
  private String refType = null;

  @SerializedName("name_tc")
  private String nameTc = null;

  @SerializedName("name_en")
  private String nameEn = null;

  /**
   * Returns this so the four fields can be set in one chained expression.
   */
  public ProgrammeDetailsObjectArtists refId( BigDecimal refId )
  {
    this.refId = refId;
    return this;
  }

  @Schema(description = "")
  public BigDecimal getRefId()
  {
    return refId;
  }

  public void setRefId( BigDecimal refId )
  {
    this.refId = refId;
  }

  public ProgrammeDetailsObjectArtists refType( String refType )
  {
    this.refType = refType;
    return this;
  }

  @Schema(description = "")
  public String getRefType()
  {
    return refType;
  }

  public void setRefType( String refType )
  {
    this.refType = refType;
  }

  public ProgrammeDetailsObjectArtists nameTc( String nameTc )
  {
    this.nameTc = nameTc;
    return this;
  }

  @Schema(description = "")
  public String getNameTc()
  {
    return nameTc;
  }

  public void setNameTc( String nameTc )
  {
    this.nameTc = nameTc;
  }

  public ProgrammeDetailsObjectArtists nameEn( String nameEn )
  {
    this.nameEn = nameEn;
    return this;
  }

  @Schema(description = "")
  public String getNameEn()
  {
    return nameEn;
  }

  public void setNameEn( String nameEn )
  {
    this.nameEn = nameEn;
  }

  @Override public boolean equals( java.lang.Object o )
  {
    if ( this == o )
    {
      return true;
    }
    // The getClass test keeps subclass instances from ever being equal to this class.
    if ( o == null || getClass() != o.getClass() )
    {
      return false;
    }
    ProgrammeDetailsObjectArtists programmeDetailsObjectArtists = ( ProgrammeDetailsObjectArtists ) o;
    // For refId, Objects.equals delegates to BigDecimal.equals, so ids 5 and 5.00 are unequal even
    // though compareTo would report them numerically equal.
    return Objects.equals( this.refId, programmeDetailsObjectArtists.refId ) && Objects.equals( this.refType, programmeDetailsObjectArtists.refType ) && Objects.equals( this.nameTc, programmeDetailsObjectArtists.nameTc ) && Objects.equals( this.nameEn, programmeDetailsObjectArtists.nameEn );
  }

  @Override public int hashCode()
  {
    // Stays consistent with equals because BigDecimal.hashCode also depends on scale; 5 and 5.00
    // usually hash differently.
    return Objects.hash( refId, refType, nameTc, nameEn );
  }

  @Override
  public String toString()
  {
    StringBuilder sb = new StringBuilder();
    sb.append( "class ProgrammeDetailsObjectArtists {\n" );

    sb.append( "    refId: " ).append( toIndentedString( refId ) ).append( "\n" );
    sb.append( "    refType: " ).append( toIndentedString( refType ) ).append( "\n" );
    sb.append( "    nameTc: " ).append( toIndentedString( nameTc ) ).append( "\n" );
    sb.append( "    nameEn: " ).append( toIndentedString( nameEn ) ).append( "\n" );
    sb.append( "}" );
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString( java.lang.Object o )
  {
    // A missing field prints as the word null instead of throwing.
    if ( o == null )
    {
      return "null";
    }
    return o.toString().replace( "\n", "\n    " );
  }

  @Override
  public void writeToParcel( android.os.Parcel dest, int flags )
  {
    // BigDecimal is not a built-in Parcel type but is Serializable, so writeValue stores it as a
    // serialized object; the three Strings use their native encoding.
    dest.writeValue( refId );
    dest.writeValue( refType );
    dest.writeValue( nameTc );
    dest.writeValue( nameEn );
  }

  public ProgrammeDetailsObjectArtists()
  {
  }

  ProgrammeDetailsObjectArtists( android.os.Parcel in )
  {
    // Reads back in write order. The BigDecimal class loader is passed so the serialized id can be
    // rebuilt, while the Strings need none.
    this.refId = ( BigDecimal ) in.readValue( BigDecimal.class.getClassLoader() );
    this.refType = ( String ) in.readValue( null );
    this.nameTc = ( String ) in.readValue( null );
    this.nameEn = ( String ) in.readValue( null );
  }

  @Override
  public int describeContents()
  {
    // Returns 0 because no file descriptors are written.
    return 0;
  }

  /**
   * The platform looks up this public static CREATOR to rebuild instances, calling the Parcel
   * constructor for each one.
   */
  public static final Parcelable.Creator<ProgrammeDetailsObjectArtists> CREATOR = new Parcelable.Creator<ProgrammeDetailsObjectArtists>()
  {
    @Override
    public ProgrammeDetailsObjectArtists createFromParcel( android.os.Parcel source )
    {
      return new ProgrammeDetailsObjectArtists( source );
    }

    @Override
    public ProgrammeDetailsObjectArtists[] newArray( int size )
    {
      return new ProgrammeDetailsObjectArtists[ size ];
    }
  };
}
