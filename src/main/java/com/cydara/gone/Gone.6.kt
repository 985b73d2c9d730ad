package com.cydara.gone

import android.content.Context
import com.cydara.gone.config.GoneConfig
import com.cydara.gone.model.CustomEpgDetailsResponse
import com.cydara.gone.model.CustomPageResponse
import com.cydara.gone.model.Error
import com.cydara.gone.model.V2CustomPageResponse
import com.cydara.gone.utils.PrintLogTransformer
import com.cydara.gone.utils.SchedulerTransformer
import io.reactivex.Observable
import io.swagger.client.model.ChannelCheckoutResponse
import io.swagger.client.model.ClipDetailsResponse
import io.swagger.client.model.ClipList
import io.swagger.client.model.GeoipResponseObj
import io.swagger.client.model.HorseraceDetailsResponse
import io.swagger.client.model.HorseraceHistoryComingRaceResponse
import io.swagger.client.model.HorseraceHistoryDetailsResponse
import io.swagger.client.model.VideoCheckoutResponse

/**
 * Entry point for the TVB4 requests. Each request comes in two forms: one returns the logged
 * Observable, and one also applies SchedulerTransformer, subscribes, and hands results to plain
 * callbacks.
 */
class Gone {

    /**
     * The config is held in the companion, so every Gone instance shares one GoneConfig. The
     * context, by contrast, belongs to each instance.
     */
    companion object {
        /**
         * Being lateinit, any request made before this is assigned throws
         * UninitializedPropertyAccessException. That happens when the Controller is built, not
         * later at subscription.
         */
        private lateinit var goneConfig : GoneConfig
    }

    /**
     * This is per instance and lateinit like the config. Each request reads it when the Controller
     * is built, so it must be set before the first call on this instance.
     */
    private lateinit var context : Context


    /**
     * Gets TVB4 page data as an Observable. The categoryId may be null for the top level list. No
     * scheduler is applied here, so callers of this variant pick their own threads.
     */
    fun getPage(categoryId: Int?, pageId: String) : Observable<CustomPageResponse> {
        // A new Controller is built on every call from the current context and shared config, so
        // no Controller state carries over between requests. PrintLogTransformer is composed here,
        // so both the Observable and callback variants are logged.
        return Controller(context, goneConfig).getPage(categoryId, pageId)
            .compose(PrintLogTransformer())
    }

    /**
     * get TVB4 Page data with callback routine
     *
     * @param categoryId Category ID for current level, can be null when open top level list
     * @param pageId this is the current page ID
     * @param onNext called when request succeed
     * @param onError called when request fail
     * @return subscription instance
     */
    fun getPage(categoryId: Int?, pageId: String, onNext: (CustomPageResponse) -> Unit, onError: (Error?) -> Unit) =
        getPage(categoryId, pageId)
            .compose(SchedulerTransformer())
            .subscribe(
                { onNext(it) },
                { onError(getErrorFromThrowable(it)) })

    /**
     * get TVB4 V2 Page data
     *
     * @param categoryId Category ID for current level, can be null when open top level list
     * @param pageId the current page ID
     * @param profileClass this is the customer profile class
     * @return tvb4 page response Observable
     */
    fun getPageV2(categoryId: Int?, pageId: String, profileClass: String) : Observable<V2CustomPageResponse> {
        // The profileClass is passed through unchanged. Construction and logging follow the same
        // rules as getPage.
        return Controller(context, goneConfig).getPageV2(categoryId, pageId, profileClass)
            .compose(PrintLogTransformer())
    }

    /**
     * get TVB4 V2 Page data with callback routine
     *
     * @param categoryId Category ID for current level, can be null when open top level list
     * @param pageId this is the current page ID
     * @param profileClass this is the customer profile class
     * @param onNext called when request succeed
     * @param onError called when request fail
     * @return subscription instance
     */
    fun getPageV2(categoryId: Int?, pageId: String, profileClass: String, onNext: (V2CustomPageResponse) -> Unit, onError: (Error?) -> Unit) =
        getPageV2(categoryId, pageId, profileClass)
            .compose(SchedulerTransformer())
            .subscribe(
                { onNext(it) },
                { onError(getErrorFromThrowable(it)) })

    /**
     * Get channel checkout url
     *
     * @param networkCode The network code
     * @return native checkout Observable
     */
    fun getChannelCheckout(networkCode: String) =
        Controller(context, goneConfig).getChannelCheckout(networkCode)
            .compose(PrintLogTransformer())


    /**
     * Get channel checkout url with callback routine
     *
     * @param networkCode The network code
     * @param onNext called when request succeed
     * @param onError called when request fail
     * @return subscription instance
     */
    fun getChannelCheckout(networkCode: String, onNext: (ChannelCheckoutResponse) -> Unit, onError: (Error?) -> Unit) =
        getChannelCheckout(networkCode)
            .compose(SchedulerTransformer())
            .subscribe(
                { onNext(it) },
                { onError(getErrorFromThrowable(it)) })

    /**
     * Get clip checkout url
     *
     * @param videoId The video id
     * @return native checkout Observable
     */
    fun getVideoCheckout(videoId: String) =
        Controller(context, goneConfig).getVideoCheckout(videoId)
            .compose(PrintLogTransformer())


    /**
     * Get clip checkout url with callback routine
     *
     * @param videoId The video id
     * @param onNext called when request succeed
     * @param onError called when request fail
     * @return subscription instance
     */
    fun getVideoCheckout(videoId: String, onNext: (VideoCheckoutResponse) -> Unit, onError: (Error?) -> Unit) =
        getVideoCheckout(videoId)
            .compose(SchedulerTransformer())
            .subscribe(
                { onNext(it) },
                { onError(getErrorFromThrowable(it)) })


    /**
     * get geo ip check
     *
     * @param ip the ip address
     * @return geo ip details Observable
     */
    fun getGeoIp(ip: String) =
        Controller(context, goneConfig).getGeoIp(getBossId(), ip)
            .compose(PrintLogTransformer())


    /**
     * Get Geo IP Check
     *
     * @param ip The ip address
     * @param onNext called when request succeed
     * @param onError called when request fail
     * @return subscription instance
     */
    fun getGeoIp(ip: String, onNext: (GeoipResponseObj) -> Unit, onError: (Error?) -> Unit) =
        getGeoIp(ip)
            .compose(SchedulerTransformer())
            .subscribe(
                { onNext(it) },
                { onError(getErrorFromThrowable(it)) })

    /**
     * Get horse race details
     *
     * @param contentType the content type
     * @return horserace details Observable
     */
    fun getHorseraceDetails(contentType: String) =
        Controller(context, goneConfig).getHorseraceDetails(contentType)
            .compose(PrintLogTransformer())


    /**
     * Get horse race details with callback routine
     *
     * @param contentType the content type
     * @param onNext called when request succeed
     * @param onError called when request fail
     * @return subscription instance
     */
    fun getHorseraceDetails(contentType: String, onNext: (HorseraceDetailsResponse) -> Unit, onError: (Error?) -> Unit) =
        getHorseraceDetails(contentType)
            .compose(SchedulerTransformer())
            .subscribe(
                { onNext(it) },
                { onError(getErrorFromThrowable(it)) })

    /**
     * Get coming horse race history details
     *
     * @return horserace details Observable
     */
    fun getHorseraceHistoryComingRace() =
        Controller(context, goneConfig).getHorseraceHistoryComingRace()
            .compose(PrintLogTransformer())


    /**
     * Get coming horse race details with callback routine
     *
     * @param onNext called when request succeed
     * @param onError called when request fail
     * @return subscription instance
     */
    fun getHorseraceHistoryComingRace(onNext: (HorseraceHistoryComingRaceResponse) -> Unit, onError: (Error?) -> Unit) =
        getHorseraceHistoryComingRace()
            .compose(SchedulerTransformer())
            .subscribe(
                { onNext(it) },
                { onError(getErrorFromThrowable(it)) })

    /**
     * Get horse race history details
     *
     * @param horseId the horse id
     * @return horserace details Observable
     */
    fun getHorseraceHistoryDetails(horseId: String) =
        Controller(context, goneConfig).getHorseraceHistoryDetails(horseId)
            .compose(PrintLogTransformer())


    /**
     * Get horse race history details with callback routine
     *
     * @param horseId the horse id
     * @param onNext called when request succeed
     * @param onError called when request fail
     * @return subscription instance
     */
    fun getHorseraceHistoryDetails(horseId: String, onNext: (HorseraceHistoryDetailsResponse) -> Unit, onError: (Error?) -> Unit) =
        getHorseraceHistoryDetails(horseId)
            .compose(SchedulerTransformer())
            .subscribe(
                { onNext(it) },
                { onError(getErrorFromThrowable(it)) })


    /**
     * Get clip details
     *
     * @param clipId - The Relation ID of the clip
     * @return TVB4 Clip Details Observable
     */
    fun getClipDetails(clipId: Int) =
        Controller(context, goneConfig).getClipDetails(clipId.toBigDecimal())
            .compose(PrintLogTransformer())

    /**
     * get Clip details with callback routine
     *
     * @param clipId - The Relation ID of the clip
     * @param onNext called when request succeed
     * @param onError called when request fail
     * @return subscription instance
     */
    fun getClipDetails(clipId: Int, onNext: (ClipDetailsResponse) -> Unit, onError: (Error?) -> Unit) =
        getClipDetails(clipId)
            .compose(SchedulerTransformer())
            .subscribe(
                { onNext(it) },
                { onError(getErrorFromThrowable(it)) })

    /**
     * The Controller takes BigDecimal values, so each Int is converted first. For example, limit
     * 20, tags [3, 7] and offset 40 become BigDecimal 20, [3, 7] and 40. An empty tags list is
     * passed on as an empty list.
     */
    fun getClipList(limit: Int,
                    tags: List<Int>,
                    offset: Int) =
        Controller(context, goneConfig).getClipList(limit.toBigDecimal(),
            tags.map{ it.toBigDecimal() },
            offset.toBigDecimal())
            .compose(PrintLogTransformer())

    /**
     * Callback form of getClipList. As in every callback variant, logging is applied before
     * SchedulerTransformer. Any Throwable is mapped through getErrorFromThrowable, whose result is
     * nullable, so onError must handle null. The returned Disposable stops further callbacks when
     * disposed.
     */
    fun getClipList(limit: Int,
                    tags: List<Int>,
                    offset: Int,
                    onNext: (ClipList) -> Unit,
                    onError: (Error?) -> Unit) =
        getClipList(limit, tags, offset)
            .compose(SchedulerTransformer())
            .subscribe(
                { onNext(it) },
                { onError(getErrorFromThrowable(it)) })

    /**
     * get EPG schedule list
     *
     * @param networkCode the network code
     * @param from the time range starts from
     * @param to the time range end
     * @return EPG custom details Observable instance
     */
    fun getEpgCustom(networkCode: String, from: String, to: String) =
        Controller(context, goneConfig).getEpgCustom(networkCode, from, to)
            .compose(PrintLogTransformer())


    /**
     * get EPG schedule list with callback routine
     *
     * @param networkCode the network code
     * @param from the time range starts from
     * @param to the time range end
     * @param onNext called when request succeed
     * @param onError called when request fail
     * @return subscription instance
     */
    fun getEpgCustom(networkCode: String,
                     from: String,
                     to: String,
                     onNext: (List<CustomEpgDetailsResponse>) -> Unit,
                     onError: (Error?) -> Unit) =
        getEpgCustom(networkCode, from, to)
            .compose(SchedulerTransformer())
            .subscribe(
                { onNext(it) },
                { onError(getErrorFromThrowable(it)) })

}
