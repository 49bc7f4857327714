/*
 * Routes deep links with the host issues, in any case, to the home navigator.
 */
package app.deeplink

import android.net.Uri
import com.evtetec.libdeeplink.execution.DeepLinkParser
import com.evtetec.navigation.ActivityArguments
import com.evtetec.navigation.HomeNavigator

@JvmSuppressWildcards
class MagazineParser (homeNavigator: HomeNavigator) : DeepLinkParser<ActivityArguments.Home, HomeNavigator>(
    homeNavigator) {

    override fun createArguments(deepLink: Uri): ActivityArguments.Home? {
        if (MAGAZINE_HOST.equals(deepLink.host, ignoreCase = true)) {
            // Unlike the other home parsers, this passes the fixed value magazine rather than the
            // matched host issues.
            return ActivityArguments.Home("magazine")
        }
        return null
    }

    companion object {
        private const val MAGAZINE_HOST = "issues"
    }
}
