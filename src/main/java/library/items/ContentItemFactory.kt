/*
 * Turns downloaded library entries into pinwheel items that pair a LibraryCardData with a card
 * presenter. createBookmarkedItem accepts only a DownloadedItem. createContentItem then maps its
 * contentType string to an Identifiable, builds the card from the item's fields plus the given
 * bookmark, download and read state, and picks a presenter by the same string. An unrecognised
 * string stops the chain and yields null. Presenters come from the shared adapterDelegate lookup
 * by class.
 */
package library.items

import app.adapters.AdaptersByClass
import app.collection.items.BookmarkedItemFactory
import app.content5.ArticleContent
import app.content5.ContentItem
import app.content5.Identifiable
import app.content5.IssueContent
import app.content5.PhotoContent
import app.content5.PhotoGalleryContent
import app.content5.VideoContent
import app.library2.LibraryCardData
import cards.CardPresenter
import com.evtetec.library.enums.BookmarkState
import com.evtetec.library.torsarex.view.pinwheel.adapter.LibraryIssueItemAdapter
import com.evtetec.library.torsarex.view.pinwheel.adapter.LibraryMediaItemAdapter
import com.evtetec.model.core.DownloadState
import download.DownloadItem
import download.DownloadedItem
import pinwheel.PinwheelDataItem

class ContentItemFactory(private val adapterDelegate: AdaptersByClass) : BookmarkedItemFactory {

    /**
     * Returns null for anything that is not a DownloadedItem, or whose contentType string is not
     * recognised.
     */
    override fun createBookmarkedItem(content: DownloadItem, bookmarkState: BookmarkState, downloadState: DownloadState?, lastReadTime: Long?): PinwheelDataItem<ContentItem>? =
            (content as? DownloadedItem)?.run { createContentItem(this, bookmarkState, downloadState, lastReadTime) }

    /**
     * Two chained lets. The first runs only when toContentType is non-null, so an unknown type
     * never builds a card, and the second wraps the card. Example: contentType "print" gives
     * IssueContent(id) and, through selectAdapter, the issue presenter.
     */
    private fun createContentItem(content: DownloadedItem, bookmarkState: BookmarkState, downloadState: DownloadState?, lastReadTime: Long?): PinwheelDataItem<out ContentItem>? =
            (content.toContentType()?.let { contentType ->
                LibraryCardData(
                        id = content.id,
                        headline = content.title,
                        thumbnail = content.thumbnailUrl,
                        contentType = contentType,
                        publicationDate = content.publicationDate,
                        saveDate = content.saveDate,
                        shareUrl = content.shareUrl,
                        details = content.details,
                        parent = content.toDetails(),
                        bookmarkState = bookmarkState,
                        downloadState = downloadState,
                        lastRead = lastReadTime
                )
            }?.let {
                PinwheelDataItem(it, content.selectAdapter())
            })

    /**
     * "issue" and "print" both map to IssueContent. Matching is exact and case-sensitive, so
     * "Video" yields null.
     */
    private fun DownloadedItem.toContentType(): Identifiable? =
            when (contentType) {
                "article" -> ArticleContent(id)
                "gallery" -> PhotoGalleryContent(id)
                "issue", "print" -> IssueContent(id)
                "photo" -> PhotoContent(id)
                "video" -> VideoContent(id)
                else -> null
            }

    /**
     * Runs only after toContentType succeeded, so the else branch sees only "issue" or "print".
     * Each cast fails at runtime unless adapterDelegate registered a presenter of exactly that
     * class.
     */
    private fun DownloadedItem.selectAdapter(): CardPresenter<LibraryCardData> =
            when (contentType) {
                "article", "gallery", "photo", "video" -> adapterDelegate.getItemAdapter(LibraryMediaItemAdapter::class.java) as LibraryMediaItemAdapter
                else -> adapterDelegate.getItemAdapter(LibraryIssueItemAdapter::class.java) as LibraryIssueItemAdapter
            }

    /**
     * Null when the item has no parent. The names inside run resolve against parent first and fall
     * back to the DownloadedItem only where parent lacks that member.
     */
    private fun DownloadedItem.toDetails() =
            parent?.run {
                LibraryCardData.Parent(contentType, id, publicationDate, subtitle, thumbnail, title)
            }
}
