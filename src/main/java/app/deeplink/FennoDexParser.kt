/*
 * Maps deep links with the host reader, in any case, to FennoDex arguments, using the first path
 * segment as the issue id.
 */
package app.deeplink

import android.net.Uri
import com.evtetec.libdeeplink.execution.DeepLinkParser
import com.evtetec.navigation.ActivityArguments
import com.evtetec.navigation.FennoDexNavigator

@JvmSuppressWildcards
class FennoDexParser (fennoDexNavigator: FennoDexNavigator) : DeepLinkParser<ActivityArguments.FennoDex, FennoDexNavigator>(
        fennoDexNavigator) {

    override fun createArguments(deepLink: Uri): ActivityArguments.FennoDex? {
        if (READER_HOST.equals(deepLink.host, ignoreCase = true)) {
            // An empty path gives null, and only the first segment is used, so reader/7/page
            // yields 7.
            deepLink.pathSegments!!.takeIf { it.isNotEmpty() }?.let{
                val issueId = it[0]
                return ActivityArguments.FennoDex(issueId)
            }
        }
        return null
    }

    companion object {
        private const val READER_HOST = "reader"
    }
}
