/*
 * Exposes video checkout as a suspend call that forwards its arguments unchanged to
 * ApiService.videoCheckOut and returns the resulting VideoPath.
 */
package com.cydara.mytvsuper.atv.repository

import com.cydara.mytvsuper.atv.model.videocheckout.VideoPath
import com.cydara.mytvsuper.atv.service.ApiService
import javax.inject.Inject
import retrofit2.Retrofit

class VideoCheckOutRepository @Inject constructor(
    private val videoCheckOutRetrofit: Retrofit,
    private val api: ApiService
) {
    /**
     * Nothing is caught here, so request or parsing errors reach the calling coroutine.
     */
    suspend fun getVideoCheckOut(
        id: String, time: Long, register_id: String, token: String
    ): VideoPath = api.videoCheckOut(id, time, register_id, token)
}
