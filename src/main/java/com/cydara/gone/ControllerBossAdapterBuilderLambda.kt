package com.cydara.gone

import com.cydara.gone.utils.DataStoreManager
import kotlinx.coroutines.flow.first
import okhttp3.Request

internal suspend fun bossHeaderBuilder(
    dataStoreManager: DataStoreManager,
    builder: Request.Builder
): Request.Builder {
    // The token is read only to decide whether to add the header; with an empty token the builder
    // is returned unchanged.
    val token = dataStoreManager.getFromDataStore(DataStoreManager.USER_TOKEN).first()
    return if (token.isNotEmpty())
        // The header value comes from token, the same read that was checked above.
        builder.addHeader("Tvb-Boss-User-Token", token)
    else
        builder
}
