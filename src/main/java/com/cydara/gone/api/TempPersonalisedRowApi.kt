package com.cydara.gone.api

import io.reactivex.Observable
import io.swagger.client.model.HomePagePersonalisedListing

import java.math.BigDecimal

import retrofit2.http.GET
import retrofit2.http.Query

/**
 * A null tags or limit omits that parameter. limit is written with BigDecimal.toString, so
 * BigDecimal(20) sends limit=20, but BigDecimal("2E+1") sends limit=2E+1.
 */
interface TempPersonalisedRowApi {

    /**
     * To get the list of programmes under the personalised row
     * v1/recommendation-mpm-personalised-row
     *
     * @param platform
     * @param tags      * (optional)
     * @param limit      * (optional)
     * @param profileClass
     * @return Observable&lt;HomePagePersonalisedListing&gt;
     */
    @GET("v1/recommendation-mpm-personalised-row")
    fun v1RecommendationMpmPersonalisedRowGet(@Query("platform") platform: String, @Query("tags") tags: String?, @Query("limit") limit: BigDecimal?, @Query("profile_class") profileClass: String?): Observable<HomePagePersonalisedListing>
}
