/*
 * Contract for building a display item, or null, from an optional parent reference, an optional
 * publication date, download and bookmark counts and a last-read time.
 */
package app.collection.items

import app.content5.ContentItem
import download.ParentReference
import pinwheel.PinwheelDataItem

interface PublicationItemFactory {
    fun createPublicationItem(
        content: ParentReference?,
        publicationDate: String?,
        downloadCount: Int,
        bookmarkCount: Int,
        lastRead: Long?
    ): PinwheelDataItem<ContentItem>?
}
