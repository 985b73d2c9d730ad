package io.swagger.client.api;

import io.reactivex.Observable;
import io.swagger.client.model.V2RowItem;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface RowApi {

    @GET("v1/row")
    Observable<List<V2RowItem>> v1RowGet(@Query("platform") String platform, @Query("row_id") String rowId);
}
