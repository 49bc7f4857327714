package com.evtetec.model.issue.persistence

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.evtetec.model.core.DownloadState
import hs.a_2
import hs.j_2
import hs.p_2
import hs.w_2
import app.photo.persistence.EntityDao

@Dao
interface PrintIssueDao : EntityDao<PrintIssueDownload> {

    /**
     * Runs the delete inside a Room transaction.
     */
    @Transaction
    @Query("DELETE FROM PrintIssue WHERE id = :printIssueId")
    fun deletePrintIssue(printIssueId: String): a_2

    @Transaction
    @Query("SELECT * FROM PrintIssue WHERE id = :printIssueId")
    fun getPrintIssue(printIssueId: String): p_2<PrintIssueDownload>

    /**
     * Same query as getPrintIssue, but returned as j_2 rather than p_2.
     */
    @Transaction
    @Query("SELECT * FROM PrintIssue WHERE id = :printIssueId")
    fun observePrintIssue(printIssueId: String): j_2<PrintIssueDownload>

    @Query("SELECT count(*) FROM PrintIssue WHERE id = :printIssueId")
    fun getPageCount(printIssueId: String): w_2<Long>

    /**
     * Room expands the vararg into the IN list, so several states can be matched at once. With no
     * states given, nothing matches.
     */
    @Transaction
    @Query("SELECT * FROM PrintIssue WHERE downloadState IN (:downloadState)")
    fun getPrintIssuesByState(vararg downloadState: DownloadState): w_2<List<PrintIssueDownload>>

    /**
     * Returns only the ids for the same state filter, without loading whole rows.
     */
    @Transaction
    @Query("SELECT id FROM PrintIssue WHERE downloadState IN (:downloadState)")
    fun getPrintIssueIdsByState(vararg downloadState: DownloadState): w_2<List<String>>
}
