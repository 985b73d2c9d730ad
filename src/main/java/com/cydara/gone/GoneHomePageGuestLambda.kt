/*
 * Suspends until the stored USER_TOKEN flow emits and returns only that first value.
 */
package com.cydara.gone

import com.cydara.gone.utils.DataStoreManager
import kotlinx.coroutines.flow.first

private suspend fun Gone.goneHomePageGuestLambda(): String {
    return DataStoreManager(context).getFromDataStore(DataStoreManager.USER_TOKEN).first()
}
