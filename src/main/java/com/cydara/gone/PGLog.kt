package com.cydara.gone

import android.util.Log

/**
 * Logging under the library's tag.
 */
object PGLog {
    private const val TAG = "Gone"

    fun w(message: String) {
        Log.w(TAG, message)
    }
}
