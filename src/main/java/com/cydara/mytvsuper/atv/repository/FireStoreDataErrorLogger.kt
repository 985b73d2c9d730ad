/*
 * Logs a Throwable's message at debug level and returns a fresh default FireStoreData in its
 * place.
 */
package com.cydara.mytvsuper.atv.repository

import com.cydara.gone.model.FireStoreData

import timber.log.Timber

internal object FireStoreDataErrorLogger : (Throwable) -> FireStoreData {

    override fun invoke(it: Throwable): FireStoreData {
        Timber.d("getFireStoreData error: ${it.message}")
        return FireStoreData()
    }
}
