/*
 * Retrofit calls that load page and homepage listings in v1 and v2 shapes, plus individual
 * recommendation rows: editorial pick, free preview, personalised and universal rows. Each returns
 * an RxJava Observable, and the v2 calls add a profile_class query parameter that their v1
 * counterparts lack.
 */
package io.swagger.client.api;

import io.reactivex.Observable;
import io.swagger.client.model.HomePageEditorialPickListing;
import io.swagger.client.model.HomePageFreePreviewListing;
import io.swagger.client.model.HomePagePersonalisedListing;
import io.swagger.client.model.HomepageListing;
import io.swagger.client.model.PageListing;
import io.swagger.client.model.UniversalRowListing;
import io.swagger.client.model.V2HomepageListing;
import io.swagger.client.model.V2PageListing;

import java.math.BigDecimal;
import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface PageApi {

    @GET("v1/page")
    Observable<PageListing> v1PageGet(@Query("platform") String platform, @Query("category_id") BigDecimal categoryId, @Query("page_id") String pageId);

    @GET("v1/recommendation-mpm-editorial-pick-row")
    Observable<HomePageEditorialPickListing> v1RecommendationMpmEditorialPickRowGet(@Query("platform") String platform);

    /**
     * tags repeats once per element; the personalised row call below takes the same three
     * parameters.
     */
    @GET("v1/recommendation-mpm-free-preview-row")
    Observable<HomePageFreePreviewListing> v1RecommendationMpmFreePreviewRowGet(@Query("platform") String platform, @Query("tags") List<BigDecimal> tags, @Query("limit") BigDecimal limit);

    @GET("v1/recommendation-mpm-homepage")
    Observable<HomepageListing> v1RecommendationMpmHomepageGet(@Query("platform") String platform);

    @GET("v1/recommendation-mpm-personalised-row")
    Observable<HomePagePersonalisedListing> v1RecommendationMpmPersonalisedRowGet(@Query("platform") String platform, @Query("tags") List<BigDecimal> tags, @Query("limit") BigDecimal limit);

    /**
     * Every element of rowIds becomes a separate query parameter with the literal key row_id[],
     * and the body is read as a list of rows rather than a single listing object.
     */
    @GET("v1/recommendation-mpm-universal-row")
    Observable<List<UniversalRowListing>> v1RecommendationMpmUniversalRowGet(@Query("platform") String platform, @Query("row_id[]") List<BigDecimal> rowIds, @Query("profile_class") String profileClass);

    @GET("v2/page")
    Observable<V2PageListing> v2PageGet(@Query("platform") String platform, @Query("category_id") BigDecimal categoryId, @Query("page_id") String pageId, @Query("profile_class") String profileClass);

    @GET("v2/recommendation-mpm-homepage")
    Observable<V2HomepageListing> v2RecommendationMpmHomepageGet(@Query("platform") String platform, @Query("profile_class") String profileClass);
}
