/*
 * Lists channels for a platform, profile and profile class through a single Retrofit call returned
 * as an RxJava Observable.
 */
package io.swagger.client.api;

import io.reactivex.Observable;
import io.swagger.client.model.ChannelResponse;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ChannelApi {

    @GET("v1/channel/list")
    Observable<ChannelResponse> v1ChannelListGet(@Query("platform") String platform, @Query("profile") String profile, @Query("profile_class") String profileClass);
}
