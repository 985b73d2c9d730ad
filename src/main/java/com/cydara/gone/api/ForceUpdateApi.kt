package com.cydara.gone.api

import com.cydara.gone.model.ForceUpdateResponse

import io.reactivex.Observable

import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The leading slash resolves this path from the host root, ignoring any path in the base URL. A
 * null appVersion or osVersion drops that parameter, and productName goes out under the key
 * "product".
 */
interface ForceUpdateApi {

    /**
     * Force Update
     * /platform/version.php
     *
     * @param env
     * @param platform
     * @param lang
     * @param appVersion  * (optional)
     * @param osVersion   * (optional)
     * @param productName
     * @return Observable&lt;ForceUpdateResponse&gt;
     */
    @GET("/platform/version.php")
    fun getForceUpdate(@Query("env") env: String?, @Query("platform") platform: String?, @Query("lang") lang: String?, @Query("app_version") appVersion: String?, @Query("os_version") osVersion: String?, @Query("product") productName: String?): Observable<ForceUpdateResponse>
    
}
