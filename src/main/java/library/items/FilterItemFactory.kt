/*
 * Builds the checkable filter cards for the library, one per content category plus an "all" card,
 * each with the CheckableItemAdapter presenter. Two private mappings turn a given Identifiable
 * into a FilterTypes category and a normalised content value, so related types share one filter.
 */
package library.items

import app.adapters.AdaptersByClass
import app.collection.items.SelectableItemFactory
import app.content3.DownloadContent
import app.content5.ArticleContent
import app.content5.ContentItem
import app.content5.Identifiable
import app.content5.IssueContent
import app.content5.PhotoContent
import app.content5.PhotoGalleryContent
import app.content5.VideoContent
import app.library2.LibraryFilterCardData
import filters.FilterTypes
import com.evtetec.library.torsarex.view.pinwheel.adapter.CheckableItemAdapter
import content.ParentContent
import pinwheel.PinwheelDataItem

class FilterItemFactory(private val adapterDelegate: AdaptersByClass) : SelectableItemFactory {
    /**
     * The "all" card always pairs FilterTypes.ALL with a fresh DownloadContent, whatever is
     * selected.
     */
    override fun createSelectableItems(selected: Boolean): PinwheelDataItem<ContentItem> {
        return PinwheelDataItem(
                LibraryFilterCardData(FilterTypes.ALL, selected, DownloadContent()),
                adapterDelegate.getItemAdapter(CheckableItemAdapter::class.java) as CheckableItemAdapter)
    }

    override fun createSelectableItemsForType(contentType: Identifiable, selected: Boolean): PinwheelDataItem<ContentItem> {
        return PinwheelDataItem(
                LibraryFilterCardData(contentType.resolveCategory(), selected, contentType.normalizeContentType()),
                adapterDelegate.getItemAdapter(CheckableItemAdapter::class.java) as CheckableItemAdapter)
    }

    /**
     * Issues and parents collapse to IssueContent, with a null id replaced through orEmpty.
     * Galleries become PhotoContent, so gallery and photo filters carry the same kind of value.
     * Any other type passes through unchanged.
     */
    private fun Identifiable.normalizeContentType() = when (this) {
        is IssueContent, is ParentContent -> IssueContent(id.orEmpty())
        is PhotoGalleryContent -> PhotoContent(id)
        else -> this
    }

    /**
     * Example: PhotoGalleryContent("x") resolves to PHOTO, and normalizeContentType turns it into
     * PhotoContent("x"). Any type not listed falls back to ALL.
     */
    private fun Identifiable.resolveCategory() = when(this) {
        is ArticleContent -> FilterTypes.ARTICLE
        is PhotoContent, is PhotoGalleryContent -> FilterTypes.PHOTO
        is IssueContent, is ParentContent -> FilterTypes.ISSUE
        is VideoContent -> FilterTypes.VIDEO
        else -> FilterTypes.ALL
    }
}
