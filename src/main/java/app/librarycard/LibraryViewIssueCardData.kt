/*
 * Card data for viewing an issue, also carrying whether the network is connected.
 */
package app.librarycard

import app.content3.ViewIssueContent
import app.content5.ContentComparator
import app.content5.ContentItem
import app.content5.Identifiable

/**
 * The default contentType is built from the same id, tying its identity to the card.
 */
data class LibraryViewIssueCardData(
    override val id: String,
    val isNetworkConnected: Boolean,
    val contentType: Identifiable = ViewIssueContent(id)
) : ContentItem {

    override fun isSameAs(other: ContentItem) =
        ContentComparator.isSame(this, other)

    override val identifiable: Identifiable
        get() = contentType
}
