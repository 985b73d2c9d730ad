package com.cydara.gone

import android.os.Looper
import com.cydara.gone.config.ApiConfig
import com.cydara.gone.config.GoneConfig
import com.cydara.gone.enum_.Language
import com.cydara.gone.enum_.Platform
import com.cydara.gone.model.Error
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.Backend
import java.math.BigDecimal

/** Gone against the stand-in backend: the app's calls (callback forms, answered on the main thread) and their error mapping. */
@RunWith(RobolectricTestRunner::class)
class GoneBackendTest {
    private val backend = Backend()
    private val context = RuntimeEnvironment.getApplication()
    private lateinit var gone: Gone

    @Before fun setUp() {
        val host = "http://127.0.0.1:${backend.start()}/"
        Gone.init(GoneConfig(Platform.ANDROID_TV, Language.ENGLISH, ApiConfig(host, host, host, host, host, host, host, host, host, "", "")))
        gone = Gone.getInstance(context)
        gone.clearUserTokenAndBossId()
    }

    @After fun tearDown() = backend.stop()

    /** Runs a callback-form call and idles the main looper until it answers with onNext or onError. */
    private fun <T> call(start: (onNext: (T) -> Unit, onError: (Error) -> Unit) -> Unit): Any? {
        var result: Any? = Unit
        start({ result = it }, { result = it })
        val end = System.currentTimeMillis() + 10_000
        while (result == Unit && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        return result
    }

    @Test fun searchAndProgrammeDetailErrors() {
        val found = call { ok, err -> gone.getSearchProgrammes("harbour", 20, 0, onNext = ok, onError = err) } as io.swagger.client.model.SearchProgrammeResponse
        assertEquals(listOf(101), found.programmes.map { it.programmeId.toInt() })
        // an unknown programme: the SFM error body maps to its code and the English display message
        assertEquals(Error("S_00000404", "Not found"), call<Any> { ok, err -> gone.getProgrammeDetails(9999, ok, err) })
    }

    @Test fun clipListPagedByTag() {
        val list = call { ok, err -> gone.getClipList(1, listOf(2001), 0, ok) { e -> err(e!!) } } as io.swagger.client.model.ClipList
        assertEquals(listOf(50101), list.clips.map { it.clipId.toInt() })
        assertEquals(2, list.total.toInt())
    }

    @Test fun pairedSignInThenFavouriteAddedAndListed() {
        val refused = call { ok, err -> gone.checkPairingCodePaired("000000", ok, err) } as Error
        assertEquals("20030100", refused.errorCode)
        assertTrue(refused.message!!.isNotEmpty())
        assertEquals("", gone.userToken)

        call { ok, err -> gone.checkPairingCodePaired("246810", ok, err) }
        assertEquals(backend.userTokenFor(1), gone.userToken)
        call { ok, err -> gone.postFavourite("programme", 102, "", ok, err) }
        val list = call { ok, err -> gone.getFavouriteList("programme", BigDecimal.ZERO, 20, onNext = ok, onError = err) } as io.swagger.client.model.FavouriteList
        assertEquals(listOf(102), list.items.map { it.ref.toInt() })
    }
}
