/*
 * Sends deep links with the host login, in any case, to the identity navigator.
 */
package app.deeplink

import android.net.Uri
import com.evtetec.libdeeplink.execution.DeepLinkParser
import com.evtetec.navigation.ActivityArguments
import com.evtetec.navigation.IdentityActivityNavigator

@JvmSuppressWildcards
class IdentityParser (identityNavigator: IdentityActivityNavigator) : DeepLinkParser<ActivityArguments.Identity, IdentityActivityNavigator>(
        identityNavigator) {

    override fun createArguments(deepLink: Uri): ActivityArguments.Identity? {
        if (IDENTITY_HOST.equals(deepLink.host, ignoreCase = true)) {
            // The screen is always LOGIN, and the path and query of the link are never read.
            return ActivityArguments.Identity(ActivityArguments.Identity.Screen.LOGIN)
        }
        return null
    }

    companion object {
        private const val IDENTITY_HOST = "login"
    }
}
