/*
 * Defines the closed set of actions for the article viewer as subclasses of one sealed type that
 * implements MviResult, so any of them can travel as an MVI result and a when over them can be
 * exhaustive. Cases without data are singleton objects compared by identity, while cases with data
 * are data classes compared by their fields.
 */
package com.evtetec.articleviewernative.viewmodel

import android.net.Uri
import android.os.Parcelable
import article.model.Article2
import com.evtetec.mvi.MviResult

sealed class ArticleViewerAction : MviResult {

    object Initialize: ArticleViewerAction()

    object Load: ArticleViewerAction()

    object Reload: ArticleViewerAction()

    object Retry: ArticleViewerAction()

    object Back: ArticleViewerAction()

    object Refresh: ArticleViewerAction()

    object Pause: ArticleViewerAction()

    object Resume: ArticleViewerAction()

    data class EnableVideoPresentation(val playerId: String): ArticleViewerAction()

    data class DisableVideoPresentation(val playerId: String): ArticleViewerAction()

    /**
     * Only article is required, so ShowArticle(article) alone means not bookmarked, not entitled,
     * downloadable, not a preview and no paywall.
     */
    data class ShowArticle(val article: Article2,
                           val bookmarkState: BookmarkState = BookmarkState.NOT_BOOKMARKED,
                           val userIsEntitled: Boolean = false,
                           val downloadState: DownloadState = DownloadState.CAN_BE_DOWNLOADED,
                           val preview: Boolean = false,
                           val displayPaywall: Boolean = false): ArticleViewerAction()

    data class Download(val downloadState: DownloadState): ArticleViewerAction()

    data class Bookmarked(val articleId: String): ArticleViewerAction()

    data class NotBookmarked(val articleId: String): ArticleViewerAction()

    data class ErrorState(val articleId: String, val message: String) : ArticleViewerAction()

    /**
     * title and requestCode may be null, so code that handles a Share must cope with their
     * absence.
     */
    data class Share(val shareContent: String,
                     val contentId: String,
                     val title: String?,
                     val requestCode: Int?) :
            ArticleViewerAction()

    data class ShowGarrazoBottomSheet(val uuid: String) : ArticleViewerAction()

    object Finish: ArticleViewerAction()

    data class OpenPremiumPaywall(val articleId: String): ArticleViewerAction()

    data class OpenImage(val imageId: String, val type: String): ArticleViewerAction()

    data class ReturnFromImage(val isLoggedIn: Boolean): ArticleViewerAction()

    /**
     * articleId is nullable here, unlike the other cases that carry an article id.
     */
    data class Paywall(val articleId: String?, val loggedIn: Boolean): ArticleViewerAction()

    data class OpenDeeplink(val uri: Uri): ArticleViewerAction()

    /**
     * The saved state is held as an opaque Parcelable and may be null.
     */
    data class SaveScrollState(val scrollState: Parcelable?) : ArticleViewerAction()

    data class StartVideo(val editorialId: String, val editorialTitle: String, val contentPlacement: Int, val startSource: String): ArticleViewerAction()

    object Dismiss : ArticleViewerAction()
}
