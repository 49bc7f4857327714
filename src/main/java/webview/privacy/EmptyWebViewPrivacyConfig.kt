package webview.privacy

import com.evtetec.log.Logger
import io.reactivex.Maybe

/**
 * A default concrete [WebViewPrivacyConfigProvider] object to be used when none is provided.
 */
object EmptyWebViewPrivacyConfig : WebViewPrivacyConfigProvider {
    override fun getPrivacyConfig(): Maybe<String> {
        // Warns on every call, so a missing configuration shows in the logs.
        Logger.warn().log("WebView Privacy Configuration not specified")
        return Maybe.empty()
    }
}
