package com.evtetec.model.issue.persistence

import app.issue.Panel2
import app.issue.PanelAction2
import app.issue.PrintIssue
import app.issue.PrintIssuePagePanel
import app.issue.PrintIssuePagePanelAction
import io.reactivex.Maybe
import io.reactivex.Single

/**
 * Only a timestamp above zero counts as existing, so zero counts as absent.
 */
fun PrintIssueDao2.issueExists(id: String): Single<Boolean> {
    return findPrintIssueTimestamp(id).A { it > 0L }
}

fun PrintIssueDao2.printIssueWithPages(id: String): Maybe<PrintIssue> {
    return findPages(id).E(PrintIssueWithPages::toPrintIssue)
}

/**
 * The panel's own id comes first, then the owning page id and the panel's index on that page.
 */
private fun Panel2.createPageEntity(index: Int, pageId: String): PrintIssuePagePanel =
    this.let { PrintIssuePagePanel(id, pageId, index, it) }

fun Panel2.toPageEntity(index: Int, pageId: String): PrintIssuePagePanel = createPageEntity(index, pageId)

/**
 * Links the action to its panel by panelId and keeps its order as index.
 */
private fun PanelAction2.createPanelEntity(index: Int, panelId: Int): PrintIssuePagePanelAction =
    this.let { PrintIssuePagePanelAction(panelId, index, it) }

fun PanelAction2.toPanelEntity(index: Int, panelId: Int): PrintIssuePagePanelAction = createPanelEntity(index, panelId)
