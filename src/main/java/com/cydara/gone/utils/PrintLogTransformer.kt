/*
 * Logs each item and error of an Observable to logcat as Gson JSON and passes the stream on
 * unchanged.
 */
package com.cydara.gone.utils

import android.util.Log
import com.google.gson.Gson
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer

class PrintLogTransformer<T> : ObservableTransformer<T, T> {
    override fun apply(upstream: Observable<T>): ObservableSource<T> {
        val gson = Gson()
        return upstream
            .doOnNext { resp ->
                Log.d("Gone", "api success, return ${resp!!::class.simpleName}:")
                logUnlimited(gson.toJson(resp))
            }
            .doOnError { it ->
                Log.d("Gone", "api fail:")
                logUnlimited(gson.toJson(it))
            }
    }

    // Split longer String solution
    private fun logUnlimited(string: String) {
        // Logcat cuts long entries, so the JSON is split into 2000-character pieces: 4500
        // characters log as 2000, 2000 and 500, and an empty string logs nothing.
        val chunks = string.chunked(2000)
        chunks.forEach { chunk ->
            Log.d("Gone", chunk)
        }
    }
}
