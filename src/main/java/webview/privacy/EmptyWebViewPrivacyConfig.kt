package webview.privacy

import com.evtetec.log.Logger
import hs.j_2

/**
 * A default concrete [WebViewPrivacyConfigProvider] object to be used when none is provided.
 */
object EmptyWebViewPrivacyConfig : WebViewPrivacyConfigProvider {
    override fun getPrivacyConfig(): j_2<String> {
        // Warns on every call, so a missing configuration shows in the logs.
        Logger.warn().log("WebView Privacy Configuration not specified")
        return j_2.t()
    }
}
