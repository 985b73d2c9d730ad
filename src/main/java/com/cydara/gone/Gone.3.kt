package com.cydara.gone

import android.content.Context
import com.cydara.gone.config.GoneConfig
import com.cydara.gone.model.Error
import com.cydara.gone.utils.PrintLogTransformer
import com.cydara.gone.utils.SchedulerTransformer
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.swagger.client.model.AddHistory
import io.swagger.client.model.HistoryEpisodeLastseen
import io.swagger.client.model.HistoryLastseen
import io.swagger.client.model.HistoryListWithLastSeenEpisode
import io.swagger.client.model.ProfileIconList
import io.swagger.client.model.ProfileIcons
import io.swagger.client.model.ProfilePreferenceList
import io.swagger.client.model.SuccessfulMessage
import java.math.BigDecimal

/**
 * Entry point for the profile and history calls. Each endpoint comes in two forms. One returns the
 * logged Observable with no scheduler applied, so the caller picks the threads. The other applies
 * SchedulerTransformer, subscribes, and hands back the Disposable.
 */
class Gone private constructor() {

    companion object {
        /**
         * Held in the companion, so every Gone instance shares it. The constructor is private and
         * only getInstance creates instances, so this is always set before any instance can read
         * it.
         */
        private lateinit var goneConfig: GoneConfig
        /**
         * Returns a new Gone on every call rather than a cached one. Because the config is shared,
         * a later call also changes the config seen by instances created earlier.
         */
        fun getInstance(context: Context, config: GoneConfig): Gone {
            goneConfig = config

            val goneImpl = Gone()
            // This must run before the instance is returned, because every API method reads
            // context. Reading it unset would throw UninitializedPropertyAccessException.
            goneImpl.config(context, config)

            return goneImpl
        }



    }

    private lateinit var context: Context



    /**
     * Only the context is stored per instance. The config argument is not kept here because the
     * companion value set in getInstance already holds it.
     */
    private fun config(context: Context, config: GoneConfig) {
        this.context = context
    }





    /**
     * The callback forms never hand the caller a Throwable. getErrorFromThrowable turns it into an
     * Error before onError runs. Dispose the returned Disposable to stop receiving either
     * callback.
     */
    fun profileMigrate(onNext: (SuccessfulMessage) -> Unit, onError: (Error) -> Unit): Disposable {
        return profileMigrate()
                .compose(SchedulerTransformer())
                .subscribe({
                    onNext.invoke(it)
                }, {
                    onError.invoke(getErrorFromThrowable(it))
                })
    }

    /*******************************
     ** <p>Profile API</p>
     *******************************/

    /**
     * GET /profile/pics - get profile icon list
     * get profile icon list<br/>
     * @param profileClass - Profile Class: [&quot;general&quot;, &quot;kids&quot;] (optional)
     * @param offset - to get the nth record of a request in order to make another request. (optional)
     * @param limit - how many records required. (optional)
     *
     */
    fun getProfileIconList(profileClass: String = ProfilePreferenceList.ProfileClassEnum.GENERAL.toString(), offset: BigDecimal, limit: BigDecimal): Observable<ProfileIconList> {
        // A new Controller is built on each call from the current context and shared config, so a
        // config set by a later getInstance applies to the next request. profileClass comes first
        // with a default, while offset and limit have none. The default can only be used by
        // passing offset and limit as named arguments.
        return Controller(context, goneConfig)
                .getProfileIconList(profileClass, offset, limit)
                .compose(PrintLogTransformer())
    }

    /**
     * GET /profile/pics - get profile icon list
     * get profile icon list<br/>
     * @param profileClass - Profile Class: [&quot;general&quot;, &quot;kids&quot;] (optional)
     * @param offset - to get the nth record of a request in order to make another request. (optional)
     * @param limit - how many records required. (optional)
     *
     */
    fun getProfileIconList(profileClass: String = ProfilePreferenceList.ProfileClassEnum.GENERAL.toString(), offset: BigDecimal, limit: BigDecimal, onNext: (ProfileIconList) -> Unit, onError: (Error) -> Unit): Disposable {
        // Same scheduling and error mapping as profileMigrate. The profileClass default is
        // reachable only with named arguments here too.
        return getProfileIconList(profileClass, offset, limit)
                .compose(SchedulerTransformer())
                .subscribe({
                    onNext.invoke(it)
                }, {
                    onError.invoke(getErrorFromThrowable(it))
                })
    }


    /**
     * GET /profile/pics/{id} - get profile icons by id
     * get profile icons by id<br/>
     * @param id - Profile Pic ID (required)
     *
     */
    fun getProfileIconById(id: String): Observable<ProfileIcons> {
        return Controller(context, goneConfig)
                .getProfileIconById(id)
                .compose(PrintLogTransformer())
    }

    /**
     * GET /profile/pics/{id} - get profile icons by id
     * get profile icons by id<br/>
     * @param id - Profile Pic ID (required)
     *
     */
    fun getProfileIconById(id: String, onNext: (ProfileIcons) -> Unit, onError: (Error) -> Unit): Disposable {
        return getProfileIconById(id)
                .compose(SchedulerTransformer())
                .subscribe({
                    onNext.invoke(it)
                }, {
                    onError.invoke(getErrorFromThrowable(it))
                })
    }


    /**
     * GET /profile/prefs - get profile preference list
     * get profile preference list<br/>
     * @param profileClass - Profile Class: [&quot;general&quot;, &quot;kids&quot;] (optional)
     *
     */
    fun getProfilePreferenceList(profileClass: String = ProfilePreferenceList.ProfileClassEnum.GENERAL.toString()): Observable<ProfilePreferenceList> {
        return Controller(context, goneConfig)
                .getProfilePreferenceList(profileClass)
                .compose(PrintLogTransformer())
    }

    /**
     * GET /profile/prefs - get profile preference list
     * get profile preference list<br/>
     * @param profileClass - Profile Class: [&quot;general&quot;, &quot;kids&quot;] (optional)
     *
     */
    fun getProfilePreferenceList(profileClass: String = ProfilePreferenceList.ProfileClassEnum.GENERAL.toString(), onNext: (ProfilePreferenceList) -> Unit, onError: (Error) -> Unit): Disposable {
        return getProfilePreferenceList(profileClass)
                .compose(SchedulerTransformer())
                .subscribe({
                    onNext.invoke(it)
                }, {
                    onError.invoke(getErrorFromThrowable(it))
                })
    }



    /*******************************
     ** <p>History API</p>
     *******************************/

    /**
     * GET /summary/histories - get history to last seen episodes and programmes
     * get history with last seen episode list<br/>
     * @param tags - tag IDs (required)
     * @param offset - to get the nth record of a request in order to make another request. (optional)
     * @param limit - how many records required. (optional)
     * @param profileClass - Profile Class: [&quot;general&quot;, &quot;kids&quot;] (optional)
     *
     */
    fun getHistoryList(tags: List<Int>, offset: BigDecimal, limit: Int, profileClass: String = ProfilePreferenceList.ProfileClassEnum.GENERAL.toString()): Observable<HistoryListWithLastSeenEpisode> {
        // Int values are widened to Long and then to BigDecimal, which is exact for every Int. For
        // example, tags [3, 7] become BigDecimal 3 and 7, and limit 20 becomes BigDecimal 20. An
        // empty tags list is passed on as an empty list.
        return Controller(context, goneConfig)
                .getHistoryList(tags.map { BigDecimal.valueOf(it.toLong()) }, offset, BigDecimal.valueOf(limit.toLong()), profileClass)
                .compose(PrintLogTransformer())
    }

    /**
     * GET /summary/histories - get history to last seen episodes and programmes
     * get history with last seen episode list<br/>
     * @param tags - tag IDs (required)
     * @param offset - to get the nth record of a request in order to make another request. (optional)
     * @param limit - how many records required. (optional)
     * @param profileClass - Profile Class: [&quot;general&quot;, &quot;kids&quot;] (optional)
     *
     */
    fun getHistoryList(tags: List<Int>, offset: BigDecimal, limit: Int, profileClass: String = ProfilePreferenceList.ProfileClassEnum.GENERAL.toString(), onNext: (HistoryListWithLastSeenEpisode) -> Unit, onError: (Error) -> Unit): Disposable {
        // profileClass sits between limit and the callbacks. Keeping its default therefore needs
        // onNext and onError passed by name.
        return getHistoryList(tags, offset, limit, profileClass )
                .compose(SchedulerTransformer())
                .subscribe({
                    onNext.invoke(it)
                }, {
                    onError.invoke(getErrorFromThrowable(it))
                })
    }


    /**
     * GET /history/episodes/{programmeId} - get history to last seen episodes by programme ID
     * get history to last seen episodes by programme ID<br/>
     * @param programmeId - programme ID (required)
     * @param profileClass - Profile Class: [&quot;general&quot;, &quot;kids&quot;] (optional)
     *
     */
    fun getEpisodesHistoryList(programmeId: Int, profileClass: String = ProfilePreferenceList.ProfileClassEnum.GENERAL.toString()): Observable<HistoryEpisodeLastseen> {
        // programmeId goes through the same exact Int to Long to BigDecimal widening, so 1024
        // becomes BigDecimal 1024.
        return Controller(context, goneConfig)
                .getEpisodesHistoryList(BigDecimal.valueOf(programmeId.toLong()), profileClass)
                .compose(PrintLogTransformer())
    }

    /**
     * GET /history/episodes/{programmeId} - get history to last seen episodes by programme ID
     * get history to last seen episodes by programme ID<br/>
     * @param programmeId - programme ID (required)
     * @param profileClass - Profile Class: [&quot;general&quot;, &quot;kids&quot;] (optional)
     *
     */
    fun getEpisodesHistoryList(programmeId: Int, profileClass: String = ProfilePreferenceList.ProfileClassEnum.GENERAL.toString(), onNext: (HistoryEpisodeLastseen) -> Unit, onError: (Error) -> Unit): Disposable {
        return getEpisodesHistoryList(programmeId, profileClass )
                .compose(SchedulerTransformer())
                .subscribe({
                    onNext.invoke(it)
                }, {
                    onError.invoke(getErrorFromThrowable(it))
                })
    }

    /**
     * GET /history/lastseens - get history to last seen episodes and programmes
     * get history to last seen episodes and programmes<br/>
     * @param profileClass - Profile Class: [&quot;general&quot;, &quot;kids&quot;] (optional)
     *
     */
    fun getLastSeenHistory(profileClass: String = ProfilePreferenceList.ProfileClassEnum.GENERAL.toString()): Observable<HistoryLastseen> {
        // The Observable forms add only PrintLogTransformer. A subscriber here gets the raw
        // Throwable, not the mapped Error.
        return Controller(context, goneConfig)
                .getLastSeenHistory(profileClass)
                .compose(PrintLogTransformer())
    }

    /**
     * GET /history/lastseens - get history to last seen episodes and programmes
     * get history to last seen episodes and programmes<br/>
     * @param profileClass - Profile Class: [&quot;general&quot;, &quot;kids&quot;] (optional)
     *
     */
    fun getLastSeenHistory(profileClass: String = ProfilePreferenceList.ProfileClassEnum.GENERAL.toString(),  onNext: (HistoryLastseen) -> Unit, onError: (Error) -> Unit): Disposable {
        return getLastSeenHistory(profileClass)
                .compose(SchedulerTransformer())
                .subscribe({
                    onNext.invoke(it)
                }, {
                    onError.invoke(getErrorFromThrowable(it))
                })
    }

    /**
     * POST /history - post history (For example: post media item)
     * post history<br/>
     * @param addHistory add single history request body (required)
     *
     */
    fun postHistory(addHistory: AddHistory): Observable<SuccessfulMessage> {
        return Controller(context, goneConfig)
                .postHistory(addHistory)
                .compose(PrintLogTransformer())
    }

    /**
     * POST /history - post history (For example: post media item)
     * post history<br/>
     * @param addHistory add single history request body (required)
     *
     */
    fun postHistory(addHistory: AddHistory, onNext: (SuccessfulMessage) -> Unit, onError: (Error) -> Unit): Disposable {
        return postHistory(addHistory )
                .compose(SchedulerTransformer())
                .subscribe({
                    onNext.invoke(it)
                }, {
                    onError.invoke(getErrorFromThrowable(it))
                })
    }

    /**
     * DELETE /history - Delete history (For example: delete media item from watch history)
     * delete history<br/>
     * @param type - History types: [&quot;mediaitem&quot;, &quot;channel&quot;, &quot;marker&quot;] (required)
     * @param ref - ProgrammeId (Media Item), ChannelId (Channel), BookmarkId (Marker) in integer (required)
     *
     */
    fun deleteHistory(type: String, ref: Int): Observable<SuccessfulMessage> {
        // ref is widened to BigDecimal the same exact way. Which id it must hold depends on type,
        // as listed above.
        return Controller(context, goneConfig)
                .deleteHistory(type, BigDecimal.valueOf(ref.toLong()))
                .compose(PrintLogTransformer())
    }

    /**
     * DELETE /history - Delete history (For example: delete media item from watch history)
     * delete history<br/>
     * @param type - History types: [&quot;mediaitem&quot;, &quot;channel&quot;, &quot;marker&quot;] (required)
     * @param ref - ProgrammeId (Media Item), ChannelId (Channel), BookmarkId (Marker) in integer (required)
     *
     */
    fun deleteHistory(type: String, ref: Int, onNext: (SuccessfulMessage) -> Unit, onError: (Error) -> Unit): Disposable {
        return deleteHistory(type, ref )
                .compose(SchedulerTransformer())
                .subscribe({
                    onNext.invoke(it)
                }, {
                    onError.invoke(getErrorFromThrowable(it))
                })
    }

}
