/*
 * Fetches one clip's details or a paged, tag-filtered clip list through Retrofit, both as RxJava
 * Observables.
 */
package io.swagger.client.api;

import io.reactivex.Observable;
import io.swagger.client.model.ClipDetailsResponse;
import io.swagger.client.model.ClipList;

import java.math.BigDecimal;
import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ClipApi {

    @GET("v1/clip/details")
    Observable<ClipDetailsResponse> v1ClipDetailsGet(@Query("platform") String platform, @Query("clip_id") BigDecimal clipId);

    /**
     * limit and offset go out as plain query values; tags repeats once per element.
     */
    @GET("v1/clip/list")
    Observable<ClipList> v1ClipListGet(@Query("platform") String platform, @Query("limit") BigDecimal limit, @Query("tags") List<BigDecimal> tags, @Query("offset") BigDecimal offset);
}
