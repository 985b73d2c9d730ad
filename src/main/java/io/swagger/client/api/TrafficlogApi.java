/*
 * Fetches traffic-log details for a platform and network code through one Retrofit call as an
 * RxJava Observable.
 */
package io.swagger.client.api;

import io.reactivex.Observable;
import io.swagger.client.model.TrafficlogDetailsResponse;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface TrafficlogApi {

    @GET("v1/trafficlog")
    Observable<TrafficlogDetailsResponse> v1TrafficlogGet(@Query("platform") String platform, @Query("network_code") String networkCode);
}
