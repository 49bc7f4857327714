package app.bradaro.model

import app.issue.PrintIssuePage
import com.evtetec.model.core.AspectRatio2

/**
 * Mapper to convert PrintIssuePage to IssuePageCardData for UI display.
 */
fun PrintIssuePage.toIssueCard(
    isSelected: Boolean,
    currentPanelNumber : Int?
): IssuePageCardData {
    // Uses the source URL when no Fit crop exists. The total panel count is always null here.
    return IssuePageCardData(
        cardId = this.id,
        pageNumber = this.pageNumber,
        currentPanelNumber = currentPanelNumber,
        totalPanelNumber = null,
        panels = this.panels,
        thumbnailUrl = (this.image.cropFor( AspectRatio2.Fit.instance)?.url
            ?: this.image.sourceUrl),
        isSelected = isSelected
    )
}
