/*
 * Retrofit calls that add, check, list and delete favourites, singly or in bulk, each returning an
 * RxJava Observable. Adding and bulk deletion send a JSON body alongside the platform query
 * parameter, while the single delete and the lookups carry everything in the query string.
 */
package io.swagger.client.api;

import io.reactivex.Observable;
import io.swagger.client.model.AddFavourite;
import io.swagger.client.model.FavouriteBulkdeleteBody;
import io.swagger.client.model.FavouriteList;
import io.swagger.client.model.IsFavouriteObject;
import io.swagger.client.model.SuccessfulMessage;

import java.math.BigDecimal;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface FavouriteApi {

    @Headers("Content-Type:application/json")
    @POST("v1/favourite/bulk-delete")
    Observable<SuccessfulMessage> v1FavouriteBulkDeletePost(@Query("platform") String platform, @Body FavouriteBulkdeleteBody favouriteBulkdeleteBody);

    /**
     * A DELETE request with no body, so the item is named only by type and ref in the query.
     */
    @DELETE("v1/favourite")
    Observable<SuccessfulMessage> v1FavouriteDelete(@Query("platform") String platform, @Query("type") String type, @Query("ref") BigDecimal ref);

    /**
     * Here ref is a String, while the delete call takes a BigDecimal ref.
     */
    @GET("v1/favourite")
    Observable<IsFavouriteObject> v1FavouriteGet(@Query("platform") String platform, @Query("type") String type, @Query("ref") String ref, @Query("profile_class") String profileClass);

    @GET("v1/favourite/list")
    Observable<FavouriteList> v1FavouriteListGet(@Query("platform") String platform, @Query("type") String type, @Query("offset") BigDecimal offset, @Query("limit") BigDecimal limit, @Query("profile_class") String profileClass);

    @Headers("Content-Type:application/json")
    @POST("v1/favourite")
    Observable<SuccessfulMessage> v1FavouritePost(@Query("platform") String platform, @Body AddFavourite addFavourite);
}
