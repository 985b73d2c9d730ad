package com.cydara.gone

import android.content.Context
import com.cydara.gone.config.GoneConfig
import com.cydara.gone.model.Error
import com.cydara.gone.utils.PrintLogTransformer
import com.cydara.gone.utils.SchedulerTransformer
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.swagger.client.model.EpisodeIdResponse
import io.swagger.client.model.EpisodeListResponse
import io.swagger.client.model.ProfilePreferenceList
import io.swagger.client.model.ProgrammeRecommendationListResponse
import io.swagger.client.model.ProgrammeSeriesList
import io.swagger.client.model.SearchArtistResponse
import io.swagger.client.model.SearchAutoCompleteV2Response
import io.swagger.client.model.SearchClipsResponse
import io.swagger.client.model.SearchHotResponse
import io.swagger.client.model.SearchProgrammeResponse
import io.swagger.client.model.V2EpisodeIdResponse
import java.math.BigDecimal

/**
 * Every request builds a fresh Controller from the current context and goneConfig, so a config
 * change takes effect on the next call, not on requests already in flight.
 */
class Gone {
    /**
     * Must be assigned before any request method runs. Reading an unassigned lateinit throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var context: Context

    companion object {
        /**
         * Shared by every Gone instance and writable only inside Gone. It must be set before the
         * first request, or that request throws UninitializedPropertyAccessException.
         */
        lateinit var goneConfig: GoneConfig
            private set
    }

    /**
     * Get Programme Recommendation list (programme that will aired) on current time
     */
    fun getProgrammeRecommendationList(onError: (Error) -> Unit, onNext: (ProgrammeRecommendationListResponse) -> Unit): Disposable {
        // Unlike the other callback variants, this one builds from Controller directly rather than
        // through its Observable overload, so PrintLogTransformer is not applied here. Its
        // parameter order is also reversed: onError comes first and onNext is the trailing lambda.
        return Controller(context, goneConfig).getProgrammeRecommendationList()
                .compose(SchedulerTransformer())
                .subscribe({ response ->
                    onNext(response)
                }, { e ->
                    onError(getErrorFromThrowable(e))
                })
    }

    /**
     * Get Programme Recommendation list (programme that will aired) on current time (Observable)
     */
    fun getProgrammeRecommendationList(): Observable<ProgrammeRecommendationListResponse> {
        // Observable variants apply only PrintLogTransformer, never SchedulerTransformer.
        // Threading is left to whoever subscribes.
        return Controller(context, goneConfig).getProgrammeRecommendationList()
                .compose(PrintLogTransformer())
    }

    /**
     * Get Programme Series List
     */
    fun getProgrammeSeriesList(programmeId: Int, limit: Int, offset: Int, onNext: (ProgrammeSeriesList) -> Unit, onError: (Error) -> Unit): Disposable {
        // Callback variants put onNext before onError, so a trailing lambda here is the error
        // handler. Dispose the returned Disposable to stop further callbacks.
        return getProgrammeSeriesList(programmeId, limit, offset)
                .compose(SchedulerTransformer())
                .subscribe({ response ->
                    onNext(response)
                }, { e ->
                    onError(getErrorFromThrowable(e))
                })
    }

    /**
     * Get Programme Series List (Observable)
     */
    fun getProgrammeSeriesList(programmeId: Int, limit: Int, offset: Int): Observable<ProgrammeSeriesList> {
        // Int values widen to Long and then become an exact BigDecimal, for example limit 20
        // becomes 20 with scale 0. Negative or zero values are passed on unchecked.
        return Controller(context, goneConfig).getProgrammeSeriesList(BigDecimal.valueOf(programmeId.toLong()), BigDecimal.valueOf(limit.toLong()), BigDecimal.valueOf(offset.toLong()))
                .compose(PrintLogTransformer())
    }

    /**
     * Get Episode Info
     */
    fun getEpisodeInfo(episodeId: Int, onNext: (EpisodeIdResponse) -> Unit, onError: (Error) -> Unit): Disposable {
        return getEpisodeInfo(episodeId)
            .compose(SchedulerTransformer())
            .subscribe({ response ->
                onNext(response)
            }, { e ->
                onError(getErrorFromThrowable(e))
            })
    }

    /**
     * Get Episode Info (Observable)
     */
    fun getEpisodeInfo(episodeId: Int): Observable<EpisodeIdResponse> {
        // The episodeId is converted exactly, for example 1234 becomes BigDecimal 1234. No range
        // check is done here.
        return Controller(context, goneConfig).getEpisodeInfo(BigDecimal.valueOf(episodeId.toLong()))
            .compose(PrintLogTransformer())
    }

    /**
     * Get Episode Info
     */
    @Suppress("unused")
    fun getEpisodeInfoV2(episodeId: Int, onNext: (V2EpisodeIdResponse) -> Unit, onError: (Error) -> Unit): Disposable {
        return getEpisodeInfoV2(episodeId)
            .compose(SchedulerTransformer())
            .subscribe({ response ->
                onNext(response)
            }, { e ->
                onError(getErrorFromThrowable(e))
            })
    }

    /**
     * Get Episode Info (Observable)
     */
    @Suppress("unused")
    fun getEpisodeInfoV2(episodeId: Int): Observable<V2EpisodeIdResponse> {
        return Controller(context, goneConfig).getEpisodeInfoV2(BigDecimal.valueOf(episodeId.toLong()))
            .compose(PrintLogTransformer())
    }

    /**
     * @param programmeId       Programme Id
     * @param startEpisodeNo    Start Episodes Sequence
     * @param endEpisodeNo      End Episodes Sequence
     * @param sortDesc          Sorting Order (true: Descending, false: Ascending)
     *
     * get Episodes of @param programmeId @param startEpisodeNo to @param endEpisodeNo
     */
    fun getEpisodeList(programmeId: Int, startEpisodeNo: Int, endEpisodeNo: Int, sortDesc: Boolean, onNext: (EpisodeListResponse) -> Unit, onError: (Error) -> Unit): Disposable {
        return getEpisodeList(programmeId, startEpisodeNo, endEpisodeNo, sortDesc)
            .compose(SchedulerTransformer())
            .subscribe({ response ->
                onNext(response)
            }, { e ->
                onError(getErrorFromThrowable(e))
            })
    }

    /**
     * @param programmeId       Programme Id
     * @param startEpisodeNo    Start Episodes Sequence
     * @param endEpisodeNo      End Episodes Sequence
     * @param sortDesc          Sorting Order (true: Descending, false: Ascending)
     *
     * get Episodes of @param programmeId @param startEpisodeNo to @param endEpisodeNo (Observable)
     */
    fun getEpisodeList(programmeId: Int, startEpisodeNo: Int, endEpisodeNo: Int, sortDesc: Boolean): Observable<EpisodeListResponse> {
        // The start and end numbers are forwarded as given. Nothing here checks that start is not
        // greater than end; ordering is controlled only by sortDesc.
        return Controller(context, goneConfig).getEpisodeList(BigDecimal.valueOf(programmeId.toLong()), BigDecimal.valueOf(startEpisodeNo.toLong()), BigDecimal.valueOf(endEpisodeNo.toLong()), sortDesc)
            .compose(PrintLogTransformer())
    }

    /**
     * @param keyword           Keyword of Programme name
     * @param limit             amount of response items
     * @param offset            response items from which offset
     *
     * get Search Programmes
     */
    fun getSearchProgrammes(keyword: String, limit: Int, offset: Int, profileClass: String = ProfilePreferenceList.ProfileClassEnum.GENERAL.toString(), onNext: (SearchProgrammeResponse) -> Unit, onError: (Error) -> Unit): Disposable {
        // profileClass has a default but sits before the lambdas. To keep the default, pass onNext
        // by name; the trailing lambda then binds to onError.
        return getSearchProgrammes(keyword, limit, offset, profileClass)
            .compose(SchedulerTransformer())
            .subscribe({ response ->
                onNext(response)
            }, { e ->
                onError(getErrorFromThrowable(e))
            })
    }

    /**
     * @param keyword           Keyword of Programme name
     * @param limit             amount of response items
     * @param offset            response items from which offset
     *
     * get Search Programmes (Observable)
     */
    fun getSearchProgrammes(keyword: String, limit: Int, offset: Int, profileClass: String = ProfilePreferenceList.ProfileClassEnum.GENERAL.toString()): Observable<SearchProgrammeResponse> {
        // Keyword is forwarded as-is, including an empty string.
        return Controller(context, goneConfig).getSearchProgrammes(keyword, BigDecimal.valueOf(limit.toLong()), BigDecimal.valueOf(offset.toLong()),profileClass)
            .compose(PrintLogTransformer())
    }

    /**
     * @param keyword           Keyword of Artists name
     * @param limit             amount of response items
     * @param offset            response items from which offset
     *
     * get Search Artists
     */
    fun getSearchArtists(keyword: String, limit: Int, offset: Int, onNext: (SearchArtistResponse) -> Unit, onError: (Error) -> Unit): Disposable {
        return getSearchArtists(keyword, limit, offset)
            .compose(SchedulerTransformer())
            .subscribe({ response ->
                onNext(response)
            }, { e ->
                onError(getErrorFromThrowable(e))
            })
    }

    /**
     * @param keyword           Keyword of Artists name
     * @param limit             amount of response items
     * @param offset            response items from which offset
     *
     * get Search Artists (Observable)
     */
    fun getSearchArtists(keyword: String, limit: Int, offset: Int): Observable<SearchArtistResponse> {
        return Controller(context, goneConfig).getSearchArtists(keyword, BigDecimal.valueOf(limit.toLong()), BigDecimal.valueOf(offset.toLong()))
            .compose(PrintLogTransformer())
    }

    /**
     * @param keyword           Keyword of Clips name
     * @param limit             amount of response items
     * @param offset            response items from which offset
     *
     * get Search Clips
     */
    fun getSearchClips(keyword: String, limit: Int, offset: Int, onNext: (SearchClipsResponse) -> Unit, onError: (Error) -> Unit): Disposable {
        return getSearchClips(keyword, limit, offset)
            .compose(SchedulerTransformer())
            .subscribe({ response ->
                onNext(response)
            }, { e ->
                onError(getErrorFromThrowable(e))
            })
    }

    /**
     * @param keyword           Keyword of Clips name
     * @param limit             amount of response items
     * @param offset            response items from which offset
     *
     * get Search Clips (Observable)
     */
    fun getSearchClips(keyword: String, limit: Int, offset: Int): Observable<SearchClipsResponse> {
        return Controller(context, goneConfig).getSearchClips(keyword, BigDecimal.valueOf(limit.toLong()), BigDecimal.valueOf(offset.toLong()))
            .compose(PrintLogTransformer())
    }

    /**
     * The default profileClass is GENERAL.toString(), evaluated on each call. To use it, onNext
     * must be passed by name.
     */
    fun getSearchAutocomplete(keyword:String, profileClass: String = ProfilePreferenceList.ProfileClassEnum.GENERAL.toString(), onNext: (SearchAutoCompleteV2Response) -> Unit, onError: (Error) -> Unit): Disposable {
        return getSearchAutocomplete(keyword, profileClass)
                .compose(SchedulerTransformer())
                .subscribe({ response ->
                    onNext(response)
                }, { e ->
                    onError(getErrorFromThrowable(e))
                })
    }

    fun getSearchAutocomplete(keyword: String, profileClass: String = ProfilePreferenceList.ProfileClassEnum.GENERAL.toString()): Observable<SearchAutoCompleteV2Response> {
        return Controller(context, goneConfig)
                .getSearchAutocomplete(keyword,profileClass)
                .compose(PrintLogTransformer())
    }

    /**
     * With the default profileClass, both callbacks must be named, or onError given as the
     * trailing lambda after a named onNext.
     */
    fun getSearchHot(profileClass: String = ProfilePreferenceList.ProfileClassEnum.GENERAL.toString(), onNext: (SearchHotResponse) -> Unit, onError: (Error) -> Unit): Disposable {
        return getSearchHot(profileClass)
                .compose(SchedulerTransformer())
                .subscribe({ response ->
                    onNext(response)
                }, { e ->
                    onError(getErrorFromThrowable(e))
                })
    }

    /**
     * A call with no arguments resolves to this Observable overload, because the callback overload
     * has no defaults for its lambdas.
     */
    fun getSearchHot(profileClass: String = ProfilePreferenceList.ProfileClassEnum.GENERAL.toString()): Observable<SearchHotResponse> {
        return Controller(context, goneConfig)
                .getSearchHot(profileClass)
                .compose(PrintLogTransformer())
    }
}
