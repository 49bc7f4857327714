/*
 * Room loads a print issue with its pages, each page's panels and each panel's actions as nested
 * relations. toPrintIssue folds these back into one PrintIssue2 tree.
 */
package com.evtetec.model.issue.persistence

import androidx.room.Embedded
import androidx.room.Relation
import app.issue.PrintIssue2
import app.issue.PrintIssuePage

data class PrintIssueAndPrintIssuePages(

    @Embedded
    val printIssue: PrintIssue2,

    @Relation(
        entity = PrintIssuePage::class,
        parentColumn = "id",
        entityColumn = "printIssueId"
    )
    val pages: List<PrintIssuePageAndPanels>
) {
    /**
     * Pages are mapped in the order Room returned them and are not re-sorted.
     */
    fun toPrintIssue(): PrintIssue2 {
        val pages = pages.map { printIssuePageAndPanels ->
            val panels = printIssuePageAndPanels.panels
            val page = printIssuePageAndPanels.page

            // Panels are sorted ascending by order before mapping, so orders 3, 1, 2 become 1, 2,
            // 3. The sort is stable, so equal orders keep their loaded sequence.
            val orderedPanels = panels.sortedWith(PanelPositionComparator()).map { printIssuePanelAndActions ->
                val panel = printIssuePanelAndActions.panel
                val actions = printIssuePanelAndActions.actions
                // Replaces the panel's actions with the loaded action rows' action values.
                panel.panel.copy(actions = actions.map { it.action })
            }

            page.copy(panels = orderedPanels)
        }

        return printIssue.copy(pages = pages)
    }

    /**
     * Compares only panel.order; compareValues also handles null orders.
     */
    private class PanelPositionComparator : Comparator<PrintIssuePanelAndActions> {
        override fun compare(p0: PrintIssuePanelAndActions, p1: PrintIssuePanelAndActions): Int {
            return compareValues(p0.panel.order, p1.panel.order)
        }
    }
}
