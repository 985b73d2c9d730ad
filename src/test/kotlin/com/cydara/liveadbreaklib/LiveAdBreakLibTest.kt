package com.cydara.liveadbreaklib

import android.app.Application
import com.cydara.stubfiles.StubFiles
import com.cydara.android.livead.Scte35Decoder
import com.cydara.android.livead.pojos.SpliceInsert
import com.cydara.stubfiles.awaitOnMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.time.Instant

/** The live SCTE-35 chain LiveAdSingleton consumes: playlist → ad breaks → decoded splice_insert cues. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LiveAdBreakLibTest {
    private val files = StubFiles()
    private val lib = LiveAdBreakLib()
    private var breaks: List<LiveAdBreakLib.LiveAdBreak>? = null
    private var error: LiveAdBreakLib.ERROR? = null

    private val callback = object : LiveAdBreakLib.Callback {
        override fun onInitReady(supportTimelineThumb: Boolean, maxStreamingPeriodSecond: Long) {}
        override fun onLiveAdBreaks(liveAdBreakList: List<LiveAdBreakLib.LiveAdBreak>) { breaks = liveAdBreakList }
        override fun onError(error: LiveAdBreakLib.ERROR, message: String?) { this@LiveAdBreakLibTest.error = error }
        override fun onWarning(warning: LiveAdBreakLib.WARNING, message: String?) {}
    }

    @After fun stop() { LiveAdBreakLib.stopAll(); files.close() }

    @Test fun masterPlaylistGivesScte35BreaksWithProgrammeOfEachCue() {
        lib.start("${files.base}/ads/live_master.m3u8", null, callback)
        awaitOnMain { breaks != null }
        val found = breaks!!
        assertEquals(listOf("1001-3", "1002-1"), found.map { it.dateRangeId })   // the non-SCTE "splash" range is left out
        assertEquals(Instant.parse("2024-05-01T12:00:06Z"), found[0].startProgramDate.toInstant())
        assertEquals(30_000L, found[0].endProgramDate.time - found[0].startProgramDate.time)
        assertEquals(Instant.parse("2024-05-01T20:10:30Z"), found[1].endProgramDate.toInstant())

        val out = Scte35Decoder.decode(found[0].scte35Out) as SpliceInsert
        assertTrue(out.isOutOfNetworkIndicator)
        assertEquals(0x1001, out.spliceEventID)
        assertEquals(30 * 90_000L, out.breakDuration)
        val programme = Scte35Decoder.getDfnAndPartNumber(Scte35Decoder.decode(found[0].scte35In) as SpliceInsert)
        assertEquals(1001L, programme.dfn)
        assertEquals(3, programme.partNumber)
        assertEquals(0, programme.revertProgram)
        assertEquals(1, Scte35Decoder.getDfnAndPartNumber(Scte35Decoder.decode(found[1].scte35Out) as SpliceInsert).revertProgram)
        assertTrue(lib.isStarted)
    }

    @Test fun missingPlaylistEndsWithHttpError() {
        lib.start("${files.base}/ads/gone.m3u8", null, callback)
        awaitOnMain { error != null }
        assertEquals(LiveAdBreakLib.ERROR.HTTP_ERROR, error)
        assertFalse(lib.isStarted)
        assertEquals(null, Scte35Decoder.decode("0xFC30"))   // a truncated cue decodes to nothing
    }
}
