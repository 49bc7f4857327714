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
    // Uses the source URL when no Fit crop exists. The page starts with no transition.
    return IssuePageCardData(
        id = this.id,
        pageNumber = this.pageNumber,
        currentPanelNumber = currentPanelNumber,
        currentTransition = null,
        panels = this.panels,
        thumbnail = (this.image.findCrop( AspectRatio2.Fit)?.url
            ?: this.image.url),
        isSelected = isSelected
    )
}
