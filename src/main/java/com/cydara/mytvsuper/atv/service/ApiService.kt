/*
 * Declares Retrofit endpoints, one that posts a ShortUrlRequest to a URL shortener and one that
 * fetches video checkout data for set-top boxes. Both use absolute URLs, so the Retrofit base URL
 * does not apply.
 */
package com.cydara.mytvsuper.atv.service

import com.cydara.mytvsuper.atv.model.ShortUrlRequest
import com.cydara.mytvsuper.atv.model.videocheckout.VideoPath
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ApiService {

    /**
     * Returns the raw Response so callers check the HTTP status and read the body themselves.
     */
    @POST("https://shortener.example/surl")
    suspend fun getShortenUrl(
        @Body request: ShortUrlRequest
    ): Response<ResponseBody>

    /**
     * Id and time fill path segments, register_id becomes a query parameter and token is sent as a
     * header.
     */
    @GET(value = "https://api.example/rest_app_user_subscription_api/video_checkout/version/2/type/video/id/{id}/device_type/SET_TOP_BOX/app/mytv5/time/{time}/format/json")
    suspend fun videoCheckOut(
        @Path(value = "id") id: String, @Path(value = "time") time: Long,
        @Query(value = "register_id") register_id: String, @Header(value = "token") token: String
    ): VideoPath


}
