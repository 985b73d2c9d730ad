/*
 * Keeps survey history rows in survey_history, keyed by survey_id, so callers can look one up,
 * store it with insert-or-replace, or remove one or all.
 */
package com.cydara.mytvsuper.atv.persistence

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.cydara.mytvsuper.atv.model.SurveyHistory

@Dao
interface SurveyHistoryDao {
    @Query("SELECT * FROM survey_history WHERE survey_id = :surveyId")
    suspend fun getSurveyHistory(surveyId: Int): SurveyHistory?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertSurveyHistory(surveyHistory: SurveyHistory)

    /**
     * Runs the same statement as removeSurveyHistory; either name deletes the row for this survey.
     */
    @Query("DELETE FROM survey_history WHERE survey_id = :surveyId")
    suspend fun deleteSurveyHistory(surveyId: Int)

    /**
     * Removes the saved history of one survey so it can be shown again; an unknown surveyId
     * deletes nothing.
     */
    @Query("DELETE FROM survey_history WHERE survey_id = :surveyId")
    suspend fun removeSurveyHistory(surveyId: Int)

    @Query("DELETE FROM survey_history")
    suspend fun deleteAll()

    /**
     * No ORDER BY is applied, so the row returned is whichever the query yields first; null when
     * the table is empty.
     */
    @Query("SELECT * FROM survey_history LIMIT 1")
    suspend fun getLatestSurveyHistory(): SurveyHistory?

    @Update
    suspend fun updateSurveyHistory(surveyHistory: SurveyHistory)
}
