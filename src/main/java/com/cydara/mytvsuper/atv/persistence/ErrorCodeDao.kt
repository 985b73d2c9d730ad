/*
 * Caches error messages in the error_code_message table, looked up by error_code, with
 * insert-or-replace, a single-code delete and a full delete.
 */
package com.cydara.mytvsuper.atv.persistence

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.cydara.mytvsuper.atv.model.ErrorCode

@Dao
interface ErrorCodeDao {
    @Query("SELECT * FROM error_code_message WHERE error_code = :errorCode")
    suspend fun getErrorMessage(errorCode: String): ErrorCode?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertErrorCode(errorCode: ErrorCode)

    @Query("DELETE FROM error_code_message WHERE error_code = :errorCode")
    suspend fun deleteSurveyHistory(errorCode: String)

    @Query("DELETE FROM error_code_message")
    suspend fun deleteAll()

    /**
     * Returns whichever row the query yields first, with no ordering applied, or null when the
     * table is empty.
     */
    @Query("SELECT * FROM error_code_message LIMIT 1")
    suspend fun getAllErrorMessage(): ErrorCode?

    @Update
    suspend fun updateErrorMessage(errorCode: ErrorCode)
}
