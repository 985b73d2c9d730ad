package api

import io.ktor.client.statement.HttpResponse
import kotlinx.coroutines.runBlocking
import model.page.page_v2.ResponsePageV2
import model.search.programme.ResponseSearchProgramme
import org.junit.Assert.assertEquals
import org.junit.Test
import java.net.ServerSocket

/** handleRequest's failure path: a request that cannot reach the backend reports (null, null) to the callback. */
class ApplicationApiHandleRequestTest {

    @Test fun unreachableBackendReportsNulls() {
        val closedPort = ServerSocket(0).use { it.localPort }
        System.setProperty("backend.url", "http://localhost:$closedPort")
        try {
            val api = ApplicationApi()
            var search: Pair<HttpResponse?, ResponseSearchProgramme?>? = null
            var home: Pair<HttpResponse?, ResponsePageV2?>? = null
            runBlocking {
                // a callback with nullable parameters, and one declared non-null (it gets the same nulls)
                api.getSearchProgrammeByKeyword(Platform.ANDROID_TV, "harbour", 20, 0) { r, d -> search = r to d }.join()
                api.getHome { r: HttpResponse?, d: ResponsePageV2? -> home = r to d }.join()
            }
            assertEquals(null to null, search)
            assertEquals(null to null, home)
        } finally {
            System.clearProperty("backend.url")
        }
    }
}
