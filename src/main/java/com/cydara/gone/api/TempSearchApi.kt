package com.cydara.gone.api

import io.reactivex.Observable
import io.swagger.client.model.SearchAutoCompleteV2Response
import io.swagger.client.model.SearchProgrammeResponse

import java.math.BigDecimal

import retrofit2.http.GET
import retrofit2.http.Query

/**
 * limit and offset are each dropped when null, so an offset can be sent without a limit. Both are
 * written with BigDecimal.toString, so BigDecimal("2E+1") is sent as "2E+1" rather than "20".
 * Autocomplete takes no paging values.
 */
interface TempSearchApi {

    /**
     * Api to help search programmes
     * v1/search/programmes
     *
     * @param platform
     * @param keyword
     * @param limit      * (optional)
     * @param offset      * (optional)
     * @param profileClass
     * @return Observable&lt;SearchProgrammeResponse&gt;
     */
    @GET("v1/search/programmes")
    fun v1SearchProgrammesGet(@Query("platform") platform: String, @Query("keyword") keyword: String, @Query("limit") limit: BigDecimal?, @Query("offset") offset: BigDecimal?, @Query("profile_class") profileClass: String): Observable<SearchProgrammeResponse>
    

    /**
     * Search autocomplete, v2
     * v2/search/autocomplete
     *
     * @param platform
     * @param keyword
     * @param profileClass
     * @return Observable&lt;SearchAutoCompleteV2Response&gt;
     */
    @GET("v2/search/autocomplete")
    fun v2SearchAutocompleteGet(@Query("platform") platform: String, @Query("keyword") keyword: String, @Query("profile_class") profileClass: String): Observable<SearchAutoCompleteV2Response>
}
