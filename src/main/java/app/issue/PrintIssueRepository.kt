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
    fun getPersistedIssueIds(): hs.w_2<List<String>>

    /**
     * Returns the list of [PrintIssueDownload] for all [PrintIssue] which have persisted downloads.
     */
    fun getPersistedIssues(): hs.w_2<List<PrintIssueDownload>>

    /**
     * Starts the download for the print issue with the given Id.
     */
    fun startDownload(id: String): hs.p_2<DownloadState>

    /**
     * Observe the Download State for a given download Id.
     * @param id The unique download ID.
     * */
    fun observeDownloadState(id: String): hs.j_2<DownloadState>

    /**
     * Gets the Download State for a given download Id.
     * @param id The unique download Id.
     * */
    fun getDownloadState(id: String): hs.p_2<DownloadState>

    /**
     * Cancels a download with the given download ID.
     */
    fun cancelDownload(id: String): hs.a_2

    /**
     * Deletes a download with the given download ID.
     */
    fun deleteDownload(id: String): hs.a_2

    /**
     * Observe the list of persisted IDs of all [PrintIssue] which have persisted downloads.
     */
    fun observePersistedIssueIds(): hs.w_2<List<String>>

    /**
     * Observe the list of [PrintIssueDownload] for all [PrintIssue] which have persisted downloads.
     */
    fun observePersistedIssues(): hs.w_2<List<PrintIssueDownload>>
}
