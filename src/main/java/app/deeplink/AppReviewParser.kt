package app.deeplink

import android.net.Uri
import com.evtetec.libdeeplink.execution.DeepLinkParser
import com.evtetec.navigation.ActivityArguments
import com.evtetec.navigation.AppReviewNavigator

@JvmSuppressWildcards
class AppReviewParser (appReviewNavigator: AppReviewNavigator) : DeepLinkParser<ActivityArguments.Cancel, AppReviewNavigator>(
        appReviewNavigator) {

    override fun createArguments(deepLink: Uri): ActivityArguments.Cancel? {
        // The whole string is compared, ignoring only case, so a trailing slash or a query such as
        // ?x=1 makes it miss.
        if ("exampleapp://rate".equals(deepLink.toString(), ignoreCase = true)) {
            return ActivityArguments.Cancel
        }
        return null
    }

}
