package api

import android.app.Application
import android.os.Looper
import io.ktor.client.statement.HttpResponse
import model.VideoPath
import model.common.ApiError
import model.search.programme.ResponseSearchProgramme
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.ServerSocket

/** handleRequest's failure path: a request that cannot reach the backend reports nulls to the callback, on the main looper. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ApplicationApiHandleRequestTest {

    @Test fun unreachableBackendReportsNulls() {
        val closedPort = ServerSocket(0).use { it.localPort }
        System.setProperty("backend.url", "http://localhost:$closedPort")
        try {
            val api = ApplicationApi()
            var search: Pair<HttpResponse?, ResponseSearchProgramme?>? = null
            var checkout: Triple<HttpResponse?, VideoPath?, ApiError?>? = null
            api.getSearchProgrammeByKeyword(Platform.ANDROID_TV, "harbour", 20, 0) { r, d -> search = r to d }
            api.checkOutVOD(Platform.ANDROID_TV, "102010") { r, p, e -> checkout = Triple(r, p, e) }
            val end = System.currentTimeMillis() + 10_000
            while ((search == null || checkout == null) && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
            assertEquals(null to null, search)
            assertEquals(Triple(null, null, null), checkout)
        } finally {
            System.clearProperty("backend.url")
        }
    }
}
