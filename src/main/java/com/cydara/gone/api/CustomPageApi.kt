package com.cydara.gone.api

import com.cydara.gone.model.CustomPageResponse
import com.cydara.gone.model.V2CustomPageResponse

import io.reactivex.Observable

import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Only platform, plus profile_class in v2, is required. Retrofit leaves a query parameter out
 * entirely when its value is null, so passing neither category_id nor page_id sends only platform.
 * category_id is written as a plain decimal, e.g. category_id=12.
 */
interface CustomPageApi {

    /**
     * This api will provide v1 pages detail.
     * v1/page
     *
     * @param platform
     * @param category_id * (optional)
     * @param page_id   * (optional)
     * @return Observable&lt;CustomPageResponse&gt;
     */
    @GET("v1/page")
    fun v1PageGet(@Query("platform") platform: String, @Query("category_id") category_id: Int?, @Query("page_id") page_id: String?): Observable<CustomPageResponse>
    

    /**
     * This API will return v2 pages detail
     * v2/page
     *
     * @param platform
     * @param category_id * (optional)
     * @param page_id   * (optional)
     * @param profile_class
     * @return Observable&lt;V2CustomPageResponse&gt;
     */
    @GET("v2/page")
    fun v2PageGet(@Query("platform") platform: String, @Query("category_id") category_id: Int?, @Query("page_id") page_id: String?, @Query("profile_class") profile_class: String?): Observable<V2CustomPageResponse>
    
}
