package com.cydara.gone

import android.content.Context
import android.util.Log
import com.cydara.gone.config.GoneConfig
import com.cydara.gone.model.CustomHomeData
import com.cydara.gone.model.Error
import com.cydara.gone.model.V2CustomHomeData
import com.cydara.gone.utils.PrintLogTransformer
import com.cydara.gone.utils.SchedulerTransformer
import com.cydara.gone.utils.SingletonHolder
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.swagger.client.model.HomePagePersonalisedListing
import io.swagger.client.model.HomepageListing
import io.swagger.client.model.ProfilePreferenceList
import io.swagger.client.model.UniversalRowListing
import io.swagger.client.model.V2HomepageListing
import kotlinx.coroutines.runBlocking

class Gone private constructor(context: Context) {
    companion object : SingletonHolder<Gone, Context>(::Gone) {
        /**
         * Must be set through init before any home page call, because every call reads it when
         * building a Controller; otherwise access fails with UninitializedPropertyAccessException.
         */
        private lateinit var goneConfig: GoneConfig

        fun init(goneConfig: GoneConfig) {
            Gone.goneConfig = goneConfig
        }
    }

    private val TAG = Gone::class.java.simpleName

    var context: Context = context

    /**
     * Get home page from TVB
     *
     * @return Observable of [HomepageListing] object
     */
    fun getHomePage() = Controller(context, goneConfig).getHomePage().compose(PrintLogTransformer<HomepageListing>())

    /**
     * Get home page from TVB wih callback
     *
     * @param onNext Success callback together with result
     * @param onError
     *
     * Success callback together with [io.swagger.client.model.HomepageListing] object
     * @return Disposable
     */
    fun getHomePage(onNext: (HomepageListing) -> Unit, onError: (Error) -> Unit) =
        getHomePage().compose(SchedulerTransformer<HomepageListing>())
            .subscribe({ onNext(it) }, { onError(getErrorFromThrowable(it)) })

    /**
     * Get custom home page for android
     *
     * This methods calls already some requests to TVB backend in order to request detailed information for most of the rows in the home page.
     *
     * @param noOfRows How many rows should be treated in the custom home page algorithm (e.g. for rows without items, or for preloading data).
     * In most of the time you want to set this number covering all android rows.
     * @return Observable of [CustomHomeData] which includes the original [HomepageListing] object together with other extra data of this algorithm.
     */
    fun getHomePage(noOfRows: Int): Observable<CustomHomeData> {
        // Filled inside flatMap and read later by map, so both stages share this one list for the
        // life of the returned Observable.
        val fireStoreRefStringList = arrayListOf<String>()
        // The guest check uses runBlocking, so it holds the thread running this flatMap until the
        // user token is read.
        return Controller(context, goneConfig).getHomePage().flatMap { home ->
            var personalObservable: Observable<HomePagePersonalisedListing> = Observable.just(HomePagePersonalisedListing())
            var universalRowIds = arrayListOf<Long>()
            // An empty user token means a guest user
            val guest = runBlocking { getUserToken() }.isEmpty()
            // Get all rows from home
            for (i in 0 until minOf(noOfRows, home.rows.size)) {
                if (home.rows.size > i) {
                    when (home.rows[i].type) {
                        "recom_personalised" -> {
                            // Only one personalised request is made. If several rows are
                            // recom_personalised, the last assignment wins and all of them get the
                            // same items. A failure becomes an empty listing so the zip below
                            // still emits.
                            personalObservable = getPersonalisedRowHomePage(null, null, null).onErrorReturn { HomePagePersonalisedListing() }
                        }
                        "recom_universal" -> {
                            home.rows[i].ref.let {
                                // A ref that is neither Long nor String is skipped. A String that
                                // is not a number throws NumberFormatException from toLong and
                                // fails the whole stream.
                                when (it) {
                                    is Long -> universalRowIds.add(it)
                                    is String -> universalRowIds.add(it.toLong())
                                }
                            }
                        }
                        "editorial_pick" -> {
                            // A ref that is not a String throws here and fails the stream.
                            fireStoreRefStringList.add((home.rows[i].ref as String))
                        }
                        else -> {}
                    }
                }
            }
            val universalObservable: Observable<List<UniversalRowListing>> = if(universalRowIds.size > 0) {
                // All universal rows are fetched in one request. On failure it returns a single
                // blank listing instead of an error, so the home page still loads.
                getUniversalRows(universalRowIds).onErrorReturn { listOf(UniversalRowListing()) }
            } else {
                // zip emits only after both sources emit, so an empty list stands in when no
                // universal row needs fetching.
                Observable.just(arrayListOf())
            }
            // Rows are mutated in place. After merging, rows with null items are dropped. Rows
            // with empty items are kept only if their pre-filter index is at or beyond noOfRows,
            // or if their type is in the allowed list. For example, with noOfRows = 3, an empty
            // recom_universal row at index 1 is dropped, but the same row at index 5 is kept.
            return@flatMap Observable.zip(
                personalObservable,
                universalObservable,
                BiFunction<HomePagePersonalisedListing, List<UniversalRowListing>, HomepageListing> { personalResponse, universalResponse ->
                    for (i in 0 until minOf(noOfRows, home.rows.size)) {
                        when (home.rows[i].type) {
                            "recom_personalised" -> {
                                home.rows[i].items = personalResponse.items
                            }
                            "recom_universal" -> {
                                for (listing in universalResponse) {
                                    // The first listing whose ref equals the row's ref supplies
                                    // its titles and items. Unmatched rows keep what the home
                                    // response gave them.
                                    if (home.rows[i].ref == listing.ref) {
                                        home.rows[i].titleTc = listing.titleTc
                                        home.rows[i].titleEn = listing.titleEn
                                        home.rows[i].items = listing.items
                                        break
                                    }
                                }
                            }
                            else -> {

                            }
                        }
                    }

                    // Remove rows without any items
                    home.rows = home.rows.filterIndexed { index, element ->
                        element.items != null  && (element.items.size > 0 || index >= noOfRows || element.type == "history" || element.type == "editorial_pick" || element.type == "episode_list" || element.type == "programme_list" || element.type == "recom_trendy" || element.type == "recom_free_preview") }

                    // Guest users cannot see rows like history / recom_personalised
                    home.rows = home.rows.filter {
                        // This reduces to "guest and type is history or recom_personalised", so
                        // guests lose those two row types and signed-in users keep every row.
                        !(guest && (!guest || ((it.type == "history" || it.type == "recom_personalised")))) as Boolean
                    }

                    home
                }
            )
        }.map {
            CustomHomeData(it, fireStoreRefStringList)
        }.compose(PrintLogTransformer<CustomHomeData>())
    }

    /**
     * Get custom home page for android with callback
     *
     * This methods calls already some requests to TVB backend in order to request detailed information for most of the rows in the home page.
     *
     *@param noOfRows How many rows should be treated in the custom home page algorithm (e.g. for rows without items, or for preloading data).
     * In most of the time you want to set this number covering all android rows.
     * @param onNext Success callback together with result
     * @param onError
     *
     * Success callback together with [CustomHomeData] object
     */
    fun getHomePage(noOfRows: Int, onNext: (CustomHomeData) -> Unit, onError: (Error) -> Unit) =
        getHomePage(noOfRows).compose(SchedulerTransformer<CustomHomeData>())
            .subscribe({ onNext(it) }, { onError(getErrorFromThrowable(it)) })

    /**
     * Get home page from TVB (for the given profile class)
     *
     * @return Observable of [V2HomepageListing] object
     */
    fun getHomePageV2(profileClass: String = ProfilePreferenceList.ProfileClassEnum.GENERAL.toString()) = Controller(context, goneConfig).getHomePageV2(profileClass).compose(PrintLogTransformer<V2HomepageListing>())

    /**
     * Get home page from TVB wih callback (for the general profile class)
     *
     * @param onNext Success callback together with result
     * @param onError
     *
     * Success callback together with [io.swagger.client.model.V2HomepageListing] object
     * @return Disposable
     */
    fun getHomePageV2(onNext: (V2HomepageListing) -> Unit, onError: (Error) -> Unit) =
        getHomePageV2().compose(SchedulerTransformer<V2HomepageListing>())
            .subscribe({ onNext(it) }, { onError(getErrorFromThrowable(it)) })

    /**
     * Get custom home page for android (for the given profile class)
     *
     * This methods calls already some requests to TVB backend in order to request detailed information for most of the rows in the home page.
     *
     * @param noOfRows How many rows should be treated in the custom home page algorithm (e.g. for rows without items, or for preloading data).
     * In most of the time you want to set this number covering all android rows.
     * @return Observable of [V2CustomHomeData] which includes the original [V2HomepageListing] object together with other extra data of this algorithm.
     */
    fun getHomePageV2(noOfRows: Int, profileClass: String = ProfilePreferenceList.ProfileClassEnum.GENERAL.toString()): Observable<V2CustomHomeData> {
        val fireStoreRefDocumentIdList = arrayListOf<String>()
        return Controller(context, goneConfig).getHomePageV2(profileClass).flatMap { home ->
            var personalObservable: Observable<HomePagePersonalisedListing> = Observable.just(HomePagePersonalisedListing())
            val universalRowIds = arrayListOf<Long>()
            // An empty user token means a guest user
            val guest = runBlocking { getUserToken() }.isEmpty()
            // Get all rows from home
            for (i in 0 until minOf(noOfRows, home.rows.size)) {
                if (home.rows.size > i) {
                    when (home.rows[i].type) {
                        "recom_personalised" -> {
                            personalObservable = getPersonalisedRowHomePage(null, null, profileClass).onErrorReturn { HomePagePersonalisedListing() }
                        }
                        "recom_universal" -> {
                            // Unlike getHomePage(noOfRows), a null ref is skipped and a
                            // non-numeric ref is logged and ignored, so the stream does not fail.
                            home.rows[i].ref.ref?.let {
                                try {
                                    universalRowIds.add(it.toLong())
                                } catch (e: NumberFormatException) {
                                    Log.d(TAG, "$it is not an integer! Ignored")
                                }
                            }
                        }
                        "editorial_pick" -> {
                            fireStoreRefDocumentIdList.add((home.rows[i].ref.documentId))
                        }
                        else -> {}
                    }
                }
            }
            val universalObservable: Observable<List<UniversalRowListing>> = if(universalRowIds.size > 0) {
                // profileClass is passed on so universal rows match the profile used for the home
                // request.
                getUniversalRows(universalRowIds, profileClass).onErrorReturn { listOf(UniversalRowListing()) }
            } else {
                Observable.just(arrayListOf())
            }
            // Same merge and filtering as getHomePage(noOfRows), but rows are matched on ref.ref
            // and the listing's params are copied as well.
            return@flatMap Observable.zip(
                personalObservable,
                universalObservable,
                BiFunction<HomePagePersonalisedListing, List<UniversalRowListing>, V2HomepageListing> { personalResponse, universalResponse ->
                    for (i in 0 until minOf(noOfRows, home.rows.size)) {
                        when (home.rows[i].type) {
                            "recom_personalised" -> {
                                home.rows[i].items = personalResponse.items
                            }
                            "recom_universal" -> {
                                for (listing in universalResponse) {
                                    if (home.rows[i].ref.ref == listing.ref) {
                                        home.rows[i].titleTc = listing.titleTc
                                        home.rows[i].titleEn = listing.titleEn
                                        home.rows[i].items = listing.items
                                        home.rows[i].params = listing.params
                                        break
                                    }
                                }
                            }
                            else -> {
                            }
                        }
                    }

                    // Remove rows without any items
                    home.rows = home.rows.filterIndexed { index, element ->
                        element.items != null && (element.items.size > 0 || index >= noOfRows || element.type == "history" || element.type == "editorial_pick" || element.type == "episode_list" || element.type == "programme_list" || element.type == "recom_trendy" || element.type == "recom_free_preview") }

                    // Guest users cannot see rows like history / recom_personalised
                    home.rows = home.rows.filter {
                        !(guest && (!guest || ((it.type == "history" || it.type == "recom_personalised")))) as Boolean
                    }

                    home
                }
            )
        }.map {
            V2CustomHomeData(it, fireStoreRefDocumentIdList)
        }.compose(PrintLogTransformer<V2CustomHomeData>())
    }
}
