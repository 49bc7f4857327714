/*
 * Defines the PrintIssueDownload row, keyed by printIssueId, with its work id, download state and
 * creation time. Also adds shortcuts over PrintIssueDao that either fix the state filter or
 * rewrite one row's state.
 */
package com.evtetec.model.issue.persistence

import com.evtetec.model.core.DownloadState
import io.reactivex.Completable
import io.reactivex.Single
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Calendar
import java.util.UUID

/**
 * Checks for existence with a row count rather than by loading the row.
 */
fun PrintIssueDao.printIssueExists(printIssueId: String): Single<Boolean> = getPageCount(printIssueId).map { it > 0L }

fun PrintIssueDao.getCompleteSuccessIds(): Single<List<String>> = getPrintIssueIdsByState(DownloadState.COMPLETE_SUCCESS)

fun PrintIssueDao.getCompleteSuccessEntries(): Single<List<PrintIssueDownload>> = getPrintIssuesByState(DownloadState.COMPLETE_SUCCESS)

fun PrintIssueDao.getQueuedOrIncompleteIds(): Single<List<String>> = getPrintIssueIdsByState(
    DownloadState.QUEUED,
    DownloadState.INCOMPLETE_EXECUTING
)

fun PrintIssueDao.getQueuedOrIncompleteEntries(): Single<List<PrintIssueDownload>> = getPrintIssuesByState(
    DownloadState.QUEUED,
    DownloadState.INCOMPLETE_EXECUTING
)

fun PrintIssueDao.updateDownloadState(
    printIssueId: String,
    downloadState: DownloadState
): Completable {
    // Reads the row once and copies it with the new state, then writes it back through
    // updateSingle. If no row exists, the Maybe is empty and the Completable completes without
    // writing anything.
    return observePrintIssue(printIssueId)
        .map { it.copy(downloadState = downloadState) }
        .flatMapSingle { updateSingle(it) }
        .ignoreElement()
}

/**
 * createdTimestamp defaults to the current epoch milliseconds when the row is built. The copy in
 * updateDownloadState keeps the original value.
 */
@Entity
data class PrintIssueDownload(
        @PrimaryKey val printIssueId: String,
        val workId: UUID,
        val downloadState: DownloadState,
        val createdTimestamp: Long = Calendar.getInstance().timeInMillis
)
