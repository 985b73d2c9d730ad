package com.cydara.timelogmanager

import android.app.Application
import android.os.Looper
import com.cydara.stubfiles.StubFiles
import com.cydara.stubfiles.awaitOnMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TimeLogManagerTest {
    private val files = StubFiles()
    private val events = mutableListOf<String>()
    private var now = -1L
    private val tlm = TimeLogManager.getInstance()

    private val listener = object : TimeLogManager.TimeLogListener {
        override fun onRefreshComplete() { events += "refreshed" }
        override fun onRefreshError(error: TimeLogManager.Error) { events += "error $error" }
        override fun onLoadAd(loadTime: Long, startTime: Long, type: TimeLogManager.UwallType, partNum: String, dfn: String, action: String,
                              customParam: HashMap<String, String>?, additionalCustParam: HashMap<String, String>?) {
            events += "load $type $partNum/$dfn $action ${customParam?.get("genre")}"
        }
        override fun onShowAd(type: TimeLogManager.UwallType) { events += "show $type" }
        override fun onLoadLiveAd(dfn: Long, part: Int, revertProgram: Int, eventID: Int, customParams: HashMap<String, String>?, secondsIntoAd: Int) {}
        override fun onShowLiveAd(liveAdStartTime: Long, liveAdEndTime: Long, canSeek: Boolean, dfn: Long, part: Int, revertProgram: Int, eventID: Int) {}
        override fun onFinishedLiveAd(liveAdEndTime: Long, adTime: Long) {}
        override fun onFinishedAd() {}
    }

    private fun startWith(path: String) {
        tlm.setTimeLogListener(listener)
        tlm.setVideoTimeProvider(object : TimeLogManager.VideoTimeProvider {
            override fun getVideoTime(): Long = now
            override fun canShowLiveAd(): Boolean = false
        })
        tlm.setUshapeMode(TimeLogManager.TimeLogMode.SCTE)
        tlm.start(RuntimeEnvironment.getApplication(), "${files.base}/ads/$path")
        awaitOnMain { events.isNotEmpty() }
    }

    @After fun stop() { tlm.stop(); files.close() }

    @Test fun adListTargetLoadsThenShowsAfterProgrammeEnd() {
        startWith("trafficlog.json")
        assertEquals("refreshed", events.removeAt(0))
        assertEquals("drama", tlm.generalMap["1001"]!![0].custParam["genre"])

        // programme 1001 part 3 ended at t0; its first SCTE target is 60 s later
        val t0 = 1_714_564_800_000L
        tlm.updateUshapeContent(3, 1001L, t0)
        now = t0 + 60_000
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(listOf("load SCTE 3/1001 menu drama"), events)

        tlm.loadAded(TimeLogManager.TIME_LOG_TYPE_UWALL)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals("show SCTE", events.last())
    }

    @Test fun missingAdListIsANetworkError() {
        startWith("no_such_list.json")
        assertEquals(listOf("error NETWORK_ERROR"), events)
    }
}
