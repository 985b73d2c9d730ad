// Stand-in for the TV's web engine under a WebView (a part of the device, not of the app): on a device the engine
// takes the view's frame from layout and the focus through the view's own View methods (WebView.PrivateAccess), so a
// WebView is laid out and can hold the focus. Robolectric's ShadowWebView puts an engine there that answers nothing:
// the view stays 0x0 whatever its layout gives it and refuses the focus. This shadow (robolectric.properties) passes
// the frame and the focus on to the view, as the engine does, and draws the loaded page's text.
package stubs.host

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.text.Html
import android.text.StaticLayout
import android.text.TextPaint
import android.webkit.WebView
import android.webkit.WebViewProvider
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowWebView
import org.robolectric.util.ReflectionHelpers
import java.lang.reflect.Proxy

@Implements(WebView::class)
class TvWebView : ShadowWebView() {
    @RealObject private lateinit var view: WebView

    @Implementation
    override fun ensureProviderCreated() {
        super.ensureProviderCreated()
        val engine = ReflectionHelpers.getField<WebViewProvider>(view, "mProvider")
        val access = view.PrivateAccess()
        val loader = WebViewProvider::class.java.classLoader
        val delegate = Proxy.newProxyInstance(loader, arrayOf(WebViewProvider.ViewDelegate::class.java)) { _, m, a ->
            when (m.name) {
                "setFrame" -> access.super_setFrame(a[0] as Int, a[1] as Int, a[2] as Int, a[3] as Int)
                "requestFocus" -> access.super_requestFocus(a[0] as Int, a[1] as Rect?)
                "findFocus" -> a[0]
                "onDraw" -> lastLoadDataWithBaseURL?.let { page -> drawPage(a[0] as Canvas, Html.fromHtml(page.data, Html.FROM_HTML_MODE_LEGACY)) }
                else -> m.invoke(engine.viewDelegate, *a.orEmpty())
            }
        }
        ReflectionHelpers.setField(view, "mProvider", Proxy.newProxyInstance(loader, arrayOf(WebViewProvider::class.java)) { _, m, a ->
            if (m.name == "getViewDelegate") delegate else m.invoke(engine, *a.orEmpty())
        })
    }

    /** The page as the engine shows a page that sets no colours: its text, black on white. */
    private fun drawPage(canvas: Canvas, text: CharSequence) {
        val paint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply { textSize = 16 * view.resources.displayMetrics.density }
        val margin = (8 * view.resources.displayMetrics.density).toInt()
        canvas.drawColor(Color.WHITE)
        canvas.translate(margin.toFloat(), margin.toFloat())
        StaticLayout.Builder.obtain(text, 0, text.length, paint, maxOf(view.width - 2 * margin, 1)).build().draw(canvas)
        canvas.translate(-margin.toFloat(), -margin.toFloat())
    }
}
