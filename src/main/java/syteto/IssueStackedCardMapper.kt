package syteto

import app.content5.ContentItem
import com.evtetec.api.unison.raw.issue.ArchiveIssue
import pinwheel.PinwheelDataItem

/**
 * Maps an archive issue to its card data.
 */
interface IssueStackedCardMapper {
    /**
     * Turns a single archive issue into the data item its card displays.
     */
    fun mapToCardData(issue: ArchiveIssue): PinwheelDataItem<ContentItem>
}
