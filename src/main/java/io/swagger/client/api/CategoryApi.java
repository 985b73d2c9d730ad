/*
 * Retrofit calls for category listings and subcategory filters, each returning an RxJava
 * Observable whose request is sent when it is subscribed.
 */
package io.swagger.client.api;

import io.reactivex.Observable;
import io.swagger.client.model.CategoryResponse;
import io.swagger.client.model.SubcatFilterResponse;
import io.swagger.client.model.V2CategoryResponse;

import java.math.BigDecimal;
import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface CategoryApi {

    @GET("v1/category/list")
    Observable<CategoryResponse> v1CategoryListGet(@Query("platform") String platform);

    /**
     * Each element of tags is sent as its own repeated tags query parameter.
     */
    @GET("v1/subcat-filter/list")
    Observable<SubcatFilterResponse> v1SubcatFilterListGet(@Query("platform") String platform, @Query("tags") List<BigDecimal> tags);

    @GET("v2/category/list")
    Observable<V2CategoryResponse> v2CategoryListGet(@Query("platform") String platform, @Query("level") BigDecimal level, @Query("profile_class") String profileClass);
}
