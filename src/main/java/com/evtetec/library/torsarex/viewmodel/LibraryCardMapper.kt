/*
 * Builds library cards from downloads and access history, builds a summary card for a parent
 * publication from its child cards, and classifies errors as HTTP 403, HTTP 404 or network
 * failures. Each internal function only delegates to a private implementation. A parent card has
 * to be built after its child cards exist, because buildParentCard reads each child's
 * LibraryCardData for download and bookmark counts, a publication date and the latest access time.
 * Access history is matched on id and a type string, which for children is the label from
 * contentTypeLabel.
 */
package com.evtetec.library.torsarex.viewmodel

import accesshistory.AccessHistory
import app.collection.items.BookmarkedItemFactory
import app.collection.items.PublicationItemFactory
import app.content5.Identifiable
import app.content5.IssueContent
import app.content5.PhotoContent
import app.content5.PhotoGalleryContent
import app.content5.VideoContent
import app.content5.ContentItem
import app.library2.LibraryCardData
import content2.toBookmarkState
import content2.toDownloadState
import com.evtetec.library.enums.BookmarkState
import com.evtetec.model.core.DownloadState
import content.ParentContent
import download.DownloadItem
import download.ParentReference
import pinwheel.PinwheelDataItem
import retrofit2.HttpException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

internal fun contentTypeName(contentType: Identifiable): String = contentTypeLabel(contentType)

internal fun isForbiddenError(e: Throwable): Boolean = isForbidden(e)

internal fun isNotFoundError(e: Throwable): Boolean = isNotFound(e)

internal fun isNetworkError(e: Throwable): Boolean = isNetworkFailure(e)

internal fun toParentCard(
    parent: ParentReference,
    parentTransformer: PublicationItemFactory,
    children: List<PinwheelDataItem<ContentItem>>,
    accessTimes: List<AccessHistory>
): PinwheelDataItem<ContentItem>? = buildParentCard(parent, parentTransformer, children, accessTimes)

internal fun toLibraryCards(
    downloads: List<DownloadItem>,
    libraryCardTransformer: BookmarkedItemFactory,
    accessTimes: List<AccessHistory>
): List<PinwheelDataItem<ContentItem>> = mapToLibraryCards(downloads, libraryCardTransformer, accessTimes)

/**
 * The first matching branch wins, so a type that matches several branches gets the earlier label.
 * Any unlisted type falls through to "article".
 */
private fun contentTypeLabel(contentType: Identifiable): String = when (contentType) {
    is VideoContent -> "video"
    is PhotoGalleryContent -> "gallery"
    is PhotoContent -> "photo"
    is IssueContent -> "issue"
    is ParentContent -> "parent"
    else -> "article"
}

// Prefers the first non-blank value from a child's parent, then falls back to the child's own value.
private fun findParentTitle(children: List<PinwheelDataItem<ContentItem>>): String? =
    children.mapNotNull { (it.data as? LibraryCardData)?.parent?.publicationDate }
        .firstOrNull { it.isNotBlank() }
        ?: children.mapNotNull { (it.data as? LibraryCardData)?.publicationDate }
        .firstOrNull { it.isNotBlank() }

/**
 * Unlike findParentTitle, this uses a hard cast, so every child's data must be LibraryCardData or
 * a ClassCastException is thrown.
 */
private fun countDownloaded(children: List<PinwheelDataItem<ContentItem>>): Int =
    children.count { (it.data as LibraryCardData).downloadState == DownloadState.COMPLETE_SUCCESS }

private fun countBookmarked(children: List<PinwheelDataItem<ContentItem>>): Int =
    children.count { (it.data as LibraryCardData).bookmarkState == BookmarkState.BOOKMARKED }

/**
 * Both id and type must match. The first matching entry is used, and null means the download has
 * no history.
 */
private fun findAccessTime(download: DownloadItem, accessTimes: List<AccessHistory>): Long? =
    accessTimes.firstOrNull { it.id == download.id && it.type == download.contentType }?.accessTime

/**
 * The factory may return null, and mapToLibraryCards then drops that download.
 */
private fun toLibraryCard(
    download: DownloadItem,
    libraryCardTransformer: BookmarkedItemFactory,
    accessTimes: List<AccessHistory>
): PinwheelDataItem<ContentItem>? =
    libraryCardTransformer.createBookmarkedItem(
        content = download,
        bookmarkState = download.toBookmarkState(),
        downloadState = download.toDownloadState(),
        lastReadTime = findAccessTime(download, accessTimes)
    )

private fun buildParentCard(
    parent: ParentReference,
    parentTransformer: PublicationItemFactory,
    children: List<PinwheelDataItem<ContentItem>>,
    accessTimes: List<AccessHistory>
): PinwheelDataItem<ContentItem>? {
    val parentTitle = findParentTitle(children)
    val downloadedChildren = countDownloaded(children)
    val bookmarkedChildren = countBookmarked(children)

    // Keeps only history entries that belong to some child. A child whose identifiable is null
    // produces a null label and cannot match a typed entry.
    val childAccessTimes = accessTimes.filter { history ->
        children.any { child ->
            child.data.id == history.id && child.data.identifiable?.let { contentTypeLabel(it) } == history.type
        }
    }
    // Example: for children A (video) and B (photo), with history (A,"video",100), (B,"photo",250)
    // and (C,"video",900), C is filtered out and the result is 250. No matches gives null.
    val lastAccessedTime = childAccessTimes.maxByOrNull { it.accessTime }?.accessTime

    return parentTransformer.createPublicationItem(
        content = parent,
        publicationDate = parentTitle,
        downloadCount = downloadedChildren,
        bookmarkCount = bookmarkedChildren,
        lastRead = lastAccessedTime
    )
}

private fun isForbidden(e: Throwable): Boolean =
    e is HttpException && e.code() == 403

private fun isNotFound(e: Throwable): Boolean =
    e is HttpException && e.code() == 404

/**
 * Only unknown-host and timeout exceptions count here; other IO errors return false.
 */
private fun isNetworkFailure(e: Throwable): Boolean =
    e is UnknownHostException || e is SocketTimeoutException

/**
 * Keeps the order of downloads.
 */
private fun mapToLibraryCards(
    downloads: List<DownloadItem>,
    libraryCardTransformer: BookmarkedItemFactory,
    accessTimes: List<AccessHistory>
): List<PinwheelDataItem<ContentItem>> =
    downloads.mapNotNull { download ->
        toLibraryCard(download, libraryCardTransformer, accessTimes)
    }
