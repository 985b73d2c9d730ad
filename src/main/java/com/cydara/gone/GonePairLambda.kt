/*
 * Saves a pairing response through one DataStoreManager: USER_TOKEN gets customer.token, falling
 * back to accessToken, then BOSS_ID gets customer.id.
 */
package com.cydara.gone

import com.cydara.gone.model.CustomerResponse
import com.cydara.gone.utils.DataStoreManager

internal suspend fun Gone.gonePairLambda(response: CustomerResponse?) {
    val dataStoreManager = DataStoreManager(context)
    // A null response or customer makes the value passed here null.
    dataStoreManager.saveToDataStore(
        DataStoreManager.USER_TOKEN,
        response?.customer?.token ?: response?.customer?.accessToken
    )
    dataStoreManager.saveToDataStore(
        DataStoreManager.BOSS_ID,
        response?.customer?.id
    )
}
