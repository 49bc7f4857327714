/*
 * Defines every intent the article viewer's MVI layer accepts as one sealed hierarchy, so a `when`
 * over it can be exhaustive. Data classes carry the ids or values a handler needs. Objects such as
 * Close, Reload, Pause and Resume are singletons with no payload, compared by identity.
 */
package com.evtetec.articleviewernative.view

import android.os.Parcelable
import com.evtetec.mvi.MviIntent

sealed class ArticleViewerAction : MviIntent {

    data class Initialize(val articleId: String) : ArticleViewerAction()
    data class StartVideo(val videoPosition: Int) : ArticleViewerAction()
    /**
     * Title may be null, and requestCode defaults to null when the caller gives none.
     */
    data class Share(val shareContent: String, val contentId: String, val title: String?, val requestCode: Int? = null) : ArticleViewerAction()
    /**
     * articleId is optional, so the paywall can be opened without naming an article.
     */
    data class OpenPaywall(val articleId: String? = null) : ArticleViewerAction()
    data class ReturnFromPaywall(val articleId: String) : ArticleViewerAction()
    data class ReinitializeFromPaywall(val articleId: String) : ArticleViewerAction()
    /**
     * Bookmark, download and their reversals all carry partOfAMagazine next to the id, so handlers
     * can tell standalone articles from magazine ones.
     */
    data class Bookmark(val articleId: String, val partOfAMagazine: Boolean) : ArticleViewerAction()
    data class DeleteBookmark(val articleId: String, val partOfAMagazine: Boolean) : ArticleViewerAction()
    data class Download(val articleId: String, val partOfAMagazine: Boolean) : ArticleViewerAction()
    data class StopDownload(val articleId: String, val partOfAMagazine: Boolean) : ArticleViewerAction()
    data class RemoveDownload(val articleId: String, val partOfAMagazine: Boolean) : ArticleViewerAction()
    data class EnableVideoPresentationMode(val playerId: String) : ArticleViewerAction()
    data class DisableVideoPresentationMode(val playerId: String) : ArticleViewerAction()
    data class ShowGarrazoBottomSheet(val uuid: String) : ArticleViewerAction()

    data class OpenLink(val uri: String) : ArticleViewerAction()
    object Close : ArticleViewerAction()
    object Back : ArticleViewerAction()

    data class OpenImage(val imageId: String, val type: String) : ArticleViewerAction()

    /**
     * The scroll state is a nullable Parcelable, so it can be stored in a Bundle and restored
     * later.
     */
    data class SaveScrollState(val scrollState: Parcelable?) : ArticleViewerAction()
    data class Retry(val articleId: String) : ArticleViewerAction()
    object Reload : ArticleViewerAction()
    object Pause : ArticleViewerAction()
    object Resume : ArticleViewerAction()
}
