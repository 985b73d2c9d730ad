package com.cydara.mytvsuper.atv.model

/**
 * Plain holder; all three fields are required, non-null strings.
 */
data class ErrorCode(val errorCode : String, val errorMessageZh : String, val errorMessageEn: String)
