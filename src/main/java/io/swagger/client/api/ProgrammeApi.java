/*
 * Retrofit calls around programmes: details, labels, latest Asian titles, the main list, on-shelf
 * filtering, recommendations, series and the sitemap. Each returns an RxJava Observable that sends
 * its request when subscribed, with platform always the first query parameter.
 */
package io.swagger.client.api;

import io.reactivex.Observable;
import io.swagger.client.model.ProgrammeDetailResponse;
import io.swagger.client.model.ProgrammeLabelList;
import io.swagger.client.model.ProgrammeLatestAsianList;
import io.swagger.client.model.ProgrammeList;
import io.swagger.client.model.ProgrammeRecommendationResponse;
import io.swagger.client.model.ProgrammeSeriesList;
import io.swagger.client.model.ProgrammeSitemapList;

import java.math.BigDecimal;
import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ProgrammeApi {

    /**
     * path is sent as an ordinary query value next to the numeric programme id.
     */
    @GET("v1/programme/details")
    Observable<ProgrammeDetailResponse> v1ProgrammeDetailsGet(@Query("platform") String platform, @Query("programme_id") BigDecimal programmeId, @Query("path") String path);

    @GET("v1/programme/labelling")
    Observable<ProgrammeLabelList> v1ProgrammeLabellingGet(@Query("platform") String platform);

    @GET("v1/programme/latest-asian/list")
    Observable<ProgrammeLatestAsianList> v1ProgrammeLatestAsianListGet(@Query("platform") String platform, @Query("free_episodes_only") Boolean freeEpisodesOnly);

    /**
     * limit and offset go out as query values, tags repeats once per element, and freeEpisodesOnly
     * is sent as true or false or left out when null.
     */
    @GET("v1/programme/list")
    Observable<ProgrammeList> v1ProgrammeListGet(@Query("platform") String platform, @Query("limit") BigDecimal limit, @Query("tags") List<BigDecimal> tags, @Query("offset") BigDecimal offset, @Query("free_episodes_only") Boolean freeEpisodesOnly);

    /**
     * Each id in programmeIds becomes its own programme_ids parameter, and the body is read
     * directly as a list of integers with no wrapping object.
     */
    @GET("v1/programme/onshelf/list")
    Observable<List<Integer>> v1ProgrammeOnshelfListGet(@Query("platform") String platform, @Query("programme_ids") List<BigDecimal> programmeIds);

    @GET("v1/programme/recommendation/list")
    Observable<ProgrammeRecommendationResponse> v1ProgrammeRecommendationListGet(@Query("platform") String platform, @Query("programme_id") BigDecimal programmeId);

    @GET("v1/programme/series/list")
    Observable<ProgrammeSeriesList> v1ProgrammeSeriesListGet(@Query("platform") String platform, @Query("programme_id") BigDecimal programmeId, @Query("limit") BigDecimal limit, @Query("offset") BigDecimal offset);

    @GET("v1/programme/sitemap")
    Observable<ProgrammeSitemapList> v1ProgrammeSitemapGet(@Query("platform") String platform);
}
