package com.cydara.mytvsuper.atv.helper

import retrofit2.Response
import retrofit2.Retrofit

/**
 * Error of a failed Retrofit call: its error body as the message, or null without one.
 */
object ErrorUtils {
    fun parseError(response: Response<*>, retrofit: Retrofit): Error? {
        val body = response.errorBody()?.string()
        return if (body.isNullOrEmpty()) null else Error(body)
    }
}
