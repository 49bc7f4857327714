/*
 * Room data access for print issues: it writes an issue with its pages, panels and panel actions,
 * and reads back the download timestamp or the issue with its pages by id. Saving walks the tree
 * one level at a time. At each level it turns panels and actions into entities that carry their
 * position and their parent's id, then inserts that whole level at once.
 */
package com.evtetec.model.issue.persistence

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import app.issue.PrintIssue2
import app.issue.PrintIssuePage
import app.issue.PrintIssuePagePanel
import app.issue.PrintIssuePagePanelAction
import app.photo.persistence.EntityDao
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

@Dao
abstract class PrintIssueDao2 : EntityDao<PrintIssue2> {

    // Stores the issue, its pages, the pages' panels and the panels' actions.
    open fun savePrintIssue(printIssue: PrintIssue2) {
        // Levels are written parent first (issue, pages, panels, then actions), so each row's
        // parent is stored before the rows that point to it by id.
        insertAndGetId(printIssue)
        insertIssues(printIssue.pages)
        val panels = mutableListOf<PrintIssuePagePanel>()
        // The panel index restarts at 0 on each page, so a page with three panels yields positions
        // 0, 1 and 2, each tied to that page's id.
        printIssue.pages.map { printIssuePage ->
            val printIssuePageEntities = printIssuePage.panels.mapIndexed { index, page ->
                page.toPageEntity(index, printIssuePage.id)
            }
            panels.addAll(printIssuePageEntities)
        }

        insertItems(panels)

        val pages = mutableListOf<PrintIssuePagePanelAction>()
        // The action index restarts at 0 for each panel, and flatten merges one page's per-panel
        // lists into a single list of action entities.
        printIssue.pages.map { printIssuePage ->
            val printIssuePageEntities = printIssuePage.panels.map { page ->
                page.actions.mapIndexed { index, action -> action.toPanelEntity(index, page.id) }
            }.flatten()
            pages.addAll(printIssuePageEntities)

        }

        insertPages(pages)
    }

    /**
     * Because the result is a Single, Room emits an error instead of a value when no issue has
     * this id.
     */
    @Query("SELECT downloadedTimestamp FROM PrintIssue2 WHERE id = :id")
    abstract fun findPrintIssueTimestamp(id: String): Single<Long>

    @Query("SELECT * FROM PrintIssue2 WHERE id = :id")
    abstract fun findPrintIssueById(id: String): Completable

    @Transaction
    @Query("SELECT * FROM PrintIssue2 WHERE id = :id")
    abstract fun findPages(id: String): Maybe<PrintIssueAndPrintIssuePages>

    /**
     * REPLACE overwrites any row with the same key, so saving the same issue again replaces those
     * rows instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertIssues(entity: Collection<PrintIssuePage>): List<Long>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertItems(items: Collection<PrintIssuePagePanel>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertPages(pages: Collection<PrintIssuePagePanelAction>)
}
