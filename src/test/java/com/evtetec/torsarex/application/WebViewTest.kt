package com.evtetec.torsarex.application

import android.webkit.WebView
import androidx.appcompat.widget.Toolbar
import com.solrotix.webview.WebViewActivity
import java.net.URLEncoder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** An external link opens the web view screen on the page it names (a page of the content server stand-in). */
@RunWith(ProgramTestRunner::class)
@Config(application = TorsaRexApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WebViewTest : ProgramTest() {
    @Test
    fun anExternalLinkLoadsItsPageInTheWebView() {
        val page = "http://127.0.0.1:8931/web/tide-tables.html"
        val screen = StartTest.open("torsarex://external/" + URLEncoder.encode(page, "UTF-8"))
        assertTrue(screen.javaClass.name, screen is WebViewActivity)
        val webView = screen.findViewById<WebView>(com.solrotix.webview.R.id.webview)
        assertEquals(page, shadowOf(webView).lastLoadedUrl)
        // No identity token was asked for: the page is loaded without headers.
        assertTrue(shadowOf(webView).lastAdditionalHttpHeaders.isNullOrEmpty())
        val toolbar = screen.findViewById<Toolbar>(com.solrotix.webview.R.id.toolbar)
        assertEquals("TorsaRex", toolbar.title)
    }
}
