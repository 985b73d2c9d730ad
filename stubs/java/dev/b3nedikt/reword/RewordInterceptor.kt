// Stand-in for Reword (dev.b3nedikt.reword, not served): a ViewPump interceptor that sets an inflated view's text
// and hint from their string resources through the view's context (which Restring wraps), as Reword does, and
// remembers those resources, so that Reword can set them again.
package dev.b3nedikt.reword

import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import dev.b3nedikt.viewpump.InflateResult
import dev.b3nedikt.viewpump.Interceptor
import java.util.WeakHashMap

object RewordInterceptor : Interceptor {
    private const val ANDROID_NS = "http://schemas.android.com/apk/res/android"

    /** view -> (text resource id, hint resource id); 0 when the attribute named no resource. */
    internal val resourceIds = WeakHashMap<View, Pair<Int, Int>>()

    override fun intercept(chain: Interceptor.Chain): InflateResult {
        val result = chain.proceed(chain.request())
        val view = result.view
        val attrs = result.attrs
        if (view is TextView && attrs != null) remember(view, attrs).also { Reword.reword(view) }
        return result
    }

    private fun remember(view: View, attrs: AttributeSet) {
        val text = attrs.getAttributeResourceValue(ANDROID_NS, "text", 0)
        val hint = attrs.getAttributeResourceValue(ANDROID_NS, "hint", 0)
        if (text != 0 || hint != 0) resourceIds[view] = text to hint
    }
}
