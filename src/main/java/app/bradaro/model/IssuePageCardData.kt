/*
 * Immutable list-card model for one issue page, holding optional panel, transition and panel-list
 * state beside its thumbnail and selection flag.
 */
package app.bradaro.model

import app.content5.ContentComparator
import app.content5.ContentItem
import app.content5.Identifiable
import app.content5.IssueContent
import app.issue.Panel
import app.issue.Transition

data class IssuePageCardData(
    override val id: String,
    val pageNumber: Int,
    val currentPanelNumber: Int?,
    val currentTransition: Transition?,
    val panels: List<Panel>?,
    val thumbnail: String?,
    val isSelected: Boolean
) : ContentItem {
    /**
     * Built from id alone, so the other fields play no part in this identity.
     */
    override val identifiable: Identifiable = IssueContent(id)

    override fun isSameAs(other: ContentItem) = ContentComparator.isSame(this, other)
}
