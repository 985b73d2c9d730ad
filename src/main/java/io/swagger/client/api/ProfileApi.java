/*
 * Fetches one profile icon by id, a paged icon list and the profile preference list, and triggers
 * a profile migration, each through Retrofit as an RxJava Observable.
 */
package io.swagger.client.api;

import io.reactivex.Observable;
import io.swagger.client.model.ProfileIconList;
import io.swagger.client.model.ProfileIcons;
import io.swagger.client.model.ProfilePreferenceList;
import io.swagger.client.model.SuccessfulMessage;

import java.math.BigDecimal;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ProfileApi {

    @GET("v1/profile/icon/id")
    Observable<ProfileIcons> v1ProfileIconIdGet(@Query("platform") String platform, @Query("id") String id);

    @GET("v1/profile/icon/list")
    Observable<ProfileIconList> v1ProfileIconListGet(@Query("platform") String platform, @Query("profile_class") String profileClass, @Query("offset") BigDecimal offset, @Query("limit") BigDecimal limit);

    /**
     * A POST with neither a body nor form fields; the only input is the platform query parameter.
     */
    @POST("v1/profile/migrate")
    Observable<SuccessfulMessage> v1ProfileMigratePost(@Query("platform") String platform);

    @GET("v1/profile/preference/list")
    Observable<ProfilePreferenceList> v1ProfilePreferenceListGet(@Query("platform") String platform, @Query("profile_class") String profileClass);
}
