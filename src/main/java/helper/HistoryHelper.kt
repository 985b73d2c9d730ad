/*
 * Pages through the history list, keeping the last response so each call can continue from its
 * offset. updateLimit and updateTag drop that response, so the next call starts again from the
 * beginning with the new settings.
 */
package helper

import api.ApplicationApi
import io.ktor.client.statement.HttpResponse
import model.history.get_list.ResponseHistoryList

class HistoryHelper {
    companion object {
        val instance:HistoryHelper by lazy { HistoryHelper() }
    }
    private var response: ResponseHistoryList? = null
    private var hasMore: Boolean = false
    private var limit = 50
    private var tags = arrayListOf<Int>()
    private val applicationApi : ApplicationApi = ApplicationApi()
    fun setHasMore(hasMore: Boolean) {
        this.hasMore = hasMore
    }

    fun getHasMore(): Boolean {
        return response?.let {
            // An offset of -1 marks the last page; before any response this gives false.
            it.offset != -1L
        } ?: false
    }

    fun updateLimit(limit: Int) {
        reset()
        this.limit = limit
    }

    fun updateTag(tags: ArrayList<Int>) {
        reset()
        this.tags = tags
    }
    fun reset() {
        response = null
    }
    fun getHistoryList(callback: ((HttpResponse?, ResponseHistoryList?) -> Unit), withNext: Boolean = true) {
        // When withNext is false, or nothing is stored yet, no offset is sent.
        this.applicationApi.getHistoryList(ConfigHelper.getPlatform(), tags, if (withNext) response?.offset else null, limit) { res, resp ->
            if (resp != null) {
                // A null body keeps the previous response and its offset for the next page.
                response = resp
            }
            callback(res, resp)
        }
    }
}
