/*
 * Keeps free-preview state shared across the process in the companion: programme labels come from
 * fetchProgrammeLabel, and page flips come from fetchFreePreviewRow. The other methods answer from
 * that state whether an episode is free. A programme's free count is the larger of the per-user
 * labelling value and the size of the global episode ID list. getEpisodeInFreePreview checks the
 * global list first. Only when that misses does it load the programme detail and its episode list,
 * then rank the episode by its position. Until both fetches have run, lookups fall back to null, 0
 * or false.
 */
package helper

import api.ApplicationApi
import extension.isSuccess
import io.ktor.client.statement.HttpResponse
import model.episode.episode_list.ResponseEpisodeList
import model.page.page_v2.PageFlip
import model.page.page_v2.PageFlipLabellingType
import model.page.page_v2.PageFlipProgramme
import model.page.page_v2.ResponseRecommendationFreePreviewRow
import model.programme.programme_detail.VersionType
import model.programme.programme_label.ProgrammeLabel
import model.programme.programme_label.ResponseProgrammeLabel
import kotlin.math.max
import kotlin.math.min

class FreePreviewRowHelper {
    companion object {
        /**
         * Last programme label response; it is replaced only when the label request succeeds, so a
         * failure keeps the previous value.
         */
        private var globalData: ResponseProgrammeLabel? = null
        private var freePreviewRowRef = ""
        /**
         * Flips from every item of the last free preview row, in item order; emptied when that
         * request fails.
         */
        private val userData = mutableListOf<PageFlip>()

        fun hasGlobalData(): Boolean {
            return globalData != null
        }

        fun hasUserData(): Boolean {
            return userData.isNotEmpty()
        }

        fun clearPageFlipList() {
            userData.clear()
        }
        fun fetchFreePreviewRow(callback: (HttpResponse?, ResponseRecommendationFreePreviewRow?) -> Unit) {
            val applicationApi = ApplicationApi()
            applicationApi.getRecommendationFreePreviewRow(null, emptyList()) { response, data ->
                if (response != null && response.isSuccess() && data != null) {
                    freePreviewRowRef = data.ref
                    // Cleared before adding so a new row replaces, rather than appends to, the
                    // previous flips.
                    userData.clear()
                    data.items.forEach { item ->
                        userData.addAll(item.flips)
                    }

                } else {
                    clearPageFlipList()
                }
                callback(response, data)
            }
        }
        fun fetchProgrammeLabel(callback: (HttpResponse?, ResponseProgrammeLabel?) -> Unit) {
            val applicationApi = ApplicationApi()
            applicationApi.getProgrammeLabel { response, data ->
                if (response != null && response.isSuccess()) {
                    // On success the data may still be null, which makes hasGlobalData false
                    // again.
                    globalData = data
                }
                callback(response, data)
            }
        }
        fun getGlobalData(programmeId: Int) :ProgrammeLabel? {
            return globalData?.programmeLabels?.firstOrNull { it.programmeId == programmeId }
        }
        fun getUserData(programmeId: Int) :PageFlipProgramme? {
            // The predicate admits only PageFlipProgramme, so the cast cannot fail; no match gives
            // null.
            return userData.firstOrNull { it is PageFlipProgramme && it.ref == programmeId } as PageFlipProgramme?
        }

        fun getUserData(): List<PageFlip> {
            return userData
        }

        fun getUserFreeEpisodeNum(programmeId: Int): Int {
            // Only the first RECOM_FREE_EPISODE label counts; with no matching flip or no such
            // label the result is 0.
            getUserData(programmeId)?.labellingGroup?.firstOrNull { it.type == PageFlipLabellingType.RECOM_FREE_EPISODE }?.apply {
                return this.value
            }
            return 0
        }
        fun getGlobalFreeEpisodeNum(programmeId: Int): Int {
            return getGlobalData(programmeId)?.episodeIdList?.size ?: 0
        }
        fun getFreeEpisodeNum(programmeId: Int): Int {
            // For example, a user value of 2 and 5 global episode IDs give 5.
            return max(getUserFreeEpisodeNum(programmeId), getGlobalFreeEpisodeNum(programmeId))
        }
        fun checkIsFree (programmeId: Int, episodeId: Int): Boolean {
            return getGlobalData(programmeId)?.episodeIdList?.contains(episodeId) ?: false
        }
        private fun getEpisodesInFreePreview (programmeId: Int, startNo: Int, endNo: Int, isCatchUp: Boolean, callback: (HttpResponse?, ResponseEpisodeList?) -> Unit) {
            val applicationApi = ApplicationApi.getInstance()
            // Any failed response reaches the caller as (null, null).
            applicationApi.getEpisodeList(ConfigHelper.getPlatform(), programmeId, startNo, endNo, isCatchUp) { response, data ->
                if (response != null && response.isSuccess()) {
                    callback(response, data)
                } else {
                    // Failed to get episode list
                    callback(null, null)
                }
            }
        }
        fun getEpisodeInFreePreview(programmeId: Int, episodeId: Int, callback: (Boolean, ResponseEpisodeList?) -> Unit) {
            // An ID in the global list is free without any network call, and the callback then
            // gets no episode list.
            if (this.checkIsFree(programmeId, episodeId)) {
                callback(true, null)
            } else {
                val applicationApi = ApplicationApi.getInstance()
                applicationApi.getProgrammeDetail(ConfigHelper.getPlatform(), programmeId, null) { response, data ->
                    val episodeGroup = data?.episodeGroups?.getOrNull(0)
                    if (data == null || episodeGroup == null) {
                        // Failed to get programme detail
                        callback(false, null)
                    } else {
                        val isCatchUp = (data.versionType ?: VersionType.VOD) == VersionType.CATCHUP
                        // Start and end are put in order, so start 12 and end 1 request episodes 1
                        // to 12; a missing bound counts as 0.
                        val startNo : Int = min(episodeGroup.startEpisodeNo ?: 0, episodeGroup.endEpisodeNo ?: 0)
                        val endNo : Int = max(episodeGroup.startEpisodeNo ?: 0, episodeGroup.endEpisodeNo ?: 0)
                        // The response is ignored; on failure episodeList is null and the check
                        // falls back to the global list alone.
                        this.getEpisodesInFreePreview(programmeId, startNo, endNo, isCatchUp) { _, episodeList ->
                            callback(this.isEpisodeInFreePreview(programmeId, episodeId, episodeList), episodeList)
                        }
                    }
                }
            }
        }
        fun isEpisodeInFreePreview(programmeId: Int, episodeId: Int, responseEpisodeList: ResponseEpisodeList?): Boolean {
            val isFree = this.checkIsFree(programmeId, episodeId)
            if (isFree) {
                return isFree
            }
            // The episode's position in the list decides, not its number. With a free count of 3,
            // indexes 0, 1 and 2 are free and index 3 is not. An absent episode gives -1 and is
            // not free.
            val index = responseEpisodeList?.items?.indexOfFirst { it.episodeID == episodeId } ?: -1
            return index != -1 && index < this.getFreeEpisodeNum(programmeId)
        }
    }
}
