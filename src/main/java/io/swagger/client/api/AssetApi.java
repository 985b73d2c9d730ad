/*
 * Fetches WhatsApp sticker data for a platform through one Retrofit call, delivered as an RxJava
 * Observable.
 */
package io.swagger.client.api;

import io.reactivex.Observable;
import io.swagger.client.model.WhatsappStickerResponse;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface AssetApi {

    @GET("v1/asset/whatsapp/sticker")
    Observable<WhatsappStickerResponse> v1AssetWhatsappStickerGet(@Query("platform") String platform);
}
