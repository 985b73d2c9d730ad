package api

import helper.HelperUtil
import io.ktor.client.statement.HttpResponse
import io.ktor.http.Url
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import model.page.ResponsePage
import model.search.artist.ResponseSearchArtist
import model.search.clips.ResponseSearchClip
import model.search.hot.ResponseHotSearch
import model.search.programme.ResponseSearchProgramme

class ApplicationApi {

    companion object {
        /**
         * Shared instance, so callers reuse one HTTP client; the public constructor still allows
         * more.
         */
        val instance = ApplicationApi()
    }

    val TAG = "ApplicationApi"

    val client = httpClient(clientConfig)

    private val CHost = Url("http://capi.qa.tvservice.example")

    private val address = Url("https://cors-test.appspot.com/test")


    // Runs the request; on failure logs the error and reports nulls to the callback.
    private suspend fun <T> handleRequest(callback: (HttpResponse?, T?) -> Unit, requestBlock: suspend () -> Unit) {
        try {
            requestBlock()
        } catch (e: Throwable) {
            HelperUtil.logger.w("$TAG handleRequest: ${e.message}")
            e.printStackTrace()
            callback(null, null)
        }
    }

    /**
     * Same as the two-argument version, for callbacks that take two parsed results; on failure all
     * three arguments are null.
     */
    private suspend fun <T, R> handleRequest(callback: (HttpResponse?, T?, R?) -> Unit, requestBlock: suspend () -> Unit) {
        try {
            requestBlock()
        } catch (e: Throwable) {
            HelperUtil.logger.w("$TAG handleRequest: ${e.message}")
            e.printStackTrace()
            callback(null, null, null)
        }
    }


    fun getSearchProgrammeByKeyword(
        platform: Platform,
        keyword: String,
        limit: Int,
        offset: Int,
        callback: (HttpResponse?, ResponseSearchProgramme?) -> Unit
    ): Job {
        // Each call starts its own scope with no parent, so the returned Job is the caller's only
        // handle for cancelling the request.
        return CoroutineScope(applicationDispatcher).launch {
            handleRequest(callback) {
                // The callback is passed on so the request function reports success itself;
                // handleRequest calls it only when this block throws.
                searchProgrammeByKeywordRequest(api = this@ApplicationApi, callback = callback, platform, keyword, limit, offset)
            }
        }
    }

    fun getHotSearch(
        platform: Platform,
        callback: (HttpResponse?, ResponseHotSearch?) -> Unit
    ): Job {
        return CoroutineScope(applicationDispatcher).launch {
            handleRequest(callback) {
                hotSearchRequest(api = this@ApplicationApi, callback = callback, platform)
            }
        }
    }

    fun getSearchClipByKeyword(
        platform: Platform,
        keyword: String,
        limit: Int,
        offset: Int,
        callback: (HttpResponse?, ResponseSearchClip?) -> Unit
    ): Job {
        return CoroutineScope(applicationDispatcher).launch {
            handleRequest(callback) {
                searchClipByKeywordRequest(api = this@ApplicationApi, callback = callback, platform, keyword, limit, offset)
            }
        }
    }

    fun getSearchArtistByKeyword(
        platform: Platform,
        keyword: String,
        limit: Int,
        offset: Int,
        callback: (HttpResponse?, ResponseSearchArtist?) -> Unit
    ): Job {
        return CoroutineScope(applicationDispatcher).launch {
            handleRequest(callback) {
                searchArtistByKeywordRequest(api = this@ApplicationApi, callback = callback, platform, keyword, limit, offset)
            }
        }
    }

    /**
     * A null categoryId or pageId is passed through unchanged to pageRequest.
     */
    fun getPage(
        platform: Platform,
        categoryId: Int?,
        pageId: Int?,
        callback: (HttpResponse?, ResponsePage?) -> Unit
    ): Job {
        return CoroutineScope(applicationDispatcher).launch {
            handleRequest(callback) {
                pageRequest(api = this@ApplicationApi, callback = callback, platform, categoryId, pageId)
            }
        }
    }
}
