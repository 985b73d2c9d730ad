/*
 * Fetches horse-race details by content type, the coming-race history and one horse's history
 * details through Retrofit, each as an RxJava Observable.
 */
package io.swagger.client.api;

import io.reactivex.Observable;
import io.swagger.client.model.HorseraceDetailsResponse;
import io.swagger.client.model.HorseraceHistoryComingRaceResponse;
import io.swagger.client.model.HorseraceHistoryDetailsResponse;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface HorseraceApi {

    @GET("v1/horserace/details")
    Observable<HorseraceDetailsResponse> v1HorseraceDetailsGet(@Query("platform") String platform, @Query("content_type") String contentType);

    /**
     * Takes only the platform; there are no other filters.
     */
    @GET("v1/horserace/history/coming-race")
    Observable<HorseraceHistoryComingRaceResponse> v1HorseraceHistoryComingRaceGet(@Query("platform") String platform);

    @GET("v1/horserace/history/details")
    Observable<HorseraceHistoryDetailsResponse> v1HorseraceHistoryDetailsGet(@Query("platform") String platform, @Query("horse_id") String horseId);
}
