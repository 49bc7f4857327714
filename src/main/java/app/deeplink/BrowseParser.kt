/*
 * Routes deep links with the host browse, in any case, to the home navigator.
 */
package app.deeplink

import android.net.Uri
import com.evtetec.libdeeplink.execution.DeepLinkParser
import com.evtetec.navigation.ActivityArguments
import com.evtetec.navigation.HomeNavigator

@JvmSuppressWildcards
class BrowseParser (homeNavigator: HomeNavigator) : DeepLinkParser<ActivityArguments.Home, HomeNavigator>(
        homeNavigator) {

    override fun createArguments(deepLink: Uri): ActivityArguments.Home? {
        if (BROWSE_HOST.equals(deepLink.host, ignoreCase = true)) {
            return ActivityArguments.Home(deepLink.host)
        }
        return null
    }

    companion object {
        private const val BROWSE_HOST = "browse"
    }
}
