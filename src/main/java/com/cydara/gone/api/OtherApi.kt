package com.cydara.gone.api

import com.cydara.gone.model.CustomAdParamsResponse
import com.cydara.gone.model.CustomEpgDetailsResponse
import com.cydara.gone.model.MAMSegmentIdsResponse
import com.cydara.gone.model.MyIP
import com.cydara.gone.model.SniperString
import com.cydara.gone.model.survey.ActiveSurveys
import com.cydara.gone.model.survey.SurveySetting
import com.cydara.gone.model.survey.Surveys

import io.reactivex.Observable

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Every path here except v1/epg starts with "/", so it resolves from the host root and ignores any
 * path in the base URL, while v1/epg is appended to it. The two token headers must be supplied by
 * the caller on each call. getSurveySetting and getSurveys request the same /files/{fileName} URL
 * and differ only in the type the body is parsed into, so the file named must match the method
 * chosen. Path values are URL-encoded, so a "/" in fileName stays in one segment as "%2F". A null
 * sales_channel, xl8Id, idtype or app omits that parameter, and app goes out under the uppercase
 * key "APP".
 */
interface OtherApi {

    /**
     * To fetch all active surveys
     * /surveys/frontend/surveys
     *
     * @param clientToken      Tvb-Boss-Client-Token
     * @param userToken        Tvb-Boss-User-Token
     * @param customer_type
     * @param sales_channel    * (optional)
     * @return Observable&lt;ActiveSurveys&gt;
     */
    @GET("/surveys/frontend/surveys")
    fun getActiveSurveys(@Header("Tvb-Boss-Client-Token") clientToken: String, @Header("Tvb-Boss-User-Token") userToken: String, @Query("customer_type") customer_type: String, @Query("sales_channel") sales_channel: String?): Observable<ActiveSurveys>
    

    /**
     * This Open API is for Getting Custom Ad Structure
     * /load
     *
     * @param p
     * @param g
     * @param xl8Id    ** (optional)
     * @param idtype    ** (optional)
     * @param app    ** (optional)
     * @param j
     * @return Observable&lt;CustomAdParamsResponse&gt;
     */
    @GET("/load")
    fun getCustomADParams(@Query("p") p: String?, @Query("g") g: String?, @Query("xl8Id") xl8Id: String?, @Query("idtype") idtype: String?, @Query("APP") app: String?, @Query("j") j: String?): Observable<CustomAdParamsResponse>
    

    /**
     * GET /api/v1/talker/{primaryId}
     * @param primaryId   primary ID (required)
     * @return Observable&lt;MAMSegmentIdsResponse&gt;
     */
    @GET("/api/v1/talker/{primaryId}")
    fun getMAMSegmentIds(@Path("primaryId") primaryId: String): Observable<MAMSegmentIdsResponse>
    

    /**
     * Fetches the client's IP
     * /myip
     *
     * @param clientToken      Tvb-Boss-Client-Token
     * @param userToken        Tvb-Boss-User-Token
     * @return Observable&lt;MyIP&gt;
     */
    @GET("/myip")
    fun getMyIP(@Header("Tvb-Boss-Client-Token") clientToken: String, @Header("Tvb-Boss-User-Token") userToken: String): Observable<MyIP>
    

    /**
     * Api for Getting the Sniper Strings
     * /strings/{platform}/{token}
     *
     * @param platform
     * @param token
     * @param timeStamp
     * @return Observable&lt;Map&lt;String, SniperString&gt;&gt;
     */
    @GET("/strings/{platform}/{token}")
    fun getSniperString(@Path("platform") platform: String, @Path("token") token: String, @Query("timeStamp") timeStamp: String): Observable<Map<String, SniperString>>
    

    /**
     * GET /files/{fileName}
     * @param fileName   the name of the file
     * @return Observable&lt;SurveySetting&gt;
     */
    @GET("/files/{fileName}")
    fun getSurveySetting(@Path("fileName") fileName: String): Observable<SurveySetting>
    

    /**
     * GET /files/{fileName}
     * @param fileName   the name of the file
     * @return Observable&lt;Surveys&gt;
     */
    @GET("/files/{fileName}")
    fun getSurveys(@Path("fileName") fileName: String): Observable<Surveys>
    

    /**
     * Get request which will return a list of epg details
     * v1/epg
     *
     * @param platform
     * @param networkCode
     * @param from
     * @param to
     * @return Observable&lt;List&lt;CustomEpgDetailsResponse&gt;&gt;
     */
    @GET("v1/epg")
    fun v1EpgGetCustom(@Query("platform") platform: String, @Query("network_code") networkCode: String, @Query("from") from: String, @Query("to") to: String): Observable<List<CustomEpgDetailsResponse>>
}
