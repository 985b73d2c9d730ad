package com.cydara.gone

import android.content.Context
import com.cydara.gone.config.GoneConfig
import com.cydara.gone.model.Error
import com.cydara.gone.model.V2CustomHomeData
import com.cydara.gone.utils.PrintLogTransformer
import com.cydara.gone.utils.SchedulerTransformer
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.swagger.client.model.CategoryResponse
import io.swagger.client.model.ChannelResponse
import io.swagger.client.model.HomePagePersonalisedListing
import io.swagger.client.model.ProfilePreferenceList
import io.swagger.client.model.SubcatFilterResponse
import io.swagger.client.model.SuccessfulMessage
import io.swagger.client.model.UniversalRowListing
import io.swagger.client.model.V2CategoryResponse
import io.swagger.client.model.V2RowItem
import java.math.BigDecimal

/**
 * Each request method builds a new Controller from context and goneConfig, so no per-request state
 * is kept between calls.
 */
class Gone private constructor(val context: Context) {

    companion object {

        /**
         * Shared by every instance and read by every request method when it builds its Controller.
         * It must be assigned before the first call, or Kotlin throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var goneConfig: GoneConfig
    }

    fun getHomePageV2(noOfRows: Int,
                      onNext: (V2CustomHomeData) -> Unit,
                      onError: (Error) -> Unit): Disposable {

        // The callback variants add SchedulerTransformer after the Observable variant's
        // PrintLogTransformer. Any throwable is mapped through getErrorFromThrowable before
        // onError, so callers never see the raw exception.
        return getHomePageV2(noOfRows)
            .compose(SchedulerTransformer())
            .subscribe({ data ->

                onNext(data)

            }, { e ->

                onError(getErrorFromThrowable(e))
            })
    }


    /**
     * Retrieve personalised row
     * @param tags Array of Tag Id (category ID) for which row needs to be retrieved
     * @param limit Maximun number to be retrieved
     * @param profileClass Profile class of the profile which retrieving this API. E.g. kid / parent
     */
    fun getPersonalisedRowHomePage(tags: List<Int>?,
                                   limit: Int?,
                                   profileClass: String?): Observable<HomePagePersonalisedListing> {

        // Null tags or limit are passed on as null, not as an empty list or zero. Ints become
        // BigDecimals with scale 0, e.g. 5 becomes 5.
        return Controller(context, goneConfig).getPersonalisedRowHomePage(tags?.map { id -> BigDecimal.valueOf(id.toLong()) },
                                                                          limit?.let { limit -> BigDecimal.valueOf(limit.toLong()) },
                                                                          profileClass)
            .compose(PrintLogTransformer())
    }

    fun getPersonalisedRowHomePage(tags: List<Int>,
                                   limit: Int,
                                   profileClass: String?,
                                   onNext: (HomePagePersonalisedListing) -> Unit,
                                   onError: (Error) -> Unit): Disposable {

        // The non-null tags and limit here go into the nullable overload above, so the null checks
        // there never fire on this path.
        return getPersonalisedRowHomePage(tags, limit, profileClass)
            .compose(SchedulerTransformer())
            .subscribe({ data ->

                onNext(data)

            }, { e ->

                onError(getErrorFromThrowable(e))
            })
    }


    /**
     * The Observable variants do not apply SchedulerTransformer, so the caller chooses the
     * threads. The single id is sent as a one-element list.
     */
    fun getUniversalRow(rowId: Int,
                        profileClass: String = ProfilePreferenceList.ProfileClassEnum.GENERAL.toString())
        : Observable<List<UniversalRowListing>> {

        val controller = Controller(context, goneConfig)
        return controller.getUniversalRow(listOf(BigDecimal.valueOf(rowId.toLong())), profileClass)
            .compose(PrintLogTransformer())
    }

    /**
     * profileClass has a default but comes before the required lambdas, so callers who omit it
     * must pass onNext and onError by name.
     */
    fun getUniversalRow(rowId: Int,
                        profileClass: String = ProfilePreferenceList.ProfileClassEnum.GENERAL.toString(),
                        onNext: (UniversalRowListing?) -> Unit,
                        onError: (Error) -> Unit): Disposable {

        return getUniversalRow(rowId, profileClass)
            .compose(SchedulerTransformer())
            .subscribe({ data ->

                onNext(data.firstOrNull())

            }, { e ->

                onError(getErrorFromThrowable(e))
            })
    }

    /**
     * Longs are passed to BigDecimal.valueOf unchanged. An empty rowIds list is sent as an empty
     * list.
     */
    fun getUniversalRows(rowIds: List<Long>,
                         profileClass: String = ProfilePreferenceList.ProfileClassEnum.GENERAL.toString())
        : Observable<List<UniversalRowListing>> {

        return Controller(context, goneConfig).getUniversalRow(rowIds.map { id -> BigDecimal.valueOf(id) }, profileClass)
            .compose(PrintLogTransformer())
    }

    fun getUniversalRows(rowIds: List<Long>,
                         profileClass: String = ProfilePreferenceList.ProfileClassEnum.GENERAL.toString(),
                         onNext: (List<UniversalRowListing>) -> Unit,
                         onError: (Error) -> Unit): Disposable {

        return getUniversalRows(rowIds, profileClass)
            .compose(SchedulerTransformer())
            .subscribe({ data ->

                onNext(data)

            }, { e ->

                onError(getErrorFromThrowable(e))
            })
    }

    /**
     * Get Category List
     */
    fun getCategoryList(): Observable<CategoryResponse> {

        return Controller(context, goneConfig).getCategoryList()
            .compose(PrintLogTransformer())
    }


    fun getCategoryList(onNext: (CategoryResponse) -> Unit,
                        onError: (Error) -> Unit): Disposable {

        return getCategoryList()
            .compose(SchedulerTransformer())
            .subscribe({ data ->

                onNext(data)

            }, { e ->

                onError(getErrorFromThrowable(e))
            })
    }

    fun getCategoryListV2(level: Int,
                          profileClass: String = ProfilePreferenceList.ProfileClassEnum.GENERAL.toString())
        : Observable<V2CategoryResponse> {

        return Controller(context, goneConfig).getCategoryListV2(BigDecimal.valueOf(level.toLong()), profileClass)
            .compose(PrintLogTransformer())
    }

    /**
     * This callback variant takes no profileClass, so it always requests the GENERAL profile
     * class.
     */
    fun getCategoryListV2(level: Int,
                          onNext: (V2CategoryResponse) -> Unit,
                          onError: (Error) -> Unit): Disposable {

        return getCategoryListV2(level)
            .compose(SchedulerTransformer())
            .subscribe({ data ->

                onNext(data)

            }, { e ->

                onError(getErrorFromThrowable(e))
            })
    }


    fun getSubCatFilterList(tags: List<Int>): Observable<SubcatFilterResponse> {

        return Controller(context, goneConfig).getSubCatFilterList(tags.map { tag -> BigDecimal.valueOf(tag.toLong()) })
            .compose(PrintLogTransformer())
    }

    fun getSubCatFilterList(tags: List<Int>,
                            onNext: (SubcatFilterResponse) -> Unit,
                            onError: (Error) -> Unit): Disposable {

        return getSubCatFilterList(tags)
            .compose(SchedulerTransformer())
            .subscribe({ data ->

                onNext(data)

            }, { e ->

                onError(getErrorFromThrowable(e))
            })
    }

    fun getRow(rowId: String)
        : Observable<List<V2RowItem>> {

        return Controller(context, goneConfig).getRow(rowId)
            .compose(PrintLogTransformer())
    }

    fun getRow(rowId: String,
               onNext: (List<V2RowItem>) -> Unit,
               onError: (Error) -> Unit): Disposable {

        return getRow(rowId)
            .compose(SchedulerTransformer())
            .subscribe({ data ->

                onNext(data)

            }, { e ->

                onError(getErrorFromThrowable(e))
            })
    }

    fun getChannelList(profileClass: String = ProfilePreferenceList.ProfileClassEnum.GENERAL.toString())
        : Observable<ChannelResponse> {

        return Controller(context, goneConfig).getChannelList(profileClass)
            .compose(PrintLogTransformer())
    }

    fun getChannelList(profileClass: String = ProfilePreferenceList.ProfileClassEnum.GENERAL.toString(),
                       onNext: (ChannelResponse) -> Unit,
                       onError: (Error) -> Unit): Disposable {

        return getChannelList(profileClass)
            .compose(SchedulerTransformer())
            .subscribe({ data ->

                onNext(data)

            }, { e ->

                onError(getErrorFromThrowable(e))
            })
    }

    /**
     * Migrate profiles
     */
    fun profileMigrate(): Observable<SuccessfulMessage> {

        // There is no callback variant of this method, so callers must choose the threads
        // themselves.
        return Controller(context, goneConfig).profileMigrate()
            .compose(PrintLogTransformer())
    }

}
