/*
 * Card data carrying a count; its identity defaults to an ApplyFiltersContent.
 */
package app.librarycard

import app.content3.ApplyFiltersContent
import app.content5.ContentComparator
import app.content5.ContentItem
import app.content5.Identifiable

data class LibraryApplyFiltersCardData(val count: Int, val contentType: Identifiable = ApplyFiltersContent()) :
    ContentItem {
    /**
     * Constant for every instance, so the id alone cannot tell two of these cards apart.
     */
    override val id: String
        get() = ""

    override fun isSameAs(other: ContentItem) =
        ContentComparator.isSame(this, other)

    override val identifiable: Identifiable
        get() = contentType
}
