/*
 * Sends every link whose scheme is not EXAMPLEAPP, in any case, to the browser navigator with the
 * full link string.
 */
package app.deeplink

import android.net.Uri
import com.evtetec.libdeeplink.execution.DeepLinkParser
import com.evtetec.navigation.ActivityArguments
import com.evtetec.navigation.BrowserNavigator

@JvmSuppressWildcards
class BrowserParser (browserNavigator: BrowserNavigator) : DeepLinkParser<ActivityArguments.Browser, BrowserNavigator>(
        browserNavigator) {

    override fun createArguments(deepLink: Uri): ActivityArguments.Browser? {
        // A link without a scheme also passes this test, because comparing the constant against
        // null is false.
        if (!"EXAMPLEAPP".equals(deepLink.scheme, ignoreCase = true)) {
            val url = deepLink.toString()
            return ActivityArguments.Browser(url)
        }
        return null
    }

}
