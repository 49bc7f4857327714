/*
 * Card data for one sort option, with a caller-given id and a selected flag that defaults to
 * false.
 */
package app.librarycard

import app.content5.ContentComparator
import app.content5.ContentItem
import app.content5.DefaultCardDataState
import app.content5.Identifiable

data class LibrarySortCardData(
    override val id: String,
    val titleResourceId: Int,
    val selected: Boolean = false,
    val contentType: Identifiable = DefaultCardDataState()
) : ContentItem {

    /**
     * Sameness is delegated to ContentComparator rather than data-class equality.
     */
    override fun isSameAs(other: ContentItem) =
        ContentComparator.isSame(this, other)

    override val identifiable: Identifiable
        get() = contentType
}
