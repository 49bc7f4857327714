/*
 * An event for a WebView interaction with an off-site url; placement defaults to "in content".
 */
package app.webview

import com.evtetec.telx.TelxEvent

data class WebViewOffSiteInteractionEvent(
    val url: String,
    val placement: String = "in content"
) : TelxEvent
