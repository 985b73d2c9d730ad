package com.cydara.media.util

import android.app.Application
import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UtilTest {
    /** An existing query parameter takes the new value in its place; the others stay as they were. */
    @Test fun replaceUriParameterReplacesAnExistingValue() {
        val uri = Util.replaceUriParameter(Uri.parse("http://127.0.0.1/v.m3u8?a=1&token=old"), "token", "new")
        assertEquals("new", uri.getQueryParameter("token"))
        assertEquals("1", uri.getQueryParameter("a"))
    }
}
