/*
 * Reads and writes preview records in the channel_preview table, found by network_code, with a
 * timestamp-only update and a full wipe beside the usual entity operations.
 */
package com.cydara.mytvsuper.atv.persistence

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.cydara.mytvsuper.atv.model.ChannelPreview

@Dao
interface ChannelPreviewDao {
    /**
     * Returns null when no row has this network code.
     */
    @Query("SELECT * FROM channel_preview WHERE network_code = :networkCode")
    suspend fun getChannelPreview(networkCode:String): ChannelPreview?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertChannelPreview(channelPreview: ChannelPreview)

    @Update
    suspend fun updateChannelPreview(channelPreview: ChannelPreview)

    @Delete
    suspend fun deleteChannelPreview(vararg channelPreviews: ChannelPreview)

    /**
     * Changes only the timestamp column and leaves the preview count as stored; an unknown network
     * code updates nothing.
     */
    @Query("UPDATE channel_preview SET timestamp = :timestamp WHERE network_code = :networkCode")
    suspend fun updateTimestamp(networkCode:String, timestamp: Long)

    @Query("DELETE FROM channel_preview")
    suspend fun deleteAll()
}
