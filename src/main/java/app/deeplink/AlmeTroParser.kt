/*
 * Reads issue deep links for AlmeTro. When the host is issue, in any case, the first path segment
 * becomes the AlmeTro id. The one exception is the segment archive, which SyteToParser takes
 * instead.
 */
package app.deeplink

import android.net.Uri
import com.evtetec.libdeeplink.execution.DeepLinkParser
import com.evtetec.navigation.ActivityArguments
import com.evtetec.navigation.AlmeTroNavigator

@JvmSuppressWildcards
class AlmeTroParser (almeTroNavigator: AlmeTroNavigator) : DeepLinkParser<ActivityArguments.AlmeTro, AlmeTroNavigator>(
        almeTroNavigator) {

    override fun createArguments(deepLink: Uri): ActivityArguments.AlmeTro? {
        if (ISSUE_HOST.equals(deepLink.host, ignoreCase = true)) {
            // An empty path gives null, and only the first segment counts, so issue/abc/def yields
            // AlmeTro("abc").
            deepLink.pathSegments?.takeIf { it.isNotEmpty() }?.let {
                // This check ignores case, so ARCHIVE is also left to SyteToParser.
                if (!ISSUE_ARCHIVE_PATH.equals(it[0], ignoreCase = true)) {
                    return ActivityArguments.AlmeTro(it[0])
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
