package app.issue

import com.evtetec.model.core.DownloadState
import com.evtetec.model.issue.persistence.PrintIssueDownload

/**
 * A repository for print issue downloads and their persisted state.
 */
interface PrintIssueRepository {

    /**
     * Returns the list of persisted IDs of all [PrintIssue] which have persisted downloads.
     */
    fun getPersistedIssueIds(): io.reactivex.Single<List<String>>

    /**
     * Returns the list of [PrintIssueDownload] for all [PrintIssue] which have persisted downloads.
     */
    fun getPersistedIssues(): io.reactivex.Single<List<PrintIssueDownload>>

    /**
     * Starts the download for the print issue with the given Id.
     */
    fun startDownload(id: String): io.reactivex.Observable<DownloadState>

    /**
     * Observe the Download State for a given download Id.
     * @param id The unique download ID.
     * */
    fun observeDownloadState(id: String): io.reactivex.Maybe<DownloadState>

    /**
     * Gets the Download State for a given download Id.
     * @param id The unique download Id.
     * */
    fun getDownloadState(id: String): io.reactivex.Observable<DownloadState>

    /**
     * Cancels a download with the given download ID.
     */
    fun cancelDownload(id: String): io.reactivex.Completable

    /**
     * Deletes a download with the given download ID.
     */
    fun deleteDownload(id: String): io.reactivex.Completable

    /**
     * Observe the list of persisted IDs of all [PrintIssue] which have persisted downloads.
     */
    fun observePersistedIssueIds(): io.reactivex.Single<List<String>>

    /**
     * Observe the list of [PrintIssueDownload] for all [PrintIssue] which have persisted downloads.
     */
    fun observePersistedIssues(): io.reactivex.Single<List<PrintIssueDownload>>
}
