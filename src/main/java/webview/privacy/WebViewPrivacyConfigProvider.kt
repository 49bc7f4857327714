package webview.privacy

import hs.j_2

/**
 * Implementations supply the WebView privacy configuration; EmptyWebViewPrivacyConfig is the
 * fallback.
 */
interface WebViewPrivacyConfigProvider {
    fun getPrivacyConfig(): j_2<String>
}
