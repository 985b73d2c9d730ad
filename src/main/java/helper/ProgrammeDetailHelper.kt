/*
 * Pages through a programme's episode list one episode group at a time. A successful
 * programme-detail request fills the shared group list and version type, resets the cursor, then
 * immediately loads the first group. Later calls move that cursor forward or back, or reload the
 * current group, and each issues one episode-list request bounded by the group's episode numbers.
 * Until a detail request succeeds, the group list is empty, so forward paging reports no data.
 * getAllEpisode chains requests across every remaining group and collects their items into one
 * list.
 */
package helper

import api.ApplicationApi
import api.Platform
import extension.isSuccess
import io.ktor.client.statement.HttpResponse
import kotlinx.coroutines.Job
import model.episode.Episode
import model.episode.episode_list.ResponseEpisodeList
import model.programme.programme_detail.EpisodeGroup
import model.programme.programme_detail.ProgrammeDetail
import model.programme.programme_detail.VersionType

class ProgrammeDetailHelper(private val platform: Platform, private val programmeId: Int) {
    private val applicationApi = ApplicationApi()

    private var episodeGroups: List<EpisodeGroup> = emptyList()
    private var versionType: VersionType = VersionType.VOD
    /**
     * Index of the last loaded group, where -1 means none has loaded yet. It changes only inside
     * request callbacks: it rises on success, also rises on failure in loop mode, and falls after
     * a successful getPrevEpisode.
     */
    private var curPos = -1

    /**
     * Stores the value as the raw group index with no offset, while getCurPage reports the index
     * plus one.
     */
    fun updateCurPage(page: Int) {
        curPos = page
    }

    /**
     * One-based page number, which is 0 before any group has loaded.
     */
    fun getCurPage(): Int = curPos + 1

    fun getProgrammePageDetail(programmeDetailCallback: (HttpResponse?, ProgrammeDetail?) -> Unit, episodeListCallback: (HttpResponse?, ResponseEpisodeList?) -> Unit): Job {
        return applicationApi.getProgrammeDetail(platform, programmeId, null, { response, programmeDetail ->
            if (response?.isSuccess() == true) {
                programmeDetailCallback(response, programmeDetail)
                // Resetting the cursor to -1 makes the following getNextEpisode load group 0.
                curPos = -1
                episodeGroups = programmeDetail?.episodeGroups ?: emptyList()
                versionType = programmeDetail?.versionType ?: VersionType.VOD
                getNextEpisode(episodeListCallback)
            } else {
                // On failure, state from any earlier load is kept and the episode callback is
                // never invoked.
                programmeDetailCallback(null, null)
            }
        })
    }

    fun getProgrammePageDetailWithAllEpisode(programmeDetailCallback: (HttpResponse?, ProgrammeDetail?) -> Unit, episodeListCallback: (List<Episode>) -> Unit): Job {
        return applicationApi.getProgrammeDetail(platform, programmeId, null, { response, programmeDetail ->
            if (response?.isSuccess() == true) {
                programmeDetailCallback(response, programmeDetail)
                curPos = -1
                episodeGroups = programmeDetail?.episodeGroups ?: emptyList()
                versionType = programmeDetail?.versionType ?: VersionType.VOD
                // Walks every group from index 0 instead of loading only the first.
                getAllEpisode(episodeListCallback)
            } else {
                programmeDetailCallback(null, null)
            }
        })
    }

    fun getAllEpisode(episodeListCallback: (List<Episode>) -> Unit) {
        val episodeList = arrayListOf<Episode>()
        // Runs in loop mode. Each response's items are appended in group order, failed groups add
        // nothing, and the end callback delivers the gathered list once the cursor passes the last
        // group.
        getNextEpisode(true, { response, responseEpisodeList ->
            responseEpisodeList?.items?.let { episodeList.addAll(it) }
        }, {
            episodeListCallback(episodeList)
        })
    }

    fun getNextEpisode(callback: (HttpResponse?, ResponseEpisodeList?) -> Unit): Job? = getNextEpisode(false, callback, null)

    fun getNextEpisode(withLoop: Boolean, callback: (HttpResponse?, ResponseEpisodeList?) -> Unit, loopEndCallback: (() -> Unit)?): Job? {
        // Nothing is left to load when the next index is past the end: with 3 groups and curPos 2,
        // 2+1 > 2. Both callbacks then fire with no data, which also ends a loop.
        if (curPos + 1 > episodeGroups.size - 1) {
            callback(null, null)
            loopEndCallback?.invoke()
            return null
        }

        // After the guard this always ends as curPos+1, the group to fetch.
        var startEpisodeNo = curPos
        if (episodeGroups.size > curPos + 1) {
            startEpisodeNo++
        }
        // min and max order the range whichever way round the group stores it, so start 20 and end
        // 11 gives 11..20. A null bound becomes -1.
        val fromEpisodeNo = minOf(episodeGroups[startEpisodeNo].startEpisodeNo ?: -1, episodeGroups[startEpisodeNo].endEpisodeNo ?: -1)
        val toEpisodeNo = maxOf(episodeGroups[startEpisodeNo].startEpisodeNo ?: -1, episodeGroups[startEpisodeNo].endEpisodeNo ?: -1)

        // The CATCHUP version type selects the catch-up listing.
        return applicationApi.getEpisodeList(platform, programmeId, fromEpisodeNo, toEpisodeNo, versionType == VersionType.CATCHUP) { response, responseEpisodeList ->
            if (response?.isSuccess() == true) {
                // curPos advances on success; in loop mode a failed group is also passed over so
                // the loop still reaches the last group.
                curPos += 1
                callback(response, responseEpisodeList)
            } else {
                if (withLoop) {
                    curPos += 1
                }
                callback(null, null)
            }

            // Keep requesting pages until the last group has been reached
            if (withLoop) {
                // The recursion runs inside the response callback, so groups are requested one
                // after another and never in parallel.
                getNextEpisode(withLoop, callback, loopEndCallback)
            }
        }
    }

    fun getPrevEpisode(callback: (HttpResponse?, ResponseEpisodeList?) -> Unit): Job? {
        // There is nothing before group 0, and unlike getNextEpisode, the callback is not called
        // here.
        if (curPos <= 0) {
            return null
        }

        // Fetches the group before the current one, and curPos drops only once the response
        // succeeds.
        val fromEpisodeNo = minOf(episodeGroups[curPos - 1].startEpisodeNo ?: -1, episodeGroups[curPos - 1].endEpisodeNo ?: -1)
        val toEpisodeNo = maxOf(episodeGroups[curPos - 1].startEpisodeNo ?: -1, episodeGroups[curPos - 1].endEpisodeNo ?: -1)

        return applicationApi.getEpisodeList(platform, programmeId, fromEpisodeNo, toEpisodeNo, versionType == VersionType.CATCHUP) { response, responseEpisodeList ->
            if (response?.isSuccess() == true) {
                curPos -= 1
                callback(response, responseEpisodeList)
            } else {
                callback(null, null)
            }
        }
    }

    fun getCurrentPageEpisode(callback: (HttpResponse?, ResponseEpisodeList?) -> Unit): Job? {
        // Covers both the state where no group has loaded yet (-1) and a cursor past the group
        // list.
        if (curPos < 0 || curPos > episodeGroups.size - 1) {
            callback(null, null)
            return null
        }

        val fromEpisodeNo = minOf(episodeGroups[curPos].startEpisodeNo ?: -1, episodeGroups[curPos].endEpisodeNo ?: -1)
        val toEpisodeNo = maxOf(episodeGroups[curPos].startEpisodeNo ?: -1, episodeGroups[curPos].endEpisodeNo ?: -1)

        // Reloads the current group without moving curPos.
        return applicationApi.getEpisodeList(platform, programmeId, fromEpisodeNo, toEpisodeNo, versionType == VersionType.CATCHUP) { response, responseEpisodeList ->
            if (response?.isSuccess() == true) {
                callback(response, responseEpisodeList)
            } else {
                callback(null, null)
            }
        }

    }

}
