/*
 * Builds the library card for a parent publication from a ParentReference, using the
 * LibraryParentItemAdapter presenter. The card's id, headline and thumbnail come from the
 * reference, while the date, read time and both counts come from the caller. A null reference
 * produces no item.
 */
package library.items

import app.adapters.AdaptersByClass
import app.collection.items.PublicationItemFactory
import app.content5.ContentItem
import app.library2.LibraryCardData
import com.evtetec.library.torsarex.view.pinwheel.adapter.LibraryParentItemAdapter
import content.ParentContent
import download.ParentReference
import pinwheel.PinwheelDataItem

class ParentItemFactory(private val adapterDelegate: AdaptersByClass) : PublicationItemFactory {

    /**
     * The bookmark count arrives as bookmarkCount, is named favoriteCount inside createParentItem,
     * and lands in the card's bookmarkCount field.
     */
    override fun createPublicationItem(content: ParentReference?, publicationDate: String?, downloadCount: Int, bookmarkCount: Int, lastRead: Long?): PinwheelDataItem<ContentItem>? =
            content?.createParentItem(publicationDate, downloadCount, bookmarkCount, lastRead)

    /**
     * The card carries both counts. Save date, share URL, details and parent are always null on
     * this card.
     */
    private fun ParentReference.createParentItem(publicationDate: String?, downloadCount: Int, favoriteCount: Int, lastRead: Long?): PinwheelDataItem<out ContentItem> =
            PinwheelDataItem(
                    LibraryCardData(
                            id = id,
                            headline = title,
                            contentType = ParentContent(id),
                            thumbnail = thumbnail,
                            publicationDate = publicationDate,
                            saveDate = null,
                            lastRead = lastRead,
                            shareUrl = null,
                            details = null,
                            parent = null,
                            downloadCount = downloadCount,
                            bookmarkCount = favoriteCount
                    ),
                    adapterDelegate.getItemAdapter(LibraryParentItemAdapter::class.java) as LibraryParentItemAdapter
            )
}
