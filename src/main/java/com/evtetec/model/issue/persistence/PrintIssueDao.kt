/*
 * Room data access for print issue download rows, plus helpers that sit beside it. The
 * PrintIssueDao interface gives RxJava-typed queries keyed by print issue id or by download state,
 * and inherits its write methods from EntityDao. The extension functions in PrintIssueDownload.kt
 * build on these queries. The top-level helpers here turn PrintIssueDao2 queries into an existence
 * check and a page-joined PrintIssue. They also convert Panel2 and PanelAction2 into page-panel
 * entities tagged with their index and owning id.
 */
package com.evtetec.model.issue.persistence

import app.issue.Panel2
import app.issue.PanelAction2
import app.issue.PrintIssue
import app.issue.PrintIssuePagePanel
import app.issue.PrintIssuePagePanelAction
import io.reactivex.Maybe
import io.reactivex.Single
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.evtetec.model.core.DownloadState
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.functions.Function
import androidx.room.EmptyResultSetException
import app.photo.persistence.EntityDao

/**
 * A timestamp above zero means the issue exists. When no row is found, Room signals
 * EmptyResultSetException, which becomes false. Any other error still propagates.
 */
fun PrintIssueDao2.issueExists(id: String): Single<Boolean> {
    return findPrintIssueTimestamp(id).map { it > 0L }
        .onErrorResumeNext(Function { e ->
            if (e is EmptyResultSetException) Single.just(false) else Single.error<Boolean>(e)
        })
}

fun PrintIssueDao2.printIssueWithPages(id: String): Maybe<PrintIssue> {
    // An empty findPages result stays empty. A found row is converted by toPrintIssue.
    return findPages(id).map(PrintIssueAndPrintIssuePages::toPrintIssue)
}

/**
 * Inside let, id resolves on the receiver Panel2. The entity therefore holds the panel's id, the
 * owning pageId, its index and the panel itself.
 */
private fun Panel2.createPageEntity(index: Int, pageId: String): PrintIssuePagePanel =
    this.let { PrintIssuePagePanel(id, pageId, index, it) }

fun Panel2.toPageEntity(index: Int, pageId: String): PrintIssuePagePanel = createPageEntity(index, pageId)

private fun PanelAction2.createPanelEntity(index: Int, panelId: Int): PrintIssuePagePanelAction =
    this.let { PrintIssuePagePanelAction(panelId, index, it) }

fun PanelAction2.toPanelEntity(index: Int, panelId: Int): PrintIssuePagePanelAction = createPanelEntity(index, panelId)

@Dao
interface PrintIssueDao : EntityDao<PrintIssueDownload> {

    // Runs the delete in a Room transaction. The Completable completes even when no row had this
    // id.
    @Transaction
    @Query("DELETE FROM PrintIssue WHERE id = :printIssueId")
    fun deletePrintIssue(printIssueId: String): Completable

    // Room re-queries whenever the PrintIssue table changes, so subscribers also see later state
    // updates. While no row matches, nothing is emitted.
    @Transaction
    @Query("SELECT * FROM PrintIssue WHERE id = :printIssueId")
    fun getPrintIssue(printIssueId: String): Observable<PrintIssueDownload>

    /**
     * Same query as getPrintIssue, but returned as Maybe rather than Observable.
     */
    @Transaction
    @Query("SELECT * FROM PrintIssue WHERE id = :printIssueId")
    fun observePrintIssue(printIssueId: String): Maybe<PrintIssueDownload>

    // printIssueExists treats any count above zero as present.
    @Query("SELECT count(*) FROM PrintIssue WHERE id = :printIssueId")
    fun getPageCount(printIssueId: String): Single<Long>

    // The vararg values expand into the IN list. For example, QUEUED and INCOMPLETE_EXECUTING
    // match rows in either state.
    @Transaction
    @Query("SELECT * FROM PrintIssue WHERE downloadState IN (:downloadState)")
    fun getPrintIssuesByState(vararg downloadState: DownloadState): Single<List<PrintIssueDownload>>

    // Same filter as getPrintIssuesByState, but returns only the ids.
    @Transaction
    @Query("SELECT id FROM PrintIssue WHERE downloadState IN (:downloadState)")
    fun getPrintIssueIdsByState(vararg downloadState: DownloadState): Single<List<String>>
}
