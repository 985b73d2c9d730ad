package com.cydara.gone

import com.cydara.gone.utils.DataStoreManager
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.first
import okhttp3.Request

internal suspend fun Controller.controllerSfmAdapterBuilderLambda(
    dataStoreManager: DataStoreManager,
    builderRef: Ref.ObjectRef<Request.Builder>
): Request.Builder {
    // Authorization is always set: the stored token if non-empty, otherwise apiConfig.guestToken.
    val token = dataStoreManager.getFromDataStore(DataStoreManager.USER_TOKEN).first()
    return if (token.isNotEmpty())
        // The header value comes from a second read of the store, not from token.
        builderRef.element.addHeader(
            "Authorization",
            "Bearer ${dataStoreManager.getFromDataStore(DataStoreManager.USER_TOKEN).first()}"
        )
    else
        builderRef.element.addHeader("Authorization", "Bearer ${apiConfig.guestToken}")
}
