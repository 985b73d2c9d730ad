package com.cydara.mytvsuper.atv

import android.os.Build
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BuildSetupTest {
    @Test
    fun appResourcesAreLinked() {
        val context = RuntimeEnvironment.getApplication()
        assertEquals(35, Build.VERSION.SDK_INT)
        assertEquals(context.getString(R.string.app_name), context.getString(androidx.appcompat.R.string.app_name))
    }
}
