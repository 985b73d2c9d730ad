/*
 * Fetches programme guide data through Gone.getEpgCustom and reorganises it into epgListMap, a
 * per-channel, per-day list of programmes whose end times are filled in from the following
 * programme's start. The all-channel getEpg skips dates already recorded in hasLoadDays, pads
 * channels or days missing from the response with placeholder slots from createEmptyEpg, then
 * hands the result to getEpgListMapWithDate and signals epgCall. The single-channel getEpg instead
 * wipes the cache first and signals verticalEpgCall. getEpgListMapWithDate splits each day's
 * programmes by whether they start on that day, and setAllMapData merges each group into the map.
 * Results from successive all-channel requests accumulate until clearCachedEpgListMap or a
 * single-channel load resets them.
 */
package com.cydara.mytvsuper.atv.ui.epg

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.cydara.gone.Gone
import com.cydara.gone.model.CustomEpg
import com.cydara.gone.model.CustomEpgDetailsItem
import com.cydara.gone.model.CustomEpgDetailsResponse
import com.cydara.mytvsuper.atv.SuperApplication
import com.cydara.mytvsuper.atv.ui.epg.util.getHourTime
import com.cydara.mytvsuper.atv.ui.epg.util.getStartDate
import com.cydara.mytvsuper.atv.ui.epg.util.startTimeMill

import io.swagger.client.model.ChannelObject

import java.text.SimpleDateFormat
import java.util.Calendar

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import timber.log.Timber

/**
 * Gone is injected and serves every guide request; guide responses are merged into the cache from
 * coroutines launched on Dispatchers.Main.
 */
class EpgNewViewModel @Inject constructor(
    private val gone: Gone
) : ViewModel() {
    /**
     * Set true at the start of each getEpg call, and set false on errors and after a
     * single-channel load.
     */
    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean>
        get() = _loading

    /**
     * Copied from SuperApplication.channels the first time an all-channel response arrives while
     * this is empty; it decides which channels get an entry, padded or not, when that response is
     * processed.
     */
    var channelList = listOf<ChannelObject>()
        private set
    /**
     * Posted true once an all-channel load is cached, and also on the early return when both dates
     * are already loaded.
     */
    private val _epgCall = MutableLiveData<Boolean>()
    val epgCall: LiveData<Boolean>
        get() = _epgCall

    /**
     * Posted true after a single-channel load has replaced the cache.
     */
    private val _verticalEpgCall = MutableLiveData<Boolean>()
    val verticalEpgCall: LiveData<Boolean>
        get() = _verticalEpgCall


    /**
     * Dates in yyyy-MM-dd form that arrived in an all-channel response; getEpg uses them to skip
     * or narrow requests, and single-channel loads or clearCachedEpgListMap empty the list.
     */
    private val hasLoadDays: MutableList<String> = mutableListOf()


    // key == NetworkCode_2022-10-10  包含昨天到明天6点的
    var epgListMap = mutableMapOf<String, MutableList<CustomEpg>>()
    /**
     * Shared day-precision format used to parse request dates, step from day to day and build map
     * keys.
     */
    private val simpleFormat = SimpleDateFormat("yyyy-MM-dd")

    fun getEpg(date: String, dateTo: String) {
        _loading.value = true
        // Both ends are already cached, so completion is reported without a request.
        if (hasLoadDays.contains(date) && hasLoadDays.contains(dateTo)) {
            _epgCall.postValue(true)
            return
        }
        var fromDate = date
        var toDate = dateTo

        // 已加载的日期不再请求
        if (hasLoadDays.contains(date)) {
            // Only one end of the range is requested when the other end is cached, e.g. with
            // 2022-10-10 loaded and 2022-10-11 not, both from and to become 2022-10-11; dates
            // between the two ends are not checked.
            fromDate = dateTo
        }
        if (hasLoadDays.contains(dateTo)) {
            toDate = fromDate
        }

        // The ALL request may return entries for only some channels or days, so the callback pads
        // the response before caching it.
        gone.getEpgCustom("ALL", fromDate, toDate,
            onNext =
                { rsp->
                    viewModelScope.launch(Dispatchers.Main) {
                        val newResponse = mutableListOf<CustomEpgDetailsResponse>()
                        if (channelList.isEmpty())
                            channelList = SuperApplication.channels.toMutableList()


                        // Inclusive day count, e.g. 2022-10-10 to 2022-10-12 gives 2 + 1 = 3.
                        val dayCount = dayCount(fromDate, toDate) + 1
                        // 根据ALL请求接口的方式必须填充无节目
                        channelList.forEach { channelObject ->
                            var itemResponse = rsp.firstOrNull { it.networkCode == channelObject.networkCode
                                    ?: "" }
                            // Channel absent from the response: one item per requested day, each
                            // holding a single 00:00–24:00 placeholder.
                            if (itemResponse == null) {
                                val dateList = mutableListOf<CustomEpgDetailsItem>()
                                val calendar = Calendar.getInstance()
                                calendar.timeInMillis = simpleFormat.parse(fromDate)?.time ?: 0
                                for (i in 0 until dayCount) {
                                    val dateString = simpleFormat.format(calendar.time)
                                    dateList.add(CustomEpgDetailsItem(dateString, createEmptyEpg(calendar, channelObject, true)))
                                    calendar.add(Calendar.DATE, 1)
                                }
                                itemResponse = CustomEpgDetailsResponse(channelObject.networkCode, dateList)
                            } else if (itemResponse.item != null) {
                                // Channel present but short of days: its items are kept and a
                                // placeholder day is inserted wherever a date is absent.
                                if(itemResponse.item!!.size < dayCount) {
                                    val dateList = mutableListOf<CustomEpgDetailsItem>()
                                    dateList.addAll(0, itemResponse.item!!)
                                    val calendar = Calendar.getInstance()
                                    calendar.timeInMillis = simpleFormat.parse(fromDate)?.time ?: 0
                                    for (i in 0 until dayCount) {
                                        val dateString = simpleFormat.format(calendar.time)

                                        // Inserting at index i keeps dates in order when the
                                        // existing items are sorted, e.g. items [10-10, 10-12]
                                        // become [10-10, 10-11, 10-12]; these placeholders are
                                        // split into 06:00–24:00 plus 00:00–06:00 of the next day.
                                        if (itemResponse.item!!.none{it.date == dateString}) {
                                            dateList.add(
                                                i.toInt(),
                                                CustomEpgDetailsItem(
                                                    dateString,
                                                    createEmptyEpg(calendar, channelObject, false)
                                                )
                                            )
                                        }
                                        calendar.add(Calendar.DATE, 1)
                                    }
                                    itemResponse = CustomEpgDetailsResponse(itemResponse.networkCode, dateList)
                                }
                            }
                            // A response whose item is null is passed through unchanged.
                            newResponse.add(itemResponse)
                        }

                        withContext(Dispatchers.Main) {
                            // isAll records each received day in hasLoadDays so later calls skip
                            // it.
                            getEpgListMapWithDate(newResponse, isAll = true)
                            _epgCall.postValue(true)
                        }
                    }
                },
            onError = {
                _loading.value = false
            }
        )


    }

    /**
     * Requests one channel's guide for the range and, unlike the all-channel overload, applies no
     * day padding and no hasLoadDays skipping.
     */
    fun getEpg(date: String, dateTo: String, networkCode: String) {
        Timber.d("[fixbug] getEpg networkCode: $networkCode")
        _loading.value = true
        gone.getEpgCustom(networkCode, date, dateTo,
            onNext =
                { rsp->
                    viewModelScope.launch(Dispatchers.Main) {
                        withContext(Dispatchers.Main) {
                            // The cache is replaced rather than merged, and because isAll stays
                            // false, hasLoadDays remains empty, so the next all-channel call
                            // requests its full range.
                            epgListMap.clear()
                            hasLoadDays.clear()
                            getEpgListMapWithDate(rsp)
                            _loading.postValue(false)
                            _verticalEpgCall.postValue(true)
                        }

                    }
                },
            onError = {
                _loading.value = false
            })
    }

    /**
     * Programmes starting on the item's own date go to setAllMapData as the current group; the
     * rest, such as the after-midnight placeholder slot listed under the previous day, go as the
     * other group and land under the key of their own start date.
     */
    private fun getEpgListMapWithDate(response: List<CustomEpgDetailsResponse>, isAll: Boolean = false) {
        response.forEach { rsp ->
            rsp.item?.forEach { epgItemData ->
                epgItemData.date?.also {
                    if (isAll && !hasLoadDays.contains(it)) {
                        hasLoadDays.add(it)
                    }
                }
                epgItemData.epg?.also { epgDataList ->
                    val (updateCurrent, updateBefore) = epgDataList.partition { getStartDate(it) == epgItemData.date }
                    if (updateCurrent.isNotEmpty()){
                        setAllMapData(rsp, updateCurrent, isCurrent = true)
                    }
                    if (updateBefore.isNotEmpty()) {
                        setAllMapData(rsp, updateBefore, isCurrent = false)
                    }
                }
            }
        }
    }

    private fun setAllMapData(
        rsp: CustomEpgDetailsResponse,
        data: List<CustomEpg>,
        isCurrent: Boolean
    ) {
        // Key is networkCode_yyyy-MM-dd of the first programme's start date, as described on
        // epgListMap; a null networkCode puts the text null into the key.
        val setEpgListMapKey = "${rsp.networkCode}_${getStartDate(data.first())}"
        var dataList = epgListMap[setEpgListMapKey]

        // Copying the list keeps the caller's list from growing by the prepended entry, but the
        // CustomEpg objects themselves are shared and mutated in place.
        val newList = data.toMutableList()

        if (isCurrent) {
            // Each programme ends where the next one starts and the last ends at 24:00, e.g.
            // starts at 06:00, 09:30 and 22:00 give ends of 09:30, 22:00 and 24:00 on that day.
            newList.last().endDateTime = "${getStartDate(newList.last())} 24:00:00"
            newList.forEachIndexed { index, customEpg ->
                customEpg.networkCode = rsp.networkCode ?: ""
                if (index < newList.size - 1) {
                    customEpg.endDateTime = newList[index + 1].startDateTime ?: ""
                }
            }

            if (dataList == null) {
                dataList = mutableListOf()
                dataList.addAll(newList)
                epgListMap[setEpgListMapKey] = dataList
            } else {
                // When a day already has entries, time order is kept only by comparing with its
                // last entry: a later batch is appended, any other batch is prepended whole.
                if (startTimeMill(newList.first()) > startTimeMill(dataList.last())) {
                    dataList.addAll(newList)
                } else {
                    dataList.addAll(0, newList)
                }
            }
        } else {
            // If the group's first slot does not start at midnight, the previous day's last
            // programme is copied to cover 00:00 up to that start, so the gap reads as a
            // continuation of that programme.
            if (getHourTime(data.first()) != "00:00") {
                val calendar = Calendar.getInstance()
                calendar.timeInMillis = simpleFormat.parse(getStartDate(data.first()))?.time ?: 0
                calendar.add(Calendar.DATE, -1)
                val searchKey = "${rsp.networkCode}_${simpleFormat.format(calendar.time)}"
                // This happens only when the previous day is already cached, so the result depends
                // on the order in which days are processed.
                if (epgListMap[searchKey]?.isNotEmpty() == true) {
                    newList.add(
                        0,
                        epgListMap[searchKey]!!.last().copy(
                            startDateTime = "${getStartDate(data.first())} 00:00:00",
                            endDateTime = data.first().startDateTime ?: "",
                            networkCode = rsp.networkCode ?: ""
                        )
                    )
                }
            }
            // This group ends at 06:00 of its date, the same boundary the split placeholders use.
            newList.last().endDateTime = "${getStartDate(newList.last())} 06:00:00"

            newList.forEachIndexed { index, customEpg ->
                customEpg.networkCode = rsp.networkCode ?: ""
                if (index < newList.size - 1) {
                    customEpg.endDateTime = newList[index + 1].startDateTime ?: ""
                }
            }
            if (dataList == null) {
                dataList = mutableListOf()
                dataList.addAll(newList)
                epgListMap[setEpgListMapKey] = dataList
            } else {
                if (startTimeMill(newList.first()) > startTimeMill(dataList.last())) {
                    dataList.addAll(newList)
                } else {
                    dataList.addAll(0, newList)
                }
            }
        }
    }

    /**
     * fullEmpty gives one whole-day slot; otherwise two slots cover 06:00 of the given day through
     * 06:00 of the next day.
     */
    private fun createEmptyEpg(
        startCalendar: Calendar,
        channelObject: ChannelObject,
        fullEmpty: Boolean
    ): List<CustomEpg> {
        val dateString = simpleFormat.format(startCalendar.time)
        val fillList = mutableListOf<CustomEpg>()
        if (fullEmpty) {
            fillList.add(
                createEpg(
                    "$dateString 00:00:00",
                    "$dateString 24:00:00",
                    channelObject
                )
            )
        } else {
            fillList.add(
                createEpg(
                    "$dateString 06:00:00",
                    "$dateString 24:00:00",
                    channelObject
                )
            )
            // A separate calendar leaves the caller's loop calendar where it was, so that loop
            // advances exactly one day per pass.
            val calendarTo = Calendar.getInstance()
            calendarTo.timeInMillis = startCalendar.timeInMillis
            calendarTo.add(Calendar.DATE, 1)
            val dateStringTo = simpleFormat.format(calendarTo.time)
            fillList.add(
                createEpg(
                    "$dateStringTo 00:00:00",
                    "$dateStringTo 06:00:00",
                    channelObject
                )
            )
        }

        return fillList
    }

    private fun createEpg(
        startTime: String,
        endTIme: String,
        channelObject: ChannelObject
    ): CustomEpg {
        // The placeholder programme has programmeId -1 and no title, synopsis, episode or on-air
        // codes.
        return CustomEpg(
            startDateTime = startTime,
            endDateTime = endTIme,
            networkCode = channelObject.networkCode,
            programmeId = -1,
            programmeTitleTc = null, programmeTitleEn = null, episodeNo = null, episodeSynopsisTc = null,
            episodeSynopsisEn = null, onAirCodes = null, programmePath = null
        )
    }


    /**
     * Whole days between two yyyy-MM-dd dates, taken as the millisecond difference divided by
     * 86,400,000 and truncated; 2022-10-10 to 2022-10-12 gives 2.
     */
    private fun dayCount(startCalendar: String, endCalendar: String): Long {
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
        val startDateTime = simpleDateFormat.parse(startCalendar)?.time ?: 0
        val endDateTime = simpleDateFormat.parse(endCalendar)?.time ?: 0
        val day = (endDateTime - startDateTime) / (1000 * 60 * 60 * 24)
        return day
    }

    /**
     * Uses setValue, so it has to be called on the main thread.
     */
    fun setLoading(isLoading: Boolean) {
        _loading.value = isLoading
    }

    /**
     * Forgets both the loaded days and the cached programmes, so the next getEpg requests its
     * whole range again.
     */
    fun clearCachedEpgListMap() {
        hasLoadDays.clear()
        epgListMap.clear()
    }
}
