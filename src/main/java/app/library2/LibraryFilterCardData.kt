/*
 * Model for a library filter card that exposes its contentType as the identifiable.
 */
package app.library2

import app.content5.ContentComparator
import app.content5.ContentItem
import app.content5.Identifiable

/**
 * Data for displaying library filter cards
 */
data class LibraryFilterCardData(
    val titleResourceId: Int,
    val selected: Boolean,
    val contentType: Identifiable
) : ContentItem {
    /**
     * Every instance reports an empty id, so the id alone cannot tell two filter cards apart.
     */
    override val id: String
        get() = ""

    override val identifiable
        get() = contentType

    override fun isSameAs(other: ContentItem) = ContentComparator.isSame(this, other)
}
