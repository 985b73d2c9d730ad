package com.cydara.gone

import android.content.Context
import com.cydara.gone.config.GoneConfig
import com.cydara.gone.model.Error
import com.cydara.gone.utils.PrintLogTransformer
import com.cydara.gone.utils.SchedulerTransformer
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.swagger.client.model.AddFavourite
import io.swagger.client.model.FavouriteBulkdeleteBody
import io.swagger.client.model.FavouriteList
import io.swagger.client.model.HistoryBulkdeleteBody
import io.swagger.client.model.IsFavouriteObject
import io.swagger.client.model.ProfilePreferenceList.ProfileClassEnum
import io.swagger.client.model.ProgrammeDetailResponse
import io.swagger.client.model.ProgrammeList
import io.swagger.client.model.ProgrammeRecommendationResponse
import io.swagger.client.model.SuccessfulMessage
import java.math.BigDecimal

class Gone {

    /**
     * Must be set before any request; every call passes it to a new Controller, and reading it
     * while unset throws UninitializedPropertyAccessException.
     */
    private lateinit var context: Context

    companion object {
        /**
         * Lives in the companion, so one config is shared by every Gone instance and must be set
         * before the first request.
         */
        private lateinit var goneConfig: GoneConfig

        private fun handleRecommendationListError(onError: (Error) -> Unit, gone: Gone, it: Throwable) {
            val error = gone.getErrorFromThrowable(it)
            // Both branches hand onError the same mapped Error; the missing auto recommendation
            // only adds a warning so that empty case shows in logs.
            if (error.errorCode == GoneRecommendationErrorCode.RECOMMENDATION_AUTO_NOT_PROVIDE) {
                PGLog.w("No Recommendation Items Available. Auto Recommendation is not provided.")
                onError(error)
            } else {
                onError (gone.getErrorFromThrowable(it))
            }
        }
    }

    fun bulkDeleteHistory(history: HistoryBulkdeleteBody): Observable<SuccessfulMessage> {
        // A new Controller is built per call, so requests share no state here. The Observable is
        // returned unsubscribed and only logged, with no scheduler applied.
        return Controller(context = context, config = goneConfig).bulkDeleteHistory(history).compose(PrintLogTransformer())
    }

    /**
     * Callback form of the call above: SchedulerTransformer applies threading and Throwable is
     * mapped to Error. The caller must dispose the returned Disposable to stop callbacks.
     */
    fun bulkDeleteHistory(history: HistoryBulkdeleteBody,
                          onNext: (SuccessfulMessage) -> Unit,
                          onError: (Error) -> Unit): Disposable {
        return bulkDeleteHistory(history)
                .compose(SchedulerTransformer())
                .subscribe({ onNext(it) },
                        { onError(getErrorFromThrowable(it)) })
    }

    fun getFavourite(type: String,
                     ref: String,
                     profileClass: String = ProfileClassEnum.GENERAL.toString()
                     ): Observable<IsFavouriteObject> {
        return Controller(context = context, config = goneConfig).getFavourite(type, ref, profileClass).compose(PrintLogTransformer())
    }

    fun getFavourite(type: String,
                     ref: String,
                     profileClass: String = ProfileClassEnum.GENERAL.toString(),
                     onNext: (IsFavouriteObject) -> Unit,
                     onError: (Error) -> Unit): Disposable {
        return getFavourite(type, ref, profileClass)
                .compose(SchedulerTransformer())
                .subscribe({ onNext(it) },
                        { onError(getErrorFromThrowable(it)) })
    }

    fun getFavouriteList(type: String,
                         offset: BigDecimal,
                         limit: Int,
                         profileClass: String = ProfileClassEnum.GENERAL.toString()
                         ): Observable<FavouriteList> {
        // Only limit is converted, since offset already arrives as BigDecimal. Int goes through
        // Long, so BigDecimal.valueOf is exact with scale 0, e.g. 20 becomes 20.
        return Controller(context = context, config =  goneConfig).getFavouriteList(type, offset, BigDecimal.valueOf(limit.toLong()), profileClass).compose(PrintLogTransformer())
    }

    fun getFavouriteList(type: String,
                         offset: BigDecimal,
                         limit: Int,
                         profileClass: String = ProfileClassEnum.GENERAL.toString(),
                         onNext: (FavouriteList) -> Unit,
                         onError: (Error) -> Unit): Disposable  {
        return getFavouriteList(type, offset, limit, profileClass)
                .compose(SchedulerTransformer())
                .subscribe({ onNext(it) },
                        { onError(getErrorFromThrowable(it)) })
    }

    fun deleteFavourite(type: String, ref: Int): Observable<SuccessfulMessage> {
        return Controller(context = context, config =  goneConfig).deleteFavourite(type, BigDecimal.valueOf(ref.toLong())).compose(PrintLogTransformer())
    }

    fun deleteFavourite(type: String,
                        ref: Int,
                        onNext: (SuccessfulMessage) -> Unit,
                        onError: (Error) -> Unit): Disposable {
        return deleteFavourite(type, ref)
                .compose(SchedulerTransformer())
                .subscribe({ onNext(it) },
                        { onError(getErrorFromThrowable(it)) })
    }

    fun postFavourite(type: String,
                      ref: Int,
                      adPath: String
                      ): Observable<SuccessfulMessage>  {
        // Builds the request body here, so callers pass plain values and ref is widened from Int
        // as elsewhere.
        val addFavourite= AddFavourite()
        addFavourite.type  = type
        addFavourite.ref  = BigDecimal.valueOf(ref.toLong())
        addFavourite.adPath   = adPath

        return Controller(context = context, config =  goneConfig)
                .postFavourite(addFavourite).compose(PrintLogTransformer())
    }

    fun postFavourite(type: String,
                      ref: Int,
                      adPath: String,
                      onNext: (SuccessfulMessage) -> Unit,
                      onError: (Error) -> Unit): Disposable {
        return postFavourite(type, ref, adPath)
                .compose(SchedulerTransformer())
                .subscribe({ onNext(it) },
                        { onError(getErrorFromThrowable(it)) })
    }

    fun bulkDeleteFavourite(favourite: FavouriteBulkdeleteBody): Observable<SuccessfulMessage>{
        return Controller(context = context, config =  goneConfig)
                .bulkDeleteFavourite(favourite).compose(PrintLogTransformer())
    }
    fun bulkDeleteFavourite(favourite: FavouriteBulkdeleteBody,
                            onNext: (SuccessfulMessage) -> Unit,
                            onError: (Error) -> Unit): Disposable {
        return bulkDeleteFavourite(favourite)
                .compose(SchedulerTransformer())
                .subscribe({ onNext(it) },
                        { onError(getErrorFromThrowable(it)) })
    }

    fun getProgrammeDetails(programmeId: Int): Observable<ProgrammeDetailResponse> {
        return Controller(context = context, config =  goneConfig).getProgrammeDetails(BigDecimal.valueOf(programmeId.toLong())).compose(PrintLogTransformer())
    }
    fun getProgrammeDetails(programmeId: Int,
                            onNext: (ProgrammeDetailResponse) -> Unit,
                            onError: (Error) -> Unit): Disposable {
        return getProgrammeDetails(programmeId)
                .compose(SchedulerTransformer())
                .subscribe({ onNext(it) },
                        { onError(getErrorFromThrowable(it)) })
    }

    fun getProgrammeList(limit: Int,
                         tags: List<Int>,
                         offset: Int,
                         freeEpisodesOnly: Boolean? = false): Observable<ProgrammeList> {
        return Controller(context = context, config =  goneConfig)
                .getProgrammeList(BigDecimal.valueOf(limit.toLong()),
                        tags.map { BigDecimal.valueOf(it.toLong()) },
                        BigDecimal.valueOf(offset.toLong()),
                        freeEpisodesOnly).compose(PrintLogTransformer())
    }
    fun getProgrammeList(limit: Int,
                         tags: List<Int>,
                         offset: Int,
                         freeEpisodesOnly: Boolean? = false,
                         onNext: (ProgrammeList) -> Unit,
                         onError: (Error) -> Unit): Disposable {
        return getProgrammeList(limit, tags, offset, freeEpisodesOnly)
                .compose(SchedulerTransformer())
                .subscribe({ onNext(it) },
                        { onError(getErrorFromThrowable(it)) })
    }

    fun getProgrammeRecommendationList(programmeId: Int): Observable<ProgrammeRecommendationResponse> {
        return Controller(context = context, config = goneConfig).getProgrammeRecommendationList(BigDecimal.valueOf(programmeId.toLong())).compose(PrintLogTransformer())
    }
    fun getProgrammeRecommendationList(programmeId: Int,
                                       onNext: (ProgrammeRecommendationResponse) -> Unit,
                                       onError: (Error) -> Unit): Disposable {
        return getProgrammeRecommendationList(programmeId)
                .compose(SchedulerTransformer())
                .subscribe({ onNext(it) },
                        { handleRecommendationListError(onError, this, it) })

    }

}
