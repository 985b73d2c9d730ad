/*
 * Sends EmarsysParams as a JSON request body in one Retrofit POST and returns the resulting
 * EmarsysContent as an RxJava Observable.
 */
package io.swagger.client.api;

import io.reactivex.Observable;
import io.swagger.client.model.EmarsysContent;
import io.swagger.client.model.EmarsysParams;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface EmarsysApi {

    @Headers("Content-Type:application/json")
    @POST("v1/emarsys")
    Observable<EmarsysContent> v1EmarsysPost(@Body EmarsysParams emarsysParams);
}
