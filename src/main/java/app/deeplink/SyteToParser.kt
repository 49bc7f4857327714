/*
 * Handles the issue archive deep link. A host of issue and a first path segment of archive, both
 * matched in any case, give the SyteTo arguments. Any other issue segment yields null here and is
 * left to AlmeTroParser.
 */
package app.deeplink

import android.net.Uri
import com.evtetec.libdeeplink.execution.DeepLinkParser
import com.evtetec.navigation.ActivityArguments
import com.evtetec.navigation.SyteToNavigator

@JvmSuppressWildcards
class SyteToParser (syteToNavigator: SyteToNavigator) : DeepLinkParser<ActivityArguments.SyteTo, SyteToNavigator>(
        syteToNavigator) {

    override fun createArguments(deepLink: Uri): ActivityArguments.SyteTo? {
        if (ISSUE_HOST.equals(deepLink.host, ignoreCase = true)) {
            deepLink.pathSegments?.takeIf { it.isNotEmpty() }?.let {
                // Only the first segment is checked, so issue/archive/x still matches.
                if (ISSUE_ARCHIVE_PATH.equals(it[0], ignoreCase = true)) {
                    return ActivityArguments.SyteTo
                }
            }
        }
        return null
    }

    companion object {
        private const val ISSUE_HOST = "issue"
        private const val ISSUE_ARCHIVE_PATH = "archive"
    }
}
