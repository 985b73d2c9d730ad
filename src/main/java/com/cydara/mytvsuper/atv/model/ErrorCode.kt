package com.cydara.mytvsuper.atv.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A row of error_code_message; all three fields are required, non-null strings.
 */
@Entity(tableName = "error_code_message")
data class ErrorCode(@PrimaryKey @ColumnInfo(name = "error_code") val errorCode : String, @ColumnInfo(name = "error_message_zh") val errorMessageZh : String, @ColumnInfo(name = "error_message_en") val errorMessageEn: String)
