/*
 * Opens search with default arguments when a deep link equals searchUri.
 */
package app.deeplink

import android.net.Uri
import app.card2.searchUri
import com.evtetec.libdeeplink.execution.DeepLinkParser
import com.evtetec.navigation.ActivityArguments
import com.evtetec.navigation.SearchNavigator

@JvmSuppressWildcards
class ExactMatchParser (navigator: SearchNavigator) : DeepLinkParser<ActivityArguments.Search, SearchNavigator>(
    navigator) {

    override fun createArguments(deepLink: Uri): ActivityArguments.Search? {
        // This is equality of the whole Uri with no case folding, unlike the host checks in the
        // other parsers.
        if (deepLink == searchUri) {
            return ActivityArguments.Search()
        }
        return null
    }
}
