/*
 * Retrofit search calls for artists, clips, programmes, hot searches and v2 autocomplete, each as
 * an RxJava Observable. The keyword-based calls pass keyword as a query parameter, which Retrofit
 * URL-encodes, so spaces and symbols need no escaping by the caller.
 */
package io.swagger.client.api;

import io.reactivex.Observable;
import io.swagger.client.model.SearchArtistResponse;
import io.swagger.client.model.SearchAutoCompleteV2Response;
import io.swagger.client.model.SearchClipsResponse;
import io.swagger.client.model.SearchHotResponse;
import io.swagger.client.model.SearchProgrammeResponse;

import java.math.BigDecimal;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface SearchApi {

    @GET("v1/search/artists")
    Observable<SearchArtistResponse> v1SearchArtistsGet(@Query("platform") String platform, @Query("keyword") String keyword, @Query("limit") BigDecimal limit, @Query("offset") BigDecimal offset);

    @GET("v1/search/clips")
    Observable<SearchClipsResponse> v1SearchClipsGet(@Query("platform") String platform, @Query("keyword") String keyword, @Query("limit") BigDecimal limit, @Query("offset") BigDecimal offset);

    @GET("v1/search/hot")
    Observable<SearchHotResponse> v1SearchHotGet(@Query("platform") String platform, @Query("profile_class") String profileClass);

    /**
     * Only the programme search takes profile_class besides limit and offset; the artist and clip
     * searches take limit and offset without it.
     */
    @GET("v1/search/programmes")
    Observable<SearchProgrammeResponse> v1SearchProgrammesGet(@Query("platform") String platform, @Query("keyword") String keyword, @Query("limit") BigDecimal limit, @Query("offset") BigDecimal offset, @Query("profile_class") String profileClass);

    @GET("v2/search/autocomplete")
    Observable<SearchAutoCompleteV2Response> v2SearchAutocompleteGet(@Query("platform") String platform, @Query("keyword") String keyword, @Query("profile_class") String profileClass);
}
