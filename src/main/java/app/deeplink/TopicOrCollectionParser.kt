/*
 * Opens a topic or collection from a deep link whose host is topic or collection, in any case. The
 * first path segment is the id, and the Boolean flag is true for topics and false for collections.
 */
package app.deeplink

import android.net.Uri
import com.evtetec.libdeeplink.execution.DeepLinkParser
import com.evtetec.navigation.ActivityArguments
import com.evtetec.navigation.EntityNavigator

@JvmSuppressWildcards
class TopicOrCollectionParser (entityNavigator: EntityNavigator) : DeepLinkParser<ActivityArguments.Entity2, EntityNavigator>(
    entityNavigator) {

    override fun createArguments(deepLink: Uri): ActivityArguments.Entity2? {
        if (TOPIC_HOST.equals(deepLink.host, ignoreCase = true)) {
            // topic/t1 gives Entity2("t1", true). An empty topic path falls through to the
            // collection check, which fails on the host, so the result is null.
            deepLink.pathSegments?.takeIf { it.isNotEmpty() }?.let {
                val topicId = it[0]
                return ActivityArguments.Entity2(topicId, true)
            }
        }
        if (COLLECTION_HOST.equals(deepLink.host, ignoreCase = true)) {
            // collection/c9 gives Entity2("c9", false), and any extra segments are ignored.
            deepLink.pathSegments?.takeIf { it.isNotEmpty() }?.let {
                val collectionId = it[0]
                return ActivityArguments.Entity2(collectionId, false)
            }
        }
        return null
    }

    companion object {
        private const val TOPIC_HOST = "topic"
        private const val COLLECTION_HOST = "collection"
    }
}
