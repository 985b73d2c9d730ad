package com.cydara.gone

import com.cydara.gone.utils.DataStoreManager
import kotlinx.coroutines.flow.first
import okhttp3.Request

internal suspend fun sfmHeaderBuilder(
    dataStoreManager: DataStoreManager,
    builder: Request.Builder,
    controller: Controller
): Request.Builder {
    // Authorization is always set: the stored token if non-empty, otherwise apiConfig.guestToken.
    val token = dataStoreManager.getFromDataStore(DataStoreManager.USER_TOKEN).first()
    return if (token.isNotEmpty())
        // The header value comes from token, the same read that was checked above.
        builder.addHeader(
            "Authorization",
            "Bearer $token"
        )
    else
        builder.addHeader("Authorization", "Bearer ${controller.apiConfig.guestToken}")
}
