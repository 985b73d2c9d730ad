package com.cydara.gone

import com.cydara.gone.config.ApiConfig
import com.cydara.gone.config.GoneConfig
import com.cydara.gone.enum_.Language
import com.cydara.gone.enum_.Platform
import com.cydara.gone.model.BossError
import com.cydara.gone.model.Error
import okhttp3.MediaType
import okhttp3.ResponseBody
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.HttpException
import retrofit2.Response
import java.net.ConnectException
import java.net.SocketTimeoutException

/** Gone's error mapping (failures of SFM, checkout and BOSS calls to the app's Error); no backend is called. */
@RunWith(RobolectricTestRunner::class)
class GoneErrorMappingTest {
    private val context = RuntimeEnvironment.getApplication()
    private lateinit var gone: Gone

    @Before fun setUp() {
        val host = "http://localhost/"
        Gone.init(GoneConfig(Platform.ANDROID_TV, Language.ENGLISH, ApiConfig(host, host, host, host, host, host, host, host, host, "client", "guest")))
        gone = Gone.getInstance(context)
    }

    private fun http(code: Int, body: String) =
        HttpException(Response.error<Any>(code, ResponseBody.create(MediaType.get("application/json"), body)))

    private fun text(name: String) = context.getString(context.resources.getIdentifier(name, "string", context.packageName))

    @Test fun sfmErrorTakesTheMessageInTheConfiguredLanguage() {
        val body = """{"code":"S_1","messages":{"display":[{"language":"tc","message":"中文"},{"language":"en","message":"English"}]}}"""
        assertEquals(Error("S_1", "English"), gone.getErrorFromThrowable(http(400, body)))
    }

    @Test fun checkoutErrorKeepsItsCodeAndMessage() {
        val body = """{"error_code":"P_00000012","error_message":"Please sign in again"}"""
        assertEquals(Error("P_00000012", "Please sign in again"), gone.getErrorFromThrowable(http(403, body)))
    }

    @Test fun otherFailuresMapToGoneCodes() {
        assertEquals(Error("G_00000011", text("G_00000011")), gone.getErrorFromThrowable(http(503, "{}")))
        assertEquals(Error("G_00000012", text("G_00000012")), gone.getErrorFromThrowable(http(404, "{}")))
        // a body that is not JSON at all fails to parse, whatever the status
        assertEquals(Error("G_00000012", text("G_00000012")), gone.getErrorFromThrowable(http(503, "<html>")))
        assertEquals(Error("G_00000010", text("G_00000010")), gone.getErrorFromThrowable(SocketTimeoutException()))
        assertEquals(Error("G_00000014", text("G_00000014")), gone.getErrorFromThrowable(ConnectException()))
        assertEquals(Error("G_00000012", text("G_00000012")), gone.getErrorFromThrowable(IllegalStateException()))
    }

    @Test fun numericBossCodeReadsTheBString() {
        assertEquals(Error("33556601", text("B_33556601")), gone.getErrorFromBossError(BossError("33556601", "raw", null)))
    }
}
