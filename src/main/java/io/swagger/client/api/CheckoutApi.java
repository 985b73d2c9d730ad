/*
 * Retrofit calls that check out channels and videos, fetch video download data, look up geo-IP
 * information and request DRM playback data, each returned as an RxJava Observable.
 */
package io.swagger.client.api;

import io.reactivex.Observable;
import io.swagger.client.model.ChannelCheckoutResponse;
import io.swagger.client.model.DrmPlaybackResponse;
import io.swagger.client.model.GeoipResponseObj;
import io.swagger.client.model.VideoCheckoutResponse;
import io.swagger.client.model.VideoDownloadResponse;

import java.math.BigDecimal;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface CheckoutApi {

    @GET("v1/channel/checkout")
    Observable<ChannelCheckoutResponse> v1ChannelCheckoutGet(@Query("platform") String platform, @Query("network_code") String networkCode);

    /**
     * Unlike the GET calls here, the two values travel as a form-encoded POST body rather than as
     * query parameters.
     */
    @POST("v1/drm/playback")
    @FormUrlEncoded
    Observable<DrmPlaybackResponse> v1DrmPlaybackPost(@Field("contentid") BigDecimal contentid, @Field("cio") String cio);

    /**
     * A null bossId or ip is simply left out of the query string.
     */
    @GET("v1/geoip")
    Observable<GeoipResponseObj> v1GeoipGet(@Query("platform") String platform, @Query("boss_id") String bossId, @Query("ip") String ip);

    @GET("v1/video/checkout")
    Observable<VideoCheckoutResponse> v1VideoCheckoutGet(@Query("platform") String platform, @Query("video_id") String videoId);

    @GET("v1/video/download")
    Observable<VideoDownloadResponse> v1VideoDownloadGet(@Query("platform") String platform, @Query("video_id") String videoId);
}
