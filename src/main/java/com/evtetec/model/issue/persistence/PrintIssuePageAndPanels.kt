/*
 * Middle level of the print issue tree: a page with its panels, matched by printIssuePageId to the
 * page id, each panel carrying its actions.
 */
package com.evtetec.model.issue.persistence

import androidx.room.Embedded
import androidx.room.Relation
import app.issue.PrintIssuePage
import app.issue.PrintIssuePagePanel

data class PrintIssuePageAndPanels(

    @Embedded
    val page: PrintIssuePage,

    @Relation(
        entity = PrintIssuePagePanel::class,
        parentColumn = "id",
        entityColumn = "printIssuePageId"
    )
    val panels: List<PrintIssuePanelAndActions>
)
