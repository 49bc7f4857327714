/*
 * Innermost level of the print issue tree: a panel with the action rows whose printIssuePanelId
 * equals its id. toPrintIssue copies these actions into the panel.
 */
package com.evtetec.model.issue.persistence

import androidx.room.Embedded
import androidx.room.Relation
import app.issue.PrintIssuePagePanel
import app.issue.PrintIssuePagePanelAction

data class PrintIssuePanelAndActions(

    @Embedded
    val panel: PrintIssuePagePanel,

    @Relation(
        parentColumn = "id",
        entityColumn = "printIssuePanelId"
    )
    val actions: List<PrintIssuePagePanelAction>
)
