/*
 * Supplies a privacy configuration string as an RxJava Maybe that may complete empty.
 */
package webview.privacy

import io.reactivex.Maybe

interface WebViewPrivacyConfigProvider {
    fun getPrivacyConfig(): Maybe<String>
}
