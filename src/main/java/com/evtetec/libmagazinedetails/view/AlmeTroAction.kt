/*
 * Defines the closed set of intents, each an MviIntent, that the magazine details view can emit.
 * Most carry the issue id they act on, and the rest carry a bookmark update, share data, a content
 * item, scroll state or nothing. Because the class is sealed, a when over it can be exhaustive
 * with no else branch.
 */
package com.evtetec.libmagazinedetails.view

import android.os.Parcelable
import app.content5.ContentItem
import com.evtetec.model.core.BookmarkUpdate
import com.evtetec.mvi.MviIntent

sealed class AlmeTroAction : MviIntent {
    data class BookmarkChange(val bookmarkChangeEvent: BookmarkUpdate) : AlmeTroAction()
    data class Initialize(val issueId: String) : AlmeTroAction()
    data class Refresh(val issueId: String) : AlmeTroAction()
    data class Retry(val issueId: String) : AlmeTroAction()
    data class Bookmark(val issueId: String) : AlmeTroAction()
    data class UnBookmark(val issueId: String) : AlmeTroAction()
    /**
     * Only the two download intents carry a per-request flag beside the issue id; the stop and
     * delete intents do not.
     */
    data class DownloadDigital(val issueId: String, val ignoreMobileDataSettings: Boolean) : AlmeTroAction()
    data class StopDigitalDownload(val issueId: String) : AlmeTroAction()
    data class DeleteDigitalDownload(val issueId: String) : AlmeTroAction()
    data class DownloadPrintReplica(val issueId: String, val ignoreMobileDataSettings: Boolean) : AlmeTroAction()
    data class StopPrintReplicaDownload(val issueId: String) : AlmeTroAction()
    data class DeletePrintReplicaDownload(val issueId: String) : AlmeTroAction()
    data class Share(val title: String?, val shareUrl: String, val contentId: String) : AlmeTroAction()
    data class OpenArticleViewer(val data: ContentItem) : AlmeTroAction()
    data class SaveScrollState(val scrollState: Parcelable?) : AlmeTroAction()
    /**
     * Intents with no data are singleton objects, so every reference to one is the same instance.
     */
    object Cancel : AlmeTroAction()
    object Pause : AlmeTroAction()
    object Resume : AlmeTroAction()
    object Dismiss : AlmeTroAction()
    object NavigateBack : AlmeTroAction()
}
