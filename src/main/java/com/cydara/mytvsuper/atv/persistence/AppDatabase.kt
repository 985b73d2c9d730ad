/*
 * Declares the Room database holding the customer, channel preview, survey history and error code
 * tables, and hands out one DAO per table for the rest of the app.
 */
package com.cydara.mytvsuper.atv.persistence

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.cydara.mytvsuper.atv.model.ChannelPreview
import com.cydara.mytvsuper.atv.model.Customer
import com.cydara.mytvsuper.atv.model.ErrorCode
import com.cydara.mytvsuper.atv.model.SurveyHistory

@Database(
    entities = [Customer::class, ChannelPreview::class, SurveyHistory::class, ErrorCode::class],
    version = 1
)
/**
 * Room uses these converters to store SubscriptionsResponse lists and CampaignResponse values as
 * JSON text columns, since SQLite has no column type for them.
 */
@TypeConverters(
    SubscriptionsResponseConverter::class,
    CampaignResponseConverter::class,
)
abstract class AppDatabase : RoomDatabase() {
    abstract fun customerDao(): CustomerDao
    abstract fun channelPreviewDao(): ChannelPreviewDao
    abstract fun surveyHistoryDao(): SurveyHistoryDao
    abstract fun errorCodeDao(): ErrorCodeDao
}
