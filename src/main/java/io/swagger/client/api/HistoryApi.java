/*
 * Retrofit calls for viewing history: recording and deleting entries, singly or in bulk, and
 * reading the history list, last-seen data and the last-seen episodes of a programme. Every call
 * returns an RxJava Observable and carries the platform as a query parameter; the two POSTs that
 * record or bulk-delete also send a JSON body.
 */
package io.swagger.client.api;

import io.reactivex.Observable;
import io.swagger.client.model.AddHistory;
import io.swagger.client.model.HistoryBulkdeleteBody;
import io.swagger.client.model.HistoryEpisodeLastseen;
import io.swagger.client.model.HistoryLastseen;
import io.swagger.client.model.HistoryListWithLastSeenEpisode;
import io.swagger.client.model.SuccessfulMessage;

import java.math.BigDecimal;
import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface HistoryApi {

    @Headers("Content-Type:application/json")
    @POST("v1/history/bulk-delete")
    Observable<SuccessfulMessage> v1HistoryBulkDeletePost(@Query("platform") String platform, @Body HistoryBulkdeleteBody historyBulkdeleteBody);

    /**
     * Removes one entry named by type and ref in the query, with no request body.
     */
    @DELETE("v1/history")
    Observable<SuccessfulMessage> v1HistoryDelete(@Query("platform") String platform, @Query("type") String type, @Query("ref") BigDecimal ref);

    @GET("v1/history/episodes/list")
    Observable<HistoryEpisodeLastseen> v1HistoryEpisodesListGet(@Query("platform") String platform, @Query("programme_id") BigDecimal programmeId, @Query("profile_class") String profileClass);

    @GET("v1/history/last-seen")
    Observable<HistoryLastseen> v1HistoryLastSeenGet(@Query("platform") String platform, @Query("profile_class") String profileClass);

    /**
     * tags repeats once per element, and offset and limit go out as plain query values; a null
     * argument is omitted from the query.
     */
    @GET("v1/history/list")
    Observable<HistoryListWithLastSeenEpisode> v1HistoryListGet(@Query("platform") String platform, @Query("tags") List<BigDecimal> tags, @Query("offset") BigDecimal offset, @Query("limit") BigDecimal limit, @Query("profile_class") String profileClass);

    @Headers("Content-Type:application/json")
    @POST("v1/history")
    Observable<SuccessfulMessage> v1HistoryPost(@Query("platform") String platform, @Body AddHistory addHistory);
}
