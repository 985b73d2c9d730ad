/*
 * Retrofit calls that fetch one episode by id, in v1 and v2 response shapes, and list a
 * programme's episodes, each as an RxJava Observable.
 */
package io.swagger.client.api;

import io.reactivex.Observable;
import io.swagger.client.model.EpisodeIdResponse;
import io.swagger.client.model.EpisodeListResponse;
import io.swagger.client.model.V2EpisodeIdResponse;

import java.math.BigDecimal;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface EpisodeApi {

    @GET("v1/episode/id")
    Observable<EpisodeIdResponse> v1EpisodeIdGet(@Query("platform") String platform, @Query("episode_id") BigDecimal episodeId);

    /**
     * startEpisodeNo, endEpisodeNo and sortDesc are sent as query text, sortDesc as true or false;
     * any null argument is left out of the query.
     */
    @GET("v1/episode/list")
    Observable<EpisodeListResponse> v1EpisodeListGet(@Query("platform") String platform, @Query("programme_id") BigDecimal programmeId, @Query("start_episode_no") BigDecimal startEpisodeNo, @Query("end_episode_no") BigDecimal endEpisodeNo, @Query("sort_desc") Boolean sortDesc);

    @GET("v2/episode/id")
    Observable<V2EpisodeIdResponse> v2EpisodeIdGet(@Query("platform") String platform, @Query("episode_id") BigDecimal episodeId);
}
