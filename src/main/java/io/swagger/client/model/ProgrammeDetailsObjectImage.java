/*
 * Holds three strings for landscape images in small, medium and large variants, each bound to its
 * JSON key. The strings are stored and returned unchanged, set through chaining fluent methods or
 * void setters. equals, hashCode and toString all cover all three fields, and Parcel support
 * writes and reads them in the same fixed order: small, medium, large.
 */
package io.swagger.client.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Objects;

public class ProgrammeDetailsObjectImage implements Parcelable
{
  /**
   * Nothing checks the content or format of these strings. Any of them may be null, and the three
   * are independent, so a medium value can exist without a small one.
   */
  @SerializedName("landscape_small")
  private String landscapeSmall = null;

  @SerializedName("landscape_medium")
  private String landscapeMedium = null;

  @SerializedName("landscape_large")
  private String landscapeLarge = null;

  /**
   * Returns this so the three sizes can be set in one chained expression.
   */
  public ProgrammeDetailsObjectImage landscapeSmall( String landscapeSmall )
  {
    this.landscapeSmall = landscapeSmall;
    return this;
  }

  @Schema(description = "")
  public String getLandscapeSmall()
  {
    return landscapeSmall;
  }

  public void setLandscapeSmall( String landscapeSmall )
  {
    this.landscapeSmall = landscapeSmall;
  }

  public ProgrammeDetailsObjectImage landscapeMedium( String landscapeMedium )
  {
    this.landscapeMedium = landscapeMedium;
    return this;
  }

  @Schema(description = "")
  public String getLandscapeMedium()
  {
    return landscapeMedium;
  }

  public void setLandscapeMedium( String landscapeMedium )
  {
    this.landscapeMedium = landscapeMedium;
  }

  public ProgrammeDetailsObjectImage landscapeLarge( String landscapeLarge )
  {
    this.landscapeLarge = landscapeLarge;
    return this;
  }

  @Schema(description = "")
  public String getLandscapeLarge()
  {
    return landscapeLarge;
  }

  public void setLandscapeLarge( String landscapeLarge )
  {
    this.landscapeLarge = landscapeLarge;
  }

  @Override public boolean equals( java.lang.Object o )
  {
    if ( this == o )
    {
      return true;
    }
    // The getClass check keeps subclass instances from being equal to this class.
    if ( o == null || getClass() != o.getClass() )
    {
      return false;
    }
    ProgrammeDetailsObjectImage programmeDetailsObjectImage = ( ProgrammeDetailsObjectImage ) o;
    // Each field goes through Objects.equals, so two nulls match, a null against a value does not,
    // and String comparison is case-sensitive.
    return Objects.equals( this.landscapeSmall, programmeDetailsObjectImage.landscapeSmall ) && Objects.equals( this.landscapeMedium, programmeDetailsObjectImage.landscapeMedium ) && Objects.equals( this.landscapeLarge, programmeDetailsObjectImage.landscapeLarge );
  }

  @Override public int hashCode()
  {
    // Hashes the same three fields that equals compares, so equal objects always produce the same
    // hash.
    return Objects.hash( landscapeSmall, landscapeMedium, landscapeLarge );
  }

  @Override
  public String toString()
  {
    StringBuilder sb = new StringBuilder();
    sb.append( "class ProgrammeDetailsObjectImage {\n" );

    // Prints each field on its own indented line, with a missing value shown as the word null.
    sb.append( "    landscapeSmall: " ).append( toIndentedString( landscapeSmall ) ).append( "\n" );
    sb.append( "    landscapeMedium: " ).append( toIndentedString( landscapeMedium ) ).append( "\n" );
    sb.append( "    landscapeLarge: " ).append( toIndentedString( landscapeLarge ) ).append( "\n" );
    sb.append( "}" );
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString( java.lang.Object o )
  {
    if ( o == null )
    {
      return "null";
    }
    // Indents every line after the first by four spaces, for example "p\nq" becomes "p\n    q"; a
    // single-line value is returned unchanged.
    return o.toString().replace( "\n", "\n    " );
  }

  @Override
  public void writeToParcel( android.os.Parcel dest, int flags )
  {
    // writeValue adds a type tag before each String, so a null field is written as a null marker
    // and read back as null. The order must match the constructor's reads.
    dest.writeValue( landscapeSmall );
    dest.writeValue( landscapeMedium );
    dest.writeValue( landscapeLarge );
  }

  public ProgrammeDetailsObjectImage()
  {
  }

  ProgrammeDetailsObjectImage( android.os.Parcel in )
  {
    // Reads the three values in the order they were written; a null class loader is enough because
    // every value is a String.
    this.landscapeSmall = ( String ) in.readValue( null );
    this.landscapeMedium = ( String ) in.readValue( null );
    this.landscapeLarge = ( String ) in.readValue( null );
  }

  @Override
  public int describeContents()
  {
    // Returns 0 because no file descriptors are written.
    return 0;
  }

  /**
   * Public static CREATOR that the platform uses to rebuild instances through the Parcel
   * constructor and to allocate arrays of the requested size with every slot null.
   */
  public static final Parcelable.Creator<ProgrammeDetailsObjectImage> CREATOR = new Parcelable.Creator<ProgrammeDetailsObjectImage>()
  {
    @Override
    public ProgrammeDetailsObjectImage createFromParcel( android.os.Parcel source )
    {
      return new ProgrammeDetailsObjectImage( source );
    }

    @Override
    public ProgrammeDetailsObjectImage[] newArray( int size )
    {
      return new ProgrammeDetailsObjectImage[ size ];
    }
  };
}
