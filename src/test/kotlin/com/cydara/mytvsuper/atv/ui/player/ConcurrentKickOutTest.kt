package com.cydara.mytvsuper.atv.ui.player

import android.os.Looper
import com.google.firebase.firestore.FirebaseFirestore
import com.cydara.mytvsuper.atv.helper.PlayerConcurrentHelper
import com.cydara.mytvsuper.atv.model.VideoWatchedStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A playback is written to the concurrent collection; "check_alive" is answered, "dead" kicks the device out. */
@RunWith(RobolectricTestRunner::class)
class ConcurrentKickOutTest {
    @Test fun deadStatusKicksOutAndCheckAliveIsAnswered() {
        val kicked = ArrayList<VideoWatchedStatus?>()
        val status = VideoWatchedStatus("u1", "tv1", "android_tv", 2, "pending", 101, "programme", "港口神探", "Harbour Detectives")
        PlayerConcurrentHelper.videoWatchedStatus = status
        PlayerConcurrentHelper.concurrentListener = object : PlayerConcurrentHelper.ConcurrentListener {
            override fun onKickedOutUser(videoWatchedStatus: VideoWatchedStatus?) { kicked += videoWatchedStatus }
        }
        PlayerConcurrentHelper.traceVideoPlayerState()
        shadowOf(Looper.getMainLooper()).idle()
        val doc = FirebaseFirestore.getInstance().collection("concurrent").document(PlayerConcurrentHelper.documentId!!)
        assertEquals("Harbour Detectives", doc.get().result.get("title_en"))

        doc.update("status", "check_alive"); shadowOf(Looper.getMainLooper()).idle()
        assertEquals("alive", doc.get().result.get("status"))

        doc.update("status", "dead"); shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf<VideoWatchedStatus?>(status), kicked)
        assertNull(PlayerConcurrentHelper.videoWatchedStatus)
    }
}
