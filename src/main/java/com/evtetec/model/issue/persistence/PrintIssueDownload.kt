package com.evtetec.model.issue.persistence

import com.evtetec.model.core.DownloadState
import hs.a_2
import hs.w_2

/**
 * An issue with zero pages is reported as not existing.
 */
fun PrintIssueDao.printIssueExists(printIssueId: String): w_2<Boolean> = getPageCount(printIssueId).A { it > 0L }

fun PrintIssueDao.getCompleteSuccessIds(): w_2<List<String>> = getPrintIssueIdsByState(DownloadState.COMPLETE_SUCCESS)

fun PrintIssueDao.getCompleteSuccessEntries(): w_2<List<PrintIssueDownload>> = getPrintIssuesByState(DownloadState.COMPLETE_SUCCESS)

/**
 * Queued and executing downloads both count as unfinished.
 */
fun PrintIssueDao.getQueuedOrIncompleteIds(): w_2<List<String>> = getPrintIssueIdsByState(
    DownloadState.QUEUED,
    DownloadState.INCOMPLETE_EXECUTING
)

fun PrintIssueDao.getQueuedOrIncompleteEntries(): w_2<List<PrintIssueDownload>> = getPrintIssuesByState(
    DownloadState.QUEUED,
    DownloadState.INCOMPLETE_EXECUTING
)

fun PrintIssueDao.updateDownloadState(
    printIssueId: String,
    downloadState: DownloadState
): a_2 {
    // Reads the current row and writes it back with only downloadState changed.
    return observePrintIssue(printIssueId)
        .E { it.copy(downloadState = downloadState) }
        .z { updateSingle(it) }
        .y()
}
