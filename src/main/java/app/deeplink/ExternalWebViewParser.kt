/*
 * Opens an external address in the external web view. The host must be external, in any case, and
 * the first path segment, decoded as UTF-8, becomes the URL.
 */
package app.deeplink

import android.net.Uri
import com.evtetec.libdeeplink.execution.DeepLinkParser
import com.evtetec.navigation.ActivityArguments
import com.evtetec.navigation.ExternalWebViewNavigator
import java.net.URLDecoder

@JvmSuppressWildcards
class ExternalWebViewParser (externalWebViewNavigator: ExternalWebViewNavigator) : DeepLinkParser<ActivityArguments.ExternalWebView, ExternalWebViewNavigator>(
        externalWebViewNavigator) {

    override fun createArguments(deepLink: Uri): ActivityArguments.ExternalWebView? {
        if (EXTERNAL_HOST.equals(deepLink.host, ignoreCase = true)) {
            deepLink.pathSegments?.takeIf { it.isNotEmpty() }?.let {
                val path = it[0]
                // This is a second decoding pass, which also turns + into a space and throws on a
                // malformed % sequence.
                val url = URLDecoder.decode(path, "UTF-8")
                return ActivityArguments.ExternalWebView(url)
            }
        }
        return null
    }

    companion object {
        private const val EXTERNAL_HOST = "external"
    }
}
