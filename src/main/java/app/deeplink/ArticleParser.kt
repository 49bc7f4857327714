/*
 * Opens an article from a deep link whose host is article, in any case. The first path segment is
 * handed to the article viewer navigator as the id.
 */
package app.deeplink

import android.net.Uri
import com.evtetec.libdeeplink.execution.DeepLinkParser
import com.evtetec.navigation.ActivityArguments
import com.evtetec.navigation.ArticleViewerNavigator

@JvmSuppressWildcards
class ArticleParser (articleViewerNavigator: ArticleViewerNavigator) : DeepLinkParser<ActivityArguments.ArticleViewer, ArticleViewerNavigator>(
    articleViewerNavigator) {

    override fun createArguments(deepLink: Uri): ActivityArguments.ArticleViewer? {
        if (ARTICLE_HOST.equals(deepLink.host, ignoreCase = true)) {
            // An empty path gives null, and extra segments are ignored, so article/42/comments
            // yields the id 42.
            deepLink.pathSegments?.takeIf { it.isNotEmpty() }?.let {
                val articleId = it[0]
                return ActivityArguments.ArticleViewer(articleId)
            }
        }
        return null
    }

    companion object {
        private const val ARTICLE_HOST = "article"
    }
}
