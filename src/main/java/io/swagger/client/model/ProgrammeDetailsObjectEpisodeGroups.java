/*
 * Describes a named group of episodes within a programme, given as start and end episode numbers
 * plus names, each bound to its JSON key. Values are filled through chaining fluent methods or
 * void setters, and equals, hashCode and toString each cover all four fields. writeToParcel writes
 * startEpisodeNo, endEpisodeNo, groupNameTc and groupNameEn in that order, and the Parcel
 * constructor, reached through CREATOR, reads them back in the same order.
 */
package io.swagger.client.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import io.swagger.v3.oas.annotations.media.Schema;

import java.math.BigDecimal;
import java.util.Objects;

public class ProgrammeDetailsObjectEpisodeGroups implements Parcelable
{
  /**
   * Both bounds are independent and nullable. Nothing here checks that start is not greater than
   * end or that either value is a whole number, so a group with start 12 and end 3 is stored as
   * given.
   */
  @SerializedName("start_episode_no")
  private BigDecimal startEpisodeNo = null;

  @SerializedName("end_episode_no")
  private BigDecimal endEpisodeNo = null;

  @SerializedName("group_name_tc")
  private String groupNameTc = null;

  @SerializedName("group_name_en")
  private String groupNameEn = null;

  /**
   * Returns this, so a full group can be built as new
   * ProgrammeDetailsObjectEpisodeGroups().startEpisodeNo(s).endEpisodeNo(e).
   */
  public ProgrammeDetailsObjectEpisodeGroups startEpisodeNo( BigDecimal startEpisodeNo )
  {
    this.startEpisodeNo = startEpisodeNo;
    return this;
  }

  @Schema(description = "")
  public BigDecimal getStartEpisodeNo()
  {
    return startEpisodeNo;
  }

  public void setStartEpisodeNo( BigDecimal startEpisodeNo )
  {
    this.startEpisodeNo = startEpisodeNo;
  }

  public ProgrammeDetailsObjectEpisodeGroups endEpisodeNo( BigDecimal endEpisodeNo )
  {
    this.endEpisodeNo = endEpisodeNo;
    return this;
  }

  @Schema(description = "")
  public BigDecimal getEndEpisodeNo()
  {
    return endEpisodeNo;
  }

  public void setEndEpisodeNo( BigDecimal endEpisodeNo )
  {
    this.endEpisodeNo = endEpisodeNo;
  }

  public ProgrammeDetailsObjectEpisodeGroups groupNameTc( String groupNameTc )
  {
    this.groupNameTc = groupNameTc;
    return this;
  }

  @Schema(description = "")
  public String getGroupNameTc()
  {
    return groupNameTc;
  }

  public void setGroupNameTc( String groupNameTc )
  {
    this.groupNameTc = groupNameTc;
  }

  public ProgrammeDetailsObjectEpisodeGroups groupNameEn( String groupNameEn )
  {
    this.groupNameEn = groupNameEn;
    return this;
  }

  @Schema(description = "")
  public String getGroupNameEn()
  {
    return groupNameEn;
  }

  public void setGroupNameEn( String groupNameEn )
  {
    this.groupNameEn = groupNameEn;
  }

  @Override public boolean equals( java.lang.Object o )
  {
    if ( this == o )
    {
      return true;
    }
    // Using getClass rather than instanceof means a subclass is never equal to this class.
    if ( o == null || getClass() != o.getClass() )
    {
      return false;
    }
    ProgrammeDetailsObjectEpisodeGroups programmeDetailsObjectEpisodeGroups = ( ProgrammeDetailsObjectEpisodeGroups ) o;
    // BigDecimal equality depends on scale, so a group starting at 1 is not equal to one starting
    // at 1.0; the name Strings compare case-sensitively, and two nulls count as equal.
    return Objects.equals( this.startEpisodeNo, programmeDetailsObjectEpisodeGroups.startEpisodeNo ) && Objects.equals( this.endEpisodeNo, programmeDetailsObjectEpisodeGroups.endEpisodeNo ) && Objects.equals( this.groupNameTc, programmeDetailsObjectEpisodeGroups.groupNameTc ) && Objects.equals( this.groupNameEn, programmeDetailsObjectEpisodeGroups.groupNameEn );
  }

  @Override public int hashCode()
  {
    // Uses the same four fields as equals, keeping equal objects hash-equal, which HashMap and
    // HashSet rely on.
    return Objects.hash( startEpisodeNo, endEpisodeNo, groupNameTc, groupNameEn );
  }

  @Override
  public String toString()
  {
    StringBuilder sb = new StringBuilder();
    sb.append( "class ProgrammeDetailsObjectEpisodeGroups {\n" );

    // BigDecimal.toString can use scientific notation, so a value of 100 with scale -2 prints as
    // 1E+2.
    sb.append( "    startEpisodeNo: " ).append( toIndentedString( startEpisodeNo ) ).append( "\n" );
    sb.append( "    endEpisodeNo: " ).append( toIndentedString( endEpisodeNo ) ).append( "\n" );
    sb.append( "    groupNameTc: " ).append( toIndentedString( groupNameTc ) ).append( "\n" );
    sb.append( "    groupNameEn: " ).append( toIndentedString( groupNameEn ) ).append( "\n" );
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
    // Indents every line after the first by four spaces, for example "x\ny" becomes "x\n    y", so
    // multi-line values stay inside the block.
    return o.toString().replace( "\n", "\n    " );
  }

  @Override
  public void writeToParcel( android.os.Parcel dest, int flags )
  {
    // Both BigDecimals go through Parcel's Serializable path and the Strings through its native
    // path; this order must match the constructor's reads, or values would be read into the wrong
    // fields.
    dest.writeValue( startEpisodeNo );
    dest.writeValue( endEpisodeNo );
    dest.writeValue( groupNameTc );
    dest.writeValue( groupNameEn );
  }

  public ProgrammeDetailsObjectEpisodeGroups()
  {
  }

  ProgrammeDetailsObjectEpisodeGroups( android.os.Parcel in )
  {
    // Reads in write order, passing the BigDecimal class loader so the serialized numbers can be
    // rebuilt; a null class loader is enough for the Strings.
    this.startEpisodeNo = ( BigDecimal ) in.readValue( BigDecimal.class.getClassLoader() );
    this.endEpisodeNo = ( BigDecimal ) in.readValue( BigDecimal.class.getClassLoader() );
    this.groupNameTc = ( String ) in.readValue( null );
    this.groupNameEn = ( String ) in.readValue( null );
  }

  @Override
  public int describeContents()
  {
    // Returns 0 because no file descriptors are in the parcel.
    return 0;
  }

  /**
   * Public static CREATOR that Parcelable requires; createFromParcel delegates to the Parcel
   * constructor and newArray returns an array with every slot null.
   */
  public static final Parcelable.Creator<ProgrammeDetailsObjectEpisodeGroups> CREATOR = new Parcelable.Creator<ProgrammeDetailsObjectEpisodeGroups>()
  {
    @Override
    public ProgrammeDetailsObjectEpisodeGroups createFromParcel( android.os.Parcel source )
    {
      return new ProgrammeDetailsObjectEpisodeGroups( source );
    }

    @Override
    public ProgrammeDetailsObjectEpisodeGroups[] newArray( int size )
    {
      return new ProgrammeDetailsObjectEpisodeGroups[ size ];
    }
  };
}
